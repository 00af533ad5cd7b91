package com.evmedor.ifdive.utils;

/**
 * Which device the app runs on, which sets the screens' layout: 0 the control box (landscape,
 * switch box type 1), 1 the landscape box that plays video through the Exo player on the default
 * network, 2 a phone (portrait menus, BLE remote controller). Nothing in the app changes it: this
 * build is the phone's.
 */
public class OrientationSettings {
    public static final OrientationSettings INSTANCE = new OrientationSettings();

    private int mode = 2;

    public int getMode() {
        return mode;
    }
}
