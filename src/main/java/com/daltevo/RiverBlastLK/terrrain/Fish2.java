/*
 * Fish that ping-pongs through its frames every 200 ms and draws from east while speedX is
 * positive, otherwise from west; speedX starts at -1, so the west frames show first.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

public class Fish2 extends MovingTerrain{

	Bitmap[] east;
	Bitmap[] west;
	
	public Fish2(float x, float y, float current, Bitmap[] east, Bitmap[] west) {
		super(x, y, current, east);
		
		this.bitmaps = east;
		this.x = x;
		this.y = y;
		this.east = east;
		this.west = west;
		speedX = -1;
	}

	
	@Override
	public Bitmap getBitmap()
	{
		if (lastAnimationTime+200<System.currentTimeMillis())
		{
			animationSequence=animationSequence+animationIncrement;
			lastAnimationTime=System.currentTimeMillis();
		}
		
		// Bounds come from bitmaps, which is east, so west must have at least as many frames;
		// after the index passes the last frame it is clamped back and the direction reverses.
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
		if (speedX > 0)
			return east[animationSequence];
		else
			return west[animationSequence];
	}
}
