/*
 * Non-instantiable holder; the private constructor blocks creating instances.
 */
package com.evmedor.docking_station;

public final class DockerUtils {

    private DockerUtils() {
    }
}
