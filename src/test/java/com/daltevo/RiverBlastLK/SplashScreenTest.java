/*
 * Starts the app through its launcher and checks that the splash screen comes up and draws a
 * frame. A touch on it must vibrate and open the main menu. The second test checks that its
 * drawing thread ends when its surface goes. Captured frames are saved, and the printed lines
 * report what was started, drawn and opened.
 */
package com.daltevo.RiverBlastLK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash screen and the app's start: README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void launcherShowsSplashAndTouchOpensMainMenu() {
		Activity splash = Host.start();
		assertEquals(SplashScreen.class, splash.getClass());
		System.out.println("started: " + splash.getClass().getSimpleName());
		assertEquals("false", Util.getStringPreference(splash, "liteVersion"));

		// Gives the splash drawing thread time to render a frame before the screen is captured.
		Host.sleep(300);
		Bitmap frame = Host.screen(splash);
		assertNotNull(frame);
		System.out.println("splash drawn: " + Host.save(frame, "splash"));
		// the placeholder splash is light, so the prompt drawn in black shows on it
		assertEquals(Color.rgb(0xbf, 0xe6, 0xff), frame.getPixel(10, 10));

		// A touch must vibrate for 100 ms before the main menu opens.
		Host.tap(splash, 160, 240);
		assertEquals(100, shadowOf((Vibrator) splash.getSystemService(Activity.VIBRATOR_SERVICE)).getMilliseconds());
		Activity opened = Host.next();
		System.out.println("touch opened: " + opened.getClass().getSimpleName());
		assertEquals(MainMenu.class, opened.getClass());
		Host.sleep(100);
		System.out.println("main menu drawn: " + Host.save(Host.screen(opened), "mainmenu"));
	}

	@Test
	public void splashStopsDrawingWhenItsSurfaceIsDestroyed() {
		Activity splash = Host.start();
		SplashScreenView view = (SplashScreenView) Host.surfaceView(splash.getWindow().getDecorView());
		// The check right after has no wait, so destroying the surface must already have ended the
		// drawing thread.
		Host.surface(splash).destroy();
		assertFalse(view.getSlashScreenThread().isAlive());
	}
}
