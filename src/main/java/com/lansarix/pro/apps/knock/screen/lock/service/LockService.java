package com.lansarix.pro.apps.knock.screen.lock.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps a LockReceiver registered for screen off and screen on, which reach only receivers
 * registered in code, from the service's creation to its destruction.
 */
public class LockService extends Service {

	private LockReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		receiver = new LockReceiver();
		// Registering once in onCreate, not in onStartCommand, means repeated startService calls
		// never add a second receiver; onDestroy removes this one.
		registerReceiver(receiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Asks the system to restart the service if it is killed, so the lock keeps working.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
