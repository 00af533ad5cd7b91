package com.evmedor.ifdive.sort.galleryFrag;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraParamSnap;
import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.network.NetworkMonitor;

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
import java.time.Duration;
import java.util.function.BooleanSupplier;

import network.NetworkManager;
import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1 and 2 of the camera gallery: the main menu's gallery tab lists the media of the drone
 * stand-in's camera, which the app found and connected by itself, and a selected photo is
 * downloaded to the phone's gallery folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GalleryFragment2Test {
    private AutoCloseable drone;
    private CameraRepository camera;

    @Before
    public void setUp() throws Exception {
        // a click at the end of an earlier test may have left ButterKnife's click debounce on
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        drone = DroneStandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        camera = App.getComponent().cameraRepository();
        waitFor(() -> camera.isHeartbeatRunning());
        assertTrue(camera.getApi().capture(new CameraParamSnap()).execute().isSuccessful());
        assertTrue(camera.getApi().capture(new CameraParamSnap()).execute().isSuccessful());
    }

    @After
    public void tearDown() throws Exception {
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkManager.getInstance().stopAll();
        NetworkMonitor.INSTANCE.release();
        drone.close();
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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
