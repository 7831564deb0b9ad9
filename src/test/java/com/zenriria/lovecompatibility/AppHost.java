/*
 * The whole app is driven from one JUnit test, so that Robolectric sets up the Android environment
 * while main runs it. run feeds each line to step. step acts on the open screen through
 * controller, which is null while the app is closed. It then idles the main looper, swaps a
 * finishing screen for the one it started, and prints. logsShown is a cursor into the log, so each
 * step prints only the lines added since the last one.
 */
package com.zenriria.lovecompatibility;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.List;

/**
 * The start command's host: runs the app in Robolectric as a phone would. It opens MainActivity
 * from the launcher, then takes steps from -Dsteps="a;b" or one a line on standard input:
 * show, click ID, type ID TEXT, launch (open the app again from its icon) and alarm (the next
 * scheduled alarm goes off). After each step it prints the screen, the notifications and the
 * app's log lines. It does the host's part only: touches, typing and the alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	private Application app;
	private ActivityController<? extends Activity> controller;
	/**
	 * Index of the first log line not yet printed.
	 */
	private int logsShown;

	/**
	 * JUnitCore runs the single test. The exit code is 0 when it passes and 1 otherwise, and each
	 * failure's trace goes to standard output.
	 */
	public static void main(String[] args) {
		Result result = new JUnitCore().run(AppHost.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		app = RuntimeEnvironment.getApplication();
		step("launch");
		// With no steps property, lines are read from standard input until it ends; otherwise each
		// ';' becomes a line break, so both sources feed the same loop.
		String steps = System.getProperty("steps", "");
		BufferedReader in = new BufferedReader(steps.isEmpty() ? new InputStreamReader(System.in)
				: new StringReader(steps.replace(';', '\n')));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.trim().isEmpty()) {
				step(line.trim());
			}
		}
	}

	private void step(String line) throws Exception {
		System.out.println("> " + line);
		// The limit of 3 keeps the spaces in the typed text: "type nameofperson1 Anna Maria" gives
		// words[2] = "Anna Maria".
		String[] words = line.split(" ", 3);
		if (words[0].equals("launch")) {
			// The open screen is destroyed first, so a launch always starts a new MainActivity
			// with the same intent the home-screen icon sends.
			close();
			start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class));
		} else if (words[0].equals("alarm")) {
			ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
			ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
			if (alarm == null) {
				System.out.println("no alarm is scheduled");
			} else {
				// This only fires the alarm; the idle below delivers its broadcast.
				alarms.fireAlarm(alarm);
			}
		} else if (controller != null && words[0].equals("click") && words.length > 1 && view(words[1]) != null) {
			view(words[1]).performClick();
		} else if (controller != null && words[0].equals("type") && words.length > 1 && view(words[1]) instanceof EditText) {
			((EditText) view(words[1])).setText(words.length > 2 ? words[2] : "");
		} else if (!words[0].equals("show")) {
			System.out.println("steps: show, click ID, type ID TEXT (ID a view of the open screen), launch, alarm");
		}
		// Runs work the step posted, such as the alarm's broadcast or a click handler's
		// startActivity, before the screens are checked.
		shadowOf(Looper.getMainLooper()).idle();

		// A screen that finished closes; one that was started opens.
		Intent next = shadowOf(app).getNextStartedActivity();
		// Closing before starting keeps the order a phone shows: a home button that finishes
		// MainActivity and opens a calculator leaves only the calculator.
		if (controller != null && controller.get().isFinishing()) {
			close();
		}
		if (next != null) {
			start(next);
		}
		print();
	}

	private View view(String name) {
		// getIdentifier returns 0 for a name the app has no id for. Callers check controller
		// first, because this method reads the open screen.
		int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
		return id == 0 ? null : controller.get().findViewById(id);
	}

	private void start(Intent intent) throws ClassNotFoundException {
		// The intent must name its class; setup() then runs the lifecycle up to a resumed, visible
		// activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		controller = Robolectric.buildActivity(type, intent).setup();
	}

	private void close() {
		if (controller != null) {
			// Pause, stop and destroy are called in lifecycle order, as when a screen closes on a
			// device.
			controller.pause().stop().destroy();
			controller = null;
		}
	}

	private void print() {
		if (controller == null) {
			System.out.println("screen: none, the app is closed");
		} else {
			Activity activity = controller.get();
			System.out.println("screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
			print(activity.getWindow().getDecorView());
		}
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification notification : shadowOf(manager).getAllNotifications()) {
			System.out.println("notification: \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
					+ notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\", a tap opens "
					+ shadowOf(notification.contentIntent).getSavedIntent().getComponent().getShortClassName());
		}
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		// The cursor moves past filtered lines too, so they are never looked at again.
		for (; logsShown < logs.size(); logsShown++) {
			// Robolectric's own lines are left out.
			if (!logs.get(logsShown).tag.matches("LifecycleMonitor|OverlayConfig|WindowOnBackDispatcher")) {
				System.out.println("log: " + logs.get(logsShown).tag + ": " + logs.get(logsShown).msg);
			}
		}
	}

	/** Prints each view that has one of the app's ids, with its text, state and error. */
	private void print(View view) {
		// A resource id carries its package in its top byte. This keeps the app's own ids and
		// skips the framework's views in the window decor.
		if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
			String line = "  " + app.getResources().getResourceEntryName(view.getId()) + " (" + view.getClass().getSimpleName() + ")";
			if (view instanceof TextView) {
				TextView text = (TextView) view;
				line += " \"" + text.getText() + "\"";
				// The hint is printed only while the field is empty, as it appears on screen.
				if (text.getText().length() == 0 && text.getHint() != null) {
					line += " hint \"" + text.getHint() + "\"";
				}
				if (text.getError() != null) {
					line += " error \"" + text.getError() + "\"";
				}
			}
			if (view instanceof CheckBox) {
				line += ((CheckBox) view).isChecked() ? " checked" : " not checked";
			}
			System.out.println(line);
		}
		// Children are visited depth-first in layout order, so the printout follows the screen's
		// layout.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
