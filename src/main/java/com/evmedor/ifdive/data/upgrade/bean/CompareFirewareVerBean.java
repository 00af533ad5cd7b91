/*
 * Bundles a version string with an OnlineFirmwareBean and an int uiFlag so they travel as one
 * Serializable object. Java serialization of this pair works because OnlineFirmwareBean is itself
 * Serializable.
 */
package com.evmedor.ifdive.data.upgrade.bean;

import java.io.Serializable;

public class CompareFirewareVerBean implements Serializable {
    private String currentVer;
    private OnlineFirmwareBean onlineFirmwareBean;
    private int uiFlag;

    /**
     * Built through this constructor, uiFlag keeps the int default of 0.
     */
    public CompareFirewareVerBean(String currentVer, OnlineFirmwareBean onlineFirmwareBean) {
        this.currentVer = currentVer;
        this.onlineFirmwareBean = onlineFirmwareBean;
    }

    public String getCurrentVer() {
        return currentVer;
    }

    public OnlineFirmwareBean getOnlineFirmwareBean() {
        return onlineFirmwareBean;
    }

    public int getUiFlag() {
        return uiFlag;
    }

    public void setCurrentVer(String currentVer) {
        this.currentVer = currentVer;
    }

    public void setOnlineFirmwareBean(OnlineFirmwareBean onlineFirmwareBean) {
        this.onlineFirmwareBean = onlineFirmwareBean;
    }

    public void setUiFlag(int uiFlag) {
        this.uiFlag = uiFlag;
    }

    @Override
    public String toString() {
        return "CompareFirewareVerBean{" +
                "currentVer='" + currentVer + '\'' +
                ", onlineFirmwareBean=" + onlineFirmwareBean +
                ", uiFlag=" + uiFlag +
                '}';
    }

    /**
     * Works like the two-argument form but also sets uiFlag. No argument is checked, so null
     * values are stored as given.
     */
    public CompareFirewareVerBean(String currentVer, OnlineFirmwareBean onlineFirmwareBean, int uiFlag) {
        this.currentVer = currentVer;
        this.onlineFirmwareBean = onlineFirmwareBean;
        this.uiFlag = uiFlag;
    }
}
