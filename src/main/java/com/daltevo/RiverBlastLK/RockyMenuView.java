/*
 * Draws the rocky level menu once, when its surface is created. It draws the menu image first,
 * then the level-lock image over each row whose previous level has an empty stored value. All
 * drawing is in layout coordinates scaled by Screen's ratios, and surfaceChanged only records the
 * surface size in Screen.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class RockyMenuView extends SurfaceView implements SurfaceHolder.Callback{
		
	public RockyMenuView(Context context) {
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
		Bitmap menu = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.rockymenu, Screen.getBitmapFactoryOptions());
		Bitmap locked = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.levellock, Screen.getBitmapFactoryOptions());	    
		Canvas canvas = null;
		try {
			canvas = holder.lockCanvas(null);
			canvas.scale(Screen.ratioX(), Screen.ratioY());
		      Paint paint = Screen.getPaint();
		      canvas.drawBitmap(menu,0,0,paint);		      
			  // The lock over row N+1 depends on level N's key being "", so level 1 is never
			  // covered. The offsets 215, 282, 348 and 415 place the lock over rows 2 to 5.
			  if(Util.getStringPreference(getContext(), String.valueOf(R.raw.rocky_1)).equals("")) {
			        canvas.drawBitmap(locked,0,215,paint);
			   }
			  if(Util.getStringPreference(getContext(), String.valueOf(R.raw.rocky_2)).equals("")) {
			        canvas.drawBitmap(locked,0,282,paint);
			   }
			  if(Util.getStringPreference(getContext(), String.valueOf(R.raw.rocky_3)).equals("")) {
			        canvas.drawBitmap(locked,0,348,paint);
			   }
			  if(Util.getStringPreference(getContext(), String.valueOf(R.raw.rocky_4)).equals("")) {
			        canvas.drawBitmap(locked,0,415,paint);
			   }
			  
		    } finally {
		    		// Posting in finally keeps the surface from staying locked if a draw call
		    		// throws.
		    		if (canvas != null) {
		    			holder.unlockCanvasAndPost(canvas);
		    		}
		    }
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
