/*
 * Plays the game's sound effects through MediaPlayers built once in init(): two one-shot effects,
 * plus a looping stream and a looping rapid sound whose volume fades in steps. soundOn comes from
 * the "sound" preference and gates starting playback. streamOn and rapidOn record loop state, so
 * repeated calls do not restart a loop. rapid() and stopRapid() are meant to be called over and
 * over, and each changes the volume at most once per 200 ms. After setToNull() the player fields
 * are null, so the play methods must not be called again.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundManager {
	boolean soundOn = true;
	MediaPlayer hitgate;
	MediaPlayer paddle;
	MediaPlayer stream;
	MediaPlayer rapid;
	MediaPlayer backGroundMusic;
	Context context;
	float rapidVolume=0;
	long rapidVolumeControlTime;
	boolean rapidOn;
	boolean streamOn;
	
	public SoundManager(Context context) {
		this.context = context;
		init();
		// An unset preference reads as "" and counts as on; any other value except "on", such as
		// "off", turns sound off.
		if (!Util.getStringPreference(context,"sound").equals("") && !Util.getStringPreference(context,"sound").equals("on")) {
			soundOn = false;			
			streamOn = false;
		}
		else {
			soundOn = true;
			// Starting at true means resumeStream() does nothing until stopStream() clears it;
			// stream() is what actually starts the loop.
			streamOn = true;
		}
	}
	
	/**
	 * The stream and rapid players loop until paused. The volume set on rapid here is replaced on
	 * the first rapid() call, because rapidVolumeControlTime starts at 0.
	 */
	public void init() {
		hitgate = MediaPlayer.create(context, R.raw.diamond);
		hitgate.setVolume(0.5f,0.5f);
		
		paddle = MediaPlayer.create(context, R.raw.paddle);
		paddle.setVolume(0.6f,0.6f);
		
		stream = MediaPlayer.create(context, R.raw.stream);
		stream.setVolume(0.1f,0.1f);
		stream.setLooping(true);
		
		rapid = MediaPlayer.create(context, R.raw.rapid);
		rapid.setVolume(1f,1f);
		rapid.setLooping(true);
	}
	
	public void splash() {
		if (soundOn) {
			// Seeking to 0 restarts the effect from the beginning even if it is still playing from
			// an earlier call.
			paddle.seekTo(0);
			paddle.start();	
		}
	}
	
	public void hitGate() {
		if (soundOn) {
			hitgate.seekTo(0);
			hitgate.start();	
		}
	}
	
	public void stream() {
		if (soundOn) {
			streamOn = true;
			stream.seekTo(0);
			stream.start();
		}
	}
	
	/**
	 * Also cuts the rapid sound at once and zeroes its volume, so a later rapid() fades in again
	 * from 0.1.
	 */
	public void stopStream() {
		streamOn = false;
		if (soundOn) {
			stream.pause();	

			stopRapidImmediatelty();			
		}
	}
	public void resumeStream() {
		if (!streamOn) {
			stream();	
		}
	}
	
	public void rapid() {	
		// Volume rises by 0.1 per 200 ms and is clamped at 1, so from 0 it reaches full volume
		// after about ten steps, roughly 2 s of steady calls.
		if ((rapidVolumeControlTime+200) < System.currentTimeMillis()) {
			if (rapidVolume<1) rapidVolume += 0.1F;
			if (rapidVolume>1) rapidVolume = 1;
			rapid.setVolume(rapidVolume,rapidVolume);
			rapidVolumeControlTime = System.currentTimeMillis();
		}
		
		// Playback starts from the beginning only on the call that finds rapidOn false.
		if (!rapidOn && soundOn) {
			rapidOn = true;
			rapid.seekTo(0);
			rapid.start();
		}
	}
	
	public void stopRapidImmediatelty() {
		rapidOn = false;
		// Pauses whether or not sound is on.
		rapid.pause();
		rapidVolume = 0;	
	}
	
	public void stopRapid() {
		if (rapidOn) {
			// Volume falls by 0.05 per 200 ms, so from 1 it takes about twenty steps, roughly 4 s,
			// to reach 0 and pause.
			if ((rapidVolumeControlTime+200) < System.currentTimeMillis()) {
				if (rapidVolume>0) rapidVolume -= 0.05F;
				if (rapidVolume<0) rapidVolume = 0;
				rapid.setVolume(rapidVolume,rapidVolume);	
				rapidVolumeControlTime = System.currentTimeMillis();
			}
		}
		// The exact comparison with 0 works because the fade above clamps any negative value to
		// exactly 0.
		if (rapidOn && rapidVolume==0) {	
			rapidVolume = 0;
			rapidOn = false;
			if (soundOn) {
				rapid.pause();
			}
		}
	}
	
	public void setToNull() {	
		// Each player is stopped before it is released.
		hitgate.stop();
		paddle.stop();
		stream.stop();	
		rapid.stop();
		
		hitgate.release();
		paddle.release();
		stream.release();	
		rapid.release();
		
		hitgate = null;
		paddle = null;
		stream = null;	
		rapid = null;			
	}

	public boolean isSoundOn() {
		return soundOn;
	}

	public void setSoundOn(boolean soundOn) {
		// Must be assigned before resumeStream(), because stream() only plays while soundOn is
		// true, and after stopStream(), because it only pauses while soundOn is still true.
		if (soundOn) {
			this.soundOn = soundOn;
			resumeStream();	
		}
		else {
			stopStream();	
			this.soundOn = soundOn;
		}		
	}
		
}
