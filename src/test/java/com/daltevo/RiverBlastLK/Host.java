package com.daltevo.RiverBlastLK;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The device's side of a run under Robolectric: it starts the app from its launcher activity,
 * supplies what Robolectric lacks (media info for MediaPlayer, the device id; the screen surface
 * is HostSurface), opens each activity the app starts, passes touches on and keeps the drawn
 * screens.
 */
public final class Host {
	static final String DEVICE_ID = "host-device-1";
	static final Map<Activity, ActivityController<?>> controllers = new IdentityHashMap<>();
	static Activity current;

	private Host() {}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** A new run: nothing shown yet, and the device's parts in place. */
	static void reset() {
		controllers.clear();
		current = null;
		prepare();
	}

	static void prepare() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Settings.System.putString(context().getContentResolver(), Settings.System.ANDROID_ID, DEVICE_ID);
	}

	/** Starts the app the way its icon does: the MAIN/LAUNCHER activity of the manifest. */
	static Activity start() {
		reset();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context().getPackageName());
		ResolveInfo info = context().getPackageManager().queryIntentActivities(launcher, 0).get(0);
		return open(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
	}

	/** Opens an activity as the system does for an intent, covering the one shown before. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			if (current != null && !current.isFinishing()) controllers.get(current).pause().stop();
			ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
			controllers.put(controller.get(), controller);
			current = controller.get();
			idle();
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Starts a run at the given activity, as the app opens it. */
	static <T extends Activity> T launch(Class<T> type) {
		reset();
		return open(new Intent(context(), type));
	}

	/** Opens the activity the app started next, or returns null when it started none. */
	static Activity next() {
		Intent intent = nextIntent();
		return intent == null ? null : open(intent);
	}

	/** The next activity the app asked for, without opening it. */
	static Intent nextIntent() {
		idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The simple name of the next activity the app asked for, or null. */
	static String nextName() {
		Intent intent = nextIntent();
		return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
	}

	/** Waits up to the given time for the app to start an activity, then opens it. */
	static Activity awaitNext(long millis) {
		long end = System.currentTimeMillis() + millis;
		Activity next;
		while ((next = next()) == null && System.currentTimeMillis() < end) {
			sleep(20);
		}
		return next;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	static void send(Activity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		idle();
	}

	/** A finger pressed and lifted at one point of the screen. */
	static void tap(Activity activity, float x, float y) {
		send(activity, MotionEvent.ACTION_DOWN, x, y);
		send(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** The frame last posted to the activity's surface. */
	static Bitmap screen(Activity activity) {
		return surface(activity).holder.posted();
	}

	static HostSurface surface(Activity activity) {
		return Shadow.extract(surfaceView(activity.getWindow().getDecorView()));
	}

	/** The first view of the activity that shows the given text. */
	static TextView find(Activity activity, String text) {
		return find(activity.getWindow().getDecorView(), text);
	}

	static TextView find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	static View surfaceView(View view) {
		if (view instanceof android.view.SurfaceView) return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = surfaceView(((ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Writes a drawn screen to target/screens/NAME.png for a person to look at. */
	static File save(Bitmap bitmap, String name) {
		File file = new File("target/screens", name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return file;
	}
}
