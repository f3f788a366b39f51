/*
 * Small bobbing rock whose one collision box sits in a static array common to all Arctic_Rock6
 * objects and follows the current's sign.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Arctic_Rock6 extends BobbingTerrain{

	public static Rect[] solidRects;
	static float current;
	
	public Arctic_Rock6(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		// Rebuilt on first construction and whenever the current value changes.
		if (solidRects == null || Arctic_Rock6.current != current)
		{
			Arctic_Rock6.current = current;
			solidRects = new Rect[1];
			if (current >= 0)
				solidRects[0] = new Rect(9,9,35,48);
			else
				solidRects[0] = new Rect(6,12,33,49);
		}
	}


	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
	
	
}
