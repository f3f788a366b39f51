/*
 * Terrain that jiggles in place: doBob nudges x and y by one unit at random and pulls them back
 * when they stray more than 10 from originalX and originalY, and getX and getY return the moved
 * fields.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

public class BobbingTerrain extends Terrain{

	
	public BobbingTerrain(float x, float y, float current, Bitmap[] bitmaps) {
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
	
	
	/**
	 * Time of the last nudge; when doBob is not forced, it waits until more than 100 ms have
	 * passed since this time.
	 */
	long lastPositionChangeTime = System.currentTimeMillis();
	public void doBob(boolean doBob)
	{
		// moves immediately when forced, otherwise at most every 100 ms
		if (doBob || this.lastPositionChangeTime+100<System.currentTimeMillis())
		{
			lastPositionChangeTime = System.currentTimeMillis();
			
			if (Math.random()>.5)
				x=x+1;
			else
				x=x-1;
			if (Math.random()>.5)
				y=y+1;
			else
				y=y-1;
			
			// For example, with originalX 100, an x of 110 stepping to 111 is 11 away, so it goes
			// back to 110; a position that starts within 10 stays within 10.
			if (Math.abs(originalX-x)>10)
			{
				if (x>originalX)
					x=x-1;
				else
					x=x+1;
			}
			if (Math.abs(originalY-y)>10)
			{
				if (y>originalY)
					y=y-1;
				else
					y=y+1;
			}
		}
	}
}
