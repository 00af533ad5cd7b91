// Plain stand-in for GStreamer's generated Android init class (the native engine is not in this build): init loads nothing.
package org.freedesktop.gstreamer;

import android.content.Context;

public class GStreamer {

    public static void init(Context context) throws Exception {
    }
}
