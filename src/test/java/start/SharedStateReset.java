package start;

import android.arch.lifecycle.LiveData;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.drone.AppVehicleLink;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.NetworkMonitor;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Runs before every test (Robolectric calls it before it creates the test's Application) and
 * undoes what the test before left in this JVM's shared state:
 * <ul>
 * <li>the previous App's own links, the camera heartbeat (UDP 7000) and the drone link (UDP
 * 7006), which its onTerminate leaves open and which would take this test's datagrams;</li>
 * <li>ButterKnife's click debounce, re-opened by a post on the main looper: a test that ends
 * before that post runs (Robolectric drops the looper's queue) leaves every later click
 * ignored;</li>
 * <li>the process's event bus: the previous App's sticky camera state, and its main-thread poster,
 * which stays "active" for good when the looper message it sent is dropped with the looper's
 * queue, so that no later event posted off the main thread (the camera's connected state, which
 * opens the drone link) reaches a main-thread subscriber;</li>
 * <li>App's link flags in AppConfig (master role, discovery mode) and the count of master UI
 * builds, which a new process starts without;</li>
 * <li>the file provider's paths, read from the previous App's data directory.</li>
 * </ul>
 * It also plays the host's part that every run gets before its App starts: the phone is on a
 * Wi-Fi network (the drone's access point, netId 1) beside its mobile data (netId 0), reached
 * through stubs.host.ShadowPhoneNetwork; its external storage is mounted; the platform's media
 * store is stubs.host.MediaStoreStandIn (the build turns Robolectric's own off); it has the
 * sensors of stubs.host.PhoneSensors; its media player knows a local video
 * (stubs.host.MediaPlayerStandIn); its clock runs no faster than real time (stubs.host.PhoneClock).
 */
public final class SharedStateReset implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (App.getAppComponent() != null) {
            AppVehicleLink.releaseAppLinks();
        }
        butterknife.internal.Debounce.reset();
        AppConfig.isMaster = false;
        AppConfig.isOctopusAnnounced = false;
        AppConfig.masterUiShowCount = 0;
        resetEventBus();
        resetNetworkPosts();
        resetFileProviderPaths();
        hostState();
    }

    /**
     * FileProvider keeps the paths it read for its authority: those of the previous App's data
     * directory, which is gone; a new process reads them again.
     */
    private static void resetFileProviderPaths() {
        try {
            ((java.util.Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * NetworkMonitor's network holders outlive the test: a post that the previous App's probe made
     * and whose looper message was dropped leaves the holder unable to post again, as a new process
     * is not; and the drone's network that the previous App found is not yet found by a new process.
     */
    private static void resetNetworkPosts() {
        try {
            Field pending = LiveData.class.getDeclaredField("mPendingData");
            Field notSet = LiveData.class.getDeclaredField("NOT_SET");
            Field data = LiveData.class.getDeclaredField("mData");
            pending.setAccessible(true);
            notSet.setAccessible(true);
            data.setAccessible(true);
            pending.set(NetworkMonitor.INSTANCE.getIntranetNetworkLiveData(), notSet.get(null));
            pending.set(NetworkMonitor.INSTANCE.getPublicNetworkLiveData(), notSet.get(null));
            data.set(NetworkMonitor.INSTANCE.getIntranetNetworkLiveData(), null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void hostState() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ShadowConnectivityManager connectivity = new ShadowConnectivityManager();
        connectivity.addNetwork(ShadowNetwork.newInstance(1), wifi);
        connectivity.setActiveNetworkInfo(wifi);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver.registerProviderInternal("media", new stubs.host.MediaStoreStandIn());
        stubs.host.PhoneSensors.install();
        stubs.host.MediaPlayerStandIn.install();
        stubs.host.PhoneClock.install();
    }

    private static void resetEventBus() {
        EventBus bus = defaultBus();
        if (bus != null) {
            bus.removeAllStickyEvents();
        }
        Handler poster = mainThreadPoster(bus);
        if (poster == null) {
            return;
        }
        try {
            Object queue = field(poster.getClass(), "queue").get(poster);
            Method poll = queue.getClass().getDeclaredMethod("poll");
            poll.setAccessible(true);
            synchronized (poster) {
                while (poll.invoke(queue) != null) {
                    // the previous App's events are dropped
                }
                field(poster.getClass(), "handlerActive").setBoolean(poster, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * For a test to call once its App is created: Robolectric resets the main looper after
     * {@link #onSetupApplicationState}, which drops the message that the bus's main-thread poster
     * sent for an event posted meanwhile (by a thread of the previous App); the poster gets a new one.
     */
    public static void resumeEventBus() {
        Handler poster = mainThreadPoster(defaultBus());
        if (poster == null) {
            return;
        }
        try {
            synchronized (poster) {
                if (field(poster.getClass(), "handlerActive").getBoolean(poster) && !poster.hasMessages(0)) {
                    poster.sendEmptyMessage(0);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Not getDefault(): a bus made before the main looper exists never posts to it. */
    private static EventBus defaultBus() {
        try {
            return (EventBus) field(EventBus.class, "defaultInstance").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Handler mainThreadPoster(EventBus bus) {
        if (bus == null) {
            return null;
        }
        try {
            return (Handler) field(EventBus.class, "mainThreadPoster").get(bus);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
