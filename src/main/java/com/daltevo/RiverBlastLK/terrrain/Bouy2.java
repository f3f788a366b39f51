/*
 * Bobbing buoy with the same two candidate boxes as Bouy1, but its static array and cached current
 * belong to Bouy2 alone.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Bouy2 extends BobbingTerrain{

	public static Rect[] solidRects;
	static float current;
	
	public Bouy2(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		// Changing the current for a Bouy2 leaves the Bouy1 cache as it was.
		if (solidRects == null || Bouy2.current != current)
		{
			Bouy2.current = current;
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
