/*
 * Walks through the instructions screen. The first-time dialog appears on the first launch only,
 * and taps turn nine pages whose frames must all differ. A tenth tap starts a paddling demo that
 * ends by opening the main menu. A tap during the demo opens the main menu as well, and the demo
 * must not open it a second time when it finishes.
 */
package com.daltevo.RiverBlastLK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The instructions, nine pages and the paddling demo. */
@RunWith(RobolectricTestRunner.class)
public class InstructionsTest {

	@Test
	public void firstTimeDialogShowsOnlyOnce() {
		Host.launch(Instructions.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("First Time", shadowOf(dialog).getTitle().toString());
		// Clears the recorded dialog, so that after the second opening a null result shows that no
		// dialog was made again.
		ShadowAlertDialog.reset();

		Host.open(new android.content.Intent(Host.context(), Instructions.class));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void touchesTurnNinePagesThenTheDemoEndsInMainMenu() {
		Activity instructions = Host.launch(Instructions.class);
		Bitmap page = Host.screen(instructions);
		Host.save(page, "instructions1");
		for (int i = 2; i <= 9; i++) {
			Host.tap(instructions, 160, 240);
			Bitmap next = Host.screen(instructions);
			assertFalse("page " + i, next.sameAs(page));
			page = next;
		}
		Host.save(page, "instructions9");
		// Nine pages have been shown and no activity has been asked for yet. The next tap starts
		// the demo, which is given up to twenty seconds to reach the menu.
		assertNull(Host.nextName());

		Host.tap(instructions, 160, 240);
		Activity menu = Host.awaitNext(20000);
		assertEquals(MainMenu.class, menu.getClass());
	}

	@Test
	public void aTouchDuringTheDemoOpensMainMenuOnce() throws InterruptedException {
		Activity instructions = Host.launch(Instructions.class);
		for (int page = 2; page <= 10; page++) {
			Host.tap(instructions, 160, 240);
		}
		InstructionsView view = (InstructionsView) Host.surfaceView(instructions.getWindow().getDecorView());
		Thread demo = view.getDemoThread();
		Host.tap(instructions, 160, 240);
		assertEquals("MainMenu", Host.nextName());
		// Waits for the demo thread to finish, then checks that it asked for no further activity.
		demo.join(20000);
		assertNull(Host.nextName());
	}
}
