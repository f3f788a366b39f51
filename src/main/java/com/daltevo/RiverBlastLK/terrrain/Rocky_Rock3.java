/*
 * Terrain piece whose single collision box depends on the sign of the current and is shared
 * statically.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Rocky_Rock3 extends Terrain {
	
	static Rect[] solidRects;
	static float current;
	
	public Rocky_Rock3(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
			
		// A changed current, such as 2 then -2, swaps the box for every instance at once.
		if(solidRects == null || current != Rocky_Rock3.current){
			Rocky_Rock3.current = current;
			solidRects = new Rect[1];
			if(current >= 0){
				solidRects[0] = new Rect(1,53,31,108);
			}else{
				solidRects[0] = new Rect(1,3,32,62);
			}
		}
	}

	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}
}
