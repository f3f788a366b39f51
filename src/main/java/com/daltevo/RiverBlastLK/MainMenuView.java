/*
 * Draws the main menu image once, when its surface is created, scaling the canvas by Screen's
 * ratios. surfaceChanged forwards the surface size to Screen.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class MainMenuView extends SurfaceView implements SurfaceHolder.Callback {
	


	public MainMenuView(Context context) {
	    super(context);
	    getHolder().addCallback(this);
	    setFocusable(true);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

		// Runs after surfaceCreated, so the size reaches Screen only after the menu has been
		// drawn.
		Screen.setDimensions(width, height);
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		BitmapFactory.Options options = Screen.getBitmapFactoryOptions();
		Bitmap b = BitmapFactory.decodeResource(this.getResources(), R.drawable.mainmenu , options);
		android.graphics.Canvas c = null;
		try {
		    c = holder.lockCanvas(null);
		    // Scaling before drawing lets the bitmap be drawn at (0, 0) in its own pixel units.
		    c.scale(Screen.ratioX(), Screen.ratioY());
		    c.drawBitmap(b, 0, 0, Screen.getPaint());
		} finally {
		    if (c != null) {
		        holder.unlockCanvasAndPost(c);
		    }
		}
		
		
	}
	

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
		
	}



	
		
}
