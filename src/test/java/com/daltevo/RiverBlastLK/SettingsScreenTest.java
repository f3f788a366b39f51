/*
 * Drives SettingsScreen under Robolectric. open seeds the stored name, country, sound and
 * post-online preferences before launching, and each test checks the widgets against them. The
 * tests then edit the widgets, click Save and read the preferences back.
 */
package com.daltevo.RiverBlastLK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

	/**
	 * Leaves vibrate unset, so the first test shows what the screen makes of a missing vibrate
	 * preference.
	 */
	static SettingsScreen open(String name, String postOnline) {
		Context context = Host.context();
		Util.putStringPreference(context, "name", name);
		Util.putStringPreference(context, "country", "Canada");
		Util.putStringPreference(context, "sound", "off");
		Util.putStringPreference(context, "postOnline", postOnline);
		return Host.launch(SettingsScreen.class);
	}

	@Test
	public void showsStoredValuesAndSaveStoresACleanName() {
		SettingsScreen settings = open("Joe", "off");
		assertEquals("Joe", settings.name.getText().toString());
		assertEquals("Canada", settings.country.getSelectedItem());
		assertFalse(settings.sound.isChecked());
		// Vibrate was never stored, yet its box starts checked.
		assertTrue(settings.vibrate.isChecked());
		assertFalse(settings.postOnline.isChecked());

		// Save strips the hyphen, space and digits from this name, as the stored KayakJoe below
		// shows.
		settings.name.setText("Kayak-Joe 2000");
		settings.country.setSelection(3);
		settings.postOnline.setChecked(true);
		settings.vibrate.setChecked(false);
		Host.find(settings, "Save").performClick();

		assertEquals("KayakJoe", Util.getStringPreference(settings, "name"));
		assertEquals("Bulgaria", Util.getStringPreference(settings, "country"));
		// Sound was not touched, so the seeded off is written back unchanged.
		assertEquals("off", Util.getStringPreference(settings, "sound"));
		assertEquals("off", Util.getStringPreference(settings, "vibrate"));
		assertEquals("on", Util.getStringPreference(settings, "postOnline"));
		// A successful save closes the screen.
		assertTrue(settings.isFinishing());
	}

	@Test
	public void emptyNameWithCompeteOnlineKeepsTheScreen() {
		SettingsScreen settings = open("", "on");
		// Cleaning this leaves an empty name, which must block the save while competing online is
		// on.
		settings.name.setText("-- --");
		Host.find(settings, "Save").performClick();

		assertEquals("You must enter your name if you want to compete online!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(settings.isFinishing());
		// The stored name is still the seeded empty one, so nothing was written.
		assertEquals("", Util.getStringPreference(settings, "name"));
	}
}
