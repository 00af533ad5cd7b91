package com.evmedor.ifdive.ui.selectfirupgrade;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.service.IfdiveJobIntentService;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


import butterknife.internal.Debounce;
import stubs.cloud.CloudStandIn;
import stubs.drone.WifiUnitStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The upgrade entry screen shows the drone's firmware version, and with the
 * cloud's package newer its automatic check hands the upgrade on and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SelectFirUpgradeActivityTest {
    private final int droneModelCode = AppConfig.droneModelCode;
    private CloudStandIn cloud;
    private WifiUnitStandIn drone;

    @Before
    public void setUp() throws Exception {
        Debounce.reset();
        cloud = CloudStandIn.start();
        drone = WifiUnitStandIn.start();
    }

    @After
    public void tearDown() {
        App.setFirmwareVersion(null);
        App.setOnlineFirmwareBody(null);
        AppConfig.droneModelCode = droneModelCode;
        drone.close();
        cloud.close();
    }

    @Test
    public void showsTheDronesVersionAndHandsANewerPackageOn() throws Exception {
        // the drone's firmware version, as the camera link reads it on connecting; the drone's
        // model (droneModelCode 8) is checked by the package name its versions give (the cloud's ROV entry)
        AppConfig.droneModelCode = 8;
        App.getAppComponent().cameraRepository().checkFirmwareVersion(null);
        for (int i = 0; i < 300 && App.getFirmwareVersion() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the upgrade check the home tab queues fetches the cloud's list, in its service
        IfdiveJobIntentService.enqueueWork(RuntimeEnvironment.getApplication(),
                new Intent().putExtra(IfdiveJobIntentService.EXTRA_ACTION, IfdiveJobIntentService.ACTION_UPGRADE_CHECK));
        for (int i = 0; i < 300 && App.getOnlineFirmwareBody() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        ActivityController<SelectFirUpgradeActivity> controller = Robolectric.buildActivity(SelectFirUpgradeActivity.class).setup();
        SelectFirUpgradeActivity select = controller.get();
        TextView status = select.findViewById(R.id.firmware_version_status_tv);
        assertEquals("Firmware version: 1.0.8", status.getText().toString());
        assertFalse(select.isFinishing());
        select.findViewById(R.id.automatic_check_upgrade_btn).performClick();
        assertTrue(select.isFinishing());
        controller.pause().stop().destroy();
    }
}
