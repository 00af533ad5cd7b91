/*
 * Builds a device identifier by joining whichever of four sources are non-empty, with "|" between
 * them: telephony device ID, ANDROID_ID, hardware serial and a fingerprint built from Build
 * fields. The joined text is hashed with SHA-1 and returned as 40 uppercase hex digits. The first
 * three source getters catch their own exceptions and give empty or null, so a refused permission
 * only drops that source.
 */
package com.evmedor.ifdive.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class DeviceIdUtils {

    /**
     * Appends run in a fixed order, so the same sources always hash to the same ID; a "|" follows
     * each of the first three, but not the fingerprint.
     */
    public static String getDeviceUniqueId(Context mContext) {
        StringBuilder rawIdSrc = new StringBuilder();
        String imei = getImei(mContext);
        String androidID = getAndroidId(mContext);
        String serial = getSerial();
        String buildFinger = getBuildFingerprint();

        if (imei != null && imei.length() > 0) {
            rawIdSrc.append(imei);
            rawIdSrc.append("|");
        }

        if (androidID != null && androidID.length() > 0) {
            rawIdSrc.append(androidID);
            rawIdSrc.append("|");
        }

        if (serial != null && serial.length() > 0) {
            rawIdSrc.append(serial);
            rawIdSrc.append("|");
        }

        if (buildFinger != null && buildFinger.length() > 0) {
            rawIdSrc.append(buildFinger);
        }

        // getBuildFingerprint gives 32 hex characters whenever it returns, so this check passes
        // whenever that call succeeds.
        if (rawIdSrc.length() > 0) {
            try {
                String sha1Bytes = bytesToHex(sha1Bytes(rawIdSrc.toString()));
                // sha1Bytes gives an empty array on failure, which bytesToHex turns into an empty
                // string; this check then falls through to return null.
                if (sha1Bytes != null && sha1Bytes.length() > 0) {
                    return sha1Bytes;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Null, not an empty string, is the failure value, so callers must check for null.
        return null;
    }

    /**
     * 取终端设备ID，需权限 READ_PHONE_STATE
     *
     * @param context the context
     * @return the DeviceId
     */
    private static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Without the permission this call throws, and the catch returns an empty string so
            // the source is skipped; a null manager lands in the same catch.
            return manager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设备ANDROID_ID
     */
    private static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设备硬件序列号
     * 需要api >= 26
     */
    private static String getSerial() {
        String serial = null;
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // On older releases serial stays null; a thrown exception, such as a refused
                // permission, is caught and also leaves null.
                serial = android.os.Build.getSerial();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }

    /**
     * 由 Build 信息生成的设备指纹
     */
    private static String getBuildFingerprint() {
        String m1 = Build.ID;
        String m2 = Build.DEVICE;
        String m3 = Build.BOARD;
        String m4 = Build.BRAND;
        String m5 = Build.HARDWARE;
        String m6 = Build.PRODUCT;
        String m7 = Build.MODEL;
        String m8 = Build.SERIAL;
        // A fixed prefix and eight Build strings are concatenated, and only the concatenation's
        // hashCode is kept, so devices with identical strings get the same fingerprint.
        String fingerprint = "9527" + m1 + m2 + m3 + m4 + m5 + m6 + m7 + m8;

        String serial = m8;
        // Each 32-bit hash code is sign-extended into one 64-bit half of the UUID, and dropping
        // the hyphens leaves 32 hex digits; for example a hash code of -1 fills its half with f
        // digits.
        return new UUID(fingerprint.hashCode(), serial.hashCode()).toString().replace("-", "");
    }

    private static byte[] sha1Bytes(String src) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.reset();
            // Encoding as UTF-8 makes the digest independent of the platform's default charset;
            // SHA-1 yields 20 bytes.
            messageDigest.update(src.getBytes("UTF-8"));
            return messageDigest.digest();
        } catch (Exception e) {
            // Returns an empty array instead of throwing; the caller detects this as an empty hex
            // string.
            return "".getBytes();
        }
    }


    private static String bytesToHex(byte[] data) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int index = 0; index < data.length; index++) {
            // Masking with 0xFF maps a negative byte into 0 to 255, so byte -1 becomes ff; a
            // one-digit result gets a leading 0, so every byte gives two characters.
            String str = Integer.toHexString(data[index] & 0xFF);
            if (str.length() == 1) {
                stringBuilder.append("0");
            }
            stringBuilder.append(str);
        }
        // A fixed locale keeps the uppercasing independent of the device's default locale, turning
        // a to f into A to F.
        return stringBuilder.toString().toUpperCase(Locale.CHINA);
    }
}
