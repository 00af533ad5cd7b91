/*
 * Static helpers for an Android app: screen metrics and unit conversions, byte-order packing, file
 * and bitmap I/O, OpenCV-based image correction through JniImageOperate, shell and network probes,
 * snackbars, version comparison, a GPUImage filter factory, and small number mappings. The only
 * state is shared: three static Mesh caches filled lazily by their load methods, and AppConfig
 * fields that updateBluetoothConnectionState writes and applySquareCurve reads. decodeJsonImage
 * turns a JSON payload into padded bytes by Base64-decoding it and passing the result through
 * inflateBytes. onUpgradeFileSent deletes a file through toFile and then reports the deletion
 * through clearFileIfMounted, which reaches FileLogger.
 */
package com.evmedor.ifdive.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.sort.media.JniImageOperate;
import com.evmedor.ifdive.utils.files.FileLogger;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import app.mesh.Mesh;
import app.mesh.MeshLoader;
import com.evmedor.ifdive.utils.files.StorageUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.Inflater;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import android.support.v4.content.ContextCompat;

public class CommonUtils {

    /**
     * The body is empty, so every diagnostic call in this class has no effect, although callers
     * still build their message strings before calling it.
     */
    public static void log(String msg) {
    }

    /**
     * Reads the pixel height from the activity window's default display, whereas getScreenSize
     * reads the metrics held by the context's resources.
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Packs width into x and height into y, in pixels, taken from the resource display metrics.
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return new Point(screenWidth, screenHeight);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 获取当前日期和时间
     */
    public static String getCurrentDateTime() {
        // The pattern holds literal CJK date markers and uses the default locale, so the output
        // looks like 2000年01月02日 13:04:05 rather than an ISO timestamp.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        return formatter.format(curDate);
    }

    /**
     * 获取路径中最后一级目录名
     */
    public static String getFileName(String path) {
        String name = null;
        // Java's split drops trailing empty strings, so "/sdcard/dive/pic.jpg" and
        // "/sdcard/dive/pic.jpg/" both yield "pic.jpg". "/" splits to an empty array and returns
        // null, and a null path throws NullPointerException.
        String[] folders = path.split("/");
        if (folders.length > 0) {
            name = folders[folders.length - 1];
        }
        return name;
    }

    /**
     * 将int转为低字节在前，高字节在后的byte数组
     */
    public static void writeIntLittleEndian(int n, byte[] b, int pos) {
        // Writes four bytes starting at b[pos], least significant first. For example, 0x12345678
        // becomes 78 56 34 12. The caller must leave room for pos through pos+3, and the pos++
        // increments change only the local copy, so nothing reports how far was written.
        b[pos++] = (byte) (n & 0xff);
        b[pos++] = (byte) (n >> 8 & 0xff);
        b[pos++] = (byte) (n >> 16 & 0xff);
        b[pos++] = (byte) (n >> 24 & 0xff);
    }

