/*
 * Lists five plains rivers as stacked rows. A finished tap is hit-tested against each row, and an
 * open row stores its level resource as the gameLevel preference and starts Game. The first row is
 * always open. Rows two to five open only when their preference key reads "unlocked"; otherwise
 * showLockedDialog explains why. Vibration and the tap clip follow the same on-or-empty preference
 * test as the other menus.
 */
package com.daltevo.RiverBlastLK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class PlainsMenu extends Activity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
     
        setContentView(new PlainsMenuView(this.getApplicationContext()));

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

    		//touch point
    		Rect tOne = new Rect((int)event.getX(), (int)event.getY(), (int)event.getX(), (int)event.getY());
    		Screen.translateRect(tOne);
    		// Rows share the full width and are stacked without overlap. With strict intersect
    		// tests, a touch at translated y 216 falls in no row, while y 180 selects the first.
    		Rect r1 = new Rect(1,151,320,216);
    		
    		if(tOne.intersect(r1)){
    			b = true;
    			// gameLevel is written before startActivity, so it is already saved when Game
    			// starts.
    			Util.putIntPreference(this, "gameLevel", R.raw.plains_1);
    			Intent intent = new Intent(this, Game.class);
    	    	startActivity(intent);
    	     	setResult(RESULT_OK);
    	    	 
    		}
    		
    		
		Rect r2 = new Rect(1,217,320,282);
		
		if(tOne.intersect(r2)){
			// Only the exact value "unlocked" opens the row. Any other value, including empty,
			// shows the locked dialog and leaves b false, so no tap clip plays.
			if(Util.getStringPreference(this.getApplicationContext(), "2130968585").equals("unlocked")){	b = true;
			Util.putIntPreference(this, "gameLevel", R.raw.plains_2);
			Intent intent = new Intent(this, Game.class);
	    	startActivity(intent);
	     	setResult(RESULT_OK);
			}
			else{
				 this.showLockedDialog();
			}
    		 
    	}
		Rect r3 = new Rect(1,283,320,349);
		
		if(tOne.intersect(r3)){
			if(Util.getStringPreference(this.getApplicationContext(), "2130968586").equals("unlocked")){	b = true;
			Util.putIntPreference(this, "gameLevel", R.raw.plains_3);
			Intent intent = new Intent(this, Game.class);
	    	startActivity(intent);
	     	setResult(RESULT_OK);
			}
			else{
				 this.showLockedDialog();
			}
    		 
    	}
		Rect r4 = new Rect(1,350,320,414);
		
		
		
		if(tOne.intersect(r4)){
			if(Util.getStringPreference(this.getApplicationContext(), "2130968587").equals("unlocked")){	b = true;
			Util.putIntPreference(this, "gameLevel", R.raw.plains_4);
			Intent intent = new Intent(this, Game.class);
	    	startActivity(intent);
	     	setResult(RESULT_OK);
			}
			else{
				 this.showLockedDialog();
			}
    		 
    	}
		Rect r5 = new Rect(1,415,320,480);
		
		
		
		if(tOne.intersect(r5)){
			if(Util.getStringPreference(this.getApplicationContext(), "2130968588").equals("unlocked")){	b = true;
			Util.putIntPreference(this, "gameLevel", R.raw.plains_5);
			Intent intent = new Intent(this, Game.class);
	    	startActivity(intent);
	     	setResult(RESULT_OK);
			}
			else{
				 this.showLockedDialog();
			}
    		 
    	}
		
			// b is set only by a row that opened Game, so a locked row gives vibration but no tap
			// clip.
			if(b)if(Util.getStringPreference(this, "sound").equals("") || Util.getStringPreference(this, "sound").equals("on")){
				 MediaPlayer mp = MediaPlayer.create(this, R.raw.paddle); 

	             mp.setOnCompletionListener(Util.RELEASE_WHEN_DONE);
	             mp.start(); 
	             Util.sleep(250);
				}
			
    	
		
    	}
		return true; 
	  
	}
    
    
    public void showLockedDialog() {
    	AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("Locked");
        // The lite flag changes only the message. Both branches show an Ok button that just
        // dismisses the dialog.
        if(Util.getStringPreference(this, "liteVersion").equals("true"))
        b.setMessage("This river is locked please buy full version!");
        else b.setMessage("This river is locked!");
        b.setPositiveButton("Ok", null);
        b.show();
    }  
    
    
    
}
