package com.evmedor.ifdive.homenew;

import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * A gamepad on the live control screen: its keys reach the screen as the system delivers them,
 * its sticks come through App's gamepad listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityGamepadTest extends LiveScreen {

    public HomeNewActivityGamepadTest() {
        super(AppConfig.MODEL_GLADIUS_PRO);
    }

    /**
     * Issue 10, job 4: a pad's lock key arms the vehicle, and its left stick, as the gamepad SDK
     * hands it to App, climbs it.
     */
    @Test
    public void aGamepadArmsAndClimbsTheVehicle() throws Exception {
        HomeNewActivity activity = openConnected();
        pressPadKey(activity, KeyEvent.KEYCODE_BUTTON_5);
        await(() -> HomeNewActivity.getPresenter(activity).isDroneReady(), 10000);
        if (BluetoothController.getInstance().getHidService() == null) {
            GamepadManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        }
        // nothing in the tree sets this switch (README, known gaps)
        AppConfig.motionEventEnabled = true;
        // a white-listed HID pad switches the loopback HID input on
        BluetoothController.getInstance().getHidService().setHidEnabled(true);
        double startDepth = vehicle.depth();
        // left stick fully up (axis 1 at its low end)
        byte[] stick = "3,1,0".getBytes(StandardCharsets.US_ASCII);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(stick, stick.length, InetAddress.getLoopbackAddress(), 15301));
        }
        await(() -> vehicle.depth() < startDepth - 0.3, 8000);
    }

    /** A key press of a pad, as the system delivers it to the focused window. */
    private static void pressPadKey(HomeNewActivity activity, int keyCode) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.dispatchKeyEvent(new KeyEvent(now, now, action, keyCode, 0, 0, 1, 0, 0,
                    InputDevice.SOURCE_GAMEPAD));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
