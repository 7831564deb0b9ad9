package com.zenriria.lovecompatibility;

import java.util.ArrayList;

/**
 * Compatibility of two persons by name and birth date. The daily reminder opens it.
 */
public class PersonalizedCompatibility extends CompatibilityActivity {

	@Override
	int getLayout() {
		return R.layout.birthdate_fit;
	}

	@Override
	ArrayList<CompatibilityItem> getItems(ConfigData data) {
		return data.getList1();
	}

	@Override
	int[] calculateNumbers() {
		return new int[] {
				calculatePersonNumber(R.id.nameofperson1, R.string.first_name_hint, R.id.birthday1, R.string.first_date_textbox),
				calculatePersonNumber(R.id.nameofperson2, R.string.second_name_fit, R.id.birthday2, R.string.second_date_textbox) };
	}

	/** Returns the name number plus the date number, reduced, or 0 when either field is wrong. */
	int calculatePersonNumber(int name, int nameHint, int date, int dateHint) {
		// Both are read, so both fields get their error.
		int nameNumber = nameNumber(name, nameHint);
		int dateNumber = dateNumber(date, dateHint);
		if (nameNumber == 0 || dateNumber == 0) {
			return 0;
		}
		return personNumber.reduce(nameNumber + dateNumber);
	}
}
