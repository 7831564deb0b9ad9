package com.zenriria.lovecompatibility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonNumberTest {

	@Test
	public void nameNumberFollowsTheLetterRules() {
		PersonNumber personNumber = new PersonNumber();
		// 1+5+5+1 = 12 reduces to 3; case, spaces and accents don't count.
		assertEquals(3, personNumber.calculateNumber("Anna"));
		assertEquals(3, personNumber.calculateNumber(" AN na "));
		assertEquals(3, personNumber.calculateNumber("Ánnä"));
		// Æ and Œ stand for A and O, ß for ss.
		assertEquals(personNumber.calculateNumber("A"), personNumber.calculateNumber("Æ"));
		assertEquals(personNumber.calculateNumber("o"), personNumber.calculateNumber("œ"));
		assertEquals(personNumber.calculateNumber("ss"), personNumber.calculateNumber("ß"));
		// 9*11 = 99 reduces twice: 18, then 9.
		assertEquals(9, personNumber.calculateNumber("rrrrrrrrrrr"));
		// Other characters add nothing; with no letter the number is 0.
		assertEquals(3, personNumber.calculateNumber("Anna-1"));
		assertEquals(0, personNumber.calculateNumber("123"));
	}
}
