/*
 * Full-screen entry activity that shows SplashScreenView until the first touch. A press vibrates
 * and a release plays the paddle sound, each depending on its preference. The release then opens
 * MainMenu and stops the view's draw thread. onPause also stops the thread and finishes the
 * activity, so leaving never returns to the splash.
 */
package com.daltevo.RiverBlastLK;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreen extends Activity {
	private SplashScreenView splashScreenView;
	
	public boolean onTouchEvent(MotionEvent motionEvent) {
		if (splashScreenView.getSlashScreenThread().isRunning()) {
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				// An unset "vibrate" preference reads as "" and counts as on.
				if (Util.getStringPreference(this,"vibrate").equals("") || Util.getStringPreference(this,"vibrate").equals("on")) {		
					Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
					vibrator.vibrate(100);	
				}
			}
			if (motionEvent.getAction() == MotionEvent.ACTION_UP) {	
				if (Util.getStringPreference(this,"sound").equals("") || Util.getStringPreference(this,"sound").equals("on")) {
					// A fresh player is made for each tap and frees itself when it finishes. The
					// 250 ms sleep lets the sound get going before the next activity opens.
					MediaPlayer paddle = MediaPlayer.create(this, R.raw.paddle);
					paddle.setOnCompletionListener(Util.RELEASE_WHEN_DONE);
					paddle.start();
					Util.sleep(250);
				}
				startActivity(new Intent(this,MainMenu.class));
				// Ends the draw loop and also shuts the isRunning() gate at the top of this method.
				splashScreenView.getSlashScreenThread().setRunning(false);						
			}
		}		
		return true;
	}
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);        
        splashScreenView = new SplashScreenView(this);
        splashScreenView.setActivity(this);
        setContentView(splashScreenView);
        // Written to the shared preferences each time the splash is created.
        Util.putStringPreference(this, "liteVersion", "false");
    }
      
    @Override
    protected void onPause() {
        super.onPause();
        // Any exception here is only logged as a warning. finish() is skipped when the activity is
        // already finishing.
        try {
        	splashScreenView.getSlashScreenThread().setRunning(false);
        	if (!isFinishing()) finish();
        }
        catch (Exception e) {
        	Log.w(this.getClass().getName(),e);
        }           
    }   
}
