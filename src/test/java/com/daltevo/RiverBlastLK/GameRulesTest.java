/*
 * Checks the river rules on a GameThread built from a fresh SurfaceView, with no activity. It
 * covers every level file's header and terrain, which boat strip a rect falls on, and what
 * doCollisionDetection does with a rock, a gate and a rapid. Each collision test replaces the
 * map's terrain with one hand-placed piece and calls setToScreen before detection, so that
 * positions are in screen terms when they are tested.
 */
package com.daltevo.RiverBlastLK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.SurfaceView;

import com.daltevo.RiverBlastLK.terrrain.Arctic_Rock6;
import com.daltevo.RiverBlastLK.terrrain.FinishLine;
import com.daltevo.RiverBlastLK.terrrain.Gate;
import com.daltevo.RiverBlastLK.terrrain.Plains_Rapid;
import com.daltevo.RiverBlastLK.terrrain.Plains_Rock1;
import com.daltevo.RiverBlastLK.terrrain.Rocky_Rock5;
import com.daltevo.RiverBlastLK.terrrain.Rocky_Rock6;
import com.daltevo.RiverBlastLK.terrrain.Terrain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules a river rests on: level files, collision sides, push-back, gates and rapids. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	/**
	 * Resets the host and writes the level as gameLevel before the thread is built, since the
	 * tests read gameMap straight after construction.
	 */
	static GameThread thread(int level) {
		Host.reset();
		Context context = Host.context();
		Util.putIntPreference(context, "gameLevel", level);
		return new GameThread(new SurfaceView(context).getHolder(), context);
	}

	/**
	 * A one-frame bitmap array decoded with the game's own options, enough to construct a terrain
	 * piece by hand.
	 */
	static Bitmap[] bitmaps(int id) {
		return new Bitmap[] {BitmapFactory.decodeResource(Host.context().getResources(), id, Screen.getBitmapFactoryOptions())};
	}

	/**
	 * Counts pieces of exactly the given class; subclasses are not counted, since getClass is
	 * compared with ==.
	 */
	static int count(Terrain[] terrain, Class<?> type) {
		int n = 0;
		for (Terrain piece : terrain) if (piece.getClass() == type) n++;
		return n;
	}

	@Test
	public void everyLevelLoadsItsHeaderAndTerrain() {
		int[] levels = {R.raw.plains_1, R.raw.plains_2, R.raw.plains_3, R.raw.plains_4, R.raw.plains_5,
				R.raw.rocky_1, R.raw.rocky_2, R.raw.rocky_3, R.raw.rocky_4, R.raw.rocky_5,
				R.raw.arctic_1, R.raw.arctic_2, R.raw.arctic_3, R.raw.arctic_4, R.raw.arctic_5};
		// Every river needs: a region name it starts with, a nonempty map name, a positive time
		// not yet spent, at least three gates, exactly one finish line, a win edge above 2000, and
		// a left bank left of the right one.
		for (int level : levels) {
			GameMap map = thread(level).gameMap;
			String river = Util.getRiver(level);
			assertTrue(river, river.startsWith(map.getRegion()));
			assertFalse(river, map.getMapName().isEmpty());
			assertTrue(river, map.time > 0 && map.timeRemaining == map.time);
			assertTrue(river, count(map.terrain, Gate.class) >= 3 && count(map.terrain, FinishLine.class) == 1);
			assertTrue(river, map.winTopEdge > 2000 && map.rightEdge > map.leftEdge);
		}

		GameMap plains1 = thread(R.raw.plains_1).gameMap;
		assertEquals("Lazy Creek", plains1.getMapName());
		// The expected values are written as sums: the win edge is 3000 - 480 = 2520, and the
		// banks lie 50 past -100 and 100, at -150 and 150.
		assertEquals(3000 - 480, plains1.winTopEdge);
		assertEquals(-100 - 50, plains1.leftEdge);
		assertEquals(100 + 50, plains1.rightEdge);
		assertEquals(1f, plains1.current, 0);
		assertEquals(30000, plains1.time);

		// each named piece is built once, the sixth rocks included
		Terrain[] rocky1 = thread(R.raw.rocky_1).gameMap.terrain;
		assertEquals(1, count(rocky1, Rocky_Rock5.class));
		assertEquals(1, count(rocky1, Rocky_Rock6.class));
		assertEquals(1, count(thread(R.raw.arctic_1).gameMap.terrain, Arctic_Rock6.class));
	}

	@Test
	public void collisionSideFollowsTheBoatsStrips() {
		GameThread thread = thread(R.raw.plains_1);
		// Rects are in screen pixels. Above the boat is front, below it is back, and at mid-height
		// the right or left half decides the side. A rect far from the boat gives the empty
		// string.
		assertEquals("front", thread.checkBoatRects(new Rect(140, 280, 180, 300)));
		assertEquals("back", thread.checkBoatRects(new Rect(140, 450, 180, 470)));
		assertEquals("right", thread.checkBoatRects(new Rect(170, 350, 190, 360)));
		assertEquals("left", thread.checkBoatRects(new Rect(130, 350, 150, 360)));
		// touching both halves, right is tested first
		assertEquals("right", thread.checkBoatRects(new Rect(150, 350, 170, 360)));
		assertEquals("", thread.checkBoatRects(new Rect(0, 0, 100, 100)));
	}

	@Test
	public void solidTerrainPushesTheBoatBackAndVibrates() {
		GameThread thread = thread(R.raw.plains_1);
		// a rock whose solid rect lies across the bow
		Plains_Rock1 rock = new Plains_Rock1(-25, 261, thread.gameMap.current, bitmaps(R.drawable.plains_rock1_0));
		thread.gameMap.setTerrain(new Terrain[] {rock});
		// Paddling forward at 5, with lastCollision set to 0 so that no earlier collision time is
		// on record.
		thread.player.speedY = 5;
		thread.lastCollision = 0;
		thread.setToScreen();
		thread.doCollisionDetection();

		// After the hit, the world position has moved back below zero. Speed is set against the
		// boat at one more than the current, so a current of 1 gives -2. The rock's solid rect no
		// longer touches any boat strip, and the vibrator ran for 200 ms.
		assertTrue(thread.gameY < 0);
		assertEquals(-thread.gameMap.current - 1, thread.player.speedY, 0);
		Rect solid = rock.getSolidRects()[0];
		assertEquals("", thread.checkBoatRects(new Rect(thread.getScreenX(rock.x + solid.left), thread.getScreenY(rock.y - solid.top),
				thread.getScreenX(rock.x + solid.right), thread.getScreenY(rock.y - solid.bottom))));
		assertEquals(200, shadowOf((Vibrator) Host.context().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void aGateAddsFiveSecondsOnlyOnce() {
		GameThread thread = thread(R.raw.plains_1);
		// A gate in the boat's path. Detecting twice must add 5000 ms only once, because the first
		// pass marks the gate as hit.
		Gate gate = new Gate(-50, 200, thread.gameMap.current, bitmaps(R.drawable.gate));
		thread.gameMap.setTerrain(new Terrain[] {gate});
		long time = thread.gameMap.timeRemaining;
		thread.setToScreen();
		thread.doCollisionDetection();
		thread.doCollisionDetection();
		assertTrue(gate.isHit());
		assertEquals(time + 5000, thread.gameMap.timeRemaining);
	}

	@Test
	public void aRapidDrivesTheBoatAtItsTopSpeed() {
		GameThread thread = thread(R.raw.plains_1);
		thread.vibrateOn = false;
		// A rapid under the boat sets the speed to 7 and raises the top speed to 9.
		Plains_Rapid rapid = new Plains_Rapid(-90, 300, thread.gameMap.current, bitmaps(R.drawable.plains_rapid_0));
		thread.gameMap.setTerrain(new Terrain[] {rapid});
		thread.setToScreen();
		thread.doCollisionDetection();
		assertEquals(7f, thread.player.speedY, 0);
		assertEquals(9f, thread.player.maxSpeedY, 0);
	}
}
