/*
 * Floating log with one collision box, kept in a static array shared by all Plains_Log1 instances
 * and handed out by getSolidRects.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Plains_Log1 extends FloatingTerrain{

	static Rect[] solidRects;
	static float current;
	
	public Plains_Log1(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		if (solidRects == null || Plains_Log1.current != current)
		{
			Plains_Log1.current = current;
			solidRects = new Rect[1];
			// Both signs of current produce the same box, so a rebuild here changes only the array
			// object, not its contents.
			if (current >= 0)
				solidRects[0] = new Rect(14,17,37,72);
				
			else
				solidRects[0] = new Rect(14,17,37,72);
		}
	}


	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
	
	
}
