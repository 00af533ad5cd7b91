/*
 * Fixed build constants for the app: its id, release build type, flavor, version code and name,
 * plus two named boolean flags.
 */
package com.evmedor.ifdive;

public final class AppBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.evmedor.ifdive";
    /**
     * Boolean.parseBoolean("false") yields false, so DEBUG is off.
     */
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final int VERSION_CODE = 4080421;
    public static final String VERSION_NAME = "4.8.4.21";
    public static final String FLAVOR = "app";

    public static final boolean FLAG_ENABLED = true;
    public static final boolean FLAG_DISABLED = false;
}
