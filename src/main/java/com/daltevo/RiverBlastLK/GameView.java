/*
 * Hosts the game surface and forwards its lifecycle and input to the GameThread that Game supplies
 * through setGameThread before any callback runs. Surface creation starts the thread once, and
 * size changes reach both Screen and the thread. Destruction stops the loop and waits for it to
 * end. Touches go to the thread while it runs, and focus changes pause or resume the game.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class GameView extends SurfaceView implements SurfaceHolder.Callback {
	private Context context;
	
	/** The thread that keeps animation in sync */
	private GameThread gameThread;

	public GameView(Context context) {
		super(context);

		// register our interest in hearing about changes to our surface
		getHolder().addCallback(this);
	}

	/** surface changes */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Screen.setDimensions(width, height);//sets width height subsequent tiles

		gameThread.setSurfaceSize(width, height);

	}

	public void surfaceCreated(SurfaceHolder holder) {
		// A Thread can be started only once, so a re-created surface does not restart it.
		if (gameThread.getState() == Thread.State.NEW){
			gameThread.setRunning(true);
			gameThread.start();
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Joins until the thread ends, retrying if interrupted, so the surface is released only
		// after the loop stops drawing.
		gameThread.setRunning(false); boolean retry = true;
		while (retry) {
			try {
				gameThread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Stays true when the thread is not running, so touches are still consumed.
		boolean eventProcessed = true;
		try {
			if(gameThread.running){
				eventProcessed = gameThread.doTouch(event);
			}
			// Sleeps 75 ms on the UI thread after every touch, throttling how fast events reach
			// the game.
			Thread.currentThread().sleep(75);
		} catch (Exception e) {Log.w(getClass().getName(), e);}
		return eventProcessed;
	}	
	
	/** will pause/resume game when out of focus */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus){
		if(hasWindowFocus){
			gameThread.resumeGame();
		}else{
			gameThread.pauseGame();
		}
	} 
	
	public void setContext(Context context){
		this.context = context;
	}
	
	public void setGameThread(GameThread gameThread){
		this.gameThread = gameThread;
	}
	
	public GameThread getGameThread(){
		return gameThread;
	}
	
	
}
