/*
 * Terrain piece with three collision boxes, one set for a zero or positive current and another for
 * a negative one.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Rocky_Island1 extends Terrain {
	
	static Rect[] solidRects;
	static float current;
	
	public Rocky_Island1(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
			
		// The cache is shared across instances, so the latest constructed current decides what
		// every instance returns.
		if(solidRects == null || current != Rocky_Island1.current){
			Rocky_Island1.current = current;
			// A new array is made on each rebuild, so callers holding the old array keep the old
			// boxes.
			solidRects = new Rect[3];
			if(current >= 0){
				solidRects[0] = new Rect(81,50,162,525);
				solidRects[1] = new Rect(164,259,214,464);
				solidRects[2] = new Rect(36,262,82,465);
			}else{
				solidRects[0] = new Rect(84,33,172,507);
				solidRects[1] = new Rect(39,94,85,285);
				solidRects[2] = new Rect(175,90,212,289);
			}
		}
	}

	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
}
