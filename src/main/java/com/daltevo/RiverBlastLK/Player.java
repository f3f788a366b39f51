/*
 * Holds the paddler's sprite and motion state. side and strokePosition pick which decoded bitmap
 * getBitmap returns, and adjustSpeedX and adjustSpeedY add a change to speed and clamp it to the
 * current maxima. The constructor decodes every sprite, ripple and wake frame up front and fills a
 * fixed pool of twenty ripples. addPaddleRipple claims a free slot in that pool and
 * cleanUpPaddleRipples frees slots older than 1200 ms. getWakeBitmap picks a wake frame from
 * speedY and a timer-driven frame index, and setToNull leaves every bitmap array and the ripple
 * pool null.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Player {

	/**
	 * Holds atrest (0), left (1) or right (-1); getBitmap compares it against these static values.
	 */
	int side;
	int strokePosition;

	/**
	 * These are static and not final, so setLeft and setRight change the meaning of side for every
	 * instance.
	 */
	static int left = 1;
	static int right = -1;

	Bitmap[] leftBitmaps;
	Bitmap[] rightBitmaps;

	static int atrest = 0;
	static int frontStroke = 0;
	static int backStroke = 1;

	Bitmap atrestBitmap;
	Bitmap lastBitmap;

	int stroke = frontStroke;

	float speedX = 0;
	float speedY = 0;
	/**
	 * Of these, adjustSpeedX clamps against maxSpeedX and adjustSpeedY clamps against maxSpeedY.
	 */
	float accelerateXFrontStroke = 0.2f;
	float accelerateXBackStroke = 0.25f;
	float accelerateY = 0.4f;
	float maxSpeedX = 4f;
	float maxSpeedY = 7f;
	float maxSpeedYOriginal = 7f;
	float maxSpeedYRapid = 9f;
	
	int lastSide = atrest;
	/**
	 * Field initializers run before the constructor body, so this copies the default 0, not the
	 * constructor's assignment.
	 */
	int lastStrokePosition = strokePosition;
	long lastPaddleTime = System.currentTimeMillis();
	
	long lastWakeAnimationTime = System.currentTimeMillis();	
	int wakeAnimationIncrement = 1;
	int wakeAnimationSequence = 1;
	
	/**
	 * A slot whose x is 0 counts as free; addPaddleRipple and cleanUpPaddleRipples rely on that
	 * marker.
	 */
	PaddleRipple[] paddleRipples = new PaddleRipple[20];
	Bitmap[] paddleRippleBitmaps = new Bitmap[4];
	/**
	 * Indexed as [speedRating 0..3][animation frame 0..2], matching the ranges getWakeBitmap
	 * produces.
	 */
	Bitmap[][] wakeBitmaps = new Bitmap[4][3];

	public Player(Context context) {
		strokePosition = 0;
		side = atrest;
		// Requests a collection before decoding the many bitmaps below.
		System.gc();
		atrestBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.atrest, Screen.getBitmapFactoryOptions());
		rightBitmaps = new Bitmap[5];
		rightBitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.r0, Screen.getBitmapFactoryOptions());
		rightBitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.r1, Screen.getBitmapFactoryOptions());
		rightBitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.r2, Screen.getBitmapFactoryOptions());
		rightBitmaps[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.r3, Screen.getBitmapFactoryOptions());
		rightBitmaps[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.r4, Screen.getBitmapFactoryOptions());
		
		leftBitmaps = new Bitmap[5];
		leftBitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.l0, Screen.getBitmapFactoryOptions());
		leftBitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.l1, Screen.getBitmapFactoryOptions());
		leftBitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.l2, Screen.getBitmapFactoryOptions());
		leftBitmaps[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.l3, Screen.getBitmapFactoryOptions());
		leftBitmaps[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.l4, Screen.getBitmapFactoryOptions());

		paddleRippleBitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.paddleripple_0, Screen.getBitmapFactoryOptions());
		paddleRippleBitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.paddleripple_1, Screen.getBitmapFactoryOptions());
		paddleRippleBitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.paddleripple_2, Screen.getBitmapFactoryOptions());
		paddleRippleBitmaps[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.paddleripple_3, Screen.getBitmapFactoryOptions());

		wakeBitmaps[0][0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wake0_0, Screen.getBitmapFactoryOptions());
		wakeBitmaps[0][1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wake0_1, Screen.getBitmapFactoryOptions());
		wakeBitmaps[0][2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wake0_2, Screen.getBitmapFactoryOptions());
		
		wakeBitmaps[1][0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wake1_0, Screen.getBitmapFactoryOptions());
		wakeBitmaps[1][1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wake1_1, Screen.getBitmapFactoryOptions());
		wakeBitmaps[1][2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wake1_2, Screen.getBitmapFactoryOptions());
		
		wakeBitmaps[2][0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wake2_0, Screen.getBitmapFactoryOptions());
		wakeBitmaps[2][1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wake2_1, Screen.getBitmapFactoryOptions());
		wakeBitmaps[2][2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wake2_2, Screen.getBitmapFactoryOptions());

		wakeBitmaps[3][0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wake3_0, Screen.getBitmapFactoryOptions());
		wakeBitmaps[3][1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wake3_1, Screen.getBitmapFactoryOptions());
		wakeBitmaps[3][2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.wake3_2, Screen.getBitmapFactoryOptions());

		// Pre-filling every slot means the ripple methods never meet a null element.
		for (int j = 0; j < paddleRipples.length; j++) {
			paddleRipples[j] = new PaddleRipple(0, 0);
		}

	}		
	
	public int getSide() {
		return this.side;
	}

	public void setSide(int side) {
		this.side = side;
	}

	public int getStrokePosition() {
		return strokePosition;
	}

	public void setStrokePosition(int strokePosition) {
		this.strokePosition = strokePosition;
	}

	public Bitmap getBitmap() {

		if (side == atrest) {
			return atrestBitmap;
		} else {
			// The clamp is written back, so a position of 6 stays 4 after this call.
			if (strokePosition > 4) {
				strokePosition = 4;
			}
			// Any side other than atrest and left falls through to the right-hand frames.
			if (side == Player.left) {
				return leftBitmaps[strokePosition];
			} else {
				return rightBitmaps[strokePosition];
			}
		}
		
	}

	public static int getRight() {
		return right;
	}

	public static void setRight(int right) {
		Player.right = right;
	}

	public static int getLeft() {
		return left;
	}

	public static void setLeft(int left) {
		Player.left = left;
	}

	public Bitmap[] getRightBitmaps() {
		return rightBitmaps;
	}

	public void setRightBitmaps(Bitmap[] rightBitmaps) {
		this.rightBitmaps = rightBitmaps;
	}

	public Bitmap[] getLeftBitmaps() {
		return leftBitmaps;
	}

	public void setLeftBitmaps(Bitmap[] leftBitmaps) {
		this.leftBitmaps = leftBitmaps;
	}

	/**
	 * Adds slope, then clamps the magnitude but keeps the sign. For example, speedY 6.8 plus 0.4
	 * gives 7.2, which is clamped to 7. Likewise, -6.8 plus -0.4 becomes -7.
	 */
	public void adjustSpeedY(double slope) {

		speedY += slope;

		if (Math.abs(speedY) > Math.abs(maxSpeedY)) {
			if (speedY < 0) {
				speedY = -maxSpeedY;
			} else {
				speedY = maxSpeedY;
			}
		}

	}

	/**
	 * Same clamp as adjustSpeedY but against maxSpeedX, so 3.9 plus 0.2 becomes 4.
	 */
	public void adjustSpeedX(double slope) {

		speedX += slope;

		if (Math.abs(speedX) > Math.abs(maxSpeedX)) {
			if (speedX < 0) {
				speedX = -maxSpeedX;
			} else {
				speedX = maxSpeedX;
			}
		}

	}	
	
	public double getAccelerateY() {
		return accelerateY;
	}

	public static int getAtrest() {
		return atrest;
	}

	public static void setAtrest(int atrest) {
		Player.atrest = atrest;
	}

	public Bitmap getAtrestBitmap() {
		return atrestBitmap;
	}

	public void setAtrestBitmap(Bitmap atrestBitmap) {
		this.atrestBitmap = atrestBitmap;
	}
	
	public long getLastPaddleTime() {
		return lastPaddleTime;
	}

	public void setLastPaddleTime(long lastPaddleTime) {
		this.lastPaddleTime = lastPaddleTime;
	}

	/**
	 * Uses the first slot with x == 0 and stops. If all twenty slots are busy, the ripple is
	 * dropped. A ripple placed at x 0 leaves its slot looking free, so a later call can overwrite
	 * it.
	 */
	public void addPaddleRipple(int x, int y) {
		for (int j = 0; j < paddleRipples.length; j++) {
			if (paddleRipples[j].x == 0) {
				paddleRipples[j].x = x;
				paddleRipples[j].y = y;
				paddleRipples[j].creationTime = System.currentTimeMillis();
				break;
			}
		}
	}

	public PaddleRipple[] getPaddleRipples() {
		return paddleRipples;
	}

	public void setPaddleRipples(PaddleRipple[] paddleRipples) {
		this.paddleRipples = paddleRipples;
	}

	/**
	 * Any slot created more than 1200 ms ago is reset to the free state. Free slots have
	 * creationTime 0, so they are simply reset again.
	 */
	public void cleanUpPaddleRipples() {

		for (int j = 0; j < paddleRipples.length; j++) {
			if (paddleRipples[j].creationTime + 1200 < System.currentTimeMillis()) {
				paddleRipples[j].x = 0;
				paddleRipples[j].y = 0;
				paddleRipples[j].creationTime = 0;
			}
		}

	}
	
	/**
	 * Afterwards getBitmap returns null at rest, and the array-based methods have nothing to
	 * index.
	 */
	public void setToNull() {
		paddleRipples = null;
		paddleRippleBitmaps = null;
		wakeBitmaps = null;
		rightBitmaps = null;
		leftBitmaps = null;
		atrestBitmap = null;
		lastBitmap = null;	
	}
	
	public Bitmap getWakeBitmap() {
		
		int speedDirection;
		int speedRating = 0;
		   
		// computed but not used for the bitmap choice
		if(speedY < 1){
			speedDirection = -1;
		} else if (speedY == 1){
			speedDirection = 0;
		} else {
			speedDirection = 1;
		} 
	
		// Counts the thresholds speedY exceeds, giving 0..3. For example, speedY 4 passes 1 and 3
		// but not 5, so speedRating is 2; zero or negative speed gives 0.
		if(speedY > 1){
			speedRating = speedRating + 1;
		}
		
		if(speedY > 3){
			speedRating = speedRating + 1;
		}
		
		if(speedY > 5){
			speedRating = speedRating + 1;
		}

		//Change animation
		if(lastWakeAnimationTime + 200 < System.currentTimeMillis()){
			wakeAnimationSequence = wakeAnimationSequence + wakeAnimationIncrement;
			lastWakeAnimationTime = System.currentTimeMillis();
		}
		
		// Starting from sequence 1 with increment 1, successive ticks return 2, then 1 (3 resets
		// to 1 and reverses), then 0. The next tick returns 0 again, because -1 resets to 0 and
		// turns forward. The cycle is therefore 1, 2, 1, 0, 0, and the index always stays within
		// 0..2.
		if(wakeAnimationSequence >= 3){
			wakeAnimationIncrement = -1;
			wakeAnimationSequence = 1;
		}
		
		if(wakeAnimationSequence < 0){
			wakeAnimationIncrement = 1;
			wakeAnimationSequence = 0;
		}
			
		return wakeBitmaps[speedRating][wakeAnimationSequence];
		
	}
}
