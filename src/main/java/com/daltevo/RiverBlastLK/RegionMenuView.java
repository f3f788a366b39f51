/*
 * Draws the region menu image once, when its surface is created, scaled from layout size by
 * Screen's ratios. surfaceChanged only stores the new surface size in Screen, and no other
 * callback draws.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class RegionMenuView extends SurfaceView implements SurfaceHolder.Callback{
		
	public RegionMenuView(Context context) {
		super(context);
		getHolder().addCallback(this);
		setFocusable(true);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Screen.setDimensions(width, height);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		 Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.regionmenu, Screen.getBitmapFactoryOptions());
		 Canvas canvas = null;
		    try {
		    	// Passing null locks the whole surface. The finally block posts the canvas even if
		    	// a draw call throws, so the surface is not left locked.
		    	canvas = holder.lockCanvas(null);
		    	Paint paint = Screen.getPaint();	    	
		    	canvas.scale(Screen.ratioX(), Screen.ratioY());
		    	canvas.drawBitmap(bitmap,0,0,paint);
		    } finally {
		    		if (canvas != null) {
		    			holder.unlockCanvasAndPost(canvas);
		    		}
		    }
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
