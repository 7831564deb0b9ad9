/*
 * Checks the shipped data asset. Each of its two lists holds exactly one item for every unordered
 * pair of numbers from 1 to 9. find returns the same item in either order, and null for 0 or for
 * no list.
 */
package com.zenriria.lovecompatibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ConfigDataTest {

	@Test
	public void shippedDataHasEveryPairInEitherOrder() throws Exception {
		ConfigData data = ConfigData.load(RuntimeEnvironment.getApplication());
		for (ArrayList<CompatibilityItem> list : new ArrayList[] { data.getList1(), data.getList2() }) {
			// Nine numbers give 9 pairs of equal numbers and 36 pairs of different ones, 45 in
			// all.
			assertEquals(45, list.size());
			for (int a = 1; a <= 9; a++) {
				for (int b = 1; b <= 9; b++) {
					CompatibilityItem item = ConfigData.find(list, a, b);
					assertNotNull(a + " " + b, item);
					assertSame(item, ConfigData.find(list, b, a));
					assertNotNull(item.getLabel());
					assertNotNull(item.getDescription());
				}
			}
			assertNull(ConfigData.find(list, 0, 1));
		}
		assertNull(ConfigData.find(null, 1, 2));
	}
}
