/*
 * Plains rapid with two collision boxes held in a static array that every Plains_Rapid shares; the
 * constructor fills it, and getSolidRects returns it.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Plains_Rapid extends RapidTerrain{

	static Rect[] solidRects;
	static float current;

	public Plains_Rapid(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);

		if (solidRects == null || Plains_Rapid.current != current)
		{
			Plains_Rapid.current = current;
			solidRects = new Rect[2];

			// A current of 0 or more uses the boxes at y 112 to 145, and a negative current uses
			// the ones at y 3 to 40.
			if (current >= 0)
			{
				solidRects[0] = new Rect(7,117,27,145);
				solidRects[1] = new Rect(139,112,176,143);
			}
			else
			{
				solidRects[0] = new Rect(4,3,44,40);
				solidRects[1] = new Rect(158,4,175,32);
			}
		}
	}

	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
}
