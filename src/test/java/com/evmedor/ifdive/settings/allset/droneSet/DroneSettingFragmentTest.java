package com.evmedor.ifdive.settings.allset.droneSet;

import android.content.Intent;
import android.os.Looper;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;
import com.evmedor.ifdive.settings.vehicle.VehicleActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.NetworkMonitor;
import com.facebook.FacebookSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.storage.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2, drone page: the depth unit chosen is kept for the live screen, and the parameters row
 * opens the vehicle screen on its parameters page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DroneSettingFragmentTest {

    @After
    public void tearDown() {
        AppConfig.depthValue = 0;
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    @Test
    public void unitIsStoredAndParametersOpen() {
        // What the SDK's init provider does in the merged manifest of a Gradle build.
        FacebookSdk.setApplicationId("0");
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication());
        PopSettingsActivity activity = Robolectric.buildActivity(PopSettingsActivity.class).setup().get();
        activity.showDronePage();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        DroneSettingFragment page = (DroneSettingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frag_pop_settings_contanier);

        page.onClickInch_unit(activity.findViewById(R.id.inch_unit));
        assertEquals(1, AppConfig.depthValue);
        assertEquals(1, KeyValueStore.getInstanceLegacy(activity).getInt2("pref_unit_mode", 0));

        page.onClickVehicle_parameters(activity.findViewById(R.id.vehicle_parameters_btn_bg));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VehicleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("com.evmedor.ifdive.settings.vehicle.EXTRA_CONFIG_SCREEN_ID.parameters",
                started.getStringExtra("com.evmedor.ifdive.settings.vehicle.EXTRA_CONFIG_SCREEN_ID"));
    }
}
