/*
 * Plains dark-water variant that forwards everything to DarkWaterTerrrain.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

public class Plains_DarkWater1 extends DarkWaterTerrrain{

	public Plains_DarkWater1(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
	}

}
