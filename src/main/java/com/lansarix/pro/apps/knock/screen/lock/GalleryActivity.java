/*
 * Shows a title-less horizontal gallery of images supplied by Galleryadapter. When an image is
 * tapped, it saves that position as the chosen gallery image and an image source of 0 through
 * PreferenceData, then closes.
 */
package com.lansarix.pro.apps.knock.screen.lock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.lansarix.pro.apps.knock.screen.lock.preferences.PreferenceData;

public class GalleryActivity extends Activity {
	private Gallery gallery;
	private Galleryadapter galleryadapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gallery);

		gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setSpacing(10);

		galleryadapter = new Galleryadapter(getApplicationContext());
		gallery.setAdapter(galleryadapter);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				galleryadapter.notifyDataSetChanged();
				PreferenceData.setGalleryImages(getApplicationContext(),
						position);
				PreferenceData.setImageSource(getApplicationContext(), 0);
				finish();
			}
		});

	}

	/**
	 * Back is consumed without calling super, so the user leaves this screen by tapping an item,
	 * which saves a choice.
	 */
	@Override
	public void onBackPressed() {
	}
}
