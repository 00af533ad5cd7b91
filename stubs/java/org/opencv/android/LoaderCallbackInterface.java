// Stand-in for the OpenCV Android SDK 3.x (its native library cannot load on this host; the 4.9 AAR on Maven Central lacks BaseLoaderCallback): what loading the library reports.
package org.opencv.android;

public interface LoaderCallbackInterface {

    int SUCCESS = 0;
    int MARKET_ERROR = 2;
    int INSTALL_CANCELED = 3;
    int INCOMPATIBLE_MANAGER_VERSION = 4;
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
