/*
 * Larger island terrain with three collision boxes in a static array shared by all Arctic_Island2
 * instances, selected by whether the current is negative.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Arctic_Island2 extends Terrain{

	public static Rect[] solidRects;
	static float current;
	
	public Arctic_Island2(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		// The cache is keyed only on the last current seen, so instances built with different
		// currents all read whichever set was built most recently.
		if (solidRects == null || Arctic_Island2.current != current)
		{
			Arctic_Island2.current = current;
			solidRects = new Rect[3];
			if (current >= 0)
			{
				solidRects[0] = new Rect(108,31,213,637);
				solidRects[1] = new Rect(212,367,249,527);
				solidRects[2] = new Rect(43,100,105,399);
			}
			else
			{
				solidRects[0] = new Rect(62,41,185,655);
				solidRects[1] = new Rect(25,165,62,300);
				solidRects[2] = new Rect(170,269,236,589);
			}
		}
	}


	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
	
	
}
