/*
 * Floating log with one collision box in a static array shared across all Plains_Log2 instances
 * and selected by the current's sign.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Plains_Log2 extends FloatingTerrain{

	static Rect[] solidRects;
	static float current;
	
	public Plains_Log2(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		// Rebuilt when no array exists yet or when the current has changed since the cache was
		// filled.
		if (solidRects == null || Plains_Log2.current != current)
		{
			Plains_Log2.current = current;
			solidRects = new Rect[1];
			if (current >= 0)
				solidRects[0] = new Rect(10,13,34,119);
				
			else
				solidRects[0] = new Rect(9,14,34,119);
		}
	}


	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
	
	
}
