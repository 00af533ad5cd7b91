package com.evmedor.ifdive.homenew;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.data.camera.DepthLimitController;
import com.evmedor.ifdive.data.drone.DroneBatteryManager;
import com.evmedor.ifdive.ui.view.UpdateTipDialog;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.upgrade.app.UpgradeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.storage.KeyValueStore;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live control screen's warnings against the drone stand-in: its battery, as the vehicle
 * reports it, runs low; the vehicle is below the camera's depth limit; the phone's compass needs a
 * calibration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityWarningTest extends LiveScreen {

    public HomeNewActivityWarningTest() {
        super(AppConfig.MODEL_GLADIUS_PRO);
    }

    /** With a tenth of the battery left the screen shows the low battery alert and vibrates. */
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

    /** Below the depth limit set on the camera the screen shows the depth limit dialog. */
    @Test
    public void belowTheDepthLimitThePilotIsWarned() {
        HomeNewActivity activity = openConnected();
        // the app takes the camera's depth limit messages once the camera's link is prepared
        await(DepthLimitController.INSTANCE::isEnabled, 20000);
        String message = activity.getString(R.string.depth_limit_message, 1);
        // the camera's limit is set at 1 m, above the vehicle's 2 m; the camera tells it (UDP)
        // each second until the screen warns
        long[] next = {0};
        await(() -> {
            if (System.currentTimeMillis() >= next[0]) {
                next[0] = System.currentTimeMillis() + 1000;
                camera.depthLimit(-1);
            }
            UniversalDialog dialog = (UniversalDialog) activity.getSupportFragmentManager().findFragmentByTag("depthlimit");
            return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()
                    && message.equals(((TextView) dialog.getView().findViewById(R.id.msg)).getText().toString());
        }, 20000);
    }

    /** When the phone's compass reports a low accuracy the screen asks for its calibration. */
    @Test
    public void anUncalibratedPhoneCompassAsksForCalibration() {
        // the pilot has been through this version's guide
        KeyValueStore.getInstance().putBoolean("isFirstIn", false);
        KeyValueStore.getInstance().putInt("lastLocalAppVerCode", UpgradeUtils.getVersionCode(App.getAppContext()));
        SensorManager sensors = (SensorManager) App.getAppContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor compass = sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        HomeNewActivity activity = open();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(compass)
                .setValues(new float[]{20, -5, -40}).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_LOW).build(), compass);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // laid out as the window shows it
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog instanceof UpdateTipDialog && dialog.isShowing());
        assertEquals(activity.getString(R.string.phone_compass_need_cal),
                ((TextView) dialog.findViewById(R.id.upd_tv_msg)).getText().toString());
    }
}
