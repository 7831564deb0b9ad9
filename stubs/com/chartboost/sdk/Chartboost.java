/*
 * Stand-in for the Chartboost SDK: ad services are not rebuilt here. It keeps whether an
 * interstitial is cached and logs each call.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static Chartboost instance;
	private boolean cached;

	public static synchronized Chartboost sharedChartboost() {
		if (instance == null) {
			instance = new Chartboost();
		}
		return instance;
	}

	/** The SDK's delegate is not used here, so any object, or null, is taken. */
	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
		Log.d(TAG, "onCreate " + appId);
	}

	public void onStart(Activity activity) {
		Log.d(TAG, "onStart");
	}

	public void onStop(Activity activity) {
		Log.d(TAG, "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.d(TAG, "onDestroy");
	}

	public void startSession() {
		Log.d(TAG, "startSession");
	}

	public boolean hasCachedInterstitial() {
		return cached;
	}

	public void cacheInterstitial() {
		Log.d(TAG, "cacheInterstitial");
		cached = true;
	}

	public void showInterstitial() {
		Log.d(TAG, "showInterstitial");
		cached = false;
	}
}
