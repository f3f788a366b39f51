/*
 * Terrain piece whose one collision box depends on whether the current is negative, cached
 * statically and shared by all instances.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Plains_Rock5 extends Terrain {

	static Rect[] solidRects;
	static float current;
	
	public Plains_Rock5(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		// An unchanged current reuses the cached array; for example, current -2 after 3 rebuilds
		// with the second box.
		if(solidRects == null || Plains_Rock5.current != current){
			Plains_Rock5.current = current;
			solidRects = new Rect[1];
			if(current >= 0){
				solidRects[0] = new Rect(8,91,62,128);
			}else{
				solidRects[0] = new Rect(11,5,65,44);
			}
		}
	}
	
	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}

}
