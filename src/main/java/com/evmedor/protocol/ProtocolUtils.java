/*
 * A final class whose only constructor is private, so it can be neither instantiated nor
 * subclassed.
 */
package com.evmedor.protocol;

public final class ProtocolUtils {

    /**
     * 私有化构造器
     */
    private ProtocolUtils() {
        // hide
    }
}
