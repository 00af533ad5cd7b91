/*
 * Relays Android location callbacks to one replaceable listener. requestUpdates stores the
 * listener and registers this relay with each enabled GPS or network provider, and stopUpdates
 * clears it and unregisters. Each callback is forwarded only while a listener is set.
 */
package sensing;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;

public class LocationRelay implements LocationListener {
  private final LocationManager locationManager;
  private LocationListener listener = null;

  public LocationRelay(LocationManager locationManager) {
    this.locationManager = locationManager;
  }

  /**
   * Returns true only if at least one enabled provider was GPS or network; the listener is stored
   * even when it returns false.
   */
  public boolean requestUpdates(LocationListener listener, long minTime, float minDistance) {
    this.listener = listener;

    boolean found = false;
    List<String> providers = locationManager.getProviders(true);
    for (String provider : providers) {
      if (LocationManager.GPS_PROVIDER.equals(provider)
          || LocationManager.NETWORK_PROVIDER.equals(provider)) {
        locationManager.requestLocationUpdates(provider, minTime, minDistance, this);
        found = true;
      }
    }
    return found;
  }

  public void stopUpdates() {
    // Cleared before removeUpdates, so a callback that still arrives in between is dropped by the
    // null checks.
    listener = null;
    locationManager.removeUpdates(this);
  }

  @Override
  public void onLocationChanged(Location location) {
    if (null != listener) {
      listener.onLocationChanged(location);
    }
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
    if (null != listener) {
      listener.onStatusChanged(provider, status, extras);
    }
  }

  @Override
  public void onProviderEnabled(String provider) {
    if (null != listener) {
      listener.onProviderEnabled(provider);
    }
  }

  @Override
  public void onProviderDisabled(String provider) {
    if (null != listener) {
      listener.onProviderDisabled(provider);
    }
  }
}
