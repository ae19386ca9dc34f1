/*
 * Reacts to screen-off, screen-on and boot broadcasts by recording the screen state in a shared
 * static flag and starting ScreenLockActivity.
 */
package com.lansarix.pro.apps.knock.screen.lock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lansarix.pro.apps.knock.screen.lock.ScreenLockActivity;

public class LockReceiver extends BroadcastReceiver {

	/**
	 * This is public and static so other classes can read the last screen state seen. It starts
	 * true before any broadcast arrives.
	 */
	public static boolean wasScreenOn = true;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			wasScreenOn = false;
			Intent in = new Intent(context, ScreenLockActivity.class);
			// NEW_TASK is needed because a receiver's context is not an activity.
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			wasScreenOn = true;
			Intent in = new Intent(context, ScreenLockActivity.class);
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			Intent in = new Intent(context, ScreenLockActivity.class);
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
	}
}
