/*
 * Turns each alarm broadcast into one reminder notification. On Android 8.0 and later it first
 * registers a default-importance channel named after the app and builds on that channel. On older
 * versions it uses the builder without a channel. The notification carries a PendingIntent that
 * starts Menu1 and is set to clear itself once tapped.
 */
package com.zallavan.englishanalogiqquestionanswers.Alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.zallavan.englishanalogiqquestionanswers.Menu1;
import com.zallavan.englishanalogiqquestionanswers.R;

/**
 * Receives the daily alarms and posts a reminder to practise; tapping it opens Menu1.
 */
public class AlarmReceiver extends BroadcastReceiver {
	private static final String CHANNEL_ID = "daily_reminder";
	/**
	 * A fixed ID means a new reminder replaces one still showing instead of adding a second.
	 */
	private static final int NOTIFICATION_ID = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		String appName = context.getString(R.string.app_name);
		Notification.Builder builder;
		// Channels exist only from API 26, so older devices take the builder without a channel ID.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// This runs on every alarm; creating a channel whose ID already exists adds no second
			// channel.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName,
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		PendingIntent openMenu = PendingIntent.getActivity(context, 0, new Intent(context, Menu1.class), 0);
		builder.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(appName)
				.setContentText("Time for a few English analogy and grammar questions!")
				.setContentIntent(openMenu)
				.setAutoCancel(true);
		manager.notify(NOTIFICATION_ID, builder.build());
	}
}
