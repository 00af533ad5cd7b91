package stubs.drone;

/**
 * Stand-in for the drone (ROV) on this machine, not the real device: the entry that starts each
 * side of it that exists. The camera side is {@link CameraStandIn}, the autopilot side
 * {@link VehicleStandIn}, its Wi-Fi unit (the access point 192.168.1.1) {@link WifiUnitStandIn}.
 * <p>
 * The app names the drone's LAN as 192.168.1.x; the system property device.network (set here to
 * 127.0.0 unless given) points those addresses at loopback, so the drone 192.168.1.88 is
 * 127.0.0.88 here, apart from the app's own tunnels on 127.0.0.1.
 * <p>
 * From a test: {@code AutoCloseable drone = DroneStandIn.start(); ... drone.close();}
 * From a shell: {@code java -cp <test class path> stubs.drone.DroneStandIn} (runs until killed).
 */
public final class DroneStandIn {
    private static WifiUnitStandIn wifiUnit;

    private DroneStandIn() {
    }

    public static AutoCloseable start() throws Exception {
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        final CameraStandIn camera = CameraStandIn.start();
        final VehicleStandIn vehicle;
        final WifiUnitStandIn wifi;
        try {
            vehicle = VehicleStandIn.start();
        } catch (Exception e) {
            camera.close();
            throw e;
        }
        try {
            wifi = WifiUnitStandIn.start();
            wifiUnit = wifi;
        } catch (Exception e) {
            vehicle.close();
            camera.close();
            throw e;
        }
        return new AutoCloseable() {
            @Override
            public void close() {
                try {
                    wifi.close();
                    vehicle.close();
                } finally {
                    camera.close();
                }
            }
        };
    }

    /** The Wi-Fi unit of the drone started last, for tests. */
    public static WifiUnitStandIn wifiUnit() {
        return wifiUnit;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("drone stand-in running on " + CameraStandIn.host() + "; Ctrl-C to stop");
        Thread.currentThread().join();
    }
}
