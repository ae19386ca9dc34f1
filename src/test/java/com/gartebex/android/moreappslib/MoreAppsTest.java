/*
 * Checks that the recommend row on the settings screen opens the grid with the app's own package
 * as the extra, and that the first tile and a tap on it point at app a1.
 */
package com.gartebex.android.moreappslib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.lansarix.pro.apps.knock.screen.lock.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

	@Test
	public void recommendRowOpensTheOtherAppsAndATapOpensTheStorePage() {
		Launcher.settings().findViewById(com.lansarix.pro.apps.knock.screen.lock.R.id.rel_recommend)
				.performClick();
		MoreAppsActivity more = Launcher.open(MoreAppsActivity.class);
		assertEquals(more.getPackageName(), more.getIntent().getStringExtra("package"));

		GridView grid = more.findViewById(R.id.mal_gridView);
		// Five of six means that exactly one package matched the caller, and a first tile of a1
		// means that the one left out is a0.
		assertEquals(5, grid.getAdapter().getCount());
		assertEquals(more.getString(R.string.mal_gartebex_apps_title_a1),
				((TextView) grid.getChildAt(0).findViewById(R.id.mal_textView)).getText());

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals("market://details?id=" + more.getString(R.string.mal_gartebex_apps_package_a1),
				shadowOf(more).getNextStartedActivity().getDataString());
	}
}
