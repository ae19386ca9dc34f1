/*
 * Checks the settings screen: the help panel on start, the lock toggle and its service, the
 * vibration and visibility flags, the background choice and the rate dialog. The tests read the
 * same preferences file as the lock screen. PhoneImages, registered under the media store
 * authority, answers the query for a picked photo so that the path can be followed.
 */
package com.lansarix.pro.apps.knock.screen.lock;

import static com.lansarix.pro.apps.knock.screen.lock.Launcher.app;
import static com.lansarix.pro.apps.knock.screen.lock.Launcher.open;
import static com.lansarix.pro.apps.knock.screen.lock.Launcher.settings;
import static com.lansarix.pro.apps.knock.screen.lock.Launcher.share;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Gallery;
import android.widget.ToggleButton;

import com.kskkbys.rate.RateThisApp;
import com.lansarix.pro.apps.knock.screen.lock.preferences.PreferenceData;
import com.lansarix.pro.apps.knock.screen.lock.service.LockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void helpShowsOnStartUntilDontShowIsChecked() {
		SettingMainActivity settings = settings();
		// On a first start the help panel covers the main panel, and ok swaps the two.
		assertEquals(View.VISIBLE, settings.findViewById(R.id.relative_help_button).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.relativemain).getVisibility());

		settings.findViewById(R.id.btn_ok).performClick();
		assertEquals(View.VISIBLE, settings.findViewById(R.id.relativemain).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.relative_help_button).getVisibility());

		settings.findViewById(R.id.rel_help).performClick();
		settings.findViewById(R.id.chk_checkshow).performClick();
		// Once "don't show" is checked, a fresh settings screen opens straight to the main panel.
		assertEquals(View.VISIBLE, settings().findViewById(R.id.relativemain).getVisibility());
	}

	@Test
	public void lockToggleAsksForAPatternFirstThenRunsTheService() {
		ShadowApplication app = shadowOf(app());
		ToggleButton lock = settings().findViewById(R.id.img_lock_statusonoff);
		// Without a pattern, the toggle shows a toast, opens pattern setup and stays off.
		lock.performClick();
		assertEquals("First Set Your Pattern", ShadowToast.getTextOfLatestToast());
		Launcher.started(SetPatternLockActivity.class);
		assertFalse(lock.isChecked());
		assertFalse(share().getBoolean("enable", false));

		// Once the pattern flag is set, the toggle turns the lock on and starts LockService.
		share().edit().putBoolean("false", true).commit();
		lock.performClick();
		assertTrue(share().getBoolean("enable", false));
		assertEquals(LockService.class.getName(), app.getNextStartedService().getComponent().getClassName());

		// Drains the stopped-service record, so the check below sees only the stop caused by
		// turning the lock off.
		while (app.getNextStoppedService() != null) {
		}
		lock.performClick();
		assertFalse(share().getBoolean("enable", true));
		assertEquals(LockService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void vibrationAndVisibilityTogglesAreStored() {
		SettingMainActivity settings = settings();
		settings.findViewById(R.id.img_vibrateonoff).performClick();
		settings.findViewById(R.id.img_patternonoff).performClick();
		assertTrue(share().getBoolean("vibr", false));
		assertTrue(share().getBoolean("visible", false));

		settings.findViewById(R.id.img_vibrateonoff).performClick();
		assertFalse(share().getBoolean("vibr", true));
		assertTrue(((ToggleButton) settings().findViewById(R.id.img_patternonoff)).isChecked());
	}

	@Test
	public void backgroundIsAThemeOrAPhotoFromThePhone() {
		SettingMainActivity settings = settings();
		settings.findViewById(R.id.relativetheme).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

		// Theme opens the gallery screen. Picking image 3 stores it, sets the source back to 0 and
		// closes the gallery.
		dialog.findViewById(R.id.btn_theme).performClick();
		GalleryActivity gallery = open(GalleryActivity.class);
		((Gallery) gallery.findViewById(R.id.gallery)).performItemClick(null, 3, 0);
		assertEquals(3, PreferenceData.getGalleryImages(app()));
		assertEquals(0, PreferenceData.getImageSource(app()));
		assertTrue(gallery.isFinishing());

		// Registers PhoneImages so that the settings screen's query for a picked image reaches it.
		Robolectric.setupContentProvider(PhoneImages.class, MediaStore.AUTHORITY);
		dialog.findViewById(R.id.btn_gallery).performClick();
		Intent pick = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Hands back a picked image URI as the phone's picker would. The path that the query
		// returns is stored, and the source becomes 1.
		shadowOf(settings).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(pick.getData(), "7")));
		assertEquals("/sdcard/DCIM/7.jpg", share().getString("path", null));
		assertEquals(1, PreferenceData.getImageSource(app()));

		// A picked image with no row gives no path, so the stored path stays as it was.
		shadowOf(settings).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(pick.getData(), "deleted")));
		assertEquals("/sdcard/DCIM/7.jpg", share().getString("path", null));
	}

	@Test
	public void rateDialogShowsOnceEnoughLaunchesPassedUntilDeclined() {
		// Each settings start is expected to count one launch. Nine starts stay below LAUNCH_TIMES
		// of 10, and the install date is far younger than INSTALL_DAYS, so no dialog shows. The
		// tenth start makes the count due.
		for (int i = 1; i < RateThisApp.LAUNCH_TIMES; i++) {
			settings();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		settings();
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate this app", shadowOf(rate).getTitle());
		// Declining stores the opt-out, so the next start shows nothing even though the launch
		// count is still due. reset drops the dialog seen earlier so the null check means
		// something.
		rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.reset();
		settings();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/** The phone's media store, standing in for the host's: each image's file path, none for a deleted one. */
	public static class PhoneImages extends ContentProvider {

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The cursor has the columns asked for, but each row holds one value, so the caller
			// must ask for a single path column.
			MatrixCursor cursor = new MatrixCursor(projection);
			// The last path segment is the image id. "deleted" gives an empty cursor, and any
			// other id gives a path built from it; for example, 7 gives /sdcard/DCIM/7.jpg.
			if (!uri.getLastPathSegment().equals("deleted")) {
				cursor.addRow(new Object[] { "/sdcard/DCIM/" + uri.getLastPathSegment() + ".jpg" });
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
