/*
 * Drives each of the three calculators through its real layout: it types into the fields, taps
 * codebutton and reads the result views. The expected item is looked up in the same data list the
 * screen uses. Numbers for a valid pair show their item. Each later call changes only one field,
 * so the test can check that only that field gets its error and that every result view is cleared.
 */
package com.zenriria.lovecompatibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

	/** Types each text into the field with the id before it, then taps codebutton. */
	private void calculate(Activity activity, Object... fieldsAndTexts) {
		// The arguments alternate between a field id and its text, so their count is even.
		for (int i = 0; i < fieldsAndTexts.length; i += 2) {
			text(activity, (Integer) fieldsAndTexts[i]).setText((String) fieldsAndTexts[i + 1]);
		}
		activity.findViewById(R.id.codebutton).performClick();
	}

	private TextView text(Activity activity, int id) {
		return activity.findViewById(id);
	}

	/** Checks the numbers and the item of the list for them. */
	private void assertResult(Activity activity, String numbers, ArrayList<CompatibilityItem> list, int number1, int number2) {
		// Looking the item up the same way keeps the test independent of the data's wording.
		CompatibilityItem item = ConfigData.find(list, number1, number2);
		assertEquals(numbers, text(activity, R.id.txt_numbers).getText().toString());
		assertEquals(item.getLabel(), text(activity, R.id.code).getText().toString());
		assertEquals(item.getDescription(), text(activity, R.id.description).getText().toString());
	}

	/** Checks that only the field with the id is marked, with its hint, and no result is shown. */
	private void assertError(Activity activity, int field, int hint, int... otherFields) {
		assertEquals(activity.getString(hint), text(activity, field).getError().toString());
		for (int other : otherFields) {
			assertNull(text(activity, other).getError());
		}
		assertEquals("", text(activity, R.id.txt_numbers).getText().toString());
		assertEquals("", text(activity, R.id.code).getText().toString());
		assertEquals("", text(activity, R.id.description).getText().toString());
	}

	@Test
	public void nameFitShowsTheItemOfTwoNames() throws Exception {
		NameFit activity = Robolectric.buildActivity(NameFit.class).setup().get();
		// Anna gives 1+5+5+1 = 12, which reduces to 3, and Bob gives 1.
		calculate(activity, R.id.nameofperson1, "Anna", R.id.nameofperson2, "Bob");
		assertResult(activity, "3 - 1", ConfigData.load(activity).getList1(), 3, 1);

		// Anna stays in the first field, so only the emptied second field is marked.
		calculate(activity, R.id.nameofperson2, "");
		assertError(activity, R.id.nameofperson2, R.string.second_name_fit, R.id.nameofperson1);
	}

	@Test
	public void birthFitShowsTheItemOfTwoRealDates() throws Exception {
		BirthFit activity = Robolectric.buildActivity(BirthFit.class).setup().get();
		// 14021990 sums to 26, which reduces to 8; 01012000 parses as 1012000 and sums to 4.
		calculate(activity, R.id.birthday1, "14/02/1990", R.id.birthday2, "01/01/2000");
		assertResult(activity, "8 - 4", ConfigData.load(activity).getList2(), 8, 4);

		// No 31 February, and only the dd/MM/yyyy form.
		for (String wrong : new String[] { "31/02/1990", "1/2/1990" }) {
			calculate(activity, R.id.birthday1, wrong);
			assertError(activity, R.id.birthday1, R.string.first_date_textbox, R.id.birthday2);
		}
	}

	@Test
	public void personalizedCompatibilityAddsNameAndDate() throws Exception {
		PersonalizedCompatibility activity = Robolectric.buildActivity(PersonalizedCompatibility.class).setup().get();
		calculate(activity, R.id.nameofperson1, "Anna", R.id.birthday1, "14/02/1990", R.id.nameofperson2, "Bob",
				R.id.birthday2, "01/01/2000");
		// Each person's name number and date number add up: 3+8 = 11, which reduces to 2, and 1+4
		// = 5.
		assertResult(activity, "2 - 5", ConfigData.load(activity).getList1(), 2, 5);

		// The other three fields keep valid text, so only birthday2 gets an error, and the whole
		// result stays empty.
		calculate(activity, R.id.birthday2, "");
		assertError(activity, R.id.birthday2, R.string.second_date_textbox, R.id.nameofperson1, R.id.birthday1, R.id.nameofperson2);
	}
}
