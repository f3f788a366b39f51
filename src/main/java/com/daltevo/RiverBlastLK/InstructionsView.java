/*
 * Shows a paged, tap-driven tutorial on a SurfaceView and ends with an animated paddling demo.
 * Taps on the UI thread bump the frame counter and redraw pages 1 to 9 through doDraw, which locks
 * the surface, scales it by Screen's ratios and picks the matching page method. At frame 10 doDraw
 * starts a DemoThread, which plays a fixed list of scripted strokes using the same player, sprites
 * and surface holder. Either the demo playing to its end or one more tap (frame 11) starts the
 * MainMenu activity through the stored context. Focus changes and surface destruction only stop
 * the demo thread.
 */
package com.daltevo.RiverBlastLK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.daltevo.RiverBlastLK.terrrain.Bouy1;
import com.daltevo.RiverBlastLK.terrrain.Bouy2;
import com.daltevo.RiverBlastLK.terrrain.Plains_Rock1;

import java.util.Locale;

/**
 * The constructor decodes every bitmap up front, so the page methods and the demo thread only draw
 * and never load resources.
 */
class InstructionsView extends SurfaceView implements SurfaceHolder.Callback 
{
    /**
     * Only read and written through getActivity and setActivity.
     */
    Activity activity;
    
    /**
     * Null until the tenth page; written on the UI thread and stopped from touch, focus and
     * surface callbacks.
     */
    DemoThread demoThread;
    /**
     * Saved in surfaceCreated; doDraw needs it, so no page can be drawn before the surface exists.
     */
    SurfaceHolder surfaceHolder;
    /**
     * Current page: 1 to 9 are static pages, 10 runs the demo, and 11 leaves for the main menu.
     */
    int frame = 1;
    long lastTouch = System.currentTimeMillis();
    Bitmap kayak;
    /**
     * Only used for its centre, (160, 375), as the pivot when the demo tilts the boat.
     */
    Rect theBoat = new Rect(145,290,175,460);
    Bitmap arrow;
    
    /**
     * Shared with the demo thread, which sets its side, speeds and stroke position each frame.
     */
    Player player;
    
    Plains_Rock1 rock1;
    Bouy1 bouy1;
    Bouy2 bouy2;
    Bitmap log;
    
    Bitmap hand;
    Bitmap instructions;
    
