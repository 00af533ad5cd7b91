package com.evmedor.ifdive.homenew;

import android.os.Looper;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.home.preview.PreviewTextureView;
import com.evmedor.ifdive.homenew.sidebarsetting.viewpager.SidebarFragment_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live screen's video against the drone stand-in's camera: the preview it asks the camera for,
 * and the sidebar's video settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityVideoTest extends LiveScreen {

    /** The screen shows its preview surface and asks the connected camera to start the preview. */
    @Test
    public void theScreenStartsTheCamerasPreview() {
        HomeNewActivity activity = open();
        await(() -> camera.settingData("preview") != null
                && camera.settingData("preview").getAsJsonObject().get("action").getAsInt() == 1, 20000);
        PreviewTextureView surface = null;
        for (int i = 0; i < activity.rl_big.getChildCount(); i++) {
            if (activity.rl_big.getChildAt(i) instanceof PreviewTextureView) {
                surface = (PreviewTextureView) activity.rl_big.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, surface.getVisibility());
    }

    /** The sidebar's video tab and the bottom bar show the camera's bitrate; the tab applies the bitrate its slider sets; the camera keeps it and the app reads it back. */
    @Test
    public void theVideoTabAppliesTheBitrate() {
        HomeNewActivity activity = open();
        await(() -> activity.cameraManager.getFeatures() != null && activity.cameraManager.getParams() != null
                && activity.home_sidebar_set_btn.isEnabled(), 20000);
        activity.home_sidebar_set_btn.performClick();
        await(() -> sidebarTab(activity, SidebarFragment_2.class) != null && sidebarTab(activity, SidebarFragment_2.class).getView() != null, 10000);
        // the tab and the bottom bar show the camera's bitrate (8192 kbit/s) in Mb
        assertEquals("8Mb", sidebarTab(activity, SidebarFragment_2.class).tv_current_br.getText().toString());
        assertEquals("8Mb", activity.home_br_tv.getText().toString());
        // the camera's range starts at 2 Mb: step 10 is 12 Mb
        sidebarTab(activity, SidebarFragment_2.class).mSeekBarBr.setProgress(10);
        // the sidebar button's click shuts ButterKnife's clicks until the main looper runs its post
        shadowOf(Looper.getMainLooper()).idle();
        sidebarTab(activity, SidebarFragment_2.class).btn_video_param_apply.performClick();
        await(() -> camera.param("video").getAsJsonObject().get("br").getAsInt() == 12 * 1024, 10000);
        // the app takes the camera's answer
        await(() -> activity.cameraManager.getParams() != null
                && Integer.valueOf(12 * 1024).equals(activity.cameraManager.getParams().getVideo().getBr()), 10000);
        closeSidebar(activity);
    }
}
