/*
 * Rapid terrain with two collision boxes kept in a static array shared by all Arctic_Rapid
 * instances; the constructor fills it, and getSolidRects returns it.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Arctic_Rapid extends RapidTerrain{

	public static Rect[] solidRects;
	static float current;
	
	public Arctic_Rapid(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		if (solidRects == null || Arctic_Rapid.current != current)
		{
			Arctic_Rapid.current = current;
			solidRects = new Rect[2];
			// Zero counts as positive: a current of 0 or more uses the boxes at y 87 to 146, and a
			// negative current uses the ones at y 9 to 58.
			if (current >= 0)
			{
				solidRects[0] = new Rect(26,87,57,140);
				solidRects[1] = new Rect(154,90,191,146);
			}
			else
			{
				solidRects[0] = new Rect(24,9,64,54);
				solidRects[1] = new Rect(162,13,188,58);
			}
		}
	}


	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
	
	
}
