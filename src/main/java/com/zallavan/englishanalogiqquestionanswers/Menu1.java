/*
 * Runs the first menu screen. On create it sends a screen view through the shared app tracker. It
 * then schedules five daily wake-up alarms that broadcast to AlarmReceiver at 10:00, 12:00, 15:00,
 * 18:00 and 20:00. It also makes both the topic row and its text open AptitudeQuestionScreen and
 * start PollReceiver as a service. skillOption opens Menu2, and onStart and onStop report the
 * screen's visibility to analytics.
 */
package com.zallavan.englishanalogiqquestionanswers;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallavan.englishanalogiqquestionanswers.Alarm.AlarmReceiver;
import com.zallavan.englishanalogiqquestionanswers.Alarm.PollReceiver;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Calendar;

public class Menu1 extends Activity 
{
	/**
	 * Log tag shared by the five alarm setters.
	 */
	private static final String TAG = "BANANEALARM";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**
		 * Requesting to turn the title OFF
		 */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.menu1);

		// The cast succeeds only when the running application object is a GoogleAnalyticsApp;
		// getTracker returns the APP_TRACKER instance shared with other screens, creating it on
		// first use.
		Tracker t = ((GoogleAnalyticsApp) getApplication()).getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
		t.setScreenName("Menu1 Screen");
		t.send(new HitBuilders.AppViewBuilder().build());

		// These run on every creation of the screen; each setter rebuilds an equal PendingIntent
		// with the same request code, so AlarmManager replaces that slot's earlier alarm instead
		// of stacking a duplicate.
		this.setAlarm10(this);
		this.setAlarm12(this);
		this.setAlarm15(this);
		this.setAlarm18(this);
		this.setAlarm20(this);

		RelativeLayout topic1_rl = (RelativeLayout) findViewById(R.id.topic1_rl);

		topic1_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent i = new Intent(Menu1.this, AptitudeQuestionScreen.class);
				Menu1.this.startActivity(i);
				// The question screen is launched first, then PollReceiver is started as a service
				// with no extras.
				Intent intent = new Intent(Menu1.this, PollReceiver.class);
				startService(intent);
			}
		});
		
		TextView topic1_tv = (TextView) findViewById(R.id.topic1_tv);
		
		// Same action as the row listener, so a tap on the text itself leads to the same screen
		// and service.
		topic1_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Menu1.this, AptitudeQuestionScreen.class);
				Menu1.this.startActivity(i);
				Intent intent = new Intent(Menu1.this, PollReceiver.class);
				startService(intent);
			}
		});
	}

	/**
	 * Public with a single View parameter, the form a layout onClick attribute can call; it only
	 * opens Menu2.
	 */
	public void skillOption(View v) {
		Intent intent = new Intent(this,Menu2.class);
		this.startActivity(intent);
	}

	public void setAlarm10(Context ctxt) {

		AlarmManager alarmManager = (AlarmManager) ctxt.getSystemService(ALARM_SERVICE);
		Intent alarmIntent = new Intent(ctxt, AlarmReceiver.class);

		// Request code 0 with no flags; the other setters use 1 to 4 for their alarms.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctxt, 0,alarmIntent, 0);

		// Starts from the current moment, so milliseconds keep their current value. If 10:00 has
		// already passed today, the first trigger moves to tomorrow; it then repeats every 24
		// hours.
		Calendar alarmStartTime = Calendar.getInstance();
		alarmStartTime.set(Calendar.HOUR_OF_DAY,10);
		alarmStartTime.set(Calendar.MINUTE, 00);
		alarmStartTime.set(Calendar.SECOND, 00);
		if (alarmStartTime.before(Calendar.getInstance())) {
			alarmStartTime.add(Calendar.DAY_OF_MONTH, 1);
		}

		// RTC_WAKEUP fires at wall-clock time and wakes the device, and INTERVAL_DAY repeats every
		// 24 hours; since API 19 repeating alarms are inexact, so delivery may lag.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		Log.i(TAG, "Alarms set every two minutes.");
	}

	public void setAlarm12(Context ctxt) {

		AlarmManager alarmManager = (AlarmManager) ctxt.getSystemService(ALARM_SERVICE);
		Intent alarmIntent = new Intent(ctxt, AlarmReceiver.class);

		// each alarm uses its own request code so the pending intents stay distinct
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctxt, 1,alarmIntent, 0);

		Calendar alarmStartTime = Calendar.getInstance();
		alarmStartTime.set(Calendar.HOUR_OF_DAY, 12);
		alarmStartTime.set(Calendar.MINUTE, 00);
		alarmStartTime.set(Calendar.SECOND, 00);
		// Example: at 13:05, today's 12:00:00 is already past, so the first trigger becomes 12:00
		// tomorrow; at 11:59 it stays today.
		if (alarmStartTime.before(Calendar.getInstance())) {
			alarmStartTime.add(Calendar.DAY_OF_MONTH, 1);
		}

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		Log.i(TAG, "Alarms set every two minutes.");
	}

	public void setAlarm15(Context ctxt) {

		AlarmManager alarmManager = (AlarmManager) ctxt.getSystemService(ALARM_SERVICE);
		Intent alarmIntent = new Intent(ctxt, AlarmReceiver.class);

		// each alarm uses its own request code so the pending intents stay distinct
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctxt, 2,alarmIntent, 0);

		Calendar alarmStartTime = Calendar.getInstance();
		alarmStartTime.set(Calendar.HOUR_OF_DAY, 15);
		alarmStartTime.set(Calendar.MINUTE, 00);
		alarmStartTime.set(Calendar.SECOND, 00);
		// At exactly 15:00:00 the second Calendar.getInstance is taken a moment later than the
		// first, so the target usually counts as past and moves to tomorrow.
		if (alarmStartTime.before(Calendar.getInstance())) {
			alarmStartTime.add(Calendar.DAY_OF_MONTH, 1);
		}

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		Log.i(TAG, "Alarms set every two minutes.");
	}

	public void setAlarm18(Context ctxt) {

		AlarmManager alarmManager = (AlarmManager) ctxt.getSystemService(ALARM_SERVICE);
		Intent alarmIntent = new Intent(ctxt, AlarmReceiver.class);

		// each alarm uses its own request code so the pending intents stay distinct
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctxt, 3,alarmIntent, 0);

		Calendar alarmStartTime = Calendar.getInstance();
		alarmStartTime.set(Calendar.HOUR_OF_DAY, 18);
		alarmStartTime.set(Calendar.MINUTE, 00);
		alarmStartTime.set(Calendar.SECOND, 00);
		if (alarmStartTime.before(Calendar.getInstance())) {
			alarmStartTime.add(Calendar.DAY_OF_MONTH, 1);
		}

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		Log.i(TAG, "Alarms set every two minutes.");
	}

	public void setAlarm20(Context ctxt) {

		AlarmManager alarmManager = (AlarmManager) ctxt.getSystemService(ALARM_SERVICE);
		Intent alarmIntent = new Intent(ctxt, AlarmReceiver.class);

		// each alarm uses its own request code so the pending intents stay distinct
		PendingIntent pendingIntent = PendingIntent.getBroadcast(ctxt, 4,alarmIntent, 0);

		Calendar alarmStartTime = Calendar.getInstance();
		alarmStartTime.set(Calendar.HOUR_OF_DAY, 20);
		alarmStartTime.set(Calendar.MINUTE, 00);
		alarmStartTime.set(Calendar.SECOND, 00);
		if (alarmStartTime.before(Calendar.getInstance())) {
			alarmStartTime.add(Calendar.DAY_OF_MONTH, 1);
		}

		// 20:00 is the latest daily slot; together with the other four, the receiver gets up to
		// five broadcasts a day.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
		Log.i(TAG, "Alarms set every two minutes.");
	}

	/**
	 * reportActivityStart here and reportActivityStop in onStop form a pair that lets analytics
	 * see when this screen is visible; removing one leaves the pair unbalanced.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
