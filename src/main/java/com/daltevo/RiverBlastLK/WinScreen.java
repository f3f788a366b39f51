/*
 * Activity shown after a win. It plays the win song when sound is on and shows WinScreenView's
 * static image. The first touch release stops the song, plays the paddle sound, and opens
 * ScoreBoard when "postOnline" is "on", otherwise the activity named by the "region" preference.
 * onPause stops and releases the song and finishes the activity.
 */
package com.daltevo.RiverBlastLK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class WinScreen extends Activity {
	int place;
	MediaPlayer winsong;
	Context context;
	boolean touched = false;
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        
		// The player is created whatever the sound setting, so onPause always has one to release.
		winsong = MediaPlayer.create(this, R.raw.winsong);
		winsong.setVolume(0.5f,0.5f);
		
		if (Util.getStringPreference(this,"sound").equals("") || Util.getStringPreference(this,"sound").equals("on")) {
			winsong.start();
		}
        
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);        
        setContentView(new WinScreenView(getApplicationContext()));
    }
    
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// Vibration happens on every press; only the first release navigates.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			if (Util.getStringPreference(this,"vibrate").equals("") || Util.getStringPreference(this,"vibrate").equals("on")) {		
				Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
				vibrator.vibrate(100);	
			}
		}
		if (!touched) {
			if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
				if (Util.getStringPreference(this,"sound").equals("") || Util.getStringPreference(this,"sound").equals("on")) {
					winsong.stop();		
					MediaPlayer paddle = MediaPlayer.create(this, R.raw.paddle);
					paddle.setOnCompletionListener(Util.RELEASE_WHEN_DONE);
					paddle.start();
					Util.sleep(250);
				}
				touched = true;		
	        	if (Util.getStringPreference(this,"postOnline").equals("on")) {
	            	startActivity(new Intent(this,ScoreBoard.class));

	        	}
	        	else {
	        		Intent intent = new Intent();
	        		// The target name is the package plus "." plus the stored "region" value, so
	        		// that preference must hold the simple name of an activity class in this
	        		// package.
	        		intent.setClassName(R.class.getPackage().getName(), R.class.getPackage().getName()+"."+Util.getStringPreference(this,"region"));
	            	startActivity(intent);
	        	}
			}	
		}	
		return true;
	}
	

    protected void onPause()	{
		super.onPause();
		try {
			// Stops only under the same condition that started playback in onCreate.
			if (Util.getStringPreference(this,"sound").equals("") || Util.getStringPreference(this,"sound").equals("on")) 
				winsong.stop();
			// Released on every pause, and the activity then finishes, so the song is never
			// reused.
			winsong.release();
			if (!isFinishing())	finish();
		}
		catch (Exception e) {
			Log.w(this.getClass().getName(),e);
		}
	}
}
