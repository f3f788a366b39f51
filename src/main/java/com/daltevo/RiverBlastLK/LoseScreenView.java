/*
 * Paints the lose image once, when the surface is created, scaled by Screen's ratios.
 * surfaceChanged only passes the new size to Screen, and nothing redraws afterwards.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class LoseScreenView extends SurfaceView implements SurfaceHolder.Callback {
	


	public LoseScreenView(Context context) {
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

		// Android calls this after surfaceCreated, so the first draw uses whatever size Screen
		// held before.
		Screen.setDimensions(width, height);
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		BitmapFactory.Options options = Screen.getBitmapFactoryOptions();
		Bitmap b = BitmapFactory.decodeResource(this.getResources(), R.drawable.lose , options);
		android.graphics.Canvas c = null;
		try {
		    c = holder.lockCanvas(null);
		    Paint p = Screen.getPaint();
		    c.scale(Screen.ratioX(), Screen.ratioY());
		    c.drawBitmap(b, 0, 0, p);
		} finally {
		    // Posts only when lockCanvas returned a canvas, so a holder that was never locked is
		    // never posted.
		    if (c != null) {
		        holder.unlockCanvasAndPost(c);
		    }
		}
		
		
	}
	

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
		
	}



	
		
}
