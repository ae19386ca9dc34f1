/*
 * Settings screen for a lock-screen app. It loads three on/off flags from the "share" preferences
 * into toggle buttons, saves them back when tapped, and starts or stops LockService to match the
 * "enable" flag. onCreate binds views, loads a banner ad, applies fonts and calls startScreen;
 * that call must come after checkShow is bound and restored, since startScreen reads it. A help
 * panel and the main settings panel share the screen, and onClick and startScreen swap their
 * visibility. A background dialog's gallery button opens an image picker with request code 0, and
 * onActivityResult stores the picked file path under "path".
 */
package com.lansarix.pro.apps.knock.screen.lock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.gartebex.android.moreappslib.MoreAppsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.kskkbys.rate.RateThisApp;
import com.lansarix.pro.apps.knock.screen.lock.preferences.PreferenceData;
import com.lansarix.pro.apps.knock.screen.lock.service.LockService;

public class SettingMainActivity extends Activity implements OnClickListener
{

	/**
	 * Two alternative panel sets: relativeHeader, relHeaderBelow, relativeMain and relativeAd form
	 * the settings view; relativeHelpStart, relativeHelpHeader and relHelpHeaderBelow form the
	 * help view, and the code shows one set while hiding the other.
	 */
	RelativeLayout resetPattern, setSecurity, relativeRecommend, relativeHelp,
			relativeMain, relativeAd, relativeHeader, setBackground,
			relativeHelpStart, relHeaderBelow, relativeHelpHeader,
			relHelpHeaderBelow;
	ToggleButton enableLock, enableVibration, enableVisibility;
	boolean on;
	private AdView adview;
	private LinearLayout adLayout;
	private TextView appTitle, belowTitle, helpTitle, helpBelowTitle, textLock,
			textVibrate, textTouch, textWall, textPass, textQuestion,
			textHelp1, textHelp2, textHelp, textMore, textShow;
	private CheckBox checkShow;
	private Button enableLockOk;
	/**
	 * Replaced with a fresh builder on every showBackgroundDialog call, so nothing carries over
	 * between dialogs.
	 */
	public AlertDialog.Builder alertDialog;

