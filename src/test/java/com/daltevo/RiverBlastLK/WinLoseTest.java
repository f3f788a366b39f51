/*
 * Launches the win and lose screens and checks each one's song player state. It also checks which
 * screen a touch opens, with the stored region picking the menu.
 */
package com.daltevo.RiverBlastLK;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The win and lose screens. */
@RunWith(RobolectricTestRunner.class)
public class WinLoseTest {

	@Test
	public void winScreenPlaysItsSongAndTouchOpensScoreBoardOrRegionMenu() {
		// When scores are not posted online, this stored region names the menu a touch on the win
		// screen opens.
		Util.putStringPreference(Host.context(), "region", "RockyMenu");
		WinScreen win = Host.launch(WinScreen.class);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(win.winsong).getState());
		Host.tap(win, 160, 240);
		assertEquals("RockyMenu", Host.nextName());

		// With posting online on, the touch goes to the score board instead. With sound off, a new
		// screen only prepares its song.
		Util.putStringPreference(win, "postOnline", "on");
		Util.putStringPreference(win, "sound", "off");
		WinScreen left = win;
		win = Host.open(new android.content.Intent(win, WinScreen.class));
		// Opening a fresh win screen must release the player of the one left behind.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(left.winsong).getState());
		assertEquals(ShadowMediaPlayer.State.PREPARED, shadowOf(win.winsong).getState());
		Host.tap(win, 160, 240);
		assertEquals("ScoreBoard", Host.nextName());
	}

	@Test
	public void loseScreenPlaysItsSongAndTouchOpensRegionMenu() {
		Util.putStringPreference(Host.context(), "region", "ArcticMenu");
		LoseScreen lose = Host.launch(LoseScreen.class);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(lose.losesong).getState());
		Host.tap(lose, 160, 240);
		assertEquals(ArcticMenu.class, Host.next().getClass());
		// Leaving the lose screen releases its song.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(lose.losesong).getState());
	}
}
