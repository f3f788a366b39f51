/*
 * Plains island with three stacked collision boxes held in a package-visible static array shared
 * by all instances and chosen by the sign of the current.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Plains_Island extends Terrain{

	static Rect[] solidRects;
	static float current;
	
	public Plains_Island(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		// Rebuilt on first construction or whenever the current differs from the cached value; the
		// new array then serves every Plains_Island, including ones already created.
		if (solidRects == null || Plains_Island.current != current)
		{
			Plains_Island.current = current;
			solidRects = new Rect[3];
			
			if (current >= 0)
			{
				solidRects[0] = new Rect(34,36,170,127);
				solidRects[1] = new Rect(62,127,166,210);
				solidRects[2] = new Rect(80,210,140,300);
			}
			else
			{
				solidRects[0] = new Rect(67,39,104,90);
				solidRects[1] = new Rect(40,90,125,205);
				solidRects[2] = new Rect(27,205,168,310);
			}
		}
	}

	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
}
