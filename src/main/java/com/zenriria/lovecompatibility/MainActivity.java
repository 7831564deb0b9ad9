/*
 * Home screen that loads a banner ad and keeps a launch counter and a notification choice in
 * shared preferences. On the first launch it schedules a reminder alarm. On odd launch counts it
 * requests an AdMob interstitial and falls back to Chartboost if that ad is not ready or fails.
 * Three buttons open the three calculator screens and close this one. The Chartboost object is
 * created in onCreate and must exist before onStart, onStop and onDestroy pass the lifecycle to
 * it.
 */
package com.zenriria.lovecompatibility;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class MainActivity extends Activity implements AppConstants {
	private static final String TAG = "MainActivity";
	Button namefit, datefit, daycompatibility;
	TextView text_main_title;
	AdView adView;
	// variables for handling
	SharedPreferences pref;
	// times the app was entered
	int flag;
	// notifications
	boolean notification;
	CheckBox notify;
	private com.chartboost.sdk.Chartboost cb;
	private InterstitialAd mInterstitial;
	long time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		notify = findViewById(R.id.notifications);

		// Any exception from the banner is swallowed, so a missing view or an ad failure leaves
		// the screen working without a banner.
		try {
			// Look up the AdView as a resource and load a request.
			adView = this.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {

		}

		// saves the notification setting and how many times the app was
		// entered
		pref = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
		// One editor is shared by the checkbox listener and the launch-counter write below; each
		// commit writes whatever is pending on it.
		final SharedPreferences.Editor editor = pref.edit();

		// The default is true, so reminders count as on until the user unchecks the box.
		notification = pref.getBoolean(KEY_NOTIFICATIONS, true);
		flag = pref.getInt("KEY_ENTERS", 0);
		Log.d("enters:", "" + flag);

		// A stored count of 0 means the app has not been opened before, so the reminder alarm is
		// scheduled only on that launch.
		if (flag == 0) {
			notify.setChecked(true);

			scheduleAlarm();

		}
		notify.setChecked(notification);
		notify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener only stores the new choice and updates the field; it neither
				// schedules nor cancels any alarm.
				if (!notify.isChecked()) {
					notification = false;

					// ins pref
					editor.putBoolean(KEY_NOTIFICATIONS, notification);
					editor.commit();

					Log.d("Neata", "" + notification);
				} else {
					notification = true;

					// ins pref
					editor.putBoolean(KEY_NOTIFICATIONS, notification);
					editor.commit();

				}
			}
		});

		String appId = getResources().getString(R.string.appId_Chartboost);
		String appSignature = getResources().getString(R.string.appSignature_Chartboost);

		cb = com.chartboost.sdk.Chartboost.sharedChartboost();
		cb.onCreate(this, appId, appSignature, null);

		// The count is read before it is incremented. First launch: 0, no interstitial, stores 1.
		// Second launch: 1, interstitial, stores 2. So every other launch requests an ad.
		if (flag % 2 != 0) {

			// showing admob interstitial
			mInterstitial = new InterstitialAd(MainActivity.this);
			mInterstitial.setAdUnitId(this.getResources().getString(R.string.admob_unit_id));
			mInterstitial.setAdListener(new AdListener() {

				public void onAdLoaded() {
					Log.d("MainActivity", "onAdmob AdLoaded");
					// If the AdMob ad reports loaded, it is shown and counted in the session
					// totals; otherwise Chartboost is tried instead.
					if (mInterstitial.isLoaded()) {
						try {
							mInterstitial.show();
							SessionValues.getInstance().incrementInterstitialsShown();
							Log.d("MainActivity", "interstitials shown :" + SessionValues.getInstance().getInterstitialsShown());
						} catch (Exception admobException) {
							Log.d("MainActivity", "" + admobException.getMessage());
						}
					} else {
						Log.d("MainActivity", "Interstitial ad was not ready to be shown.");
						try {
							cb.startSession();
							// Chartboost caches an interstitial only when none is cached yet, then
							// shows it.
							if (!cb.hasCachedInterstitial()) {
								cb.cacheInterstitial();
							}
							cb.showInterstitial();
						} catch (Exception chartboostException) {
							Log.d("MainActivity", "" + chartboostException.getMessage());
						}

					}

				}

				// A failed AdMob load falls back to Chartboost in the same way as an ad that was
				// not ready.
				public void onAdFailedToLoad(int errorCode) {
					try {
						cb.startSession();
						if (!cb.hasCachedInterstitial()) {
							cb.cacheInterstitial();
						}
						cb.showInterstitial();
					} catch (Exception chartboostException) {
						Log.d("MainActivity", "" + chartboostException.getMessage());
					}

				}

			});

			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitial.loadAd(adRequest);

			// Both branches add one, so the stored count grows by exactly one on each onCreate.
			flag++;

		} else {

			flag++;
		}

		editor.putInt("KEY_ENTERS", flag);
		editor.commit();

		TextView text_main_title = findViewById(R.id.txt_main_title);
		Typeface type = Typeface.createFromAsset(getAssets(), "fonts/Puente-Nuevo.ttf");
		text_main_title.setTypeface(type);
		namefit = findViewById(R.id.namefit);
		datefit = findViewById(R.id.datefit);
		daycompatibility = findViewById(R.id.daycompatibility);

		type = Typeface.createFromAsset(getAssets(), "fonts/MTF Krystyna.ttf");
		namefit.setTypeface(type);
		datefit.setTypeface(type);
		daycompatibility.setTypeface(type);

		namefit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// CLEAR_TOP together with finish() keeps this home screen off the back stack
				// behind the calculator.
				Intent intent = new Intent(getContext(), NameFit.class);

				// Clear the activities above the target one
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(intent);
				finish(); // then finish() so this instance of the Activity is
				// destroyed

			}
		});

		datefit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), BirthFit.class);

				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(intent);
				finish();

			}
		});

		daycompatibility.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), PersonalizedCompatibility.class);

				// Clear the activities above the target one
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(intent);
				finish(); // then finish() so this instance of the Activity is
				// destroyed
			}
		});

	}

	/** Returns this activity. */
	private MainActivity getContext() {
		return MainActivity.this;
	}

	@Override
	protected void onStart() {
		Log.d("MainActivity", "onStart");
		super.onStart();
		cb.onStart(this);
		cb.startSession();

	}

	@Override
	protected void onDestroy() {
		Log.d("MainActivity", "onDestroy");
		super.onDestroy();
		cb.onDestroy(this);
	}

	@Override
	public void onStop() {
		Log.d("MainActivity", "onStop");
		super.onStop();
		cb.onStop(this);
	}


	/**
	 * Sets a one-shot broadcast alarm for the receiver. The request code is 0 and the flag is
	 * FLAG_UPDATE_CURRENT, so scheduling again reuses the same PendingIntent and replaces the
	 * earlier alarm.
	 */
	public void scheduleAlarm() {

		long dateAlarm = System.currentTimeMillis();

		// alarm to tell the user's daily compatibility
		// Construct an intent that will execute the receiver
		Intent intent = new Intent(this, AlarmReciever.class);

		intent.putExtra("QUIZ", true);
		PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		// Set the alarm to go off 23 hours from now
		am.set(AlarmManager.RTC_WAKEUP, dateAlarm + 82800000, pi);

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(dateAlarm + 82800000);

	}

}
