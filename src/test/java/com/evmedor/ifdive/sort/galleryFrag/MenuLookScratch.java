package com.evmedor.ifdive.sort.galleryFrag;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraActionParam;
import com.evmedor.ifdive.data.camera.bean.CameraParamSnap;
import com.evmedor.ifdive.data.drone.VehicleLink;
import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.utils.AppConfig;
import app.storage.KeyValueStore;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import network.NetworkManager;
import start.SharedStateReset;
import stubs.drone.CameraStandIn;
import stubs.drone.VehicleStandIn;
import stubs.drone.WifiUnitStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scratch look (not committed): PNGs of the main menu and the gallery against the drone stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuLookScratch {
    private CameraStandIn cameraStandIn;
    private VehicleStandIn vehicle;
    private WifiUnitStandIn wifi;
    private CameraRepository camera;
    private ActivityController<SortActivity> controller;
    private static final File OUT = new File("target/menu-look");

    @Before
    public void setUp() throws Exception {
        OUT.mkdirs();
        SharedStateReset.resumeEventBus();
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
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        camera = App.getComponent().cameraRepository();
        waitFor(() -> camera.isHeartbeatRunning());
        assertTrue(camera.getApi().capture(new CameraParamSnap()).execute().isSuccessful());
        assertTrue(camera.getApi().capture(new CameraParamSnap()).execute().isSuccessful());
        CameraActionParam record = new CameraActionParam();
        record.setAction(1);
        assertTrue(camera.getApi().startRecord(record).execute().isSuccessful());
        record.setAction(0);
        assertTrue(camera.getApi().startRecord(record).execute().isSuccessful());
    }

    @After
    public void tearDown() throws Exception {
        OkDownload.getInstance().removeAll();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkManager.getInstance().stopAll();
        NetworkMonitor.INSTANCE.release();
        wifi.close();
        vehicle.close();
        cameraStandIn.close();
    }

    @Test
    public void look() throws Exception {
        KeyValueStore.getInstance().putBoolean2("isFirstInSortAct", false);
        controller = Robolectric.buildActivity(SortActivity.class).setup();
        SortActivity activity = controller.get();
        idle();
        step("privacy", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null) {
                snap(d.getWindow().getDecorView(), "dlg_privacy_or_latest", 0, 0);
            }
        });
        waitFor(() -> AppConfig.isRetrying);
        idleFor(3000);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                snap(d.getWindow().getDecorView(), "dlg_shown_" + d.getClass().getSimpleName(), 0, 0);
                d.dismiss();
            }
        }
        idle();
        snapActivity(activity, "menu_home_connected");

        activity.findViewById(R.id.tab_rbo_gallery).performClick();
        waitFor(() -> gallery(activity) != null && GalleryFragment2.getRvGallery(gallery(activity)).getAdapter() != null
                && GalleryFragment2.getRvGallery(gallery(activity)).getAdapter().getItemCount() == 3);
        idleFor(2500);
        GalleryFragment2 gallery = gallery(activity);
        snapActivity(activity, "menu_gallery");

        step("select", () -> {
            gallery.getView().findViewById(R.id.txt_right_toolbar).performClick();
            idle();
            snapActivity(activity, "menu_gallery_select_mode");
            RecyclerView grid = GalleryFragment2.getRvGallery(gallery);
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            idle();
            snapActivity(activity, "menu_gallery_selected");
            gallery.getView().findViewById(R.id.txt_right_toolbar).performClick();
            idle();
        });
        step("details", () -> {
            RecyclerView grid = GalleryFragment2.getRvGallery(gallery);
            snapActivity(activity, "menu_gallery_after_select");
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            waitFor(() -> GalleryFragment2.getDetailsAdapter(gallery).getItemCount() > 0);
            idleFor(1500);
            snapActivity(activity, "menu_gallery_details");
            GalleryFragment2.getRvDetails(gallery).scrollToPosition(2);
            idle();
            snapActivity(activity, "menu_gallery_details_photo");
        });
        step("delete", () -> {
            RecyclerView details = GalleryFragment2.getRvDetails(gallery);
            details.scrollToPosition(1);
            idle();
            snapActivity(activity, "menu_gallery_details_1");
            details.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.gallery_item_btn_delete).performClick();
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            snap(d.getWindow().getDecorView(), "dlg_delete_confirm", 0, 0);
            d.dismiss();
            idle();
        });
        step("rename", () -> {
            RecyclerView details = GalleryFragment2.getRvDetails(gallery);
            details.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rename).performClick();
            idle();
            Fragment rename = gallery.getChildFragmentManager().findFragmentByTag("inputDialog");
            Dialog d = ((DialogFragment) rename).getDialog();
            if (d != null) {
                snap(d.getWindow().getDecorView(), "dlg_rename", 0, 0);
            } else {
                snapActivity(activity, "dlg_rename_inline");
            }
            ((DialogFragment) rename).dismiss();
            idle();
        });
        step("remark", () -> {
            RecyclerView details = GalleryFragment2.getRvDetails(gallery);
            details.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.beizhu).performClick();
            idle();
            snapActivity(activity, "dlg_remark");
            activity.getSupportFragmentManager().popBackStackImmediate();
            idle();
        });
        step("more", () -> {
            GalleryFragment2.getIvToolbarMore(gallery).performClick();
            idle();
            snap(GalleryFragment2.getMoreDialog(gallery).getContentView(), "pop_more", 320, 0);
            GalleryFragment2.getMoreDialog(gallery).getContentView().findViewById(R.id.rl_more_delete_all).performClick();
            idle();
            snap(GalleryFragment2.getDeleteAllPopup(gallery).getContentView(), "pop_delete_all", 320, 0);
            GalleryFragment2.closeDeleteAllPopup(gallery);
            idle();
        });
        step("share", () -> {
            RecyclerView details = GalleryFragment2.getRvDetails(gallery);
            details.scrollToPosition(2);
            idle();
            details.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.gallery_item_btn_share).performClick();
            idleFor(1000);
            snapActivity(activity, "share_after_click");
            if (GalleryFragment2.getSharePopup(gallery) != null) {
                snap(GalleryFragment2.getSharePopup(gallery).getContentView(), "pop_share", 320, 0);
            }
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                snap(d.getWindow().getDecorView(), "dlg_after_share", 0, 0);
            }
        });
        step("extend", () -> {
            android.content.Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null) {
                System.out.println("MENULOOK started " + next);
                next = shadowOf(activity).getNextStartedActivity();
            }
        });
    }

    private interface Step {
        void run() throws Exception;
    }

    private static void step(String name, Step s) {
        try {
            s.run();
        } catch (Throwable t) {
            System.out.println("MENULOOK step " + name + " failed: " + t);
            t.printStackTrace(System.out);
        }
    }

    static void snapActivity(android.app.Activity a, String name) throws Exception {
        snap(a.getWindow().getDecorView(), name, 320, 470);
    }

    static void snap(View root, String name, int w, int h) throws Exception {
        if (w == 0) {
            w = root.getWidth() > 0 ? root.getWidth() : 320;
        }
        if (h == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
            h = Math.max(1, root.getMeasuredHeight());
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("MENULOOK wrote " + name);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
    }

    private static GalleryFragment2 gallery(SortActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GalleryFragment2 && fragment.getView() != null) {
                return (GalleryFragment2) fragment;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) {
        VehicleLink.await(condition, 30000);
    }
}
