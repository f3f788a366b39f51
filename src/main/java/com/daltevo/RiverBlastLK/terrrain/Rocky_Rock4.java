/*
 * Terrain piece with one collision box, chosen by whether the current is negative, cached in
 * static fields.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Rocky_Rock4 extends Terrain {
	
	static Rect[] solidRects;
	static float current;
	
	public Rocky_Rock4(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
			
		// The box is rebuilt only on first use or when the current differs from the cached one.
		if(solidRects == null || current != Rocky_Rock4.current){
			Rocky_Rock4.current = current;
			solidRects = new Rect[1];
			if(current >= 0){
				solidRects[0] = new Rect(4,65,81,250);
			}else{
				solidRects[0] = new Rect(11,4,81,186);
			}
		}
	}

	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
}
