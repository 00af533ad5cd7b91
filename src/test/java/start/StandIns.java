package start;

/** Starts the stand-ins of stubs/devices that the start needs (the drone: camera and vehicle; the cloud). */
final class StandIns {

    private StandIns() {
    }

    static AutoCloseable start() throws Exception {
        AutoCloseable droneStandIn = stubs.drone.DroneStandIn.start();
        // the cloud server, where the build's setting cloud.url points the app
        stubs.cloud.CloudStandIn cloud = stubs.cloud.CloudStandIn.start();
        return () -> {
            cloud.close();
            droneStandIn.close();
        };
    }
}
