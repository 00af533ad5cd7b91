package com.evmedor.ifdive.sort;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.sort.galleryFrag.GalleryFragment2;
import com.evmedor.ifdive.sort.teaching.TeachingActivity;
import com.evmedor.ifdive.ui.helpWeb.HelpListActivity;
import com.evmedor.ifdive.ui.selectfirupgrade.SelectFirUpgradeActivity;
import com.evmedor.ifdive.ui.selfInspection.SelfInspectionActivity;
import com.evmedor.ifdive.ui.guide.guideSort.GuideActivity;
import com.evmedor.ifdive.ui.wifiChannels.WifiChannelsSettingsActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.view.ChooseTipDialog;
import com.evmedor.ifdive.utils.view.PrivacyDialog;
import com.evmedor.ifdive.utils.view.PrivacyLocationDialog;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.storage.KeyValueStore;
import network.NetworkManager;
import stubs.drone.DroneStandIn;
import stubs.drone.WifiUnitStandIn;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main menu under the manifest's App: tabs, back, the privacy gate and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SortActivityTest {

    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    private final List<ActivityController<SortActivity>> started = new ArrayList<>();
    private AutoCloseable drone;

    /** The crash reporter that accepting the privacy agreement starts takes over the JVM's handler. */
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void tearDown() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        for (ActivityController<SortActivity> controller : started) {
            controller.pause().stop().destroy();
        }
        if (drone != null) {
            // the App's tunnels to the drone, which its onTerminate leaves bound
            NetworkManager.getInstance().stopAll();
            drone.close();
        }
        AppConfig.isCamera5GEnabled = true;
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkMonitor.INSTANCE.release();
    }

    private SortActivity open() {
        ActivityController<SortActivity> controller = Robolectric.buildActivity(SortActivity.class).setup();
        started.add(controller);
        SortActivity menu = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return menu;
    }

    /** Consent and permissions given before: the menu opens on its Home tab with nothing to answer. */
    private SortActivity openAccepted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        KeyValueStore.getInstance().putBoolean(KeyValueStore.SHOW_PRIVACY, false);
        SortActivity menu = open();
        while (shadowOf(menu).getNextStartedActivity() != null) {
            // the first-run guide
        }
        return menu;
    }


    @Test
    public void theTabsSwitchAndBackTwiceExits() {
        SortActivity menu = openAccepted();
        Fragment home = menu.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.isVisible());

        menu.findViewById(R.id.tab_rbo_gallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment gallery = menu.getSupportFragmentManager().getFragments().get(1);
        assertTrue(gallery instanceof GalleryFragment2);
        assertTrue(gallery.isVisible());
        assertTrue(home.isHidden());

        menu.findViewById(R.id.tab_rbo_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isVisible());
        assertTrue(gallery.isHidden());

        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertFalse(menu.isFinishing());
        assertEquals(menu.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertTrue(menu.isFinishing());
    }

    /** "+" opens the menu bar; its entries open the tutorials, upgrade, self-inspection and help screens. */
    @Test
    public void thePlusMenuOpensItsFourScreens() {
        SortActivity menu = openAccepted();
        menu.findViewById(R.id.btn_operation_seach).performClick();
        PopupWindow bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(bar.isShowing());

        int[] entries = {R.id.linear_teaching, R.id.rl_more_sorts, R.id.rl_more_self_inspect, R.id.rl_more_send_post};
        Class<?>[] screens = {TeachingActivity.class, SelectFirUpgradeActivity.class, SelfInspectionActivity.class,
                HelpListActivity.class};
        for (int i = 0; i < entries.length; i++) {
            bar.getContentView().findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertFalse(bar.isShowing());
            bar.showAsDropDown(menu.findViewById(R.id.btn_operation_seach));
        }
    }

    /**
     * The agreement shows until accepted and holds back; accepting it asks before the location
     * permission, and declining that closes the menu, while accepting requests it.
     */
    @Test
    public void thePrivacyAgreementThenTheLocationQuestionGateTheMenu() {
        KeyValueStore.getInstance().putBoolean(KeyValueStore.SHOW_PRIVACY, true);
        SortActivity menu = open();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof PrivacyDialog);
        assertTrue(agreement.isShowing());
        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertFalse(menu.isFinishing());

        agreement.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(KeyValueStore.getInstance().getBoolean(KeyValueStore.SHOW_PRIVACY, true));
        PrivacyLocationDialog location = (PrivacyLocationDialog) menu.getSupportFragmentManager()
                .findFragmentByTag("privacyLocationDialog");
        location.getDialog().findViewById(R.id.btn_ok).performClick();
        assertFalse(menu.isFinishing());
        assertTrue(Arrays.asList(shadowOf(menu).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // the next start asks only about location, and declining it closes the menu
        SortActivity again = open();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog && ShadowDialog.getLatestDialog().isShowing());
        location = (PrivacyLocationDialog) again.getSupportFragmentManager().findFragmentByTag("privacyLocationDialog");
        location.getDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(again.isFinishing());
    }

    /** The menu guide opens a second after the first start, and not again once seen for this version. */
    @Test
    public void theFirstStartOpensTheMenuGuideOnce() {
        KeyValueStore.getInstance().putBoolean("isFirstInSortAct", true);
        SortActivity menu = open();
        Intent guide = shadowOf(menu).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        KeyValueStore.getInstance().putBoolean("isFirstInSortAct", false);
        KeyValueStore.getInstance().putInt("lastLocalAppVerCode", AppConfig.appVersionCode);
        assertNull(shadowOf(open()).getNextStartedActivity());
    }

    /**
     * Quick taps on the toolbar while the drone is connected ask to switch 5G on (the camera link,
     * ready before the menu opens, reads the Wi-Fi unit's switch, off); confirming tells the unit.
     */
    @Test
    public void quickToolbarTapsSwitchFiveGOn() throws Exception {
        drone = DroneStandIn.start();
        // as after the splash: the phone finds the drone on its Wi-Fi, and App's camera link reads
        // the switch through the route tunnel to the unit
        await(NetworkMonitor.INSTANCE::hasIntranetNetwork, 20000);
        await(() -> !AppConfig.isCamera5GEnabled, 20000);
        SortActivity menu = openAccepted();
        TextView state = menu.findViewById(R.id.machine_connect_state_tv);
        // connected, and the link has read the unit's 5G switch (off)
        for (int i = 0; i < 300 && !(menu.getString(R.string.connected).equals(state.getText().toString())
                && !AppConfig.isCamera5GEnabled); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(AppConfig.isCamera5GEnabled);
        View toolbar = menu.findViewById(R.id.toolbar_);
        toolbar.performClick(); // then four quick taps
        for (int i = 0; i < 3; i++) {
            toolbar.performClick();
        }
        assertFalse(ShadowDialog.getLatestDialog() instanceof ChooseTipDialog);
        toolbar.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof ChooseTipDialog);
        assertEquals(menu.getString(R.string.open_5g), ((TextView) confirm.findViewById(R.id.common_tv_title)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        for (int i = 0; i < 300 && !AppConfig.isCamera5GEnabled; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(AppConfig.isCamera5GEnabled);
        assertEquals(menu.getString(R.string.open_5g_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, WifiUnitStandIn.capacity5g());
    }

    /** A connected drone whose Wi-Fi unit reports no chosen channel opens the channel wizard once, on its region. */
    @Test
    public void noChosenWifiChannelOpensTheChannelWizardOnce() throws Exception {
        drone = DroneStandIn.start();
        DroneStandIn.wifiUnit().setChannelSelected(false);
        SortActivity menu = openAccepted();
        int wizards = 0;
        // the menu checks every 3 s while connected: wait for the wizard, then for two more rounds
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(menu).getNextStartedActivity()) != null; ) {
                if (WifiChannelsSettingsActivity.class.getName().equals(next.getComponent().getClassName())
                        && wizards++ == 0) {
                    end = System.currentTimeMillis() + 7000;
                }
            }
            Thread.sleep(50);
        }
        assertEquals(1, wizards);
        assertEquals("US", AppConfig.wifiCountry);
    }
}
