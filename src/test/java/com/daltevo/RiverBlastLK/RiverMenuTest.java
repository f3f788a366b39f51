/*
 * Runs the same check on each region's river menu. A tap on the first band stores that river as
 * gameLevel and asks for the game. A tap on the second band shows the locked message until the
 * first river's preference reads unlocked. The menu, once drawn again, shows locks only over
 * rivers 3 to 5.
 */
package com.daltevo.RiverBlastLK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The three river menus, their locks and the rivers they start. */
@RunWith(RobolectricTestRunner.class)
public class RiverMenuTest {
	/**
	 * Screen y of the five river bands, top to bottom. The check taps at x 160 and samples pixels
	 * at x 300.
	 */
	static final int[] BANDS = {180, 250, 316, 380, 450};

	void check(Class<? extends Activity> menuClass, int firstRiver) {
		Activity menu = Host.launch(menuClass);
		Host.tap(menu, 160, BANDS[0]);
		assertEquals(firstRiver, Util.getIntPreference(menu, "gameLevel"));
		assertEquals("Game", Host.nextName());

		Host.tap(menu, 160, BANDS[1]);
		assertNull(Host.nextName());
		assertEquals("This river is locked!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		Util.putStringPreference(menu, String.valueOf(firstRiver), "unlocked");
		Host.tap(menu, 160, BANDS[1]);
		// The test expects river ids to be consecutive within a region, so the second river is
		// firstRiver + 1.
		assertEquals(firstRiver + 1, Util.getIntPreference(menu, "gameLevel"));
		assertEquals("Game", Host.nextName());

		// drawn again: a lock over rivers 3 to 5, none over the open river 2
		Bitmap screen = Host.screen(Host.launch(menuClass));
		Host.save(screen, menuClass.getSimpleName());
		// At x 300, the pixel on the second band matches the one at y 190 on the open first band,
		// while bands 3 to 5 differ from it there.
		assertEquals(screen.getPixel(300, 190), screen.getPixel(300, 250));
		for (int band = 2; band < 5; band++) {
			assertNotEquals(screen.getPixel(300, 190), screen.getPixel(300, BANDS[band]));
		}
	}

	@Test
	public void plainsRivers() {
		check(PlainsMenu.class, R.raw.plains_1);
	}

	@Test
	public void rockyRivers() {
		check(RockyMenu.class, R.raw.rocky_1);
	}

	@Test
	public void arcticRivers() {
		check(ArcticMenu.class, R.raw.arctic_1);
	}
}
