// Stand-in for the OpenCV Android SDK 3.x (its native library cannot load on this host; the 4.9 AAR on Maven Central lacks BaseLoaderCallback): the Java stand-in needs no library, so loading always succeeds.
package org.opencv.android;

public class OpenCVLoader {

    public static boolean initDebug() {
        return true;
    }
}
