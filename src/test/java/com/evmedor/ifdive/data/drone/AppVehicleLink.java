package com.evmedor.ifdive.data.drone;

import android.os.Looper;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.camera.ConnectionState;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.network.NetworkMonitor;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;
import java.util.function.BooleanSupplier;

import network.NetworkManager;
import stubs.drone.VehicleStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: App's own drone link to the vehicle stand-in, opened as App opens it once the
 * camera link reports connected; App's drone listener then posts the vehicle's events.
 */
public final class AppVehicleLink implements AutoCloseable {
    public final VehicleStandIn standIn;
    public final DroneConnection connection;
    private final EventBus bus;

    public AppVehicleLink() throws Exception {
        standIn = VehicleStandIn.start();
        bus = App.getAppComponent().eventBus();
        connection = App.getAppComponent().mavlinkDrone();
        bus.postSticky(new ConnectionStateHolder(ConnectionState.CONNECTED));
        await(() -> connection.isConnected() && connection.getVehicle() != null && standIn.gcsHeartbeats() > 0);
    }

    /** Waits up to 10 s, running the main looper meanwhile. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Override
    public void close() {
        bus.removeStickyEvent(ConnectionStateHolder.class);
        releaseAppLinks();
        standIn.close();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Closes the links App opens by itself, the camera heartbeat (UDP 7000) and the drone link
     * (UDP 7006): its onTerminate leaves them bound, and a later test's link on the same port
     * would share its datagrams with them. Its camera callbacks end first: the heartbeat's
     * watchdog (on a thread of its own) or the link's late end would otherwise report the camera
     * lost to the next test's App, whose bus and AppConfig it shares.
     */
    public static void releaseAppLinks() {
        App.getAppComponent().cameraRepository().setConnectionListener(null);
        App.getAppComponent().cameraRepository().setHeartbeatListener(null);
        App.getAppComponent().cameraRepository().resetConnection();
        App.getAppComponent().mavlinkDrone().disconnect();
    }

    /**
     * Ends the test's App: its requests to the drone stop, the given stand-ins close, the main
     * looper runs what is due, then App terminates and the network monitor lets go.
     */
    public static void endApp(AutoCloseable... standIns) throws Exception {
        NetworkManager.getInstance().stopAll();
        for (AutoCloseable standIn : standIns) {
            standIn.close();
        }
        shadowOf(Looper.getMainLooper()).idle();
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    /**
     * Opens the app's tunnels to the drone as App does when the drone's network is found, with no
     * network change to restart them meanwhile, and waits until the one on the given port listens.
     */
    public static void openTunnels(int port) {
        NetworkMonitor.INSTANCE.release();
        NetworkManager.getInstance().startCameraRequests(null);
        await(() -> {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }
}
