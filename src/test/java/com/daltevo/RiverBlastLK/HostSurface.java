package com.daltevo.RiverBlastLK;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's screen surface, which Robolectric does not give: once a SurfaceView is attached its
 * holder reports a 320x480 surface (surfaceChanged, then surfaceCreated), and lockCanvas draws into
 * a bitmap whose last posted frame the tests and the start read. Registered in
 * robolectric.properties.
 */
@Implements(SurfaceView.class)
public class HostSurface extends ShadowSurfaceView {
	static final int WIDTH = 320;
	static final int HEIGHT = 480;

	final Holder holder = new Holder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Implementation
	@Override
	protected void onAttachedToWindow() {
		for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
			callback.surfaceCreated(holder);
		}
	}

	/** The host takes the surface away, as when the app goes to the background. */
	void destroy() {
		for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
			callback.surfaceDestroyed(holder);
		}
	}

	public static class Holder extends FakeSurfaceHolder {
		final Bitmap drawing = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Bitmap posted;

		@Override
		public Canvas lockCanvas() {
			return new Canvas(drawing);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			posted = drawing.copy(Bitmap.Config.ARGB_8888, false);
		}

		/** The last frame the app posted, or null before its first. */
		public synchronized Bitmap posted() {
			return posted;
		}
	}
}
