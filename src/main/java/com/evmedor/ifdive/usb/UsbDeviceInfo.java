/*
 * Holds one USB storage device's display name, three float size figures and its libaums
 * mass-storage device handle, with plain getters and setters and a toString for logging.
 */
package com.evmedor.ifdive.usb;

import java.io.Serializable;

public class UsbDeviceInfo implements Serializable {

    private String deviceName;
    /**
     * The setters store each size as given, and nothing keeps occupiedSpace plus freeSpace equal
     * to capacity.
     */
    private float capacity;
    private float occupiedSpace;
    private float freeSpace;
    /**
     * Holds the libaums handle the device was read from, so a caller can get back to the device
     * itself; toString prints its UsbDevice rather than the handle.
     */
    private com.github.mjdev.libaums.UsbMassStorageDevice usbMassStorageDevice;

    public float getCapacity() {
        return capacity;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public float getFreeSpace() {
        return freeSpace;
    }

    public float getOccupiedSpace() {
        return occupiedSpace;
    }

    public com.github.mjdev.libaums.UsbMassStorageDevice getUsbMassStorageDevice() {
        return usbMassStorageDevice;
    }

    public void setCapacity(float capacity) {
        this.capacity = capacity;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFreeSpace(float freeSpace) {
        this.freeSpace = freeSpace;
    }

    public void setOccupiedSpace(float occupiedSpace) {
        this.occupiedSpace = occupiedSpace;
    }

    public void setUsbMassStorageDevice(com.github.mjdev.libaums.UsbMassStorageDevice usbMassStorageDevice) {
        this.usbMassStorageDevice = usbMassStorageDevice;
    }

    @Override
    public String toString() {
        // Shows the underlying USB device from usbMassStorageDevice, or null when it is not yet
        // set.
        return "UsbDeviceInfo{" +
                "deviceName='" + deviceName + '\'' +
                ", capacity=" + capacity +
                ", occupiedSpace=" + occupiedSpace +
                ", freeSpace=" + freeSpace +
                ", usbMassStorageDevice=" + (usbMassStorageDevice == null ? null : usbMassStorageDevice.getUsbDevice()) +
                '}';
    }
}
