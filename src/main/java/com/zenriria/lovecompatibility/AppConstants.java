package com.zenriria.lovecompatibility;

/**
 * Names that the screens and the reminder share.
 */
public interface AppConstants {
	// the data asset that fills ConfigData
	String CONFIG_FILE = "config.json";
	// preferences that keep the reminder setting and the launch count
	String PREFERENCES = "NAMES";
	String KEY_NOTIFICATIONS = "Notifi";
}
