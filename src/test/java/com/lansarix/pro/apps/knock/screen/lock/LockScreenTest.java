/*
 * Brings up the lock screen by the boot broadcast, or by screen off while LockService runs. It
 * checks unlocking, wrong tries, the vibration and visibility flags, the background source, the
 * charging line and closing when the lock is off. Before each test the preferences hold the
 * pattern "ab" under "first", plus true under "false", the pattern-set flag, and under "enable",
 * the lock switch; without both flags the screen closes at once.
 */
package com.lansarix.pro.apps.knock.screen.lock;

import static com.lansarix.pro.apps.knock.screen.lock.Launcher.app;
import static com.lansarix.pro.apps.knock.screen.lock.Launcher.broadcast;
import static com.lansarix.pro.apps.knock.screen.lock.Launcher.open;
import static com.lansarix.pro.apps.knock.screen.lock.Launcher.share;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansarix.pro.apps.knock.screen.lock.preferences.PreferenceData;
import com.lansarix.pro.apps.knock.screen.lock.service.LockService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	@Before
	public void patternSetAndLockOn() {
		share().edit().putString("first", "ab").putBoolean("false", true).putBoolean("enable", true)
				.commit();
	}

	/** The lock screen as the boot broadcast brings it up. */
	private ActivityController<ScreenLockActivity> boot() {
		// The boot receiver is expected to start the lock screen. started() checks that intent and
		// returns it, and each caller chooses how far to run the screen's lifecycle.
		broadcast(Intent.ACTION_BOOT_COMPLETED);
		return Robolectric.buildActivity(ScreenLockActivity.class,
				Launcher.started(ScreenLockActivity.class));
	}

	@Test
	public void screenOffWhileTheServiceRunsLocksAndThePatternUnlocks() {
		// The service's screen-off receiver is registered only while the service exists. So this
		// broadcast must open the lock, and the one sent after destroy must open nothing.
		ServiceController<LockService> service = Robolectric.buildService(LockService.class).create();
		broadcast(Intent.ACTION_SCREEN_OFF);
		ScreenLockActivity lock = open(ScreenLockActivity.class);
		assertTrue(((TextView) lock.findViewById(R.id.txt_time)).getText().toString()
				.matches("\\d\\d:\\d\\d"));

		// image112 and image122 enter a and b, which matches "ab" and finishes the screen.
		lock.findViewById(R.id.image112).performClick();
		lock.findViewById(R.id.image122).performClick();
		assertTrue(lock.isFinishing());

		service.destroy();
		broadcast(Intent.ACTION_SCREEN_OFF);
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	@Test
	public void wrongPatternStartsOverAndTapsFollowVibrationAndVisibility() {
		ScreenLockActivity lock = boot().setup().get();
		assertEquals(LockService.class.getName(),
				shadowOf(app()).getNextStartedService().getComponent().getClassName());
		Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
		TextView entered = lock.findViewById(R.id.txt_entered);

		// With both flags off, a tap neither vibrates nor shows its letter, and the entry is now
		// "b".
		lock.findViewById(R.id.image122).performClick();
		assertFalse(shadowOf(vibrator).isVibrating());
		assertEquals("", entered.getText().toString());

		share().edit().putBoolean("vibr", true).putBoolean("visible", true).commit();
		// The entry "ba" has reached the pattern's length without matching, so it is cleared and
		// the toast shows. The next tap starts a new try and shows "a".
		lock.findViewById(R.id.image112).performClick();
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals("Wrong Pattern", ShadowToast.getTextOfLatestToast());
		lock.findViewById(R.id.image112).performClick();
		assertEquals("a", entered.getText().toString());
		assertFalse(lock.isFinishing());

		lock.findViewById(R.id.btn_forgot).performClick();
		Launcher.started(ResetPatternActivity.class);
		assertTrue(lock.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void backgroundFollowsTheChosenSource() throws Exception {
		// Unless the source is 1, gallery index 2 resolves through the app's image table to pic3.
		PreferenceData.setGalleryImages(app(), 2);
		ImageView background = boot().setup().get().findViewById(R.id.lock_background);
		assertEquals(R.drawable.pic3, shadowOf(background.getDrawable()).getCreatedFromResId());

		File photo = new File(app().getFilesDir(), "photo.png");
		// A 5 by 3 PNG in app storage can be decoded, so an intrinsic width of 5 shows that the
		// photo replaced the gallery image.
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(5, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		PreferenceData.setImageSource(app(), 1);
		share().edit().putString("path", photo.getPath()).commit();
		background = boot().setup().get().findViewById(R.id.lock_background);
		assertEquals(5, background.getDrawable().getIntrinsicWidth());

		share().edit().putString("path", "/no/such/photo.jpg").commit();
		background = boot().setup().get().findViewById(R.id.lock_background);
		assertEquals(R.drawable.pic3, shadowOf(background.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void chargingShowsWhilePowerIsConnected() {
		// The power broadcasts are expected to set and clear the Batterystatus flag. Pausing and
		// resuming reruns onResume, which reads the flag again.
		broadcast(Intent.ACTION_POWER_CONNECTED);
		ActivityController<ScreenLockActivity> lock = boot().setup();
		View charging = lock.get().findViewById(R.id.txt_charging);
		assertEquals(View.VISIBLE, charging.getVisibility());

		broadcast(Intent.ACTION_POWER_DISCONNECTED);
		lock.pause().resume();
		assertEquals(View.GONE, charging.getVisibility());
	}

	@Test
	public void lockFinishesAtOnceWhenOff() {
		// With the lock off, onCreate finishes before it starts the service. Only create is run
		// here, and no service start is recorded.
		share().edit().putBoolean("enable", false).commit();
		assertTrue(boot().create().get().isFinishing());
		assertNull(shadowOf(app()).getNextStartedService());
	}
}
