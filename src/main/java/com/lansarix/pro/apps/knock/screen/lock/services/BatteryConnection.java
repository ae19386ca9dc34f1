/*
 * Records whether external power is attached by writing a Batterystatus flag into the private
 * "share" preference file on each power-connected or power-disconnected broadcast.
 */
package com.lansarix.pro.apps.knock.screen.lock.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BatteryConnection extends BroadcastReceiver {

	private SharedPreferences newSharedPref;
	private String action;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The "share" file is separate from the default preferences used by PreferenceData, so
		// this flag is not that class's "battery" key.
		newSharedPref = context.getSharedPreferences("share", Context.MODE_PRIVATE);
		action = intent.getAction();
		if (action.equals(Intent.ACTION_POWER_CONNECTED)) {
			newSharedPref.edit().putBoolean("Batterystatus", true).commit();
		}
		if (action.equals(Intent.ACTION_POWER_DISCONNECTED)) {
			newSharedPref.edit().putBoolean("Batterystatus", false).commit();
		}
	}
}
