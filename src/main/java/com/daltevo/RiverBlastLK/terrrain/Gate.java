package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

/**
 * The passage between two buoys. It has no solid rects; passing through it the first time adds
 * time, and the hit flag keeps it from counting twice.
 */
public class Gate extends Terrain{

	boolean hit = false;
	
	public Gate(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
	}

	public boolean isHit() {
		return hit;
	}

	public void hit() {
		hit = true;
	}

	public void setHit(boolean hit) {
		this.hit = hit;
	}
}
