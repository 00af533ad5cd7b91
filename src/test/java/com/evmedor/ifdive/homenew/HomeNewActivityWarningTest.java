package com.evmedor.ifdive.homenew;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Vibrator;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.DroneBatteryManager;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live control screen's warnings against the vehicle stand-in: its battery, as the vehicle
 * reports it, runs low.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityWarningTest extends LiveScreen {

    public HomeNewActivityWarningTest() {
        super(AppConfig.MODEL_GLADIUS_PRO);
    }

    /** Job 9: with a tenth of the battery left the screen shows the low battery alert and vibrates. */
    @Test
    public void aLowBatteryAlertsThePilot() {
        HomeNewActivity activity = openConnected();
        // the camera's announcements rebuild the master layout, battery included, five times at
        // most; after those only the vehicle's battery statuses refresh the battery panel
        await(() -> AppConfig.masterUiShowCount == 5 && DroneBatteryManager.INSTANCE.getBatteryType() == 1
                && activity.battery_percent_tv.getText().toString().matches("\\d+%"), 30000);
        vehicle.drain(8);
        String alert = activity.getString(R.string.low_battery_10_alert);
        await(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && alert.equals(String.valueOf(shadowOf(dialog).getMessage()));
        }, 10000);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[]{100, 400}, shadowOf(vibrator).getPattern());
    }
}
