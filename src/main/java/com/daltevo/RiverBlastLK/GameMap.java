/*
 * Builds one playable river level from a raw text resource, chosen by the saved gameLevel
 * preference, and then serves it to the game loop. The constructor reads the header values
 * (region, name, edges, current, time) and decodes the shared sprite frames plus those of the
 * current region. It then turns each recognized placement line into a Terrain object, and all of
 * them end up in one array. Afterwards callers query that array and the edges, drive the land
 * animation through doAnimation and the getLand methods, and ask for a gate arrow that is
 * recomputed at most once per 1000 ms. Calling reset restarts the timer and clears gate hits;
 * frame arrays are shared by every terrain object of the same kind.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import com.daltevo.RiverBlastLK.terrrain.Arctic_DarkWater1;
import com.daltevo.RiverBlastLK.terrrain.Arctic_DarkWater2;
import com.daltevo.RiverBlastLK.terrrain.Arctic_Flake;
import com.daltevo.RiverBlastLK.terrrain.Arctic_Island1;
import com.daltevo.RiverBlastLK.terrrain.Arctic_Island2;
import com.daltevo.RiverBlastLK.terrrain.Arctic_Rapid;
import com.daltevo.RiverBlastLK.terrrain.Arctic_Rock1;
import com.daltevo.RiverBlastLK.terrrain.Arctic_Rock2;
import com.daltevo.RiverBlastLK.terrrain.Arctic_Rock3;
import com.daltevo.RiverBlastLK.terrrain.Arctic_Rock4;
import com.daltevo.RiverBlastLK.terrrain.Arctic_Rock5;
import com.daltevo.RiverBlastLK.terrrain.Arctic_Rock6;
import com.daltevo.RiverBlastLK.terrrain.Bouy1;
import com.daltevo.RiverBlastLK.terrrain.Bouy2;
import com.daltevo.RiverBlastLK.terrrain.Debris;
import com.daltevo.RiverBlastLK.terrrain.FinishLine;
import com.daltevo.RiverBlastLK.terrrain.Fish1;
import com.daltevo.RiverBlastLK.terrrain.Fish2;
import com.daltevo.RiverBlastLK.terrrain.Gate;
import com.daltevo.RiverBlastLK.terrrain.MovingTerrain;
import com.daltevo.RiverBlastLK.terrrain.Plains_DarkWater1;
import com.daltevo.RiverBlastLK.terrrain.Plains_DarkWater2;
import com.daltevo.RiverBlastLK.terrrain.Plains_Island;
import com.daltevo.RiverBlastLK.terrrain.Plains_Log1;
import com.daltevo.RiverBlastLK.terrrain.Plains_Log2;
import com.daltevo.RiverBlastLK.terrrain.Plains_Rapid;
import com.daltevo.RiverBlastLK.terrrain.Plains_Rock1;
import com.daltevo.RiverBlastLK.terrrain.Plains_Rock2;
import com.daltevo.RiverBlastLK.terrrain.Plains_Rock3;
import com.daltevo.RiverBlastLK.terrrain.Plains_Rock4;
import com.daltevo.RiverBlastLK.terrrain.Plains_Rock5;
import com.daltevo.RiverBlastLK.terrrain.Rocky_DarkWater1;
import com.daltevo.RiverBlastLK.terrrain.Rocky_DarkWater2;
import com.daltevo.RiverBlastLK.terrrain.Rocky_DarkWater3;
import com.daltevo.RiverBlastLK.terrrain.Rocky_Island1;
import com.daltevo.RiverBlastLK.terrrain.Rocky_Island2;
import com.daltevo.RiverBlastLK.terrrain.Rocky_Rapid1;
import com.daltevo.RiverBlastLK.terrrain.Rocky_Rapid2;
import com.daltevo.RiverBlastLK.terrrain.Rocky_Rock1;
import com.daltevo.RiverBlastLK.terrrain.Rocky_Rock2;
import com.daltevo.RiverBlastLK.terrrain.Rocky_Rock3;
import com.daltevo.RiverBlastLK.terrrain.Rocky_Rock4;
import com.daltevo.RiverBlastLK.terrrain.Rocky_Rock5;
import com.daltevo.RiverBlastLK.terrrain.Rocky_Rock6;
import com.daltevo.RiverBlastLK.terrrain.Rocky_Snake;
import com.daltevo.RiverBlastLK.terrrain.Terrain;

import java.io.InputStream;
import java.util.Vector;

/**
 * Level state lives in mutable public fields alongside getters and setters, so any caller can
 * overwrite values read from the file. frictionX, frictionY, finishLine and bottomEdge are never
 * set by the constructor, so they keep their initial values unless a setter or a direct write
 * changes them.
 */
public class GameMap 
{
	/**
	 * Starts as a zero-length typed array so the toArray call at the end of the constructor has an
	 * array to fill. When loading fails, the loops in reset and getClosestGateDirection simply
	 * find nothing to visit.
	 */
	Terrain terrain[] = new Terrain[0];
	public float frictionY = 0.05f;
	public float frictionX = 0.02f;
	/**
	 * Parsed from the sixth header line and handed to every terrain constructor; its sign also
	 * decides in rotateToCurrent whether a sprite is turned 180 degrees.
	 */
	public float current = 0;
	/**
	 * Not read from the map file; stays 10000 unless setFinishLine changes it.
	 */
	public int finishLine = 10000;
	/**
	 * Derived in the constructor as topEdge minus 480.
	 */
	public int winTopEdge = 0;
	public int topEdge = 0;
	public int leftEdge = 0;
	public int rightEdge = 0;
	/**
	 * Never assigned by the constructor, so it remains 0 unless setBottomEdge is called.
	 */
	public int bottomEdge = 0;
	/**
	 * Holds the level's allowance from the header. timeRemaining starts equal to it, and reset
	 * copies it back into timeRemaining.
	 */
	public long time = 0; 
	public long timeRemaining = 0;
	/**
	 * Initialized at construction, so calls to getClosestGateDirection within the first second
	 * return cachedArrow without searching.
	 */
	public long lastGateTime = System.currentTimeMillis();
	public long lastAnimationTime = System.currentTimeMillis();
	/**
	 * Index into land, moved by doAnimation; animationIncrement is +1 or -1 and flips when the
	 * index passes either end.
	 */
	int animationSequence = 0;
	int animationIncrement = 1;

