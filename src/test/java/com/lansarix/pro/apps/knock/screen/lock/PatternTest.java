/*
 * Walks the pattern setup screen, opened from the settings lock toggle. It covers entry, the
 * six-letter cap, clearing, showing the letters, a confirmation that does not match, and a
 * matching one that saves the pattern and sets the pattern flag.
 */
package com.lansarix.pro.apps.knock.screen.lock;

import static com.lansarix.pro.apps.knock.screen.lock.Launcher.open;
import static com.lansarix.pro.apps.knock.screen.lock.Launcher.settings;
import static com.lansarix.pro.apps.knock.screen.lock.Launcher.share;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PatternTest {

	private SetPatternLockActivity screen;

	private void tap(int... ids) {
		for (int id : ids) {
			screen.findViewById(id).performClick();
		}
	}

	private String entered() {
		return ((EditText) screen.findViewById(R.id.et_lock_status)).getText().toString();
	}

	@Test
	public void patternIsEnteredTwiceAndSavedWhenBothMatch() {
		// Gives every media source a length of 100 ms and no prepare delay, so any media player
		// the screen uses can load in the test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		settings().findViewById(R.id.img_lock_statusonoff).performClick();
		screen = open(SetPatternLockActivity.class);

		// The four pads enter a, b, c and d, and these six taps fill the field to its cap.
		tap(R.id.image112, R.id.image122, R.id.image212, R.id.image222, R.id.image112, R.id.image112);
		assertEquals("abcdaa", entered());
		tap(R.id.image122);
		assertEquals("Cant Select More than 6 Characters", ShadowToast.getTextOfLatestToast());
		assertEquals("abcdaa", entered());
		// Each clear removes the last letter, so two clears take "abcdaa" back to "abcd".
		tap(R.id.imageclear, R.id.imageclear);
		assertEquals("abcd", entered());

		EditText field = screen.findViewById(R.id.et_lock_status);
		assertTrue((field.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0);
		tap(R.id.chk_checkshow);
		assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType());

		// The second entry, "b", differs from the first entry, "abcd". Nothing is saved, the field
		// empties, and the "false" flag stays off.
		tap(R.id.button1, R.id.image122, R.id.button3);
		assertEquals("Try Again Not Matched", ShadowToast.getTextOfLatestToast());
		assertEquals("", entered());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.ok_btn_layout).getVisibility());
		assertFalse(share().getBoolean("false", false));

		// Entering "abcd" twice saves it under "first", sets the flag and closes the screen.
		tap(R.id.image112, R.id.image122, R.id.image212, R.id.image222, R.id.button1);
		tap(R.id.image112, R.id.image122, R.id.image212, R.id.image222, R.id.button3);
		assertEquals("abcd", share().getString("first", null));
		assertTrue(share().getBoolean("false", false));
		assertTrue(screen.isFinishing());
	}
}
