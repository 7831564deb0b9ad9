package com.zenriria.lovecompatibility;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

/**
 * As in CompatibilityItem, only the two annotated lists are mapped. A key missing from the JSON
 * leaves its list null, so callers must check before iterating.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class ConfigData {
	
	@JsonProperty("list1")
	ArrayList<CompatibilityItem> list1;
	@JsonProperty("list2")
	ArrayList<CompatibilityItem> list2;
	/**
	 * @return the list1
	 */
	public ArrayList<CompatibilityItem> getList1() {
		return list1;
	}
	/**
	 * @param list1 the list1 to set
	 */
	public void setList1(ArrayList<CompatibilityItem> list1) {
		this.list1 = list1;
	}
	/**
	 * @return the list2
	 */
	public ArrayList<CompatibilityItem> getList2() {
		return list2;
	}
	/**
	 * @param list2 the list2 to set
	 */
	public void setList2(ArrayList<CompatibilityItem> list2) {
		this.list2 = list2;
	}
	
	/**
	 * Reads the data asset that all three calculators use.
	 */
	public static ConfigData load(Context context) throws IOException {
		return new ObjectMapper().readValue(context.getAssets().open(AppConstants.CONFIG_FILE), ConfigData.class);
	}

	/**
	 * @return the item of list for the two numbers, in either order, or null when the list is
	 *         null or has none
	 */
	public static CompatibilityItem find(ArrayList<CompatibilityItem> list, int number1, int number2) {
		if (list == null) {
			return null;
		}
		String a = "" + number1;
		String b = "" + number2;
		for (CompatibilityItem item : list) {
			if ((a.equals(item.getNumber1()) && b.equals(item.getNumber2()))
					|| (b.equals(item.getNumber1()) && a.equals(item.getNumber2()))) {
				return item;
			}
		}
		return null;
	}

	@Override
    public String toString(){
    	return "ConfigData [list1=" + list1 + ", list2=" + list2 + "]";
    }
}
