/*
 * Formats the current time as a zero-padded 24-hour string and the date as weekday, day and month
 * name. It writes both into the two TextViews supplied at construction, and setTimeAndDate must be
 * called again for each refresh.
 */
package com.lansarix.pro.apps.knock.screen.lock.services;

import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class TimeAndDateSetter {

	/**
	 * Indexed by DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 and Saturday as 7.
	 */
	private String[] days = { "Sunday", "Monday", "Tuesday", "Wednesday",
			"Thursday", "Friday", "Saturday" };
	private String[] months = { "January", "February", "March", "April", "May",
			"June", "July", "August", "September", "October", "November",
			"December" };

	private TextView tvDate, tvTime;

	public TimeAndDateSetter(TextView tvTime, TextView tvDate) {
		this.tvTime = tvTime;
		this.tvDate = tvDate;
	}

	public void setTimeAndDate() {

		if (tvTime == null || tvDate == null)
			return;

		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		String day = days[calendar.get(Calendar.DAY_OF_WEEK) - 1];
		int num = calendar.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based
		String month = months[calendar.get(Calendar.MONTH)];

		String strHour = "", strMinute = "";

		if (hour < 10)
			strHour += 0;
		strHour += hour + ":";

		if (minute < 10)
			strMinute += 0;
		strMinute += minute;

		String time = strHour + strMinute;

		// For example "Monday, 3 March"; the day number is not padded.
		String date = day + ", " + num + " " + month;

		tvTime.setText(time);
		tvDate.setText(date);
	}
}
