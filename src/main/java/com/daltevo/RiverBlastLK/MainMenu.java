/*
 * Runs the main menu. MainMenuView draws the menu image, and this activity hit-tests each finished
 * tap against four fixed button rectangles to open the start, settings, instructions or about
 * screen. It vibrates on press and plays a tap clip when a button was hit. On first launch it also
 * seeds the country setting and opens the settings screen.
 */
package com.daltevo.RiverBlastLK;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class MainMenu extends Activity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty country marks a first launch. The default is saved and SettingsScreen opens on
        // top while the menu below is still built, so this branch runs only once.
        if(Util.getStringPreference(this, "country").equals("")){
        	Util.putStringPreference(this, "country", "United States");
        	Intent intentSettings = new Intent(this, SettingsScreen.class);
        	startActivity(intentSettings);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
     
        setContentView(new MainMenuView(this.getApplicationContext()));

    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	if (event.getAction() == MotionEvent.ACTION_DOWN) {
    		if(Util.getStringPreference(this, "vibrate").equals("") || Util.getStringPreference(this, "vibrate").equals("on")){
    		Vibrator vibrator   = (Vibrator) getSystemService(VIBRATOR_SERVICE);
   		         vibrator.vibrate(100);
    		}
        }
    	if (event.getAction() == MotionEvent.ACTION_UP) {
    		boolean b = false;
    		// This is a zero-size rectangle at the touch point. Rect.intersect uses strict
    		// comparisons, so a point hits a button only when it is strictly inside it; for
    		// example, translated (100, 50) lies in the start button. On a hit, intersect leaves a
    		// point rectangle unchanged, so later tests still see the same point.
    		Rect r = new Rect((int)event.getX(), (int)event.getY(), (int)event.getX(), (int)event.getY());
    		Screen.translateRect(r);
    		
    		//start button
    		Rect startButton = new Rect(30,21,290,120);
    		
    		//settings button
    		Rect settingsButton = new Rect(30,137,290,232);
    		
    		//instructions button
    		Rect instructionsButton = new Rect(30,246,290,346);
    		
    		//about button
    		Rect aboutButton = new Rect(30,358,290,458);
    		
    		if(r.intersect(startButton)){
    			// Until firstTime is set, Start goes to the instructions first. Only the
    			// instructions button here writes that preference.
    			if(Util.getStringPreference(this, "firstTime").equals("")){
    				
    				Intent intent = new Intent(this, Instructions.class);
    		    	startActivity(intent);
    			}
    			else{
    				Intent intentFrame = new Intent(this, RegionMenu.class);
    				startActivity(intentFrame);
    			}
    	    	b = true;
    	    	}
    			if(r.intersect(settingsButton)){
    			
    			Intent intent2 = new Intent(this, SettingsScreen.class);
    	    	startActivity(intent2);
    	    	b = true;
    	    	}
    			if(r.intersect(instructionsButton)){
    			Util.putStringPreference(this, "firstTime", "false");
    			Intent intent3 = new Intent(this, Instructions.class);
    	    	startActivity(intent3);
    	    	b = true;
    	    	}
    			if(r.intersect(aboutButton)){
    	    		Intent intent4 = new Intent(this, About.class);
    		    	startActivity(intent4);
    		    	b = true;
    	    	}
    			// b is true only when a button was hit. The rectangles do not overlap, so at most
    			// one screen opens per tap.
    			if(b)if(Util.getStringPreference(this, "sound").equals("") || Util.getStringPreference(this, "sound").equals("on")){
    				 MediaPlayer mp = MediaPlayer.create(this, R.raw.paddle); 

    	             mp.setOnCompletionListener(Util.RELEASE_WHEN_DONE);
    	             mp.start(); 
    	             Util.sleep(250);
    				}
			
    	
		
    	}
		return true; 
	  
	}
 
  
}
