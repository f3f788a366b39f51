/*
 * Terrain piece with two collision boxes whose layout depends on the sign of the current, cached
 * statically.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Rocky_Rock1 extends Terrain {
	
	static Rect[] solidRects;
	static float current;
	
	public Rocky_Rock1(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
			
		// All instances share one cache, so the most recently constructed current decides every
		// instance's boxes.
		if(solidRects == null || current != Rocky_Rock1.current){
			Rocky_Rock1.current = current;
			solidRects = new Rect[2];
			if(current >= 0){
				solidRects[0] = new Rect(6,121,73,195);
				solidRects[1] = new Rect(30,46,70,121);
			}else{
				solidRects[0] = new Rect(4,1,71,75);
				solidRects[1] = new Rect(6,78,46,150);
			}
		}
	}

	/**
	 * Needed because this class's static field hides Terrain's, which getSolidRects there would
	 * read.
	 */
	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
}