    //used to start other screens through intents
    Context context;
    
    
    /**
     * Drops this view's references to sprites and bitmaps; the player clears its own through
     * setToNull before its reference goes. Doing this while doDraw or the demo thread still runs
     * would leave them drawing from null fields.
     */
    public void setToNull()
    {
    	kayak = null;
    	theBoat = null;
    	
    	bouy1 = null;
    	bouy2 = null;
    	arrow = null;
    	rock1 = null;
    	log = null;
    	
    	hand = null;
    	
    	player.setToNull();
    	player = null;
    }
    
    
    /**
     * Loads the player and all tutorial artwork with Screen's decode options, then registers for
     * surface callbacks so drawing waits until surfaceCreated.
     */
    public InstructionsView(Context context) 
    {
        super(context);
        // Asks for a collection before the many bitmap decodes that follow.
        System.gc();
        
        player = new Player(context);		
    	arrow = BitmapFactory.decodeResource(context.getResources(), R.drawable.arrown, Screen.getBitmapFactoryOptions());
        
        // Each sprite wrapper gets three bitmaps; the pages and demo only draw whatever getBitmap
        // returns.
        Bitmap[] rock1Bitmaps = new Bitmap[3];
        rock1Bitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock1_0, Screen.getBitmapFactoryOptions());
        rock1Bitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock1_1, Screen.getBitmapFactoryOptions());
        rock1Bitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_rock1_2, Screen.getBitmapFactoryOptions());
        // Position arguments are zero because these wrappers only supply bitmaps; the pages and
        // demo pass their own coordinates to drawBitmap.
        rock1 = new Plains_Rock1(0, 0, 0, rock1Bitmaps);

        Bitmap[] bouy1Bitmaps = new Bitmap[3];
        bouy1Bitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.bouy1_0, Screen.getBitmapFactoryOptions());
        bouy1Bitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.bouy1_1, Screen.getBitmapFactoryOptions());
        bouy1Bitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.bouy1_2, Screen.getBitmapFactoryOptions());

        Bitmap[] bouy2Bitmaps = new Bitmap[3];
        bouy2Bitmaps[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.bouy2_0, Screen.getBitmapFactoryOptions());
        bouy2Bitmaps[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.bouy2_1, Screen.getBitmapFactoryOptions());
        bouy2Bitmaps[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.bouy2_2, Screen.getBitmapFactoryOptions());
        
        bouy1 = new Bouy1(0, 0, 0, bouy1Bitmaps);
        bouy2 = new Bouy2(0, 0, 0, bouy2Bitmaps);
        log = BitmapFactory.decodeResource(context.getResources(), R.drawable.plains_log1_0, Screen.getBitmapFactoryOptions());
        
        hand = BitmapFactory.decodeResource(context.getResources(), R.drawable.hand, Screen.getBitmapFactoryOptions());
        
        // Background image that every static page draws first at (0, 0).
        instructions = BitmapFactory.decodeResource(context.getResources(), R.drawable.instructions, Screen.getBitmapFactoryOptions());
        
        this.context = context;
        
        // Without this callback surfaceCreated never runs, so surfaceHolder stays null and nothing
        // is drawn.
        getHolder().addCallback(this);
        setFocusable(true);
    }
    
    
    /**
     * Stops the demo on any focus change, gained or lost; the static pages are unaffected because
     * they are only drawn on touch.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) 
    {
	    if(demoThread != null)
	    {
	    	demoThread.setRunning(false);
	    }
    }

    
    /* Callback invoked when the Surface has been created and is ready to be used. */
    public void surfaceCreated(SurfaceHolder holder) 
    {
    	// Draws the current page at once, so returning to a surface redraws the page that was
    	// showing.
    	surfaceHolder = holder;
    	doDraw();
    }

    
    /*  * Callback invoked when the surface dimensions change. */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
    {
    	// Hands the new size to Screen, whose ratioX and ratioY scale every later draw.
    	Screen.setDimensions(width, height);
    }

    
    /* Callback invoked when the Surface has been destroyed and must no longer be touched. WARNING: after this method returns, the Surface/Canvas must never be touched again! */
    public void surfaceDestroyed(SurfaceHolder holder) 
    {
    	// Joining waits for run to leave its loop, so no frame is posted to the surface after this
    	// returns.
    	if(demoThread != null)
    	{
    		demoThread.setRunning(false);
    		try
    		{
    			demoThread.join();
    		}catch(InterruptedException e)
    		{
    		}
    	}
    }
    
    
    /**
     * Counts only ACTION_DOWN; every other action is ignored but still consumed by returning true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) 
    {
    	try
    	{
	    	switch(event.getAction())
	    	{
	    	case MotionEvent.ACTION_DOWN:
	    		// Starting at 1, nine taps reach frame 10 and start the demo; the tenth tap
	    		// reaches 11 and leaves.
	    		frame++;
		    	
	    		if(frame == 11)
	    		{
	    			// Clears running before starting the menu, so the demo's own end-of-run check
	    			// does not start the menu a second time.
	    			demoThread.setRunning(false);
	    			Intent intent = new Intent(context, com.daltevo.RiverBlastLK.MainMenu.class);
    				context.startActivity(intent);
	    		}
	    		else
	    		{
		    		// Redraws synchronously on the UI thread; for frame 10 this is also what
		    		// starts the demo thread.
		    		doDraw();
	    		}
	    		
	
			break;
	    	}
    	}catch(Exception e)
    	{
    		// Any failure while handling a tap is logged as a warning and the touch is still
    		// reported as handled.
    		Log.w(this.getClass().getName(), e);
    	}
    	
		return true;
    }
    
    
    /* This method draws the frame.*/
    public void doDraw() 
    {
        // Draws one static page for frames 1 to 9 and, at frame 10, hands the surface over to a
        // new demo thread.
        Canvas canvas = null;
        
        try 
        {
        	// A null dirty rect locks the whole surface, so each page must paint its full
        	// background.
        	canvas = surfaceHolder.lockCanvas(null);
        	// All page coordinates below are in one fixed layout that this scale maps onto the
        	// real surface.
        	canvas.scale(Screen.ratioX(), Screen.ratioY());
        	
        	// At most one of these checks matches; frames 10 and above draw nothing here.
        	if(frame == 1)
        	{
        		frame1(canvas);
            }
	        if(frame == 2)
	        {
	        	frame2(canvas);
            }    
	        if(frame == 3)
	        {
	        	frame3(canvas);
            }
	        if(frame == 4)
	        {
	        	frame4(canvas);
            }            
	        if(frame == 5)
	        {
	        	frame5(canvas);
            }            
	        if(frame == 6)
	        {
	        	frame6(canvas);
            }            
	        if(frame == 7)
	        {
	        	frame7(canvas);
            }            
	        if(frame == 8)
	        {
	        	frame8(canvas);
            }            
	        if(frame == 9)
	        {
	        	frame9(canvas);
            }            
        } 
        finally 
        {
        	if(canvas != null) 
        	{
        		// Posting in finally keeps the surface from staying locked if a page throws.
        		surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
        
        //the last page is an animated paddling demo
        if(frame == 10)
        {
        	// Started only after the canvas is posted above, because the thread locks the same
        	// holder for its own frames.
        	demoThread = new DemoThread(surfaceHolder);
        	demoThread.start();
       }

    }
    
    /**
     * Each page redraws the background, sets left-aligned black 18-point body text at x = 65 and
     * ends with a centred blue prompt at (160, 430).
     */
    public void frame1(Canvas canvas)
    {
		Paint paint = Screen.getPaint();

		canvas.drawBitmap(instructions, 0, 0, paint);

		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(18);
		paint.setColor(Color.BLACK);
		canvas.drawText("River Blast is a touch", 65, 180, paint);
		canvas.drawText("screen Kayaking game.", 65, 200, paint);
		canvas.drawText("That's you!", 65, 220, paint);
		// Puts the player's at-rest boat under the "That's you!" line.
		canvas.drawBitmap(player.getAtrestBitmap(), 90, 225, paint);
		
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(22);
		paint.setColor(Color.BLUE);
		canvas.drawText("Touch to Continue", 160, 430, paint);
		
    }

    public void frame2(Canvas canvas)
    {
		Paint paint = Screen.getPaint();
		
		canvas.drawBitmap(instructions, 0, 0, paint);    	
    	
    	paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(18);
		paint.setColor(Color.BLACK);
		canvas.drawText("Your goal is to complete", 65, 180, paint);
		canvas.drawText("twenty rivers in", 65, 200, paint);
		canvas.drawText("four different regions.", 65, 220, paint);
		canvas.drawText("To complete a river and", 65, 240, paint);
		canvas.drawText("unlock the next, you will", 65, 260, paint);
		canvas.drawText("need to get to the finish", 65, 280, paint);
		canvas.drawText("line before time runs out.", 65, 300, paint);
		
        // Keeps black and switches to centred 20-point text for a sample timer readout.
        paint.setTextSize(20);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("00:00", 160, 350, paint);
		
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(22);
		paint.setColor(Color.BLUE);
		canvas.drawText("Touch to Continue", 160, 430, paint);
        
    }

    public void frame3(Canvas canvas)
    {
		Paint paint = Screen.getPaint();
		
		canvas.drawBitmap(instructions, 0, 0, paint);
    	
    	paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(18);
		paint.setColor(Color.BLACK);
		canvas.drawText("If you just want to", 65, 180, paint);
		canvas.drawText("relax you can turn on", 65, 200, paint);
		canvas.drawText("chill mode by selecting", 65, 220, paint);
		canvas.drawText("MENU in any river.", 65, 240, paint);
		
		
		canvas.drawText("Chill mode removes the", 65, 280, paint);
		canvas.drawText("timer and you can hang", 65, 300, paint);
		canvas.drawText("out on the river for", 65, 320, paint);
		canvas.drawText("as long as you like.", 65, 340, paint);
		
		canvas.drawText("You cannot unlock", 65, 380, paint);
		canvas.drawText("rivers in chill mode.", 65, 400, paint);
        
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(22);
		paint.setColor(Color.BLUE);
		canvas.drawText("Touch to Continue", 160, 430, paint);
    }
    
    public void frame4(Canvas canvas)
    {
		Paint paint = Screen.getPaint();
		
		canvas.drawBitmap(instructions, 0, 0, paint);    
    	
    	paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(18);
		paint.setColor(Color.BLACK);
		canvas.drawText("Each river will have", 65, 180, paint);
		canvas.drawText("multiple buoy gates.", 65, 200, paint);
		
		// Both buoy bitmaps sit on one row, 130 units apart, as a sample gate.
		canvas.drawBitmap(bouy1.getBitmap(), 80, 200, paint);
		canvas.drawBitmap(bouy2.getBitmap(), 210, 200, paint);
		
		canvas.drawText("Passing through a gate", 65, 300, paint);
		canvas.drawText("will extend your time.", 65, 320, paint);
		canvas.drawText("It is NOT necessary to", 65, 340, paint);
		canvas.drawText("pass through all gates. ", 65, 360, paint);
		
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(22);
		paint.setColor(Color.BLUE);
		canvas.drawText("Touch to Continue", 160, 430, paint);
    }
    
    public void frame5(Canvas canvas)
    {
		Paint paint = Screen.getPaint();
		
		canvas.drawBitmap(instructions, 0, 0, paint);    
    	
    	paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(18);
		paint.setColor(Color.BLACK);
		canvas.drawText("A red arrow points the", 65, 180, paint);
		canvas.drawText("direction to the next", 65, 200, paint);
		canvas.drawText("gate.", 65, 220, paint);
		
		// Same arrow bitmap the demo draws at the top of the screen.
		canvas.drawBitmap(arrow, 150, 235, paint);
		
		canvas.drawText("Once all the gates have", 65, 290, paint);
		canvas.drawText("passed the arrow will", 65, 310, paint);
		canvas.drawText("disappear.", 65, 330, paint);
		
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(22);
		paint.setColor(Color.BLUE);
		canvas.drawText("Touch to Continue", 160, 430, paint);
    }
    
    public void frame6(Canvas canvas)
    {
		Paint paint = Screen.getPaint();

		canvas.drawBitmap(instructions, 0, 0, paint);
    	
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(18);
		paint.setColor(Color.BLACK);
		canvas.drawText("Along the way you will", 65, 180, paint);
		canvas.drawText("encounter many.", 65, 200, paint);
		canvas.drawText("obstacles.", 65, 220, paint);
		
		// Rock and log are drawn side by side as sample obstacles.
		canvas.drawBitmap(rock1.getBitmap(), 100, 220, paint);
		canvas.drawBitmap(log, 150, 235, paint);
		
		canvas.drawText("Hitting an obstacle", 65, 330, paint);
		canvas.drawText("will cause your boat", 65, 350, paint);
		canvas.drawText("to slow down and your", 65, 370, paint);
		canvas.drawText("phone to vibrate.", 65, 390, paint);		
		
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(22);
		paint.setColor(Color.BLUE);
		canvas.drawText("Touch to Continue", 160, 430, paint);
    }
    
    public void frame7(Canvas canvas)
    {
		Paint paint = Screen.getPaint();

		canvas.drawBitmap(instructions, 0, 0, paint);
    	
    	paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(18);
		paint.setColor(Color.BLACK);
		canvas.drawText("You move your boat by", 65, 180, paint);
		canvas.drawText("paddling the screen,", 65, 200, paint);
		canvas.drawText("just like a real boat.", 65, 220, paint);
		
		canvas.drawText("If you stroke the right", 65, 260, paint);
		canvas.drawText("side of the screen", 65, 280, paint);
		canvas.drawText("you paddle right.", 65, 300, paint);
		
		canvas.drawText("If you stroke the left", 65, 340, paint);
		canvas.drawText("side of the screen", 65, 360, paint);
		canvas.drawText("you paddle left.", 65, 380, paint);		
		
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(22);
		paint.setColor(Color.BLUE);
		canvas.drawText("Touch to Continue", 160, 430, paint);
    }
    
    public void frame8(Canvas canvas)
    {
		Paint paint = Screen.getPaint();

		canvas.drawBitmap(instructions, 0, 0, paint);
    	
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(18);
		paint.setColor(Color.BLACK);
		canvas.drawText("You perform  a forward", 65, 180, paint);
		canvas.drawText("stroke by stroking from", 65, 200, paint);
		canvas.drawText("top to bottom.", 65, 220, paint);
		
		canvas.drawText("You perform a back", 65, 260, paint);
		canvas.drawText("stroke by stroking from", 65, 280, paint);
		canvas.drawText("bottom to top.", 65, 300, paint);
		
		canvas.drawText("Long slow full strokes", 65, 340, paint);
		canvas.drawText("are more effective", 65, 360, paint);
		canvas.drawText("than short fast strokes.", 65, 380, paint);		
		
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(22);
		paint.setColor(Color.BLUE);
		canvas.drawText("Touch to Continue", 160, 430, paint);
    }
    
    public void frame9(Canvas canvas)
    {
		Paint paint = Screen.getPaint();
		
		canvas.drawBitmap(instructions, 0, 0, paint);
    	
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);

		paint.setTextAlign(Paint.Align.LEFT);
		paint.setTextSize(18);
		paint.setColor(Color.BLACK);
		canvas.drawText("You turn right by", 65, 180, paint);
		canvas.drawText("performing  a left", 65, 200, paint);
		canvas.drawText("forward stroke or a", 65, 220, paint);
		canvas.drawText("back right stroke.", 65, 240, paint);
		
		canvas.drawText("You turn left by", 65, 280, paint);
		canvas.drawText("performing  a right", 65, 300, paint);
		canvas.drawText("forward stroke or a", 65, 320, paint);
		canvas.drawText("back left stroke.", 65, 340, paint);
		
		canvas.drawText("Back strokes turn faster", 65, 380, paint);
		canvas.drawText("then forward strokes.", 65, 400, paint);
				
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(22);
		paint.setColor(Color.BLUE);
		canvas.drawText("Touch to Continue", 160, 430, paint);
    }
    
    public Activity getActivity() 
    {
		return activity;
	}


	public void setActivity(Activity activity) 
    {
		this.activity = activity;
	}
    
    public DemoThread getDemoThread() 
    {
		return demoThread;
	}


	public void setDemoThread(DemoThread demoThread) 
	{
		this.demoThread = demoThread;
	}
    
	
	/**
	 * Plays a scripted paddling demo on its own thread, drawing straight to the view's surface
	 * until the script ends or running is cleared.
	 */
	class DemoThread extends Thread 
    {
		SurfaceHolder surfaceHolder;
        /**
         * Volatile because the UI thread clears it while run polls it between frames.
         */
        volatile boolean running = true;
        
	    
	    /**
	     * Script of strokes run in order; each stroke's y is changed in place, so a new thread
	     * builds a fresh set.
	     */
	    DemoDirective[] demoDirectives = new DemoDirective[10]; 

	    /**
	     * The first five strokes start at y = 0: increment 5 sweeps the hand down, and -5 ends
	     * after one frame. The last five start at y = 400 and sweep up by 5.
	     */
	    public DemoThread(SurfaceHolder surfaceHolder) 
	    {
	    	this.surfaceHolder = surfaceHolder;
	    	
	    	demoDirectives[0] = new DemoDirective(Player.right, 0, 5);
	    	demoDirectives[1] = new DemoDirective(Player.left, 0, 5);
	    	demoDirectives[2] = new DemoDirective(Player.left, 0, 5);
	    	// From y = 0 with -5, one frame is drawn at y = 0, then y becomes -5 and the stroke
	    	// ends.
	    	demoDirectives[3] = new DemoDirective(Player.right, 0, -5);
	    	demoDirectives[4] = new DemoDirective(Player.left, 0, -5);
	    	
	    	// From 400 stepping -5, frames are drawn at 400, 395, ..., 0, which is 81 frames,
	    	// before y = -5 ends the stroke.
	    	demoDirectives[5] = new DemoDirective(Player.left, 400, -5);
	    	demoDirectives[6] = new DemoDirective(Player.left, 400, -5);
	    	demoDirectives[7] = new DemoDirective(Player.right, 400, -5);
	    	demoDirectives[8] = new DemoDirective(Player.left, 400, -5);
	    	demoDirectives[9] = new DemoDirective(Player.right, 400, -5);
	    	
	    }
	    
	    @Override
	    public void run() 
	    {
	    	// Start of the sample countdown: the timer reads time + 60 seconds minus the current
	    	// time.
	    	long time = System.currentTimeMillis();
	    	long displayTime = System.currentTimeMillis();
	    	// Shown until the first refresh, one second in.
	    	String timeToDisplay = "01:00";
	    	float playerY = 0;
	    	float bouyY = 0;
	    	int xOffset;
	    	
	    	// Checking running here as well as in the inner loop lets a stop take effect between
	    	// strokes.
	    	for(int i = 0; i < demoDirectives.length && running; i++)
	    	{
	    		DemoDirective demoDirective = demoDirectives[i];
	    		
	    		// The side decides where the hand is drawn and which way the sideways speed is
	    		// nudged.
	    		player.setSide(demoDirective.side);
	    		
	    		if(i == 3)
	    		{
	    			// Adding five seconds when the fourth stroke starts makes the countdown jump
	    			// up by that much.
	    			time += 5000;
	    		}

	    		// One pass draws one frame and moves the stroke one increment; it repeats until y
	    		// leaves 0 to 450 or running is cleared.
	    		while(running)
	    		{
		    		Canvas canvas = surfaceHolder.lockCanvas(null);
		    		canvas.scale(Screen.ratioX(), Screen.ratioY());
		    		
		    		Paint paint = Screen.getPaint();
		    		
			  	    // Fills the whole frame with the water colour, since the locked canvas is not
			  	    // cleared.
			  	    canvas.drawColor(Color.rgb(126, 196, 217));
			  	    
			  	    paint.setTextAlign(Paint.Align.CENTER);
	
			    	// Scenery moves opposite the sideways drift (minus playerY) and with the
			    	// forward motion (plus bouyY), while the boat stays put.
			    	canvas.drawBitmap(bouy1.getBitmap(), 20+-playerY, 100+bouyY, paint);
			    	canvas.drawBitmap(bouy2.getBitmap(), 200+-playerY, 100+bouyY, paint);
			    
			    	canvas.drawBitmap(log, -50+-playerY, 300+bouyY, paint);
			    	canvas.drawBitmap(rock1.getBitmap(), 270+-playerY, 250+bouyY, paint);
			    	
			    	canvas.drawBitmap(log, -50+-playerY, -00+bouyY, paint);
			    	canvas.drawBitmap(rock1.getBitmap(), 270+-playerY, -00+bouyY, paint);
			    	
			    	canvas.drawBitmap(log, 50+-playerY, -500+bouyY, paint);
			    	canvas.drawBitmap(rock1.getBitmap(), 340+-playerY,-3500+ bouyY, paint);
		    	
			    	canvas.drawBitmap(log, 100+-playerY, -400+bouyY, paint);
			    	canvas.drawBitmap(rock1.getBitmap(), 400+-playerY, -350+bouyY, paint);
			    	
			    	canvas.drawBitmap(rock1.getBitmap(), 500+-playerY, -250+bouyY, paint);
			    	
		    		paint.setColor(Color.BLACK);
			    	// Fixed screen position; the arrow does not scroll with the scenery.
			    	canvas.drawBitmap(arrow, 145, 10, paint);
			    
		    		paint.setTextSize(20);
			    	// Refreshes the text at most once a second, so the readout steps whole
			    	// seconds.
			    	if(System.currentTimeMillis() - displayTime > 1000)
			    	{
			    		// Integer division truncates: 55,400 ms left gives 55.
			    		long secondsLeft = (time + 60000 - System.currentTimeMillis()) / 1000;
			    		// The pattern uses only arguments 2 and 3, minutes mod 60 and seconds mod
			    		// 60, so 55 seconds left reads "00:55"; the hours argument is passed but
			    		// not printed.
			    		timeToDisplay = String.format(Locale.ENGLISH, "%2$02d:%3$02d", secondsLeft / 3600, (secondsLeft / 60) % 60, secondsLeft % 60);
			    		displayTime = System.currentTimeMillis();
			    	}
			        
			    	canvas.drawText(timeToDisplay, 160, 60, paint);

			    	// On the right, a forward (downward) sweep pushes speedX down by 0.008 and a
			    	// back sweep pushes it up by 0.010; the left side mirrors both.
			    	if(player.side == Player.right)
			    	{
			    		canvas.drawBitmap(hand, 232, demoDirective.y, paint);
			    		
			    		if(demoDirective.increment > 0)
			    		{
			    			// Forward nudges are 0.008 and back nudges 0.010, so back strokes turn
			    			// faster, as page 9 says.
			    			player.adjustSpeedX(-.008);
			    		}
			    		else
			    		{
			    			player.adjustSpeedX(.010);
			    		}
			    	}
			    	else
			    	{
			    		canvas.drawBitmap(hand, 0, demoDirective.y, paint);

			    		if(demoDirective.increment > 0)
			    		{
			    			player.adjustSpeedX(.008);
			    		}
			    		else
			    		{
			    			player.adjustSpeedX(-.010);
			    		}
			    		
			    	}

		    		// Downward sweeps add 0.008 to speedY and upward sweeps take it away, on
		    		// either side.
		    		if(demoDirective.increment > 0)
		    		{
		    			player.adjustSpeedY(.008);
		    		}
		    		else
		    		{
		    			player.adjustSpeedY(-.008);
		    		}
		    		
			    	// Speeds build up across frames, so the scroll keeps moving after a stroke
			    	// ends.
			    	bouyY += player.speedY;
			    	playerY += player.speedX;
			    	// Tilt in degrees grows with sideways speed: speedX of 0.5 gives (int)2.5,
			    	// which is 2.
			    	xOffset = (int)(player.speedX / 0.2);
			    	
			    	// Saving and restoring limits the rotation to the boat; the hand and scenery
			    	// for later frames are not tilted.
			    	canvas.save();
			    	
		    		// Pivots on theBoat's centre, (160, 375).
		    		canvas.rotate(xOffset , theBoat.exactCenterX(), theBoat.exactCenterY());

		    		paint.setFilterBitmap(true);
			    	canvas.drawBitmap(player.getBitmap(), 90, 280, paint);

		    		canvas.restore();
	
		    		// Integer division maps y in 0 to 450 onto positions 0 to 4; y = 200 gives 2.
		    		player.setStrokePosition(demoDirective.y/96);
		    		
		    		// Moving y after posting means each frame shows the hand where the stroke
		    		// position was just set.
		    		demoDirective.y += demoDirective.increment;
		    		
		    		if(canvas != null) 
		    		{
		    			surfaceHolder.unlockCanvasAndPost(canvas);
		    		}
	
		    		// y = 450 is still drawn; the next step to 455 ends a downward stroke, giving
		    		// 91 frames from y = 0 with +5.
		    		if(demoDirective.y > 450 || demoDirective.y < 0)
		    		{
		    			break;
		    		}
	    		}

	    	}

    		// only a demo that played to its end opens the menu; a stopped one leaves that to
    		// whoever stopped it
    		if(running)
    		{
    		Intent intent = new Intent(context, MainMenu.class);
			context.startActivity(intent);
    		}
	         
	        
	    }
	       
	    public boolean isRunning() 
	    {
	    	return running;
	    }
	
	    /**
	     * Setting false makes run leave both loops after the current frame and skip opening the
	     * menu.
	     */
	    public void setRunning(boolean running) 
	    {
	    	this.running = running;
	    }
	    
	    
	    /**
	     * One scripted stroke: the side to paddle on, the hand's starting y, and the change in y
	     * per frame; y is changed as the stroke plays.
	     */
	    class DemoDirective
	    {
	    	
	    	int side;
	    	int y;
	    	int increment;
	    	
	    	DemoDirective(int side, int y, int increment)
	    	{
	    		this.side = side;
	    		this.y = y;
	    		this.increment = increment;
	    	}
	    }
	}
	
}
