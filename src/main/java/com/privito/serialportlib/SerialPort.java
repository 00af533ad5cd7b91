package com.privito.serialportlib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A serial port device node (/dev/tty*) opened for reading and writing.
 * <p>
 * Stand-in for the native side: the module's JNI library (termios set-up of baudrate and flags)
 * is not in the tree, so the node is opened as a plain file and baudrate and flags are kept only.
 */
public class SerialPort {

    private final int baudrate;
    private final int flags;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;

    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("no read/write access to " + device);
        }
        this.baudrate = baudrate;
        this.flags = flags;
        inputStream = new FileInputStream(device);
        outputStream = new FileOutputStream(device, true);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() {
        try {
            inputStream.close();
            outputStream.close();
        } catch (IOException ignored) {
        }
    }
}
