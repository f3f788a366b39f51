/*
 * Static helpers shared across the game. One group reads and writes string and int values in the
 * private "riverblast" shared preferences. Another makes blocking HTTP GET and POST requests that
 * return the response body as a string, or null on any failure. The rest cover number formatting,
 * bitmap rotation, a sleep that logs instead of throwing, string filtering, array lookup, and a
 * release listener for one-shot MediaPlayers.
 */
package com.daltevo.RiverBlastLK;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.util.Log;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.entity.UrlEncodedFormEntity;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.ArrayList;

public class Util {
	/** Releases a one-shot sound's player once it has played to its end. */
	public static final MediaPlayer.OnCompletionListener RELEASE_WHEN_DONE = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.release();
		}
	};

	/**
	 * Uses the default locale with grouping. In an English locale, formatNumber(1234.567, 1) gives
	 * "1,234.6". Any exception yields "0".
	 */
	public static String formatNumber(double number, int decimal) {	
		try {
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMaximumFractionDigits(decimal);					
			return nf.format(number);
		}
		catch (Exception e) {
			return "0";	
		}
	}
	
	/**
	 * Returns a filtered bitmap that covers the rotated image, so a 90 degree turn gives a 40x20
	 * bitmap back as 20x40.
	 */
	public static Bitmap rotate(Bitmap bitmap, int degree) {
	      int w = bitmap.getWidth();
	      int h = bitmap.getHeight( );

	      Matrix mtx = new Matrix();
	      mtx.postRotate(degree);

	      return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
	}
	
	public static void putStringPreference(Context context, String name,String value) {
		// All preference helpers use the same file name, so values written by one are visible to
		// the others. commit() writes before it returns.
		SharedPreferences preferences = context.getSharedPreferences("riverblast", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(name, value);
		editor.commit();
	}
	
	public static String getStringPreference(Context context, String name) {
		SharedPreferences preferences = context.getSharedPreferences("riverblast", Context.MODE_PRIVATE);
		// A missing key gives "", which callers treat as the default "on" for sound and vibrate.
		return preferences.getString(name, "");
	}
	
	public static void putIntPreference(Context context, String name,int value) {
		SharedPreferences preferences = context.getSharedPreferences("riverblast", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(name, value);
		editor.commit();
	}
	
	public static int getIntPreference(Context context, String name) {
		SharedPreferences preferences = context.getSharedPreferences("riverblast", Context.MODE_PRIVATE);
		// A missing key gives 0.
		return preferences.getInt(name, 0);
	}
	
	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		}
		catch (Exception e) {
			Log.w("Uil", e);
		}
	}
	
	/**
	 * Sends args as a UTF-8 form body and blocks the calling thread until the whole reply has been
	 * read. The body is read in 1000-char chunks whatever the status code. Any exception gives
	 * null.
	 */
	public static String httpPost(String url,ArrayList<NameValuePair>args) {
		try {
			DefaultHttpClient httpclient = new DefaultHttpClient();   
			HttpPost httppost = new HttpPost(url); 
			httppost.setEntity(new UrlEncodedFormEntity(args,"UTF-8"));
			HttpResponse response = httpclient.execute(httppost);
            char in[] = new char[1000];
            BufferedReader r = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            StringBuffer buff = new StringBuffer();
			int l = 0;
			while ((l=r.read(in))!=-1)
				buff.append(in,0,l) ;		
			return buff.toString();
		}
		catch (Exception e) {
			return null;	
		}
	}
	
	/**
	 * Keeps only ASCII digits (48-57), uppercase (65-90) and lowercase letters (97-122), so "Jo-e
	 * 42!" becomes "Joe42".
	 */
	public static final String deleteNonAlphaNumericCharacterSet(String text) {
		StringBuffer textBuff = new StringBuffer();
		for (int i=0;i<text.length();i++) {
			if (
					(text.charAt(i)>=48 && text.charAt(i)<=57) ||
					(text.charAt(i)>=65 && text.charAt(i)<=90) ||
					(text.charAt(i)>=97 && text.charAt(i)<=122)
			) {
				textBuff.append(text.charAt(i));
			}
		}
		return textBuff.toString();
	}
	
	/**
	 * Returns the first match. A missing value also gives 0, the same as a match at index 0.
	 */
	public static int getArrayIndex(String[] array,String value) {
		for (int i=0;i<array.length;i++) {
			if (array[i].equals(value)) {
				return i;
			}
		}
		return 0;
	}
	
	/**
	 * Compares the int against fifteen constants, five per group, and returns the matching name,
	 * or "" when none match.
	 */
	public static String getRiver(int river) {
		if (river==R.raw.arctic_1)return "arctic_1";
		if (river==R.raw.arctic_2)return "arctic_2";
		if (river==R.raw.arctic_3)return "arctic_3";
		if (river==R.raw.arctic_4)return "arctic_4";
		if (river==R.raw.arctic_5)return "arctic_5";
		
		if (river==R.raw.plains_1)return "plains_1";
		if (river==R.raw.plains_2)return "plains_2";
		if (river==R.raw.plains_3)return "plains_3";
		if (river==R.raw.plains_4)return "plains_4";
		if (river==R.raw.plains_5)return "plains_5";
		
		if (river==R.raw.rocky_1)return "rocky_1";
		if (river==R.raw.rocky_2)return "rocky_2";
		if (river==R.raw.rocky_3)return "rocky_3";
		if (river==R.raw.rocky_4)return "rocky_4";
		if (river==R.raw.rocky_5)return "rocky_5";
		
		return "";
	}
	
	/**
	 * Behaves like httpPost without a body: blocking, the whole reply returned whatever the
	 * status, and null on any exception.
	 */
	public static String httpGet(String url) {
	       try {
	    	    DefaultHttpClient httpclient = new DefaultHttpClient();
	           HttpGet get = new HttpGet(url);
	           HttpResponse response = httpclient.execute(get);
	           char in[] = new char[1000];
	           BufferedReader r = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
	           StringBuffer buff = new StringBuffer();
	           int l = 0;
	           while ((l=r.read(in))!=-1)
	                   buff.append(in,0,l) ;
	           
	           return buff.toString();
	       }
	       catch (Exception e) {
	           return null;
	       }
	}
}
