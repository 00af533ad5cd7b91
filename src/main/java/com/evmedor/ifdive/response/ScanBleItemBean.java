/*
 * Holds one scanned name plus a selection flag, which starts false and changes only through
 * setSelected.
 */
package com.evmedor.ifdive.response;

public class ScanBleItemBean {

    private String scanBleName;
    private boolean isSelected = false;

    public String getScanBleName() {
        return scanBleName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setScanBleName(String scanBleName) {
        this.scanBleName = scanBleName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
