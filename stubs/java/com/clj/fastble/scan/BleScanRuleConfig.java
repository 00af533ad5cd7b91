// Stand-in for FastBle (com.clj.fastble:FastBleLib, not served by Maven Central): which devices a scan reports and for how long.
package com.clj.fastble.scan;

public class BleScanRuleConfig {

    public static final long DEFAULT_SCAN_TIME = 10000;

    private String[] deviceNames;
    private boolean fuzzy;
    private long scanTimeOut = DEFAULT_SCAN_TIME;

    public String[] getDeviceNames() {
        return deviceNames;
    }

    public boolean isFuzzy() {
        return fuzzy;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {

        private String[] deviceNames;
        private boolean fuzzy;
        private long timeOut = DEFAULT_SCAN_TIME;

        /** Reports only devices with one of these names, or whose name contains one when fuzzy. */
        public Builder setDeviceName(boolean fuzzy, String... name) {
            this.fuzzy = fuzzy;
            this.deviceNames = name;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.deviceNames = deviceNames;
            config.fuzzy = fuzzy;
            config.scanTimeOut = timeOut;
            return config;
        }
    }
}
