package com.gartebex.android.moreappslib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.lansarix.pro.apps.knock.screen.lock.SettingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

	@Test
	public void recommendRowOpensTheOtherAppsAndATapOpensTheStorePage() {
		SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
		settings.findViewById(com.lansarix.pro.apps.knock.screen.lock.R.id.rel_recommend).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MoreAppsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(settings.getPackageName(), intent.getStringExtra("package"));

		MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get();
		GridView grid = more.findViewById(R.id.mal_gridView);
		assertEquals(5, grid.getAdapter().getCount());
		assertEquals(more.getString(R.string.mal_gartebex_apps_title_a1),
				((TextView) grid.getChildAt(0).findViewById(R.id.mal_textView)).getText());

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertEquals("market://details?id=" + more.getString(R.string.mal_gartebex_apps_package_a1),
				shadowOf(more).getNextStartedActivity().getDataString());
	}
}
