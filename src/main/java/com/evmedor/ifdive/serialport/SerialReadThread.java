/*
 * Background reader that polls an input stream and hands each batch of bytes to a ReadListener
 * until it is interrupted or a read fails. run checks available() and reads up to 16 bytes at a
 * time, sleeping 1 ms when nothing is waiting. closeStream closes the stream and interrupts the
 * thread to stop it.
 */
package com.evmedor.ifdive.serialport;

import android.os.SystemClock;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SerialReadThread extends Thread {

    private static final String TAG = "SerialReadThread";

    private BufferedInputStream inputStream;
    private ReadListener listener;

    public interface ReadListener {
        void onDataRead(byte[] data);

        void onError();
    }

    public SerialReadThread(InputStream inputStream) {
        this.inputStream = new BufferedInputStream(inputStream);
    }


    public void closeStream() {
        try {
            inputStream.close();
        } catch (IOException e) {
            new StringBuilder().append("异常:").append(e.getMessage());
        } finally {
            // The interrupt happens even if close fails. The loop then ends either at its
            // interrupted check or through the IOException raised by the closed stream.
            super.interrupt();
        }
    }

    public void setListener(ReadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        // Batches are capped at 16 bytes and need not line up with any frame boundary in the data.
        byte[] buffer = new byte[16];

        while (!Thread.currentThread().isInterrupted()) {
            int len;
            try {
                if (inputStream.available() > 0) {
                    len = inputStream.read(buffer);
                    if (len > 0) {
                        // Copied to an exact-length array because buffer is reused on the next
                        // read.
                        byte[] data = new byte[len];
                        System.arraycopy(buffer, 0, data, 0, len);
                        if (listener != null) {
                            listener.onDataRead(data);
                        }
                    }
                } else {
                    SystemClock.sleep(1);
                }

            } catch (IOException e) {
                // Read errors are logged, reported through onError, and end the loop.
                new StringBuilder().append("读取数据失败:").append(e.getMessage());
                if (listener != null) {
                    listener.onError();
                }
                break;
            }
        }
    }
}
