package com.evmedor.ifdive.sort;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.DeviceIdUtils;
import com.evmedor.ifdive.utils.view.ChooseTipDialog;
import com.evmedor.network.NetworkMonitor;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.storage.KeyValueStore;
import stubs.cloud.CloudStandIn;
import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab of the main menu under the manifest's App. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeFragmentTest {
    private static final String STATUS = "com.evmedor.ifdive.data.camera.http.status.update";
    /** The crash reporter that accepting the privacy agreement starts takes over the JVM's handler. */
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
    private final String apiUrl = AppConfig.API_HTTP_URL;
    private CloudStandIn cloud;
    private AutoCloseable drone;
    private ActivityController<SortActivity> menu;

    @After
    public void tearDown() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        menu.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
        AppConfig.mode = 0;
        AppConfig.isSnapping = false;
        AppConfig.isOfflineMode = false;
        AppConfig.API_HTTP_URL = apiUrl;
        if (cloud != null) {
            cloud.close();
        }
        if (drone != null) {
            drone.close();
        }
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    private SortActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        KeyValueStore.getInstance().putBoolean2(KeyValueStore.SHOW_PRIVACY, false);
        menu = Robolectric.buildActivity(SortActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return menu.get();
    }

    private static void cameraStatus(boolean cardMounted) {
        CameraStatusBean.MediaBean media = new CameraStatusBean.MediaBean();
        media.setIsmounted(cardMounted);
        CameraStatusBean status = new CameraStatusBean();
        status.setMedia(media);
        EventBus.getDefault().postSticky(new EventMessage<>(STATUS, status));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A camera whose card is not mounted asks to format it; "don't remind" keeps it from asking again. */
    @Test
    public void anUnmountedCardAsksToFormatUntilToldNotTo() {
        AppConfig.mode = 4;
        open();
        cameraStatus(true);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ChooseTipDialog);

        cameraStatus(false);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ChooseTipDialog);
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.btn_cancel).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(AppConfig.isSnapping);

        cameraStatus(false);
        assertSame(prompt, ShadowDialog.getLatestDialog());
        assertFalse(prompt.isShowing());
    }

    /** The Home tab asks the cloud for the device's unread messages and shows the hint when it answers. */
    @Test
    public void theCloudsAnswerShowsTheMessageHint() throws Exception {
        cloud = CloudStandIn.start(0);
        AppConfig.API_HTTP_URL = cloud.url();
        cloud.push(DeviceIdUtils.getDeviceUniqueId(RuntimeEnvironment.getApplication()));
        AppConfig.isOfflineMode = false;
        View hint = open().findViewById(R.id.tv_version_hint);
        for (int i = 0; i < 300 && !AppConfig.isOfflineMode; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(AppConfig.isOfflineMode);
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    /** The tab shows the drone's link; enter camera opens the live screen only once it is connected. */
    @Test
    public void enterCameraOpensTheLiveScreenOnceTheDroneIsConnected() throws Exception {
        KeyValueStore.getInstance().putBoolean2("isFirstInSortAct", false);
        SortActivity activity = open();
        TextView state = activity.findViewById(R.id.machine_connect_state_tv);
        assertEquals(activity.getString(R.string.not_connected), state.getText().toString());
        activity.findViewById(R.id.btn_enter_camera).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        drone = DroneStandIn.start();
        for (int i = 0; i < 300 && !activity.getString(R.string.connected).equals(state.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(activity.getString(R.string.connected), state.getText().toString());
        activity.findViewById(R.id.btn_enter_camera).performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeNewActivity.class.getName(), live.getComponent().getClassName());
    }
}
