package start;

/** Starts the stand-ins of stubs/devices that the start needs (the drone: camera and vehicle; the cloud). */
final class StandIns {

    private StandIns() {
    }

    static AutoCloseable start() throws Exception {
        AutoCloseable droneStandIn = stubs.drone.DroneStandIn.start();
        // the cloud server, where the setting cloud.url points the app
        stubs.cloud.CloudStandIn cloud = stubs.cloud.CloudStandIn.start();
        System.setProperty("cloud.url", cloud.url());
        return () -> {
            cloud.close();
            droneStandIn.close();
        };
    }
}
