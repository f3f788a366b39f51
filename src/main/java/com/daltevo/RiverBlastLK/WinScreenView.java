/*
 * Draws the win bitmap once, when the surface is created, scaled by Screen's ratios, with no
 * thread and no later redraw. surfaceChanged follows surfaceCreated, so that single frame uses
 * whatever dimensions Screen held beforehand.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class WinScreenView extends SurfaceView implements SurfaceHolder.Callback {
	
    public WinScreenView(Context context) {
        super(context);
        getHolder().addCallback(this);
        setFocusable(true);
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
        Screen.setDimensions(w, h);
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    	BitmapFactory.Options options = Screen.getBitmapFactoryOptions();
        Bitmap win = BitmapFactory.decodeResource(getResources(), R.drawable.win,options);
        Canvas canvas = null;
        try {
            canvas = surfaceHolder.lockCanvas(null);
            canvas.scale(Screen.ratioX(), Screen.ratioY());
            canvas.drawBitmap(win, 0,0,Screen.getPaint());
        }
        finally {
            if (canvas != null) surfaceHolder.unlockCanvasAndPost(canvas);
        } 
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
	}
}
