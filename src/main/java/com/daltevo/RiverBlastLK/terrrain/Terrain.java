/*
 * Base map piece that keeps its position and spawn position, animates its frames back and forth on
 * a 200 ms timer inside getBitmap, and reports collision boxes.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Terrain {
	Bitmap[] bitmaps;
	public float x = 0;	
	public float y = 0;
	public float originalX;
	public float originalY;
	public boolean onScreen;
	
	int animationSequence = 0;
	/**
	 * The step flips between 1 and -1 at either end of the frame array.
	 */
	int animationIncrement = 1;
	long lastAnimationTime = System.currentTimeMillis();
	
	/**
	 * Subclasses declare their own static solidRects that hide this one, so they override
	 * getSolidRects too.
	 */
	static Rect[] solidRects;
		
	public Terrain(float x, float y, float current, Bitmap[] bitmaps){
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		originalX = x;
		originalY = y;
		if(solidRects == null){
			solidRects = new Rect[0];
		}
	}
	
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public Bitmap getBitmap(){
		// At most one step per call after 200 ms; with three frames the index runs
		// 0,1,2,2,1,0,0,1.
		if(lastAnimationTime + 200 < System.currentTimeMillis()){
			animationSequence = animationSequence + animationIncrement;
			lastAnimationTime = System.currentTimeMillis();
		}		
		if(animationSequence >= bitmaps.length){
			animationIncrement = -1;
			animationSequence = bitmaps.length - 1;
		}
		if(animationSequence < 0){
			animationIncrement = 1;
			animationSequence = 0;
		}
		return bitmaps[animationSequence];		
	}
	public void setBitmap(Bitmap bitmap) {
		// Replaces only frame 0, in the array passed to the constructor.
		bitmaps[0] = bitmap;
	}
	
	public int getWidth(){
		// Size is read from frame 0 alone.
		return bitmaps[0].getWidth();
	}
	
	public int getHeight(){
		return bitmaps[0].getHeight();
	}
	
	public Rect[] getSolidRects(){
		return Terrain.solidRects;
	}
	
}
