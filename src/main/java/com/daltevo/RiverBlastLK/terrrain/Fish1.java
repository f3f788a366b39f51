/*
 * Fish that ping-pongs through its frames every 200 ms and draws from north while speedY is
 * positive, otherwise from south; speedY starts at -1, so the south frames show first.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

public class Fish1 extends MovingTerrain{

	Bitmap[] north;
	Bitmap[] south;
	
	public Fish1(float x, float y, float current, Bitmap[] north, Bitmap[] south) {
		super(x, y, current, north);
		
		this.bitmaps = north;
		this.x = x;
		this.y = y;
		this.north = north;
		this.south = south;
		speedY = -1;
	}

	
	@Override
	public Bitmap getBitmap()
	{
		if (lastAnimationTime+200<System.currentTimeMillis())
		{
			animationSequence=animationSequence+animationIncrement;
			lastAnimationTime=System.currentTimeMillis();
		}
		
		// The bounds checks use bitmaps, which is the north array, so south needs at least as many
		// frames; with 3 frames the sequence runs 0,1,2,2,1,0,0,1 because each end is clamped and
		// shown twice.
		if (animationSequence>=bitmaps.length)
		{
			animationIncrement=-1;
			animationSequence=bitmaps.length-1;
		}
		
		if (animationSequence<0)
		{
			animationIncrement=1;
			animationSequence=0;
		}
		if (speedY > 0)
			return north[animationSequence];
		else
			return south[animationSequence];
	}
}
