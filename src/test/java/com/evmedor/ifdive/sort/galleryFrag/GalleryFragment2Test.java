package com.evmedor.ifdive.sort.galleryFrag;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.drone.VehicleLink;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraParamSnap;
import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.network.NetworkMonitor;
import com.lzy.okserver.OkDownload;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import network.NetworkManager;
import stubs.drone.CameraStandIn;
import stubs.drone.VehicleStandIn;
import stubs.drone.WifiUnitStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera gallery's jobs from the main menu's gallery tab, against the drone stand-in's camera,
 * which the app found and connected by itself: the grid lists its media, a selected photo is
 * downloaded to the phone's gallery folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GalleryFragment2Test {
    private CameraStandIn cameraStandIn;
    private VehicleStandIn vehicle;
    private WifiUnitStandIn wifi;
    private CameraRepository camera;

    @Before
    public void setUp() throws Exception {
        // a click at the end of an earlier test may have left ButterKnife's click debounce on
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        cameraStandIn = CameraStandIn.start();
        vehicle = VehicleStandIn.start();
        wifi = WifiUnitStandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        camera = App.getComponent().cameraRepository();
        waitFor(() -> camera.isHeartbeatRunning());
        assertTrue(camera.getApi().capture(new CameraParamSnap()).execute().isSuccessful());
        assertTrue(camera.getApi().capture(new CameraParamSnap()).execute().isSuccessful());
    }

    @After
    public void tearDown() throws Exception {
        OkDownload.getInstance().removeAll(); // the download list outlives the test in this JVM
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkManager.getInstance().stopAll();
        NetworkMonitor.INSTANCE.release();
        wifi.close();
        vehicle.close();
        cameraStandIn.close();
    }

    @Test
    public void galleryTabListsTheCameraMediaAndDownloadsOne() throws Exception {
        SortActivity activity = Robolectric.buildActivity(SortActivity.class).setup().get();
        activity.findViewById(R.id.tab_rbo_gallery).performClick();
        waitFor(() -> gallery(activity) != null && grid(activity).getAdapter() != null
                && grid(activity).getAdapter().getItemCount() == 2);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        gallery(activity).getView().findViewById(R.id.txt_right_toolbar).performClick(); // select
        RecyclerView grid = grid(activity);
        grid.measure(0, 0);
        grid.layout(0, 0, 1280, 720);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick(); // the newest photo
        activity.findViewById(R.id.tab_rbn_download).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click's debounce ends

        long size = camera.getApi().getMedias().execute().body().get(1).getSize();
        File file = new File(FileUtil.getDcimAppDir(), "IMG_0002.jpg");
        waitFor(() -> file.length() == size);
    }

    private static GalleryFragment2 gallery(SortActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GalleryFragment2 && fragment.getView() != null) {
                return (GalleryFragment2) fragment;
            }
        }
        return null;
    }

    private static RecyclerView grid(SortActivity activity) {
        return GalleryFragment2.getRvGallery(gallery(activity));
    }

    /** The looper clock keeps to real time, so the camera heartbeat's watchdog doesn't fire early. */
    private static void waitFor(BooleanSupplier condition) {
        VehicleLink.await(condition, 30000);
    }
}
