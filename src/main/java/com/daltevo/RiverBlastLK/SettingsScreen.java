/*
 * Builds the settings form in code and keeps it in step with string preferences: onCreate fills
 * the name field, country spinner and three check boxes from stored values, and Save writes them
 * back. Country, sound, vibrate and online posting are stored on every Save, while the name is
 * stored and the screen closed only when the name is non-empty or online posting is off. The
 * country strings are the names ScoreBoard maps to flags and codes, so a new country needs adding
 * in both places.
 */
package com.daltevo.RiverBlastLK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class SettingsScreen extends Activity {
	
	/**
	 * The activity itself, kept because inside the Save listener this is the listener, yet
	 * preferences and the alert need the activity.
	 */
	Context context;
	
	EditText name;
	Spinner country;
	CheckBox sound; 
	CheckBox vibrate; 
	CheckBox postOnline; 
	EditText trash;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Must come before setContentView, which this method calls last.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		TextView text1 = new TextView(this);
		text1.setTextSize(25);
		text1.setTextColor(Color.BLUE);
		text1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));		
		text1.setText("Select Your Settings");
		TableLayout tableLayout = new TableLayout(this);
		// Column 1 holds the name field and spinner, so stretching it lets the inputs fill the
		// width the labels leave.
		tableLayout.setColumnStretchable(1, true);
		tableLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		TableRow tableRow = new TableRow(this);
		TextView textView = new TextView(this);
		textView.setTextSize(20);
		textView.setTextColor(Color.BLUE);
		textView.setText("Name:");
		name = new EditText(this);
		name.setText(Util.getStringPreference(context, "name"));
		tableRow.addView(textView);
		tableRow.addView(name);
		TableRow tableRow2 = new TableRow(this);
		TextView textView2 = new TextView(this);
		textView2.setTextSize(20);
		textView2.setTextColor(Color.BLUE);
		textView2.setText("Country:");
		// These exact strings are saved as the country preference, sent to the server and matched
		// in ScoreBoard, so their spelling must agree there.
		final String[] values = {"Australia", 
				"Austria",
				"Belgium",
				"Bulgaria",
				"Canada",
				"China",
				"Czech Republic",
				"Denmark",
				"France",
				"Germany", 
				"Greece", 
				"Ireland", 
				"Italy", 
				"Japan", 
				"Netherlands", 
				"Norway",
				"Poland", 
				"Portugal", 
				"Romania", 
				"Singapore",
				"Spain",
				"Sweden", 
				"Switzerland",
				"United Kingdom",
				"United States"};	
		country = new Spinner(this);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, values);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		country.setAdapter(adapter);
		country.setSelection(Util.getArrayIndex(values, Util.getStringPreference(context, "country")));
		tableRow2.addView(textView2);
		tableRow2.addView(country);

		tableLayout.addView(tableRow);
		tableLayout.addView(tableRow2);
		
		
		TableLayout table2 = new TableLayout(this);
		TextView text22 = new TextView(this);
		text22.setTextColor(Color.BLUE);
		text22.setText("Sound");
		text22.setTextSize(20);
		sound = new CheckBox(this);
		// Checked when the stored value is empty or "on", so each of the three boxes starts
		// checked before the first Save; only another value such as "off" clears it.
		sound.setChecked(!Util.getStringPreference(context, "sound").equals("") && !Util.getStringPreference(context, "sound").equals("on") ? false : true);
		TextView text23 = new TextView(this);
		text23.setTextColor(Color.BLUE);
		text23.setText("Vibrate");
		text23.setTextSize(20);
		vibrate = new CheckBox(this);
		vibrate.setChecked(!Util.getStringPreference(context, "vibrate").equals("") && !Util.getStringPreference(context, "vibrate").equals("on") ? false : true);
		TextView text24 = new TextView(this);
		text24.setTextColor(Color.BLUE);
		text24.setText("Compete Online");
		text24.setTextSize(20);
		postOnline = new CheckBox(this);
		postOnline.setChecked(!Util.getStringPreference(context, "postOnline").equals("") && !Util.getStringPreference(context, "postOnline").equals("on") ? false : true);
		TableRow row2 = new TableRow(this);
		row2.addView(sound);
		row2.addView(text22);
		TableRow row3 = new TableRow(this);
		row3.addView(vibrate);
		row3.addView(text23);		
		TableRow row4 = new TableRow(this);
		row4.addView(postOnline);
		row4.addView(text24);
		table2.addView(row2);
		table2.addView(row3);		
		table2.addView(row4);
		Button button = new Button(this);
		button.setText("Save");
		button.setOnClickListener(new View.OnClickListener(){
			public void onClick(android.view.View view) {
				String tempname = name.getText().toString();
				String newName = "";
				// Names of 11 or more characters keep their first 10, e.g. a 12-letter name keeps
				// 10; a 10-character name passes unchanged.
				if (tempname.length()>=11){
					newName = tempname.substring(0, 10);
				}
				else {
					newName = tempname;
				}
				// Cutting happens before this filter, so the stored name can end up shorter than
				// 10 characters.
				newName = Util.deleteNonAlphaNumericCharacterSet(newName);
				// The cleaned name is written back so the user sees what will be saved, which
				// matters when the alert keeps the screen open.
				name.setText(newName);
				// These are saved before the name check, so they persist even when the alert below
				// blocks saving the name.
				Util.putStringPreference(context, "sound", sound.isChecked()? "on" : "off");
				Util.putStringPreference(context, "vibrate", vibrate.isChecked()? "on" : "off");
				Util.putStringPreference(context, "postOnline", postOnline.isChecked()? "on" : "off");
				Util.putStringPreference(context, "country", (String)country.getSelectedItem());
				// Only online posting needs a name; with it off, an empty name is accepted and
				// stored.
				if (newName.equals("") && postOnline.isChecked()){
					AlertDialog.Builder alert = new AlertDialog.Builder(context);
		    		alert.setMessage("You must enter your name if you want to compete online!");
		    		alert.setPositiveButton("Ok", null);
		    		alert.show();
				}
				else {
					Util.putStringPreference(context, "name", newName);
					finish();
				}
			}
    	});		
		// Two 2-pixel black lines serve as dividers; the padding on their wrapping layouts
		// supplies the space around them.
		View view1 = new View(this);
		view1.setBackgroundColor(Color.BLACK);
		view1.setPadding(0, 10, 0, 10);
		LinearLayout linearLayout1 = new LinearLayout(this);
		linearLayout1.setPadding(0, 10, 0, 10);
		linearLayout1.addView(view1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,2));
		View view2 = new View(this);
		view2.setBackgroundColor(Color.BLACK);
		view2.setPadding(0, 10, 0, 10);
		LinearLayout linearLayout2 = new LinearLayout(this);
		linearLayout2.setPadding(0, 0, 0, 10);
		linearLayout2.addView(view2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,2));
		// Vertical order is title, divider, name and country table, divider, check boxes, then
		// Save.
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setPadding(10, 10, 10, 10);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.addView(text1);
		linearLayout.addView(linearLayout2);		
	    linearLayout.addView(tableLayout);
		linearLayout.addView(linearLayout1);
		linearLayout.addView(table2);
		linearLayout.addView(button);
        setContentView(linearLayout);
	}
			
}
