/*
 * Plain holder for a device path and a baudrate kept as text. SerialPortManager.open turns the
 * path into a File and parses the baudrate with Integer.parseInt, so a null or non-numeric
 * baudrate fails there.
 */
package com.evmedor.ifdive.serialport;

public class SerialDevice {
    private String path;
    private String baudrate;

    public SerialDevice() {}


    public String getBaudrate() {
        return baudrate;
    }

    public String getPath() {
        return path;
    }

    public void setBaudrate(String baudrate) {
        this.baudrate = baudrate;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "Device{" + "path='" + path + '\'' + ", baudrate='" + baudrate + '\'' + '}';
    }

    public SerialDevice(String path, String baudrate) {
        this.path = path;
        this.baudrate = baudrate;
    }
}
