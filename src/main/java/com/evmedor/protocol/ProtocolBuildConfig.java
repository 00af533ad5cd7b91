/*
 * Compile-time constants are inlined into code that reads them, so a check of DEBUG is fixed when
 * that code compiles.
 */
package com.evmedor.protocol;

public final class ProtocolBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.evmedor.protocol";
    public static final String BUILD_TYPE = "release";
}
