/*
 * Static helpers for offline maps: format a byte count as text, read a cached map file's size, and
 * convert latitude and longitude to slippy-map tile indices at a zoom level.
 */
package com.evmedor.ifdive.usbl;

import android.text.TextUtils;

import com.evmedor.ifdive.utils.AppConfig;

import java.io.File;
import java.text.DecimalFormat;

import bean.TileCoordinate;

public class MapUtils {
    /**
     * Picks the largest unit the size reaches, using integer division as the test, then formats
     * with two decimals; 5,000,000 bytes gives "4.77 MB" and 1536 gives "1.50 KB", each followed
     * by trailing spaces.
     */
    public static final String formatFileSize(long size) {
        String fileSizeString = "";
        DecimalFormat df = new DecimalFormat("0.00");
        if (size / (1024 * 1024 * 1024) >= 1) {
            //如果当前Byte的值大于等于1GB
            fileSizeString = df.format((float) size / (1024 * 1024 * 1024)) + " GB   ";
        } else if (size / (1024 * 1024) >= 1) {
            //如果当前Byte的值大于等于1MB
            fileSizeString = df.format((float) size / (1024 * 1024)) + " MB   ";
        } else if (size / 1024 >= 1) {
            //如果当前Byte的值大于等于1KB
            fileSizeString = df.format((float) size / 1024) + " KB   ";
        } else {
            //字节
            fileSizeString = size + " B   ";
        }
        return fileSizeString;
    }

    /**
     * Returns "0" when the name is empty or no such file exists under the cache folder.
     */
    public static String getFileSizeText(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "0";
        }

        File file = new File(AppConfig.osmdroidCacheDir, fileName);
        if (!file.exists()) {
            return "0";
        }
        long length = file.length();
        return formatFileSize(length);

    }

    /**
     * Web Mercator tile formula; for lat 0, lon 0, z 1: n is 2, x is 180/360*2 = 1, y is (1 -
     * ln(0+1)/π)/2*2 = 1, giving tile (1, 1, 1).
     */
    public static TileCoordinate toTileCoordinate(double lat, double lon, int z) {
        double latPi = lat / 180 * Math.PI;
        double cos = 1 / Math.cos(latPi);
        double mapTrunNumber = Math.pow(2., z);
        int x = (int) ((lon + 180) / 360 * mapTrunNumber);
        int y = (int) ((1 - Math.log(Math.tan(latPi) + cos) / Math.PI) / 2 * mapTrunNumber);

        return new TileCoordinate(x, y, z);
    }
}
