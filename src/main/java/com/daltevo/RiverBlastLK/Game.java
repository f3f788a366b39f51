/*
 * Runs a level on a GameView driven by a separately built GameThread. onCreate creates the thread
 * with the view's holder, sets it to the START state and the display-sized screen rect, and hands
 * it to the view. The view then starts it when its surface appears. The options menu flips four
 * preferences and pushes each new value into the live thread at once. Pausing the activity pauses
 * the thread. Stopping it resets chill and help modes, stops the loop and finishes the activity.
 */
package com.daltevo.RiverBlastLK;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/** gameplay activity of the game */
public class Game extends Activity{

	private static final int MENU_MAINMENU = Menu.FIRST;	 
	private static final int MENU_LOCATIONMENU = Menu.FIRST + 1;
	/**
	 * Ids are offset from Menu.FIRST so each item is told apart in onOptionsItemSelected.
	 */
	private static final int MENU_VIBRATE = Menu.FIRST + 2;
	private static final int MENU_SOUND = Menu.FIRST + 3; 
	private static final int MENU_CHILLMODE = Menu.FIRST + 4;
	private static final int MENU_HELPMODE = Menu.FIRST + 5;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (Util.getStringPreference(this, "vibrate").equals("") ||
				Util.getStringPreference(this, "vibrate").equals("on")){
			menu.add(0, MENU_VIBRATE, 0, "Turn Vibrate Off");
		}else{
			menu.add(0, MENU_VIBRATE, 0, "Turn Vibrate On");
		}
		if (Util.getStringPreference(this, "sound").equals("") ||
				Util.getStringPreference(this, "sound").equals("on")){
			menu.add(0, MENU_SOUND, 0, "Turn Sound Off");
		}else{
			menu.add(0, MENU_SOUND, 0, "Turn Sound On");
		}
		if (Util.getStringPreference(this, "chillMode").equals("on")){
			menu.add(0, MENU_CHILLMODE, 0, "Turn Regular Mode On");
		}else{
			menu.add(0, MENU_CHILLMODE, 0, "Turn Chill Mode On");
		}
		if (Util.getStringPreference(this, "helpMode").equals("on")){
			menu.add(0, MENU_HELPMODE, 0, "Turn Control Help Off");
		}else{
			menu.add(0, MENU_HELPMODE, 0, "Turn Control Help On");
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_MAINMENU:
			startActivity(new Intent(this, MainMenu.class));
			return true;
		case MENU_LOCATIONMENU:
			startActivity(new Intent(this, RegionMenu.class));
			return true;
		case MENU_VIBRATE:
			// True only when vibrate is currently off (neither empty nor "on"). Both branches
			// write the preference and the live thread, so the change applies now and persists.
			if (!Util.getStringPreference(this, "vibrate").equals("") &&
					!Util.getStringPreference(this, "vibrate").equals("on")){
				Util.putStringPreference(this, "vibrate", "on");
				item.setTitle("Turn Vibrate Off");
				gameView.getGameThread().setVibrateOn(true);
			}else{
				Util.putStringPreference(this, "vibrate", "off");
				item.setTitle("Turn Vibrate On");
				gameView.getGameThread().setVibrateOn(false);
			}
			return true;
		case MENU_SOUND:
			if (!Util.getStringPreference(this, "sound").equals("") &&
					!Util.getStringPreference(this, "sound").equals("on")){
				Util.putStringPreference(this, "sound", "on");
				item.setTitle("Turn Sound Off");
				gameView.getGameThread().getSoundManager().setSoundOn(true);
			}else{
				Util.putStringPreference(this, "sound", "off");
				item.setTitle("Turn Sound On");
				gameView.getGameThread().getSoundManager().setSoundOn(false);
			}
			return true;
		case MENU_CHILLMODE:
			// Any value other than "on", including empty, is treated as off, so the first tap
			// turns chill mode on.
			if (Util.getStringPreference(this, "chillMode").equals("on")){
				Util.putStringPreference(this, "chillMode", "off");
				item.setTitle("Turn Chill Mode On");
				gameView.getGameThread().chillMode = false;
			}else{
				Util.putStringPreference(this, "chillMode", "on");
				item.setTitle("Turn Regular Mode On");
				gameView.getGameThread().chillMode = true;
			}
			return true;
		case MENU_HELPMODE:
			if (Util.getStringPreference(this, "helpMode").equals("on")){
				Util.putStringPreference(this, "helpMode", "off");
				item.setTitle("Turn Control Help On");
				gameView.getGameThread().helpMode = false;
			}else{
				Util.putStringPreference(this, "helpMode", "on");
				item.setTitle("Turn Control Help Off");
				gameView.getGameThread().helpMode = true;
			}
			return true;
		}
		// Unhandled ids return false so the framework can process them.
		return false;
	}
	
	/**
	 * Set in onCreate; every menu and lifecycle handler below dereferences it and its thread
	 * without a null check.
	 */
	private GameView gameView;
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		gameView = new GameView(this); // create view

		// vertical layout holding the game view
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(gameView);

		setContentView(linearLayout);
		
		// Whole display size; with the fullscreen flag this approximates the surface the thread
		// draws on.
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();

		// The thread is created but not started here; GameView.surfaceCreated starts it.
		GameThread gameThread = new GameThread(gameView.getHolder(), this);
		gameThread.setState(GameThread.START);
		gameThread.screen = new Rect(0,0,width, height);
		// Must be set before surface callbacks arrive, since GameView's surfaceChanged and
		// surfaceCreated call the thread directly.
		gameView.setGameThread(gameThread);
	} // end of onCreate
	
	/** overrides onPause to pause on going game */
	@Override
	protected void onPause(){
		super.onPause();
		gameView.getGameThread().pauseGame();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		try {
			// Resetting these on stop makes chill and help modes last only for one run of this
			// activity.
			Util.putStringPreference(this, "helpMode", "off");
			Util.putStringPreference(this, "chillMode", "off");
			// Clearing running and waiting 250 ms gives the loop time to exit before setToNull is
			// called.
			gameView.getGameThread().running = false;
			Util.sleep(250);
			gameView.getGameThread().setToNull();
			System.gc();
            if (!isFinishing()) {
                finish();
            }
        } catch (Exception e) { 
            // Any failure is only logged, so onStop still completes and the final gc runs.
            Log.w(getClass().getName(), e); 
        } 
        System.gc();
	}
	
}// end of Game class
