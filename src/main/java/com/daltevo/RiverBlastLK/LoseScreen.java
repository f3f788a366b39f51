/*
 * Shows the losing screen, plays the lose track while sound is enabled, and on the first finished
 * tap sends the player to the activity named by the stored region. LoseScreenView draws the image.
 * This activity owns the MediaPlayer, which is created in onCreate and stopped and released in
 * onPause, after which the activity finishes itself.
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

public class LoseScreen extends Activity  {
	/**
	 * Set on the first ACTION_UP so later taps do not start the region activity again.
	 */
	boolean touched = false;
	MediaPlayer losesong;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        losesong = MediaPlayer.create(this, R.raw.losesong);
        losesong.setVolume( 0.5f, 0.5f);
        // An empty sound preference counts as on, the same test used for every clip here.
        if(Util.getStringPreference(this, "sound").equals("") || Util.getStringPreference(this, "sound").equals("on"))losesong.start();
        
        // Both window calls come before setContentView, as Android requires for
        // requestWindowFeature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(new LoseScreenView(getApplicationContext()));
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	if (event.getAction() == MotionEvent.ACTION_DOWN) {
    		if(Util.getStringPreference(this, "vibrate").equals("") || Util.getStringPreference(this, "vibrate").equals("on")){
    		Vibrator vibrator   = (Vibrator) getSystemService(VIBRATOR_SERVICE);
   		         vibrator.vibrate(100);
    		}
        }
    	
    	if(!touched)
    	if (event.getAction() == MotionEvent.ACTION_UP) {

    		if(Util.getStringPreference(this, "sound").equals("") || Util.getStringPreference(this, "sound").equals("on")){
    			// Stopped before the tap clip starts so the two sounds do not overlap.
    			losesong.stop();
    		 MediaPlayer mp = MediaPlayer.create(this, R.raw.paddle); 

             mp.setOnCompletionListener(Util.RELEASE_WHEN_DONE);
             mp.start(); 
             Util.sleep(250);
    		}
    	touched = true;
    	Intent i = new Intent();
	    // The target activity is named by the stored "region", e.g. a region of "PlainsMenu" opens
	    // com.daltevo.RiverBlastLK.PlainsMenu.
	    i.setClassName(R.class.getPackage().getName(), R.class.getPackage().getName() + "." +Util.getStringPreference(this, "region"));
    	startActivity(i);
    	}
		return true; 
	  
	} 

    protected void onPause() {
        super.onPause();
        if(Util.getStringPreference(this, "sound").equals("") || Util.getStringPreference(this, "sound").equals("on")){
  			losesong.stop();
  		 
        }
        // Release runs whatever the sound setting, because the player was created unconditionally
        // in onCreate.
        losesong.release();

        // Finishing on pause keeps the lose screen out of the back stack.
        if (!isFinishing()) finish();
        
     }

}
