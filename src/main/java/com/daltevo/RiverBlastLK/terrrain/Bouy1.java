/*
 * Bobbing buoy with one collision box in a static array shared by all Bouy1 instances: a current
 * of 0 or more picks the box at y 52 to 69, and a negative current picks the one at y 3 to 18.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Bouy1 extends BobbingTerrain{

	public static Rect[] solidRects;
	static float current;
	
	public Bouy1(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		// Rebuilt when no array exists yet or the current differs from the cached one.
		if (solidRects == null || Bouy1.current != current)
		{
			Bouy1.current = current;
			solidRects = new Rect[1];
			if (current >= 0)
				solidRects[0] = new Rect(2,52,18,69);
			else
				solidRects[0] = new Rect(3,3,18,18);
		}
	}


	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
	
	
}
