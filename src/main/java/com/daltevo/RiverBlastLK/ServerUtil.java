/*
 * Posts the player's latest result to the score server and parses the reply into a place and a
 * score list. Preferences supply remaining time, river, name and country, the device ID is added,
 * and the form goes through Util.httpPost. Every path, exceptions included, returns a
 * ScoreAndScoreBoard, with place -1 when no rank could be read.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Communicates to and from the remote server hosting the application.
 */
public class ServerUtil {
	
	final static String url = "http://www.scoreserver.example/RiverBlastServer";

	public static ScoreAndScoreBoard postScoreAndGetScoreBoard(Context context){
		Vector<Score> scores = new Vector<Score>();
		int place = -1;
		try {
			int timeRemaining = Util.getIntPreference(context, "timeRemaining");
			String river = Util.getRiver(Util.getIntPreference(context, "gameLevel"));
			String name = Util.getStringPreference(context, "name");
			String country = Util.getStringPreference(context, "country");
			String ANDROID_ID = Settings.System.getString(context.getContentResolver(), 
					Settings.System.ANDROID_ID);
			// Empty values are replaced with fixed placeholder words so every form field is sent
			// non-empty.
			if (river.equals(""))
				river = "river";
			if (name.equals(""))
				name = "name";
			if (country.equals(""))
				country = "country";
			if (ANDROID_ID.equals(""))
				ANDROID_ID = "Android_ID";
			ArrayList params = new ArrayList();
			params.add(new BasicNameValuePair("river", river));
			params.add(new BasicNameValuePair("time", timeRemaining+""));
			params.add(new BasicNameValuePair("name", name));
			params.add(new BasicNameValuePair("country", country));
			params.add(new BasicNameValuePair("ANDROID_ID", ANDROID_ID));
			params.add(new BasicNameValuePair("action", "postScoreAndGetScoreBoard"));
			// the system property riverblast.scoreServer points the app at another server
			String buffer = Util.httpPost(System.getProperty("riverblast.scoreServer", url), params);
			if (buffer != null){
				// First line is the player's place, each further line is "country,name,time,ANDROID_ID"
				StringTokenizer stringTokenizer = new StringTokenizer(buffer, "\r\n");
				String str = stringTokenizer.nextToken();
				// A non-numeric first line leaves place at -1, but the score lines are still read.
				try {
					place = Integer.parseInt(str);
				}
				catch (Exception e){}
				while (stringTokenizer.hasMoreElements()){
					str = stringTokenizer.nextToken();
					StringTokenizer st2 = new StringTokenizer(str, ",");
					String tempCountry = st2.nextToken();
					String tempName = st2.nextToken();
					String tempTime = st2.nextToken();
					String tempANDROID_ID = st2.nextToken();
					// A line with fewer than four fields or a non-numeric time throws; the outer
					// catch logs it and the scores parsed before that line are still returned with
					// the place.
					scores.addElement(new Score(tempCountry, tempName, Long.parseLong(tempTime), tempANDROID_ID));
				}
				return new ScoreAndScoreBoard(place, scores);
			}
			else 
				return new ScoreAndScoreBoard(-1, new Vector<Score>());
		} catch (Exception e) {
			Log.w("ServerUtil", e);
		}
		return new ScoreAndScoreBoard(place, scores);
	}
	
}
