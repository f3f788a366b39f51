/*
 * Bobbing rock with one collision box, shared through a static array across all Arctic_Rock3
 * instances and selected by the current's sign.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Arctic_Rock3 extends BobbingTerrain{

	public static Rect[] solidRects;
	static float current;
	
	public Arctic_Rock3(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		// A current of 0 takes the first branch, the same as any positive current.
		if (solidRects == null || Arctic_Rock3.current != current)
		{
			Arctic_Rock3.current = current;
			solidRects = new Rect[1];
			if (current >= 0)
				solidRects[0] = new Rect(14,23,65,116);
			else
				solidRects[0] = new Rect(13,21,63,116);
		}
	}


	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
	
	
}
