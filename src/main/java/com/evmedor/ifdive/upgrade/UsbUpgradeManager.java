package com.evmedor.ifdive.upgrade;

import android.annotation.SuppressLint;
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
import android.os.Message;
import android.text.TextUtils;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.utils.AppConfig;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.fs.UsbFileInputStream;

import app.telemetry.ComponentInfo;
import app.telemetry.IpConfig;
import app.telemetry.ProgressStatus;

import com.github.mjdev.libaums.partition.Partition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UsbUpgradeManager {

    /**
     * Action of the permission-result broadcast; permissionIntent and the receiver's filter use
     * the same string, so the grant comes back to usbPermissionReceiver.
     */
    private static final String ACTION_USB_PERMISSION = "com.demo.otgusb.USB_PERMISSION";
    /**
     * 服务地址
     */
    private String serverAddress = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", 8888);

    private Context context;
    private UpgradeListener listener;
    /**
     * Handler on the "usb-manager" thread; usbScanTask runs there, so its file copying and
     * listener calls happen off the main thread.
     */
    private Handler workHandler;
    private UsbManager usbManager;
    /**
     * Set only when usbScanTask requests permission; the receiver ignores permission broadcasts
     * while it is null.
     */
    private UsbDevice usbDevice;
    private PendingIntent permissionIntent;

    /**
     * Absolute path of the local copy, set by searchUpgradeFile and sent as the first multipart
     * part by uploadUpgradeFile.
     */
    private String upgradeFilePath;
    /**
     * True from the start of uploadUpgradeFile until the service reports 100% with status 0 or the
     * upload call fails; checkUpgradeStatus uses it to choose between uploading, reporting an
     * error and polling again.
     */
    private boolean uploading = false;
    private String boxFileName;

    public UsbUpgradeManager(Context context) {
        // Set here and cleared by release, so release tears down an instance only once.
        if (!initialized) {

            initialized = true;
            this.context = context;
            // 新建一个异步Handler, 在当前的handlerThread中，做一些后台的工作；
            HandlerThread handlerThread = new HandlerThread("usb-manager");
            handlerThread.start();
            workHandler = new Handler(handlerThread.getLooper());

            usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);

            // From API 31 a PendingIntent must declare its mutability; FLAG_MUTABLE lets the system add the grant extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The explicit package keeps the permission broadcast inside this app.
                permissionIntent = PendingIntent.getBroadcast(App.getAppContext(), 0, new Intent(ACTION_USB_PERMISSION).setPackage(App.getAppContext().getPackageName()), PendingIntent.FLAG_MUTABLE);
            } else {
                permissionIntent = PendingIntent.getBroadcast(App.getAppContext(), 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_ONE_SHOT);
            }

            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            // Registered with no handler, so onReceive runs on the main thread, and its rescan is
            // posted back to the worker.
            this.context.registerReceiver(usbPermissionReceiver, filter);

            // The result arrives later on the main thread, so a listener set right after
            // construction on that thread still receives the versions; one set later misses them.
            queryServiceStatus();
        }
    }

    private final BroadcastReceiver usbPermissionReceiver = new BroadcastReceiver() {
        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the permission result is handled; the attach and detach actions in the filter
            // fall through with no effect.
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    // A grant with no earlier request from usbScanTask is ignored.
                    if (usbDevice != null) {
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {

                            // Rescans every device rather than only usbDevice; now that permission
                            // is held, the device takes the init branch of usbScanTask.
                            scanUsbStorage();

                        } else {
                            if (listener != null) {
                                listener.onError(context.getResources().getString(R.string.error11));
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Callbacks from the scan and copy steps arrive on the "usb-manager" thread, and those from
     * service calls arrive on the main thread.
     */
    public interface UpgradeListener {

        /**
         * 查询服务状态的返回
         */
        void onServiceStatus(String p_rtk_version, String d_rtk_version, String s_fpgpa_version);

        /**
         * 软件更新回调--当前进度
         *
         * @param percent 当前进度
         */
        void onProgress(int percent);

        /**
         * 重启成功
         */
        void onRebootSuccess();

        /**
         * 升级错误回调
         *
         * @param errorMsg 可能的错误消息
         */
        void onError(String errorMsg);

        /**
         * 上传成功
         */
        void onUploadSuccess();

    }

    /**
     * Replaces any earlier listener; every callback site checks for null, so null silences
     * reporting.
     */
    public void setListener(UpgradeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns at once while the scan runs on the worker; after release the worker looper has quit
     * and the post has no effect.
     */
    public void scanUsbStorage() {
        workHandler.post(usbScanTask);
    }

    private Runnable usbScanTask = new Runnable() {
        @Override
        public void run() {
            UsbMassStorageDevice[] storageDevices =
                    UsbMassStorageDevice.getMassStorageDevices(context);
            // A null array ends the scan with no report, unlike an empty one.
            if (storageDevices == null) return;
            if (storageDevices.length < 1) {
                if (listener != null) {
                    listener.onError(context.getResources().getString(R.string.error10));
                }
                return;

            }
            new StringBuilder().append("storageDevices.length:").append(storageDevices.length);

            // Devices without permission get a request and the loop moves on; the first permitted
            // device that initialises is processed, and the break below ends the loop.
            for (int i = 0; i < storageDevices.length; i++) {
                UsbMassStorageDevice currentDevice = storageDevices[i];

                if (usbManager.hasPermission(currentDevice.getUsbDevice())) {

                    // 发现权限然后获取文件
                    new StringBuilder().append("storageDevices   i=").append(i);

                    try {
                        currentDevice.init();

                    } catch (IOException e) {
                        e.printStackTrace();
                        // A device that fails to initialise is skipped without a report.
                        continue;
                    }
                    List<Partition> partitions = currentDevice.getPartitions();
                    if (partitions.size() == 0) {
                        currentDevice.close();
                        if (listener != null) {
                            listener.onError(context.getResources().getString(R.string.error9));
                        }
                        // No partitions ends the whole scan, so later devices are not tried.
                        return;
                    }

                    // Only the first partition is searched.
                    UsbFile root = partitions.get(0).getFileSystem().getRootDirectory();

                    // 1 means a box file was found in the root or a subdirectory, 0 an I/O error, 2
                    // none found.
                    int searchResult = searchUpgradeFile(root);
                    // The raw string "loading", not a resource, is reported when no box file
                    // exists.
                    if (listener != null && searchResult == 2) {
                        listener.onError("loading");

                    }

                    // The copy finished synchronously inside searchUpgradeFile, so closing now
                    // leaves the local file in place for the upload.
                    currentDevice.close();
                    break;
                } else {
                    // When the user answers, usbPermissionReceiver gets the broadcast and rescans;
                    // with several devices lacking permission each gets a request, and usbDevice
                    // keeps the last one.
                    usbManager.requestPermission(currentDevice.getUsbDevice(), permissionIntent);
                    usbDevice = currentDevice.getUsbDevice();

                }
            }
        }

    };

    /**
     * Maps the service's error codes 1 to 8 to localized messages; any other code, including 0,
     * gives an empty string.
     */
    private String errorMessage(int code) {
        switch (code) {
            case 1:
                return context.getResources().getString(R.string.error1);
            case 2:
                return context.getResources().getString(R.string.error2);
            case 3:
                return context.getResources().getString(R.string.error3);
            case 4:
                return context.getResources().getString(R.string.error4);
            case 5:
                return context.getResources().getString(R.string.error5);
            case 6:
                return context.getResources().getString(R.string.error6);
            case 7:
                return context.getResources().getString(R.string.error7);
            case 8:
                return context.getResources().getString(R.string.error8);
            default:
                return "";
        }
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs the
     * manager, which must have one. Message 1 runs a status check with no file, which forms the
     * polling loop.
     */
    private Handler statusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                checkUpgradeStatus(null);
            }
        }
    };

    /**
     * 查看升级的状态
     */
    private void checkUpgradeStatus(File upgradeFile) {

        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the branches below and their listener calls run there.
        ApiFactory.getInstance()
                .getDeviceApi(serverAddress)
                .getUpgradeStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<ProgressStatus>() {

                    @Override
                    public void onSuccess(ProgressStatus result) {

                        new StringBuilder().append("getUpgradeStatus onSuccess  result:")
                                .append(result.getPercent())
                                .append("===")
                                .append(result.getStatus());
                        // Worked cases: percent 100 with status 0 stops polling and reboots.
                        // Percent 40 with status 0 reports 40 and checks again after 1000 ms.
                        // Percent 0 with status 0 uploads when nothing is uploading, and otherwise
                        // waits another second. Status -1 while uploading reports the mapped
                        // error.
                        if (result.getPercent() == 100 && result.getStatus() == 0) {
                            statusHandler.removeMessages(1);
                            uploading = false;
                            reboot();
                        } else if ((result.getPercent() != 0 && result.getStatus() != -1) ) {
                            statusHandler.sendEmptyMessageDelayed(1, 1000);

                            if (listener != null) {
                                listener.onProgress(result.getPercent());
                            }
                        } else {
                            if (result.getStatus() == -1 && uploading) {
                                new StringBuilder().append("getUpgradeStatus:")
                                        .append(errorMessage(result.getErrorCode()));
                                if (listener != null) {
                                    // No new message is sent, so polling ends here.
                                    listener.onError(errorMessage(result.getErrorCode()));
                                }
                            } else if (!uploading) {
                                // When this is reached from statusHandler, upgradeFile is null, so
                                // uploadUpgradeFile sets uploading and returns without sending.
                                uploadUpgradeFile(upgradeFile);
                            } else {
                                statusHandler.sendEmptyMessageDelayed(1, 1000);

                            }
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String message) {

                        if (listener != null) {
                            listener.onError(message);
                        }
                        statusHandler.removeMessages(1);
                    }
                });
    }

    /**
     * 读取U盘升级文件
     */
    private int searchUpgradeFile(UsbFile root) {
        try {
            UsbFile[] children = root.listFiles();
            // Directories are searched recursively. The first name starting with
            // "box" ends this directory's loop with 1, whether or not the copy succeeded.
            for (UsbFile file : children) {
                if (file.isDirectory()) {
                    // A nested result of 0 or 1 is returned at once, so an I/O error deep in the
                    // tree ends the whole search after its own report; 2 lets the loop go on to
                    // the next sibling.
                    int subResult = searchUpgradeFile(file);
                    if (subResult != 2) {
                        return subResult;
                    }
                } else {
                    if (!TextUtils.isEmpty(file.getName())
                            && file.getName().startsWith("box")
                    ) {

                        boxFileName = file.getName();

                        // The copy runs synchronously on this thread; the status check and upload
                        // that follow run asynchronously.
                        File upgradeFileInUsb = copyUpgradeFile(file);
                        if (upgradeFileInUsb != null) {
                            new StringBuilder().append("local    upgradeFileInUsb:")
                                    .append(upgradeFileInUsb.getAbsolutePath());
                        }
                        if (upgradeFileInUsb != null) {
                            upgradeFilePath = upgradeFileInUsb.getAbsolutePath();
                            new StringBuilder().append("upgradeFileInUsb:")
                                    .append(upgradeFilePath);
                            // 检查updrage（升级的状态）
                            checkUpgradeStatus(upgradeFileInUsb);
                        } else {

                            if (listener != null) {
                                // copyUpgradeFile has already reported its own error before
                                // returning null, so the listener receives two.
                                listener.onError(context.getResources().getString(R.string.error13));
                            }
                        }

                        return 1;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(context.getResources().getString(R.string.error14) + e.getMessage());
            }
            // 0 keeps usbScanTask from also reporting "loading"; the error above is the only
            // report.
            return 0;
        }
        // Also reached for an empty directory.
        return 2;
    }

    private File copyUpgradeFile(UsbFile file) {
        UsbFileInputStream usbInputStream = new UsbFileInputStream(file);
        File upgradeFileInUsb = null;
        File upgradeFile;

        // The copy goes into this directory under the USB file's own name; an existing file with
        // that name is overwritten.
        String readUsbFile = AppConfig.DIR_MAIN;
        new StringBuilder().append("readUsbFile:").append(readUsbFile);

        upgradeFile = new File(readUsbFile);
        if (!upgradeFile.exists()) {
            boolean mkdirs = upgradeFile.mkdirs();
            new StringBuilder().append("upgradeFile:   mkdirs:").append(mkdirs);

            // The input stream was already opened above, so it is closed here before the early
            // return.
            if (!mkdirs) {
                if (listener != null) {
                    listener.onError(context.getResources().getString(R.string.error12));
                }
                try {
                    usbInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

        }
        upgradeFileInUsb = new File(readUsbFile, file.getName());
        new StringBuilder().append("upgradeFile:").append(upgradeFileInUsb.getAbsolutePath());

        FileOutputStream outFile = null;
        try {
            outFile = new FileOutputStream(upgradeFileInUsb);
            // Copies in 10 KiB chunks; read returns -1 at end of file.
            byte[] buffer = new byte[10 * 1024];
            int len;
            while ((len = usbInputStream.read(buffer)) != -1) {
                outFile.write(buffer, 0, len);// 写入到文件
                new StringBuilder().append("write.......len:").append(len);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(context.getResources().getString(R.string.error16) + e.getMessage());
            }
            e.printStackTrace();
            new StringBuilder().append("write  exception:").append(e.getMessage());
            upgradeFileInUsb = null;
        } finally {
            try {
                if (outFile != null)
                    outFile.close();
                usbInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return upgradeFileInUsb;
    }

    private void uploadUpgradeFile(File upgradeFile) {
        // Set first, so status checks that come back while the upload is in flight poll instead of
        // uploading again.
        uploading = true;

        if (upgradeFile == null) {

            return;
        }

        // The first part carries the copy's absolute path as its text body; the second part, under
        // the form name "upload", carries the file itself under its own name.
        RequestBody dirPath = RequestBody.create(MediaType.parse("multipart/form-data"), upgradeFilePath);

        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), upgradeFile);
        MultipartBody.Part uploadPart = MultipartBody.Part.createFormData("upload", upgradeFile.getName(), fileBody);

        ApiFactory.getInstance()
                .getDeviceApi(serverAddress)
                .upgrade(dirPath, uploadPart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Void>() {

                    @Override
                    public void onSuccess(Void result) {
                        if (listener != null) {
                            listener.onUploadSuccess();
                        }
                        // Starts the polling loop at once through statusHandler.
                        statusHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // 提示升级失败

                        new StringBuilder().append("uploadUpgradeFile   onFailure:")
                                .append(message);
                        if (listener != null) {
                            listener.onError(message);
                        }
                        // Clearing pending polls and uploading lets a later scan upload again.
                        statusHandler.removeMessages(1);
                        uploading = false;
                    }
                });
    }

    /**
     * The reply body is not used; only success or failure reaches the listener.
     */
    private void reboot() {

        ApiFactory.getInstance()
                .getDeviceApi(serverAddress)
                .reboot()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<IpConfig>() {

                    @Override
                    public void onSuccess(IpConfig ipConfig) {
                        if (listener != null) {
                            listener.onRebootSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        new StringBuilder().append("reboot   onFailure:")
                                .append(message);
                        if (listener != null) {
                            listener.onError(message);
                        }

                    }
                });
    }

    /**
     * Set by the constructor and cleared by release; it is public, so callers can test it.
     */
    public boolean initialized = false;

    private void queryServiceStatus() {

        // Builds the same address as serverAddress, separately.
        String url = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", 8888);
        ApiFactory.getInstance()
                .getDeviceApi(url)
                .getVersions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<ComponentInfo>() {

                    @Override
                    public void onSuccess(ComponentInfo componentVersion) {
                        if (listener != null) {
                            // Positional mapping: the package name goes to p_rtk_version, getKbRov
                            // to d_rtk_version and getKbBoat to s_fpgpa_version.
                            listener.onServiceStatus(componentVersion.getPackageName(), componentVersion.getKbRov(), componentVersion.getKbBoat());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // A failure is not reported to the listener.
                        new StringBuilder().append("getServiceStatus   onFailure:")
                                .append(message);
                    }
                });
    }

    /**
     * Second and later calls do nothing. Quitting the looper drops any scan still queued, and
     * later scanUsbStorage calls have no effect.
     */
    public void release() {
        if (initialized) {

            initialized = false;
            context.unregisterReceiver(usbPermissionReceiver);
            workHandler.getLooper().quit();
        }
    }

}
