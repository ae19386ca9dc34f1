/*
 * Shows a grid of up to six apps from three parallel resource arrays, where one index picks an
 * app's title, package and icon. onCreate first fills the shown list with every index whose
 * package string differs from the caller's "package" extra. The adapter and the click listener
 * then both read that list, so a grid position maps back to an array index. A tap opens the store
 * details page for that package. With no extra the caller is null, equals never matches, and all
 * six apps stay in the list.
 */
package com.gartebex.android.moreappslib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the maker's apps, leaving out the calling app, whose package comes in the extra
 * "package". A tap opens the app's store page.
 */
public class MoreAppsActivity extends Activity {

	/**
	 * The three arrays must keep the same length and order, since one index reads all of them;
	 * adding an app means adding an entry to each.
	 */
	private static final int[] TITLES = { R.string.mal_gartebex_apps_title_a0,
			R.string.mal_gartebex_apps_title_a1, R.string.mal_gartebex_apps_title_a2,
			R.string.mal_gartebex_apps_title_a3, R.string.mal_gartebex_apps_title_a4,
			R.string.mal_gartebex_apps_title_a5 };
	private static final int[] PACKAGES = { R.string.mal_gartebex_apps_package_a0,
			R.string.mal_gartebex_apps_package_a1, R.string.mal_gartebex_apps_package_a2,
			R.string.mal_gartebex_apps_package_a3, R.string.mal_gartebex_apps_package_a4,
			R.string.mal_gartebex_apps_package_a5 };
	private static final int[] ICONS = { R.drawable.mal_gartebex_app_icon0,
			R.drawable.mal_gartebex_app_icon1, R.drawable.mal_gartebex_app_icon2,
			R.drawable.mal_gartebex_app_icon3, R.drawable.mal_gartebex_app_icon4,
			R.drawable.mal_gartebex_app_icon5 };

	/**
	 * Indexes into the arrays above of the apps shown, in grid order.
	 */
	private final List<Integer> shown = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to come before setContentView, because the framework takes window features only
		// before the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mal_activity_more_apps);

		String caller = getIntent().getStringExtra("package");
		for (int i = 0; i < PACKAGES.length; i++) {
			if (!getString(PACKAGES[i]).equals(caller)) {
				shown.add(i);
			}
		}

		GridView grid = (GridView) findViewById(R.id.mal_gridView);
		grid.setAdapter(new BaseAdapter() {

			@Override
			public int getCount() {
				return shown.size();
			}

			@Override
			public Object getItem(int position) {
				return shown.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The grid may hand back an earlier item view, which is reused; otherwise a new
				// one is inflated. Both the icon and the title are set every time, so a reused
				// view keeps nothing from its last app.
				View item = convertView != null ? convertView : getLayoutInflater().inflate(
						R.layout.mal_grid_item, parent, false);
				((ImageView) item.findViewById(R.id.mal_imageView))
						.setImageResource(ICONS[shown.get(position)]);
				((TextView) item.findViewById(R.id.mal_textView))
						.setText(TITLES[shown.get(position)]);
				return item;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
						+ getString(PACKAGES[shown.get(position)]))));
			}
		});
	}
}
