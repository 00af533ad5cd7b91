/*
 * Opens a VehicleLink in setUp and waits until its listener reports the first parameter refresh;
 * only then is VehicleActivity built on its parameters screen. The test compares the list with the
 * vehicle's parameters and edits one row through its adapter item. It then writes through
 * ParamsFragment and polls standIn until it holds the new value. The link, App and NetworkMonitor
 * are released after each test.
 */
package com.evmedor.ifdive.settings.vehicle;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.VehicleLink;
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

import java.util.concurrent.atomic.AtomicBoolean;

import stubs.drone.VehicleStandIn;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Vehicle parameters screen against the vehicle stand-in: it lists the parameters read
 * from the vehicle, and an edited value is written to the vehicle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class VehicleActivityTest {

    /**
     * Gives access to standIn and connection, and is closed in tearDown.
     */
    private VehicleLink link;
    private VehicleStandIn standIn;
    private DroneConnection connection;
    /**
     * Set from the listener's callback, which may run on another thread, so an AtomicBoolean
     * carries it to the waiting test thread.
     */
    private final AtomicBoolean refreshed = new AtomicBoolean();

    @Before
    public void setUp() throws Exception {
        link = new VehicleLink(App.getAppComponent()::mavlinkDrone, new VehicleLink.Listener() {
            @Override
            public void onParamRefreshCompleted() {
                refreshed.set(true);
            }
        });
        standIn = link.standIn;
        connection = link.connection;
        // Waits up to 5000 ms, so the parameters are loaded before the list count is compared
        // below.
        await(refreshed::get, 5000); // the vehicle's first heartbeat reads its parameters
    }

    @After
    public void tearDown() {
        link.close();
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    @Test
    public void listsParametersAndWritesAnEditedOne() {
        // SCREEN_PARAMETERS under EXTRA_CONFIG_SCREEN_ID chooses the screen whose ParamsFragment
        // is read from frameLayout_vehicle_setting.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleActivity.class)
                .putExtra(VehicleActivity.EXTRA_CONFIG_SCREEN_ID, VehicleActivity.SCREEN_PARAMETERS);
        VehicleActivity activity = Robolectric.buildActivity(VehicleActivity.class, intent).setup().get();
        // Idling commits the fragment so findFragmentById can find it.
        shadowOf(Looper.getMainLooper()).idle();
        ParamsFragment fragment = (ParamsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frameLayout_vehicle_setting);
        ParamsAdapter adapter = (ParamsAdapter) ((ListView) fragment.getView().findViewById(R.id.list)).getAdapter();
        // Expects one row for each parameter the vehicle holds.
        assertEquals(connection.getVehicle().getParameters().size(), adapter.getCount());

        // Every row is checked by name, and only DIS_FRONT_LIMIT gets a typed value.
        for (int i = 0; i < adapter.getCount(); i++) {
            ParamsAdapterItem item = adapter.getItem(i);
            if (item.getParameter().getName().equals("DIS_FRONT_LIMIT")) {
                // The value is given as text, as typed in the row; "42" reads fully as a number.
                item.setDirtyValue("42");
            }
        }
        fragment.writeParameters();
        // The null check comes first because comparing the result with 42f unboxes it, which would
        // throw while the parameter has not arrived yet.
        await(() -> standIn.param("DIS_FRONT_LIMIT") != null && standIn.param("DIS_FRONT_LIMIT") == 42f, 5000);
        assertTrue(adapter.getCount() > 0);
    }
}
