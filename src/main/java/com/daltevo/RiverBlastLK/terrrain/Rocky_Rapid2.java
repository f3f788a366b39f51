/*
 * Rapid terrain with three collision boxes chosen by the sign of the current and cached in static
 * fields.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Rocky_Rapid2 extends RapidTerrain {
	
	static Rect[] solidRects;
	static float current;
	
	public Rocky_Rapid2(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
			
		// A repeated current keeps the cached array; a changed one, such as 1 then -1, replaces
		// all three boxes.
		if(solidRects == null || Rocky_Rapid2.current != current){
			Rocky_Rapid2.current = current;
			solidRects = new Rect[3];
			if(current >= 0){
				solidRects[0] = new Rect(3,118,41,169);
				solidRects[1] = new Rect(82,68,136,169);
				solidRects[2] = new Rect(224,120,254,175);
			}else{
				solidRects[0] = new Rect(3,1,33,57);
				solidRects[1] = new Rect(122,6,170,105);
				solidRects[2] = new Rect(222,4,253,52);
			}
		}
	}

	/**
	 * Overriding returns this class's static boxes instead of the empty array held by Terrain.
	 */
	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
}
