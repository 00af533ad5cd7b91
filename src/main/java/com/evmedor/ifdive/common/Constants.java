/*
 * Shared integer and string constants: mode, id, flag and state codes, API version prefixes, a
 * device base URL, and names of devices and fittings.
 */
package com.evmedor.ifdive.common;

public interface Constants {
    int MODE_3 = 3;
    int MODE_4 = 4;
    String CHARSET_UTF8 = "UTF-8";
    String API_VERSION_V1 = "v1";
    String API_VERSION_V2 = "v2";
    String BASE_URL_DEVICE = "http://192.168.1.10/";

    /**
     * ID_ONE and ID_ONE_ALT both equal 1, so code that compares ids cannot tell them apart.
     */
    int ID_ONE = 1;
    int ID_ONE_ALT = 1;
    int ID_TWO = 2;
    int ID_THREE = 3;

    String DEVICE_BOX = "box";


    int FLAG_NONE = 0;
    int FLAG_ONE = 1;
    int FLAG_TWO = 2;
    int FLAG_THREE = 3;
    int FLAG_FOUR = 4;
    int FLAG_FIVE = 5;
    int FLAG_SIX = 6;

    String DEVICE_DOCKER = "docker";

    String DEVICE_CAMERA = "camera";
    String DEVICE_USBL = "usbl";
    String DEVICE_M2_BOAT_BOX = "m2-boat-box";

    String FITTING_ARM = "fittings.arm";

    String FITTING_LED = "fittings.led";

    String FITTING_LASER = "fittings.laser";

    int STATE_IDLE = 0;
    int STATE_RUNNING = 1;
    int STATE_DONE = 2;


}
