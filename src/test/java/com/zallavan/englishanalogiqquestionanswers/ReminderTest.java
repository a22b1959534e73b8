/*
 * Drives the reminder flow in Robolectric. Firing the 10 o'clock alarm must post one notification
 * titled with the app name that opens Menu1. Alarms scheduled late in the evening must first fire
 * within the next 24 hours, whether Menu1, a boot broadcast or AptitudeQuestionScreen set them. A
 * boot broadcast alone must register five alarms for AlarmReceiver. The app and AlarmManager
 * fields are shared by the helper and all three tests.
 */
package com.zallavan.englishanalogiqquestionanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.zallavan.englishanalogiqquestionanswers.Alarm.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

	@Test
	public void theTenOClockAlarmPostsAReminderThatOpensMenu1() throws Exception {
		Robolectric.buildActivity(Menu1.class).setup();
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(alarm.getTriggerAtMs());
			if (calendar.get(Calendar.HOUR_OF_DAY) == 10) {
				// send() delivers the broadcast that the alarm would have fired; only the 10
				// o'clock alarm is sent, so exactly one notification is expected.
				alarm.operation.send();
			}
		}
		// Idling the main looper runs the queued receiver, so the notification is posted before it
		// is read.
		shadowOf(Looper.getMainLooper()).idle();

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(manager).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals(app.getString(R.string.app_name), shadowOf(posted.get(0)).getContentTitle());
		Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
		assertEquals(Menu1.class.getName(), opens.getComponent().getClassName());
	}

	@Test
	public void inTheEveningEachDailyAlarmFirstFiresTomorrow() {
		// 21:30 falls after 20, the latest alarm hour, so every trigger for today has already
		// passed; an alarm that isn't moved to the next day lands in the past and fails the check.
		SystemClock.setCurrentTimeMillis(new GregorianCalendar(2026, Calendar.DECEMBER, 16, 21, 30).getTimeInMillis());
		Robolectric.buildActivity(Menu1.class).setup();
		assertEachAlarmLiesWithinTheNextDay();
		// The boot broadcast and then the question screen schedule the alarms again, and each
		// round is checked, so any of the three paths scheduling into the past fails.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEachAlarmLiesWithinTheNextDay();
		Robolectric.buildActivity(AptitudeQuestionScreen.class).setup();
		assertEachAlarmLiesWithinTheNextDay();
	}

	private void assertEachAlarmLiesWithinTheNextDay() {
		// With now at 21:30, a 10:00 alarm must land at 10:00 the next day, 12.5 hours ahead,
		// inside (now, now + 86400000 ms], which is 24 hours; only RTC_WAKEUP alarms are checked,
		// and others are ignored.
		long now = System.currentTimeMillis();
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			if (alarm.getType() == AlarmManager.RTC_WAKEUP) {
				assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 86400000L);
			}
		}
	}

	@Test
	public void bootCompletedSchedulesTheFiveDailyAlarmsAgain() throws Exception {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();

		// Only alarms whose intent targets AlarmReceiver are counted, so other alarms don't change
		// the total of 5; no activity is started here, so the boot path alone must schedule them.
		int daily = 0;
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			if (AlarmReceiver.class.getName().equals(
					shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
				daily++;
			}
		}
		assertEquals(5, daily);
	}
}
