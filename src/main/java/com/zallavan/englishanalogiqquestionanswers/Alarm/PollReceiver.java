/*
 * Schedules alarms each time a broadcast arrives. It sets one short repeating elapsed-time alarm
 * aimed at Menu1 through a service PendingIntent. It also sets five daily wall-clock wakeup alarms
 * that broadcast to AlarmReceiver at 10:00, 12:00, 15:00, 18:00 and 20:00. Each setAlarm method
 * follows the same steps: build today's target time, roll it to tomorrow if it has already passed,
 * then register a repeat one day apart. The five share one Intent but use request codes 0 to 4, so
 * their PendingIntents stay distinct.
 */
package com.zallavan.englishanalogiqquestionanswers.Alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.zallavan.englishanalogiqquestionanswers.Menu1;

import java.util.Calendar;

public class PollReceiver extends BroadcastReceiver {
  private static final String TAG = "BANANEALARM";
  static final String NOTIFICATION_COUNT = "notificationCount";
  /**
   * Milliseconds, since it is added to elapsedRealtime and also used as the repeat interval: the
   * first trigger comes five seconds from now and then every five seconds.
   */
  private static final int PERIOD = 5000;

  @Override
  public void onReceive(Context ctxt, Intent i) {
    // setRepeating cancels any alarm already set for the same PendingIntent, so repeated
    // broadcasts replace these alarms rather than stacking copies.
    scheduleAlarms(ctxt);
    setAlarm10(ctxt);
    setAlarm12(ctxt);
    setAlarm15(ctxt);
    setAlarm18(ctxt);
    setAlarm20(ctxt);
  }

  static void scheduleAlarms(Context ctxt) {
    AlarmManager mgr = (AlarmManager)ctxt.getSystemService(Context.ALARM_SERVICE);
    Intent i = new Intent(ctxt, Menu1.class);
    PendingIntent pi = PendingIntent.getService(ctxt, 0, i, 0);

    // ELAPSED_REALTIME counts from boot and does not wake the device, so a trigger due while it
    // sleeps is delivered when it next wakes.
    mgr.setRepeating(AlarmManager.ELAPSED_REALTIME,
                     SystemClock.elapsedRealtime()+PERIOD,
                     PERIOD,
                     pi);
  }
  
