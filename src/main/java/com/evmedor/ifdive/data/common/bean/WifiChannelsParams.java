/*
 * Holder for one Wi-Fi parameter set: mode and type strings, the chosen channel, a selected flag,
 * and a nested country with its allowed channels.
 */
package com.evmedor.ifdive.data.common.bean;

import java.util.List;

public class WifiChannelsParams {

    private String mode;
    private String type;
    /**
     * Primitive int, so an unset channel reads 0 rather than null.
     */
    private int channel;
    private boolean isselected;
    private CountryBean country;

    public int getChannel() {
        return channel;
    }

    public CountryBean getCountry() {
        return country;
    }

    public String getMode() {
        return mode;
    }

    public String getType() {
        return type;
    }

    /**
     * The getter name follows the field name isselected, giving isIsselected.
     */
    public boolean isIsselected() {
        return isselected;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setCountry(CountryBean country) {
        this.country = country;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Same name-and-channels shape as WifiChannelsCountry but a separate type without its
     * toString, so the two are not interchangeable.
     */
    public static class CountryBean {

        private String en;
        private List<Integer> channels;

        public List<Integer> getChannels() {
            return channels;
        }

        public String getEn() {
            return en;
        }

        public void setChannels(List<Integer> channels) {
            this.channels = channels;
        }

        public void setEn(String en) {
            this.en = en;
        }
    }
}
