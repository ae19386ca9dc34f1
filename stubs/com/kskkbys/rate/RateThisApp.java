/*
 * Stand-in for the outside rate-prompt library, which no registry here serves. It does the
 * library's work: counts launches, keeps the first launch's date in its own preferences, and once
 * enough launches or days have passed asks for a rating until the user rates or declines.
 */
package com.kskkbys.rate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateThisApp {

	public static final int INSTALL_DAYS = 7;
	public static final int LAUNCH_TIMES = 10;

	private static final String PREFS = "rate_this_app";
	private static final String KEY_INSTALL_DATE = "install_date";
	private static final String KEY_LAUNCH_TIMES = "launch_times";
	private static final String KEY_OPT_OUT = "opt_out";
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	/**
	 * Counts one launch; the first call keeps the date.
	 */
	public static void onStart(Context context) {
		SharedPreferences prefs = prefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		if (!prefs.contains(KEY_INSTALL_DATE)) {
			editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
		}
		editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1).commit();
	}

	/**
	 * Shows the rate dialog when LAUNCH_TIMES launches or INSTALL_DAYS days have passed and the
	 * user has neither rated nor declined; returns whether it showed.
	 */
	public static boolean showRateDialogIfNeeded(final Context context) {
		SharedPreferences prefs = prefs(context);
		long now = System.currentTimeMillis();
		boolean due = prefs.getInt(KEY_LAUNCH_TIMES, 0) >= LAUNCH_TIMES
				|| now - prefs.getLong(KEY_INSTALL_DATE, now) >= INSTALL_DAYS * DAY_MILLIS;
		if (!due || prefs.getBoolean(KEY_OPT_OUT, false)) {
			return false;
		}
		new AlertDialog.Builder(context)
				.setTitle("Rate this app")
				.setMessage("If you enjoy this app, please take a moment to rate it.")
				.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=" + context.getPackageName())));
						optOut(context);
					}
				})
				.setNeutralButton("Later", null)
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						optOut(context);
					}
				}).show();
		return true;
	}

	private static void optOut(Context context) {
		prefs(context).edit().putBoolean(KEY_OPT_OUT, true).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
