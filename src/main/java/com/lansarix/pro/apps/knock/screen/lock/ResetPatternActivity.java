/*
 * Shows the stored security question and compares the typed answer with the stored password. A
 * match opens SetPatternLockActivity and closes this screen, and a mismatch clears the field and
 * shows a toast. A banner ad is built and added to the ad layout while the screen is created.
 * Pressing back closes this screen and starts ScreenLockActivity.
 */
package com.lansarix.pro.apps.knock.screen.lock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lansarix.pro.apps.knock.screen.lock.preferences.PreferenceData;

/**
 * Activity for resetting password of a pattern set by user.
 */
public class ResetPatternActivity extends Activity {
	private AdView adview;
	private LinearLayout adLayout;
    Button btn;
    EditText edit;
    TextView questionTextView;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_reset_pattern);

        // The ad view is created in code, so its size and unit id are set before it is added and
        // loaded.
        adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		adLayout.addView(adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		
        btn = (Button) findViewById(R.id.confirm);
        edit = (EditText) findViewById(R.id.editText1);
        prefs = getSharedPreferences(Constants.SHARE_PREFERENCE, MODE_PRIVATE);
        
        questionTextView = (TextView) findViewById(R.id.textviewquestion);
        String question = PreferenceData.getQuestion(getApplicationContext());
        questionTextView.setText(question);
        
        // The font is loaded from the app's assets folder, and createFromAsset throws if the named
        // file is not there.
        Typeface face1 = Typeface.createFromAsset(this.getAssets(),
                "champagne_limousines.ttf");
        questionTextView.setTypeface(face1);
        btn.setTypeface(face1);
        edit.setTypeface(face1);
       
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String temp = PreferenceData.getPassword(getApplicationContext());
                // The comparison is exact and case-sensitive, so typing "Blue" against a stored
                // "blue" counts as wrong.
                if (edit.getText().toString().equals(temp)) {
                    Intent i = new Intent(ResetPatternActivity.this,
                            SetPatternLockActivity.class);
                    startActivity(i);
                    // Finishing removes this screen from the back stack, so pressing back on the
                    // pattern screen does not return here.
                    finish();
                } else {
                    edit.setText("");
                    Toast.makeText(getBaseContext(), "Wrong Password",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // ScreenLockActivity is started after the default back handling, so leaving this screen
        // lands on the lock screen rather than whatever lay beneath.
        super.onBackPressed();
        finish();
        Intent i = new Intent(ResetPatternActivity.this,
                ScreenLockActivity.class);
        startActivity(i);
        return;
    }
}
