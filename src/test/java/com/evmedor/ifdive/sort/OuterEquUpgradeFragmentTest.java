/*
 * Drives SortActivity against a running DroneStandIn to check the arm upgrade flow: the home tip,
 * the panel's two versions and its upgrade button. setUp waits until the camera repository has
 * fetched the arm info before any menu opens. tearDown ends the App, the network tunnels and the
 * network monitor, and only then closes the drone. waitFor moves the main looper's clock and real
 * time forward together, so posted callbacks and background threads both make progress.
 */
package com.evmedor.ifdive.sort;

import android.os.Looper;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.network.NetworkMonitor;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import network.NetworkManager;
import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab tells of the newer firmware that the drone stand-in's camera
 * carries for its robotic arm; the accessory upgrade panel shows both versions and its button has
 * the camera upgrade the arm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OuterEquUpgradeFragmentTest {
    private AutoCloseable drone;
    private CameraRepository camera;

    @Before
    public void setUp() throws Exception {
        // a click at the end of an earlier test may have left ButterKnife's click debounce on
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The field is static, so it is set with a null target.
        debounce.set(null, true);
        drone = DroneStandIn.start();
        camera = App.getComponent().cameraRepository();
        // Opening the menu only after this gives it an arm version that is already known.
        waitFor(() -> camera.getArmsInfo() != null);
    }

    @After
    public void tearDown() throws Exception {
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkManager.getInstance().stopAll();
        NetworkMonitor.INSTANCE.release();
        drone.close();
    }

    @Test
    public void homeTipOpensThePanelThatUpgradesTheArm() throws Exception {
        SortActivity sort = Robolectric.buildActivity(SortActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the tip is checked 1 s after resume
        assertTrue(sort.findViewById(R.id.cl_outer_equ_upgrade).isShown());
        sort.findViewById(R.id.tv_outer_equ_upgrade).performClick();
        waitFor(() -> sort.findViewById(R.id.tv_outer_equ_new_version) != null);
        assertEquals("V1.0.0", ((TextView) sort.findViewById(R.id.tv_outer_equ_local_version)).getText().toString());
        assertEquals("V1.1.0", ((TextView) sort.findViewById(R.id.tv_outer_equ_new_version)).getText().toString());

        // The home tip shares the id tv_outer_equ_upgrade, so the button is searched for inside
        // the panel's container and not from the activity root.
        TextView upgrade = (TextView) sort.findViewById(R.id.frag_outer_equ_firm_upgrade_contanier)
                .findViewById(R.id.tv_outer_equ_upgrade);
        upgrade.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click's debounce ends
        waitFor(() -> sort.getString(R.string.upgrade_complete).equals(upgrade.getText().toString()));
        // A synchronous read back from the drone confirms that the drone itself now reports the
        // new version, and not only the panel's text.
        assertEquals("V1.1.0", camera.getApi().getArmsInfo().execute().body().getVersion());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // There are 600 rounds of 50 ms looper time plus 20 ms of sleep, which gives at most 30 s
        // of looper clock and about 12 s of real time.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The condition is checked again after the loop, so a timeout fails here.
        assertTrue(condition.getAsBoolean());
    }
}
