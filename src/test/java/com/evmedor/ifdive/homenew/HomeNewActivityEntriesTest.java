package com.evmedor.ifdive.homenew;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.UniversalCheckDialog;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.bean.HomeLeftBean;
import com.evmedor.ifdive.ui.ageing.AgeingActivity;
import com.evmedor.ifdive.ui.ageing.AgeingAdapter;
import com.evmedor.ifdive.ui.ageing.ParamsAdapterItem;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.FileUtil;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.storage.KeyValueStore;
import stubs.mount.MountStandIn;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Entries of the live control screen against the drone stand-in: slow motion, the
 * robot arm's switch and the manipulator's buttons, the ageing run and its readout.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityEntriesTest extends LiveScreen {

    private MountStandIn mount;

    @After
    public void endEntries() throws Exception {
        if (mount != null) {
            mount.close();
        }
        // the multi mode is the process's and the store's: the next test starts without one
        AppConfig.videoMultiMode = 0;
        KeyValueStore.getInstance().putInt("shrinkOrSlow", 0);
        // the ageing state and the developer mode are the process's and the storage's
        AppConfig.agingEnableValue = 0;
        new File(FileUtil.getDownloadAppDir(), "i_am_super_man").delete();
    }

    /** The slow item turns the camera to slow motion, and the next start keeps it. */
    @Test
    public void slowMotionReachesTheCameraAndStaysChosen() {
        camera.setVideoFeature("multi", "{\"min\":1,\"max\":4}");
        HomeNewActivity activity = open();
        // the screen first tells the camera the mode it starts with
        await(() -> state(activity, HOME_LEFT.SLOW) == 0 && multimode() == 0, 20000);
        clickLeftMenu(activity, HOME_LEFT.SLOW);
        await(() -> multimode() == 1 && state(activity, HOME_LEFT.SLOW) == 1, 10000);

        // a new start of the app: the screen takes up the mode last chosen
        closeScreen();
        AppConfig.videoMultiMode = 0;
        AppConfig.masterUiShowCount = 0;
        HomeNewActivity again = open();
        // the camera's answer shows the mode's button alone
        await(() -> state(again, HOME_LEFT.SLOW) >= 0 && again.iv_shrink_video_btn.getVisibility() == View.GONE, 20000);
        assertEquals(1, state(again, HOME_LEFT.SLOW));
        assertEquals(View.VISIBLE, again.iv_slow_video_btn.getVisibility());
        assertEquals(1, multimode());
    }

    /** The robot arm's switch hands the handle's right wheel to the arm, and the pilot is told. */
    @Test
    public void theArmSwitchHandsTheWheelToTheArm() {
        HomeNewActivity activity = open();
        await(() -> activity.peri.getVisibility() == View.VISIBLE
                && activity.getString(R.string.robot_arm).equals(activity.peri.tvDockerItem.getText().toString())
                && AppConfig.isMaster, 20000);
        activity.peri.rlDockerItem.performClick();
        await(() -> wheelRole() == 1 && armNotice(activity) != null, 10000);
    }

    /**
     * With the arm switched on, the gripper icon opens the mount's panel; once the mount is
     * linked its item shows the manipulator's buttons, which reach the mount and move its gripper.
     */
    @Test
    @Config(qualifiers = "w780dp-h360dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theManipulatorButtonsMoveTheGripper() throws Exception {
        HomeNewActivity activity = open();
        // the camera's features say it takes handle parameters
        await(() -> activity.peri.getVisibility() == View.VISIBLE && AppConfig.isMaster && AppConfig.deviceType == 1
                && App.getAppComponent().cameraRepository().isConnected() && activity.cameraManager.getFeatures() != null
                && activity.cameraManager.getFeatures().isHandleParam(), 20000);
        showDockBar(activity);
        tap(activity.peri);
        await(() -> activity.home_mount_img.getVisibility() == View.VISIBLE, 10000);
        tap(activity.home_mount_img);
        assertEquals(View.VISIBLE, activity.mount_set_cl.getVisibility());
        mount = MountStandIn.start();
        await(() -> activity.mountManager.isConnected(), 20000);
        // the mount's item follows the link on models of modes 3-9, which the camera announces
        await(() -> AppConfig.mode >= 3, 10000);
        tap(activity.tv_item_mount1);
        await(() -> activity.cl_mount_control.getVisibility() == View.VISIBLE, 5000);
        tap(activity.tv_mount_open);
        await(() -> mount.state == 1, 10000);
        tap(activity.tv_mount_stop);
        await(() -> mount.state == 0, 10000);
        tap(activity.tv_mount_close);
        await(() -> mount.state == 2, 10000);
        assertEquals(Arrays.asList(1, 3, 2), mount.commands);
    }

    /** The ageing switch starts the vehicle's ageing run, whose values the ageing screen shows. */
    @Test
    public void theAgeingSwitchStartsTheRunAndItsReadoutShowsTheValues() {
        // the ageing buttons are shown in developer mode
        new File(FileUtil.getDownloadAppDir(), "i_am_super_man").mkdirs();
        HomeNewActivity activity = open();
        assertEquals(View.VISIBLE, activity.appAgeingModeIv.getVisibility());
        // the vehicle is linked, the camera told its versions and the phone is master
        await(() -> App.getAppComponent().mavlinkDrone().isConnected()
                && App.getAppComponent().mavlinkDrone().getVehicle() != null, 30000);
        await(() -> AppConfig.deviceType == 1, 20000);
        await(() -> AppConfig.isMaster, 10000);
        activity.appAgeingModeIv.performClick();
        await(() -> Float.valueOf(1f).equals(vehicle.param("AGING_ENABLE")), 10000);
        // the screen reads the switch back 2 s later; the readout is built from the values the run announced
        await(() -> AppConfig.agingEnableValue == 1 && App.getAppComponent().mavlinkDrone().getVehicle()
                .getMessage("AGING_BARO_TEMP") != null, 10000);
        // the buttons' click debounce opens again on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        activity.appEnterShowValueIv.performClick();
        AtomicReference<Intent> started = new AtomicReference<>();
        await(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && AgeingActivity.class.getName().equals(intent.getComponent().getClassName())) {
                started.set(intent);
            }
            return started.get() != null;
        }, 10000);

        RecyclerView rows = Robolectric.buildActivity(AgeingActivity.class, started.get()).setup().get().appAgeingListRv;
        shadowOf(Looper.getMainLooper()).idle();
        List<ParamsAdapterItem> items = ((AgeingAdapter) rows.getAdapter()).items;
        assertEquals(14, items.size());
        for (ParamsAdapterItem item : items) {
            assertNotEquals(item.getNickname(), activity.getString(R.string.n_a), item.getValue());
        }
        assertEquals("AGING_BARO_PRESS", items.get(12).getNickname());
        assertEquals(vehicle.param("AGING_BARO_PRESS"), Float.parseFloat(items.get(12).getValue()), 0.01);
        // the first row shows the run's time
        assertEquals(items.get(0).getValue(), ((TextView) rows.getChildAt(0)
                .findViewById(R.id.app_ageing_item_value_tv)).getText().toString());
    }

    /** The camera's video multi mode as the app last set it, -1 before any. */
    private int multimode() {
        JsonElement video = camera.param("video");
        return video != null && video.getAsJsonObject().has("multimode")
                ? video.getAsJsonObject().get("multimode").getAsInt() : -1;
    }

    /** The state of the left menu's item, -1 while the menu lacks it. */
    private static int state(HomeNewActivity activity, HOME_LEFT id) {
        for (HomeLeftBean item : HomeNewActivity.getLeftAdapter(activity).getData()) {
            if (item.getId() == id) {
                return item.getState();
            }
        }
        return -1;
    }

    /** The right wheel's role as the app last set it on the camera, -1 before any. */
    private int wheelRole() {
        JsonElement params = camera.settingData("handle/params");
        return params != null && params.getAsJsonObject().has("rightwheelrole")
                ? params.getAsJsonObject().get("rightwheelrole").getAsInt() : -1;
    }

    /** The notice that the wheel now drives the arm, if shown. */
    private static Fragment armNotice(HomeNewActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UniversalCheckDialog
                    && activity.getString(R.string.arm_open).equals(((UniversalCheckDialog) fragment).tip)) {
                return fragment;
            }
        }
        return null;
    }
}
