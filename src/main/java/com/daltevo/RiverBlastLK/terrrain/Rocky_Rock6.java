/*
 * Terrain piece whose single collision box follows the sign of the current and sits in shared
 * static fields.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Rocky_Rock6 extends Terrain {
	
	static Rect[] solidRects;
	static float current;
	
	public Rocky_Rock6(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
			
		// Rebuilt on first use or a changed current, so the latest construction sets every
		// instance's box.
		if(solidRects == null || current != Rocky_Rock6.current){
			Rocky_Rock6.current = current;
			solidRects = new Rect[1];
			if(current >= 0){
				solidRects[0] = new Rect(1,51,38,126);
			}else{
				solidRects[0] = new Rect(1,1,37,74);
			}
		}
	}

	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
}