    /**
     * 是否可以ping通 www.baidu.com
     */
    public static boolean isPingReachable() {
        Process process = null;
        try {
            // Sends one ping to a fixed public host. waitFor blocks until the ping process exits,
            // and only exit status 0 counts as reachable. Any exception, including an interrupt,
            // falls through to false, and the finally block destroys the process either way.
            String cmd = "ping -c 1 -w " + 100 + " " + "www.baidu.com";
            process = Runtime.getRuntime().exec(cmd);
            int status = process.waitFor();
            if (status == 0) {
                return true;
            }
        } catch (Exception e) {
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }

    /**
     * 判断app是否处于后台
     */
    public static boolean isAppInBackground(Context context) {
        // Finds this app's entry by matching processName to the package name. Importance other
        // than IMPORTANCE_FOREGROUND means background. If no process matches, the loop ends and
        // the method returns false, the same answer as foreground.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            log("appProcess.processName = " + appProcess.processName + "\nappProcess.importance = " + appProcess.importance);
            if (appProcess.processName.equals(context.getPackageName())) {
                log(context.getPackageName() + "  此appimportace =" + appProcess.importance
                        + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    log(context.getPackageName() + "  处于后台 " + appProcess.processName);
                    return true;
                } else {
                    log(context.getPackageName() + "  处于前台 " + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 判断字符串是否是空
     */
    public static boolean isBlank(String value) {
        int strLen;
        // The assignment inside the condition stores the length for the loop, and it runs only
        // when value is non-null, so null and "" both count as blank.
        if (value == null || (strLen = value.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            char c = value.charAt(i);
            // Only space, tab, CR and LF count as blank. " \t\n" is blank, but a non-breaking
            // space or form feed makes the string not blank.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }


    public static boolean isExternalStorageMounted() {
        String status = Environment.getExternalStorageState();
        // Only the exact MEDIA_MOUNTED state gives true, so storage mounted read-only reports
        // false.
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and the null check
        // turns that case into false.
        return (info != null && info.isConnected());
    }

    /**
     * 结果判断设备是否是大屏设备
     *
     * @param context 上下文
     * @return 结果 false:不是大屏设备
     */
    public static boolean isLargeScreen(Context context) {
        // 判断是否是大屏设备
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)//屏幕大小模式掩码
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;//屏幕布局为large
    }

    /**
     * 获取手机放置方向
     *
     * @param context 上下文
     * @return true: 竖屏
     */
    public static boolean isPortrait(Context context) {
        return (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT);//是否是竖屏
    }

    /**
     * 对某个图片文件进行自动去色偏和去雾处理，并覆盖原文件
     */
    public static void autoColorDefogFile(String path) {
        // The image is decoded, handed to native code as an OpenCV Mat, copied back into the same
        // Bitmap, and then written over the source path. If the file cannot be opened, the method
        // logs and returns without touching anything.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);

        // Native code receives only the Mat's native address and edits the pixels in place. The
        // result is read back from this same mat on the next line.
        JniImageOperate.AutoColorDefog(mat.getNativeObjAddr(), 0);

        Utils.matToBitmap(mat, bitmap);//将结果mat载入bitmap

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(path));
            // Re-encodes as JPEG at quality 100 whatever the original format or extension was. The
            // finally block closes the stream again after the close in the try block, so it also
            // runs when compress or flush throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取某个图片文件并进行自动去色偏和去雾处理，不修改原文件
     */
    public static Bitmap loadAutoColorDefogBitmap(String path) {
        // Same pipeline as autoColorDefogFile, but the corrected Bitmap is returned and the file
        // is left unchanged. Returns null when the file cannot be opened.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        try {
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);

        JniImageOperate.AutoColorDefog(mat.getNativeObjAddr(), 0);

        Utils.matToBitmap(mat, bitmap);//将结果mat载入bitmap

        return bitmap;
    }

    /**
     * 对某个图片进行自动去色偏和去雾处理
     */
    public static Bitmap autoColorDefog(Bitmap bitmap) {
        // Writes the corrected pixels back into the Bitmap passed in and returns that same object,
        // so the caller's original pixels are replaced.
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);

        JniImageOperate.AutoColorDefog(mat.getNativeObjAddr(), 0);

        Utils.matToBitmap(mat, bitmap);//将结果mat载入bitmap

        return bitmap;
    }

    /**
     * 从包含原始jpg数据的json字串中，解析出图片数据并解压缩，解压后的数据补齐到4字节对齐
     *
     * @param data reader到的一个json字串
     * @return 解码后的数据
     */
    public static byte[] decodeJsonImage(String data) {
        // Expects a JSON object with a string member named "image" that holds Base64 text of
        // deflate-compressed bytes. Malformed JSON or a missing member makes Gson or the following
        // calls throw.
        JsonElement jElement = new JsonParser().parse(data);
        JsonObject jObject = jElement.getAsJsonObject();
        JsonPrimitive jImage = jObject.getAsJsonPrimitive("image");
        String imgEncodeString = jImage.getAsString();
        byte[] image = Base64.decode(imgEncodeString, Base64.DEFAULT);

        // If inflating throws, inflateBytes returns its input unchanged, so the still-compressed
        // bytes would be padded and returned here.
        byte[] imgInflatedBytes = inflateBytes(image);

        if (imgInflatedBytes.length % 4 != 0){
            // Pads with zero bytes up to the next multiple of 4. For example, 10 inflated bytes
            // become 10 + 4 − 2 = 12. Lengths that are already multiples of 4 keep the original
            // array.
            byte[] newInflatedBytes = new byte[imgInflatedBytes.length + 4 - imgInflatedBytes.length % 4];
            System.arraycopy(imgInflatedBytes, 0, newInflatedBytes, 0, imgInflatedBytes.length);
            imgInflatedBytes = newInflatedBytes;
        }


        return imgInflatedBytes;
    }

    /**
     * 将数值除以屏幕密度后四舍五入取整
     */
    public static int dpToPxByDensity(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Divides by the density and adds 0.5 before truncating, which rounds to the nearest
        // integer for non-negative input. At density 2.0, 31 gives 15.5 + 0.5 = 16.
        return (int) (dp / scale + 0.5f);
    }

    /**
     * 以字符串的形式从文件中读出全部内容，各行直接拼接
     */
    public static String readFileToString(String path) {
        // Reads with the platform default charset. Returns null on any exception, including a
        // missing file.
        String content = null;
        try (FileInputStream in = new FileInputStream(path);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine strips line terminators and nothing is added back, so a file holding "a\nb"
            // returns "ab".
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            content = builder.toString();
            reader.close();
            in.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }


    /**
     * 执行shell命令
     */
    public static String execRootCommand(String commandStr) {
        // Starts su and feeds it the command followed by exit, so the shell ends after one
        // command. If su cannot be started, the IOException is caught and the empty string is
        // returned.
        String result = "";
        DataOutputStream dos = null;
        DataInputStream dis = null;
        Process p = null;

        try {
            //root通道
            p = Runtime.getRuntime().exec("su");
            //对接数据
            dos = new DataOutputStream(p.getOutputStream());
            dis = new DataInputStream(p.getInputStream());
            // The trailing "\n" submits the command line to the shell. Without the exit line that
            // follows, the read loop below would wait for a shell that never closes its output.
            dos.writeBytes(commandStr + "\n");
            dos.writeBytes("exit\n");
            dos.flush();
            String line = null;
            // Reads standard output only, and appends each line without a separator, so two output
            // lines "x" and "y" give "xy". Standard error is not read.
            while ((line = dis.readLine()) != null) {
                result += line;
            }
            p.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {//安全关闭
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (p != null) {
                p.destroy();
            }
        }
        return result;
    }


    /**
     * 将bitmap保存到路径为 path 的文件中
     */
    public static boolean saveBitmapToFile(String path, Bitmap bitmap) {
        try {
            File file = new File(path);
            // Parent directories are created only when the target file is missing. Their mkdirs
            // result is not checked, and a failure surfaces as the IOException from the stream.
            if (!file.exists()) {
                File parentFile = new File(file.getParent());
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path));
            // Always JPEG at quality 100, whatever extension the path has. Returns true only after
            // the flush and close succeed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Lazily loaded cache filled from the "m2.obj" asset by loadM2Lut. It stays null until that
     * call, and it is shared by every caller in the process.
     */
    public static Mesh m2Lut;

    /**
     * 加载 m2.obj 资源，已加载时不再重复加载
     */
    public static void loadM2Lut(Context context) {
        // The null check makes repeated calls cheap: after the first successful load, later calls
        // return without reloading.
        if (m2Lut == null) {
            m2Lut = MeshLoader.loadObj("m2.obj", context);
        }
    }

    /**
     * Null until loadMiniOldLut fills it from "mini_old.obj". It then stays cached for the life of
     * the process.
     */
    public static Mesh miniOldLut;

    /**
     * Null until loadM2ProLut fills it from "m2pro.obj". It is cached the same way as m2Lut.
     */
    public static Mesh m2ProLut;

    /**
     * 加载 m2pro.obj 资源，已加载时不再重复加载
     */
    public static void loadM2ProLut(Context context) {
        if (m2ProLut == null) {
            m2ProLut = MeshLoader.loadObj("m2pro.obj", context);
        }
    }

    @SuppressLint("DefaultLocale")
    public static String formatHours(long second) {
        // Seconds to hours with one decimal place, for example 5400 gives "1.5H". Formatting uses
        // the default locale, so some locales print "1,5H", which is what the DefaultLocale lint
        // suppression above accepts.
        return String.format("%.1f", (double)second/3600) + "H";
    }

    public static String formatDuration(long second) {
        // Splits the seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5, which become
        // "01:02:05". Hours are not capped at 24, and values of 100 or more print in full, so
        // 360000 gives "100:00:00".
        long hour = second / 3600;
        long minute = (second % 3600) / 60;
        long s = second % 60;

        String strH = "";
        String strM = "";
        String strS = "";
        if (hour == 0) {
            //小时为00
            strH = "00";
        } else if (hour < 10) {
            strH = "0" + hour;
        } else {
            strH = String.valueOf(hour);
        }

        if (minute == 0) {
            strM = "00";
        } else if (minute < 10) {
            strM = "0" + minute;
        } else {
            strM = String.valueOf(minute);
        }

        if (s == 0) {
            strS = "00";
        } else if (s < 10) {
            strS = "0" + s;
        } else {
            strS = String.valueOf(s);
        }
        return strH + ":" + strM + ":" + strS;
    }

    /**
     * 加载 mini_old.obj 资源，已加载时不再重复加载
     */
    public static void loadMiniOldLut(Context context) {
        if (miniOldLut == null) {
            miniOldLut = MeshLoader.loadObj("mini_old.obj", context);
        }
    }


    /**
     * 更改文件名，保留文件扩展名
     */
    public static void renameFileKeepExtension(String path, String fileNewName) {
        File f = new File(path);
        // Keeps the directory part through the last "/" and the extension from the last "." in the
        // whole path. "/a/b/photo.jpg" with "new" becomes "/a/b/new.jpg". The path must contain a
        // "." or substring throws. The result of renameTo is not checked.
        String newFilePath = path.substring(0, path.lastIndexOf("/") + 1) + fileNewName
                + path.substring(path.lastIndexOf("."), path.length());
        File newFile = new File(newFilePath);
        f.renameTo(newFile);
    }


    /**
     * 获取当前bluetoothadatper的连接状态
     */
    public static void updateBluetoothConnectionState(){
        // Stores its result in AppConfig.isBluetoothDeviceConnected instead of returning it. The
        // flag ends true only when the adapter reports state 2 and at least one bonded device
        // answers isConnected with true.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            // getConnectionState and isConnected are called by reflection. Any lookup or invoke
            // failure, or a null adapter on a device without Bluetooth, lands in the catch block
            // and sets the flag to false.
            Method getConnectionStateMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", (Class[]) null);
            getConnectionStateMethod.setAccessible(true);
            int flag = -1;
            flag = (Integer) getConnectionStateMethod.invoke(bluetoothAdapter, (Object[]) null);

            // flag: 连接状态
            if (flag == 2) {
                //此时已经连接了蓝牙
                Set<BluetoothDevice> bluetoothDevices = bluetoothAdapter.getBondedDevices();
                // Stops at the first bonded device that reports itself connected. If the set is
                // empty or no device is connected, the line after the loop sets the flag to false.
                for (BluetoothDevice device:bluetoothDevices){
                    Method isConnectMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);
                    getConnectionStateMethod.setAccessible(true);
                    boolean isAnyBluetoothDeviceConnected = (boolean) isConnectMethod.invoke(device, (Object[]) null);
                    if (isAnyBluetoothDeviceConnected == true){
                        AppConfig.isBluetoothDeviceConnected = true;
                        return;
                    }
                }
                AppConfig.isBluetoothDeviceConnected = false;
            } else  {
                //此时未连接蓝牙
                AppConfig.isBluetoothDeviceConnected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppConfig.isBluetoothDeviceConnected = false;
        }
    }

    /**
     * 检测手机移动网络是否开启。
     * 本地/流量设置中，是否允许使用移动网络。
     */
    public static boolean isMobileDataEnabled(){
        // Takes its context from the ContextHolder singleton instead of a parameter, so that
        // holder must already hold a context.
        Context context = ContextHolder.getInstance().getContext();
        TelephonyManager telephonyManager;
        telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // From API 26, TelephonyManager.isDataEnabled answers directly. Older releases fall back
        // to a ready SIM plus any data state other than DATA_DISCONNECTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return telephonyManager.isDataEnabled();
        } else {
            return (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY)
                    && (telephonyManager.getDataState() != TelephonyManager.DATA_DISCONNECTED);
        }
    }



    /**
     * 文件管理中清除文件时的log功能
     */
    public static void clearFileIfMounted(String filePath){
        // Writes the given text through FileLogger only when FileUtils.hasSuperManFlag() is true;
        // no file is cleared here.
        if (FileUtils.hasSuperManFlag()) {
            FileLogger.logMessage(filePath);
        }
    }

    public static void showSnackbar(View view, int stringId, int showTime) {
        int resourceTime;
        // 0 maps to LENGTH_SHORT and 1 to LENGTH_LONG. Every other value, including negatives,
        // gives LENGTH_INDEFINITE, which stays until dismissed.
        if (showTime == 0) {
            //短显示
            resourceTime = Snackbar.LENGTH_SHORT;
        } else if (showTime == 1) {
            //长显示
            resourceTime = Snackbar.LENGTH_LONG;
        } else {
            //不自动关闭
            resourceTime = Snackbar.LENGTH_INDEFINITE;
        }
        Snackbar svSnackBar = Snackbar.make(view, stringId, resourceTime);
        TextView mainTextView = svSnackBar.getView().findViewById(R.id.snackbar_text);
        // Looks up the library's snackbar_text view to force white message text.
        mainTextView.setTextColor(Color.parseColor("#ffffff"));
        svSnackBar.show();
    }

    /**
     * showTime works as in showSnackbar. Type 0 or 1 picks one of two fixed background colors, and
     * any other type keeps the default background. Every variant gets the success icon.
     */
    public static void showSuccessSnackbar(View view, int stringId, int showTime, int type) {
        int resourceTime;
        if (showTime == 0) {
            //短显示
            resourceTime = Snackbar.LENGTH_SHORT;
        } else if (showTime == 1) {
            //长显示
            resourceTime = Snackbar.LENGTH_LONG;
        } else {
            //不自动关闭
            resourceTime = Snackbar.LENGTH_INDEFINITE;
        }
        Snackbar svSnackBar = Snackbar.make(view, stringId, resourceTime);
        View sBarView = svSnackBar.getView();

        if (type == 0) {
            sBarView.setBackgroundColor(Color.parseColor("#50CB12"));
        }else if (type == 1){
            sBarView.setBackgroundColor(Color.parseColor("#FF4081"));
        }

        TextView mainTextView = sBarView.findViewById(R.id.snackbar_text);
        mainTextView.setTextColor(Color.parseColor("#ffffff"));

        Drawable successDrawable = view.getContext().getResources().getDrawable(R.mipmap.notification_success_icon);
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set first or
        // the icon would have empty bounds and not show.
        successDrawable.setBounds(0, 0, successDrawable.getMinimumWidth(), successDrawable.getMinimumHeight());
       ((TextView)sBarView.findViewById(R.id.snackbar_text)).setCompoundDrawables(successDrawable, null, null, null);

        ((TextView)sBarView.findViewById(R.id.snackbar_text)).setCompoundDrawablePadding(
                dipToPx(20, view.getContext()));

        svSnackBar.show();
    }


    /**
     * 从byte数组的前4个字节读取一个高字节在前的int值
     */
    public static int readIntBigEndian(byte[] data) {
        // Needs at least four bytes and reads indexes 0 through 3, most significant first. {0x00,
        // 0x00, 0x01, 0x02} gives 258. The & 0xff masks stop sign extension of negative bytes.
        int value = data[3] & 0xff | (data[2] & 0xff) << 8 | (data[1] & 0xff) << 16;
        return (data[0] & 0xff) << 24 | value;
    }

    /**
     * 从一个byte数组的指定位置读取一个低字节在前的int值
     */
    public static int readIntLittleEndian(byte[] data, int start) {
        // Returns -1 when fewer than four bytes remain after start, the same value that four 0xFF
        // bytes decode to.
        if (data.length < start + 4) {
            return -1;
        }
        int value = 0;

        // Most significant byte is at start + 3. For example, bytes 02 01 00 00 at start give 258.
        value |= (data[start + 3] & 0xff) << 24;
        value |= (data[start + 2] & 0xff) << 16;
        value |= (data[start + 1] & 0xff) << 8;
        value |= (data[start] & 0xff);

        return value;
    }

    /**
     * sp values scale with both display density and the user's font size setting, and the cast
     * truncates the fraction.
     */
    public static int spToPx(int sp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Same conversion as spToPx, but the fraction is kept.
     */
    public static float spToPxFloat(int sp, Context context){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, context.getResources().getDisplayMetrics());
    }


    /**
     * 传入url是否可以与服务器正常建立连接,1500毫秒超时时间
     */
    public static boolean isUrlReachable(String urlStr) {
        // Success means only that a connection opened within the 1500 ms connect timeout. Nothing
        // is read, so the read timeout is never exercised. Any exception gives false, including a
        // malformed URL and Android's check against network calls on the main thread, so this must
        // run off the UI thread.
        URL url = null;
        try {
            url = new URL(urlStr);

            URLConnection con = url.openConnection();
            //设置连接超时时间
            con.setConnectTimeout(1500);
            //设置读取超时时间
            con.setReadTimeout(1500);
            con.connect();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Boolean isViewVisible(Context context, View view) {
        int screenWidth = CommonUtils.getScreenSize(context).x;
        int screenHeight = CommonUtils.getScreenSize(context).y;
        int[] location = new int[2];
        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
        view.getLocationInWindow(location);
        // getLocalVisibleRect overwrites rect with the view's visible area and returns true when
        // any part of the view is not clipped, so the screen-sized starting rect does not affect
        // the answer.
        if (view.getLocalVisibleRect(rect)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 比较两个版本的大小
     *
     * @return: 0表示v1=v2，＞0表示v1＞v2，＜0表示v1＜v2
     */
    public static int compareVersions(String v1, String v2) {
        // Treats an empty or null argument as equal. Otherwise it returns only -1, 0 or 1, not the
        // raw difference.
        if (TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2)) {
            return 0;
        }
        if (v1.equals(v2)) {
            return 0;
        }
        //去除v2中的 t 字符
        v2 = v2.replace("t", "");
        // "t" is removed only from v2, so "1.2t" compares as "1.2". The split is on literal dots.
        String[] version1Array = v1.split("\\.");
        String[] version2Array = v2.split("\\.");
        int minLength = Math.min(version1Array.length, version2Array.length);
        for (int i = 0; i < version1Array.length; i++) {
            // Any empty segment, from input such as "1..2" or ".1", returns -1 whichever argument
            // it is in.
            if ("".equals(version1Array[i])) {
                return -1;
            }
        }
        for (int i = 0; i < version2Array.length; i++) {
            if ("".equals(version2Array[i])) {
                return -1;
            }
        }
        int diff = 0, i = 0;
        // Compares numeric segment by segment, so "1.2.10" against "1.2.9" stops at index 2 with
        // diff 1 and returns 1. A non-numeric segment makes parseInt throw NumberFormatException.
        for (i = 0; i < minLength; i++) {
            diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i]);
            if (diff != 0) {
                break;
            }
        }
        if (diff != 0)
            return diff > 0 ? 1 : -1;
        // When the shared prefix is equal, extra non-zero segments decide the result. "1.2.1"
        // against "1.2" gives 1, while "1.2.0" against "1.2" falls through to 0.
        for (int k = i; k < version1Array.length; k++) {
            if (Integer.parseInt(version1Array[k]) > 0)
                return 1;
        }
        // Only this loop catches NumberFormatException: a non-numeric trailing segment in v2 makes
        // v2 the larger version.
        for (int k = i; k < version2Array.length; k++) {
            try {
                if (Integer.parseInt(version2Array[k]) > 0)
                    return -1;
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return 0;
    }


    /**
     * 拷贝文件到另一个目录
     */
    public static boolean copyFile(String srcPath, String desPath) {
        // Returns false when the source is missing, when the destination file cannot be created,
        // or when the copy throws. Destination directories are created as needed.
        File srcFile = new File(srcPath);
        if (!srcFile.exists()) {//文件不存在，则不需要拷贝
            return false;
        }

        //创建目标文件
        File desFile = new File(desPath);
        if (!desFile.exists()) {
            File desDir = new File(desFile.getParent());
            if (!desDir.exists()) {
                desDir.mkdirs();
            }
            try {
                desFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }


        //拷贝
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel fic = null;
        FileChannel foc = null;
        try {
            fis = new FileInputStream(srcFile);
            fic = fis.getChannel();
            // Opening a FileOutputStream truncates an existing destination, so stale content
            // beyond the new length is not kept.
            fos = new FileOutputStream(desFile);
            foc = fos.getChannel();

            // Asks for the whole source size at destination position 0 in one call, and does not
            // check the returned count.
            foc.transferFrom(fic, 0, fic.size());

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fic != null) {
                    fic.close();
                }
                if (foc != null) {
                    foc.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }


    /**
     * Decompresses zlib/deflate bytes in 1024-byte chunks. If the stream is truncated, the bytes
     * inflated so far are returned. If inflating throws, data is never reassigned and the
     * compressed input comes back unchanged.
     */
    public static byte[] inflateBytes(byte[] data) {
        Inflater dec = new Inflater();
        dec.reset();
        dec.setInput(data);
        // The compressed length is only an initial capacity guess, and the output grows as needed.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        try {
            byte[] buf = new byte[1024];
            while (!dec.finished()) {
                int size = dec.inflate(buf);
                out.write(buf, 0, size);
                // 数据不完整时无法继续解压，避免死循环
                if (size == 0 && (dec.needsInput() || dec.needsDictionary())) {
                    break;
                }
            }
            data = out.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Releases the Inflater's native memory. It runs outside the finally block, so it is
        // skipped only if something other than an Exception is thrown.
        dec.end();

        return data;
    }


    /**
     * 有写外部存储权限且外部存储已挂载时，处理该路径
     */
    public static void mkdirsIfWritable(Context context, String path) {
        if (path == null) {
            return;
        }
        // Calls StorageUtils.createPath only when WRITE_EXTERNAL_STORAGE is granted and storage is
        // in MEDIA_MOUNTED. Otherwise the call does nothing and reports nothing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED &&
                Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            StorageUtils.createPath(path);
        }
    }


    public static String replaceLineBreaks(String string) {

        // Turns every "--br--" marker into a newline, so "a--br--b" becomes "a\nb". A null string
        // throws NullPointerException.
        if (string.contains("--br--")) {
            string  = string.replace("--br--", "\n");
        }
        return string;
    }

    /**
     * 格式化文件大小
     */
    public static String formatFileSize(long size) {
        // size/1024 is whole-number division, and only the second step is float. 1536 bytes
        // therefore becomes 1 KB, then 0.00098 MB, printed "0.00MB".
        float sizeMb = size/1024/1024f;// byte转MB
        // The GB form starts above 1024 MB. 3221225472 bytes is 3072 MB, printed "3.0GB", while
        // exactly 1024 MB still prints "1024.00MB".
        if (sizeMb>1024){
            return String.format(Locale.getDefault(),"%.1fGB",sizeMb/1024);
        }else {
            return String.format(Locale.getDefault(),"%.2fMB",sizeMb);
        }
    }


    /**
     * dip转像素
     */
    public static int dipToPx(float dipValue, Context context) {
        // Multiplies by density and truncates: at density 1.5, 15 dp gives 22.5 and returns 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Same conversion as dipToPx, but the fraction is kept, so 15 dp at density 1.5 gives 22.5.
     */
    public static float dipToPxFloat(float dipValue, Context context){
        return  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipValue, context.getResources().getDisplayMetrics());
    }

    public static float metersToFeet(float meter) {
        // 0.3048 m per foot, so 10 m gives about 32.81 ft.
        return meter  / 0.3048f;
    }

    public static float feetToMeters(float feet) {
        // Exact inverse of metersToFeet: 10 ft gives 3.048 m.
        return feet * 0.3048f;
    }

    public static float meterToInch(float meter) {
        // One inch is exactly 0.0254 m, so 1 m/s gives about 39.37 in/s.
        return meter / 0.0254f;
    }

    public static float celsiusToFahrenheit(float celsius) {
        // The f on 5f forces float division, giving 1.8; integer 9/5 would give 1. For example,
        // 100 gives 212 and -40 gives -40.
        return 9/5f * celsius  + 32;
    }

    public static boolean fileExists(String filePath) {
        try {
            // A null path makes the File constructor throw NullPointerException, which the catch
            // turns into false.
            File file = new File(filePath);
            boolean exits = file.exists();
            if (!exits) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * 从路径中获取图片bitmap
     */
    public static Bitmap loadBitmapFromFile(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        Uri uri = Uri.fromFile(file);

        Bitmap loadedImage = null;
        try {
            loadedImage = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (IOException e) {
        }
        return loadedImage;
    }

    /**
     * 将int转为高字节在前，低字节在后的byte数组
     */
    public static byte[] intToBytesBigEndian(int value) {
        // Integer.SIZE / Byte.SIZE is 32 / 8 = 4 bytes.
        int size = Integer.SIZE / Byte.SIZE;
        byte[] result = new byte[size];
        for (int i = 0; i < size; i++) {
            // Index 0 takes the highest shift, 24, so 258 gives {0, 0, 1, 2}, the reverse byte
            // order of writeIntLittleEndian.
            int offset = (result.length - 1 - i) * 8;
            result[i] = (byte) ((value >> offset) & 0xFF);
        }
        return result;
    }


    /**
     * 判断一个wifi频率是否在2.4G频段
     */
    public static boolean isWifi24GHz(int freq) {
        // Bounds are exclusive and in MHz: 2412 is accepted, while 2400 and 2500 are not.
        return freq > 2400 && freq < 2500;
    }


    /**
     * Whether a Wi-Fi frequency (MHz) lies in a band the drone's Wi-Fi works on, 2.4 GHz or 5 GHz.
     */
    public static boolean isFrequencySupported(int freq) {
        return isWifi24GHz(freq) || isWifi5GHz(freq);
    }

    /**
     * 判断一个wifi频率是否在5G频段
     */
    public static boolean isWifi5GHz(int freq) {
        // Exclusive bounds: 5180 and 5825 are accepted, while 4900 and 5900 are not.
        return freq > 4900 && freq < 5900;
    }

    /**
     * Maps a string id to a GPUImage filter. Vignettes centred at (0.5, 0.5) take an RGB color
     * plus start and end distances, and groups apply their filters in list order. Unknown ids get
     * a default contrast filter, and a null id throws NullPointerException from the string switch.
     */
    public static GPUImageFilter createFilterById(String id) {
        GPUImageFilter filter;
        switch (id) {
            case "1":
                filter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.2f, 0.0f, 0.2f},
                        0.0f, 1.0f);
                break;
            case "2":
                // Brightness is raised first, then the vignette is applied over the brightened
                // image.
                List<GPUImageFilter> filters2 = new ArrayList<>();
                filters2.add(new GPUImageBrightnessFilter(0.1f));
                filters2.add(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.2f, 0.1f, 0.2f},
                        0.0f, 1.0f));
                filter = new GPUImageFilterGroup(filters2);
                break;
            case "3":
                // Same color as id 1, but the vignette starts at 0.3 and ends at 0.75 instead of
                // spanning 0 to 1.
                filter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.2f, 0.0f, 0.2f},
                        0.3f, 0.75f);
                break;
            case "4":
                filter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.2f, 0.55f},
                        0.0f, 1.0f);
                break;
            case "5":
                filter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.1f, 0.2f},
                        0.0f, 1.0f);
                break;
            case "6":
                filter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.2f, 0.3f},
                        0.0f, 1.0f);
                break;
            case "7":
                List<GPUImageFilter> filters7 = new ArrayList<>();
                filters7.add(new GPUImageContrastFilter(1.2f));
                filters7.add(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.2f, 0.3f},
                        0.0f, 1.0f));
                filter = new GPUImageFilterGroup(filters7);
                break;
            case "8":
                filter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.7f, 0.56f, 0.23f},
                        0.0f, 1.0f);
                break;
            case "9":
                filter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.8f, 0.34f, 0.1f},
                        0.0f, 1.0f);
                break;
            case "10":
                filter = new GPUImageExposureFilter(0.2f);
                break;
            case "11":
                filter = new GPUImageGrayscaleFilter();
                break;
            case "12":
                filter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.6f, 0.8f, 1.0f},
                        0.0f, 1.0f);
                break;
            case "13":
                filter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.5f, 0.4f, 0.16f},
                        0.0f, 1.0f);
                break;
            case "14":
                filter = new GPUImageContrastFilter(1.1f);
                break;
            case "15":
                filter = new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.44f, 0.6f, 0.7f},
                        0.0f, 1.0f);
                break;
            case "16":
                List<GPUImageFilter> filters16 = new ArrayList<>();
                filters16.add(new GPUImageContrastFilter(1.2f));
                filters16.add(new GPUImageWhiteBalanceFilter(8000.0f, 100.0f));
                filter = new GPUImageFilterGroup(filters16);
                break;
            case "17":
                List<GPUImageFilter> filters17 = new ArrayList<>();
                filters17.add(new GPUImageContrastFilter(1.2f));
                filters17.add(new GPUImageWhiteBalanceFilter(8000.0f, 0.0f));
                filter = new GPUImageFilterGroup(filters17);
                break;
            case "18":
                filter = new GPUImageSepiaToneFilter(1.0f);
                break;
            case "101":
                filter = new GPUImageSmoothToonFilter();
                break;
            case "102":
                filter = new GPUImageContrastFilter(1.1f);
                break;
            default:
                // Contrast filter built with the library's default value. Ids "14" and "102" both
                // give contrast 1.1.
                filter = new GPUImageContrastFilter();
                break;
        }
        return filter;
    }


    /**
     * 模拟实现平方曲线的增长，保留输入的正负号
     */
    public static float applySquareCurve(float in) {
        // AppConfig.handlePowerCurveMode is read on every call; any value other than 0 selects the
        // squared curve.
        if (AppConfig.handlePowerCurveMode == 0) {
            return in;
        } else {
            if (in < 0) {
                // Squares the input but keeps its sign: -0.5 gives -0.25 and 1.5 gives 2.25. When
                // AppConfig.handlePowerCurveMode is 0, the input passes through unchanged.
                return -(float) Math.pow(in, 2d);
            } else {
                return (float) Math.pow(in, 2d);
            }
        }
    }

    public static int mapModeToCode(int modeVal) {
        int currentMode = 0;
        // Unlisted inputs, such as 10, 13, negatives and anything above 15, keep the initial 0.
        // For example, 4 maps to 66 and 11 maps to 103.
        switch (modeVal) {
            case 0:
                currentMode = 19;
                break;
            case 1:
                currentMode = 20;
                break;
            case 2:
                currentMode = 21;
                break;
            case 3:
                currentMode = 22;
                break;
            case 4:
                currentMode = 66;
                break;
            case 5:
                currentMode = 97;
                break;
            case 6:
                currentMode = 99;
                break;
            case 7:
                currentMode = 100;
                break;
            case 8:
                currentMode = 102;
                break;
            case 9:
                currentMode = 104;
                break;
            case 11:
                currentMode = 103;
                break;
            case 12:
                currentMode = 105;
                break;
            case 14:
                currentMode = 108;
                break;
            case 15:
                currentMode = 109;
                break;
        }

        return currentMode;
    }

    /**
     * Subtracts one and clamps to 0..99: 0 stays 0, 50 gives 49, and 150 gives 99.
     */
    public static int decreaseClamped(int number) {
        int ret = number - 1;
        if (ret < 0) {
            ret = 0;
        }else if (ret > 99) {
            ret = 99;
        }
        return ret;
    }

    /**
     * Adds one and caps only the top at 100, so 100 stays 100 while -5 gives -4.
     */
    public static int increaseClamped(int number) {
        int ret = number + 1;
        if (ret > 100) {
            ret = 100;
        }
        return ret;
    }

    /**
     * Lets callers pass a nullable path; the null is handed on instead of reaching the File
     * constructor.
     */
    public static File toFile(String path) {
        return path == null ? null : new File(path);
    }

    /**
     * The whole file, or null when it is missing or cannot be read.
     */
    public static byte[] readBytes(File file) {
        // isFile is false for directories and missing paths, so both return null before any stream
        // opens.
        if (file == null || !file.isFile()) {
            return null;
        }
        // The whole file is buffered in memory through 4096-byte reads. Try-with-resources closes
        // the input stream on both success and IOException.
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A firmware file that the device has taken in full is no longer needed on the phone.
     */
    public static void onUpgradeFileSent(Context context, String path) {
        File file = toFile(path);
        // Logs through clearFileIfMounted only when the delete succeeds. A null path or failed
        // delete does nothing silently.
        if (file != null && file.delete()) {
            clearFileIfMounted("upgrade file sent and deleted: " + path);
        }
    }
}
