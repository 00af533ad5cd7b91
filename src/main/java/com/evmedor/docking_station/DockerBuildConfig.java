/*
 * Holds fixed build constants for the docking-station package: its application id, a release build
 * type and debugging switched off.
 */
package com.evmedor.docking_station;

public final class DockerBuildConfig {

    public static final String APPLICATION_ID = "com.evmedor.docking_station";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
