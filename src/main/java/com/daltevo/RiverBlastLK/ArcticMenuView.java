/*
 * Draws the arctic river menu once when its surface is created. It then overlays a lock bitmap on
 * each of rivers 2 to 5 whose string key is stored as empty. The lock offsets 215, 282, 348 and
 * 415 sit in the same 320x480 layout space that ArcticMenu's touch bands use. The scale call maps
 * those coordinates onto the real surface.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class ArcticMenuView extends SurfaceView implements SurfaceHolder.Callback {
	
	public ArcticMenuView(Context context) {
		super(context);
		getHolder().addCallback(this);
		setFocusable(true); // accept touch ev
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height){
		Screen.setDimensions(width, height);
	}
	
	public void surfaceCreated(SurfaceHolder holder) {
		Bitmap menu = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.arcticmenu, Screen.getBitmapFactoryOptions());
		Bitmap lock = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.levellock, Screen.getBitmapFactoryOptions());
		
		Canvas c = null;
		try {		
			c = holder.lockCanvas(null); // to write graphics to surface view							
			Paint p;
			p = Screen.getPaint();
			// Scaling first lets every later draw use layout coordinates unchanged.
			c.scale(Screen.ratioX(), Screen.ratioY());
			c.drawBitmap(menu, 0, 0, p);
			
			// draw a lock over every river not yet unlocked
			if (Util.getStringPreference(getContext(), "2130968576").equals("")){
				c.drawBitmap(lock, 0, 215, p);
			}
			if (Util.getStringPreference(getContext(), "2130968577").equals("")){
				c.drawBitmap(lock, 0, 282, p);
			}
			if (Util.getStringPreference(getContext(), "2130968578").equals("")){
				c.drawBitmap(lock, 0, 348, p);
			}
			if (Util.getStringPreference(getContext(), "2130968579").equals("")){
				c.drawBitmap(lock, 0, 415, p);
			}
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
