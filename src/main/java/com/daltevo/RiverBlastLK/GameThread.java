/*
 * Runs one river level on its own thread: each pass of the loop marks which terrain is on screen,
 * moves floating, bobbing and moving terrain, draws the frame, applies friction and current to the
 * boat, resolves collisions, counts the clock down and checks for a win or loss. Touch events
 * arrive on another thread through doTouch, which turns vertical drags into paddle strokes that
 * change the player's speed, and the loop reads those speeds on its next frame. The boat stays
 * fixed on screen near x 160 while gameX and gameY scroll the world past it, so every world
 * position is turned into screen space by getScreenX and getScreenY. State changes made through
 * doStart, pauseGame, resumeGame, setState and setSurfaceSize are guarded by the surface holder's
 * lock. When the loop ends, an activity is started based on chill mode and the final state.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.daltevo.RiverBlastLK.terrrain.BobbingTerrain;
import com.daltevo.RiverBlastLK.terrrain.DarkWaterTerrrain;
import com.daltevo.RiverBlastLK.terrrain.FinishLine;
import com.daltevo.RiverBlastLK.terrrain.FloatingTerrain;
import com.daltevo.RiverBlastLK.terrrain.Gate;
import com.daltevo.RiverBlastLK.terrrain.MovingTerrain;
import com.daltevo.RiverBlastLK.terrrain.RapidTerrain;
import com.daltevo.RiverBlastLK.terrrain.Terrain;

class GameThread extends Thread {
	/*
	 * State-tracking constants
	 */
	static final int PAUSE = 2;
	/**
	 * Only PAUSE skips all work in run; START still moves terrain and shows the intro panel; WIN
	 * and LOSE are set just before the loop stops.
	 */
	static final int RUN = 3;
	static final int START = 1;
	static final int WIN = 4;
	static final int LOSE = 5;

	/*
	 * Member (state) fields
	 */

	private float previousY = 0;
	/**
	 * World position of the boat. gameY grows toward the finish line, and gameX is kept 35 units
	 * inside the river edges.
	 */
	float gameX = 0;
	float gameY = 0;
	long gameLevel;

	/*
	 * Handle to the surface manager object we interact with
	 */
	SurfaceHolder surfaceHolder;

	/**
	 * Timing fields are all reset by doStart; lastTime feeds the per-frame elapsedTime, and
	 * lastTimeTimeDisplayed limits how often the clock text is rebuilt.
	 */
	long startTime = System.currentTimeMillis();
	long time = System.currentTimeMillis();
	long elapsedTime = System.currentTimeMillis();
	long lastTime = System.currentTimeMillis();
	long lastTimeTimeDisplayed = System.currentTimeMillis();
	long startLoop;
	long loopTime;
	/**
	 * Last vibration from a solid hit, so collision buzzes come at most once every 2000 ms.
	 */
	long lastCollision = System.currentTimeMillis();
	/**
	 * Last sideways jolt from rapids, so the random nudge is applied at most once every 100 ms.
	 */
	long lastRapid = System.currentTimeMillis();
	String timeString = "00:00";

	String cacheName = "";

	/**
	 * Mode the game is currently in: start, paused, running, won or lost.
	 */
	int state = PAUSE;

	Context context;
	Player player;
	SoundManager soundManager;
	GameMap gameMap;

	/**
	 * Boat hit box in the 320-wide design space, x 145 to 175 and y 290 to 455, split below into
	 * three 10-unit columns and three overlapping bands (front 290-375, center 340-410, back
	 * 376-455).
	 */
	Rect theBoat = new Rect(145, 290, 175, 455);
	/**
	 * The Absolute rects have zero height and sit on the bow line (y 290) or stern line (y 455),
	 * so Rect.intersects only reports them when a rect strictly spans that line.
	 */
	Rect theBoatAbsoluteFrontLeft = new Rect(145, 290, 155, 290);
	Rect theBoatAbsoluteFrontCenter = new Rect(155, 290, 165, 290);
	Rect theBoatAbsoluteFrontRight = new Rect(165, 290, 175, 290);
	Rect theBoatFrontLeft = new Rect(145, 290, 155, 375);
	Rect theBoatFrontCenter = new Rect(155, 290, 165, 375);
	Rect theBoatFrontRight = new Rect(165, 290, 175, 375);
	Rect theBoatCenterLeft = new Rect(145, 340, 155, 410);
	Rect theBoatCenterCenter = new Rect(155, 340, 165, 410);
	Rect theBoatCenterRight = new Rect(165, 340, 175, 410);
	Rect theBoatBackLeft = new Rect(145, 376, 155, 455);
	Rect theBoatBackCenter = new Rect(155, 376, 165, 455);
	Rect theBoatBackRight = new Rect(165, 376, 175, 455);
	Rect theBoatAbsoluteBackLeft = new Rect(145, 455, 155, 455);
	Rect theBoatAbsoluteBackCenter = new Rect(155, 455, 165, 455);
	Rect theBoatAbsoluteBackRight = new Rect(165, 455, 175, 455);

	/**
	 * Whole-width bands used as a cheap first test before the per-column rects in checkBoatRects.
	 */
	Rect theBoatFront = new Rect(145, 290, 175, 375);
	Rect theBoatCenter = new Rect(145, 340, 175, 410);
	Rect theBoatBack = new Rect(145, 376, 175, 455);

	/**
	 * Scratch rects reused by onScreen, collision checks and hitOtherTerrain; each caller
	 * overwrites them, so their contents only hold until the next such call.
	 */
	Rect tRect = new Rect(0, 0, 0, 0);
	Rect tRect2 = new Rect(0, 0, 0, 0);

	/**
	 * Default design-size surface, replaced by setSurfaceSize and used by onScreen to decide which
	 * terrain is visible.
	 */
	public Rect screen = new Rect(0, 0, 320, 560);

	/**
	 * The first touch calls doStart, so the level clock and position begin from that touch rather
	 * than from thread start.
	 */
	boolean firstTouch = true;
	boolean playedWinOrLoseSound = false;
	boolean vibrateOn = true;
	public boolean chillMode;
	public boolean helpMode;

	volatile boolean running = false;

	int frames = 0;
	Bitmap frame;
	Bitmap triangle_e;
	Bitmap triangle_w;
	Bitmap triangle_n;
	Bitmap triangle_s;
	Paint paint;

	/**
	 * Range of terrain indices that may be visible, rebuilt by setToScreen each frame; loops use
	 * it to avoid walking the whole terrain array.
	 */
	int startIndex = 0;
	int endIndex = 0;

	/**
	 * Loads the overlay bitmaps, creates the player, sound and map objects, and reads the vibrate,
	 * chill and help preferences once.
	 */
	public GameThread(SurfaceHolder surfaceHolder, Context context) {

		this.frame = BitmapFactory.decodeResource(context.getResources(), R.drawable.frame, Screen.getBitmapFactoryOptions());
		this.triangle_e = BitmapFactory.decodeResource(context.getResources(), R.drawable.triangle_e, Screen.getBitmapFactoryOptions());
		this.triangle_w = BitmapFactory.decodeResource(context.getResources(), R.drawable.triangle_w, Screen.getBitmapFactoryOptions());
		this.triangle_n = BitmapFactory.decodeResource(context.getResources(), R.drawable.triangle_n, Screen.getBitmapFactoryOptions());
		this.triangle_s = BitmapFactory.decodeResource(context.getResources(), R.drawable.triangle_s, Screen.getBitmapFactoryOptions());
		this.paint = Screen.getPaint();
		paint.setTextAlign(Paint.Align.CENTER);

		this.context = context;
		this.surfaceHolder = surfaceHolder;
		this.player = new Player(context);
		this.soundManager = new SoundManager(context);

		// vibrate
		if (Util.getStringPreference(context, "vibrate").equals("") || Util.getStringPreference(context, "vibrate").equals("on")) {
			vibrateOn = true;
		} else {
			vibrateOn = false;
		}

		// chill mode
		if (Util.getStringPreference(context, "chillMode").equals("on")) {
			chillMode = true;
		} else {
			chillMode = false;
		}

		// help mode
		if (Util.getStringPreference(context, "helpMode").equals("on")) {
			helpMode = true;
		} else {
			helpMode = false;
		}

		this.gameMap = new GameMap(context);

	}

	/**
	 * Starts the game, resetting the timers, the position and the boat speed.
	 */
	public void doStart() {
		synchronized (surfaceHolder) {
			startTime = System.currentTimeMillis();
			time = System.currentTimeMillis();
			elapsedTime = System.currentTimeMillis();
			lastTime = System.currentTimeMillis();
			lastTimeTimeDisplayed = System.currentTimeMillis();

			gameX = 0;
			gameY = 0;
			player.speedX = 0;

			// Sets a starting speed that cancels the current and leaves a net push of 1 per frame
			// forward. With current 3, speedY is -2, and run adds -2 + 3 = +1 to gameY; with
			// current -2, speedY is 3, giving 3 - 2 = +1.
			if (gameMap.current <= 0) {
				player.speedY = Math.abs(gameMap.current) + 1;
			} else {
				player.speedY = -gameMap.current + 1;
			}

			long timeInSeconds = gameMap.timeRemaining / 1000;
			// The pattern prints only the second and third arguments, minutes mod 60 and seconds;
			// 125000 ms gives 125 s and "02:05".
			timeString = String.format("%2$02d:%3$02d", timeInSeconds / 60 / 60, (timeInSeconds / 60) % 60, timeInSeconds % 60);
		}
	}

	/**
	 * Pauses the game.
	 */
	public void pauseGame() {
		synchronized (surfaceHolder) {
			// The sound stream stops even when the state is left unchanged.
			soundManager.stopStream();
			// WIN, LOSE and START are left as they are, so pausing cannot revive a finished level
			// or skip the intro panel.
			if (state == WIN || state == LOSE || state == START) {
				return;
			}
			setState(PAUSE);
		}
	}

	/**
	 * Resumes from a pause.
	 */
	public void resumeGame() {
		synchronized (surfaceHolder) {
			soundManager.stream();
			if (state == WIN || state == LOSE || state == START) {
				return;
			}
			setState(RUN);
		}
	}

	/**
	 * Draws the intro panel over the current game frame: map name, time limit, current direction
	 * and strength, and mode, then waits for a touch.
	 */
	public void startSequence() {
		Canvas c = null;
		try {
			c = surfaceHolder.lockCanvas(null);
			synchronized (surfaceHolder) {
				doDraw(c);
			}
			c.drawBitmap(frame, 30, 70, paint);

			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(22);
			paint.setColor(Color.BLUE);
			c.drawText(gameMap.getMapName(), 160, 110, paint);

			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(18);
			paint.setColor(Color.BLUE);
			c.drawText("Time:", 65, 150, paint);
			c.drawText("Stream:", 65, 180, paint);
			c.drawText("Current:", 65, 210, paint);
			c.drawText("Mode:", 65, 240, paint);
			paint.setColor(Color.BLACK);
			long timeInSeconds = gameMap.timeRemaining / 1000;
			c.drawText(String.format("%2$02d:%3$02d", timeInSeconds / 60 / 60, (timeInSeconds / 60) % 60, timeInSeconds % 60), 150, 150, paint);

			// A positive current is labelled down stream and a negative one up stream.
			if (gameMap.current == 0) {
				c.drawText("None", 150, 180, paint);
			} else if (gameMap.current > 0) {
				c.drawText("Down Stream", 150, 180, paint);
			} else {
				c.drawText("Up Stream", 150, 180, paint);
			}

			// Strength uses the absolute current: up to 1 is Slow, up to 4 Medium, above 4 Fast. A
			// current of -3 shows "Up Stream" and "Medium".
			if (gameMap.current == 0) {
				c.drawText("None", 150, 210, paint);
			} else if (Math.abs(gameMap.getCurrent()) <= 1) {
				c.drawText("Slow", 150, 210, paint);
			} else if (Math.abs(gameMap.getCurrent()) <= 4) {
				c.drawText("Medium", 150, 210, paint);
			} else {
				c.drawText("Fast", 150, 210, paint);
			}

			if (chillMode) {
				c.drawText("Chill", 150, 240, paint);
			} else {
				c.drawText("Regular", 150, 240, paint);
			}

			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(22);
			paint.setColor(Color.BLUE);
			c.drawText("Touch Screen", 160, 340, paint);
			c.drawText("To Start", 160, 365, paint);

			// The short sleep keeps the intro screen from redrawing in a tight loop while it
			// waits.
			Thread.currentThread().sleep(100);
		} catch (Exception e) {
			// Any drawing or sleep failure just ends this intro frame; the finally block still
			// posts the canvas if it was locked.
			return;
		} finally {
			// do this in a finally so that if an exception is thrown
			// during the above, we don't leave the Surface in an
			// inconsistent state
			if (c != null) {
				surfaceHolder.unlockCanvasAndPost(c);
			}
		}
	}

	@Override
	public void run() {
		// Starts the sound stream and resets timers and position once before the first frame.
		soundManager.stream();
		doStart();
		while (running) {
			startLoop = System.currentTimeMillis();

			// Visibility and the index range are refreshed first, so every later step this frame
			// works on current onScreen flags.
			setToScreen();

			if (state == PAUSE) {
				// while this thread is sleeping, the elapsed time
				// within the physics engine shouldn't be increasing
				try {
					sleep(100);
				} catch (Exception e) {
				}
				lastTime = System.currentTimeMillis();
				continue;
			}

			// Terrain keeps moving during the intro panel as well as during play.
			doTerrainMove();

			if (state == START) {
				startSequence();
				continue;
			}

			Canvas c = null;
			frame = null;

			// elapsed time from previous frame
			long newTime = System.currentTimeMillis();
			time = newTime;
			// elapsedTime is measured but the countdown below uses a fixed step per frame instead.
			elapsedTime = newTime - lastTime;
			lastTime = newTime;
			try {
				// draw the contents using the canvas
				c = surfaceHolder.lockCanvas(null);
				synchronized (surfaceHolder) {
					doDraw(c);
				}

				// step the physics
				if (player.speedY > 0) {
					player.adjustSpeedY(-gameMap.frictionY);
				} else {
					player.adjustSpeedY(gameMap.frictionY);
				}

				if (player.speedX > 0) {
					player.adjustSpeedX(-gameMap.frictionX);
				} else {
					player.adjustSpeedX(gameMap.frictionX);
				}

				gameX += player.speedX;
				// The current is added straight to the vertical position each frame on top of the
				// boat's own speed.
				gameY += player.speedY + gameMap.current;

				// The boat can never scroll back past the start edge of the map.
				if (gameY < gameMap.bottomEdge) {
					gameY = gameMap.bottomEdge;
				}

				// At either bank the boat is clamped 35 units inside the edge and nudged 0.5 back
				// toward the river.
				if (gameX < (gameMap.leftEdge + 35)) {
					gameX = gameMap.leftEdge + 35;
					player.speedX = (float) (player.speedX + .5);
				}
				if (gameX > (gameMap.rightEdge - 35)) {
					gameX = gameMap.rightEdge - 35;
					player.speedX = (float) (player.speedX - .5);
				}

				// The hit boxes are skewed to match the boat's tilt before collisions are tested,
				// since both use the same speedX.
				setFrontBackRatio();
				doCollisionDetection();

				// decrease remaining time
				// Counts down a fixed 33 ms per frame to match the frame target below, not the
				// measured elapsedTime, so the clock follows frames rather than wall time.
				gameMap.setTimeRemaining(gameMap.timeRemaining - 33);

				// Half a second after the last touch the paddle returns to rest.
				if (player.getLastPaddleTime() + 500 < System.currentTimeMillis()) {
					player.setSide(Player.atrest);
				}

				// See if player ran out of time
				if (gameMap.timeRemaining <= 0 && !chillMode) {
					state = LOSE;
					running = false;
				}

				// See if the player reached the end
				if (gameY >= gameMap.winTopEdge) {
					// Win the level
					if (!chillMode && !Util.getStringPreference(context, "liteVersion").equals("true")) {
						// Unlocks by storing "unlocked" under a key equal to the gameLevel int
						// preference as text, skipped in chill mode and when the liteVersion
						// preference is "true".
						Util.putStringPreference(context, Util.getIntPreference(context, "gameLevel") + "", "unlocked");
					}

					// Saves the remaining time before the loop ends, then setting running false
					// stops the loop after this frame.
					Util.putIntPreference(context, "timeRemaining", (int) gameMap.timeRemaining);
					state = WIN;
					running = false;
				}

				player.cleanUpPaddleRipples();

				// Frames are paced to about 33 ms by sleeping for whatever part of that budget the
				// frame did not use.
				this.loopTime = System.currentTimeMillis() - startLoop;
				if (loopTime < 33) {
					try {
						Thread.sleep(33 - loopTime);
					} catch (Exception e) {
					}
				}

			} finally {
				// do this in a finally so that if an exception is thrown
				// during the above, we don't leave the Surface in an
				// inconsistent state
				if (c != null) {
					surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}

		// Chill mode always returns to the activity named by the region preference, as a class in
		// this app's package, whatever the final state; otherwise a win or loss screen opens, and
		// no activity opens if the loop was stopped in another state.
		if (chillMode) {
			Intent intent = new Intent();
			intent.setClassName(R.class.getPackage().getName(), R.class.getPackage().getName() + "." + Util.getStringPreference(context, "region"));
			context.startActivity(intent);
		} else {
			if (state == WIN) {
				Intent intent = new Intent(context, WinScreen.class);
				context.startActivity(intent);
			}

			if (state == LOSE) {
				Intent intent = new Intent(context, LoseScreen.class);
				context.startActivity(intent);
			}
		}

	}

	/**
	 * Tests each visible terrain's solid rects against the boat, pushes the boat out on a hit, and
	 * handles gates and rapids through their full bitmap bounds.
	 */
	public void doCollisionDetection() {
		Terrain[] terrain = this.gameMap.terrain;
		boolean collidedWithRapid = false;
		for (int i = startIndex; i < endIndex; i++) {

			Terrain theTerrain = terrain[i];

			if (!theTerrain.onScreen) {
				continue;
			}

			for (int a = 0; a < theTerrain.getSolidRects().length; a++) {
				Rect solidRect = theTerrain.getSolidRects()[a];
				// Solid rects are relative to the terrain's top-left; x offsets are added and y
				// offsets subtracted because world y grows upward while screen y grows downward.
				tRect.set(getScreenX(theTerrain.x + solidRect.left), getScreenY(theTerrain.y - solidRect.top), getScreenX(theTerrain.x + solidRect.right),
						getScreenY(theTerrain.y - solidRect.bottom));
				String collision = checkBoatRects(tRect);

				if (!collision.equals("")) {
					// collide
					moveToSafePosition(collision, theTerrain);
					// lastCollision only advances when vibration is on, so with vibration off this
					// check passes on every hit without effect.
					if (System.currentTimeMillis() > lastCollision + 2000) {
						if (vibrateOn) {
							((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200l);
							lastCollision = System.currentTimeMillis();
						}
					}
				}
			}

			// Special circumstanses for getting through the GATE
			if (theTerrain instanceof Gate) {
				// Gates use their whole bitmap as the trigger area, not their solid rects, so
				// passing anywhere through the picture counts.
				tRect.set(getScreenX(theTerrain.x), getScreenY(theTerrain.y), getScreenX(theTerrain.x + theTerrain.getBitmap().getWidth()),
						getScreenY(theTerrain.y - theTerrain.getBitmap().getHeight()));
				String collision = checkBoatRects(tRect);

				if (!collision.equals("")) {
					Gate gate = (Gate) theTerrain;
					// Each gate adds 5000 ms only once; hit marks it so later overlaps are
					// ignored.
					if (!gate.isHit()) {
						// increase time remaining
						gate.hit();
						soundManager.hitGate();
						this.gameMap.setTimeRemaining(this.gameMap.timeRemaining + 5000);
					}
				}
			}

			// Special circumstanses for getting through the RAPIDS
			if (theTerrain instanceof RapidTerrain) {
				// Rapids also use their full bitmap area.
				tRect.set(getScreenX(theTerrain.x), getScreenY(theTerrain.y), getScreenX(theTerrain.x + theTerrain.getBitmap().getWidth()),
						getScreenY(theTerrain.y - theTerrain.getBitmap().getHeight()));
				String collision = checkBoatRects(tRect);

				if (!collision.equals("")) {
					if (vibrateOn) {
						((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate((long) (Math.random() * 50));
					}
					// Rapids force the boat to its top forward speed every frame it is inside
					// them.
					player.speedY = player.maxSpeedY;
					if (System.currentTimeMillis() > lastRapid + 100) {
						// Random sideways jolt of 0.25 either way, with equal odds.
						if (Math.random() * 2 < 1) {
							player.speedX = (float) (player.speedX + .25);
						} else {
							player.speedX = (float) (player.speedX - .25);
						}
						lastRapid = System.currentTimeMillis();
					}
					collidedWithRapid = true;
				}
			}

		}
		// The speed cap switches to the rapids value only while the boat touches rapids this
		// frame, and otherwise returns to the normal value.
		if (collidedWithRapid) {
			player.maxSpeedY = this.player.maxSpeedYRapid;
		} else {
			player.maxSpeedY = this.player.maxSpeedYOriginal;
		}
	}

	/**
	 * Pushes the boat out of one terrain by trying single steps in four directions, keeping the
	 * direction that frees it in the fewest steps, then changes speed by which side of the boat
	 * hit.
	 */
	public void moveToSafePosition(String collision, Terrain theTerrain) {
		// Starting at 100 means a direction needing 100 or more steps is never chosen; if all four
		// do, closestMoveX and closestMoveY stay 0 and the boat position is restored unchanged.
		int closestMove = 100;
		int closestMoveX = 0;
		int closestMoveY = 0;

		float oldGameX = this.gameX;
		float oldGameY = this.gameY;

		// step left, down, up and right until the boat is free and keep the
		// direction that needed the fewest steps
		for (int x = -1; x <= 1; x++) {
			// Together with the skip rule below, this visits exactly four directions: (-1,0), then
			// (0,-1) and (0,1), then (1,0). For x = -1, y starts at 0, becomes 1 after the first
			// try, and the skip rule pushes it to 2, ending the inner loop.
			int y;
			if (x == -1 || x == 1) {
				y = 0;
			} else {
				y = -1;
			}
			while (y <= 1) {
				// Each direction is tried from the original position, so the results are
				// comparable.
				this.gameX = oldGameX;
				this.gameY = oldGameY;

				int numberTimesSteped = 0;
				boolean collision2;
				do {
					numberTimesSteped++;

					this.gameX += x;
					this.gameY += y;
					collision2 = false;
					for (int a = 0; a < theTerrain.getSolidRects().length; a++) {
						Rect solidRect = theTerrain.getSolidRects()[a];
						tRect.set(getScreenX(theTerrain.x + solidRect.left), getScreenY(theTerrain.y - solidRect.top),
								getScreenX(theTerrain.x + solidRect.right), getScreenY(theTerrain.y - solidRect.bottom));
						if (!checkBoatRects(tRect).equals("")) {
							collision2 = true;
						}
					}
				} while (collision2);

				if (numberTimesSteped < closestMove) {
					closestMove = numberTimesSteped;
					closestMoveX = x;
					closestMoveY = y;
				}

				y++;
				if ((y == 0 && x == 0) || (y == -1 && x == -1) || (y == 1 && x == 1) || (y == 1 && x == -1) || (y == -1 && x == 1)) {
					y++;
				}
			}
		}

		// The move is applied as one jump of closestMove units in the chosen direction; with
		// (0,-1) and 3 steps, gameY drops by 3.
		this.gameX = oldGameX + (closestMoveX * closestMove);
		this.gameY = oldGameY + (closestMove * closestMoveY);

		if (collision.equals("front")) {
			// A bow hit sends the boat backward against the current with one extra unit; with
			// current 2, speedY becomes -3.
			if (gameMap.current >= 0) {
				player.speedY = -gameMap.current - 1;
			} else {
				player.speedY = gameMap.current + 1;
			}
		}
		if (collision.equals("back")) {
			if (gameMap.current >= 0) {
				player.speedY = -gameMap.current + 1;
			} else {
				player.speedY = -gameMap.current + 1;
			}
		}
		// Side hits push the boat away by 0.2 and, above a speed of 2, slow vertical speed by 0.5
		// without letting its sign flip.
		if (collision.equals("left")) {
			player.speedX = (float) (player.speedX + .2);
			if (Math.abs(player.speedY) > 2) {
				if (player.speedY > 0) {
					player.speedY = (float) (player.speedY - .5);
					if (player.speedY < 0) {
						player.speedY = 0;
					}
				} else {
					player.speedY = (float) (player.speedY + .5);
					if (player.speedY > 0) {
						player.speedY = 0;
					}
				}
			}
		}
		if (collision.equals("right")) {
			player.speedX = (float) (player.speedX - .2);
			if (Math.abs(player.speedY) > 2) {
				if (player.speedY > 0) {
					player.speedY = (float) (player.speedY - .5);
					if (player.speedY < 0) {
						player.speedY = 0;
					}
				} else {
					player.speedY = (float) (player.speedY + .5);
					if (player.speedY > 0) {
						player.speedY = 0;
					}
				}
			}
		}
	}

	/**
	 * Shifts the front hit rects toward the way the boat is sliding and the back rects the other
	 * way, so the boxes follow the tilt drawn in doDraw. speedX 0.7 gives movement 3: front
	 * columns move 3 right and back columns 3 left. Center rects and the whole-boat rect are not
	 * moved.
	 */
	public void setFrontBackRatio() {
		int movement = Math.abs((int) (player.speedX / .2));

		if (player.speedX > 0) {
			theBoatFrontLeft.left = 145 + movement;
			theBoatFrontLeft.right = 155 + movement;
			theBoatFrontCenter.left = 155 + movement;
			theBoatFrontCenter.right = 165 + movement;
			theBoatFrontRight.left = 165 + movement;
			theBoatFrontRight.right = 175 + movement;
			theBoatBackLeft.left = 145 - movement;
			theBoatBackLeft.right = 155 - movement;
			theBoatBackCenter.left = 155 - movement;
			theBoatBackCenter.right = 165 - movement;
			theBoatBackRight.left = 165 - movement;
			theBoatBackRight.right = 175 - movement;

			theBoatAbsoluteFrontLeft.left = 145 + movement;
			theBoatAbsoluteFrontLeft.right = 155 + movement;
			theBoatAbsoluteFrontCenter.left = 155 + movement;
			theBoatAbsoluteFrontCenter.right = 165 + movement;
			theBoatAbsoluteFrontRight.left = 165 + movement;
			theBoatAbsoluteFrontRight.right = 175 + movement;
			theBoatAbsoluteBackLeft.left = 145 - movement;
			theBoatAbsoluteBackLeft.right = 155 - movement;
			theBoatAbsoluteBackCenter.left = 155 - movement;
			theBoatAbsoluteBackCenter.right = 165 - movement;
			theBoatAbsoluteBackRight.left = 165 - movement;
			theBoatAbsoluteBackRight.right = 175 - movement;
		} else {
			theBoatFrontLeft.left = 145 - movement;
			theBoatFrontLeft.right = 155 - movement;
			theBoatFrontCenter.left = 155 - movement;
			theBoatFrontCenter.right = 165 - movement;
			theBoatFrontRight.left = 165 - movement;
			theBoatFrontRight.right = 175 - movement;
			theBoatBackLeft.left = 145 + movement;
			theBoatBackLeft.right = 155 + movement;
			theBoatBackCenter.left = 155 + movement;
			theBoatBackCenter.right = 165 + movement;
			theBoatBackRight.left = 165 + movement;
			theBoatBackRight.right = 175 + movement;

			theBoatAbsoluteFrontLeft.left = 145 - movement;
			theBoatAbsoluteFrontLeft.right = 155 - movement;
			theBoatAbsoluteFrontCenter.left = 155 - movement;
			theBoatAbsoluteFrontCenter.right = 165 - movement;
			theBoatAbsoluteFrontRight.left = 165 - movement;
			theBoatAbsoluteFrontRight.right = 175 - movement;
			theBoatAbsoluteBackLeft.left = 145 + movement;
			theBoatAbsoluteBackLeft.right = 155 + movement;
			theBoatAbsoluteBackCenter.left = 155 + movement;
			theBoatAbsoluteBackCenter.right = 165 + movement;
			theBoatAbsoluteBackRight.left = 165 + movement;
			theBoatAbsoluteBackRight.right = 175 + movement;
		}

	}

	/**
	 * Sets whether the game loop keeps running.
	 */
	public void setRunning(boolean b) {
		running = b;

	}

	/**
	 * Sets the game mode. That is, whether we are running, paused, in the
	 * failure state, in the victory state, etc.
	 * 
	 * @param mode
	 *            one of the state constants
	 */
	public void setState(int mode) {
		// Taken under the surface lock so a state change cannot land in the middle of a locked
		// draw.
		synchronized (surfaceHolder) {
			state = mode;
		}
	}

	/* Callback invoked when the surface dimensions change. */
	public void setSurfaceSize(int width, int height) {
		synchronized (surfaceHolder) {
			// Only the rect used by onScreen changes; drawing still uses the fixed design
			// coordinates scaled by Screen ratios.
			screen.set(0, 0, width, height);
		}
	}

	/**
	 * Handles touch events: paddle strokes that propel and steer the boat.
	 * 
	 * @param event
	 *            the motion event that happened
	 * @return true to indicate it was handled
	 */
	boolean doTouch(MotionEvent event) {

		// The first touch restarts the clock and position, so the intro panel time does not count.
		if (firstTouch) {
			doStart();
			firstTouch = false;
		}

		// Any touch moves a paused or intro game into RUN, but never undoes a win or loss.
		if (state != WIN && state != LOSE) {
			state = RUN;
		}

		soundManager.resumeStream();

		player.setLastPaddleTime(System.currentTimeMillis());
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Touch coordinates are divided by Screen ratios to get the 320-wide design space; x
			// below 160 paddles on the left side.
			previousY = event.getY() / Screen.ratioY();

			if ((event.getX() / Screen.ratioX()) < 160) {
				player.setSide(Player.left);
			} else {
				player.setSide(Player.right);
			}
			soundManager.splash();

		}

		if (event.getAction() != MotionEvent.ACTION_UP) {
			int y = (int) (event.getY() / Screen.ratioY());

			// y is clamped to 479 so y / 96 gives stroke positions 0 to 4; y 300 gives position 3.
			if (y >= 480) {
				y = 479;
			}

			player.setStrokePosition(y / 96);

			// A stroke needs more than 10 units of vertical drag since the last stroke. Pressing
			// at 100 and dragging to 115 is a front stroke, since the finger moved down the
			// screen; dragging up to 85 is a back stroke.
			if (Math.abs(event.getY() / Screen.ratioY() - previousY) > 10) {
				if (previousY < event.getY() / Screen.ratioY()) {
					// Front Stroke
					player.stroke = Player.frontStroke;
					player.adjustSpeedY(player.accelerateY);

					if (player.getSide() == Player.left) {
						// Paddling on one side turns the boat: a left front stroke adds sideways
						// speed, a right one subtracts it, and back strokes do the opposite.
						player.adjustSpeedX(player.accelerateXFrontStroke);
					} else {
						player.adjustSpeedX(-player.accelerateXFrontStroke);
					}

				} else {
					// Back Stoke
					player.stroke = Player.backStroke;
					player.adjustSpeedY(-player.accelerateY);
					if (player.getSide() == Player.left) {
						player.adjustSpeedX(-player.accelerateXBackStroke);
					} else {
						player.adjustSpeedX(player.accelerateXBackStroke);
					}

				}

				// Resetting the reference point means a long drag produces one stroke per 10 units
				// moved.
				previousY = event.getY() / Screen.ratioY();
				// add a paddle ripple
				if (player.side == Player.left) {
					if (player.strokePosition == 0) {
						player.addPaddleRipple((int) gameX - 40, (int) gameY + 170);
					} else if (player.strokePosition == 1) {
						player.addPaddleRipple((int) gameX - 50, (int) gameY + 140);
					} else if (player.strokePosition == 2) {
						player.addPaddleRipple((int) gameX - 50, (int) gameY + 110);
					} else if (player.strokePosition == 3) {
						player.addPaddleRipple((int) gameX - 50, (int) gameY + 90);
					} else if (player.strokePosition == 4) {
						player.addPaddleRipple((int) gameX - 40, (int) gameY + 70);
					}
				} else {
					if (player.strokePosition == 0) {
						player.addPaddleRipple((int) gameX + 50, (int) gameY + 170);
					} else if (player.strokePosition == 1) {
						player.addPaddleRipple((int) gameX + 50, (int) gameY + 140);
					} else if (player.strokePosition == 2) {
						player.addPaddleRipple((int) gameX + 50, (int) gameY + 110);
					} else if (player.strokePosition == 3) {
						player.addPaddleRipple((int) gameX + 50, (int) gameY + 90);
					} else if (player.strokePosition == 4) {
						player.addPaddleRipple((int) gameX + 40, (int) gameY + 70);
					}
				}
			}

		}
		return true;
	}

	/**
	 * Draws one frame in design coordinates: water, scrolling banks, flat terrain, ripples, wake,
	 * solid terrain, gate arrow and clock, the boat, then help overlays; it also runs map
	 * animation and starts or stops the rapids sound.
	 */
	private void doDraw(Canvas canvas) {
		canvas.scale(Screen.ratioX(), Screen.ratioY());
		canvas.drawColor(gameMap.waterColor);
		paint.setColor(Color.BLACK);

		gameMap.doAnimation();

		Terrain[] terrain = gameMap.terrain;

		// Draw LEFT land image
		int landHeight = gameMap.land[0].getHeight();
		// A bank is drawn only while its edge lies on screen.
		if (getScreenX(gameMap.leftEdge) >= 0 && getScreenX(gameMap.leftEdge) <= 320) {

			// Three copies stacked one bank height apart and shifted by gameY mod the bank height
			// make the bank scroll without a gap.
			int move = (((int) gameY) % landHeight);

			canvas.drawBitmap(gameMap.getLandLeft(), getScreenX(gameMap.leftEdge) - 160 + 35, landHeight + move, paint);
			canvas.drawBitmap(gameMap.getLandLeft(), getScreenX(gameMap.leftEdge) - 160 + 35, 0 + move, paint);
			canvas.drawBitmap(gameMap.getLandLeft(), getScreenX(gameMap.leftEdge) - 160 + 35, -landHeight + move, paint);
		}

		// Draw RIGHT land image
		if (getScreenX(gameMap.rightEdge) >= 0 && getScreenX(gameMap.rightEdge) <= 320) {
			int move = (((int) gameY) % landHeight);

			canvas.drawBitmap(gameMap.getLandRight(), getScreenX(gameMap.rightEdge) + 35, landHeight + move, paint);
			canvas.drawBitmap(gameMap.getLandRight(), getScreenX(gameMap.rightEdge) + 35, 0 + move, paint);
			canvas.drawBitmap(gameMap.getLandRight(), getScreenX(gameMap.rightEdge) + 35, -landHeight + move, paint);
		}

		// Draw Dark Water Terrrain
		for (int i = startIndex; i < endIndex; i++) {
			Terrain theTerrain = terrain[i];

			if (theTerrain.onScreen) {
				if (theTerrain instanceof DarkWaterTerrrain || theTerrain instanceof FinishLine) {
					int x = getScreenX(theTerrain.x);
					int y = getScreenY(theTerrain.y);
					canvas.drawBitmap(theTerrain.getBitmap(), x, y, paint);
				}
			}
		}

		// Draw the paddle ripples
		PaddleRipple[] paddleRipples = player.paddleRipples;
		for (int i = 0; i < paddleRipples.length; i++) {

			PaddleRipple paddleRipple = paddleRipples[i];

			// A ripple with x equal to 0 is treated as an empty slot.
			if (paddleRipple.x != 0) {
				// Ripple frame is its age in 300 ms steps; ages 0 to 1199 ms show frames 0 to 3
				// and older ripples are skipped.
				int a = (int) ((time - paddleRipple.creationTime) / 300);
				if (a < 0 || a > 3) {
					continue;
				}
				canvas.drawBitmap(player.paddleRippleBitmaps[a], getScreenX(paddleRipple.x) - 26,
						getScreenY(paddleRipple.y), paint);
			}

		}

		// Player
		int playerTilt = (int) (player.speedX / .2);

		canvas.save();
		canvas.rotate(playerTilt, theBoat.exactCenterX(), theBoat.exactCenterY());
		paint.setFilterBitmap(true);
		canvas.drawBitmap(player.getWakeBitmap(), 127, 280, paint);
		canvas.restore();

		boolean hasRapid = false;

		// Draw Terrain
		for (int i = startIndex; i < endIndex; i++) {
			Terrain theTerrain = terrain[i];

			if (theTerrain.onScreen) {
				if (!(theTerrain instanceof DarkWaterTerrrain || theTerrain instanceof FinishLine)) {
					int x = getScreenX(theTerrain.x);
					int y = getScreenY(theTerrain.y);
					canvas.drawBitmap(theTerrain.getBitmap(), x, y, paint);
					if (theTerrain instanceof RapidTerrain) {
						hasRapid = true;
					}
				}
			}
		}

		// Gate direction and remaining time
		if (!chillMode) {
			Bitmap gateDirection = this.gameMap.getClosestGateDirection(0, gameX, gameY);
			if (gateDirection != null) {
				canvas.drawBitmap(gateDirection, 145, 10, paint);
			}

			long timeInSeconds = gameMap.timeRemaining / 1000;

			// refresh the displayed time at most once a second
			if (this.time - lastTimeTimeDisplayed > 1000) {
				if (timeInSeconds < 0) {
					timeInSeconds = 0;
				}
				timeString = String
						.format("%2$02d:%3$02d", timeInSeconds / 60 / 60, (timeInSeconds / 60) % 60, timeInSeconds % 60);
				lastTimeTimeDisplayed = this.time;
			}

			paint.setTextSize(20);
			canvas.drawText(timeString + "", 160, 60, paint);
		}

		// Draw the player AFTER terrain
		canvas.save();
		canvas.rotate(playerTilt, theBoat.exactCenterX(), theBoat.exactCenterY());
		paint.setFilterBitmap(true);
		if (player.side == Player.atrest) {
			canvas.drawBitmap(player.getBitmap(), 89, 285, paint);
		} else {
			canvas.drawBitmap(player.getBitmap(), 89, 280, paint);
		}
		canvas.restore();

		// arrows
		if (helpMode) {
			// Help mode draws a dashed centre line splitting the screen into the two paddle sides.
			for (int i = 0; i < 480; i = i + 20) {
				canvas.drawLine(160, i, 160, i + 10, paint);
			}

			// Each of the four arrow columns is drawn white while its matching side and stroke is
			// the active one, and black otherwise.
			if (player.stroke == Player.backStroke && player.side == player.left) {
				paint.setColor(Color.WHITE);
			} else {
				paint.setColor(Color.BLACK);
			}
			canvas.drawLine(40, 60, 40, 450, paint);
			for (int i = 48; i < 480; i = i + 96) {
				// Triangles are drawn at every 96-unit stroke band except the one near y 219,
				// which holds the diagonal arrow.
				if (i < 200 || i > 250) {
					canvas.drawBitmap(triangle_n, 40 - 13, i, paint);
				}
			}
			canvas.drawBitmap(gameMap.arrowSW, 40 - 21, 219, paint);

			if (player.stroke == Player.frontStroke && player.side == player.left) {
				paint.setColor(Color.WHITE);
			} else {
				paint.setColor(Color.BLACK);
			}
			canvas.drawLine(120, 60, 120, 450, paint);
			for (int i = 48; i < 480; i = i + 96) {
				if (i < 200 || i > 250) {
					canvas.drawBitmap(triangle_s, 120 - 13, i, paint);
				}
			}
			canvas.drawBitmap(gameMap.arrowNE, 120 - 21, 219, paint);

			if (player.stroke == Player.frontStroke && player.side == player.right) {
				paint.setColor(Color.WHITE);
			} else {
				paint.setColor(Color.BLACK);
			}
			canvas.drawLine(200, 60, 200, 450, paint);
			for (int i = 48; i < 480; i = i + 96) {
				if (i < 200 || i > 250) {
					canvas.drawBitmap(triangle_s, 200 - 13, i, paint);
				}
			}
			canvas.drawBitmap(gameMap.arrowNW, 200 - 21, 219, paint);

			if (player.stroke == Player.backStroke && player.side == player.right) {
				paint.setColor(Color.WHITE);
			} else {
				paint.setColor(Color.BLACK);
			}
			canvas.drawLine(280, 60, 280, 450, paint);
			for (int i = 48; i < 480; i = i + 96) {
				if (i < 200 || i > 250) {
					canvas.drawBitmap(triangle_n, 280 - 13, i, paint);
				}
			}
			canvas.drawBitmap(gameMap.arrowSE, 280 - 21, 219, paint);
		}

		// The rapids sound follows whether any rapids were drawn this frame, not whether the boat
		// is in them.
		if (hasRapid) {
			soundManager.rapid();
		} else {
			soundManager.stopRapid();
		}
	}

	/**
	 * Returns "front", "back", "left", "right" or "" for no hit. Front needs the rect to cross the
	 * whole bow line; a partial hit falls to the side columns. Bands are tested front, center,
	 * back, and the first match wins.
	 */
	public String checkBoatRects(Rect rect) {
		if (Rect.intersects(theBoat, rect)) {
			if (Rect.intersects(theBoatFront, rect)) {
				if (Rect.intersects(theBoatAbsoluteFrontRight, rect) && Rect.intersects(theBoatAbsoluteFrontLeft, rect)
						&& Rect.intersects(theBoatAbsoluteFrontCenter, rect)) {
					return "front";
				} else if (Rect.intersects(theBoatFrontRight, rect)) {
					return "right";
				} else if (Rect.intersects(theBoatFrontLeft, rect)) {
					return "left";
				}
			}
			if (Rect.intersects(theBoatCenter, rect)) {
				if (Rect.intersects(theBoatCenterRight, rect)) {
					return "right";
				} else if (Rect.intersects(theBoatCenterLeft, rect)) {
					return "left";
				}
			}
			if (Rect.intersects(theBoatBack, rect)) {
				if (Rect.intersects(theBoatAbsoluteBackRight, rect) && Rect.intersects(theBoatAbsoluteBackLeft, rect)
						&& Rect.intersects(theBoatAbsoluteBackCenter, rect)) {
					return "back";
				} else if (Rect.intersects(theBoatBackRight, rect)) {
					return "right";
				} else if (Rect.intersects(theBoatBackLeft, rect)) {
					return "left";
				}
			}

		}

		return "";
	}

	public int getScreenX(float x) {
		// World x becomes screen x with the boat's x at 160; gameX 50 and x 80 give 190.
		return (int) (160 + (x - this.gameX));
	}

	public int getScreenY(float y) {
		// Flips world y into screen y, placing gameY at 480; gameY 100 and y 300 give 280, so
		// objects ahead appear higher up.
		return (int) (-(y - this.gameY - 480));
	}

	public long getGameLevel() {
		return this.gameLevel;
	}

	/**
	 * Reports whether the given terrain's bounds overlap a solid rect of any other visible
	 * terrain, ignoring dark water, moving terrain, gates and the finish line.
	 */
	public boolean hitOtherTerrain(Terrain finishTerrain) {
		// Bounds here grow downward from the screen position by width and height, the same way
		// onScreen builds them.
		tRect.set(getScreenX(finishTerrain.x), getScreenY(finishTerrain.y), getScreenX(finishTerrain.x) + finishTerrain.getWidth(),
				getScreenY(finishTerrain.y) + finishTerrain.getHeight());

		Terrain[] terrain = this.gameMap.terrain;
		for (int i = startIndex; i < endIndex; i++) {
			Terrain theTerrain = terrain[i];

			if (!theTerrain.onScreen) {
				continue;
			}

			if (!finishTerrain.equals(theTerrain) && !(theTerrain instanceof DarkWaterTerrrain || theTerrain instanceof MovingTerrain
					|| theTerrain instanceof Gate || theTerrain instanceof FinishLine)) {
				for (int a = 0; a < theTerrain.getSolidRects().length; a++) {
					Rect solidRect = theTerrain.getSolidRects()[a];
					tRect2.set(getScreenX(theTerrain.x + solidRect.left), getScreenY(theTerrain.y - solidRect.top),
							getScreenX(theTerrain.x + solidRect.right), getScreenY(theTerrain.y - solidRect.bottom));
					if (Rect.intersects(tRect, tRect2)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Advances terrain that moves on its own for visible terrain only, so off-screen objects stay
	 * where they are until they scroll into view.
	 */
	public void doTerrainMove() {

		Terrain[] terrain = this.gameMap.terrain;
		for (int i = startIndex; i < endIndex; i++) {
			Terrain theTerrain = terrain[i];

			if (!theTerrain.onScreen) {
				continue;
			}

			// Move BOBBING TERRAIN
			if (theTerrain instanceof BobbingTerrain) {
				BobbingTerrain bobbingTerrrain = (BobbingTerrain) theTerrain;
				bobbingTerrrain.doBob(false);
			}

			// Move MOVING TERRAIN
			if (theTerrain instanceof MovingTerrain) {
				MovingTerrain movingTerrrain = (MovingTerrain) theTerrain;
				movingTerrrain.x = movingTerrrain.x + movingTerrrain.speedX;
				movingTerrrain.y = movingTerrrain.y + movingTerrrain.speedY;

				// Moving terrain reverses sideways when it passes either river edge.
				if ((movingTerrrain.x + movingTerrrain.getWidth()) > gameMap.rightEdge || (movingTerrrain.x < gameMap.leftEdge)) {
					movingTerrrain.speedX = (movingTerrrain.speedX * -1);
				}

				// Hitting other terrain reverses both axes, at most once every 2000 ms so an
				// object still overlapping after the turn does not flip again each frame.
				if (hitOtherTerrain(movingTerrrain) && movingTerrrain.lastTurnAround + 2000 < System.currentTimeMillis()) {
					movingTerrrain.speedX = (movingTerrrain.speedX * -1);
					movingTerrrain.speedY = (movingTerrrain.speedY * -1);
					movingTerrrain.lastTurnAround = System.currentTimeMillis();
				}
			}

			// Move FLOATING TERRAIN
			if (theTerrain instanceof FloatingTerrain) {

				FloatingTerrain floatingTerrrain = (FloatingTerrain) theTerrain;

				// Floating terrain drifts with the current until it touches other terrain; nothing
				// here clears stopped again.
				if (floatingTerrrain.stopped) {

				} else {
					floatingTerrrain.y = floatingTerrrain.y + gameMap.current;
				}

				if (hitOtherTerrain(floatingTerrrain)) {
					floatingTerrrain.stopped = true;
				}
			}

		}

	}

	/**
	 * Releases the sound manager, player, map and bitmaps and drops references; any exception is
	 * only logged.
	 */
	public void setToNull() {
		try {

			if (soundManager != null) {
				soundManager.setToNull();
			}

			this.soundManager = null;

			this.timeString = null;
			this.theBoat = null;
			this.theBoatFrontRight = null;
			this.theBoatCenterRight = null;
			this.theBoatBackRight = null;
			this.theBoatFrontLeft = null;
			this.theBoatCenterLeft = null;
			this.theBoatBackLeft = null;
			this.tRect = null;
			this.tRect2 = null;

			cacheName = null;

			if (player != null) {
				player.setToNull();
			}
			player = null;

			if (gameMap != null) {
				gameMap.setToNull();
			}
			gameMap = null;
			frame = null;

			triangle_e = null;
			triangle_w = null;
			triangle_n = null;
			triangle_s = null;

		} catch (Exception e) {
			Log.w(this.getClass().getName(), e);
		}

	}

	/**
	 * Marks each terrain visible or not and records the first and one-past-last visible indices;
	 * terrain between them that is off screen is still in range, so loops check onScreen again.
	 */
	public void setToScreen() {
		Terrain[] terrain = this.gameMap.terrain;
		this.startIndex = 0;
		this.endIndex = 0;
		for (int i = 0; i < terrain.length; i++) {
			Terrain theTerrain = terrain[i];

			// Determine if terrain is on screen
			theTerrain.onScreen = onScreen(getScreenX(theTerrain.x), getScreenY(theTerrain.y), theTerrain);

			if (theTerrain.onScreen) {
				// endIndex is still 0 until the first on-screen terrain is found
				if (endIndex == 0) {
					startIndex = i;
				}
				endIndex = i + 1;
			}

		}
	}

	@Override
	public void finalize() {
		setToNull();
	}

	public boolean onScreen(int x, int y, Terrain theTerrain) {
		// Uses tRect, so this call overwrites whatever a caller left in it.
		tRect.set(x, y, x + theTerrain.getWidth(), y + theTerrain.getHeight());
		return (Rect.intersects(screen, tRect));
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public void setSoundManager(SoundManager soundManager) {
		this.soundManager = soundManager;
	}

	public boolean isVibrateOn() {
		return vibrateOn;
	}

	public void setVibrateOn(boolean vibrateOn) {
		this.vibrateOn = vibrateOn;
	}
}
