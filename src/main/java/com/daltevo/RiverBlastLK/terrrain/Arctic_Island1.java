/*
 * Island terrain whose three collision boxes sit in a static array shared by every Arctic_Island1
 * instance; the constructor builds it from the sign of the current, and getSolidRects hands it
 * out.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Arctic_Island1 extends Terrain{

	public static Rect[] solidRects;
	static float current;
	
	public Arctic_Island1(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		// Rebuilt on first use and on any change of current, even from 1 to 2; because the array
		// is static, a later -1 switches every existing island to the second set.
		if (solidRects == null || Arctic_Island1.current != current)
		{
			Arctic_Island1.current = current;
			solidRects = new Rect[3];
			if (current >= 0)
			{
				solidRects[0] = new Rect(85,38,160,500);
				solidRects[1] = new Rect(161,86,205,349);
				solidRects[2] = new Rect(34,142,87,453);
			}
			else
			{
				solidRects[0] = new Rect(62, 39, 169, 509);
				solidRects[1] = new Rect(25,217,63,443);
				solidRects[2] = new Rect(169,178,201,367);
			}
		}
	}


	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
	
	
}
