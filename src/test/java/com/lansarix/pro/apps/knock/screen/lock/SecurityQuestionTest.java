/*
 * Sets a security question and answer from the settings screen. It then checks that the reset
 * screen shows that question and lets only the right answer through to pattern setup. save() types
 * the answer and the repeat and presses save. Answers that differ, or are empty, must leave the
 * stored defaults in place.
 */
package com.lansarix.pro.apps.knock.screen.lock;

import static com.lansarix.pro.apps.knock.screen.lock.Launcher.app;
import static com.lansarix.pro.apps.knock.screen.lock.Launcher.open;
import static com.lansarix.pro.apps.knock.screen.lock.Launcher.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansarix.pro.apps.knock.screen.lock.preferences.PreferenceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionTest {

	private SetSecurityQuestionActivity question;

	private void save(String answer, String again) {
		((EditText) question.findViewById(R.id.editText1)).setText(answer);
		((EditText) question.findViewById(R.id.editText2)).setText(again);
		question.findViewById(R.id.button1).performClick();
	}

	private SetSecurityQuestionActivity openQuestion() {
		settings().findViewById(R.id.relativechangesecurity).performClick();
		return open(SetSecurityQuestionActivity.class);
	}

	@Test
	public void savedQuestionAndAnswerGuardTheChangePatternScreen() {
		question = openQuestion();
		Spinner spinner = question.findViewById(R.id.qst_sppiner);
		// Runs pending main-thread work so the chosen question is taken before saving.
		spinner.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		save("Rome", "Rome");
		assertTrue(question.isFinishing());

		settings().findViewById(R.id.relativechangepattern).performClick();
		ResetPatternActivity reset = open(ResetPatternActivity.class);
		// The reset screen must show the question at position 2, the one chosen above.
		assertEquals(spinner.getItemAtPosition(2),
				((TextView) reset.findViewById(R.id.textviewquestion)).getText().toString());

		EditText answer = reset.findViewById(R.id.editText1);
		answer.setText("Paris");
		// A wrong answer shows a toast and empties the field; the right answer then opens pattern
		// setup and closes the reset screen.
		reset.findViewById(R.id.confirm).performClick();
		assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
		assertEquals("", answer.getText().toString());

		answer.setText("Rome");
		reset.findViewById(R.id.confirm).performClick();
		Launcher.started(SetPatternLockActivity.class);
		assertTrue(reset.isFinishing());
	}

	@Test
	public void mismatchedOrEmptyAnswersClearTheFieldsAndStoreNothing() {
		question = openQuestion();
		save("Rome", "Paris");
		// Answers that differ clear both fields, so the user has to type both again.
		assertEquals("", ((EditText) question.findViewById(R.id.editText1)).getText().toString());
		assertEquals("", ((EditText) question.findViewById(R.id.editText2)).getText().toString());
		save("", "");
		assertFalse(question.isFinishing());
		// "123" and "No Question Selected" are the values read when nothing was saved, so they
		// show that neither try stored anything.
		assertEquals("123", PreferenceData.getPassword(app()));
		assertEquals("No Question Selected", PreferenceData.getQuestion(app()));
	}
}
