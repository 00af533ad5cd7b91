package start;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.drone.AppVehicleLink;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Runs before every test (Robolectric calls it before it creates the test's Application) and
 * undoes what the test before left in this JVM's shared state:
 * <ul>
 * <li>the previous App's own links, the camera heartbeat (UDP 7000) and the drone link (UDP
 * 7006), which its onTerminate leaves open and which would take this test's datagrams;</li>
 * <li>ButterKnife's click debounce, re-opened by a post on the main looper: a test that ends
 * before that post runs (Robolectric drops the looper's queue) leaves every later click
 * ignored.</li>
 * </ul>
 */
public final class SharedStateReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (App.getAppComponent() != null) {
            AppVehicleLink.releaseAppLinks();
        }
        butterknife.internal.Debounce.reset();
    }
}