  public void setAlarm10(Context ctxt)
  {
	  AlarmManager alarmManager = (AlarmManager) ctxt.getSystemService(ctxt.ALARM_SERVICE);

	  Intent alarmIntent = new Intent(ctxt, AlarmReceiver.class);
	  // Request code 0 here, 1 to 4 in the siblings. With an identical Intent, a shared code would
	  // yield the same PendingIntent, and a later setRepeating call would cancel this alarm.
	  PendingIntent pendingIntent = PendingIntent.getBroadcast(ctxt, 0, alarmIntent, 0);
	            
	  // Milliseconds stay as now. If 10:00 has already passed today, the start moves to tomorrow;
	  // it then fires once a day.
	  Calendar alarmStartTime = Calendar.getInstance();
	  alarmStartTime.set(Calendar.HOUR_OF_DAY, 10);
	  alarmStartTime.set(Calendar.MINUTE, 0);
	  alarmStartTime.set(Calendar.SECOND, 0);
	  if (alarmStartTime.before(Calendar.getInstance())) {
		  // Adding to DAY_OF_MONTH carries into month and year, so on the last day of a month the
		  // start becomes the 1st of the next.
		  alarmStartTime.add(Calendar.DAY_OF_MONTH, 1);
	  }

	  // Set the alarm
	  alarmManager.setRepeating(
	  AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

	  Log.i(TAG, "Alarms set every two minutes.");

  }
  
  public void setAlarm12(Context ctxt)
  {
	  AlarmManager alarmManager = (AlarmManager) ctxt.getSystemService(ctxt.ALARM_SERVICE);

	  Intent alarmIntent = new Intent(ctxt, AlarmReceiver.class);
	  PendingIntent pendingIntent = PendingIntent.getBroadcast(ctxt, 1, alarmIntent, 0);
	            
	  Calendar alarmStartTime = Calendar.getInstance();
	  alarmStartTime.set(Calendar.HOUR_OF_DAY, 12);
	  alarmStartTime.set(Calendar.MINUTE, 0);
	  alarmStartTime.set(Calendar.SECOND, 0);
	  // Example: called at 13:30, today's 12:00 is before now, so the start becomes 12:00
	  // tomorrow; called at 11:00, it stays 12:00 today.
	  if (alarmStartTime.before(Calendar.getInstance())) {
		  alarmStartTime.add(Calendar.DAY_OF_MONTH, 1);
	  }

	  // Set the alarm
	  alarmManager.setRepeating(
	  AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

	  Log.i(TAG, "Alarms set every two minutes.");

  }
  
  public void setAlarm15(Context ctxt)
  {
	  AlarmManager alarmManager = (AlarmManager) ctxt.getSystemService(ctxt.ALARM_SERVICE);

	  Intent alarmIntent = new Intent(ctxt, AlarmReceiver.class);
	  PendingIntent pendingIntent = PendingIntent.getBroadcast(ctxt, 2, alarmIntent, 0);
	            
	  Calendar alarmStartTime = Calendar.getInstance();
	  alarmStartTime.set(Calendar.HOUR_OF_DAY, 15);
	  alarmStartTime.set(Calendar.MINUTE, 0);
	  alarmStartTime.set(Calendar.SECOND, 0);
	  if (alarmStartTime.before(Calendar.getInstance())) {
		  alarmStartTime.add(Calendar.DAY_OF_MONTH, 1);
	  }

	  // Set the alarm
	  alarmManager.setRepeating(
	  AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

	  Log.i(TAG, "Alarms set every two minutes.");

  }
  
  public void setAlarm18(Context ctxt)
  {
	  AlarmManager alarmManager = (AlarmManager) ctxt.getSystemService(ctxt.ALARM_SERVICE);

	  Intent alarmIntent = new Intent(ctxt, AlarmReceiver.class);
	  PendingIntent pendingIntent = PendingIntent.getBroadcast(ctxt, 3, alarmIntent, 0);
	            
	  Calendar alarmStartTime = Calendar.getInstance();
	  alarmStartTime.set(Calendar.HOUR_OF_DAY, 18);
	  alarmStartTime.set(Calendar.MINUTE, 0);
	  alarmStartTime.set(Calendar.SECOND, 0);
	  if (alarmStartTime.before(Calendar.getInstance())) {
		  alarmStartTime.add(Calendar.DAY_OF_MONTH, 1);
	  }

	  // Set the alarm
	  alarmManager.setRepeating(
	  AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

	  Log.i(TAG, "Alarms set every two minutes.");

  }
  
  public void setAlarm20(Context ctxt)
  {
	  AlarmManager alarmManager = (AlarmManager) ctxt.getSystemService(ctxt.ALARM_SERVICE);

	  Intent alarmIntent = new Intent(ctxt, AlarmReceiver.class);
	  PendingIntent pendingIntent = PendingIntent.getBroadcast(ctxt, 4, alarmIntent, 0);
	            
	  Calendar alarmStartTime = Calendar.getInstance();
	  // Calendar.getInstance uses the default time zone, so 20 means 20:00 device-local time.
	  alarmStartTime.set(Calendar.HOUR_OF_DAY, 20);
	  alarmStartTime.set(Calendar.MINUTE, 0);
	  alarmStartTime.set(Calendar.SECOND, 0);
	  if (alarmStartTime.before(Calendar.getInstance())) {
		  alarmStartTime.add(Calendar.DAY_OF_MONTH, 1);
	  }

	  // Set the alarm
	  alarmManager.setRepeating(
	  AlarmManager.RTC_WAKEUP, alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

	  Log.i(TAG, "Alarms set every two minutes.");

  }

}
