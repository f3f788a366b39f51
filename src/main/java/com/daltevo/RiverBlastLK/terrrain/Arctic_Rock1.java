/*
 * Bobbing rock with one collision box, held in a static array shared by all instances and picked
 * by whether the current is negative.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Arctic_Rock1 extends BobbingTerrain{

	public static Rect[] solidRects;
	static float current;
	
	public Arctic_Rock1(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		// Rebuilt only when no array exists yet or the current has changed since the last build.
		if (solidRects == null || Arctic_Rock1.current != current)
		{
			Arctic_Rock1.current = current;
			solidRects = new Rect[1];
			if (current >= 0)
				solidRects[0] = new Rect(12,16,54,91);
			else
				solidRects[0] = new Rect(7,18,56,93);
		}
	}


	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
	
	
}
