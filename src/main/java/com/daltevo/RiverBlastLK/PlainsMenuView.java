/*
 * Draws the plains river menu once, when its surface is created: first the background image, then
 * a lock image over every river row whose unlock preference is still empty. Both bitmaps are
 * decoded before the canvas is locked, and surfaceChanged only hands the surface size to Screen.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class PlainsMenuView extends SurfaceView implements SurfaceHolder.Callback {


	

	public PlainsMenuView(Context context) {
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

		Screen.setDimensions(width, height);
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		BitmapFactory.Options options = Screen.getBitmapFactoryOptions();
		Bitmap b = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.plainsmenu , options);
		// The lock is one bitmap reused at four y offsets (215, 282, 348 and 415), which sit at or
		// just above the row tops hit-tested in PlainsMenu.
		Bitmap l = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.levellock , Screen.getBitmapFactoryOptions());
		android.graphics.Canvas c = null;
		try {
		    c = holder.lockCanvas(null);
		    // Scaling is applied before both draws, so the lock offsets are in the same units as
		    // the background.
		    c.scale(Screen.ratioX(), Screen.ratioY());
		    Paint p = Screen.getPaint();
		    c.drawBitmap(b, 0, 0, p);
		    // overlay a lock on each river that hasn't been unlocked yet
		    if(Util.getStringPreference(getContext(), "2130968585").equals(""))c.drawBitmap(l, 0, 215, p);
		    if(Util.getStringPreference(getContext(), "2130968586").equals(""))c.drawBitmap(l, 0, 282, p);
		    if(Util.getStringPreference(getContext(), "2130968587").equals(""))c.drawBitmap(l, 0, 348, p);
		    if(Util.getStringPreference(getContext(), "2130968588").equals(""))c.drawBitmap(l, 0, 415, p);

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
