package com.zenriria.lovecompatibility;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarm that MainActivity schedules and, while the reminder setting is on, posts
 * the notification that opens the daily compatibility.
 */
public class AlarmReciever extends BroadcastReceiver implements AppConstants {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The setting defaults to on, as MainActivity reads it.
		if (!context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_NOTIFICATIONS, true)) {
			return;
		}

		Intent open = new Intent(context, PersonalizedCompatibility.class);
		PendingIntent pi = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.notification)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.personalized_compatibility))
				.setContentIntent(pi)
				.setAutoCancel(true)
				.build();

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(0, notification);
	}
}
