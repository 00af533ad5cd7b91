/*
 * Relays sensor callbacks from SensorManager to one listener, registering itself for a single
 * sensor type; unregisterSensor clears the listener and removes this relay from all its sensors.
 */
package sensing;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class SensorRelay implements SensorEventListener {
  private final SensorManager sensorManager;
  private SensorEventListener listener = null;

  public SensorRelay(SensorManager sensorManager) {
    this.sensorManager = sensorManager;
  }

  /**
   * Returns false without touching the listener when the device has no default sensor of that
   * type; otherwise returns the result of registerListener.
   */
  public boolean registerSensor(SensorEventListener listener, int sensorType, int updateDelay) {
    Sensor sensor = sensorManager.getDefaultSensor(sensorType);
    if (null == sensor) {
      return false;
    }
    this.listener = listener;
    return sensorManager.registerListener(this, sensor, updateDelay);
  }

  public void unregisterSensor() {
    listener = null;
    sensorManager.unregisterListener(this);
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    if (null != listener) {
      listener.onAccuracyChanged(sensor, accuracy);
    }
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    if (null != listener) {
      listener.onSensorChanged(event);
    }
  }
}
