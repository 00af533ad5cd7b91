// Stand-in for the OpenCV Android SDK 3.x (its native library cannot load on this host; the 4.9 AAR on Maven Central lacks BaseLoaderCallback): the default handling of a load result.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {

    private static final String TAG = "OpenCVLoader/BaseLoaderCallback";

    protected Context mAppContext;

    public BaseLoaderCallback(Context appContext) {
        mAppContext = appContext;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status != SUCCESS) {
            Log.e(TAG, "OpenCV loading failed with status " + status);
        }
    }
}
