/*
 * Shows the instructions view, which runs a demo thread, and returns to the main menu on the first
 * touch. While "firstTime" is empty a dialog urges reading the instructions; the preference is
 * then set to "false", so the dialog appears only once. onPause stops the demo thread, waits,
 * clears the view's references and finishes the activity.
 */
package com.daltevo.RiverBlastLK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

/** activity to display instructions Uses demo Thread */
public class Instructions extends Activity {
	private InstructionsView instructionsView;
	
	/**
	 * Guards against starting MainMenu again for the later events of the same gesture or any later
	 * touch.
	 */
	boolean first = true;
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		if (first == true){
			startActivity(new Intent(this, MainMenu.class));
			first = false;
		}
		// Returning false leaves the event unconsumed.
		return false;
	}
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		instructionsView = new InstructionsView(this); // create view
		instructionsView.setActivity(this);
		setContentView(instructionsView);
		
		if (Util.getStringPreference(this, "firstTime").equals("")){
			AlertDialog.Builder adBuilder = new AlertDialog.Builder(this);
			adBuilder.setTitle("First Time");
			adBuilder.setMessage("Since this is your very first time to play or you just updated, it is important you read the instructions before beginning.");
			adBuilder.setPositiveButton("Ok", null);
			adBuilder.show();
		}
		// Written unconditionally after the check, so any later launch skips the dialog.
		Util.putStringPreference(this, "firstTime", "false");
	}
	
	/** overrides onPause to stop the demo thread and close the activity */
	@Override
	protected void onPause(){
		super.onPause();
		try {
			// The demo thread may be null, so the stop and cleanup are skipped then. Otherwise
			// running is cleared and 250 ms pass before setToNull.
			if (instructionsView.getDemoThread() != null){
				instructionsView.getDemoThread().setRunning(false);
				Util.sleep(250);
				instructionsView.setToNull();
			}
            if (!isFinishing()) {
                finish();
            }
            System.gc();
        } catch (Exception e) {
            Log.w(getClass().getName(), e); 
        }
	}
}
