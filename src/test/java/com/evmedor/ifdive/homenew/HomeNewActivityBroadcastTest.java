package com.evmedor.ifdive.homenew;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.bean.HomeLeftBean;
import com.evmedor.ifdive.ui.liveSet.LiveSetDialog;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.NetworkMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import stubs.cloud.CloudStandIn;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live screen's broadcast to an RTMP server, against the drone stand-in; it needs no vehicle
 * link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityBroadcastTest extends LiveScreen {

    /**
     * The LIVE item opens the URL dialog, which refuses an address that isn't rtmp; an rtmp
     * address reaches the server, the screen capture the user allows starts in its service, and
     * the ON AIR badge, in its own corner of the video, blinks until the second tap ends the
     * broadcast.
     */
    @Test
    @Config(qualifiers = "w780dp-h360dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLiveItemBroadcastsTheScreenWithTheOnAirBadge() throws Exception {
        try (ServerSocket rtmpServer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             CloudStandIn cloud = CloudStandIn.start()) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA);
            HomeNewActivity activity = open();
            // the phone finds the internet (the cloud) on its mobile data
            await(NetworkMonitor.INSTANCE::hasPublicNetwork, 20000);
            // the menu button opens the menu, whose LIVE row opens the dialog
            tap(activity.findViewById(R.id.home_left_set_more_img));
            int live = awaitLeftItem(activity, HOME_LEFT.LIVE);
            activity.home_left_set_more_cl.scrollToPosition(live);
            shadowOf(Looper.getMainLooper()).idle();
            tap(activity.home_left_set_more_cl.findViewHolderForAdapterPosition(live).itemView);
            LiveSetDialog dialog = null;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LiveSetDialog) {
                    dialog = (LiveSetDialog) fragment;
                }
            }
            dialog.et_rtmp_url.setText("http://127.0.0.1/app");
            dialog.et_live_code.setText("key1");
            tap(dialog.getView().findViewById(R.id.start_btn));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(activity).getNextStartedActivityForResult());

            dialog.et_rtmp_url.setText("rtmp://127.0.0.1:" + rtmpServer.getLocalPort() + "/app");
            tap(dialog.getView().findViewById(R.id.start_btn));
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(200, capture.requestCode);
            await(() -> AppConfig.liveConnected, 10000);

            // the system's consent: the result carries the projection's token
            Binder token = new Binder();
            token.attachInterface(new IMediaProjection.Default(), "android.media.projection.IMediaProjection");
            Bundle extras = new Bundle();
            extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
            // the screen starts its capture service, which the system runs
            shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtras(extras));
            await(() -> AppConfig.isLiving && HomeNewActivity.getUtilsHelper(activity).isStreaming(), 5000);

            // the badge's timer blinks the ball once a second
            View ball = activity.layout_living.img_live_ball;
            int shown = ball.getVisibility();
            await(() -> activity.layout_living.getVisibility() == View.VISIBLE && ball.getVisibility() != shown, 3000);
            assertTrue(activity.layout_living.text_live_net_speed.getText().toString().endsWith("KB/s"));
            // the badge keeps to its own corner of the video
            View screen = activity.getWindow().getDecorView();
            assertTrue(activity.layout_living.getWidth() < screen.getWidth() / 4
                    && activity.layout_living.getHeight() < screen.getHeight() / 4);

            awaitLeftItem(activity, HOME_LEFT.LIVE);
            clickLeftMenu(activity, HOME_LEFT.LIVE);
            await(() -> activity.layout_living.getVisibility() == View.GONE, 5000);
            assertFalse(HomeNewActivity.getUtilsHelper(activity).isStreaming());
        }
    }

    /** The menu's row of that item, once the menu holds it. */
    private static int awaitLeftItem(HomeNewActivity activity, HOME_LEFT id) {
        int[] row = {-1};
        await(() -> {
            List<HomeLeftBean> items = HomeNewActivity.getLeftAdapter(activity).getData();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == id) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        }, 20000);
        return row[0];
    }
}
