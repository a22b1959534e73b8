/*
 * Checks that building and showing Menu1 registers daily repeating alarms aimed at AlarmReceiver
 * whose trigger hours, once sorted, are 10, 12, 15, 18 and 20.
 */
package com.zallavan.englishanalogiqquestionanswers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.zallavan.englishanalogiqquestionanswers.Alarm.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Menu1Test {
	@Test
	public void startSchedulesFiveDailyAlarmsToAlarmReceiver() {
		// setup() runs create, start and resume, so the alarms must be registered somewhere in
		// those callbacks for the loop below to see them.
		Robolectric.buildActivity(Menu1.class).setup();
		AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ALARM_SERVICE);
		List<Integer> hours = new ArrayList<Integer>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
			assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
			assertEquals(AlarmReceiver.class.getName(),
					shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
			// Only the hour of day is compared, read in the default time zone, so an alarm set for
			// tomorrow passes as well as one set for today.
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(alarm.getTriggerAtMs());
			hours.add(calendar.get(Calendar.HOUR_OF_DAY));
		}
		// A null comparator sorts in natural order, so the order of registration doesn't matter;
		// because the list must equal exactly five hours, a missing or extra alarm fails.
		hours.sort(null);
		assertEquals(Arrays.asList(10, 12, 15, 18, 20), hours);
	}
}
