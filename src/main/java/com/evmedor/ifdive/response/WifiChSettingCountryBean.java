/*
 * Pairs a country name with its short form and a selection flag that starts false.
 */
package com.evmedor.ifdive.response;

public class WifiChSettingCountryBean {

    private String countryName;
    private String countryShort;
    private boolean isSelected= false;

    /**
     * Arguments come short form first, then name, the reverse of the field order. Passing them
     * swapped stores each value in the wrong field.
     */
    public WifiChSettingCountryBean(String countryShort,String countryName) {
        this.countryName = countryName;
        this.countryShort = countryShort;
    }


    public String getCountryName() {
        return countryName;
    }

    public String getCountryShort() {
        return countryShort;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryShort(String countryShort) {
        this.countryShort = countryShort;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
