/*
 * Copies a file from an HTTP URL into a "chasingmedia" directory at the root of an attached USB
 * mass-storage device, using libaums. startDownload stores the target in the one shared
 * DownloadTask and posts scanTask to a background HandlerThread. scanTask requests permission for
 * devices that lack it; on a permitted device it initialises the device, takes the file system of
 * partition 0 and posts the download to the same thread. The broadcast receiver posts scanTask
 * again once the user grants permission. Results reach UsbCallback on that background thread;
 * construct with a non-null Activity, set the callback, then call release when done.
 */
package com.evmedor.ifdive.usb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileStreamFactory;

import com.github.mjdev.libaums.partition.Partition;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

public class UsbIoManager {
    private final String TAG = "UsbIOManager";

    /**
     * Action of the permission broadcast; permissionIntent sends it and permissionReceiver filters
     * for it.
     */
    private static final String ACTION_USB_PERMISSION = "com.demo.otgusb.USB_PERMISSION";
    private Activity activity;
    private Handler handler;
    private UsbManager usbManager;
    private PendingIntent permissionIntent;
    /**
     * Set when scanTask requests permission; until then the receiver ignores permission
     * broadcasts.
     */
    private UsbDevice usbDevice;
    /**
     * Set by scanTask once a device initialises; DownloadTask closes it after the copy and on its
     * later error paths.
     */
    private com.github.mjdev.libaums.UsbMassStorageDevice currentDevice;
    private UsbFile currentFile;
    private boolean hasMediaDir = false;
    private UsbCallback callback;

    public UsbIoManager(Activity activity) {
        this.activity = activity;
        init();
    }

