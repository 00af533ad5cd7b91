/*
 * Tests the camera page's card format row against a Wi-Fi unit server reached through
 * NetworkManager's camera requests, and a DIS toggle whose reply comes after the page is gone. The
 * first test changes the static AppConfig.mode, so setUp saves it and tearDown restores it.
 */
package com.evmedor.ifdive.settings.allset.cameraSet;

import android.content.DialogInterface;
import android.os.Looper;
import android.app.AlertDialog;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraFeatureDis;
import com.evmedor.ifdive.settings.allset.PopSettingsActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.Socket;

import network.NetworkManager;
import stubs.drone.CameraStandIn;
import stubs.drone.WifiUnitStandIn;

import static com.evmedor.ifdive.data.drone.AppVehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Format the card: on a mode-2 drone the camera page formats the Wi-Fi unit's TF card
 * after the confirm dialog, over the app's route tunnel to the Wi-Fi unit stand-in; other models
 * are told it isn't supported and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingFragmentTest {
    private WifiUnitStandIn unit;
    private int mode;

    @Before
    public void setUp() throws Exception {
        mode = AppConfig.mode;
        NetworkMonitor.INSTANCE.release(); // no network change restarts the tunnels meanwhile
        unit = WifiUnitStandIn.start();
        NetworkManager.getInstance().startCameraRequests(null); // as App does when the drone's network is found
        // Up to 100 tries 50 ms apart, about 5 seconds, until local port 7008 accepts a
        // connection; each probe socket closes at once, and if none succeeds setUp simply goes on.
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", 7008)) {
                break;
            } catch (Exception e) {
                Thread.sleep(50);
            }
        }
    }

    @After
    public void tearDown() {
        AppConfig.mode = mode;
        NetworkManager.getInstance().stopAll();
        unit.close();
    }

    @Test
    public void apTfCardIsFormattedOnlyWhereSupported() throws Exception {
        PopSettingsActivity activity = Robolectric.buildActivity(PopSettingsActivity.class).setup().get();
        activity.showCameraPage();
        shadowOf(Looper.getMainLooper()).idle();
        CameraSettingFragment page = (CameraSettingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.frag_pop_settings_contanier);

        // Any mode other than MODE_TWO counts as unsupported; MODE_TWO + 1 is just a value that
        // differs from it.
        AppConfig.mode = AppConfig.MODE_TWO + 1;
        page.getView().findViewById(R.id.ap_tfcard_format_btn_bg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No dialog may appear for an unsupported model, so the confirm step is never reached and
        // nothing goes to the unit.
        assertNull(ShadowDialog.getLatestDialog());

        AppConfig.mode = AppConfig.MODE_TWO;
        page.getView().findViewById(R.id.ap_tfcard_format_btn_bg).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Up to 250 tries of 20 ms, idling the main looper so the page's callbacks run; exactly
        // one format must reach the unit, so a duplicate send fails too.
        for (int i = 0; i < 250 && unit.formats() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, unit.formats());
        // The latest dialog is now the one shown after confirming; it must close within about 2
        // seconds (100 × 20 ms).
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(!ShadowDialog.getLatestDialog().isShowing()); // the progress closes on the answer
    }

    /** The DIS toggle's reply, come after the user left the page, is kept and crashes nothing. */
    @Test
    public void aDisReplyAfterLeavingThePageIsKept() throws Exception {
        try (CameraStandIn camera = CameraStandIn.start()) {
            NetworkManager.getInstance().startStatusRequests(null, "192.168.1.88");
            CameraRepository repository = App.getAppComponent().cameraRepository();
            repository.connect();
            // The test edits the features and later reads the params, so both must have arrived
            // from the camera.
            await(() -> repository.getFeatures() != null && repository.getParams() != null);
            CameraFeatureDis dis = new CameraFeatureDis(); // the camera stand-in reports no DIS feature
            dis.setSupport(true);
            // Set before the camera page is opened, so the page built next sees DIS as supported.
            repository.getFeatures().setDis(dis);
            PopSettingsActivity activity = Robolectric.buildActivity(PopSettingsActivity.class).setup().get();
            activity.showCameraPage();
            shadowOf(Looper.getMainLooper()).idle();
            CameraSettingFragment page = (CameraSettingFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.frag_pop_settings_contanier);

            page.ibtn_dis.performClick();
            activity.showSelectPage(); // before the camera answers
            // Runs the pending commit, so the select page replaces the camera page before the
            // reply is handled.
            activity.getSupportFragmentManager().executePendingTransactions();
            // The reply must still land in the repository's params with DIS on, though the page
            // that asked for it is gone.
            await(() -> repository.getParams().getDis().isOnoff());
            // Reset inside the try, so the repository drops this camera before try-with-resources
            // closes it.
            repository.resetConnection();
        }
    }
}