	/**
	 * Starts as LEFT (1), so frames as decoded count as the left-side orientation and the first
	 * getLandRight call rotates them.
	 */
	int landCurrentPosition = 1;
	public static final int RIGHT = 0;
	public static final int LEFT = 1;
	/**
	 * Three animation frames for the current region; getLandLeft and getLandRight rotate them in
	 * place. With an unknown region every slot stays null.
	 */
	Bitmap land[] = new Bitmap[3];
	
	/**
	 * The whole raw map text, kept after parsing; getData returns it and setToNull drops it.
	 */
	StringBuffer data;
	
	String region;
	String mapName;
	
	/**
	 * Chosen from the region in the constructor; stays 0 when the region matches none of the three
	 * known names.
	 */
	int waterColor;
	
	public Bitmap arrowN;
	public Bitmap arrowNE;
	public Bitmap arrowNW;
	
	public Bitmap arrowS;
	public Bitmap arrowSE;
	public Bitmap arrowSW;

	public Bitmap arrowE;
	public Bitmap arrowW;
	
	/**
	 * The arrow last computed by getClosestGateDirection, returned again between recomputations;
	 * null means no gate was found ahead.
	 */
	public Bitmap cachedArrow;

	/**
	 * Leaves every field at its declared default: terrain is empty and no bitmaps are loaded.
	 * getGameIndex must not be called on such an instance, because its first probe is terrain[0].
	 */
	public GameMap()
	{

	}
	