	/**
	 * Assigned in onCreate after startScreen. onStart and every click handler read it, which works
	 * because onCreate always runs before them.
	 */
	SharedPreferences prefs;

	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_setting);

		// The banner is built in code and appended to adLayout, with its unit id taken from a
		// string resource, rather than being declared in the layout.
		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout = (LinearLayout) findViewById(R.id.adLayout);

		adLayout.addView(adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);

		enableVibration = (ToggleButton) findViewById(R.id.img_vibrateonoff);
		enableVisibility = (ToggleButton) findViewById(R.id.img_patternonoff);
		enableLock = (ToggleButton) findViewById(R.id.img_lock_statusonoff);
		resetPattern = (RelativeLayout) findViewById(R.id.relativechangepattern);
		setBackground = (RelativeLayout) findViewById(R.id.relativetheme);
		setSecurity = (RelativeLayout) findViewById(R.id.relativechangesecurity);
		relativeRecommend = (RelativeLayout) findViewById(R.id.rel_recommend);
		relativeHelp = (RelativeLayout) findViewById(R.id.rel_help);
		relativeHelpStart = (RelativeLayout) findViewById(R.id.relative_help_button);
		relativeMain = (RelativeLayout) findViewById(R.id.relativemain);
		relativeHeader = (RelativeLayout) findViewById(R.id.header);
		relHeaderBelow = (RelativeLayout) findViewById(R.id.rel_below_header);
		relativeHelpHeader = (RelativeLayout) findViewById(R.id.help_header);
		relHelpHeaderBelow = (RelativeLayout) findViewById(R.id.rel_help_below_header);
		relativeAd = (RelativeLayout) findViewById(R.id.AddRelativeLayout);

		enableLockOk = (Button) findViewById(R.id.btn_ok);

		relativeRecommend.setOnClickListener(this);
		relativeHelp.setOnClickListener(this);
		relativeMain.setOnClickListener(this);
		relativeHeader.setOnClickListener(this);
		relativeAd.setOnClickListener(this);
		relativeHelpStart.setOnClickListener(this);
		enableLockOk.setOnClickListener(this);

		checkShow = (CheckBox) findViewById(R.id.chk_checkshow);
		checkShow.setOnClickListener(this);

		// Restored before startScreen runs, because startScreen picks the first panel from this
		// checkbox's state.
		checkShow.setChecked(PreferenceData
				.getCheckDontShow(getApplicationContext()));

		appTitle = (TextView) findViewById(R.id.title);
		belowTitle = (TextView) findViewById(R.id.txt_below_header);
		helpTitle = (TextView) findViewById(R.id.help_title);
		helpBelowTitle = (TextView) findViewById(R.id.txt_help_below_header);
		textLock = (TextView) findViewById(R.id.txt_lock_status);
		textVibrate = (TextView) findViewById(R.id.txt_vibrate);
		textTouch = (TextView) findViewById(R.id.txt_pattern);
		textWall = (TextView) findViewById(R.id.txt_theme);
		textPass = (TextView) findViewById(R.id.txt_changepattern);
		textQuestion = (TextView) findViewById(R.id.txt_changesecurity);
		textHelp = (TextView) findViewById(R.id.txt_help);
		textMore = (TextView) findViewById(R.id.txt_recommend);
		textHelp1 = (TextView) findViewById(R.id.txthelp_1);
		textHelp2 = (TextView) findViewById(R.id.txthelp_2);
		textShow = (TextView) findViewById(R.id.txt_checkshow);

		Typeface face = Typeface.createFromAsset(getAssets(),
				"champagne_limousines_bold.ttf");
		Typeface face1 = Typeface.createFromAsset(getAssets(),
				"champagne_limousines.ttf");
		appTitle.setTypeface(face);
		belowTitle.setTypeface(face1);

		textLock.setTypeface(face);
		textVibrate.setTypeface(face);
		textTouch.setTypeface(face);
		textWall.setTypeface(face);
		textPass.setTypeface(face);
		textQuestion.setTypeface(face);
		textHelp.setTypeface(face);
		textMore.setTypeface(face);
		
		helpTitle.setTypeface(face);
		helpBelowTitle.setTypeface(face1);
		textHelp1.setTypeface(face1);
		textHelp2.setTypeface(face1);
		textShow.setTypeface(face1);
		enableLockOk.setTypeface(face1);
		
		startScreen();

		prefs = getSharedPreferences("share", MODE_PRIVATE);

		// Each toggle's checked state and its on/off drawable are set together so they agree.
		// Missing keys default to false, so on a fresh install all three show off.
		boolean temp = prefs.getBoolean("enable", false);

		if (temp)
		{
			enableLock.setChecked(true);
			enableLock.setBackgroundResource(R.drawable.on);
		} else
		{
			enableLock.setChecked(false);
			enableLock.setBackgroundResource(R.drawable.off);
		}

		boolean vibration = prefs.getBoolean("vibr", false);
		if (vibration)
		{
			enableVibration.setChecked(true);
			enableVibration.setBackgroundResource(R.drawable.on);
		} else
		{
			enableVibration.setChecked(false);
			enableVibration.setBackgroundResource(R.drawable.off);
		}

		boolean visible = prefs.getBoolean("visible", false);
		if (visible)
		{
			enableVisibility.setChecked(true);
			enableVisibility.setBackgroundResource(R.drawable.on);
		} else
		{
			enableVisibility.setChecked(false);
			enableVisibility.setBackgroundResource(R.drawable.off);
		}

		resetPattern.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(),
						ResetPatternActivity.class);
				startActivity(i);

				// Finishing removes the settings screen from the back stack once the reset screen
				// is launched.
				finish();
			}
		});

		setSecurity.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				Intent i = new Intent(getApplicationContext(),
						SetSecurityQuestionActivity.class);
				startActivity(i);
			}
		});

		setBackground.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				showBackgroundDialog();
			}
		});

		enableLock.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				// By the time this listener runs the toggle has already flipped, so isChecked
				// gives the state the user just asked for.
				boolean on = enableLock.isChecked();

				if (on)
				{

					// the "false" flag tells whether a pattern has been set
					boolean bool = prefs.getBoolean("false", false);
					if (!bool)
					{
						Toast.makeText(getApplicationContext(),
								"First Set Your Pattern", Toast.LENGTH_SHORT)
								.show();
						Intent in = new Intent(SettingMainActivity.this,
								SetPatternLockActivity.class);
						startActivity(in);
					}

					// The flag is read again instead of reusing bool. startActivity returns at
					// once, before the pattern screen runs, so a missing pattern still lands in
					// the else branch. That branch turns the toggle back off, and the user must
					// tap again after setting a pattern.
					if (prefs.getBoolean("false", false))
					{
						enableLock.setBackgroundResource(R.drawable.on);
						Editor editor = prefs.edit();
						// Saving "enable" before starting the service means onStart later finds
						// both flags true and keeps the service running.
						editor.putBoolean("enable", true);
						editor.commit();
						Intent i = new Intent(SettingMainActivity.this,
								LockService.class);
						startService(i);

					} else
					{
						enableLock.setBackgroundResource(R.drawable.off);
						enableLock.setChecked(false);
					}

				} else
				{
					// Turning off clears only "enable" and stops the service; the pattern flag
					// stays set, so re-enabling skips the pattern setup.
					enableLock.setBackgroundResource(R.drawable.off);
					Editor editor = prefs.edit();
					editor.putBoolean("enable", false);
					editor.commit();

					Intent i = new Intent(SettingMainActivity.this,
							LockService.class);
					stopService(i);
				}

			}
		});

		enableVibration.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				// Vibration and visibility only save their flag and swap the drawable; unlike the
				// lock toggle they neither start nor stop the service.
				boolean temp = enableVibration.isChecked();
				if (temp)
				{
					enableVibration.setBackgroundResource(R.drawable.on);
					Editor editor = prefs.edit();
					editor.putBoolean("vibr", true);

					editor.commit();
				} else
				{
					enableVibration.setBackgroundResource(R.drawable.off);
					Editor editor = prefs.edit();
					editor.putBoolean("vibr", false);
					editor.commit();
				}
			}
		});

		enableVisibility.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				boolean on = enableVisibility.isChecked();
				if (on)
				{
					enableVisibility.setBackgroundResource(R.drawable.on);
					Editor editor = prefs.edit();
					editor.putBoolean("visible", true);
					editor.commit();
				} else
				{
					enableVisibility.setBackgroundResource(R.drawable.off);
					Editor editor = prefs.edit();
					editor.putBoolean("visible", false);
					editor.commit();
				}
			}
		});

	}

	@Override
	protected void onStart()
	{
		super.onStart();

		// The service runs only when a pattern exists and the lock is enabled. For example, with
		// the pattern set but "enable" false, the toggle is drawn off and stopService is called.
		// This runs on every start, including the return from the pattern screen.
		boolean bool = prefs.getBoolean("false", false);
		boolean temp = prefs.getBoolean("enable", false);

		if (bool && temp)
		{
			enableLock.setBackgroundResource(R.drawable.on);
			enableLock.setChecked(true);
			Intent i = new Intent(SettingMainActivity.this, LockService.class);
			startService(i);
		} else
		{

			enableLock.setBackgroundResource(R.drawable.off);
			enableLock.setChecked(false);
			Intent i = new Intent(SettingMainActivity.this, LockService.class);
			stopService(i);
		}

		// The start is recorded with the rating library first, so its check for whether the rating
		// prompt is due counts this launch.
		RateThisApp.onStart(this);

		RateThisApp.showRateDialogIfNeeded(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 0 matches the gallery pick in onClick; other results, a cancelled pick or a
		// missing intent are ignored.
		if (requestCode == 0 && resultCode == RESULT_OK && null != data)
		{
			Uri selectedImage = data.getData();
			String[] filePathColumn =
			{ MediaStore.Images.Media.DATA };

			// Queries the DATA column to turn the returned content URI into a file path. A null
			// cursor returns without saving anything.
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			if (cursor == null)
			{
				return;
			}
			boolean hasRow = cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			// An image with no row or no file path leaves "path" unchanged.
			if (!hasRow || columnIndex < 0 || cursor.isNull(columnIndex))
			{
				cursor.close();
				return;
			}
			String picturePath = cursor.getString(columnIndex);

			// commit writes synchronously before the toast shows the saved path as confirmation;
			// the cursor is closed only after both.
			Editor edit = prefs.edit();
			edit.putString("path", picturePath);
			edit.commit();

			Toast.makeText(getApplicationContext(), picturePath,
					Toast.LENGTH_SHORT).show();
			cursor.close();
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	public void showBackgroundDialog()
	{
		alertDialog = new AlertDialog.Builder(SettingMainActivity.this);
		alertDialog.setMessage("Select Image");

		// Get the layout inflater

		LayoutInflater inflater = getLayoutInflater();

		// Inflate and set the layout for the dialog

		// Pass null as the parent view because its going in the dialog layout
		View view = inflater.inflate(R.layout.pick_photo, null);

		// The gallery and theme images route their clicks to this activity's onClick, so the
		// btn_gallery and btn_theme cases below handle them while the dialog stays open.
		alertDialog.setView(view);
		ImageView galleryButton = (ImageView) view.findViewById(R.id.btn_gallery);
		ImageView themeButton = (ImageView) view.findViewById(R.id.btn_theme);
		TextView themeText = (TextView) view.findViewById(R.id.txt_theme);
		TextView galleryText = (TextView) view.findViewById(R.id.txt_gallery);

		Typeface face = Typeface.createFromAsset(getAssets(),
				"champagne_limousines_bold.ttf");

		themeText.setTypeface(face);
		galleryText.setTypeface(face);

		galleryButton.setOnClickListener(this);
		themeButton.setOnClickListener(this);

		// Ok does no extra work beyond closing the dialog, because a gallery choice is saved
		// separately in onActivityResult.
		alertDialog.setPositiveButton("Ok",
				new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int whichButton)
					{
					}
				});

		alertDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface dialog, int whichButton)
					{
						dialog.cancel();
					}
				});

		alertDialog.show();
	}

	@Override
	public void onClick(View v)
	{
		// One switch handles clicks from the settings layout, the help panel and the dialog's
		// images. Registered ids without a case, such as relativeMain, relativeHeader and
		// relativeAd, do nothing.
		switch (v.getId())
		{
		case R.id.rel_help:

			// Hides the four settings views and shows the three help views; the btn_ok case
			// reverses exactly these seven changes.
			relativeHeader.setVisibility(View.GONE);
			relHeaderBelow.setVisibility(View.GONE);
			relativeMain.setVisibility(View.GONE);
			relativeAd.setVisibility(View.GONE);
			relativeHelpStart.setVisibility(View.VISIBLE);
			relativeHelpHeader.setVisibility(View.VISIBLE);
			relHelpHeaderBelow.setVisibility(View.VISIBLE);

			break;

		case R.id.rel_recommend:
			Intent intentmore = new Intent(this, MoreAppsActivity.class);
			intentmore.putExtra("package", getPackageName());
			startActivity(intentmore);
			break;

		case R.id.btn_gallery:
			Intent i = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			startActivityForResult(i, 0);
			// The gallery is recorded as the image source as soon as the picker is launched,
			// before any result arrives, so it is stored even when the pick is cancelled.
			PreferenceData
					.setImageSource(getApplicationContext(), 1);

			break;

		case R.id.btn_theme:
			// Unlike the gallery pick, this launch expects no result back here.
			Intent intent = new Intent(SettingMainActivity.this,
					GalleryActivity.class);
			startActivity(intent);
			break;

		case R.id.chk_checkshow:
			// Both branches save the current checked state, so the stored value always equals
			// isChecked after the tap.
			if (checkShow.isChecked())
			{
				PreferenceData.setCheckDontShow(getApplicationContext(),
						checkShow.isChecked());
			} else
			{
				PreferenceData.setCheckDontShow(getApplicationContext(),
						checkShow.isChecked());
			}
			break;

		case R.id.btn_ok:
			
			relativeHeader.setVisibility(View.VISIBLE);
			relHeaderBelow.setVisibility(View.VISIBLE);
			relativeMain.setVisibility(View.VISIBLE);
			relativeAd.setVisibility(View.VISIBLE);
			relativeHelpStart.setVisibility(View.GONE);
			relativeHelpHeader.setVisibility(View.GONE);
			relHelpHeaderBelow.setVisibility(View.GONE);
			
			break;
		}
	}

	@SuppressWarnings("unused")
	private void crossPromotion(String appAddress)
	{
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(appAddress));
		startActivity(i);
	}

	/**
	 * A checked box (help not wanted again) opens on the settings panel; an unchecked one opens on
	 * the help panel, whose btn_ok later switches to settings.
	 */
	private void startScreen()
	{
		if (checkShow.isChecked())
		{
			relativeHeader.setVisibility(View.VISIBLE);
			relHeaderBelow.setVisibility(View.VISIBLE);
			relativeMain.setVisibility(View.VISIBLE);
			relativeAd.setVisibility(View.VISIBLE);
			relativeHelpStart.setVisibility(View.GONE);
			relativeHelpHeader.setVisibility(View.GONE);
			relHelpHeaderBelow.setVisibility(View.GONE);

		} else
		{
			relativeHeader.setVisibility(View.GONE);
			relHeaderBelow.setVisibility(View.GONE);
			relativeMain.setVisibility(View.GONE);
			relativeAd.setVisibility(View.GONE);
			relativeHelpStart.setVisibility(View.VISIBLE);
			relativeHelpHeader.setVisibility(View.VISIBLE);
			relHelpHeaderBelow.setVisibility(View.VISIBLE);
		}
	}
}
