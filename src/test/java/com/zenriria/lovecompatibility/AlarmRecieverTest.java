/*
 * Checks the daily reminder from launch to notification. A first launch of MainActivity schedules
 * the alarm, then the test fires that alarm and reads what the notification manager holds. With
 * the setting on there is one notification with the app's icon, title and text, and a tap on it
 * opens PersonalizedCompatibility. With the setting off there is none.
 */
package com.zenriria.lovecompatibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmRecieverTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/** Launches the app for the first time, optionally turns the reminder off, and fires its alarm. */
	private List<Notification> launchAndFireAlarm(boolean turnOff) {
		// A first launch is what schedules the alarm, so peekNextScheduledAlarm has one to return
		// here.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		if (turnOff) {
			// The checkbox starts ticked; one click unticks it and saves the reminder as off
			// before the alarm goes off.
			activity.findViewById(R.id.notifications).performClick();
		}
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		// Firing the alarm queues its broadcast; idling the main looper runs the queue, so
		// onReceive has finished before the notifications are read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void alarmPostsTheReminderThatOpensPersonalizedCompatibility() {
		List<Notification> notifications = launchAndFireAlarm(false);
		assertEquals(1, notifications.size());
		Notification notification = notifications.get(0);
		assertEquals(R.drawable.notification, notification.getSmallIcon().getResId());
		assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(app.getString(R.string.personalized_compatibility), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The saved intent inside the content intent names the screen that a tap would open.
		assertEquals(PersonalizedCompatibility.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void alarmPostsNothingWhenTheReminderIsOff() {
		assertTrue(launchAndFireAlarm(true).isEmpty());
	}
}
