/*
 * DarkWaterTerrrain subtype with no added fields or methods, only a forwarding constructor.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

public class Rocky_DarkWater2 extends DarkWaterTerrrain {

	public Rocky_DarkWater2(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
	}

}
