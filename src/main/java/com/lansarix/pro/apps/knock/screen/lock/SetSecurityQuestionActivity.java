/*
 * Lets the user pick one of five fixed security questions from a spinner and type an answer twice.
 * The spinner draws both its closed view and its dropdown rows through MyAdapter, which inflates
 * custom_spinner and sets the question text in the bundled font. Save compares the two answer
 * fields. On a non-empty match it stores the answer and the selected question text through
 * PreferenceData and closes the screen; otherwise it clears both fields.
 */
package com.lansarix.pro.apps.knock.screen.lock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lansarix.pro.apps.knock.screen.lock.preferences.PreferenceData;

public class SetSecurityQuestionActivity extends Activity implements
		AdapterView.OnItemSelectedListener {

	private EditText pass;
	private EditText con_pass;
	private Button save;
	private TextView answer;
	private TextView confirmAnswer;
	private TextView appTitle;
	private TextView belowTitle;
	SharedPreferences prefs;

	/**
	 * Spinner positions 0 to 4 index this array both in MyAdapter and through getSelectedItem, so
	 * the stored question is the exact text shown here.
	 */
	private String[] questions = {
			"In what city or town did you meet your spouse/partner?",
			"What was your maternal grandfather’s first name?",
			"What was your favorite place to visit as a child?",
			"What is the name of your favorite childhood teacher?",
			"In what city or town does your nearest sibling live?" };
	private AdView adview;
	private LinearLayout adLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_set_security_question);
		
		//make the add view and add it to layout and then load a new ad into it
		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		adLayout.addView(adview);
		AdRequest adReq = new AdRequest.Builder().build();
		adview.loadAd(adReq);
		
		appTitle = (TextView)findViewById(R.id.title);
		belowTitle = (TextView)findViewById(R.id.txt_below_header);
		pass = (EditText) findViewById(R.id.editText1);
		con_pass = (EditText) findViewById(R.id.editText2);
		save = (Button) findViewById(R.id.button1);
		answer = (TextView) findViewById(R.id.text_answer);
		confirmAnswer = (TextView) findViewById(R.id.text_comfirm_answer);
		// Final so that the Save listener can read the selection at the moment of the click.
		final Spinner mySpinner = (Spinner) this.findViewById(R.id.qst_sppiner);

		MyAdapter myAdapter = new MyAdapter(SetSecurityQuestionActivity.this,
				R.layout.custom_spinner, questions);
		mySpinner.setAdapter(myAdapter);
		mySpinner.setOnItemSelectedListener(this);
		
		Typeface myFont = Typeface.createFromAsset(getAssets(), "champagne_limousines_bold.ttf");
		Typeface myFont2 = Typeface.createFromAsset(getAssets(), "champagne_limousines.ttf");
		
		appTitle.setTypeface(myFont);
		belowTitle.setTypeface(myFont2);
		pass.setTypeface(myFont2);
		con_pass.setTypeface(myFont2);
		save.setTypeface(myFont2);
		answer.setTypeface(myFont2);
		confirmAnswer.setTypeface(myFont2);

		prefs = getSharedPreferences("share", MODE_PRIVATE);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Saves the answer and the selected question only when both fields match and are
				// not empty; otherwise both fields are cleared.
				if (pass.getText().toString()
						.equals(con_pass.getText().toString())
						&& !pass.getText().toString().isEmpty()) {

					PreferenceData.setPassword(getApplicationContext(), pass
							.getText().toString());
					// getSelectedItem gives the array element at the current spinner position,
					// cast to String because the adapter holds Strings.
					PreferenceData.setQuestion(getApplicationContext(),
							(String) mySpinner.getSelectedItem());
					finish();
				} else {
					// Reached on a mismatch or an empty first field, with no message shown.
					// Example: "Paris" and "paris" differ under the case-sensitive equals, so both
					// fields are cleared.
					pass.setText("");
					con_pass.setText("");

				}

			}
		});
	}

	/**
	 * Left empty because Save reads the selected question itself.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * Nothing to do when the selection clears, since Save reads the spinner directly.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Adapter over the questions array; its closed view and dropdown rows both come from
	 * getCustomView.
	 */
	public class MyAdapter extends ArrayAdapter<String> {

		public MyAdapter(Context ctx, int txtViewResourceId, String[] objects) {
			super(ctx, txtViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomView(position, cnvtView, prnt);
		}

		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}

		/**
		 * Inflates a new row on each call without attaching it to parent, and takes the text from
		 * the outer questions array by position rather than from the adapter's items; both come
		 * from the same array, so they agree.
		 */
		public View getCustomView(int position, View convertView,
				ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.custom_spinner, parent,
					false);
			TextView main_text = (TextView) mySpinner
					.findViewById(R.id.text_main_seen);

			// Loads the regular font from assets for the row text on every call.
			Typeface font = Typeface.createFromAsset(getContext().getAssets(), "champagne_limousines.ttf");
            main_text.setTypeface(font);
			
			main_text.setText(questions[position]);

			return mySpinner;
		}
	}


}
