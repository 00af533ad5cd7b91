/*
 * Holds a channel number together with a selection flag that starts false.
 */
package com.evmedor.ifdive.response;

public class WifiChSettingChannelBean {


    private Integer channelsNumber;
    private boolean isSelected = false;

    /**
     * The number is a boxed Integer and may be null, and unboxing a null value throws
     * NullPointerException.
     */
    public WifiChSettingChannelBean(Integer channelsNumber) {
        this.channelsNumber = channelsNumber;
    }

    public Integer getChannelsNumber() {
        return channelsNumber;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChannelsNumber(Integer channelsNumber) {
        this.channelsNumber = channelsNumber;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
