package com.evmedor.ifdive.ui.liveSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import com.evmedor.ifdive.R;
import com.evmedor.network.NetworkMonitor;
import com.evmedor.network.PublicNetworkInfo;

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

import app.storage.KeyValueStore;
import butterknife.internal.DebouncingOnClickListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveSetDialogTest {

    private String confirmed;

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
        NetworkMonitor.INSTANCE.getPublicNetworkLiveData().setValue(null);
    }

    /**
     * With the phone online, an rtmps address is refused and the dialog stays; an rtmp address and
     * key are joined, kept for the next time and handed to the live screen.
     */
    @Test
    public void rtmpUrlAndKeyAreCheckedJoinedAndKept() {
        // App's start: the store is opened.
        KeyValueStore.getInstance().importFromSharedPreferences2(RuntimeEnvironment.getApplication());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NetworkMonitor.INSTANCE.getPublicNetworkLiveData().setValue(new PublicNetworkInfo(null));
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
                KeyValueStore.getInstanceLegacy(host).getString2("pref_live_rtmp_url", ""));
        assertEquals("key1", KeyValueStore.getInstanceLegacy(host).getString2("pref_live_rtmp_key", ""));
    }
}
