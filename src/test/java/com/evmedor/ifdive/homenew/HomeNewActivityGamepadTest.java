package com.evmedor.ifdive.homenew;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.GamepadManager;
import com.evmedor.ifdive.utils.AppConfig;
import com.solrira.controller.BluetoothController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;

/**
 * A gamepad on the live control screen: its keys reach the screen as App injects them and the
 * phone delivers them, its sticks come through App's gamepad listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityGamepadTest extends LiveScreen {

    public HomeNewActivityGamepadTest() {
        super(AppConfig.MODEL_GLADIUS_PRO);
    }

    /**
     * A paired HID pad's START key, as App injects it and the phone delivers it to
     * the screen, arms the vehicle, and its left stick, as the gamepad SDK hands it to App, climbs it.
     */
    @Test
    public void aGamepadArmsAndClimbsTheVehicle() throws Exception {
        HomeNewActivity activity = openConnected();
        if (BluetoothController.getInstance().getHidService() == null) {
            GamepadManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        }
        // nothing in the tree sets this switch (README, known gaps)
        AppConfig.motionEventEnabled = true;
        // a white-listed HID pad switches the loopback HID input on
        BluetoothController.getInstance().getHidService().setHidEnabled(true);
        sendHid("1,315,1", "1,315,0"); // START (BTN_START) pressed and released
        await(() -> HomeNewActivity.getPresenter(activity).isDroneReady(), 10000);
        double startDepth = vehicle.depth();
        sendHid("3,1,0"); // left stick fully up (axis 1 at its low end)
        await(() -> vehicle.depth() < startDepth - 0.3, 8000);
    }

    /** HID events of the pad, as they reach the loopback HID port. */
    private static void sendHid(String... events) throws Exception {
        try (DatagramSocket socket = new DatagramSocket()) {
            for (String event : events) {
                byte[] data = event.getBytes(StandardCharsets.US_ASCII);
                socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 15301));
            }
        }
    }
}
