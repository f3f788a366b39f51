/*
 * Finish-line terrain that just passes its position, current and frames to Terrain.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

public class FinishLine extends Terrain{

	public FinishLine(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
	}

}
