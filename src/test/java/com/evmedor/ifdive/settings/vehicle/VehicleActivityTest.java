package com.evmedor.ifdive.settings.vehicle;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.ConnectionState;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.settings.vehicle.params.ParamsAdapter;
import com.evmedor.ifdive.settings.vehicle.params.ParamsAdapterItem;
import com.evmedor.ifdive.settings.vehicle.params.ParamsFragment;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import stubs.drone.VehicleStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3, vehicle parameters screen against the vehicle stand-in: it lists the parameters read
 * from the vehicle, and an edited value is written to the vehicle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class VehicleActivityTest {

    private VehicleStandIn standIn;
    private DroneConnection connection;
    private final AtomicBoolean refreshed = new AtomicBoolean();

    @Before
    public void setUp() throws Exception {
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        standIn = VehicleStandIn.start();
        connection = App.getAppComponent().mavlinkDrone();
        connection.connect(new DroneCallbacks.DroneListener() {
            @Override
            public void onStateChanged(ConnectionState state, DroneCallbacks.Vehicle drone) {
            }

            @Override
            public void onComError(String text) {
            }

            @Override
            public void onParamRefreshStart() {
            }

            @Override
            public void onParamRefreshCompleted() {
                refreshed.set(true);
            }

            @Override
            public void onParamReceived(ParamMessage message, int count, int index) {
            }
        });
        await(() -> connection.getVehicle() != null, 5000);
        connection.getVehicle().startCalibration();
        await(refreshed::get, 5000);
    }

    @After
    public void tearDown() {
        connection.disconnect();
        standIn.close();
        shadowOf(Looper.getMainLooper()).idle();
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    @Test
    public void listsParametersAndWritesAnEditedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleActivity.class)
                .putExtra(VehicleActivity.EXTRA_CONFIG_SCREEN_ID, VehicleActivity.SCREEN_PARAMETERS);
        VehicleActivity activity = Robolectric.buildActivity(VehicleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ParamsFragment fragment = (ParamsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frameLayout_vehicle_setting);
        ParamsAdapter adapter = (ParamsAdapter) ((ListView) fragment.getView().findViewById(R.id.list)).getAdapter();
        assertEquals(connection.getVehicle().getParameters().size(), adapter.getCount());

        for (int i = 0; i < adapter.getCount(); i++) {
            ParamsAdapterItem item = adapter.getItem(i);
            if (item.getParameter().getName().equals("DIS_FRONT_LIMIT")) {
                item.setDirtyValue("42");
            }
        }
        fragment.writeParameters();
        await(() -> standIn.param("DIS_FRONT_LIMIT") != null && standIn.param("DIS_FRONT_LIMIT") == 42f, 5000);
        assertTrue(adapter.getCount() > 0);
    }

    private static void await(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
