/*
 * JSON-style holder for one country's English name and its list of Wi-Fi channel numbers, with a
 * readable toString.
 */
package com.evmedor.ifdive.data.common.bean;

import java.util.List;

public class WifiChannelsCountry {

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

    @Override
    public String toString() {
        // Each channel is followed by a comma, so channels 1, 6 and 11 print as
        // channels=[1,6,11,]; a null or empty list prints channels=[].
        StringBuilder buffer = new StringBuilder();
        buffer.append("WifiChannelsCountry{" +
                "en='" + en + '\'' +
                ", channels=[");
        if (channels != null) {
            for (Integer channel : channels) {
                buffer.append(channel).append(",");

            }
        }
        buffer.append("]").append('}');
        return buffer.toString();
    }
}
