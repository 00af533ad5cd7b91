package com.evmedor.ifdive.ui.phonecompasscal;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.ActivityPhoneCompassCalBinding;

/**
 * Guides the user through calibrating the phone's own compass: the magnetic field sensor's
 * accuracy is shown while the phone is moved, and the tip changes once the sensor reports high
 * accuracy. Opened from the live screen's calibration tip and from the compass calibration page.
 */
public class PhoneCompassCalActivity extends AppCompatActivity implements SensorEventListener {
    private ActivityPhoneCompassCalBinding binding;
    private SensorManager sensorManager;
    private Sensor magneticSensor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneCompassCalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        showAccuracy(SensorManager.SENSOR_STATUS_UNRELIABLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (magneticSensor != null) {
            sensorManager.registerListener(this, magneticSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        showAccuracy(event.accuracy);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        showAccuracy(accuracy);
    }

    /**
     * Unreliable, low and medium accuracy keep asking for calibration, as the live screen does;
     * high accuracy tells that the compass is calibrated.
     */
    private void showAccuracy(int accuracy) {
        binding.phoneCompassAccuracy.setText(getString(R.string.phone_compass_accuracy, accuracy, SensorManager.SENSOR_STATUS_ACCURACY_HIGH));
        binding.phoneCompassCalTip.setText(accuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH
                ? R.string.phone_compass_cal_done : R.string.phone_compass_need_cal);
    }
}
