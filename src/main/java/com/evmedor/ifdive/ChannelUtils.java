/*
 * Reads the distribution channel from the manifest meta-data key "channel" into a shared static
 * field, and reports whether it equals the default channel.
 */
package com.evmedor.ifdive;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ChannelUtils {

    public static String channel = "Google";

    public static String CHANNEL_ALL = "ALL";

    public static String DEFAULT_CHANNEL = "Google";

    public static String loadChannel() {
        try {
            ApplicationInfo info = App.getAppContext()
                                     .getPackageManager()
                                     .getApplicationInfo(
                                             App.getAppContext().getPackageName(),
                                             PackageManager.GET_META_DATA
                                     );

            Bundle b = info.metaData;
            // Each call overwrites channel; if the package lookup fails, the stack trace is
            // printed and the last stored value, at first DEFAULT_CHANNEL's, is returned.
            channel = b.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channel;
    }

    public static boolean isGoogleChannel() {
        // Reads the manifest again on each call instead of reusing the cached field.
        return loadChannel().equals(DEFAULT_CHANNEL);
    }


}
