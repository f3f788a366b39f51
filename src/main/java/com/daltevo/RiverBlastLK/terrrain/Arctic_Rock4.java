/*
 * Bobbing rock with one collision box, kept in a static array that every Arctic_Rock4 shares and
 * that follows the sign of the current.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Arctic_Rock4 extends BobbingTerrain{

	public static Rect[] solidRects;
	static float current;
	
	public Arctic_Rock4(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		// Rebuilt when absent or when the current differs from the one cached last time.
		if (solidRects == null || Arctic_Rock4.current != current)
		{
			Arctic_Rock4.current = current;
			solidRects = new Rect[1];
			if (current >= 0)
				solidRects[0] = new Rect(16,21,57,86);
			else
				solidRects[0] = new Rect(14,18,59,85);
		}
	}


	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
	
	
}
