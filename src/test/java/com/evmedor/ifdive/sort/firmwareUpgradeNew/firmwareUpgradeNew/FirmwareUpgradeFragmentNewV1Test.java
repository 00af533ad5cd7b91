package com.evmedor.ifdive.sort.firmwareUpgradeNew.firmwareUpgradeNew;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.ui.selectfirupgrade.SelectFirUpgradeActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.DefaultNetworkInfo;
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

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.cloud.CloudStandIn;
import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the home tab's menu, the upgrade entry screen takes the URL of
 * the cloud stand-in's drone package and hands it back to the main menu, which opens the firmware
 * upgrade panel for that package; its button downloads the package from the cloud, then uploads it
 * to the drone stand-in, follows its upgrade and reboots it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class FirmwareUpgradeFragmentNewV1Test {
    private CloudStandIn cloud;
    private AutoCloseable drone;

    @Before
    public void setUp() throws Exception {
        // a click at the end of an earlier test may have left ButterKnife's click debounce on
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        cloud = CloudStandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone is online and on the drone's network: the host's part, as the network monitor
        // would find it
        NetworkMonitor.INSTANCE.release();
        NetworkMonitor.INSTANCE.getPublicNetworkLiveData().setValue(new DefaultNetworkInfo());
        // the drone already runs the cloud's firmware, so the automatic check opens no panel of its
        // own that would take the manual URL's place
        System.setProperty("device.firmware", "1.2.0");
        drone = DroneStandIn.start();
        NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().setValue(new DefaultNetworkInfo());
    }

    @After
    public void tearDown() throws Exception {
        NetworkMonitor.INSTANCE.getPublicNetworkLiveData().setValue(null);
        NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().setValue(null);
        RuntimeEnvironment.getApplication().onTerminate();
        drone.close();
        cloud.close();
        System.clearProperty("device.firmware");
    }

    @Test
    public void manualUrlOpensThePanelThatDownloadsUploadsAndReboots() throws Exception {
        SortActivity sort = Robolectric.buildActivity(SortActivity.class).setup().get();
        idle(20);
        sort.findViewById(R.id.btn_operation_seach).performClick(); // the home tab's "+" menu
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.rl_more_sorts).performClick();
        waitFor(() -> shadowOf(sort).peekNextStartedActivityForResult() != null);
        Intent open = shadowOf(sort).getNextStartedActivityForResult().intent;

        String url = cloud.url() + "/files/fw/rov-1.2.0.zip";
        SelectFirUpgradeActivity select = Robolectric.buildActivity(SelectFirUpgradeActivity.class, open).setup().get();
        ((EditText) select.findViewById(R.id.upgrade_url_et)).setText(url);
        select.findViewById(R.id.manual_upgrade_btn).performClick();
        idle(1); // the click's debounce ends
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(sort).receiveResult(open, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        idle(20);

        TextView version = sort.findViewById(R.id.firmupgrade_upgrade_curr_ver);
        assertTrue(version.getText().toString(), version.getText().toString().endsWith(url));
        sort.findViewById(R.id.firmupgrade_start_download_btn).performClick();
        File saved = new File(AppConfig.DIR_MAIN, "rov-1.2.0.zip");
        long size = new java.net.URL(url).openConnection().getContentLengthLong();
        waitFor(() -> saved.length() == size);

        TextView button = sort.findViewById(R.id.firmupgrade_start_download_btn);
        waitFor(() -> button.isShown());
        button.performClick();
        waitFor(() -> sort.getString(R.string.upgrade_successed).equals(button.getText().toString()));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue(condition.getAsBoolean());
    }
}
