/*
 * Shows the online high-score table. onCreate shows a progress dialog, starts a background thread
 * and draws a table with only its header. run() on that thread posts the player's result through
 * ServerUtil.postScoreAndGetScoreBoard and stores the place and scores in fields. It then messages
 * the handler, which closes the dialog, redraws the table and reports the place or a connection
 * problem. drawView rebuilds the whole screen each time, using getCountryCode and getCountryBitmap
 * for the country column, and its Continue button opens the activity named by the "region"
 * preference.
 */
package com.daltevo.RiverBlastLK;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Vector;

/**
 * Prepares the view for drawing the scoreboard.
 */
public class ScoreBoard extends Activity implements Runnable{
	
	/**
	 * Shown from onCreate until the handler dismisses it; it is created non-cancelable, so the
	 * user waits for the server round trip.
	 */
	ProgressDialog progressDialog;
	/**
	 * Starts empty so the first drawView shows only the header; run() replaces it on the worker
	 * thread and drawView reads it again after the handler message.
	 */
	Vector<Score> scores;
	/**
	 * The activity itself, kept because inside the handler and click listener this refers to those
	 * objects, yet dialogs, preferences and startActivity need the activity.
	 */
	Context context;
	/**
	 * Player's rank from the server, or -1 when the post failed or the reply's first line was not
	 * a number; set in run() before the handler message is sent.
	 */
	int place;
	
