/*
 * Terrain piece with two collision boxes chosen by the sign of the current and cached in static
 * fields.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Rocky_Island2 extends Terrain {
	
	static Rect[] solidRects;
	static float current;
	
	public Rocky_Island2(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
			
		// Skipping the rebuild when the current repeats avoids making new Rect objects for each
		// instance.
		if(solidRects == null || Rocky_Island2.current != current){
			Rocky_Island2.current = current;
			solidRects = new Rect[2];
			if(current >= 0){
				solidRects[0] = new Rect(45,40,160,249);
				solidRects[1] = new Rect(92,251,220,540);
			}else{
				solidRects[0] = new Rect(41,47,153,341);
				solidRects[1] = new Rect(97,343,219,550);
			}
		}
	}

	/**
	 * Overriding is required, because Terrain.getSolidRects reads Terrain's own static field,
	 * which this one hides.
	 */
	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
}
