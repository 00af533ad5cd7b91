/*
 * Drives the calibration screen through Robolectric's sensor shadow. Each event is handed straight
 * to the listeners the activity registered, and the tip text is read after each one. The test
 * therefore checks how the screen reacts to accuracy changes without a real sensor.
 */
package com.evmedor.ifdive.ui.phonecompasscal;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone compass calibration: the page asks for calibration while the phone's magnetic
 * sensor reports less than high accuracy, tells it is calibrated once it reports high accuracy,
 * and its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneCompassCalActivityTest {

    @Test
    public void followsTheSensorAccuracy() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The shadow lets the test deliver sensor events to the registered listeners itself.
        ShadowSensorManager shadowManager = shadowOf(sensorManager);
        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD); // the phone's compass

        // setup() takes the activity through create, start and resume, so a sensor listener
        // registered in those steps is in place before the first event is sent.
        ActivityController<PhoneCompassCalActivity> controller = Robolectric.buildActivity(PhoneCompassCalActivity.class).setup();
        PhoneCompassCalActivity activity = controller.get();
        TextView tip = activity.findViewById(R.id.phone_compass_cal_tip);

        // Both events carry the same field values and differ only in accuracy, so a change of tip
        // can come only from the accuracy.
        shadowManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(new float[]{20f, 0f, -40f}).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_LOW).build());
        assertEquals(activity.getString(R.string.phone_compass_need_cal), tip.getText().toString());

        shadowManager.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(new float[]{20f, 0f, -40f}).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).build());
        assertEquals(activity.getString(R.string.phone_compass_cal_done), tip.getText().toString());

        activity.findViewById(R.id.back_btn).performClick();
        // isFinishing is true once finish() has been called; the activity is not destroyed here.
        assertTrue(activity.isFinishing());
    }
}
