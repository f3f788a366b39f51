/*
 * Small non-bobbing plains rock with one collision box, shared through a static array and picked
 * by whether the current is negative.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Plains_Rock3 extends Terrain{

	static Rect[] solidRects;
	static float current;
	
	public Plains_Rock3(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		// Zero counts with the positive currents, and any change in current replaces the shared
		// box.
		if (solidRects == null || Plains_Rock3.current != current)
		{
			Plains_Rock3.current = current;
			solidRects = new Rect[1];
			if (current >= 0)
				solidRects[0] = new Rect(5,53,26,70);
			else
				solidRects[0] = new Rect(4,2,27,21);
		}
	}


	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
	
	
}
