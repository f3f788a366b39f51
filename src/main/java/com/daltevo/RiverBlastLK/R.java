package com.daltevo.RiverBlastLK;

public final class R {
    private R() {}

    public static final class attr {
        public static final int backgroundColor = 0x7f010000;
        public static final int keywords = 0x7f010001;
        public static final int primaryTextColor = 0x7f010002;
        public static final int refreshInterval = 0x7f010003;
        public static final int secondaryTextColor = 0x7f010004;

        private attr() {}
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int arctic_darkwater1=0x7f020001;
        public static final int arctic_darkwater2=0x7f020002;
        public static final int arctic_flake1=0x7f020003;
        public static final int arctic_flake2=0x7f020004;
        public static final int arctic_flake3=0x7f020005;
        public static final int arctic_flake4=0x7f020006;
        public static final int arctic_island1_0=0x7f020007;
        public static final int arctic_island1_1=0x7f020008;
        public static final int arctic_island1_2=0x7f020009;
        public static final int arctic_island2_0=0x7f02000a;
        public static final int arctic_island2_1=0x7f02000b;
        public static final int arctic_island2_2=0x7f02000c;
        public static final int arctic_land_0=0x7f02000d;
        public static final int arctic_land_1=0x7f02000e;
        public static final int arctic_land_2=0x7f02000f;
        public static final int arctic_rapid_0=0x7f020010;
        public static final int arctic_rapid_1=0x7f020011;
        public static final int arctic_rapid_2=0x7f020012;
        public static final int arctic_rock1_0=0x7f020013;
        public static final int arctic_rock1_1=0x7f020014;
        public static final int arctic_rock1_2=0x7f020015;
        public static final int arctic_rock2_0=0x7f020016;
        public static final int arctic_rock2_1=0x7f020017;
        public static final int arctic_rock2_2=0x7f020018;
        public static final int arctic_rock3_0=0x7f020019;
        public static final int arctic_rock3_1=0x7f02001a;
        public static final int arctic_rock3_2=0x7f02001b;
        public static final int arctic_rock4_0=0x7f02001c;
        public static final int arctic_rock4_1=0x7f02001d;
        public static final int arctic_rock4_2=0x7f02001e;
        public static final int arctic_rock5_0=0x7f02001f;
        public static final int arctic_rock5_1=0x7f020020;
        public static final int arctic_rock5_2=0x7f020021;
        public static final int arctic_rock6_0=0x7f020022;
        public static final int arctic_rock6_1=0x7f020023;
        public static final int arctic_rock6_2=0x7f020024;
        public static final int arcticmenu=0x7f020025;
        public static final int arrowe=0x7f020026;
        public static final int arrown=0x7f020027;
        public static final int arrowne=0x7f020028;
        public static final int arrownw=0x7f020029;
        public static final int arrows=0x7f02002a;
        public static final int arrowse=0x7f02002b;
        public static final int arrowsw=0x7f02002c;
        public static final int arroww=0x7f02002d;
        public static final int atrest=0x7f02002e;
        public static final int aus=0x7f02002f;
        public static final int aut=0x7f020030;
        public static final int bel=0x7f020031;
        public static final int boat=0x7f020032;
        public static final int bouy1_0=0x7f020033;
        public static final int bouy1_1=0x7f020034;
        public static final int bouy1_2=0x7f020035;
        public static final int bouy2_0=0x7f020036;
        public static final int bouy2_1=0x7f020037;
        public static final int bouy2_2=0x7f020038;
        public static final int bul=0x7f020039;
        public static final int can=0x7f02003a;
        public static final int chn=0x7f02003b;
        public static final int cze=0x7f02003c;
        public static final int den=0x7f02003d;
        public static final int esp=0x7f02003e;
        public static final int finishline=0x7f02003f;
        public static final int fish_e_0=0x7f020040;
        public static final int fish_e_1=0x7f020041;
        public static final int fish_e_2=0x7f020042;
        public static final int fish_n_0=0x7f020043;
        public static final int fish_n_1=0x7f020044;
        public static final int fish_n_2=0x7f020045;
        public static final int fish_s_0=0x7f020046;
        public static final int fish_s_1=0x7f020047;
        public static final int fish_s_2=0x7f020048;
        public static final int fish_w_0=0x7f020049;
        public static final int fish_w_1=0x7f02004a;
        public static final int fish_w_2=0x7f02004b;
        public static final int fra=0x7f02004c;
        public static final int frame=0x7f02004d;
        public static final int gate=0x7f02004e;
        public static final int gbr=0x7f02004f;
        public static final int ger=0x7f020050;
        public static final int gre=0x7f020051;
        public static final int hand=0x7f020052;
        public static final int icon=0x7f020053;
        public static final int instructions=0x7f020054;
        public static final int irl=0x7f020055;
        public static final int ita=0x7f020056;
        public static final int jpn=0x7f020057;
        public static final int kor=0x7f020058;
        public static final int l0=0x7f020059;
        public static final int l0a=0x7f02005a;
        public static final int l1=0x7f02005b;
        public static final int l2=0x7f02005c;
        public static final int l3=0x7f02005d;
        public static final int l4=0x7f02005e;
        public static final int leaf1=0x7f02005f;
        public static final int leaf2=0x7f020060;
        public static final int leaf3=0x7f020061;
        public static final int leaf4=0x7f020062;
        public static final int levellock=0x7f020063;
        public static final int lose=0x7f020064;
        public static final int mainmenu=0x7f020065;
        public static final int ned=0x7f020066;
        public static final int nor=0x7f020067;
        public static final int paddleripple_0=0x7f020068;
        public static final int paddleripple_1=0x7f020069;
        public static final int paddleripple_2=0x7f02006a;
        public static final int paddleripple_3=0x7f02006b;
        public static final int plains_darkwater1=0x7f02006c;
        public static final int plains_darkwater2=0x7f02006d;
        public static final int plains_island_0=0x7f02006e;
        public static final int plains_island_1=0x7f02006f;
        public static final int plains_island_2=0x7f020070;
        public static final int plains_land_0=0x7f020071;
        public static final int plains_land_1=0x7f020072;
        public static final int plains_land_2=0x7f020073;
        public static final int plains_log1_0=0x7f020074;
        public static final int plains_log1_1=0x7f020075;
        public static final int plains_log1_2=0x7f020076;
        public static final int plains_log2_0=0x7f020077;
        public static final int plains_log2_1=0x7f020078;
        public static final int plains_log2_2=0x7f020079;
        public static final int plains_rapid_0=0x7f02007a;
        public static final int plains_rapid_1=0x7f02007b;
        public static final int plains_rapid_2=0x7f02007c;
        public static final int plains_rock1_0=0x7f02007d;
        public static final int plains_rock1_1=0x7f02007e;
        public static final int plains_rock1_2=0x7f02007f;
        public static final int plains_rock2_0=0x7f020080;
        public static final int plains_rock2_1=0x7f020081;
        public static final int plains_rock2_2=0x7f020082;
        public static final int plains_rock3_0=0x7f020083;
        public static final int plains_rock3_1=0x7f020084;
        public static final int plains_rock3_2=0x7f020085;
        public static final int plains_rock4_0=0x7f020086;
        public static final int plains_rock4_1=0x7f020087;
        public static final int plains_rock4_2=0x7f020088;
        public static final int plains_rock5_0=0x7f020089;
        public static final int plains_rock5_1=0x7f02008a;
        public static final int plains_rock5_2=0x7f02008b;
        public static final int plainsmenu=0x7f02008c;
        public static final int pol=0x7f02008d;
        public static final int por=0x7f02008e;
        public static final int r0=0x7f02008f;
        public static final int r0a=0x7f020090;
        public static final int r1=0x7f020091;
        public static final int r2=0x7f020092;
        public static final int r3=0x7f020093;
        public static final int r4=0x7f020094;
        public static final int regionmenu=0x7f020095;
        public static final int regionmenuold=0x7f020096;
        public static final int rocky_darkwater1=0x7f020097;
        public static final int rocky_darkwater2=0x7f020098;
        public static final int rocky_darkwater3=0x7f020099;
        public static final int rocky_island1_0=0x7f02009a;
        public static final int rocky_island1_1=0x7f02009b;
        public static final int rocky_island1_2=0x7f02009c;
        public static final int rocky_island2_0=0x7f02009d;
        public static final int rocky_island2_1=0x7f02009e;
        public static final int rocky_island2_2=0x7f02009f;
        public static final int rocky_land_0=0x7f0200a0;
        public static final int rocky_land_1=0x7f0200a1;
        public static final int rocky_land_2=0x7f0200a2;
        public static final int rocky_rapid1_0=0x7f0200a3;
        public static final int rocky_rapid1_1=0x7f0200a4;
        public static final int rocky_rapid1_2=0x7f0200a5;
        public static final int rocky_rapid2_0=0x7f0200a6;
        public static final int rocky_rapid2_1=0x7f0200a7;
        public static final int rocky_rapid2_2=0x7f0200a8;
        public static final int rocky_rock1_0=0x7f0200a9;
        public static final int rocky_rock1_1=0x7f0200aa;
        public static final int rocky_rock1_2=0x7f0200ab;
        public static final int rocky_rock2_0=0x7f0200ac;
        public static final int rocky_rock2_1=0x7f0200ad;
        public static final int rocky_rock2_2=0x7f0200ae;
        public static final int rocky_rock3_0=0x7f0200af;
        public static final int rocky_rock3_1=0x7f0200b0;
        public static final int rocky_rock3_2=0x7f0200b1;
        public static final int rocky_rock4_0=0x7f0200b2;
        public static final int rocky_rock4_1=0x7f0200b3;
        public static final int rocky_rock4_2=0x7f0200b4;
        public static final int rocky_rock5_0=0x7f0200b5;
        public static final int rocky_rock5_1=0x7f0200b6;
        public static final int rocky_rock5_2=0x7f0200b7;
        public static final int rocky_rock6_0=0x7f0200b8;
        public static final int rocky_rock6_1=0x7f0200b9;
        public static final int rocky_rock6_2=0x7f0200ba;
        public static final int rocky_snake_n_0=0x7f0200bb;
        public static final int rocky_snake_n_1=0x7f0200bc;
        public static final int rocky_snake_n_2=0x7f0200bd;
        public static final int rocky_snake_n_3=0x7f0200be;
        public static final int rocky_snake_n_4=0x7f0200bf;
        public static final int rocky_snake_s_0=0x7f0200c0;
        public static final int rocky_snake_s_1=0x7f0200c1;
        public static final int rocky_snake_s_2=0x7f0200c2;
        public static final int rocky_snake_s_3=0x7f0200c3;
        public static final int rocky_snake_s_4=0x7f0200c4;
        public static final int rockymenu=0x7f0200c5;
        public static final int rou=0x7f0200c6;
        public static final int rus=0x7f0200c7;
        public static final int sin=0x7f0200c8;
        public static final int splashscreen=0x7f0200c9;
        public static final int sui=0x7f0200ca;
        public static final int swe=0x7f0200cb;
        public static final int tpe=0x7f0200cc;
        public static final int triangle_e=0x7f0200cd;
        public static final int triangle_n=0x7f0200ce;
        public static final int triangle_s=0x7f0200cf;
        public static final int triangle_w=0x7f0200d0;
        public static final int twig1=0x7f0200d1;
        public static final int twig2=0x7f0200d2;
        public static final int twig3=0x7f0200d3;
        public static final int twig4=0x7f0200d4;
        public static final int twig5=0x7f0200d5;
        public static final int twig6=0x7f0200d6;
        public static final int ukr=0x7f0200d7;
        public static final int usa=0x7f0200d8;
        public static final int visiblegate=0x7f0200d9;
        public static final int wake0_0=0x7f0200da;
        public static final int wake0_1=0x7f0200db;
        public static final int wake0_2=0x7f0200dc;
        public static final int wake1_0=0x7f0200dd;
        public static final int wake1_1=0x7f0200de;
        public static final int wake1_2=0x7f0200df;
        public static final int wake2_0=0x7f0200e0;
        public static final int wake2_1=0x7f0200e1;
        public static final int wake2_2=0x7f0200e2;
        public static final int wake3_0=0x7f0200e3;
        public static final int wake3_1=0x7f0200e4;
        public static final int wake3_2=0x7f0200e5;
        public static final int win=0x7f0200e6;

