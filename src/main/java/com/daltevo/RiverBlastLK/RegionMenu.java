/*
 * Shows the region menu full screen and turns a released touch into a choice of region. Drawing is
 * left to RegionMenuView; this activity tests the released point against three fixed button
 * rectangles, saves the choice under the "region" preference and starts PlainsMenu, RockyMenu or
 * ArcticMenu.
 */
package com.daltevo.RiverBlastLK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class RegionMenu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(new RegionMenuView(getApplicationContext()));
	}
	
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// A finger down vibrates for 100 ms unless "vibrate" holds a value other than "" or "on".
		if (event.getAction() == MotionEvent.ACTION_DOWN){
			if(Util.getStringPreference(RegionMenu.this, "vibrate").equals("") || Util.getStringPreference(RegionMenu.this, "vibrate").equals("on")){
				Vibrator vibrator = (Vibrator) RegionMenu.this.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(100);
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP){
			// The touch becomes a zero-size Rect so that Rect.intersect can test it. Intersect
			// uses strict comparisons, so a point on a button's edge, such as x=30, counts as
			// outside. On success it sets touch to the overlap, which is the same point, so the
			// later tests are unchanged.
			Rect touch = new Rect((int) event.getX(), (int) event.getY(),(int) event.getX(), (int) event.getY());
			Screen.translateRect(touch);
			// These rectangles are in the menu image's layout space. The three do not overlap, so
			// at most one branch runs.
			Rect plainsButton = new Rect(30,145, 155,270);
			Rect rockyButton = new Rect(165,145, 290,270);
			Rect arcticButton = new Rect(30,310, 155,435);
			boolean pressed = false;
			
			if(touch.intersect(plainsButton)) {
				Util.putStringPreference(RegionMenu.this, "region", "PlainsMenu");
				startActivity(new Intent(RegionMenu.this, PlainsMenu.class));
				setResult(RESULT_OK);
				pressed = true;
			}			
			if(touch.intersect(rockyButton)) {
				Util.putStringPreference(RegionMenu.this, "region", "RockyMenu");
				startActivity(new Intent(RegionMenu.this, RockyMenu.class));
				setResult(RESULT_OK);
				pressed = true;
			}
			if(touch.intersect(arcticButton)) {
				Util.putStringPreference(RegionMenu.this, "region", "ArcticMenu");
				startActivity(new Intent(RegionMenu.this, ArcticMenu.class));
				setResult(RESULT_OK);
				pressed = true;
			}
			
			// The paddle sound plays only when a button was hit and "sound" is empty or "on".
			if(pressed){
				if(Util.getStringPreference(RegionMenu.this, "sound").equals("") || Util.getStringPreference(RegionMenu.this, "sound").equals("on")){
					MediaPlayer paddle = MediaPlayer.create(RegionMenu.this, R.raw.paddle);
					paddle.setOnCompletionListener(Util.RELEASE_WHEN_DONE);
					paddle.start();
					Util.sleep(250);
				}
			}
		}
		return true;    
    }
}
