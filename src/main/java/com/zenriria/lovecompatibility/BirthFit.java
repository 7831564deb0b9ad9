/*
 * Sets the shared calculator up for two birth dates: the date_fit layout, the data's second list,
 * and one date number per field with its hint.
 */
package com.zenriria.lovecompatibility;

import java.util.ArrayList;

/**
 * Compatibility of two birth dates.
 */
public class BirthFit extends CompatibilityActivity {

	@Override
	int getLayout() {
		return R.layout.date_fit;
	}

	@Override
	ArrayList<CompatibilityItem> getItems(ConfigData data) {
		return data.getList2();
	}

	@Override
	int[] calculateNumbers() {
		return new int[] { dateNumber(R.id.birthday1, R.string.first_date_textbox),
				dateNumber(R.id.birthday2, R.string.second_date_textbox) };
	}
}
