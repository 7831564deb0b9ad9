/*
 * Holds one entry of the JSON data asset: two numbers kept as strings, a label and a description.
 * ConfigData keeps lists of these items and matches them by their two numbers.
 */
package com.zenriria.lovecompatibility;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.NONE, getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class CompatibilityItem {

    /**
     * The numbers stay as text, and ConfigData.find compares them as strings in either order, so
     * find(list, 3, 7) matches an entry with number1 "7" and number2 "3".
     */
    @JsonProperty("number1")
    private String number1;
    @JsonProperty("number2")
    private String number2;
    @JsonProperty("label")
    private String label;
    @JsonProperty("description")
    private String description;

    /**
     * Jackson uses this no-argument constructor to create the item and then fills the annotated
     * fields.
     */
    public CompatibilityItem() {
    }

    /**
     * 
     * @return
     *     The number1
     */
    public String getNumber1() {
        return number1;
    }

    public void setNumber1(String number1) {
        this.number1 = number1;
    }

    /**
     * 
     * @return
     *     The number2
     */
    public String getNumber2() {
        return number2;
    }

    public void setNumber2(String number2) {
        this.number2 = number2;
    }

    /**
     * 
     * @return
     *     The label
     */
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    @Override
    public String toString(){
    	return "ConfigData [number1=" + number1 + ", number2=" + number2 + ", label=" + label + ", description=" + description + "]";
    }

}
