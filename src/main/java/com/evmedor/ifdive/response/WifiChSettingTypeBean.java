/*
 * Holds a channel type string and a selection flag that starts false and is changed only through
 * setSelected.
 */
package com.evmedor.ifdive.response;

public class WifiChSettingTypeBean {

    private String channelsType;
    private boolean isSelected = false;

    public WifiChSettingTypeBean(String channelsType) {
        this.channelsType = channelsType;
    }


    public String getChannelsType() {
        return channelsType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChannelsType(String channelsType) {
        this.channelsType = channelsType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
