/*
 * Builds a passcode from taps on four image tiles, each adding one letter ("a" to "d") to a
 * working string that is shown in the text field, up to six letters. Entry runs in two rounds.
 * Next moves the working string into patternString, clears it and swaps the Next bar for the
 * Confirm bar, and Confirm then compares the second entry with the first. A match writes the code
 * and two flags to the "share" preferences and closes the screen; a mismatch clears the entry and
 * brings Next back. The clear tile and the show-characters box act on the same field and counter
 * that the tap handlers use.
 */
package com.lansarix.pro.apps.knock.screen.lock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lansarix.pro.apps.knock.screen.lock.preferences.PreferenceData;

public class SetPatternLockActivity extends Activity implements View.OnClickListener {

	RelativeLayout okBtn;
	RelativeLayout confirmBtn;
	Button next;
	Button confirm;
	private TextView showChar;
	private TextView textA;
	private TextView textB;
	private TextView textC;
	private TextView textD;
	private TextView appTitle;
	private TextView belowTitle;
	ImageView img1, img2, img3, img4;
	ImageView clearbtn;
	CheckBox checkShow;
	EditText inputPassword;
	SharedPreferences prefs;
	RelativeLayout relativeMain;
	/**
	 * First entry, set by Next and saved by a matching Confirm; it keeps its value after a
	 * mismatch until Next overwrites it.
	 */
	String patternString = "";
	ImageView image;
	MediaPlayer mp;
	/**
	 * Letters entered in the current round, copied into inputPassword after each change.
	 */
	String tempPatternString = "";
	/**
	 * Counts tile taps in the current round, including those rejected past six, so it can run
	 * ahead of tempPatternString's length until a clear or a round reset brings it back.
	 */
	int passcounter = 0;
	private AdView adview;
	private LinearLayout adLayout;

	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_set_pattern_lock);
			
			//make the add view and add it to layout and then load a new ad into it
			adview = new AdView(this);
			adview.setAdSize(AdSize.BANNER);
			adview.setAdUnitId(getString(R.string.adMobId));
			adLayout = (LinearLayout) findViewById(R.id.adLayout);
			adLayout.addView(adview);
			AdRequest adReq = new AdRequest.Builder().build();
			adview.loadAd(adReq);
			
			img1 = (ImageView) findViewById(R.id.image112);
			img2 = (ImageView) findViewById(R.id.image122);
			img3 = (ImageView) findViewById(R.id.image212);
			img4 = (ImageView) findViewById(R.id.image222);
			clearbtn = (ImageView) findViewById(R.id.imageclear);
			
			img1.setOnClickListener(this);
			img2.setOnClickListener(this);
			img3.setOnClickListener(this);
			img4.setOnClickListener(this);
			clearbtn.setOnClickListener(this);
			inputPassword = (EditText) findViewById(R.id.et_lock_status);
			
			checkShow = (CheckBox) findViewById(R.id.chk_checkshow);
			checkShow.setOnClickListener(this);
			// The show-characters choice is read from stored settings, so it carries across
			// visits; only the checked case changes the input type here.
			checkShow.setChecked(PreferenceData.getCheckLock(getApplicationContext()));
			if (checkShow.isChecked()) {
				inputPassword.setInputType(InputType.TYPE_CLASS_TEXT);
			}

			prefs = getSharedPreferences("share", MODE_PRIVATE);
			relativeMain = (RelativeLayout) findViewById(R.id.relativemain);
			okBtn = (RelativeLayout) findViewById(R.id.ok_btn_layout);
			confirmBtn = (RelativeLayout) findViewById(R.id.ok_btn_layout2);
			next = (Button) findViewById(R.id.button1);
			confirm = (Button) findViewById(R.id.button3);
			showChar = (TextView)findViewById(R.id.txt_checkshow);
			textA = (TextView)findViewById(R.id.imagetext112);
			textB = (TextView)findViewById(R.id.imagetext122);
			textC = (TextView)findViewById(R.id.imagetext212);
			textD = (TextView)findViewById(R.id.imagetext222);
			appTitle = (TextView)findViewById(R.id.title);
			belowTitle = (TextView)findViewById(R.id.txt_below_header);
			image = (ImageView) findViewById(R.id.setPoint_imageview);
			
			Typeface myFont = Typeface.createFromAsset(getAssets(), "champagne_limousines_bold.ttf");
			Typeface myFont2 = Typeface.createFromAsset(getAssets(), "champagne_limousines.ttf");
			
			inputPassword.setTypeface(myFont2);
			showChar.setTypeface(myFont2);
			textA.setTypeface(myFont2);
			textB.setTypeface(myFont2);
			textC.setTypeface(myFont2);
			textD.setTypeface(myFont2);
			next.setTypeface(myFont2);
			confirm.setTypeface(myFont2);
			appTitle.setTypeface(myFont);
			belowTitle.setTypeface(myFont2);
			
			
			relativeMain.bringToFront();

			// One player is created for the screen, started again on every tile tap and released
			// in onDestroy.
			mp = MediaPlayer.create(SetPatternLockActivity.this, R.raw.sound1);
			next.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					
					// Stores the current round as the first entry, then resets the counter and the
					// field so the confirm round starts empty.
					patternString = tempPatternString;
					tempPatternString = "";
					passcounter =0;
					inputPassword.setText(tempPatternString);
					
					okBtn.setVisibility(View.INVISIBLE);
					confirmBtn.setVisibility(View.VISIBLE);
					confirmBtn.bringToFront();
				}
			});
			confirm.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Example: a first entry of "abca" and a second of "abca" are saved, while a
					// second of "abc" falls to the else branch.
					if (tempPatternString.equals(patternString)) {
						
						// Writes the code under "first" and sets the "false" and "enable" flags;
						// commit writes synchronously, so the values are stored before finish
						// closes the screen.
						SharedPreferences.Editor edit = prefs.edit();
						edit.putString("first", patternString);
						edit.putBoolean("false", true);
						edit.putBoolean("enable", true);
						edit.commit();
						Toast.makeText(getApplicationContext(), "Pattern Set",
								Toast.LENGTH_SHORT).show();
						finish();

					} else {
						// Only the second entry is cleared; patternString stays, and with the Next
						// bar shown again the next Next press replaces it with a new first entry.
						tempPatternString = "";
						passcounter = 0;
						inputPassword.setText(tempPatternString);
						Toast.makeText(getApplicationContext(),
								"Try Again Not Matched", Toast.LENGTH_SHORT)
								.show();
						okBtn.setVisibility(View.VISIBLE);
						confirmBtn.setVisibility(View.GONE);

					}

				}
			});

		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			// MediaPlayer.create gives null when the sound can't be opened.
			if (mp != null) {
				mp.release();
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			
			case R.id.imageclear: {
				
				// Clear works from the field's shown text, not the counter, and drops the last
				// letter. Example: after eight taps the field shows "abcdab" and the counter is 8;
				// one clear leaves "abcda" and sets the counter to 5, so a new tap is accepted.
				String password = inputPassword.getText().toString();
				if (password.length()>1) {
					password = password.substring(0, password.length() - 1);
					inputPassword.setText(password);
					tempPatternString = password;
					// keep the counter in step with the shown characters
					passcounter = password.length();
				}
				else if (password.length()<=1) {
					// Covers lengths 0 and 1, leaving the field, the working string and the
					// counter all empty or zero.
					inputPassword.setText("");
					tempPatternString = "";
					passcounter = 0;
				}

				break;
			}
	
			case R.id.chk_checkshow: {
				// Unchecked combines the text class with the password variation so the letters are
				// masked; the choice is stored in both branches, so onCreate restores it next
				// time.
				if (checkShow.isChecked()) {
					inputPassword.setInputType(InputType.TYPE_CLASS_TEXT);
					PreferenceData.setCheckLock(getApplicationContext(), checkShow.isChecked());
				} else {
					PreferenceData.setCheckLock(getApplicationContext(), checkShow.isChecked());
					inputPassword.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				break;
			}
			case R.id.image222: {
				// Each tile takes the same steps: play the sound, count the tap, then add its
				// letter only while the counter is at most 6. Example: on a seventh tap the
				// counter becomes 7, nothing is added and the toast shows. This tile adds "d".
				mp.start();
				passcounter++;
				if(passcounter<=6)
				{
					tempPatternString += "d";
					inputPassword.setText(tempPatternString);	
				}
				else if(passcounter>6)
				{
					Toast.makeText(getApplicationContext(), "Cant Select More than 6 Characters",
					Toast.LENGTH_SHORT).show();
				}
				
				
				break;
			}
			case R.id.image112: {
				mp.start();
				passcounter++;
				if(passcounter<=6){
					// Adds "a" under the same six-letter limit.
					tempPatternString += "a";
					inputPassword.setText(tempPatternString);
				}
				
				else if(passcounter>6){
					Toast.makeText(getApplicationContext(), "Cant Select More than 6 Characters",
				
					Toast.LENGTH_SHORT).show();	
				}
	
				break;
			}
			case R.id.image122: {
				mp.start();
				passcounter++;
				if(passcounter<=6)
				{
					// Adds "b" under the same six-letter limit.
					tempPatternString += "b";
					inputPassword.setText(tempPatternString);	
				}
				else if(passcounter>6)
				{
					Toast.makeText(getApplicationContext(), "Cant Select More than 6 Characters",
					Toast.LENGTH_SHORT).show();
				}
				
				break;
			}
			case R.id.image212: {
				mp.start();
				passcounter++;
				if(passcounter<=6)
				{tempPatternString += "c";
				inputPassword.setText(tempPatternString);}
				else if(passcounter>6)
				{
					Toast.makeText(getApplicationContext(), "Cant Select More than 6 Characters",
					Toast.LENGTH_SHORT).show();
				}			
				break;
			}

			}
		}

	}
