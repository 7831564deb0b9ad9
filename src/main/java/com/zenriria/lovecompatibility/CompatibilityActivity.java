package com.zenriria.lovecompatibility;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The screen the three calculators share. A tap on codebutton gives each person a number and
 * shows the pair with its item of the data. A field that can't be read is marked with its hint
 * as error, and no result is shown.
 */
public abstract class CompatibilityActivity extends Activity {
	private static final String TAG = "CompatibilityActivity";
	TextView txt_numbers, code, description;
	PersonNumber personNumber = new PersonNumber();
	ConfigData data;

	/** Returns the layout of the screen. */
	abstract int getLayout();

	/** Returns the list of the data that holds this calculator's items. */
	abstract ArrayList<CompatibilityItem> getItems(ConfigData data);

	/** Returns the two persons' numbers, 0 for a person whose field was marked as error. */
	abstract int[] calculateNumbers();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayout());

		txt_numbers = findViewById(R.id.txt_numbers);
		code = findViewById(R.id.code);
		description = findViewById(R.id.description);

		// Without the data the numbers are still shown, with no item.
		try {
			data = ConfigData.load(this);
		} catch (IOException e) {
			Log.d(TAG, "" + e.getMessage());
		}

		findViewById(R.id.codebutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showResult();
			}
		});
	}

	void showResult() {
		int[] numbers = calculateNumbers();
		txt_numbers.setText("");
		code.setText("");
		description.setText("");
		if (numbers[0] == 0 || numbers[1] == 0) {
			return;
		}

		txt_numbers.setText(numbers[0] + " - " + numbers[1]);
		CompatibilityItem item = ConfigData.find(data == null ? null : getItems(data), numbers[0], numbers[1]);
		if (item != null) {
			code.setText(item.getLabel());
			description.setText(item.getDescription());
		}
	}

	/** Returns the number of the name in the field, or 0 when it has no letter. */
	int nameNumber(int field, int hint) {
		EditText edit = findViewById(field);
		int number = personNumber.calculateNumber(edit.getText().toString());
		edit.setError(number == 0 ? getString(hint) : null);
		return number;
	}

	/** Returns the number of the dd/MM/yyyy date in the field, or 0 when it is not a real date. */
	int dateNumber(int field, int hint) {
		EditText edit = findViewById(field);
		String text = edit.getText().toString().trim();
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		format.setLenient(false);
		try {
			// Only a date that reads back as typed is taken, so 31/02/1990 and 1/2/1990 are not.
			if (format.format(format.parse(text)).equals(text)) {
				edit.setError(null);
				// The digits read as one number: reducing it sums them.
				return personNumber.reduce(Integer.parseInt(text.replace("/", "")));
			}
		} catch (ParseException e) {
			Log.d(TAG, "" + e.getMessage());
		}
		edit.setError(getString(hint));
		return 0;
	}
}
