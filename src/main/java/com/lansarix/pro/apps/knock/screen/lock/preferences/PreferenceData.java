/*
 * Stores and reads the lock screen's settings in the app's default SharedPreferences. Each setter
 * opens an editor, writes one key and commits, and each getter reads that key back with a fixed
 * fallback if nothing has been written. All methods are static and share no state beyond the
 * preference file itself, so they can be called in any order. A getter called before its setter
 * returns the default.
 */
package com.lansarix.pro.apps.knock.screen.lock.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class PreferenceData {

	/**
	 * Every accessor goes through this, so all keys live in the one default preference file for
	 * the given context.
	 */
	public static SharedPreferences getSharedPreferences(Context ctx) {
		return PreferenceManager.getDefaultSharedPreferences(ctx);
	}

	public static void setQuestion(Context ctx, String qes) {

		Editor editor = getSharedPreferences(ctx).edit();
		editor.putString("question", qes);
		// commit() writes synchronously before returning, so a getter called right afterwards sees
		// the new value, but it blocks the calling thread while it writes.
		editor.commit();
	}

	public static String getQuestion(Context ctx) {
		// Returns the placeholder text rather than null until setQuestion has stored a question.
		return getSharedPreferences(ctx).getString("question",
				"No Question Selected");
	}

	public static void setPassword(Context context, String pass) {

		Editor editor = getSharedPreferences(context).edit();
		editor.putString("password", pass);
		editor.commit();
	}

	public static String getPassword(Context ctx) {
		// Returns a fixed built-in default rather than null until setPassword has been called.
		return getSharedPreferences(ctx).getString("password", "123");
	}

	public static void setCheckLock(Context context, Boolean bl) {

		Editor editor = getSharedPreferences(context).edit();
		editor.putBoolean("show", bl);
		editor.commit();
	}

	public static boolean getCheckLock(Context ctx) {

		// Reads key "show", which stays false until setCheckLock writes it.
		return getSharedPreferences(ctx).getBoolean("show", false);

	}

	public static void setCheckDontShow(Context context, Boolean value) {
		Editor editor = getSharedPreferences(context).edit();
		editor.putBoolean("dontshow", value);
		editor.commit();
	}

	public static boolean getCheckDontShow(Context context) {
		return getSharedPreferences(context).getBoolean("dontshow", false);
	}

	public static void setGalleryImages(Context context, int val) {
		Editor editor = getSharedPreferences(context).edit();
		editor.putInt("gallery", val);
		editor.commit();

	}

	public static int getGalleryImages(Context context) {
		return getSharedPreferences(context).getInt("gallery", 0);
	}

	public static void setImageSource(Context context, int val) {
		Editor editor = getSharedPreferences(context).edit();
		editor.putInt("source", val);
		editor.commit();

	}

	public static int getImageSource(Context context) {
		return getSharedPreferences(context).getInt("source", 0);
	}

	public static void setBattery(Context context, Boolean check) {
		Editor editor = getSharedPreferences(context).edit();
		editor.putBoolean("battery", check);
		editor.commit();
	}

	public static boolean getBattery(Context context) {
		return getSharedPreferences(context).getBoolean("battery", false);
	}
}
