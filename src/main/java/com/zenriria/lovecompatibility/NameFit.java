/*
 * Sets the shared calculator up for two names: the name_fit layout, the data's first list, and one
 * name number per field with its hint.
 */
package com.zenriria.lovecompatibility;

import java.util.ArrayList;

/**
 * Compatibility of two names.
 */
public class NameFit extends CompatibilityActivity {

	@Override
	int getLayout() {
		return R.layout.name_fit;
	}

	@Override
	ArrayList<CompatibilityItem> getItems(ConfigData data) {
		return data.getList1();
	}

	@Override
	int[] calculateNumbers() {
		return new int[] { nameNumber(R.id.nameofperson1, R.string.first_name_hint),
				nameNumber(R.id.nameofperson2, R.string.second_name_fit) };
	}
}
