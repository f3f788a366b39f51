/*
 * Terrain piece with one collision box chosen by whether the current is negative, kept in static
 * fields.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Rocky_Rock2 extends Terrain {
	
	static Rect[] solidRects;
	static float current;
	
	public Rocky_Rock2(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
			
		// Rebuilt only on first use or a changed current; zero uses the non-negative box.
		if(solidRects == null || current != Rocky_Rock2.current){
			Rocky_Rock2.current = current;
			solidRects = new Rect[1];
			if(current >= 0){
				solidRects[0] = new Rect(5,46,62,142);
			}else{
				solidRects[0] = new Rect(3,2,63,96);
			}
		}
	}

	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
}
