/*
 * Tag strings for boat-link state events, posted and matched as EventMessage tags in
 * BoxHomeFragment.
 */
package com.evmedor.ifdive.box;

public class BoxCameraEvent {
    public static final String PREFIX = "com.evmedor.go1.box.camera";
    public static final String CONNECTED_ACTION = PREFIX + ".connected";
    public static final String DISCONNECTED_ACTION = PREFIX + ".disconnected";
}
