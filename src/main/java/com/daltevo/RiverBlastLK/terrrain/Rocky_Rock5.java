/*
 * Terrain piece holding one collision box per current sign, stored statically and shared by all
 * instances.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Rocky_Rock5 extends Terrain {
	
	static Rect[] solidRects;
	static float current;
	
	public Rocky_Rock5(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
			
		// Reuses the cached array when the current repeats; zero counts as non-negative.
		if(solidRects == null || current != Rocky_Rock5.current){
			Rocky_Rock5.current = current;
			solidRects = new Rect[1];
			if(current >= 0){
				solidRects[0] = new Rect(3,52,36,122);
			}else{
				solidRects[0] = new Rect(7,1,39,70);
			}
		}
	}

	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
}
