package start;

import java.lang.reflect.Method;

/** Starts the stand-ins of stubs/devices that the start needs (the drone: camera and vehicle). */
final class StandIns {

    private StandIns() {
    }

    static AutoCloseable start() throws Exception {
        Class<?> drone = Class.forName("stubs.drone.DroneStandIn");
        Method start = drone.getMethod("start");
        return (AutoCloseable) start.invoke(null);
    }
}
