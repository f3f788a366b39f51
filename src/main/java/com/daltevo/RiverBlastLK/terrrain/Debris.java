/*
 * Drifting debris that forwards its arguments to FloatingTerrain and adds nothing.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

public class Debris extends FloatingTerrain{

	public Debris(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
	}

}
