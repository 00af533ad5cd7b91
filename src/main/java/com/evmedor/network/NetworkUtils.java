package com.evmedor.network;

/**
 * Also final, so neither instances nor subclasses can be made.
 */
public final class NetworkUtils {

    /**
     * This constructor is private to prohibit the instantiation of objects.
     */
    private NetworkUtils() {
    }
}
