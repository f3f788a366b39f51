/*
 * Floating terrain piece that forwards its arguments to FloatingTerrain and adds no behaviour.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

public class Arctic_Flake extends FloatingTerrain{

	public Arctic_Flake(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
	}
	
}
