/*
 * Shows a full-screen about image and returns to the main menu on any touch. On touch down it
 * vibrates for 100 ms when the vibrate preference is empty or "on"; on touch up it starts MainMenu
 * and, when the sound preference is empty or "on", plays the paddle clip. onPause finishes the
 * activity, so leaving the screen never keeps it on the back stack.
 */
package com.daltevo.RiverBlastLK;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

/** about screen, any touch returns to the main menu */
public class About extends Activity {
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		AboutView aboutView = new AboutView(getApplicationContext());
		setContentView(aboutView);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// An empty value counts as on, so vibration is on until the preference is set to
			// something other than "on".
			if (Util.getStringPreference(this, "vibrate").equals("") ||
					Util.getStringPreference(this, "vibrate").equals("on")){
				Vibrator vibe = (Vibrator)getSystemService(VIBRATOR_SERVICE);
				vibe.vibrate(100);
			}
		}
		if(event.getAction() == MotionEvent.ACTION_UP){
			startActivity(new Intent(this, MainMenu.class));
			setResult(RESULT_OK);
			if (Util.getStringPreference(this, "sound").equals("") ||
					Util.getStringPreference(this, "sound").equals("on")){
				MediaPlayer paddle = MediaPlayer.create(this, R.raw.paddle);
				paddle.setOnCompletionListener(Util.RELEASE_WHEN_DONE);
				paddle.start();
				// Blocks the UI thread for 250 ms after starting the clip.
				Util.sleep(250);
			}
		}
		return true;
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		if (!isFinishing ()) {
			finish();
		}
	}
}
