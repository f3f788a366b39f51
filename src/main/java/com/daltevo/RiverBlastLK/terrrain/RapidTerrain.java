/*
 * Terrain subtype adding no behavior; its constructor passes every argument straight to Terrain.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

public class RapidTerrain extends Terrain{

	public RapidTerrain(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
	}
	
}
