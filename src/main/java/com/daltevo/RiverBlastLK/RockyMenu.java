/*
 * Picks a level in the rocky region. On a touch release it finds which of five stacked rows holds
 * the point, stores that level's raw resource id under "gameLevel" and starts Game. Level 1 is
 * always open. Each later level opens only when the preference named by the previous level's
 * resource id reads "unlocked"; otherwise a Locked dialog appears instead. Touch feedback works as
 * in RegionMenu.
 */
package com.daltevo.RiverBlastLK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class RockyMenu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(new RockyMenuView(getApplicationContext()));
	}
	
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// A finger down vibrates for 100 ms unless "vibrate" holds a value other than "" or "on".
		if (event.getAction() == MotionEvent.ACTION_DOWN){
			if(Util.getStringPreference(RockyMenu.this, "vibrate").equals("") || Util.getStringPreference(RockyMenu.this, "vibrate").equals("on")){
				Vibrator vibrator = (Vibrator) RockyMenu.this.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(100);
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP){
			boolean pressed = false;
			Rect touch = new Rect((int) event.getX(), (int) event.getY(),(int) event.getX(), (int) event.getY());
			Screen.translateRect(touch);
			// The rows span the full 320 width and stack down from y=151. The tests use strict
			// bounds, so a point at y=216 or y=217 falls in neither row 1 nor row 2.
			Rect level1Button = new Rect(1,151, 320,216);
			Rect level2Button = new Rect(1,217, 320,282);
			Rect level3Button = new Rect(1,283, 320,349);
			Rect level4Button = new Rect(1,350, 320,414);
			Rect level5Button = new Rect(1,415, 320,480);
				
			if(touch.intersect(level1Button)) {
				// The chosen level is passed only as the raw resource id stored under "gameLevel";
				// the Intent carries no extras.
				Util.putIntPreference(RockyMenu.this, "gameLevel", R.raw.rocky_1);
				startActivity(new Intent(RockyMenu.this, Game.class));
				setResult(RESULT_OK);
				pressed = true;
			}
			if(touch.intersect(level2Button)) {
				// Level 2 checks the key String.valueOf(R.raw.rocky_1), which is the previous
				// level's id. Any value but "unlocked", including "", shows the dialog instead.
				if(Util.getStringPreference(getApplicationContext(), String.valueOf(R.raw.rocky_1)).equals("unlocked")) {
					Util.putIntPreference(RockyMenu.this, "gameLevel", R.raw.rocky_2);
					startActivity(new Intent(RockyMenu.this, Game.class));
					setResult(RESULT_OK);
					pressed = true;
				} else {
					showLockedDialog();
				}
			}
			if(touch.intersect(level3Button)) {
				if(Util.getStringPreference(getApplicationContext(), String.valueOf(R.raw.rocky_2)).equals("unlocked")) {
					Util.putIntPreference(RockyMenu.this, "gameLevel", R.raw.rocky_3);
					startActivity(new Intent(RockyMenu.this, Game.class));
					setResult(RESULT_OK);
					pressed = true;
				} else {
					showLockedDialog();
				}
			}
			if(touch.intersect(level4Button)) {
				if(Util.getStringPreference(getApplicationContext(), String.valueOf(R.raw.rocky_3)).equals("unlocked")) {
					Util.putIntPreference(RockyMenu.this, "gameLevel", R.raw.rocky_4);
					startActivity(new Intent(RockyMenu.this, Game.class));
					setResult(RESULT_OK);
					pressed = true;
				} else {
					showLockedDialog();
				}
			}
			if(touch.intersect(level5Button)) {
				if(Util.getStringPreference(getApplicationContext(), String.valueOf(R.raw.rocky_4)).equals("unlocked")) {
					Util.putIntPreference(RockyMenu.this, "gameLevel", R.raw.rocky_5);
					startActivity(new Intent(RockyMenu.this, Game.class));
					setResult(RESULT_OK);
					pressed = true;
				} else {					
					showLockedDialog();
				}
			}
			// A locked row leaves pressed false, so a tap on it gives the dialog and the vibration
			// but no paddle sound.
			if(pressed){
				if(Util.getStringPreference(RockyMenu.this, "sound").equals("") || Util.getStringPreference(RockyMenu.this, "sound").equals("on")){
					MediaPlayer paddle = MediaPlayer.create(RockyMenu.this, R.raw.paddle);
					paddle.setOnCompletionListener(Util.RELEASE_WHEN_DONE);
					paddle.start();
					Util.sleep(250);
				}
			}
		}
		return true;    
    }
	
	/**
	 * The message changes only when "liteVersion" is exactly "true". The Ok button has no
	 * listener, so pressing it just dismisses the dialog.
	 */
	public void showLockedDialog() {
		AlertDialog.Builder lockedDialog = new AlertDialog.Builder(this);
		lockedDialog.setTitle("Locked");
		if(Util.getStringPreference(this, "liteVersion").equals("true")){
			lockedDialog.setMessage("This river is locked please buy full version!");
		}else{
			lockedDialog.setMessage("This river is locked!");
		}
		lockedDialog.setPositiveButton("Ok", null);
		lockedDialog.show();
	}
}
