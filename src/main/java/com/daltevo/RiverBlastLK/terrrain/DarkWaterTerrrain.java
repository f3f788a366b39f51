/*
 * Common parent of the dark-water variants; it only passes its arguments on to Terrain.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

public class DarkWaterTerrrain extends Terrain{

	public DarkWaterTerrrain(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);

	}

}
