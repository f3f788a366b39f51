package com.daltevo.RiverBlastLK;

/**
 * One entry of the score board; time is the time remaining in ms.
 */
public class Score {
	String country;
	String name;
	long time;
	String ANDROID_ID;
	
	public Score(String country, String name, long time, String ANDROID_ID) {
		this.country = country;
		this.name = name;
		this.time = time;
		this.ANDROID_ID = ANDROID_ID;
	}

	public String getCountry() {
		return country;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public String getANDROID_ID() {
		return ANDROID_ID;
	}
}
