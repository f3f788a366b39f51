/*
 * Checks the main menu's touch areas on the 320x480 host surface. With no stored country, it
 * stores a default and opens settings at once; otherwise each tapped band opens its screen. The
 * third band also records that the first time is over before opening instructions. The bands scale
 * when Screen is told of a smaller surface.
 */
package com.daltevo.RiverBlastLK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void withNoCountryStoresUnitedStatesAndOpensSettings() {
		Host.launch(MainMenu.class);
		assertEquals("United States", Util.getStringPreference(Host.context(), "country"));
		assertEquals("SettingsScreen", Host.nextName());
	}

	@Test
	public void eachTouchAreaOpensItsScreen() {
		Util.putStringPreference(Host.context(), "country", "Canada");
		Activity menu = Host.launch(MainMenu.class);
		assertNull(Host.nextName());

		Host.tap(menu, 160, 70);
		assertEquals("Instructions", Host.nextName());
		Host.tap(menu, 160, 185);
		assertEquals("SettingsScreen", Host.nextName());
		Host.tap(menu, 160, 300);
		assertEquals("false", Util.getStringPreference(menu, "firstTime"));
		assertEquals("Instructions", Host.nextName());
		Host.tap(menu, 160, 70);
		assertEquals("RegionMenu", Host.nextName());
		Host.tap(menu, 160, 400);
		assertEquals("About", Host.nextName());
		// between the areas, and on the border of one
		Host.tap(menu, 160, 128);
		Host.tap(menu, 30, 70);
		assertNull(Host.nextName());
	}

	@Test
	public void touchAreasFollowTheSurfaceSize() {
		Util.putStringPreference(Host.context(), "country", "Canada");
		Activity menu = Host.launch(MainMenu.class);
		// At half size, y 200 maps to logical row 400, which falls in the About band tapped at
		// full size above.
		Screen.setDimensions(160, 240);
		Host.tap(menu, 80, 200);
		assertEquals("About", Host.nextName());
	}
}