        private drawable() {}
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
        public static final int ic_launcher_background=0x7f030001;
        public static final int ic_launcher_foreground=0x7f030002;
        public static final int ic_launcher_round=0x7f030003;

        private mipmap() {}
    }
    public static final class raw {
        public static final int arctic_1=0x7f040000;
        public static final int arctic_2=0x7f040001;
        public static final int arctic_3=0x7f040002;
        public static final int arctic_4=0x7f040003;
        public static final int arctic_5=0x7f040004;
        public static final int diamond=0x7f040005;
        public static final int hitgate=0x7f040006;
        public static final int losesong=0x7f040007;
        public static final int paddle=0x7f040008;
        public static final int plains_1=0x7f040009;
        public static final int plains_2=0x7f04000a;
        public static final int plains_3=0x7f04000b;
        public static final int plains_4=0x7f04000c;
        public static final int plains_5=0x7f04000d;
        public static final int rapid=0x7f04000e;
        public static final int rocky_1=0x7f04000f;
        public static final int rocky_2=0x7f040010;
        public static final int rocky_3=0x7f040011;
        public static final int rocky_4=0x7f040012;
        public static final int rocky_5=0x7f040013;
        public static final int stream=0x7f040014;
        public static final int winsong=0x7f040015;

        private raw() {}
    }
    public static final class string {
        public static final int app_name=0x7f050000;

        private string() {}
    }
    public static final class style {
        public static final int Theme_BlackBar=0x7f060000;
        public static final int Theme_CustomDialog=0x7f060001;

        private style() {}
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView. */
        public static final int[] com_admob_android_ads_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /** Offset of backgroundColor in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /** Offset of keywords in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_keywords = 1;
        /** Offset of primaryTextColor in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 2;
        /** Offset of refreshInterval in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_refreshInterval = 3;
        /** Offset of secondaryTextColor in {@link #com_admob_android_ads_AdView}. */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 4;

        private styleable() {}
    };
}
