package com.zenriria.lovecompatibility;

/**
 * Values that live as long as the process: how many interstitials were shown since it started.
 */
public class SessionValues {
	private static SessionValues instance;
	private int interstitialsShown;

	public static synchronized SessionValues getInstance() {
		if (instance == null) {
			instance = new SessionValues();
		}
		return instance;
	}

	public void incrementInterstitialsShown() {
		interstitialsShown++;
	}

	public int getInterstitialsShown() {
		return interstitialsShown;
	}
}
