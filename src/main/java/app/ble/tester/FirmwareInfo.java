/*
 * Parses the 10-byte image info reply into the active image (A or B) and two checksums, and
 * defines the status codes that requestFirmwareInfo returns.
 */
package app.ble.tester;

import bluetooth.ByteUtils;

import android.support.annotation.NonNull;

public class FirmwareInfo {
    public enum ImageType{A, B}
    public ImageType image;
    public int checksumA;
    public int checksumB;
    public static final int OK = 1;
    public static final int ERROR_TIMEOUT = -1;
    public static final int ERROR_FORMAT = -2;

    @NonNull
    public static FirmwareInfo parse(byte[] bytes){
        if (bytes == null || bytes.length != 10){
            throw new IllegalArgumentException("firmware null or length error");
        }
        FirmwareInfo info = new FirmwareInfo();
        info.checksumA = -1;
        info.checksumB = -1;
        // 按协议解析，然后返回
        if (bytes[1] == -86) {
            info.image = ImageType.A;
        }else if (bytes[1] == -69) {
            info.image = ImageType.B;
        }else throw new IllegalArgumentException("illegal image:" + bytes[1]);
        int checkA_1 = ByteUtils.bytesToInt(bytes[2], bytes[3]);
        int checkA_2 = ByteUtils.bytesToInt(bytes[4], bytes[5]);
        if (checkA_1 == checkA_2){
            info.checksumA = checkA_1;
        }
        int checkB_1 = ByteUtils.bytesToInt(bytes[6], bytes[7]);
        int checkB_2 = ByteUtils.bytesToInt(bytes[8], bytes[9]);
        if (checkB_1 == checkB_2){
            info.checksumB = checkB_1;
        }
        return info;
    }

    @Override
    public String toString() {
        return "FirmWareInfo{" +
                "image=" + image +
                ", checksumA=" + checksumA +
                ", checksumB=" + checksumB +
                '}';
    }
}
