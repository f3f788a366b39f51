/*
 * Keeps the screen size in portrait order and converts between real pixels and a 320 by 480 base
 * layout, with shared unscaled bitmap decoding options and an antialiased paint.
 */
package com.daltevo.RiverBlastLK;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Stores screen width and height.
 */
public class Screen {
	
	static final int baseWidth = 320;
	static final int baseHeight = 480;
	
	static int width;
	static int height;
	
	private static BitmapFactory.Options bmpFactoryOptions;
	
	public static void setDimensions(int w, int h){
		// The shorter side is always the width, e.g. 800 by 480 is stored as width 480, height
		// 800.
		if (w > h){
			width = h;
			height = w;			
		}
		else {
			width = w;
			height = h;			
		}
		System.out.println("Screen="+width+" "+height);
	}
	
	public static BitmapFactory.Options getBitmapFactoryOptions(){
		if (bmpFactoryOptions == null){
	        bmpFactoryOptions = new BitmapFactory.Options();
			bmpFactoryOptions.inScaled = false;
		}
		return bmpFactoryOptions;
	}

	public static float ratioX(){
		return (float) width / baseWidth;
	}
	
	public static float ratioY(){
		return (float) height / baseHeight;
	}
	
	public static void translateRect(Rect r){
		// Dividing by the ratios maps screen pixels back to base units, e.g. with width 480 the X
		// ratio is 1.5 and a right edge of 480 becomes 320.
		r.bottom =  (int) ((float)r.bottom / ratioY());
		r.top =  (int) ((float)r.top / ratioY());
		r.left = (int) ((float)r.left / ratioX());
		r.right = (int) ((float)r.right / ratioX());
	}
	
	public static Paint getPaint(){
		Paint p = new Paint();

		p.setAntiAlias(true);
		p.setFilterBitmap(true);
		
		return p;
	}
	
}
