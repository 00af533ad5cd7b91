package com.evmedor.ifdive.serialport.usbserialport;

/**
 * A serial port reached through a USB serial adapter (the control box's remote controller link).
 */
public interface UsbSerialPort {
}
