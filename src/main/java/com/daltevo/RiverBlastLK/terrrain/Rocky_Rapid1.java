/*
 * Rapid terrain with two collision boxes whose layout depends on whether the current is negative,
 * shared statically by all instances.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Rocky_Rapid1 extends RapidTerrain {
	
	static Rect[] solidRects;
	static float current;
	
	public Rocky_Rapid1(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
			
		// Rebuilt only on first use or a changed current; current 0 picks the first layout.
		if(solidRects == null || Rocky_Rapid1.current != current){
			Rocky_Rapid1.current = current;
			solidRects = new Rect[2];
			if(current >= 0){
				solidRects[0] = new Rect(10,97,39,148);
				solidRects[1] = new Rect(101,72,146,149);
			}else{
				solidRects[0] = new Rect(8,1,62,78);
				solidRects[1] = new Rect(119,2,150,56);
			}
		}
	}

	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
}
