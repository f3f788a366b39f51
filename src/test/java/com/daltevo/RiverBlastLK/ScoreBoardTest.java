/*
 * Plays a won river through to the online score board, against a score server started as a
 * separate Java process. It checks the dialog text, the table rows and the way back to the region
 * menu. The server address reaches the app through the riverblast.scoreServer system property,
 * which the @After method clears after stopping the process. A second test points the property at
 * a port with nothing listening, to get the connection message.
 */
package com.daltevo.RiverBlastLK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;

/** The online score board, against the stand-in score server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class ScoreBoardTest {
	Process server;

	/**
	 * Asks the system for a free port by binding port 0, and releases it at once so the number can
	 * be handed to another process.
	 */
	static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** Starts the stand-in as the README does, on a free local port, and points the app at it. */
	String startServer() throws Exception {
		// Runs stubs/ScoreServer.java as a single-file program on the same JVM as the tests, with
		// its output going to target/score-server.log. It then tries to connect up to 200 times,
		// 50 ms apart (about 10 s), until the port accepts, and carries on regardless after that.
		int port = freePort();
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		server = new ProcessBuilder(java, "stubs/ScoreServer.java", String.valueOf(port)).redirectErrorStream(true)
				.redirectOutput(new File("target/score-server.log")).start();
		for (int i = 0; i < 200; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				break;
			} catch (Exception notYet) {
				Host.sleep(50);
			}
		}
		String url = "http://127.0.0.1:" + port + "/RiverBlastServer";
		System.setProperty("riverblast.scoreServer", url);
		return url;
	}

	@After
	public void stopServer() {
		if (server != null) server.destroy();
		System.clearProperty("riverblast.scoreServer");
	}

	/** A won river seen through to the score board, and the board's answer. */
	static ScoreBoard wonRiver() {
		// Stores what a won rocky_1 run leaves behind: 12340 ms remaining, a name, a country, the
		// region menu to return to, and posting turned on. It then taps the win screen and opens
		// the score board it asks for.
		Context context = Host.context();
		Util.putIntPreference(context, "gameLevel", R.raw.rocky_1);
		Util.putIntPreference(context, "timeRemaining", 12340);
		Util.putStringPreference(context, "name", "Joe");
		Util.putStringPreference(context, "country", "Bulgaria");
		Util.putStringPreference(context, "region", "RockyMenu");
		Util.putStringPreference(context, "postOnline", "on");
		ShadowAlertDialog.reset();
		Activity win = Host.launch(WinScreen.class);
		Host.tap(win, 160, 240);
		ScoreBoard board = (ScoreBoard) Host.next();
		// the progress dialog shows until the server's answer comes back
		for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog; i++) {
			Host.sleep(50);
			Host.idle();
		}
		return board;
	}

	static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		return shadowOf(dialog).getMessage().toString();
	}

	static TableRow row(ScoreBoard board, int index) {
		// The table is reached as the grandparent of the Country header text. Rows are then
		// indexed so that row 1 holds first place, as the tests read them.
		TableLayout table = (TableLayout) Host.find(board, "Country").getParent().getParent();
		return (TableRow) table.getChildAt(index);
	}

	/**
	 * The country cell is a LinearLayout of a flag image followed by text, so its second child
	 * holds the text; other cells are plain TextViews.
	 */
	static String text(TableRow row, int column) {
		android.view.View cell = row.getChildAt(column);
		if (cell instanceof LinearLayout) cell = ((LinearLayout) cell).getChildAt(1);
		return ((TextView) cell).getText().toString();
	}

	@Test
	public void aWinIsPostedAndTheBoardListsTheBestFirst() throws Exception {
		String url = startServer();
		ScoreBoard board = wonRiver();
		// 12340 ms is shown as 12.34 seconds. The player's own row gets a dark-grey background, a
		// three-letter country code and a flag bitmap.
		assertEquals("You placed #1, with 12.34 seconds remaining! Note: Only your best time will be displayed.", message());
		TableRow own = row(board, 1);
		assertEquals("BUL", text(own, 1));
		assertEquals("Joe", text(own, 2));
		assertEquals("12.34", text(own, 3));
		assertEquals(Color.DKGRAY, ((ColorDrawable) own.getBackground()).getColor());
		ImageView flag = (ImageView) ((LinearLayout) own.getChildAt(1)).getChildAt(0);
		assertEquals(Color.rgb(0x00, 0x96, 0x6e), ((BitmapDrawable) flag.getDrawable()).getBitmap().getPixel(5, 5));

		// another device posts a better time on the same river
		ArrayList<NameValuePair> other = new ArrayList<>();
		// Posts straight to the server as another device with 20000 ms remaining, more than 12340,
		// so it ranks first; the reply's first line is that place, 1.
		other.add(new BasicNameValuePair("river", "rocky_1"));
		other.add(new BasicNameValuePair("time", "20000"));
		other.add(new BasicNameValuePair("name", "Ann"));
		other.add(new BasicNameValuePair("country", "Canada"));
		other.add(new BasicNameValuePair("ANDROID_ID", "other-device"));
		other.add(new BasicNameValuePair("action", "postScoreAndGetScoreBoard"));
		assertTrue(Util.httpPost(url, other).startsWith("1\r\n"));

		// Posting the same win again now places the player second. The better entry shows 20000 ms
		// as "20", and the player's row is still highlighted.
		board = wonRiver();
		assertTrue(message().startsWith("You placed #2, with 12.34 seconds"));
		assertEquals("CAN", text(row(board, 1), 1));
		assertEquals("Ann", text(row(board, 1), 2));
		assertEquals("20", text(row(board, 1), 3));
		assertEquals("Joe", text(row(board, 2), 2));
		assertEquals(Color.DKGRAY, ((ColorDrawable) row(board, 2).getBackground()).getColor());

		// Continue leads back to the region menu stored in preferences.
		Host.find(board, "Continue").performClick();
		assertEquals("RockyMenu", Host.nextName());
	}

	@Test
	public void withNoServerTheBoardSaysSo() throws Exception {
		// A freshly released port has no server behind it, so the post can't connect and the board
		// shows the connection message.
		System.setProperty("riverblast.scoreServer", "http://127.0.0.1:" + freePort() + "/RiverBlastServer");
		wonRiver();
		assertEquals("Not able to connect to server!", message());
	}
}
