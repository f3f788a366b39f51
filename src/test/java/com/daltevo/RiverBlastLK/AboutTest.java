/*
 * Launches the about screen, checks the colour of the centre pixel in its first posted frame, then
 * taps that point and expects the app to ask for the main menu.
 */
package com.daltevo.RiverBlastLK;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The about screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void drawsAboutAndTouchReturnsToMainMenu() {
		Activity about = Host.launch(About.class);
		assertEquals(Color.rgb(0xd7, 0xec, 0xff), Host.screen(about).getPixel(160, 240));
		Host.tap(about, 160, 240);
		assertEquals("MainMenu", Host.nextName());
	}
}
