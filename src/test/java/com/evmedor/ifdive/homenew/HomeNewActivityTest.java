package com.evmedor.ifdive.homenew;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraWorkState;
import com.evmedor.ifdive.data.drone.DroneBatteryManager;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.bean.HomeLeftBean;
import com.evmedor.ifdive.homenew.sidebarsetting.viewpager.SidebarFragment_1;
import com.evmedor.ifdive.homenew.sidebarsetting.viewpager.SidebarFragment_3;
import com.evmedor.ifdive.homenew.sidebarsetting.watermark.AddWaterMarkActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live control screen against the drone stand-in (its camera, vehicle and Wi-Fi unit): it
 * starts, the camera and then the vehicle connect the way the app joins them, and the pilot's
 * controls reach the drone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityTest extends LiveScreen {

    /** The depth the vehicle reports shows, and the camera's card size. */
    @Test
    public void startsAndShowsTheVehiclesDepth() {
        HomeNewActivity activity = open();
        // the layout's placeholder text gives way to the depth the vehicle reports
        await(() -> activity.depth_tv.getText().toString().endsWith("m"), 10000);
        String expected = String.format(Locale.ENGLISH, "%2.1fm", 2.0);
        assertEquals(expected, activity.depth_tv.getText().toString());
        await(() -> activity.memory_card_size_tv.getText().length() > 0, 10000);
        assertEquals("Available: 32.0G/Total: 32.0G", activity.memory_card_size_tv.getText().toString());
    }

    /**
     * The host's part: two minutes on the live screen, idled in steps of a second as a run does,
     * keep the camera link, the drone link and the master role.
     */
    @Test
    public void theLinksHoldForTwoMinutes() {
        open();
        BooleanSupplier linked = () -> AppConfig.isMaster && App.getAppComponent().mavlinkDrone().isConnected()
                && App.getAppComponent().cameraRepository().isConnected();
        await(linked, 30000);
        long end = System.currentTimeMillis() + 120000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue("a link dropped", linked.getAsBoolean());
        }
    }

    /** The mode switch turns the camera to photos; the shutter then takes one. */
    @Test
    public void inPhotoModeTheShutterTakesAPhoto() {
        HomeNewActivity activity = open();
        await(() -> activity.cameraManager.getParams() != null, 20000);
        activity.snap_video_switch_btn.performClick();
        await(() -> activity.cameraManager.getCameraMode() == CameraWorkState.PHOTO_PREVIEW, 10000);
        activity.snap_video_btn.performClick();
        await(() -> camera.mediaNames().size() == 1, 10000);
        assertTrue(camera.mediaNames().get(0).endsWith(".jpg"));
    }

    /** The shutter starts a recording, whose timer runs, and stops it; the camera keeps the video. */
    @Test
    @Config(qualifiers = "w780dp-h360dp-land")
    public void theShutterRecordsAVideoWithTheTimerRunning() {
        // the pilot comes from the main menu, which has read the camera's features: the screen
        // opens with the photo button in the mode switch's place
        await(() -> App.getAppComponent().cameraRepository().getFeatures() != null, 30000);
        HomeNewActivity activity = open();
        assertEquals(View.VISIBLE, activity.snapPhotoBtn.getVisibility());
        // the timer runs only once the Wi-Fi unit's versions set the error code; the shutter
        // records only once the vehicle's battery has reported more than 5 %; the camera link is ready
        await(() -> activity.cameraManager.getCameraMode() == CameraWorkState.VIDEO_PREVIEW
                && DroneBatteryManager.INSTANCE.getBatteryType() == 1
                && DroneBatteryManager.INSTANCE.getBatteryPercent() > 5 && AppConfig.deviceType == 1
                && App.getAppComponent().cameraRepository().isConnected(), 20000);
        tap(activity.snap_video_btn);
        await(() -> activity.cameraManager.getCameraMode() == CameraWorkState.VIDEO_CAPTURE, 10000);
        await(() -> activity.layout_recording.mRecordTime.getText().toString().matches("00:00:0[1-9]")
                && activity.layout_recording.getVisibility() == View.VISIBLE, 20000);
        tap(activity.snap_video_btn);
        await(() -> camera.mediaNames().size() == 1, 10000);
        assertTrue(camera.mediaNames().get(0).endsWith(".mp4"));
    }

    /** Without lamp levels, the light item of the left menu switches the camera's lamp on. */
    @Test
    public void theLightItemSwitchesTheLampOn() {
        camera.setFeature("lampParam", false);
        HomeNewActivity activity = open();
        await(() -> activity.cameraManager.getFeatures() != null && AppConfig.deviceType == 1, 20000);
        clickLeftItem(activity, HOME_LEFT.LIGHT);
        await(() -> camera.settingData("lamp") != null, 10000);
        assertEquals(80, camera.settingData("lamp").getAsJsonObject().get("brightness").getAsInt());
    }

    /** With lamp levels, the light item opens the percent dialog, whose level the camera takes. */
    @Test
    public void theLampDialogSetsTheLampLevel() {
        HomeNewActivity activity = open();
        await(() -> activity.cameraManager.getFeatures() != null && activity.cameraManager.getFeatures().isLampParam()
                && AppConfig.isMaster, 20000);
        // the lamp is off: the first tap raises it to the lowest level, 5%
        clickLeftItem(activity, HOME_LEFT.LIGHT);
        await(() -> "[5,100]".equals(String.valueOf(camera.settingData("lamp/param"))), 10000);
        // the links App restarts once the phone finds the drone may have made the phone master again
        await(() -> activity.cameraManager.getFeatures() != null && AppConfig.isMaster, 20000);
        clickLeftItem(activity, HOME_LEFT.LIGHT);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("lightParamDialog") != null, 10000);
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("lightParamDialog").getView();
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(40);
        dialog.findViewById(R.id.ok_btn).performClick();
        // the app goes to the background before the camera answers; the dialog closes once the
        // camera took the level
        controller.pause().stop();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("lightParamDialog") == null, 10000);
        controller.start().resume();
        assertEquals("[40,100]", String.valueOf(camera.settingData("lamp/param")));
    }

    /** The white balance lock button locks the camera's white balance. */
    @Test
    public void theWhiteBalanceButtonLocksIt() {
        HomeNewActivity activity = open();
        await(() -> activity.cameraManager.getParams() != null && activity.cameraManager.getParams().getWb() != null, 20000);
        activity.findViewById(R.id.home_white_balance_lock_cl).performClick();
        await(() -> camera.param("wb").getAsJsonObject().get("locked").getAsBoolean(), 10000);
        await(() -> activity.cameraManager.getParams().getWb().isLocked(), 5000);
    }

    /** The lock button arms the vehicle, and a second tap disarms it. */
    @Test
    public void theLockButtonArmsAndDisarmsTheVehicle() {
        HomeNewActivity activity = open();
        HomeCameraPresenter presenter = HomeNewActivity.getPresenter(activity);
        await(() -> presenter.getDroneList() != null && vehicle.gcsHeartbeats() > 0, 20000);
        activity.home_lock_img.performClick();
        await(() -> vehicle.armed(), 10000);
        await(presenter::isDroneReady, 10000);
        activity.home_lock_img.performClick();
        await(() -> !vehicle.armed(), 10000);
    }

    /**
     * The sidebar's image tab sends the contrast its slider sets; the camera keeps it and the
     * app reads it back; the tab's watermark row, off, opens the watermark screen.
     */
    @Test
    @Config(qualifiers = "w780dp-h360dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSidebarSetsTheCameraContrast() {
        HomeNewActivity activity = open();
        await(() -> activity.cameraManager.getFeatures() != null && activity.cameraManager.getParams() != null
                && activity.home_sidebar_set_btn.isEnabled(), 20000);
        tap(activity.home_sidebar_set_btn);
        await(() -> sidebarTab(activity, SidebarFragment_1.class) != null && sidebarTab(activity, SidebarFragment_1.class).getView() != null, 10000);
        SidebarFragment_1 image = sidebarTab(activity, SidebarFragment_1.class);
        assertEquals(View.VISIBLE, image.watermark.getVisibility());
        assertEquals(activity.getString(R.string.isclose), image.watermarkOpen.getText().toString());
        SeekBar contrast = image.seekBar_contrast;
        assertTrue(contrast.isEnabled());
        tap(contrast, 0.8f);
        assertTrue(contrast.getProgress() > 60);
        await(() -> camera.param("contrast").getAsJsonObject().get("contrast").getAsInt() == contrast.getProgress()
                && activity.cameraManager.getParams().getContrast().getContrast() == contrast.getProgress(), 10000);
        assertEquals(String.valueOf(contrast.getProgress()), image.contrast_current_br_tv.getText().toString());
        tap(image.watermark);
        await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && AddWaterMarkActivity.class.getName().equals(next.getComponent().getClassName());
        }, 5000);
        closeSidebar(activity);
    }

    /** The sidebar's photo tab sends the burst picked from its list; the camera keeps it and the tab shows it. */
    @Test
    public void thePhotoTabSetsTheBurst() {
        HomeNewActivity activity = open();
        await(() -> activity.cameraManager.getFeatures() != null && activity.cameraManager.getParams() != null
                && activity.home_sidebar_set_btn.isEnabled(), 20000);
        activity.home_sidebar_set_btn.performClick();
        await(() -> sidebarTab(activity, SidebarFragment_3.class) != null && sidebarTab(activity, SidebarFragment_3.class).getView() != null, 10000);
        // the sidebar button's click shuts ButterKnife's clicks until the main looper runs its post
        shadowOf(Looper.getMainLooper()).idle();
        activity.mSidebarSettingLayout.tab_3.performClick();
        SidebarFragment_3 photo = sidebarTab(activity, SidebarFragment_3.class);
        // the tab's list starts at 3: it raises the camera's single shot to 3 first
        await(() -> camera.param("snap").getAsJsonObject().get("burst").getAsInt() == 3
                && activity.cameraManager.getParams().getSnap().getBurst() == 3, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        photo.continuous_snap_num_state_tv.performClick();
        RecyclerView list = photo.continuous_snap_num_recyclerview;
        assertEquals(View.VISIBLE, list.getVisibility());
        // the test's screen gives the list no height: lay it out here; 3..10, the third row is 5
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 2000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        await(() -> camera.param("snap").getAsJsonObject().get("burst").getAsInt() == 5
                && activity.cameraManager.getParams().getSnap().getBurst() == 5, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", photo.continuous_snap_num_state_tv.getText().toString());
        closeSidebar(activity);
    }

    /** The settings button opens the settings overlay. */
    @Test
    public void theSettingsButtonOpensTheSettings() {
        HomeNewActivity activity = open();
        activity.findViewById(R.id.home_setting_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(PopSettingsActivity.class.getName(), settings.getComponent().getClassName());
    }

    private static int positionOf(HomeNewActivity activity, HOME_LEFT id) {
        List<HomeLeftBean> items = HomeNewActivity.getLeftAdapter(activity).getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the left menu and taps its item id. */
    private static void clickLeftItem(HomeNewActivity activity, HOME_LEFT id) {
        await(() -> positionOf(activity, id) >= 0, 10000);
        if (activity.home_left_set_more_cl.getVisibility() == View.GONE) {
            activity.findViewById(R.id.home_left_set_more_img).performClick();
        }
        RecyclerView menu = activity.home_left_set_more_cl;
        int position = positionOf(activity, id);
        // the placeholder layout leaves the list no height on the test's screen: lay it out here
        menu.scrollToPosition(position);
        menu.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 400, 2000);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
