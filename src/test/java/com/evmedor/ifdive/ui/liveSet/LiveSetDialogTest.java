package com.evmedor.ifdive.ui.liveSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import com.evmedor.ifdive.R;
import com.evmedor.network.NetworkMonitor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.storage.KeyValueStore;
import butterknife.internal.DebouncingOnClickListener;
import stubs.cloud.CloudStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveSetDialogTest {

    private String confirmed;
    private CloudStandIn cloud;

    /**
     * ButterKnife drops a click until its re-enable runs on the main looper; an earlier test's
     * pending re-enable went with that test's looper.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        NetworkMonitor.INSTANCE.release();
        cloud.close();
        // one more look finds the phone offline again for the tests after this one
        NetworkMonitor.INSTANCE.onNetworkChanged();
        ShadowLooper.idleMainLooper();
    }

    /**
     * With the phone online, an rtmps address is refused and the dialog stays; an rtmp address and
     * key are joined, kept for the next time and handed to the live screen.
     */
    @Test
    public void rtmpUrlAndKeyAreCheckedJoinedAndKept() throws Exception {
        // App's start: the store is opened.
        KeyValueStore.getInstance().importFromSharedPreferences(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the network watch App starts finds the internet (the cloud) on the phone's mobile data
        cloud = CloudStandIn.start();
        NetworkMonitor.INSTANCE.release();
        NetworkMonitor.INSTANCE.init(host, new ArrayList<>());
        for (int i = 0; i < 250 && !NetworkMonitor.INSTANCE.hasPublicNetwork(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        LiveSetDialog dialog = new LiveSetDialog();
        dialog.setListener(new LiveSetDialog.LiveSetListener() {
            @Override
            public void onLiveUrlConfirmed(String rtmpUrl) {
                confirmed = rtmpUrl;
            }

            @Override
            public void onDismissed() {
            }
        });
        dialog.show(host.getSupportFragmentManager(), "live");
        ShadowLooper.idleMainLooper();

        dialog.et_rtmp_url.setText("rtmps://live.example.com/app");
        dialog.et_live_code.setText("key1");
        dialog.getView().findViewById(R.id.start_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(confirmed);
        assertEquals(host.getString(R.string.not_supported_rtmps_live), ShadowToast.getTextOfLatestToast());

        dialog.et_rtmp_url.setText("rtmp://live.example.com:1935/app");
        dialog.getView().findViewById(R.id.start_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("rtmp://live.example.com:1935/app/key1", confirmed);
        assertEquals("rtmp://live.example.com:1935/app/",
                KeyValueStore.getInstanceLegacy(host).getString("pref_live_rtmp_url", ""));
        assertEquals("key1", KeyValueStore.getInstanceLegacy(host).getString("pref_live_rtmp_key", ""));
    }
}
