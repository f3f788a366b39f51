package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

/**
 * Terrain that swims on its own speed. GameThread moves it each frame and turns it around at
 * the banks and at other terrain.
 */
public class MovingTerrain extends Terrain{

	public float speedX = 0;
	public float speedY = 0;
	public long lastTurnAround = 0;
	
	public MovingTerrain(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
	}

}