	/**
	 * Created while the activity is constructed, so its messages are handled on the main thread
	 * where views may be touched; run() sends one empty message per fetch.
	 */
	private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
        	progressDialog.dismiss();
        	drawView();
        	// A place of -1 doubles as the failure signal, so a failed post shows the problem
        	// dialog instead of a rank.
        	if (place != -1){
				AlertDialog.Builder alert = new AlertDialog.Builder(context);
				alert.setTitle("Place");
				int timeRemaining = Util.getIntPreference(context, "timeRemaining");
				// timeRemaining is kept in milliseconds and shown in seconds, e.g. 45210 ms is
				// shown as 45.21.
				alert.setMessage("You placed #"+place+", with "+Util.formatNumber(((double)timeRemaining/1000),2)+" seconds remaining! Note: Only your best time will be displayed.");
	    		alert.setPositiveButton("Ok", null);
	    		alert.show();     			
        	}
        	else {
				AlertDialog.Builder alert = new AlertDialog.Builder(context);
				alert.setTitle("Problem");
				alert.setMessage("Not able to connect to server!");
	    		alert.setPositiveButton("Ok", null);
	    		alert.show();     			        		
        	}
        }
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		scores = new Vector<Score>();
		// Window features must be requested before content is set, which drawView does at its end.
		requestWindowFeature(Window.FEATURE_NO_TITLE);   
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 	
		context = this;
		progressDialog = ProgressDialog.show(this, "Working..", "Connecting to server", true, false);
		progressDialog.show();
		// The network call runs off the main thread so the UI stays responsive; results come back
		// only through the handler.
		Thread thread = new Thread(this);
		thread.start();
		// Draws at once with the still-empty list, so the header and Continue button sit behind
		// the progress dialog.
		drawView();		
	}

	public void run() {
		// Blocks on the network; ServerUtil returns an object on every path, with place -1 on
		// failure, so both fields below get assigned.
		ScoreAndScoreBoard scoreAndScoreBoard = ServerUtil.postScoreAndGetScoreBoard(context);
		place = scoreAndScoreBoard.getPlace();
		scores = scoreAndScoreBoard.getScores();
		handler.sendEmptyMessage(0);
	}	
	
	/**
	 * Rebuilds the entire layout from the scores field and replaces the content view, so a second
	 * call discards the old table instead of updating rows.
	 */
	public void drawView(){
		// The device ID is compared with each score's ANDROID_ID to highlight the player's own
		// rows.
		String ANDROID_ID = Settings.System.getString(context.getContentResolver(), 
                Settings.System.ANDROID_ID);
    	TableLayout tableLayout = new TableLayout(this);
    	tableLayout.setStretchAllColumns(true);
    	tableLayout.setVerticalScrollBarEnabled(false);
        // Light grey header whose four cells fix the column order #, Country, Name, Time that
        // every score row follows.
        TableRow tableRow = new TableRow(this);
        tableRow.setBackgroundColor(Color.LTGRAY);
    	TextView tempTextView = null;
    	TextView tempNumber = new TextView(this);
    	tempNumber.setTextColor(Color.BLACK);
    	tempNumber.setText("#");
    	tempNumber.setTextSize(18);
    	TextView tempCountry = new TextView(this);
    	tempCountry.setText("Country");
    	tempCountry.setTextColor(Color.BLACK);
    	tempCountry.setTextSize(18);
    	TextView tempName = new TextView(this);
    	tempName.setText("Name");
    	tempName.setTextColor(Color.BLACK);
    	tempName.setTextSize(18);
    	TextView tempTime = new TextView(this);
    	tempTime.setText("Time");
    	tempTime.setTextColor(Color.BLACK);
    	tempTime.setTextSize(18);
    	tableRow.addView(tempNumber);
    	tableRow.addView(tempCountry);
    	tableRow.addView(tempName);
    	tableRow.addView(tempTime);
    	tableLayout.addView(tableRow);
    	int c = Color.WHITE;
    	for (int i = 0 ; i < scores.size() ; i++){
    		Score score = scores.elementAt(i);
        	tempTextView = new TextView(this);
    		// Rank is the list position plus one, so the server's ordering is the ranking.
    		tempTextView.setText(""+(i+1));
    		tempTextView.setTextColor(Color.BLACK);
    		tempTextView.setTextSize(15);
        	TextView tempTextView2 = new TextView(this);
    		tempTextView2.setText(getCountryCode(score.getCountry()));
    		tempTextView2.setTextSize(15);
    		tempTextView2.setTextColor(Color.BLACK);
    		ImageView flag = new ImageView(this);
    		flag.setImageBitmap(getCountryBitmap(score.getCountry()));
    		flag.setPadding(0, 4, 0, 0);
    		LinearLayout ll = new LinearLayout(this);
    		ll.setBaselineAligned(true);
    		ll.addView(flag);
    		ll.addView(tempTextView2);
            TextView tempNameCell = new TextView(this);
            tempNameCell.setText(score.getName());
            tempNameCell.setTextColor(Color.BLACK);
            tempNameCell.setTextSize(15);
            TextView tempTimeCell = new TextView(this);
            // Times arrive in milliseconds; dividing by 1000 gives seconds, e.g. 12345 becomes
            // 12.345 before two-decimal formatting.
            tempTimeCell.setText(Util.formatNumber(((double)score.getTime()/1000),2));
            tempTimeCell.setTextColor(Color.BLACK);
            tempTimeCell.setTextSize(15);
            tableRow = new TableRow(this);
            // The player's own row is highlighted; the alternation then continues from this colour
            if (ANDROID_ID.equals(score.getANDROID_ID())){
                c = Color.DKGRAY;
            }
            tableRow.setBackgroundColor(c);
            tableRow.setBaselineAligned(true);
            tableRow.addView(tempTextView);
            tableRow.addView(ll);
            tableRow.addView(tempNameCell);
            tableRow.addView(tempTimeCell);
            tableLayout.addView(tableRow);
            // Toggles for the next row; dark grey is not light grey, so a highlighted row is
            // followed by light grey, e.g. with the player third the rows go white, light grey,
            // dark grey, light grey, white.
            if (c == Color.LTGRAY)
            	c = Color.WHITE;
            else 
            	c = Color.LTGRAY;
    	}
    	// Only the table scrolls; the button sits above the scroll view and stays visible with
    	// long lists.
    	ScrollView scrollView = new ScrollView(this);
    	scrollView.addView(tableLayout);
    	Button button = new Button(this);
    	button.setText("Continue");
    	button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    	button.setOnClickListener(new View.OnClickListener(){
			public void onClick(android.view.View view) {
				Intent myIntent = new Intent();
				// The class name is this package's name, a dot and the stored region preference,
				// so that preference must name a class in this package.
				myIntent.setClassName(R.class.getPackage().getName(), R.class.getPackage().getName()+"."+Util.getStringPreference(context, "region"));
				startActivity(myIntent);
			}   		
    	});
    	LinearLayout linearLayout = new LinearLayout(this);
    	linearLayout.setOrientation(LinearLayout.VERTICAL);
    	linearLayout.addView(button);
    	linearLayout.addView(scrollView);
        setContentView(linearLayout);		
	}

	/**
	 * Maps a country name, spelled as in SettingsScreen, to its flag drawable, decoding a new
	 * bitmap on each call; any unlisted name gets the United States flag. country must be
	 * non-null, since equals is called on it.
	 */
	public Bitmap getCountryBitmap(String country){
		Bitmap bitmap = null;
		if (country.equals("Australia"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.aus);
		else if (country.equals("Austria"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.aut);
		else if (country.equals("Belgium"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bel);
		else if (country.equals("Bulgaria"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bul);
		else if (country.equals("Canada"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.can);
		else if (country.equals("Czech Republic"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cze);
		else if (country.equals("Denmark"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.den);
		else if (country.equals("Spain"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.esp);
		else if (country.equals("France"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fra); 
		else if (country.equals("United Kingdom"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gbr);
		else if (country.equals("Germany"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ger);
		else if (country.equals("Greece"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gre);
		else if (country.equals("Ireland"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.irl);
		else if (country.equals("Italy"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ita);
		else if (country.equals("Japan"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.jpn);
		else if (country.equals("Netherlands"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ned);
		else if (country.equals("Norway"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.nor);
		else if (country.equals("Poland"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pol);
		else if (country.equals("Portugal"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.por);
		else if (country.equals("Romania"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rou); 
		else if (country.equals("Singapore"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sin);
		else if (country.equals("Switzerland"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sui);
		else if (country.equals("Sweden"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.swe);
		else if (country.equals("China"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chn);
		else if (country.equals("United States"))
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.usa);
		else
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.usa);
		return bitmap;
	}
	
	/**
	 * Maps the same names to the short code shown beside the flag; an unlisted name yields an
	 * empty string, leaving only the flag in the cell.
	 */
	public String getCountryCode(String country){
		if (country.equals("Australia"))
			return "AUS";
		else if (country.equals("Austria"))
			return "AUT";
		else if (country.equals("Belgium"))
			return "BEL";
		else if (country.equals("Bulgaria"))
			return "BUL";
		else if (country.equals("Canada"))
			return "CAN";
		else if (country.equals("Czech Republic"))
			return "CZE";
		else if (country.equals("Denmark"))
			return "DEN";
		else if (country.equals("Spain"))
			return "ESP";
		else if (country.equals("France"))
			return "FRA"; 
		else if (country.equals("United Kingdom"))
			return "UK";
		else if (country.equals("Germany"))
			return "GER";
		else if (country.equals("Greece"))
			return "GRE";
		else if (country.equals("Ireland"))
			return "IRL";
		else if (country.equals("Italy"))
			return "ITA";
		else if (country.equals("Japan"))
			return "JPN";
		else if (country.equals("Netherlands"))
			return "NED";
		else if (country.equals("Norway"))
			return "NOR";
		else if (country.equals("Poland"))
			return "POL";
		else if (country.equals("Portugal"))
			return "POR";
		else if (country.equals("Romania"))
			return "ROM"; 
		else if (country.equals("Singapore"))
			return "SIN";
		else if (country.equals("Switzerland"))
			return "SUI";
		else if (country.equals("Sweden"))
			return "SWE";
		else if (country.equals("China"))
			return "CHN";
		else if (country.equals("United States"))
			return "USA";
		else
			return "";
	}
		
}
