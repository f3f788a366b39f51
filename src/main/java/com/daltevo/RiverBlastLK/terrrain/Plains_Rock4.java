/*
 * Terrain piece with one collision box picked by the sign of the current and kept in static
 * fields, so all instances share the latest box.
 */
package com.daltevo.RiverBlastLK.terrrain;

import android.graphics.Bitmap;
import android.graphics.Rect;

public class Plains_Rock4 extends Terrain {

	static Rect[] solidRects;
	static float current;
	
	public Plains_Rock4(float x, float y, float current, Bitmap[] bitmaps) {
		super(x, y, current, bitmaps);
		
		// The box is rebuilt only on first use or a changed current; 0 counts as non-negative.
		if(solidRects == null || Plains_Rock4.current != current){
			Plains_Rock4.current = current;
			solidRects = new Rect[1];
			if(current >= 0){
				solidRects[0] = new Rect(14,64,42,94);
			}else{
				solidRects[0] = new Rect(13,3,43,33);
			}
		}
	}
	
	@Override
	public Rect[] getSolidRects() {
		return solidRects;
	}

}
