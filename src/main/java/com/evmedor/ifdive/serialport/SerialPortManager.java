/*
 * Owns one serial port connection. open starts a reader thread that forwards every received chunk
 * to the callback, plus a dedicated write thread on which each send runs. sendHex and sendBytes
 * wrap a write in an RxJava Observable subscribed on that thread's scheduler, and report
 * onSendSuccess or onSendError with the caller's requestId. The scheduler doubles as the open
 * flag: it is null before open and after close, and sends then fail at once on the caller's
 * thread. close releases the reader, output stream, write thread and port in that order.
 */
package com.evmedor.ifdive.serialport;

import android.os.HandlerThread;

import com.evmedor.ifdive.common.ResultCallback;

import com.privito.serialportlib.SerialPort;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class SerialPortManager {

    private static final String TAG = "SerialPortManager";

    private SerialPort serialPort;
    private OutputStream outputStream;
    private SerialReadThread dataListener;

    /**
     * Built from writeThread's looper in open and cleared in close. While it is null, sends cannot
     * run.
     */
    private Scheduler scheduler;

    private HandlerThread writeThread;

    public interface SerialPortCallback{
        void onDataReceived(byte[] data);

        void onSendError(int requestId);

        void onSendSuccess(int requestId);
    }


    /**
     * Read through getListener at each event, so it may be set or replaced before or after open. A
     * null listener just drops events.
     */
    private SerialPortCallback listener;


   /**
    * Each piece is checked for null, so this also runs on a half-opened manager; open calls it to
    * undo a failed attempt.
    */
   public void close() {

        // Closing the reader's stream also interrupts its thread, which ends the read loop.
        if (dataListener != null) {
            dataListener.closeStream();
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (writeThread != null) {
            // Cleared together with the thread, so later sendHex or sendBytes calls report
            // onSendError at once.
            scheduler = null;
            writeThread.quit();
            writeThread = null;
        }


        if (serialPort != null) {
            serialPort.close();
            serialPort = null;
        }

    }

    /**
     * Any failure, such as a bad baudrate or a port that cannot be opened, calls onFailure and
     * then close.
     */
    public void open(@android.support.annotation.NonNull SerialDevice device, ResultCallback callback) {
        try {
            File file = new File(device.getPath());
            // Integer.parseInt throws NumberFormatException for null or non-numeric text, and the
            // catch below turns that into onFailure.
            int baudrateValue = Integer.parseInt(device.getBaudrate());
            int flagsValue = 0;
            serialPort = new SerialPort(file, baudrateValue,flagsValue);
            dataListener = new SerialReadThread(serialPort.getInputStream());
            dataListener.setListener(new SerialReadThread.ReadListener() {

                // Runs on the reader thread. Each chunk is passed on as read, with no framing, and
                // is dropped if no listener is set.
                @Override
                public void onDataRead(byte[] data) {
                    new StringBuilder().append("callback:onRevCallback:").append(Arrays.toString(data));
                    if(getListener(SerialPortManager.this)!=null){
                        getListener(SerialPortManager.this).onDataReceived(data);
                    }

                }

                @Override
                public void onError() {

                }
            });
            // The reader starts before the output stream and write thread are set up, so data can
            // arrive while open is still running.
            dataListener.start();
            outputStream = serialPort.getOutputStream();
            writeThread = new HandlerThread("write-thread");
            writeThread.start();
            // Every send is subscribed on this scheduler, so writes run one at a time on
            // write-thread, in the order they are posted.
            scheduler = AndroidSchedulers.from(writeThread.getLooper());
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (Throwable e) {
            new StringBuilder().append("打开串口失败:").append(e.getMessage());
            if (callback != null) {
                callback.onFailure("串口打开失败");
            }
            close();
        }
    }

    /**
     * Nothing is written until subscription, which happens on the write thread. Success emits one
     * placeholder item and then completes, and a thrown exception becomes onError while the
     * subscriber is still attached.
     */
    private Observable<Object> writeAsync(final byte[] data) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                try {
                    sendRaw(SerialPortManager.this,data);
                    emitter.onNext(new Object()); // 不需要返回值，发个空对象
                } catch (Exception e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                        return;
                    }
                }
                emitter.onComplete(); // 正常完成
            }
        });
    }
    /**
     * Writes the whole array in one call on the calling thread, which for sends is write-thread.
     */
    private void writeBytes(byte[] data) throws Exception {
        outputStream.write(data);
    }

    /**
     * hexToBytes runs on the caller's thread before any check, so malformed hex throws
     * IllegalArgumentException out of this method and no callback fires.
     */
    public void sendHex(String hexString, int requestId) {
        new StringBuilder().append("发送命令：int:").append(hexString);
        final byte[] bytesData = hexToBytes(hexString);
        new StringBuilder().append("发送命令：bytes:").append(Arrays.toString(bytesData));
        // When the port is not open or already closed, the failure is reported synchronously on
        // the caller's thread.
        if (scheduler == null) {
            if(getListener(SerialPortManager.this)!=null){
                getListener(SerialPortManager.this).onSendError(requestId);
            }
            return;
        }
        // There is no observeOn, so onSendSuccess and onSendError both run on write-thread.
        // Success is signalled by onNext, not onComplete.
        writeAsync(bytesData).subscribeOn(scheduler).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                new StringBuilder().append("callback:onSubscribe:").append(requestId);

            }

            @Override
            public void onNext(Object value) {
                if(getListener(SerialPortManager.this)!=null){
                    getListener(SerialPortManager.this).onSendSuccess(requestId);
                }
            }

            @Override
            public void onError(Throwable e) {
                new StringBuilder().append("callback:onError:").append(e.getMessage());
                if(getListener(SerialPortManager.this)!=null){
                    getListener(SerialPortManager.this).onSendError(requestId);
                }
            }

            @Override
            public void onComplete() {
                new StringBuilder().append("callback:onComplete:").append(requestId);


            }
        });
    }
    /**
     * Same flow as sendHex for ready-made bytes, but a null array returns with no callback at all.
     */
    public void sendBytes(byte[] bytes, int requestId) {

        if(bytes==null){
            return;
        }
        if (scheduler == null) {
            if(getListener(SerialPortManager.this)!=null){
                getListener(SerialPortManager.this).onSendError(requestId);
            }
            return;
        }
        writeAsync(bytes).subscribeOn(scheduler).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(Object value) {
                if(getListener(SerialPortManager.this)!=null){
                    getListener(SerialPortManager.this).onSendSuccess(requestId);
                }
            }

            @Override
            public void onError(Throwable e) {

                if(getListener(SerialPortManager.this)!=null){
                    getListener(SerialPortManager.this).onSendError(requestId);
                }
            }

            @Override
            public void onComplete() {



            }
        });
    }

    /**
     * Static entry used by writeAsync's subscriber to reach the private writeBytes of the given
     * manager.
     */
    public static void sendRaw(SerialPortManager serialPortManager, byte[] bytesData) throws Exception {
        serialPortManager.writeBytes(bytesData);
    }

    /**
     * Maps one hex digit of either case to 0..15, and any other character to -1.
     */
    private static int hexCharValue(char c) {
        switch (c) {
            case '0': return 0;
            case '1': return 1;
            case '2': return 2;
            case '3': return 3;
            case '4': return 4;
            case '5': return 5;
            case '6': return 6;
            case '7': return 7;
            case '8': return 8;
            case '9': return 9;
            case 'a': case 'A': return 10;
            case 'b': case 'B': return 11;
            case 'c': case 'C': return 12;
            case 'd': case 'D': return 13;
            case 'e': case 'E': return 14;
            case 'f': case 'F': return 15;
            default:  return -1; // 非法字符
        }
    }

    /**
     * Reads two characters per byte, high digit first. An odd trailing character is ignored, and
     * empty text gives an empty array. Example: "0a1" gives one byte 0x0A, and "FF" gives (15 <<
     * 4) | 15 = 255, stored as byte -1.
     */
    public static byte[] hexToBytes(String str) {
        int len = str.length() / 2;
        byte[] bytes = new byte[len];
        char[] chars = str.toUpperCase().toCharArray();

        for (int i = 0; i < len; i++) {
            int high = hexCharValue(chars[i * 2]);
            int low = hexCharValue(chars[i * 2 + 1]);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("非法字符");
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * Static accessor used by the anonymous callbacks. It returns whatever listener is current at
     * the moment of the call.
     */
    public static SerialPortCallback getListener(SerialPortManager serialPortManager) {
       return serialPortManager.listener;
    }
    public void setListener(SerialPortCallback listener) {
     this.listener = listener;
    }
}