    /**
     * Picks the largest unit below the next power of 1024, e.g. 1536 gives 1.5 and "1.50KB" and
     * 5368709120 gives "5.00GB"; sizes under 1024, negatives included, come back as a bare number
     * with no unit, and Locale.CANADA fixes the dot as decimal separator.
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return String.format("%s", size);
        } else if (size < (1024 * 1024)) {
            double f = size / 1024.0;
            return String.format(Locale.CANADA, "%.2fKB", f);
        } else if (size < (1024 * 1024 * 1024)) {
            double f = size / 1024.0 / 1024.0;
            return String.format(Locale.CANADA, "%.2fMB", f);
        } else {
            double f = size / 1024.0 / 1024.0 / 1024.0;
            return String.format(Locale.CANADA, "%.2fGB", f);
        }
    }

    /**
     * With a null activity this returns early, leaving handler and usbManager null.
     */
    private void init() {
        if (activity == null) return;

        // A single thread runs scanTask and downloadTask one after the other, so the device scan
        // and the file copy never overlap.
        HandlerThread thread = new HandlerThread("usb-manager");
        thread.start();

        handler = new Handler(thread.getLooper());

        usbManager = (UsbManager) activity.getSystemService(Context.USB_SERVICE);

        // From Android 12 a PendingIntent must state its mutability; FLAG_MUTABLE lets the system
        // add the device and grant extras, and setPackage keeps the broadcast within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionIntent = PendingIntent.getBroadcast(activity, 0, new Intent(ACTION_USB_PERMISSION).setPackage(activity.getPackageName()), PendingIntent.FLAG_MUTABLE);
        } else {
            permissionIntent = PendingIntent.getBroadcast(activity, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_ONE_SHOT);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(ACTION_USB_PERMISSION);
        // Stays registered until the first permission answer or release.
        activity.registerReceiver(permissionReceiver, filter);
    }

    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    // Drops permission broadcasts that arrive before scanTask has asked for any
                    // permission.
                    if (usbDevice == null) return;
                    // After the first answer no further broadcasts reach this receiver, including
                    // later attach and permission events.
                    activity.unregisterReceiver(permissionReceiver);
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // On a grant the scan runs again, and this time hasPermission is true for that
                    // device.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        //user granted the usb permission, scan the devices again
                        handler.post(scanTask);
                    } else {
                        //user denied the usb permission
                        if (callback != null) {
                            callback.onError("未授予权限, 功能无法正常使用");
                        }
                    }
                }
            }
        }
    };

    private Runnable scanTask = new Runnable() {
        @Override
        public void run() {
            com.github.mjdev.libaums.UsbMassStorageDevice[] devices = com.github.mjdev.libaums.UsbMassStorageDevice.getMassStorageDevices(activity);
            // A null array ends the scan without telling the callback, unlike an empty one.
            if (devices == null) return;
            if (devices.length < 1) {
                if (callback != null) {
                    callback.onError("No usb devices");
                }
                return;
            }
            // The first device with permission is used; others get a permission request.
            for (com.github.mjdev.libaums.UsbMassStorageDevice device : devices) {
                if (usbManager.hasPermission(device.getUsbDevice())) {
                    try {
                        // A device that fails to initialise is skipped and the loop tries the next
                        // one.
                        device.init();
                    } catch (IOException e) {
                        e.printStackTrace();
                        continue;
                    }
                    currentDevice = device;
                    List<Partition> partitions = device.getPartitions();
                    // With no partitions the device is closed and the scan stops without trying
                    // other devices.
                    if (partitions.size() == 0) {
                        if (callback != null) {
                            callback.onError("读取分区失败");
                        }
                        device.close();
                        return;
                    }
                    com.github.mjdev.libaums.fs.FileSystem usbDeviceFileSystem = partitions.get(0).getFileSystem();
                    // The file system goes into the shared task, which runs only after this scan
                    // returns because both use the same thread.
                    downloadTask.setFileSystem(usbDeviceFileSystem);

                    handler.post(downloadTask);
                    return;
                } else {
                    // The user's answer comes back later as an ACTION_USB_PERMISSION broadcast;
                    // recording the device lets the receiver accept it, and the loop goes on, so
                    // each unpermitted device met before a permitted one gets a request.
                    usbManager.requestPermission(device.getUsbDevice(), permissionIntent);
                    usbDevice = device.getUsbDevice();
                }
            }
        }
    };

    /**
     * One instance is reused: startDownload sets fileName and url, scanTask sets fileSystem, and
     * both must be in place before run.
     */
    public class DownloadTask implements Runnable {
        public String fileName;
        public String url;

        public com.github.mjdev.libaums.fs.FileSystem fileSystem;

        public void setTarget(String fileName, String url) {
            this.fileName = fileName;
            this.url = url;
        }

        public void setFileSystem(com.github.mjdev.libaums.fs.FileSystem fileSystem) {
            this.fileSystem = fileSystem;
        }

        @Override
        public void run() {
            UsbFile root = null;
            UsbFile[] files = null;
            try {
                root = fileSystem.getRootDirectory();
                files = root.listFiles();
            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError("get devices fileList error:" + e.getMessage());
                }
                return;
            }

            UsbFile chasingmediaDir = null;
            hasMediaDir = false;
            // If several root entries match, the last one checked is used.
            for (UsbFile file : files) {
                new StringBuilder().append("文件: ").append(file.getName());
                if ("chasingmedia".equals(file.getName()) && file.isDirectory()) {
                    // This is a field that is reset before each scan of the root directory.
                    hasMediaDir = true;
                    chasingmediaDir = file;
                }
            }
            // Creates the directory only when the root scan found none.
            if (!hasMediaDir) {
                try {
                    chasingmediaDir = root.createDirectory("chasingmedia");
                } catch (IOException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError("create usb media directory error:" + e.getMessage());
                    }

                    if (currentDevice != null) {
                        currentDevice.close();
                    }
                    return;
                }
            }

            try {
                currentFile = chasingmediaDir.createFile(fileName);
            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError("create usb media file error:" + e.getMessage());
                }
                if (currentDevice != null) {
                    currentDevice.close();
                }
                return;
            }

            URL mediaUrl;
            try {
                mediaUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError("media url error:" + e.getMessage());
                }
                if (currentDevice != null) {
                    currentDevice.close();
                }
                return;
            }

            HttpURLConnection conn = null;
            InputStream is = null;
            BufferedOutputStream outputStream = null;

            try {
                conn = (HttpURLConnection) mediaUrl.openConnection();
                // Only a three-second connect timeout is set here.
                conn.setConnectTimeout(3 * 1000);
                conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
                is = conn.getInputStream();

                outputStream = UsbFileStreamFactory.createBufferedOutputStream(currentFile, fileSystem);
                // read fills up to 1 MiB per pass and write copies only the ch bytes read, so a
                // 2.5 MiB body takes three writes of 1, 1 and 0.5 MiB.
                byte[] buf = new byte[1024 * 1024];
                int ch = -1;
                while ((ch = is.read(buf)) != -1) {
                    outputStream.write(buf, 0, ch);
                }
                // Flushes the buffered USB stream before reporting completion.
                outputStream.flush();
                if (callback != null) {
                    callback.onDownloadComplete(fileName);
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError("download rov media error:" + e.getMessage());
                }
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Closing the device after every attempt means the next startDownload must scan
                // and initialise it again.
                if (currentDevice != null) {
                    currentDevice.close();
                }
                currentFile = null;
            }
        }
    }

    /**
     * Calling startDownload again before the first download runs overwrites the target of the one
     * in the queue.
     */
    private DownloadTask downloadTask = new DownloadTask();

    /**
     * Every download starts with a fresh device scan rather than reusing a device kept open.
     */
    public void startDownload(String fileName, String url) {
        downloadTask.setTarget(fileName, url);
        handler.post(scanTask);
    }

    /**
     * Callback methods run on the usb-manager thread, so UI work needs to be moved to the main
     * thread.
     */
    public void setCallback(UsbCallback callback) {
        this.callback = callback;
    }

    public void release() {
        // This unregisters the receiver and stops the usb-manager thread.
        if (activity != null) {
            try {
                activity.unregisterReceiver(permissionReceiver);
            } catch (IllegalArgumentException e) {
                // Already unregistered after a permission answer.
            }
        }
        if (handler != null) {
            // quitSafely lets messages already due, such as a queued download, finish before the
            // thread stops.
            handler.getLooper().quitSafely();
        }
    }


    /*======================================  inner ========================================*/

    public interface UsbCallback {
        void onError(String error);

        void onFilesListed(List<UsbDeviceInfo> fileList);

        /**
         * Receives the file name once the copied bytes are flushed to the device.
         */
        void onDownloadComplete(String filename);

        void onDownloadFailed();

        void onProgress(String fileName, int progress);
    }

}
