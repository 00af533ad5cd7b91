package stubs.host;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the platform's part in started services (startService,
 * startForegroundService, stopService), which Robolectric only records: as the platform does,
 * later, on the main looper, a service not running is created, and each start hands its intent to
 * onStartCommand; a second start of a running service reaches the same instance, and stopService
 * destroys it. A service of an earlier App (an earlier process) is not running.
 * Every Robolectric run registers it (src/test/resources/robolectric.properties).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowStartedServices extends ShadowContextImpl {
    private static final Map<String, Service> running = new HashMap<>();
    private static int startId;

    /** startForegroundService comes here too. */
    @Implementation
    protected ComponentName startService(Intent service) {
        ComponentName name = super.startService(service);
        Class<? extends Service> type = serviceClass(service);
        if (type != null) {
            Intent intent = new Intent(service);
            new Handler(Looper.getMainLooper()).post(() -> {
                Service instance = running(type);
                if (instance == null) {
                    instance = Robolectric.buildService(type, intent).get();
                    running.put(type.getName(), instance);
                    instance.onCreate();
                }
                instance.onStartCommand(intent, 0, ++startId);
            });
        }
        return name;
    }

    @Implementation
    protected boolean stopService(Intent service) {
        boolean stopped = super.stopService(service);
        Class<? extends Service> type = serviceClass(service);
        if (type != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Service instance = running(type);
                if (instance != null) {
                    running.remove(type.getName());
                    instance.onDestroy();
                }
            });
        }
        return stopped;
    }

    private static Service running(Class<? extends Service> type) {
        Service instance = running.get(type.getName());
        return instance != null && instance.getApplication() == RuntimeEnvironment.getApplication()
                ? instance : null;
    }

    /** The app's service that the intent names, or null (another app's, or none named). */
    private static Class<? extends Service> serviceClass(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            return Service.class.isAssignableFrom(type) ? type.asSubclass(Service.class) : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
