/*
 * Drives the in-game options menu against a running river, launched at the first rocky river. It
 * builds the four-item menu and waits for the music stream to start, then selects each toggle.
 * Each selection must rename its item to the opposite action and write "on" or "off" to
 * preferences. It must also change the matching field of the game thread or its sound manager. A
 * second pass turns vibration and chill mode back.
 */
package com.daltevo.RiverBlastLK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The in-game menu. */
@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {

	/**
	 * Finds the item whose title is exactly title, selects it through the activity and checks that
	 * its title became newTitle. If no item matches, an AssertionError is thrown, so an item
	 * already renamed can't be selected by its old title.
	 */
	static void select(Game game, Menu menu, String title, String newTitle) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.getTitle().toString().equals(title)) {
				assertTrue(game.onOptionsItemSelected(item));
				assertEquals(newTitle, item.getTitle().toString());
				return;
			}
		}
		throw new AssertionError("no item " + title);
	}

	@Test
	public void togglesAreStoredAndReachTheRunningGame() {
		Util.putIntPreference(Host.context(), "gameLevel", R.raw.rocky_1);
		Game game = Host.launch(Game.class);
		GameThread thread = GameTest.thread(game);
		Menu menu = new RoboMenu(game);
		game.onCreateOptionsMenu(menu);
		assertEquals(4, menu.size());

		// Polls for up to two seconds until the stream reports STARTED, so that the later PAUSED
		// check shows the effect of the sound toggle. On timeout the loop simply ends without
		// failing.
		long end = System.currentTimeMillis() + 2000;
		while (shadowOf(thread.getSoundManager().stream).getState() != ShadowMediaPlayer.State.STARTED
				&& System.currentTimeMillis() < end) {
			Host.sleep(20);
		}
		select(game, menu, "Turn Vibrate Off", "Turn Vibrate On");
		select(game, menu, "Turn Sound Off", "Turn Sound On");
		// Turning sound off must pause the stream that was playing.
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(thread.getSoundManager().stream).getState());
		select(game, menu, "Turn Chill Mode On", "Turn Regular Mode On");
		select(game, menu, "Turn Control Help On", "Turn Control Help Off");
		assertEquals("off", Util.getStringPreference(game, "vibrate"));
		assertEquals("off", Util.getStringPreference(game, "sound"));
		assertEquals("on", Util.getStringPreference(game, "chillMode"));
		assertEquals("on", Util.getStringPreference(game, "helpMode"));
		assertFalse(thread.vibrateOn);
		assertFalse(thread.getSoundManager().isSoundOn());
		assertTrue(thread.chillMode);
		assertTrue(thread.helpMode);

		select(game, menu, "Turn Vibrate On", "Turn Vibrate Off");
		select(game, menu, "Turn Regular Mode On", "Turn Chill Mode On");
		assertTrue(thread.vibrateOn);
		assertFalse(thread.chillMode);
		assertEquals("off", Util.getStringPreference(game, "chillMode"));
	}
}
