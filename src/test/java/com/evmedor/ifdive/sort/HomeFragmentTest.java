package com.evmedor.ifdive.sort;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.upgrade.bean.CompareFirewareVerBean;
import com.evmedor.ifdive.ui.appUpgrade.AppUpgradeActivity;
import com.evmedor.ifdive.ui.appUpgrade.UpdateDialog;
import com.evmedor.ifdive.ui.common.BluetoothHandleSetNewActivity;
import com.evmedor.ifdive.sort.firmwareUpgradeNew.firmwareUpgradeNew.FirmwareUpgradeFragmentNewV1;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.DeviceIdUtils;
import com.evmedor.ifdive.utils.view.ChooseTipDialog;
import com.evmedor.network.NetworkMonitor;

import network.NetworkManager;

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
import stubs.drone.WifiUnitStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
    private CloudStandIn cloud;
    private AutoCloseable drone;
    private ActivityController<SortActivity> menu;

    @After
    public void tearDown() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        menu.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
        AppConfig.mode = 0;
        AppConfig.deviceType = 0;
        AppConfig.isFormatHintDismissed = false;
        AppConfig.hasUnreadPushMessages = false;
        AppConfig.isAppUpgradeCheckRequested = false;
        if (cloud != null) {
            cloud.close();
        }
        if (drone != null) {
            // the App's tunnels to the drone, which its onTerminate leaves bound
            NetworkManager.getInstance().stopAll();
            drone.close();
        }
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    private SortActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        KeyValueStore.getInstance().putBoolean(KeyValueStore.SHOW_PRIVACY, false);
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
        assertTrue(AppConfig.isFormatHintDismissed);

        cameraStatus(false);
        assertSame(prompt, ShadowDialog.getLatestDialog());
        assertFalse(prompt.isShowing());
    }

    /** The Home tab asks the cloud for the device's unread messages and shows the hint when it answers. */
    @Test
    public void theCloudsAnswerShowsTheMessageHint() throws Exception {
        cloud = CloudStandIn.start();
        cloud.push(DeviceIdUtils.getDeviceUniqueId(RuntimeEnvironment.getApplication()));
        AppConfig.hasUnreadPushMessages = false;
        View hint = open().findViewById(R.id.tv_version_hint);
        for (int i = 0; i < 300 && !AppConfig.hasUnreadPushMessages; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(AppConfig.hasUnreadPushMessages);
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    /**
     * The phone finds the cloud before the menu opens (as it does once time passes): the menu
     * opens with its location-permission dialog, and the upgrade check it queues finds the
     * cloud's newer app and shows its tip.
     */
    @Test
    public void theMenuOpensOnceTheCloudIsFoundAndTellsOfTheNewerApp() throws Exception {
        KeyValueStore.getInstance().putBoolean("isFirstInSortAct", false);
        KeyValueStore.getInstance().putBoolean(KeyValueStore.SHOW_PRIVACY, false);
        cloud = CloudStandIn.start();
        for (int i = 0; i < 500 && !NetworkMonitor.INSTANCE.hasPublicNetwork(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(NetworkMonitor.INSTANCE.hasPublicNetwork());
        menu = Robolectric.buildActivity(SortActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(menu.get().getSupportFragmentManager().findFragmentByTag("privacyLocationDialog"));
        View tip = menu.get().findViewById(R.id.app_upgrade_tip_tv);
        for (int i = 0; i < 500 && tip.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, tip.getVisibility());
    }

    /**
     * The upgrade check finds the cloud's drone firmware newer than the drone's: the tab
     * shows its tip, and a tap on the tip opens the firmware upgrade panel for that package.
     */
    @Test
    public void aNewerDroneFirmwareShowsTheTipThatOpensItsUpgrade() throws Exception {
        KeyValueStore.getInstance().putBoolean("isFirstInSortAct", false);
        cloud = CloudStandIn.start();
        drone = WifiUnitStandIn.start();
        SortActivity activity = open();
        // the drone's firmware version, as the camera link reads it on connecting
        App.getAppComponent().cameraRepository().checkFirmwareVersion(null);
        for (int i = 0; i < 300 && App.getFirmwareVersion() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the phone finds the internet: the tab queues the upgrade check, which runs in its service,
        // shows the tip and opens the panel
        View tip = activity.findViewById(R.id.firmware_upgrade_tip_tv);
        for (int i = 0; i < 500 && !(tip.getVisibility() == View.VISIBLE && activity.getSupportFragmentManager()
                .findFragmentById(R.id.frag_firm_upgrade_contanier) != null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, tip.getVisibility());

        activity.closeFirmwareUpgrade();
        shadowOf(Looper.getMainLooper()).idle();
        tip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment panel = activity.getSupportFragmentManager().findFragmentById(R.id.frag_firm_upgrade_contanier);
        assertTrue(panel instanceof FirmwareUpgradeFragmentNewV1);
        assertEquals(0, panel.getArguments().getInt("UIFlag"));
        CompareFirewareVerBean target = (CompareFirewareVerBean) panel.getArguments().getSerializable("compareFirewareVerBean");
        assertEquals("1.2.0", target.getOnlineFirmwareBean().getVersion());
    }

    /** The next app-upgrade screen started, once the queued check has started it. */
    private static Intent upgradeScreen() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && AppUpgradeActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no app-upgrade screen");
    }

    /** The cloud's newer app shows the tip; a tap on it opens the app-upgrade screen with that version. */
    @Test
    public void theAppTipOpensTheAppUpgradeScreen() throws Exception {
        KeyValueStore.getInstance().putBoolean("isFirstInSortAct", false);
        cloud = CloudStandIn.start();
        SortActivity activity = open();
        View tip = activity.findViewById(R.id.app_upgrade_tip_tv);
        // the tab's own check shows the tip, and the screen only once asked for
        for (int i = 0; i < 500 && tip.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tip.performClick();
        Intent open = upgradeScreen();
        ActivityController<AppUpgradeActivity> upgrade = Robolectric.buildActivity(AppUpgradeActivity.class, open).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(((TextView) dialog.findViewById(R.id.upd_tv_msg)).getText().toString().contains("2.0.0"));
        upgrade.pause().stop().destroy();
    }

    /**
     * The tab shows the drone's link; enter camera opens the drone's screens only once it is
     * connected: with camera and vehicle linked, this model (not the RC's, deviceType 1) and no
     * handle paired, first the handle setup.
     */
    @Test
    public void enterCameraOpensTheDronesScreensOnceTheDroneIsConnected() throws Exception {
        KeyValueStore.getInstance().putBoolean("isFirstInSortAct", false);
        SortActivity activity = open();
        TextView state = activity.findViewById(R.id.machine_connect_state_tv);
        assertEquals(activity.getString(R.string.not_connected), state.getText().toString());
        activity.findViewById(R.id.btn_enter_camera).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        drone = DroneStandIn.start();
        for (int i = 0; i < 300 && !(activity.getString(R.string.connected).equals(state.getText().toString())
                && AppConfig.isMaster && AppConfig.deviceType == 1); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(activity.getString(R.string.connected), state.getText().toString());
        activity.findViewById(R.id.btn_enter_camera).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothHandleSetNewActivity.class.getName(), next.getComponent().getClassName());
    }
}
