package start;

import java.lang.reflect.Method;

/** Starts the stand-ins of stubs/devices that the start needs (the drone: camera and vehicle; the cloud). */
final class StandIns {

    private StandIns() {
    }

    static AutoCloseable start() throws Exception {
        Class<?> drone = Class.forName("stubs.drone.DroneStandIn");
        Method start = drone.getMethod("start");
        AutoCloseable droneStandIn = (AutoCloseable) start.invoke(null);
        // the cloud server, where the setting cloud.url points the app
        stubs.cloud.CloudStandIn cloud = stubs.cloud.CloudStandIn.start();
        System.setProperty("cloud.url", cloud.url());
        return () -> {
            cloud.close();
            droneStandIn.close();
        };
    }
}
