package com.lansarix.pro.apps.knock.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens screens as the app joins them: the settings as the launcher does, any other screen from
 * the intent that the app itself started.
 */
public final class Launcher {

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static SharedPreferences share() {
		return app().getSharedPreferences(Constants.SHARE_PREFERENCE, Context.MODE_PRIVATE);
	}

	public static SettingMainActivity settings() {
		// setup runs the screen through create, start and resume, as a launch from the launcher
		// would.
		return Robolectric.buildActivity(SettingMainActivity.class).setup().get();
	}

	/** Delivers a broadcast to the receivers registered in the manifest or in code. */
	public static void broadcast(String action) {
		app().sendBroadcast(new Intent(action));
		// Sent broadcasts are delivered on the main looper; idling it runs the receivers before
		// the caller checks their effects.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The intent of the activity the app started last, checked to be for the given screen. */
	public static Intent started(Class<? extends Activity> screen) {
		// Each call takes one intent off the started queue. If nothing was started it gives null,
		// and getComponent then throws.
		Intent intent = shadowOf(app()).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Opens the screen that the app has just started. */
	public static <T extends Activity> T open(Class<T> screen) {
		// The screen is built from the app's own intent, so extras such as "package" reach it.
		return Robolectric.buildActivity(screen, started(screen)).setup().get();
	}
}
