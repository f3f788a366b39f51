/*
 * Base for drifting terrain; getX and getY report the raw x and y fields, and the public stopped
 * flag starts false.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

public class FloatingTerrain extends Terrain{
		
	public boolean stopped = false;
	
	public FloatingTerrain(float x, float y, float current, Bitmap[] bitmaps) {
		super(x,y,current,bitmaps);
	}
	
	@Override
	public float getX()
	{
		return x;
	}
	
	@Override
	public float getY()
	{
		return y;
	}
}
