/*
 * A plain mutable record of one battery card. The owner fills it through setters and the adapter
 * reads it through getters. viewType chooses the card layout. Voltage, current and the other text
 * fields are stored already formatted for display, such as "12.35V", so the adapter shows them as
 * they are.
 */
package com.evmedor.ifdive.home.deviceInfo;

public class DeviceInfoItem {

 /**
  * These are the values for viewType. The adapter compares only against TYPE_BATTERY, so any other
  * number is drawn as a device card.
  */
 public static final int TYPE_BATTERY = 0;
 public static final int TYPE_DEVICE  = 1;

 private boolean charging;        // 是否在充电
 /**
  * A whole percent that the adapter shows with a "%" suffix. It is not range-checked here.
  */
 private int batteryLevel;        // 电池电量百分比
 private String current;          // 当前电流
 private String discharge;        // 电池放电
 private String energyConsumed;   // 已消耗电量
 private int    viewType;         // item类型 0 wifi 电池信息, 1 无人机电池信息.

 private String temperature;      // 当前电池温度
 private String voltage;          // 当前电池电压

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public String getCurrent() {
        return current;
    }

    public int getViewType() {
        return viewType;
    }

    public String getDischarge() {
        return discharge;
    }

    public String getEnergyConsumed() {
        return energyConsumed;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getVoltage() {
        return voltage;
    }

    public boolean isCharging(){
        return charging;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setDischarge(String discharge) {
        this.discharge = discharge;
    }

    public void setEnergyConsumed(String energyConsumed) {
        this.energyConsumed = energyConsumed;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }
}
