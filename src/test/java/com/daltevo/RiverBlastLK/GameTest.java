package com.daltevo.RiverBlastLK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A river played from its river menu by touch strokes. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	static GameThread thread(Activity game) {
		return ((GameView) Host.surfaceView(game.getWindow().getDecorView())).getGameThread();
	}

	/** Opens river 1 of the plains from the region menu, as a player does. */
	static Game openPlainsRiver1() {
		Activity regions = Host.launch(RegionMenu.class);
		Host.tap(regions, 90, 200);
		Activity rivers = Host.next();
		Host.tap(rivers, 160, 180);
		return (Game) Host.next();
	}

	/**
	 * One paddle stroke: a finger pressed near the top of the screen on one half and drawn down,
	 * steering back toward the middle of the river.
	 */
	static void stroke(Game game, GameThread thread) {
		float x = thread.gameX > 0 ? 240 : 80;
		Host.send(game, MotionEvent.ACTION_DOWN, x, 40);
		for (int y = 80; y <= 200; y += 40) {
			Host.send(game, MotionEvent.ACTION_MOVE, x, y);
		}
		Host.send(game, MotionEvent.ACTION_UP, x, 200);
	}

	/** Paddles until the app leaves the river or the time is up, and returns what it opened. */
	static Activity paddle(Game game, long millis) {
		GameThread thread = thread(game);
		long end = System.currentTimeMillis() + millis;
		Activity next = null;
		while (next == null && System.currentTimeMillis() < end) {
			stroke(game, thread);
			next = Host.next();
		}
		return next;
	}

	@Test
	public void riverPlayedByStrokesToAWin() {
		Game game = openPlainsRiver1();
		Host.sleep(300);
		Host.save(Host.screen(game), "game-start");
		GameThread thread = thread(game);
		assertEquals(GameThread.START, thread.state);

		Host.tap(game, 160, 240);
		assertEquals(GameThread.RUN, thread.state);
		stroke(game, thread);
		Host.save(Host.screen(game), "game-running");
		Activity won = paddle(game, 40000);
		assertEquals(WinScreen.class, won.getClass());
		assertEquals("unlocked", Util.getStringPreference(won, String.valueOf(R.raw.plains_1)));
		assertTrue(Util.getIntPreference(won, "timeRemaining") > 0);
	}

	@Test
	public void aRecreatedSurfaceDoesNotStartTheEndedThreadAgain() {
		Game game = openPlainsRiver1();
		Host.surface(game).destroy();
		assertFalse(thread(game).isAlive());
		Host.surface(game).onAttachedToWindow();
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp-xhdpi")
	public void strokesAreMeasuredInLogicalRowsOnALargerSurface() {
		Game game = openPlainsRiver1();
		Host.tap(game, 160, 240);
		GameThread thread = thread(game);
		// a 640x960 window whose surface reports its size, twice the logical rows
		Screen.setDimensions(640, 960);
		float speedY = thread.player.speedY;
		// a press alone, at logical row 384, paddles neither way
		Host.send(game, MotionEvent.ACTION_DOWN, 480, 768);
		assertEquals(Player.frontStroke, thread.player.stroke);
		assertEquals(speedY, thread.player.speedY, 0);
		// drawn 20 logical rows down, it is a front stroke
		thread.player.stroke = Player.backStroke;
		Host.send(game, MotionEvent.ACTION_MOVE, 480, 808);
		assertEquals(Player.frontStroke, thread.player.stroke);
		assertTrue(thread.player.speedY > speedY);
	}

	@Test
	public void runningOutOfTimeOpensLoseScreen() {
		Game game = openPlainsRiver1();
		Host.tap(game, 160, 240);
		// the clock is set near its end, so that the test need not wait out the river's time
		thread(game).gameMap.setTimeRemaining(500);
		Activity lost = Host.awaitNext(5000);
		assertEquals(LoseScreen.class, lost.getClass());
		assertEquals("", Util.getStringPreference(lost, String.valueOf(R.raw.plains_1)));
	}

	@Test
	public void chillModeEndsInTheRegionMenuAndUnlocksNothing() {
		Util.putStringPreference(Host.context(), "chillMode", "on");
		Game game = openPlainsRiver1();
		assertTrue(thread(game).chillMode);
		Host.tap(game, 160, 240);
		Activity end = paddle(game, 40000);
		assertEquals(PlainsMenu.class, end.getClass());
		assertEquals("", Util.getStringPreference(end, String.valueOf(R.raw.plains_1)));
		assertEquals("off", Util.getStringPreference(end, "chillMode"));
	}
}
