package com.evmedor.ifdive.usbl;

public class GeoOffsetCalculator {

    private static int earthCircumference = 40074000; // Earth's circumference in meters
    private static double pi = 3.1415926;   //圆周率

    /**
     * Shifts the point by offsets given in meters; returns null when the result is 0,0.
     */
    public static double[] offsetLatLng(double lat, double lng, double A, double B) {
        // 40074000 / 360 gives about 111317 m per degree. At latitude 60 the cosine halves this to
        // about 55658 m.
        double metersPerDegreeLat = earthCircumference / 360.0;
        double metersPerDegreeLng = metersPerDegreeLat * Math.cos(pi * lat / 180.0);

        // Calculate the new latitude and longitude
        double deltaLat = B / metersPerDegreeLng;
        double deltaLng = A / metersPerDegreeLat;

        double newLat = lat + deltaLng;
        double newLng = lng + deltaLat;

        // 0,0 is treated as no position, so callers must handle null.
        if (newLat == 0 && newLng == 0) {
            return null;
        }
        return new double[]{newLat, newLng};
    }


}
