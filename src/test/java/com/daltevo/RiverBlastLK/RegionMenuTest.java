/*
 * Taps the three region areas of the region menu in turn. Each must store the name of its river
 * menu as the region preference and ask for that same menu.
 */
package com.daltevo.RiverBlastLK;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The region menu. */
@RunWith(RobolectricTestRunner.class)
public class RegionMenuTest {

	@Test
	public void eachAreaStoresItsRegionAndOpensItsMenu() {
		Activity regions = Host.launch(RegionMenu.class);
		float[][] areas = {{90, 200}, {230, 200}, {90, 370}};
		String[] menus = {"PlainsMenu", "RockyMenu", "ArcticMenu"};
		for (int i = 0; i < 3; i++) {
			Host.tap(regions, areas[i][0], areas[i][1]);
			assertEquals(menus[i], Util.getStringPreference(regions, "region"));
			assertEquals(menus[i], Host.nextName());
		}
	}
}
