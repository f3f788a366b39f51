/*
 * SurfaceView that draws the splash bitmap on a background thread, with a blinking "Touch Screen
 * to Start" prompt. A new thread starts in surfaceCreated. surfaceDestroyed stops the thread and
 * joins it before the surface goes away. surfaceChanged passes the surface size to Screen, whose
 * ratios scale every frame. The activity reaches the thread through getSlashScreenThread() to
 * check and clear its running flag.
 */
package com.daltevo.RiverBlastLK;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class SplashScreenView extends SurfaceView implements SurfaceHolder.Callback {
	SlashScreenThread slashScreenThread;
	Bitmap splashscreen;	
	Activity activity;
	
    public SplashScreenView(Context context) {
        super(context);
        // This constructor decodes with Screen's bitmap options; the AttributeSet constructor uses
        // default decoding.
        BitmapFactory.Options options = Screen.getBitmapFactoryOptions();
        splashscreen = BitmapFactory.decodeResource(context.getResources(), R.drawable.splashscreen,options);
        getHolder().addCallback(this);
        setFocusable(true);
    }
    
    public SplashScreenView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet); 
        splashscreen = BitmapFactory.decodeResource(context.getResources(), R.drawable.splashscreen);
        getHolder().addCallback(this);
        setFocusable(true);
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
        // The draw loop reads Screen's ratios on each frame, so a new size applies from the next
        // frame.
        Screen.setDimensions(w, h);
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Each surface creation starts a fresh thread with running set to true, replacing the
        // reference to any earlier one.
        slashScreenThread = new SlashScreenThread(getHolder());
        slashScreenThread.start();
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // ends the draw loop, cutting its sleep short, and waits for its last frame, so nothing
        // draws to the destroyed surface
        slashScreenThread.setRunning(false);
        slashScreenThread.interrupt();
        try {
            slashScreenThread.join();
        }
        catch (InterruptedException e) {
        }
            }
    
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {        
    }

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public SlashScreenThread getSlashScreenThread() {
		return slashScreenThread;
	}

	public void setSlashScreenThread(SlashScreenThread slashScreenThread) {
		this.slashScreenThread = slashScreenThread;
	}
    
    /**
     * Each loop pass locks the canvas and draws one frame while holding the holder's lock. It then
     * posts the frame and sleeps before checking running again.
     */
    class SlashScreenThread extends Thread {
    	SurfaceHolder surfaceHolder;    	
        /**
         * Cleared through setRunning(false); the loop exits only after the current frame and its
         * sleep finish, or at once from an interrupted sleep.
         */
        volatile boolean running = true;
       
        public SlashScreenThread(SurfaceHolder surfaceHolder) {
            this.surfaceHolder = surfaceHolder;
        }
       
        @Override
        public void run() {
            Canvas canvas; 
            // Kept across passes, so each frame flips the prompt relative to the one before.
            boolean textVisible = false;
            while (running) {                  
                // Lock the canvas before drawing
                canvas = surfaceHolder.lockCanvas(null);
                synchronized (surfaceHolder) {
                    // Drawing uses fixed coordinates scaled by Screen's ratios. With centered
                    // text, x 160 is the middle of each line.
                    canvas.scale(Screen.ratioX(), Screen.ratioY());          	
                    Paint paint = Screen.getPaint();
                    canvas.drawColor(Color.BLACK);
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawBitmap(SplashScreenView.this.splashscreen, 0, 0, paint);
                    paint.setTextSize(15);
                    // Blink the prompt: shown on one frame, hidden on the next
                    if (textVisible) {
                    	textVisible = false;	
                    }
                    else {
                    	canvas.drawText("Touch Screen to Start", 160, 400, paint);
                    	textVisible = true;	
                    }    
                    paint.setTextSize(12);
                	canvas.drawText("Copyright (c)2009 EXAMPLE STUDIO", 160, 460, paint);  
                    
                }
               
                if (canvas != null) surfaceHolder.unlockCanvasAndPost(canvas); 
                
                // A frame with the prompt shown is followed by a 1000 ms sleep, and a hidden one
                // by 250 ms. The prompt is therefore on for about a second and off for a quarter.
                try {
                	if (textVisible) {                	
                		Thread.sleep(1000);
                	}
                	else {
                		Thread.sleep(250);                		
                	}
                }
                catch (Exception e) {
                }
            }             
        }
       
        public boolean isRunning() {
			return running;
		}

		public void setRunning(boolean running) {
			this.running = running;
		}

	}
}
