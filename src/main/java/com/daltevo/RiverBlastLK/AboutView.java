/*
 * Paints the about bitmap once, when the surface is created, scaled by Screen's ratios so the
 * image drawn at the origin fills the surface.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class AboutView extends SurfaceView implements SurfaceHolder.Callback {
	public AboutView(Context context) {
		super(context);
		getHolder().addCallback(this);
		setFocusable(true); // accept touch ev
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height){
		// Android calls surfaceCreated before surfaceChanged, so the ratios used for the first
		// paint come from dimensions Screen already held.
		Screen.setDimensions(width, height);//sets width height subsequent tiles
	}
	

	public void surfaceCreated(SurfaceHolder holder) {
		System.out.println("surfaceCreated");
		
		Bitmap menu = BitmapFactory.decodeResource(this.getResources(), R.drawable.about, Screen.getBitmapFactoryOptions());
				
		Canvas c = null;
		try {		
			// A null clip rect locks the whole surface for drawing.
			c = holder.lockCanvas(null); // to write graphics to surface view							
			Paint p;
			p = Screen.getPaint();
			c.scale(Screen.ratioX(), Screen.ratioY());
			c.drawBitmap(menu, 0, 0, p);
		} finally {
			// Posts only a canvas that was actually locked.
			if(c != null){
				holder.unlockCanvasAndPost(c);
			}
		}
	}
	
	public void surfaceDestroyed(SurfaceHolder holder) {

	}
	
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus){
	
	} 
}
