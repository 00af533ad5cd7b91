package com.evmedor.ifdive.settings.allset;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.rc3handle.HandleKeyManager;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.homenew.LiveScreen;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.bean.HomeLeftBean;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.settings.allset.aboutSet.AboutSettingFragment;
import com.evmedor.ifdive.settings.allset.droneSet.DroneSettingFragment;
import com.evmedor.ifdive.settings.allset.handleSet.CustomRockerActivity;
import com.evmedor.ifdive.settings.allset.handleSet.HandleSettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.Consumer;

import butterknife.internal.Debounce;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings that the drone's features and firmware gate, with the drone stand-in's defaults:
 * the live screen's ship entry, the handle page's custom-layout button (also once the drone is
 * switched off and on) and Wi-Fi password row, and
 * the drone page's speed buttons, whose speed the drone keeps; the about page's version rows. (A run of the whole app: its own JVM.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GatedSettingsTest extends LiveScreen {

    @Test
    @Config(qualifiers = "w780dp-h360dp-land")
    public void theDronesFeaturesShowTheShipEntryAndTheHandleRows() throws Exception {
        HomeNewActivity activity = open();
        await(() -> App.getAppComponent().cameraRepository().getFirmwareInfo() != null, 20000);
        await(() -> linked(true), 20000);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            for (HomeLeftBean item : HomeNewActivity.getLeftAdapter(activity).getData()) {
                if (item.getId() == HOME_LEFT.SHIP) {
                    return true;
                }
            }
            return false;
        }, 20000);

        assertEquals(View.VISIBLE, customOpensTheEditor().selfll_change_wifi_pwd.getVisibility());
        // the drone switched off and on, first without its handle keys: App reads its features anew
        for (boolean handleKeys : new boolean[] {false, true}) {
            switchDroneOffAndOn();
            camera.setFeature("handlekey", handleKeys);
            await(() -> linked(handleKeys), 60000);
        }
        customOpensTheEditor();
    }

    /** The drone linked (its camera and vehicle), the phone its master (the handle page shows its stick modes), its handle-key feature read. */
    private static boolean linked(boolean handleKeys) {
        return AppConfig.isMaster && App.getAppComponent().mavlinkDrone().isConnected()
                && HandleKeyManager.getInstance().featureEnabled.getValue() == handleKeys;
    }

    /** The handle page's Custom button, shown, opens the handle-key editor at a finger's tap. */
    private static HandleSettingFragment customOpensTheEditor() {
        HandleSettingFragment page = (HandleSettingFragment) page(PopSettingsActivity::showHandlePage);
        Debounce.reset();
        tap(page.stick_mode_custom);
        assertEquals(CustomRockerActivity.class.getName(),
                shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
        return page;
    }

    @Test
    public void aSpeedButtonSetsTheDronesSpeed() {
        open();
        await(() -> App.getAppComponent().cameraRepository().getFeatures() != null
                && App.getAppComponent().cameraRepository().getParams() != null, 20000);
        DroneSettingFragment page = (DroneSettingFragment) page(PopSettingsActivity::showDronePage);
        assertEquals(View.VISIBLE, page.speed_adjust.getVisibility());
        Debounce.reset();
        page.tv_speed_adjust_50.performClick();
        await(() -> camera.param("speed").getAsInt() == 50, 10000);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return shadowOf(page.tv_speed_adjust_50.getBackground()).getCreatedFromResId() == R.drawable.dark_blue_bg_selected;
        }, 10000);
    }

    /** The about page shows the drone's versions: its firmware, its autopilot's and its Wi-Fi unit's. */
    @Test
    public void theAboutPageShowsTheDronesVersions() {
        open();
        await(() -> {
            DroneCallbacks.Vehicle drone = App.getAppComponent().mavlinkDrone().getVehicle();
            return drone != null && drone.isConnected() && drone.getName() != null
                    && AppConfig.deviceType == 1 && AppConfig.isMaster;
        }, 20000);
        AboutSettingFragment page = (AboutSettingFragment) page(PopSettingsActivity::showAboutPage);
        await(() -> "1.0.8A".equals(page.tv_firmware_ver.getText().toString())
                && "1.0.8".equals(page.tv_ap_version.getText().toString())
                && "1.0.2".equals(page.tv_ap_system_version.getText().toString()), 10000);
        assertEquals(View.VISIBLE, page.mFlDroneFwVer.getVisibility());
        assertEquals("SkyBorne:Copter V4.1.0", page.mTextViewDroneFwVer.getText().toString());
    }

    /** The settings overlay, as the live screen's settings button starts it, on the page given. */
    private static Fragment page(Consumer<PopSettingsActivity> show) {
        PopSettingsActivity settings = Robolectric.buildActivity(PopSettingsActivity.class).setup().get();
        show.accept(settings);
        shadowOf(Looper.getMainLooper()).idle();
        settings.getSupportFragmentManager().executePendingTransactions();
        return settings.getSupportFragmentManager().findFragmentById(R.id.frag_pop_settings_contanier);
    }
}
