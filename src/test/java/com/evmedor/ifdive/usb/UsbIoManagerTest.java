/*
 * Tests copying to a USB stick that UsbStick backs with a TemporaryFolder. The first test starts
 * DroneStandIn and takes one photo through the camera API. It then plugs the stick, sets boxType
 * to 1 and opens SortActivity's gallery. It selects the single item, downloads it, waits for the
 * completion toast and compares the copy's length with the camera's media size. The second test
 * drives UsbIoManager directly with a file from CloudStandIn. It copies first onto a stick that
 * has a chasingmedia folder, then onto one without, and expects the folder to be created. waitFor
 * polls because the work finishes on other threads.
 */
package com.evmedor.ifdive.usb;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.camera.bean.CameraParamSnap;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.sort.galleryFrag.GalleryFragment2;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.storage.KeyValueStore;
import stubs.cloud.CloudStandIn;
import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In control-box mode the gallery copies the camera's media to a USB stick. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbStick.ShadowUsbMassStorageDevice.class, instrumentedPackages = "com.github.mjdev.libaums")
public class UsbIoManagerTest {
    @Rule
    public TemporaryFolder stick = new TemporaryFolder();
    private AutoCloseable drone;

    @After
    public void tearDown() throws Exception {
        // Resets the shared box mode so later tests start with boxType 0, then ends the app, the
        // network monitor and the started server in turn.
        SwitchboxManager.getInstance().boxType = 0;
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
        // drone holds whichever server the test started, DroneStandIn or CloudStandIn.
        drone.close();
    }

    @Test
    public void aSelectedPhotoIsCopiedToTheStick() throws Exception {
        drone = DroneStandIn.start();
        CameraRepository camera = App.getAppComponent().cameraRepository();
        // Waits for the camera connection before the capture, so the API call goes to a connected
        // camera.
        waitFor(camera::isConnected);
        // Takes one photo, which becomes the single gallery item awaited below.
        assertTrue(camera.getApi().capture(new CameraParamSnap()).execute().isSuccessful());
        UsbStick.plug(stick.getRoot());
        // Granted up front so the activity's permission checks pass under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Sets the privacy flag and isFirstInSortAct to false before SortActivity starts.
        KeyValueStore.getInstance().putBoolean(KeyValueStore.SHOW_PRIVACY, false);
        KeyValueStore.getInstance().putBoolean("isFirstInSortAct", false);
        // boxType 1 is control-box mode, in which the gallery copies media to the USB stick.
        SwitchboxManager.getInstance().boxType = 1;
        SortActivity activity = Robolectric.buildActivity(SortActivity.class).setup().get();
        activity.findViewById(R.id.tab_rbo_gallery).performClick();
        waitFor(() -> gallery(activity) != null && GalleryFragment2.getRvGallery(gallery(activity)).getAdapter() != null
                && GalleryFragment2.getRvGallery(gallery(activity)).getAdapter().getItemCount() == 1);

        // Resets ButterKnife's debounce so the select click below is not swallowed after an
        // earlier click.
        butterknife.internal.Debounce.reset();
        gallery(activity).getView().findViewById(R.id.txt_right_toolbar).performClick(); // select
        RecyclerView grid = GalleryFragment2.getRvGallery(gallery(activity));
        // Measuring and laying out the grid gives it a view holder at position 0 to click; without
        // a layout, findViewHolderForAdapterPosition has nothing to return.
        grid.measure(0, 0);
        grid.layout(0, 0, 1280, 720);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click's debounce ends
        activity.findViewById(R.id.tab_rbn_download).performClick();

        // Name and size come from the camera's media list, which holds the same single item the
        // gallery showed.
        String name = camera.getApi().getMedias().execute().body().get(0).getName();
        long size = camera.getApi().getMedias().execute().body().get(0).getSize();
        // The copy is expected in the stick's chasingmedia folder under the media's own name.
        File copy = new File(new File(stick.getRoot(), "chasingmedia"), name);
        // The toast marks the end of the copy, and only then is the file length compared.
        waitFor(() -> ("download complete:" + name).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(size, copy.length());
    }

    /** After a copy to a stick that has the media folder, a copy to a stick without one makes it there. */
    @Test
    public void aSecondStickWithoutTheMediaFolderGetsIt() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        drone = cloud;
        // Built on a bare activity, so the USB copy runs without the gallery's UI; the callback
        // records only completed file names.
        UsbIoManager usb = new UsbIoManager(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> copied = new CopyOnWriteArrayList<>();
        usb.setCallback(new UsbIoManager.UsbCallback() {
            public void onError(String error) { }
            public void onFilesListed(List<UsbDeviceInfo> fileList) { }
            public void onDownloadComplete(String filename) { copied.add(filename); }
            public void onDownloadFailed() { }
            public void onProgress(String fileName, int progress) { }
        });
        // Both copies download the same file from the cloud server.
        String url = cloud.url() + "/files/fw/rov-1.2.0.zip";
        // The first stick already has the media folder.
        stick.newFolder("chasingmedia");
        UsbStick.plug(stick.getRoot());
        usb.startDownload("a.zip", url);
        waitFor(() -> copied.size() == 1);
        // The second stick is a directory without chasingmedia; plugging it points UsbStick.root
        // there.
        File second = stick.newFolder("second");
        UsbStick.plug(second);
        usb.startDownload("b.zip", url);
        waitFor(() -> copied.size() == 2);
        // Shows that the folder was created on the second stick and holds the second file.
        assertTrue(new File(new File(second, "chasingmedia"), "b.zip").exists());
        usb.release();
    }

    /**
     * Returns the gallery fragment once its view exists, or null, so waitFor keeps polling.
     */
    private static GalleryFragment2 gallery(SortActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GalleryFragment2 && fragment.getView() != null) {
                return (GalleryFragment2) fragment;
            }
        }
        return null;
    }

    /**
     * Runs up to 600 rounds of 50 ms looper time plus 20 ms of real sleep: 30 s of looper time and
     * at least 12 s of real time. The final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
