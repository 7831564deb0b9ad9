/*
 * Checks the home screen on fresh launches. It has the title and fonts, and the reminder box
 * starts ticked. A click on the box saves the setting for the next launch. An interstitial is
 * counted on every second launch. Only the first launch schedules the reminder alarm. Each button
 * opens its calculator and finishes home.
 */
package com.zenriria.lovecompatibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
		Context app = RuntimeEnvironment.getApplication();
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	@Test
	public void homeOpensWithItsViewsAndFont() {
		MainActivity activity = launch();
		TextView title = activity.findViewById(R.id.txt_main_title);
		assertEquals(activity.getString(R.string.main_title), title.getText().toString());
		assertNotNull(title.getTypeface());
		Typeface buttons = ((TextView) activity.findViewById(R.id.namefit)).getTypeface();
		// The title has a face of its own, and both buttons share one Typeface object.
		assertNotSame(title.getTypeface(), buttons);
		assertSame(buttons, ((TextView) activity.findViewById(R.id.daycompatibility)).getTypeface());
		assertNotNull(activity.findViewById(R.id.adView));
		// The box is ticked while no setting is saved, because the setting defaults to on.
		assertTrue(((CheckBox) activity.findViewById(R.id.notifications)).isChecked());
	}

	@Test
	public void reminderSettingIsSavedAndShownOnTheNextLaunch() {
		launch().findViewById(R.id.notifications).performClick();
		// These literals are AppConstants' PREFERENCES and KEY_NOTIFICATIONS; mode 0 is
		// MODE_PRIVATE.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("NAMES", 0).getBoolean("Notifi", true));
		assertFalse(((CheckBox) launch().findViewById(R.id.notifications)).isChecked());
	}

	@Test
	public void everySecondLaunchShowsAnInterstitial() {
		// The singleton keeps its count across tests in the process, so the test compares against
		// the count it starts with.
		int shown = SessionValues.getInstance().getInterstitialsShown();
		launch();
		assertEquals(shown, SessionValues.getInstance().getInterstitialsShown());
		launch();
		assertEquals(shown + 1, SessionValues.getInstance().getInterstitialsShown());
		launch();
		assertEquals(shown + 1, SessionValues.getInstance().getInterstitialsShown());
		// The launch count lives in preferences, which start empty for this test, so three
		// launches store 3.
		assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("NAMES", 0).getInt("KEY_ENTERS", 0));
	}

	@Test
	public void firstLaunchAloneSchedulesTheReminder() {
		long now = System.currentTimeMillis();
		launch();
		assertEquals(1, alarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().get(0);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The trigger is 23 hours ahead, 23 × 3600000 = 82800000 ms, within a minute of the time
		// taken before launch.
		assertTrue(Math.abs(alarm.getTriggerAtMs() - now - 23 * 3600000L) < 60000);
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmReciever.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("QUIZ", false));

		launch();
		// A second launch leaves the single scheduled alarm as it is.
		assertEquals(1, alarms().size());
	}

	@Test
	public void eachButtonOpensItsCalculatorAndClosesHome() {
		int[] buttons = { R.id.namefit, R.id.datefit, R.id.daycompatibility };
		Class<?>[] calculators = { NameFit.class, BirthFit.class, PersonalizedCompatibility.class };
		for (int i = 0; i < buttons.length; i++) {
			// A new home screen is needed each time, because each click finishes the one before.
			MainActivity activity = launch();
			activity.findViewById(buttons[i]).performClick();
			assertEquals(calculators[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertTrue(activity.isFinishing());
		}
	}
}