	/**
	 * The work below sits inside two try blocks. A failure in the header, the resource or bitmap
	 * decoding jumps to the outer catch, while a failure on a placement line ends only that loop.
	 * In both cases the objects already gathered in workspace still become terrain.
	 */
	public GameMap(Context context)
	{
		// Load map to memory
		int resourceId = Util.getIntPreference(context, "gameLevel");
		
		// Read map to variable
		Vector<Terrain> workspace = new Vector<Terrain>();
		
		try
		{
			Runtime runtime = Runtime.getRuntime();
			// Requests a collection before the many bitmap decodes below; the VM is free to ignore
			// the request.
			runtime.gc();
			
			InputStream is = context.getResources().openRawResource(resourceId);
			data = new StringBuffer();
			
			int ch;
			// Reads one byte at a time and casts each byte to a char, so every byte becomes
			// exactly one character and multi-byte text is not decoded. Header values and terrain
			// names therefore only match when written in single-byte characters.
			while ((ch = is.read()) != -1)
			{
				data.append((char) ch);
			}
			
			is.close();
	
			// Lines must end in CR LF. A file using only LF splits into a single line, lines[1]
			// then throws, and the level loads with no terrain. Header fields sit at fixed indexes
			// 0 to 6, index 7 is never read, and placements start at index 8.
			String lines[] = data.toString().split("\r\n");
			
			// Each header value is the text between the first and second equals signs, trimmed;
			// "region = plains" gives "plains". A line without '=' throws
			// ArrayIndexOutOfBoundsException and ends loading in the outer catch.
			region = lines[0].split("=")[1].trim();
			
			mapName = lines[1].split("=")[1].trim();

			// A non-numeric edge, current or time value throws NumberFormatException into the
			// outer catch, and every header field after it keeps its default.
			topEdge =  Integer.parseInt(lines[2].split("=")[1].trim());
			// Worked example: a topEdge of 5000 gives winTopEdge 4520.
			winTopEdge = topEdge-480;

			leftEdge =  Integer.parseInt(lines[3].split("=")[1].trim()); 
			rightEdge =  Integer.parseInt(lines[4].split("=")[1].trim());
			
			current =  Float.parseFloat(lines[5].split("=")[1].trim());
			
			time =  Long.parseLong(lines[6].split("=")[1].trim());
			// Copying time here starts the countdown full; reset repeats this same copy later.
			timeRemaining = time;
			
			// Widens the horizontal span by 50 on each side after parsing, so file values 100 and
			// 380 become 50 and 430. getLeftEdge and getRightEdge return the widened values.
			leftEdge=leftEdge-50;
			rightEdge=rightEdge+50;
			
			// The region must match exactly, in lower case. Any other value leaves waterColor at 0
			// and, further down, loads no region-specific sprites or land frames.
			if (region.equals("plains")) waterColor = Color.rgb(126, 196, 217);
			if (region.equals("arctic")) waterColor = Color.rgb(46, 104, 142);
			if (region.equals("rocky")) waterColor = Color.rgb(113, 197, 191);
				
			
			// Every frame array starts null. Only the shared arrays and the current region's
			// arrays get filled, and each region's terrain names are matched only under that
			// region's test, so the null arrays of other regions are never passed to a
			// constructor.
			Bitmap fishNorth[] = null;
			Bitmap fishSouth[] = null;
			Bitmap fishEast[] = null;
			Bitmap fishWest[] = null;
			Bitmap bouy1[] = null;
			Bitmap bouy2[] = null;
			Bitmap gate[] = null;
			Bitmap finishLine[] = null;
			Bitmap plainsLog1[] = null;
			Bitmap plainsLog2[] = null;
			
			Bitmap leaf1[] = null;
			Bitmap leaf2[] = null;
			Bitmap leaf3[] = null;
			Bitmap leaf4[] = null;
			
			Bitmap twig1[] = null;
			Bitmap twig2[] = null;
			Bitmap twig3[] = null;
			Bitmap twig4[] = null;
			Bitmap twig5[] = null;
			Bitmap twig6[] = null;
			
			Bitmap plainsRock1[] = null;
			Bitmap plainsRock2[] = null;
			Bitmap plainsRock3[] = null;
			Bitmap plainsRock4[] = null;
			Bitmap plainsRock5[] = null;
			Bitmap plainsRapid[] = null;
			Bitmap plainsIsland[] = null;
			Bitmap plainsDarkWater1[] = null;
			Bitmap plainsDarkWater2[] = null;
			
			Bitmap arcticIsland1[] = null;
			Bitmap arcticIsland2[] = null;
			Bitmap arcticRock1[] = null;
			Bitmap arcticRock2[] = null;
			Bitmap arcticRock3[] = null;
			Bitmap arcticRock4[] = null;
			Bitmap arcticRock5[] = null;
			Bitmap arcticRock6[] = null;
			Bitmap arcticRapid[] = null;
			Bitmap arcticFlake1[] = null;
			Bitmap arcticFlake2[] = null;
			Bitmap arcticFlake3[] = null;
			Bitmap arcticFlake4[] = null;
			Bitmap arcticDarkWater1[] = null;
			Bitmap arcticDarkWater2[] = null;
			
			Bitmap rockyIsland1[] = null;
			Bitmap rockyIsland2[] = null;
			Bitmap rockyRock1[] = null;
			Bitmap rockyRock2[] = null;
			Bitmap rockyRock3[] = null;
			Bitmap rockyRock4[] = null;
			Bitmap rockyRock5[] = null;
			Bitmap rockyRock6[] = null;
			Bitmap rockyRapid1[] = null;
			Bitmap rockyRapid2[] = null;
			Bitmap rockyDarkWater1[] = null;
			Bitmap rockyDarkWater2[] = null;
			Bitmap rockyDarkWater3[] = null;
			Bitmap rockySnakeNorth[] = null;
			Bitmap rockySnakeSouth[] = null;
			
			// rotateToCurrent reads current at call time, so these decodes have to come after
			// current is parsed. When current is negative, each frame is turned 180 degrees before
			// it is stored.
			bouy1 = new Bitmap[3];
			bouy1[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.bouy1_0,Screen.getBitmapFactoryOptions()));
			bouy1[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.bouy1_1,Screen.getBitmapFactoryOptions()));
			bouy1[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.bouy1_2,Screen.getBitmapFactoryOptions()));
					
			bouy2 = new Bitmap[3];
			bouy2[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.bouy2_0,Screen.getBitmapFactoryOptions()));
			bouy2[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.bouy2_1,Screen.getBitmapFactoryOptions()));
			bouy2[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.bouy2_2,Screen.getBitmapFactoryOptions()));
			
			// Fish frames skip rotateToCurrent, so their four directional sets keep the
			// orientation stored in the resources whatever the sign of current.
			fishNorth = new Bitmap[3];
			fishNorth[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.fish_n_0,Screen.getBitmapFactoryOptions());
			fishNorth[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.fish_n_1,Screen.getBitmapFactoryOptions());
			fishNorth[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.fish_n_2,Screen.getBitmapFactoryOptions());
					
			fishSouth = new Bitmap[3];
			fishSouth[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.fish_s_0,Screen.getBitmapFactoryOptions());
			fishSouth[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.fish_s_1,Screen.getBitmapFactoryOptions());
			fishSouth[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.fish_s_2,Screen.getBitmapFactoryOptions());
			
			fishEast = new Bitmap[3];
			fishEast[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.fish_e_0,Screen.getBitmapFactoryOptions());
			fishEast[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.fish_e_1,Screen.getBitmapFactoryOptions());
			fishEast[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.fish_e_2,Screen.getBitmapFactoryOptions());
			
			fishWest = new Bitmap[3];
			fishWest[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.fish_w_0,Screen.getBitmapFactoryOptions());
			fishWest[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.fish_w_1,Screen.getBitmapFactoryOptions());
			fishWest[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.fish_w_2,Screen.getBitmapFactoryOptions());
			
			plainsLog1 = new Bitmap[3];
			plainsLog1[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_log1_0,Screen.getBitmapFactoryOptions()));
			plainsLog1[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_log1_1,Screen.getBitmapFactoryOptions()));
			plainsLog1[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_log1_2,Screen.getBitmapFactoryOptions()));
			
			plainsLog2 = new Bitmap[3];
			plainsLog2[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_log2_0,Screen.getBitmapFactoryOptions()));
			plainsLog2[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_log2_1,Screen.getBitmapFactoryOptions()));
			plainsLog2[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_log2_2,Screen.getBitmapFactoryOptions()));
			
			// Gate and finish line get single-frame arrays, rotated like the buoys and logs.
			gate = new Bitmap[1];
			gate[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.gate,Screen.getBitmapFactoryOptions()));
			
			finishLine = new Bitmap[1];
			finishLine[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.finishline,Screen.getBitmapFactoryOptions()));
			
			// Leaf and twig images are single frames and are not rotated; all six twig and four
			// leaf arrays later feed Debris objects.
			leaf1 = new Bitmap[1];
			leaf1[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.leaf1,Screen.getBitmapFactoryOptions());
		
			leaf2 = new Bitmap[1];
			leaf2[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.leaf2,Screen.getBitmapFactoryOptions());
			
			leaf3 = new Bitmap[1];
			leaf3[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.leaf3,Screen.getBitmapFactoryOptions());
			
			leaf4 = new Bitmap[1];
			leaf4[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.leaf4,Screen.getBitmapFactoryOptions());
			
			twig1 = new Bitmap[1];
			twig1[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.twig1,Screen.getBitmapFactoryOptions());
		
			twig2 = new Bitmap[1];
			twig2[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.twig2,Screen.getBitmapFactoryOptions());
			
			twig3 = new Bitmap[1];
			twig3[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.twig3,Screen.getBitmapFactoryOptions());
			
			twig4 = new Bitmap[1];
			twig4[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.twig4,Screen.getBitmapFactoryOptions());
			
			twig5 = new Bitmap[1];
			twig5[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.twig5,Screen.getBitmapFactoryOptions());
			
			twig6 = new Bitmap[1];
			twig6[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.twig6,Screen.getBitmapFactoryOptions());
			
			// getClosestGateDirection picks among arrowN, arrowNE and arrowNW.
			arrowN = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrown,Screen.getBitmapFactoryOptions());
			arrowNE = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrowne,Screen.getBitmapFactoryOptions());
			arrowNW = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrownw,Screen.getBitmapFactoryOptions());
			
			arrowS = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrows,Screen.getBitmapFactoryOptions());
			arrowSE = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrowse,Screen.getBitmapFactoryOptions());
			arrowSW = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrowsw,Screen.getBitmapFactoryOptions());

			arrowE = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrowe,Screen.getBitmapFactoryOptions());
			arrowW = BitmapFactory.decodeResource(context.getResources(), R.drawable.arroww,Screen.getBitmapFactoryOptions());
			
			// Seeds the cache so getClosestGateDirection has an arrow to return during its first
			// second.
			cachedArrow = arrowN;
					
			// Each region block decodes only that region's sprite set, so only one region's images
			// are held in memory at a time.
			if (region.equals("plains"))
			{
				// Plains
				plainsRock1 = new Bitmap[3];
				plainsRock1[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock1_0,Screen.getBitmapFactoryOptions()));
				plainsRock1[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock1_1,Screen.getBitmapFactoryOptions()));
				plainsRock1[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock1_2,Screen.getBitmapFactoryOptions()));

				plainsRock2 = new Bitmap[3];
				plainsRock2[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock2_0,Screen.getBitmapFactoryOptions()));
				plainsRock2[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock2_1,Screen.getBitmapFactoryOptions()));
				plainsRock2[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock2_2,Screen.getBitmapFactoryOptions()));

				plainsRock3 = new Bitmap[3];
				plainsRock3[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock3_0,Screen.getBitmapFactoryOptions()));
				plainsRock3[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock3_1,Screen.getBitmapFactoryOptions()));
				plainsRock3[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock3_2,Screen.getBitmapFactoryOptions()));
								
				plainsRock4 = new Bitmap[3];
				plainsRock4[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock4_0,Screen.getBitmapFactoryOptions()));
				plainsRock4[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock4_1,Screen.getBitmapFactoryOptions()));
				plainsRock4[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock4_2,Screen.getBitmapFactoryOptions()));
				
				plainsRock5 = new Bitmap[3];
				plainsRock5[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock5_0,Screen.getBitmapFactoryOptions()));
				plainsRock5[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock5_1,Screen.getBitmapFactoryOptions()));
				plainsRock5[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock5_2,Screen.getBitmapFactoryOptions()));
				
				plainsRapid = new Bitmap[3];
				plainsRapid[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rapid_0,Screen.getBitmapFactoryOptions()));
				plainsRapid[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rapid_1,Screen.getBitmapFactoryOptions()));
				plainsRapid[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rapid_2,Screen.getBitmapFactoryOptions()));
				
				plainsIsland = new Bitmap[3];
				plainsIsland[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_island_0,Screen.getBitmapFactoryOptions()));
				plainsIsland[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_island_1,Screen.getBitmapFactoryOptions()));
				plainsIsland[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_island_2,Screen.getBitmapFactoryOptions()));
			
				plainsDarkWater1 = new Bitmap[1];
				plainsDarkWater1[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_darkwater1,Screen.getBitmapFactoryOptions()));
						
				plainsDarkWater2 = new Bitmap[1];
				plainsDarkWater2[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_darkwater2,Screen.getBitmapFactoryOptions()));
			}
			
			if (region.equals("arctic"))
			{
				// Arctic
				arcticIsland1 = new Bitmap[3];
				arcticIsland1[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_island1_0,Screen.getBitmapFactoryOptions()));
				arcticIsland1[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_island1_1,Screen.getBitmapFactoryOptions()));
				arcticIsland1[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_island1_2,Screen.getBitmapFactoryOptions()));
						
				arcticIsland2 = new Bitmap[3];
				arcticIsland2[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_island2_0,Screen.getBitmapFactoryOptions()));
				arcticIsland2[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_island2_1,Screen.getBitmapFactoryOptions()));
				arcticIsland2[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_island2_2,Screen.getBitmapFactoryOptions()));

				arcticRock1 = new Bitmap[3];
				arcticRock1[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock1_0,Screen.getBitmapFactoryOptions()));
				arcticRock1[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock1_1,Screen.getBitmapFactoryOptions()));
				arcticRock1[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock1_2,Screen.getBitmapFactoryOptions()));

				arcticRock2 = new Bitmap[3];
				arcticRock2[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock2_0,Screen.getBitmapFactoryOptions()));
				arcticRock2[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock2_1,Screen.getBitmapFactoryOptions()));
				arcticRock2[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock2_2,Screen.getBitmapFactoryOptions()));
				
				arcticRock3 = new Bitmap[3];
				arcticRock3[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock3_0,Screen.getBitmapFactoryOptions()));
				arcticRock3[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock3_1,Screen.getBitmapFactoryOptions()));
				arcticRock3[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock3_2,Screen.getBitmapFactoryOptions()));
				
				arcticRock4 = new Bitmap[3];
				arcticRock4[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock4_0,Screen.getBitmapFactoryOptions()));
				arcticRock4[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock4_1,Screen.getBitmapFactoryOptions()));
				arcticRock4[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock4_2,Screen.getBitmapFactoryOptions()));

				arcticRock5 = new Bitmap[3];
				arcticRock5[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock5_0,Screen.getBitmapFactoryOptions()));
				arcticRock5[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock5_1,Screen.getBitmapFactoryOptions()));
				arcticRock5[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock5_2,Screen.getBitmapFactoryOptions()));

				arcticRock6 = new Bitmap[3];
				arcticRock6[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock6_0,Screen.getBitmapFactoryOptions()));
				arcticRock6[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock6_1,Screen.getBitmapFactoryOptions()));
				arcticRock6[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rock6_2,Screen.getBitmapFactoryOptions()));
				
				arcticRapid = new Bitmap[3];
				arcticRapid[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rapid_0,Screen.getBitmapFactoryOptions()));
				arcticRapid[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rapid_1,Screen.getBitmapFactoryOptions()));
				arcticRapid[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_rapid_2,Screen.getBitmapFactoryOptions()));
				
				// Each of the four flake variants gets its own one-frame array; all four become
				// Arctic_Flake objects that differ only in image.
				arcticFlake1 = new Bitmap[1];
				arcticFlake2 = new Bitmap[1];
				arcticFlake3 = new Bitmap[1];
				arcticFlake4 = new Bitmap[1];
				
				arcticFlake1[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_flake1,Screen.getBitmapFactoryOptions()));
				arcticFlake2[0]  = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_flake2,Screen.getBitmapFactoryOptions()));
				arcticFlake3[0]  = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_flake3,Screen.getBitmapFactoryOptions()));
				arcticFlake4[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_flake4,Screen.getBitmapFactoryOptions()));
			
				arcticDarkWater1 = new Bitmap[1];
				arcticDarkWater1[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_darkwater1,Screen.getBitmapFactoryOptions()));
						
				arcticDarkWater2 = new Bitmap[1];
				arcticDarkWater2[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_darkwater2,Screen.getBitmapFactoryOptions()));
			}
			
			if (region.equals("rocky"))
			{			
				// Rocky	
				rockyIsland1 = new Bitmap[3];
				rockyIsland1[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_island1_0,Screen.getBitmapFactoryOptions()));
				rockyIsland1[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_island1_1,Screen.getBitmapFactoryOptions()));
				rockyIsland1[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_island1_2,Screen.getBitmapFactoryOptions()));
						
				rockyIsland2 = new Bitmap[3];
				rockyIsland2[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_island2_0,Screen.getBitmapFactoryOptions()));
				rockyIsland2[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_island2_1,Screen.getBitmapFactoryOptions()));
				rockyIsland2[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_island2_2,Screen.getBitmapFactoryOptions()));
				
				rockyRock1 = new Bitmap[3];
				rockyRock1[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock1_0,Screen.getBitmapFactoryOptions()));
				rockyRock1[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock1_1,Screen.getBitmapFactoryOptions()));
				rockyRock1[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock1_2,Screen.getBitmapFactoryOptions()));
				
				rockyRock2 = new Bitmap[3];
				rockyRock2[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock2_0,Screen.getBitmapFactoryOptions()));
				rockyRock2[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock2_1,Screen.getBitmapFactoryOptions()));
				rockyRock2[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock2_2,Screen.getBitmapFactoryOptions()));
			
				rockyRock3 = new Bitmap[3];
				rockyRock3[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock3_0,Screen.getBitmapFactoryOptions()));
				rockyRock3[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock3_1,Screen.getBitmapFactoryOptions()));
				rockyRock3[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock3_2,Screen.getBitmapFactoryOptions()));
			
				rockyRock4 = new Bitmap[3];
				rockyRock4[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock4_0,Screen.getBitmapFactoryOptions()));
				rockyRock4[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock4_1,Screen.getBitmapFactoryOptions()));
				rockyRock4[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock4_2,Screen.getBitmapFactoryOptions()));
			
				rockyRock5 = new Bitmap[3];
				rockyRock5[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock5_0,Screen.getBitmapFactoryOptions()));
				rockyRock5[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock5_1,Screen.getBitmapFactoryOptions()));
				rockyRock5[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock5_2,Screen.getBitmapFactoryOptions()));

				rockyRock6 = new Bitmap[3];
				rockyRock6[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock6_0,Screen.getBitmapFactoryOptions()));
				rockyRock6[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock6_1,Screen.getBitmapFactoryOptions()));
				rockyRock6[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rock6_2,Screen.getBitmapFactoryOptions()));
			
				rockyRapid1 = new Bitmap[3];
				rockyRapid1[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rapid1_0,Screen.getBitmapFactoryOptions()));
				rockyRapid1[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rapid1_1,Screen.getBitmapFactoryOptions()));
				rockyRapid1[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rapid1_2,Screen.getBitmapFactoryOptions()));
			
				rockyRapid2 = new Bitmap[3];
				rockyRapid2[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rapid2_0,Screen.getBitmapFactoryOptions()));
				rockyRapid2[1] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rapid2_1,Screen.getBitmapFactoryOptions()));
				rockyRapid2[2] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_rapid2_2,Screen.getBitmapFactoryOptions()));
	
				rockyDarkWater1 = new Bitmap[1];
				rockyDarkWater1[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_darkwater1,Screen.getBitmapFactoryOptions()));
						
				rockyDarkWater2 = new Bitmap[1];
				rockyDarkWater2[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_darkwater2,Screen.getBitmapFactoryOptions()));
				
				rockyDarkWater3 = new Bitmap[1];
				rockyDarkWater3[0] = rotateToCurrent(BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_darkwater3,Screen.getBitmapFactoryOptions()));
				
				// Snake frames come as five-frame north and south sets and, like the fish, skip
				// rotateToCurrent.
				rockySnakeNorth = new Bitmap[5];
				rockySnakeNorth[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_snake_n_0,Screen.getBitmapFactoryOptions());
				rockySnakeNorth[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_snake_n_1,Screen.getBitmapFactoryOptions());
				rockySnakeNorth[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_snake_n_2,Screen.getBitmapFactoryOptions());
				rockySnakeNorth[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_snake_n_3,Screen.getBitmapFactoryOptions());
				rockySnakeNorth[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_snake_n_4,Screen.getBitmapFactoryOptions());
				
				rockySnakeSouth = new Bitmap[5];
				rockySnakeSouth[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_snake_s_0,Screen.getBitmapFactoryOptions());
				rockySnakeSouth[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_snake_s_1,Screen.getBitmapFactoryOptions());
				rockySnakeSouth[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_snake_s_2,Screen.getBitmapFactoryOptions());
				rockySnakeSouth[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_snake_s_3,Screen.getBitmapFactoryOptions());
				rockySnakeSouth[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_snake_s_4,Screen.getBitmapFactoryOptions());
			}
			
			// Re-creates the three-slot array. If none of the region tests below matches, all
			// slots stay null and getLandLeft or getLandRight return null.
			land = new Bitmap[3];
			
			if (region.equals("plains"))
			{			
				land[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_land_0,Screen.getBitmapFactoryOptions());
				land[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_land_1,Screen.getBitmapFactoryOptions());
				land[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_land_2,Screen.getBitmapFactoryOptions());
			}
			
			if (region.equals("arctic"))
			{			
				land[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_land_0,Screen.getBitmapFactoryOptions());
				land[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_land_1,Screen.getBitmapFactoryOptions());
				land[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.arctic_land_2,Screen.getBitmapFactoryOptions());
			}
			
			if (region.equals("rocky"))
			{
				land[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_land_0,Screen.getBitmapFactoryOptions());
				land[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_land_1,Screen.getBitmapFactoryOptions());
				land[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.rocky_land_2,Screen.getBitmapFactoryOptions());
			}
			
			// Get all drawables
			try
			{
				// Starts past the header and the unread line at index 7. The first empty or
				// whitespace-only line ends the list, so anything after it is ignored.
				for (int i=8; i<lines.length; i++)
				{
					String line = lines[i].trim();
	
					if (line.equals("")) break;
					
					// Splits the untrimmed line on commas and does not trim the fields, so
					// "Gate,120,900" parses but "Gate, 120, 900" makes parseInt throw. A line with
					// fewer than three fields also throws. Either way the inner catch stops
					// reading at that line and keeps everything added before it.
					String entry[] = lines[i].split(",");
					
					String drawable = entry[0];
					int xpos = Integer.parseInt(entry[1]);
					int ypos = Integer.parseInt(entry[2]);
	
					// Names are compared exactly and case-sensitively, and unknown names are
					// skipped without a message. Each match appends one object, so file order
					// fixes the terrain indexes used by getGameIndex and by the min argument of
					// getClosestGateDirection.
					if (drawable.equals("Fish1")) workspace.addElement(new Fish1(xpos,ypos,this.current,fishNorth,fishSouth));
					if (drawable.equals("Fish2")) workspace.addElement(new Fish2(xpos,ypos,this.current,fishEast,fishWest));
					if (drawable.equals("Bouy1")) workspace.addElement(new Bouy1(xpos,ypos,this.current,bouy1));
					if (drawable.equals("Bouy2")) workspace.addElement(new Bouy2(xpos,ypos,this.current,bouy2));
					if (drawable.equals("Gate")) workspace.addElement(new Gate(xpos,ypos,this.current,gate));
					if (drawable.equals("FinishLine")) workspace.addElement(new FinishLine(xpos,ypos,this.current,finishLine));
					if (drawable.equals("Plains_Log1")) workspace.addElement(new Plains_Log1(xpos,ypos,this.current,plainsLog1));
					if (drawable.equals("Plains_Log2")) workspace.addElement(new Plains_Log2(xpos,ypos,this.current,plainsLog2));

					// Every Leaf and Twig entry becomes a Debris object; entries with the same
					// name share one frame array.
					if (drawable.equals("Leaf1")) workspace.addElement(new Debris(xpos,ypos,this.current,leaf1));
					if (drawable.equals("Leaf2")) workspace.addElement(new Debris(xpos,ypos,this.current,leaf2));
					if (drawable.equals("Leaf3")) workspace.addElement(new Debris(xpos,ypos,this.current,leaf3));
					if (drawable.equals("Leaf4")) workspace.addElement(new Debris(xpos,ypos,this.current,leaf4));
					
					if (drawable.equals("Twig1")) workspace.addElement(new Debris(xpos,ypos,this.current,twig1));
					if (drawable.equals("Twig2")) workspace.addElement(new Debris(xpos,ypos,this.current,twig2));
					if (drawable.equals("Twig3")) workspace.addElement(new Debris(xpos,ypos,this.current,twig3));
					if (drawable.equals("Twig4")) workspace.addElement(new Debris(xpos,ypos,this.current,twig4));
					if (drawable.equals("Twig5")) workspace.addElement(new Debris(xpos,ypos,this.current,twig5));
					if (drawable.equals("Twig6")) workspace.addElement(new Debris(xpos,ypos,this.current,twig6));
	
					// Region-gated lookups: a name belonging to another region matches nothing
					// here and is skipped.
					if (region.equals("plains"))
					{				
						if (drawable.equals("Plains_Rock1")) workspace.addElement(new Plains_Rock1(xpos,ypos,this.current,plainsRock1));
						if (drawable.equals("Plains_Rock2")) workspace.addElement(new Plains_Rock2(xpos,ypos,this.current,plainsRock2));
						if (drawable.equals("Plains_Rock3")) workspace.addElement(new Plains_Rock3(xpos,ypos,this.current,plainsRock3));
						if (drawable.equals("Plains_Rock4")) workspace.addElement(new Plains_Rock4(xpos,ypos,this.current,plainsRock4));
						if (drawable.equals("Plains_Rock5")) workspace.addElement(new Plains_Rock5(xpos,ypos,this.current,plainsRock5));
						if (drawable.equals("Plains_Rapid")) workspace.addElement(new Plains_Rapid(xpos,ypos,this.current,plainsRapid));
						if (drawable.equals("Plains_Island")) workspace.addElement(new Plains_Island(xpos,ypos,this.current,plainsIsland));
						if (drawable.equals("Plains_DarkWater1")) workspace.addElement(new Plains_DarkWater1(xpos,ypos,this.current,plainsDarkWater1));
						if (drawable.equals("Plains_DarkWater2")) workspace.addElement(new Plains_DarkWater2(xpos,ypos,this.current,plainsDarkWater2));
					}
					
					if (region.equals("arctic"))
					{
						if (drawable.equals("Arctic_Island1")) workspace.addElement(new Arctic_Island1(xpos,ypos,this.current,arcticIsland1));
						if (drawable.equals("Arctic_Island2")) workspace.addElement(new Arctic_Island2(xpos,ypos,this.current,arcticIsland2));
						if (drawable.equals("Arctic_Rock1")) workspace.addElement(new Arctic_Rock1(xpos,ypos,this.current,arcticRock1));
						if (drawable.equals("Arctic_Rock2")) workspace.addElement(new Arctic_Rock2(xpos,ypos,this.current,arcticRock2));
						if (drawable.equals("Arctic_Rock3")) workspace.addElement(new Arctic_Rock3(xpos,ypos,this.current,arcticRock3));
						if (drawable.equals("Arctic_Rock4")) workspace.addElement(new Arctic_Rock4(xpos,ypos,this.current,arcticRock4));
						if (drawable.equals("Arctic_Rock5")) workspace.addElement(new Arctic_Rock5(xpos,ypos,this.current,arcticRock5));
						if (drawable.equals("Arctic_Rock6")) workspace.addElement(new Arctic_Rock6(xpos,ypos,this.current,arcticRock6));
						if (drawable.equals("Arctic_Rapid")) workspace.addElement(new Arctic_Rapid(xpos,ypos,this.current,arcticRapid));
						
						// All four flake names map to the same Arctic_Flake class, each with its
						// own image array.
						if (drawable.equals("Arctic_Flake1")) workspace.addElement(new Arctic_Flake(xpos,ypos,this.current,arcticFlake1));
						if (drawable.equals("Arctic_Flake2")) workspace.addElement(new Arctic_Flake(xpos,ypos,this.current,arcticFlake2));
						if (drawable.equals("Arctic_Flake3")) workspace.addElement(new Arctic_Flake(xpos,ypos,this.current,arcticFlake3));
						if (drawable.equals("Arctic_Flake4")) workspace.addElement(new Arctic_Flake(xpos,ypos,this.current,arcticFlake4));
						
						if (drawable.equals("Arctic_DarkWater1")) workspace.addElement(new Arctic_DarkWater1(xpos,ypos,this.current,arcticDarkWater1));
						if (drawable.equals("Arctic_DarkWater2")) workspace.addElement(new Arctic_DarkWater2(xpos,ypos,this.current,arcticDarkWater2));
					}
					
					if (region.equals("rocky"))
					{	
						// The snake is the only rocky object given two frame sets, north and
						// south.
						if (drawable.equals("Rocky_Snake")) workspace.addElement(new Rocky_Snake(xpos,ypos,this.current,rockySnakeNorth,rockySnakeSouth));					
						if (drawable.equals("Rocky_Island1")) workspace.addElement(new Rocky_Island1(xpos,ypos,this.current,rockyIsland1));
						if (drawable.equals("Rocky_Island2")) workspace.addElement(new Rocky_Island2(xpos,ypos,this.current,rockyIsland2));
						if (drawable.equals("Rocky_Rock1")) workspace.addElement(new Rocky_Rock1(xpos,ypos,this.current,rockyRock1));
						if (drawable.equals("Rocky_Rock2")) workspace.addElement(new Rocky_Rock2(xpos,ypos,this.current,rockyRock2));
						if (drawable.equals("Rocky_Rock3")) workspace.addElement(new Rocky_Rock3(xpos,ypos,this.current,rockyRock3));
						if (drawable.equals("Rocky_Rock4")) workspace.addElement(new Rocky_Rock4(xpos,ypos,this.current,rockyRock4));
						if (drawable.equals("Rocky_Rock5")) workspace.addElement(new Rocky_Rock5(xpos,ypos,this.current,rockyRock5));
						if (drawable.equals("Rocky_Rock6")) workspace.addElement(new Rocky_Rock6(xpos,ypos,this.current,rockyRock6));
						if (drawable.equals("Rocky_Rapid1")) workspace.addElement(new Rocky_Rapid1(xpos,ypos,this.current,rockyRapid1));
						if (drawable.equals("Rocky_Rapid2")) workspace.addElement(new Rocky_Rapid2(xpos,ypos,this.current,rockyRapid2));
						if (drawable.equals("Rocky_DarkWater1")) workspace.addElement(new Rocky_DarkWater1(xpos,ypos,this.current,rockyDarkWater1));
						if (drawable.equals("Rocky_DarkWater2")) workspace.addElement(new Rocky_DarkWater2(xpos,ypos,this.current,rockyDarkWater2));
						if (drawable.equals("Rocky_DarkWater3")) workspace.addElement(new Rocky_DarkWater3(xpos,ypos,this.current,rockyDarkWater3));
					}
				}
			}
			catch (Exception e)
			{
				
				// Logs and continues; terrain still receives the objects built before the failing
				// line.
				Log.w(this.getClass().getName(), e);

			}
		}
		catch (Exception e)
		{
			
			// Header, resource or decode failures land here. Fields parsed before the failure keep
			// their values and the rest keep their defaults.
			Log.w(this.getClass().getName(), e);

		}
		
		// toArray with the zero-length array allocates a new Terrain array of exactly workspace's
		// size, so terrain has length 0 when nothing was parsed.
		terrain = workspace.toArray(terrain);
	}

	/**
	 * Returns the field itself, so changes to its elements are seen by this map's own lookups.
	 */
	public Terrain[] getTerrain() {
		return terrain;
	}

	/**
	 * Replaces the whole array. Index-based lookups in getGameIndex and getClosestGateDirection
	 * then refer to the new contents.
	 */
	public void setTerrain(Terrain[] terrain) {
		this.terrain = terrain;
	}

	public float getCurrent() {
		return current;
	}

	public void setCurrent(float current) {
		this.current = current;
	}

	public float getFrictionX() {
		return frictionX;
	}

	public void setFrictionX(float frictionX) {
		this.frictionX = frictionX;
	}

	public int getFinishLine() {
		return finishLine;
	}

	public void setFinishLine(int finishLine) {
		this.finishLine = finishLine;
	}

	public int getLeftEdge() {
		return leftEdge;
	}

	public void setLeftEdge(int leftEdge) {
		this.leftEdge = leftEdge;
	}

	public int getRightEdge() {
		return rightEdge;
	}

	public void setRightEdge(int rightEdge) {
		this.rightEdge = rightEdge;
	}

	public int getTopEdge() {
		return topEdge;
	}

	public void setTopEdge(int topEdge) {
		this.topEdge = topEdge;
	}

	public int getBottomEdge() {
		return bottomEdge;
	}
	
	/**
	 * Probes index length/2, then keeps halving, and returns the first probed index whose object
	 * is not MovingTerrain and whose Y is below y. With 10 objects it tests 5, 2 and 1; when
	 * halving reaches 0 the loop stops without testing index 0 and returns 0. An empty terrain
	 * array makes the first probe throw ArrayIndexOutOfBoundsException.
	 */
	public int getGameIndex(float y)
	{
		int i = (terrain.length)/2;
		
		while (!(terrain[i].getY() < y && !(terrain[i] instanceof MovingTerrain)))
		{
			i=i/2;
			
			if (i==0) break;
		}
		
		return i;
	}

	public void setBottomEdge(int bottomEdge) {
		this.bottomEdge = bottomEdge;
	}
	
	/**
	 * Restores timeRemaining from time and clears the hit flag on every Gate, leaving other
	 * terrain untouched. lastGateTime and cachedArrow are not reset, so the arrow returned may
	 * stay as it was for up to a second afterwards.
	 */
	public void reset()
	{
		timeRemaining = time;
		
		// Reset gates
		Gate gate;
		
		for (int i=0; i<terrain.length; i++)
		{
			if (terrain[i] instanceof Gate)
			{
				gate = (Gate) terrain[i];
				gate.setHit(false);
			}
		}
	}
	
	/**
	 * Returns the arrow toward the first unhit gate, at or after index min, whose Y is greater
	 * than y. It recomputes at most once per 1000 ms and otherwise returns cachedArrow. A null
	 * result means no such gate exists, and that null is served from the cache until the next
	 * search.
	 */
	public Bitmap getClosestGateDirection(int min, float x, float y)
	{
		// Throttle: calls within a second of the last search return the cached arrow, and the
		// timestamp is refreshed only when a search actually runs.
		if (System.currentTimeMillis() < lastGateTime+1000)
		{
			return cachedArrow;
		}
		else
		{
			lastGateTime = System.currentTimeMillis();
		}
		
		Gate nextGate = null;
		
		// First gate from min that is not hit and lies ahead
		for (int i=min; i<terrain.length; i++)
		{
			// Only Gate instances count. The scan stops at the first gate not yet hit whose Y
			// exceeds y, so an unhit gate with smaller Y is passed over. A min at or beyond
			// terrain.length skips the loop and yields null.
			if (terrain[i] instanceof Gate)
			{
				Gate candidate = (Gate) terrain[i];
				
				if (!candidate.isHit() && y<candidate.getY())
				{
					nextGate = candidate;
					break;
				}
			}
		}
		
		if (nextGate != null)
		{
			String direction = "";
			
			// Worked example for a gate at x 100 with width 50. A player at x 120 lies inside
			// [100,150] and gets arrowN; x 200 lies to the right, giving W and arrowNW; x 40 lies
			// to the left, giving E and arrowNE. Both edges count as inside.
			if (x >= nextGate.getX() && x <= nextGate.getX()+nextGate.getWidth())
			{
				direction = "";
			}
			else
			if (x > nextGate.getX())
			{
				direction = "W";
			}
			else
			{
				direction = "E";
			}
			
			if (direction.equals("")) cachedArrow = arrowN;
			if (direction.equals("E")) cachedArrow = arrowNE;
			if (direction.equals("W")) cachedArrow = arrowNW;
		}
		else
		{
			// No qualifying gate: caching null makes calls during the next second return null as
			// well.
			cachedArrow = null;
		}
		
		return cachedArrow;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getTimeRemaining() {
		return timeRemaining;
	}

	public void setTimeRemaining(long timeRemaining) {
		this.timeRemaining = timeRemaining;
	}

	/**
	 * Raw map text as read in the constructor; null after setToNull or after a failed resource
	 * read.
	 */
	public StringBuffer getData() {
		return data;
	}

	public void setData(StringBuffer data) {
		this.data = data;
	}
	
	/**
	 * Returns the input unchanged when current is zero or positive, and its 180-degree rotation
	 * through Util.rotate when current is negative. It reads current at call time, so it gives the
	 * intended result only after current has been parsed.
	 */
	public Bitmap rotateToCurrent(Bitmap in)
	{
		Bitmap out = in;
		
		if (this.current >= 0)
		{
			
		}
		else
		{
			out = Util.rotate(out, 180);
		}
		
		return out;
	}
	
	/**
	 * Steps animationSequence once per 200 ms tick and bounces it between 0 and land.length-1.
	 * With three frames, successive ticks show 0,1,2,2,1,0,0,1: overshooting to 3 clamps back to 2
	 * and flips the step to -1, and going below 0 clamps to 0 and flips it back, so each end frame
	 * lasts two ticks. It reads land.length, so it must not run after setToNull.
	 */
	public void doAnimation()
	{
		if (lastAnimationTime + 200 < System.currentTimeMillis())
		{
			animationSequence += animationIncrement;
			// The timestamp moves only when a step is taken, so frames advance on 200 ms ticks
			// however often this is called.
			lastAnimationTime = System.currentTimeMillis();
		}
		
		if (animationSequence >= land.length)
		{
			animationIncrement = -1;
			animationSequence = land.length-1;
		}
		
		if (animationSequence < 0)
		{
			animationIncrement = 1;
			animationSequence = 0;
		}
	}

	/**
	 * Rotates all three land frames 180 degrees in place whenever the last side served was RIGHT,
	 * then returns the current animation frame. Alternating getLandLeft and getLandRight rotates
	 * all three bitmaps on every call, while repeated calls for one side rotate nothing.
	 */
	public Bitmap getLandLeft() 
	{
		if (landCurrentPosition != LEFT)
		{
			land[0] = Util.rotate(land[0], 180);
			land[1] = Util.rotate(land[1], 180);
			land[2] = Util.rotate(land[2], 180);
			
			landCurrentPosition = LEFT;
		}
		
		return land[animationSequence];
	}
	
	/**
	 * Mirror of getLandLeft for the RIGHT side. The first call after construction rotates the
	 * frames, since the initial orientation counts as LEFT.
	 */
	public Bitmap getLandRight() 
	{
		if (landCurrentPosition != RIGHT)
		{
			land[0] = Util.rotate(land[0], 180);
			land[1] = Util.rotate(land[1], 180);
			land[2] = Util.rotate(land[2], 180);
			
			landCurrentPosition = RIGHT;
		}
		
		return land[animationSequence];
	}
	
	/**
	 * Drops arrowN, arrowNE, arrowNW, the raw text, the cached arrow and the land frames.
	 * Afterwards doAnimation and the getLand methods throw NullPointerException and
	 * getClosestGateDirection returns null, so this belongs after the map's last use.
	 */
	public void setToNull()
	{
		// Free up memory
		arrowN = null;
		arrowNE = null;
		arrowNW = null;
		
		data = null;
		
		cachedArrow = null;
		
		land = null;
	}

	public String getMapName() {
		return mapName;
	}

	public void setMapName(String mapName) {
		this.mapName = mapName;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}
	
	
}
