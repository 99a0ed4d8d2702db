/*
 * Keeps the player's options and progress in static fields and saves them as six newline-separated
 * values in a fixed order: adaptResolution, money, time, speedMultiplier, hatLevel, timeMin.
 * load() and save() must agree on that order. Any read or write error is swallowed, leaving the
 * values that were already set.
 */
package com.telnovia.sanicrun;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class Settings {

	public final static String file = "SanicRunSettings.txt";
	public static boolean adaptResolution = false;
	public static int money = 0;
	public static int time = 10;
	public static int  speedMultiplier = 1;
	public static int hatLevel = 0;
	public static int timeMin = 0;
	public static void load() {
		try
		{
			// Prefer the saved settings, fall back to the bundled file
			FileHandle filehandle = Gdx.files.local(file);
			if (!filehandle.exists()) {
				filehandle = Gdx.files.internal(file);
			}
	    	// Fields are assigned in order, so from the first missing or malformed line onward,
	    	// the remaining fields keep their prior values.
	    	String[] strings = filehandle.readString().split("\n");
	    	adaptResolution = Boolean.parseBoolean(strings[0]);
	    	money = Integer.parseInt(strings[1]);
	    	time = Integer.parseInt(strings[2]);
	    	speedMultiplier = Integer.parseInt(strings[3]);
	    	hatLevel = Integer.parseInt(strings[4]);
	    	timeMin = Integer.parseInt(strings[5]);
		} catch (Throwable e) {
			
		}
	}

	public static void save () {
		try
		{
			FileHandle filehandle = Gdx.files.local(file);
	    	filehandle.writeString(Boolean.toString(adaptResolution) + "\n", false);
	    	// Each step reads back the file so far and rewrites it with one more line appended,
	    	// building the layout load() expects.
	    	filehandle.writeString(filehandle.readString() + Integer.toString(money) + "\n", false);
	    	filehandle.writeString(filehandle.readString() + Integer.toString(time) + "\n", false);
	    	filehandle.writeString(filehandle.readString() + Integer.toString(speedMultiplier) + "\n", false);
	    	filehandle.writeString(filehandle.readString() + Integer.toString(hatLevel) + "\n", false);
	    	filehandle.writeString(filehandle.readString() + Integer.toString(timeMin) + "\n", false);
		} catch (Throwable e) {
			
		}
	}
	

}
