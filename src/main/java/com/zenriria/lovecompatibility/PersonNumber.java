/*
 * Turns a name into a single digit from 0 to 9. The name is stripped of accents, has its ligatures
 * and ß spelled out and its whitespace removed, and is lowercased. Each letter then adds its
 * alphabet position folded into 1–9, and the total is reduced by repeated digit sums. The field
 * code holds the last name processed, so a shared instance carries state between calls.
 */
package com.zenriria.lovecompatibility;

import android.util.Log;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Calculates a single-digit number from a person's name.
 */

public class PersonNumber {

	String code;
	String TAG = "Person number";

	public int calculateNumber(String nameofperson) {
		int i;
		int sum = 0;

		code = nameofperson;

		// Accents are removed first so that letters such as é or ñ count as e and n.
		code = deAccent(code);

		code = code.replace('Æ', 'A');
		code = code.replace('æ', 'a');
		code = code.replace('Œ', 'O');
		code = code.replace('œ', 'o');
		code = code.replaceAll("ß", "ss");
		code = code.replaceAll("\\s+", "");

		// This check only logs the first character outside a–z; it does not stop the calculation,
		// and the switch below adds nothing for such characters.
		boolean ok = true;
		char d = ' ';
		String letters = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";
		for (i = 0; i < code.length(); i++) {
			d = code.charAt(i);
			if (letters.indexOf(d) == -1) {
				ok = false;
				break;
			}
		}

		if (ok)
			Log.d("TEST", code);
		else
			Log.d("TEST", "System has found " + d);

		code = code.toLowerCase();

		for (i = 0; i < code.length(); i++) {
			// Worked example: "Maria" gives m4 + a1 + r9 + i9 + a1 = 24, which reduces to 6. A
			// name with no mapped letters sums to 0.
			switch (code.charAt(i)) {
			case 'a':
			case 'j':
			case 's':
				sum++;
				break;
			case 'b':
			case 'k':
			case 't':
				sum += 2;
				break;
			case 'c':
			case 'l':
			case 'u':
				sum += 3;
				break;
			case 'd':
			case 'm':
			case 'v':
				sum += 4;
				break;
			case 'e':
			case 'n':
			case 'w':
				sum += 5;
				break;
			case 'f':
			case 'o':
			case 'x':
				sum += 6;
				break;
			case 'g':
			case 'p':
			case 'y':
				sum += 7;
				break;
			case 'h':
			case 'q':
			case 'z':
				sum += 8;
				break;
			case 'i':
			case 'r':
				sum += 9;
				break;
			}
		}

		sum = reduce(sum);
		Log.d(TAG, sum + "");

		return sum;

	}

	public String deAccent(String str) {
		String nfdNormalizedString = Normalizer.normalize(str, Normalizer.Form.NFD);
		Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
		return pattern.matcher(nfdNormalizedString).replaceAll("");
	}

	// Sums the digits again until one digit is left
	public int reduce(int sum) {
		// Example: 99 gives 18 and then 9. The sum is never negative, so the loop ends once the
		// value is 9 or less.
		while (sum > 9) {
			sum = digitSum(sum);
		}
		return sum;
	}

	// Returns the sum of the decimal digits
	protected int digitSum(int sum1) {
		int sum = 0;
		while (sum1 != 0) {
			sum += sum1 % 10;
			sum1 /= 10;
		}

		return sum;
	}
}
