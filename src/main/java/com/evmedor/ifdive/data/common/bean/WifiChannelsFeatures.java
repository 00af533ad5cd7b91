/*
 * Describes device Wi-Fi feature limits as nested plain beans: SSID length cap, password length
 * range, battery voltage range, TF card filesystem types, and a list of mode strings. Each part is
 * a separate nested object reached through its getter, and any of them is null until set. Nothing
 * here checks that a minimum is below its maximum.
 */
package com.evmedor.ifdive.data.common.bean;

import java.util.List;

public class WifiChannelsFeatures {

    private SsidBean ssid;
    private PasswordBean password;
    private BatteryBean battery;
    private TfcardBean tfcard;
    /**
     * Mode names as plain strings; the list is stored as given, not copied.
     */
    private List<String> modes;

    public BatteryBean getBattery() {
        return battery;
    }

    public List<String> getModes() {
        return modes;
    }

    public PasswordBean getPassword() {
        return password;
    }

    public SsidBean getSsid() {
        return ssid;
    }

    public TfcardBean getTfcard() {
        return tfcard;
    }

    public void setBattery(BatteryBean battery) {
        this.battery = battery;
    }

    public void setModes(List<String> modes) {
        this.modes = modes;
    }

    public void setPassword(PasswordBean password) {
        this.password = password;
    }

    public void setSsid(SsidBean ssid) {
        this.ssid = ssid;
    }

    public void setTfcard(TfcardBean tfcard) {
        this.tfcard = tfcard;
    }

    /**
     * Holds only the maximum SSID length; an unset value reads 0.
     */
    public static class SsidBean {

        private int maxlen;

        public int getMaxlen() {
            return maxlen;
        }

        public void setMaxlen(int maxlen) {
            this.maxlen = maxlen;
        }
    }

    /**
     * Password length bounds; both read 0 when unset, which a caller would see as an empty range.
     */
    public static class PasswordBean {

        private int minlen;
        private int maxlen;

        public int getMaxlen() {
            return maxlen;
        }

        public int getMinlen() {
            return minlen;
        }

        public void setMaxlen(int maxlen) {
            this.maxlen = maxlen;
        }

        public void setMinlen(int minlen) {
            this.minlen = minlen;
        }
    }

    /**
     * Battery voltage bounds kept as ints; no unit conversion is done here.
     */
    public static class BatteryBean {

        private int minvolt;
        private int maxvolt;

        public int getMaxvolt() {
            return maxvolt;
        }

        public int getMinvolt() {
            return minvolt;
        }

        public void setMaxvolt(int maxvolt) {
            this.maxvolt = maxvolt;
        }

        public void setMinvolt(int minvolt) {
            this.minvolt = minvolt;
        }
    }

    /**
     * Filesystem type names for the card, stored as the caller's list.
     */
    public static class TfcardBean {
        private List<String> fstypes;

        public List<String> getFstypes() {
            return fstypes;
        }

        public void setFstypes(List<String> fstypes) {
            this.fstypes = fstypes;
        }
    }
}
