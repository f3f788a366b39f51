/*
 * Moving terrain with two frame sets; it draws north frames while speedY is positive and south
 * frames otherwise.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;

public class Rocky_Snake extends MovingTerrain {
	Bitmap[]north;
	Bitmap[]south;
	
	public Rocky_Snake(float x, float y, float current, Bitmap[] bitmaps, Bitmap[] south) {
		super(x, y, current, bitmaps);
		this.bitmaps = bitmaps;
		this.x = x;
		this.y = y;
		north = bitmaps;
		this.south = south;
		// Starts at speedY 1, so north frames show until speedY is changed.
		speedY = 1;
	}
	
	public Bitmap getBitmap(){
		if(lastAnimationTime + 200 < System.currentTimeMillis()){
			animationSequence = animationSequence + animationIncrement;
			lastAnimationTime = System.currentTimeMillis();
		}		
		// Bounds come from bitmaps, so south needs at least as many frames as north.
		if(animationSequence >= bitmaps.length){
			animationIncrement = -1;
			animationSequence = bitmaps.length - 1;
		}
		if(animationSequence < 0){
			animationIncrement = 1;
			animationSequence = 0;
		}
		
		if(speedY > 0){
			return north[animationSequence];
		}else{
			return south[animationSequence];
		}
	}

}
