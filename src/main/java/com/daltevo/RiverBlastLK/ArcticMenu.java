/*
 * Lets the player pick one of five arctic rivers by touching horizontal bands of the menu image. A
 * touch point is mapped by Screen.translateRect into the 320x480 space the band rectangles use and
 * tested against each band. The first river is always playable. Rivers 2 to 5 need their string
 * key to read "unlocked". A chosen river's raw resource id is stored as the "gameLevel" preference
 * before Game is started. A touch on a locked band shows a dialog instead, and the paddle sound
 * plays only when a river was actually started.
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

/** river selection menu for the arctic region */
public class ArcticMenu extends Activity {
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		ArcticMenuView arcticMenuView = new ArcticMenuView(getApplicationContext());
		setContentView(arcticMenuView);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		boolean eventProcessed = false;
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			if (Util.getStringPreference(this, "vibrate").equals("") ||
					Util.getStringPreference(this, "vibrate").equals("on")){
				Vibrator vibe = (Vibrator)getSystemService(VIBRATOR_SERVICE);
				vibe.vibrate(100);
			}
		}
		if(event.getAction() == MotionEvent.ACTION_UP){
			// A zero-size rect at the touch point, so intersect acts as a point-in-band test.
			Rect mouseTouch = new Rect((int)event.getX(), (int)event.getY(),  (int)event.getX(), (int)event.getY());
			Screen.translateRect(mouseTouch);
			// Bands stack without overlap from y=151 down to 480, each about 65 units tall.
			Rect gameLevel1 = new Rect(1, 151, 320, 216);
			Rect gameLevel2 = new Rect(1, 217, 320, 282);
			Rect gameLevel3 = new Rect(1, 283, 320, 349);
			Rect gameLevel4 = new Rect(1, 350, 320, 414);
			Rect gameLevel5 = new Rect(1, 415, 320, 480);
			
			// Rect.intersect needs strict overlap, so the point matches only strictly inside a
			// band. A point at y=216 matches no band. On a match intersect replaces mouseTouch
			// with the overlap, which is the same point, so the later tests still see the original
			// touch. Example: y=300 falls only in band 3 (283 to 349).
			if(mouseTouch.intersect(gameLevel1)){
				// The game reads which river to load from this preference rather than from the
				// intent.
				Util.putIntPreference(this, "gameLevel", R.raw.arctic_1);
				startActivity(new Intent(this, Game.class));
				setResult(RESULT_OK);
				eventProcessed = true;
			}
			if(mouseTouch.intersect(gameLevel2)){
				if (Util.getStringPreference(getApplicationContext(), "2130968576").equals("unlocked")){
					Util.putIntPreference(this, "gameLevel", R.raw.arctic_2);
					startActivity(new Intent(this, Game.class));
					setResult(RESULT_OK);
					eventProcessed = true;
				} else {
					showLockedDialog();
				}
			}
			if(mouseTouch.intersect(gameLevel3)){
				if (Util.getStringPreference(getApplicationContext(), "2130968577").equals("unlocked")){
					Util.putIntPreference(this, "gameLevel", R.raw.arctic_3);
					startActivity(new Intent(this, Game.class));
					setResult(RESULT_OK);
					eventProcessed = true;
				}else{
					showLockedDialog();
				}
			}
			if(mouseTouch.intersect(gameLevel4)){
				if (Util.getStringPreference(getApplicationContext(), "2130968578").equals("unlocked")){
					Util.putIntPreference(this, "gameLevel", R.raw.arctic_4);
					startActivity(new Intent(this, Game.class));
					setResult(RESULT_OK);
					eventProcessed = true;
				}else{
					showLockedDialog();
				}
			}
			if(mouseTouch.intersect(gameLevel5)){
				if (Util.getStringPreference(getApplicationContext(), "2130968579").equals("unlocked")){
					Util.putIntPreference(this, "gameLevel", R.raw.arctic_5);
					startActivity(new Intent(this, Game.class));
					setResult(RESULT_OK);
					eventProcessed = true;
				}else{
					showLockedDialog();
				}
			}
			// A touch outside every band, or on a locked one, plays no sound.
			if (eventProcessed == true){
				if (Util.getStringPreference(this, "sound").equals("") ||
						Util.getStringPreference(this, "sound").equals("on")){
					MediaPlayer paddle = MediaPlayer.create(this, R.raw.paddle);
					paddle.setOnCompletionListener(Util.RELEASE_WHEN_DONE);
					paddle.start();
					Util.sleep(250);
				}
			}
		}
		return true;
	}
	
	/**
	 * The dialog text adds a purchase hint only when "liteVersion" reads "true".
	 */
	public void showLockedDialog(){
		AlertDialog.Builder adBuilder = new AlertDialog.Builder(this);
		adBuilder.setTitle("Locked");
		if (Util.getStringPreference(this, "liteVersion").equals("true")){
			adBuilder.setMessage("This river is locked please buy full version!");
		}else{
			adBuilder.setMessage("This river is locked!");
		}
		adBuilder.setPositiveButton("Ok", null);
		adBuilder.show();
	}
}
