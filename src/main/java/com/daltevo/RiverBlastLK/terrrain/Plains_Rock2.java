/*
 * Non-bobbing plains rock whose single collision box sits in a static array common to all
 * Plains_Rock2 objects and follows the current's sign.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Plains_Rock2 extends Terrain{

	static Rect[] solidRects;
	static float current;
	
	public Plains_Rock2(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		// Rebuilt only when no array exists yet or the current differs from the last one used.
		if (solidRects == null || Plains_Rock2.current != current)
		{
			Plains_Rock2.current = current;
			solidRects = new Rect[1];
			if (current >= 0)
				solidRects[0] = new Rect(11,62,41,98);
			else
				solidRects[0] = new Rect(9,4,37,39);
		}
	}


	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
	
	
}
