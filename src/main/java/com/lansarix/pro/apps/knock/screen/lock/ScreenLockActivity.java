package com.lansarix.pro.apps.knock.screen.lock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lansarix.pro.apps.knock.screen.lock.preferences.PreferenceData;
import com.lansarix.pro.apps.knock.screen.lock.service.LockService;
import com.lansarix.pro.apps.knock.screen.lock.services.TimeAndDateSetter;
import com.lansarix.pro.apps.knock.screen.lock.utilities.Utility;

/**
 * The lock screen: the four pads enter letters a to d, and the pattern stored under "first" in
 * the "share" preferences unlocks it.
 */
public class ScreenLockActivity extends Activity implements View.OnClickListener {

	/**
	 * These preferences are read again on every tap and resume, so settings changed while the
	 * screen is up take effect at once.
	 */
	SharedPreferences prefs;
	String pattern;
	/**
	 * The letters entered since the screen showed or since the last wrong try.
	 */
	String enteredPattern = "";
	private TextView timeText, dateText, chargingText, enteredText;
	private ImageView background;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences(Constants.SHARE_PREFERENCE, MODE_PRIVATE);
		// With the lock off or no pattern set there is nothing to unlock, so a boot never traps
		// the user.
		if (!prefs.getBoolean(Constants.PREF_STORE_Enable, false)
				|| !prefs.getBoolean(Constants.PREF_SET_Points, false)) {
			finish();
			return;
		}
		// After a boot nothing else starts the service that locks on screen off.
		startService(new Intent(this, LockService.class));

		// This must come before setContentView, which is why it follows the early finish and not
		// the start of onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_screen_lock);
		pattern = prefs.getString(Constants.PREF_STORE_First, "");

		timeText = (TextView) findViewById(R.id.txt_time);
		dateText = (TextView) findViewById(R.id.txt_date);
		chargingText = (TextView) findViewById(R.id.txt_charging);
		enteredText = (TextView) findViewById(R.id.txt_entered);
		background = (ImageView) findViewById(R.id.lock_background);

		findViewById(R.id.image112).setOnClickListener(this);
		findViewById(R.id.image122).setOnClickListener(this);
		findViewById(R.id.image212).setOnClickListener(this);
		findViewById(R.id.image222).setOnClickListener(this);
		findViewById(R.id.btn_forgot).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(ScreenLockActivity.this,
						ResetPatternActivity.class));
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Time, date and charging are refreshed on every resume, not once in onCreate, so a lock
		// brought back after a pause shows current values.
		new TimeAndDateSetter(timeText, dateText).setTimeAndDate();
		chargingText.setVisibility(prefs.getBoolean("Batterystatus", false) ? View.VISIBLE
				: View.GONE);

		// Source 1 is the phone photo stored under "path"; a photo that can't be read falls back
		// to the chosen gallery image.
		Bitmap photo = null;
		if (PreferenceData.getImageSource(this) == 1) {
			// decodeFile gives null for a path that is missing or unreadable, including the ""
			// default, so the gallery image is used then.
			photo = BitmapFactory.decodeFile(prefs.getString(Constants.PREF_IMAGE_PATH, ""));
		}
		if (photo != null) {
			background.setImageBitmap(photo);
		} else {
			// The stored gallery index selects from Utility.imgs_id. For example, index 2 shows
			// pic3.
			background.setImageResource(Utility.imgs_id[PreferenceData.getGalleryImages(this)]);
		}
	}

	/**
	 * Each pad's tag is its letter.
	 */
	@Override
	public void onClick(View v) {
		if (prefs.getBoolean(Constants.PREF_ENABLE_Vibration, false)) {
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
		}
		// The tags build the entry; taps on the pads tagged a and then b give "ab".
		enteredPattern += v.getTag();
		// The match is checked before the length, so a complete right entry finishes instead of
		// starting over.
		if (enteredPattern.equals(pattern)) {
			finish();
			return;
		}
		// Only length is checked, not each prefix. For pattern "ab", taps b then a reset on the
		// second tap, not the first.
		if (enteredPattern.length() >= pattern.length()) {
			enteredPattern = "";
			Toast.makeText(getApplicationContext(), "Wrong Pattern", Toast.LENGTH_SHORT).show();
		}
		// With visibility off the text is left as it was, not cleared.
		if (prefs.getBoolean(Constants.PREF_Enable_Visibility, false)) {
			enteredText.setText(enteredPattern);
		}
	}

	/**
	 * Left empty, as in GalleryActivity: only the pattern leaves this screen.
	 */
	@Override
	public void onBackPressed() {
	}
}
