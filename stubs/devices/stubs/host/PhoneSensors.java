package stubs.host;

import android.hardware.Sensor;

import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Plain stand-in for the phone's sensors: Robolectric's sensor manager lists none. The phone has
 * those the app asks for (the magnetic field of the compass, the rotation vector and the
 * orientation); their readings come from the phone being moved, which a test or a run gives
 * through the sensor manager (ShadowSensorManager.sendSensorEventToListeners).
 * start.SharedStateReset installs them before every App.
 */
public final class PhoneSensors {

    private PhoneSensors() {
    }

    public static void install() {
        // the sensor manager's list is one per process (a shadow's static map)
        ShadowSensorManager sensors = new ShadowSensorManager();
        for (int type : new int[]{Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ROTATION_VECTOR,
                Sensor.TYPE_ORIENTATION}) {
            sensors.addSensor(ShadowSensor.newInstance(type));
        }
    }
}
