package com.evmedor.ifdive.homenew;

import android.os.Looper;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.home.sidebarsettingTest.SidebarSettingLayout_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live screen's single-page camera settings (the panel a tap on the video state opens) against
 * the drone stand-in's camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "w780dp-h360dp-land")
public class HomeNewActivitySidebarPageTest extends LiveScreen {

    /** Job 7: the single page sets the camera's sharpness; the camera keeps it and the page, opened again, reads it back. */
    @Test
    public void theSinglePageSetsTheCameraSharpness() {
        HomeNewActivity activity = open();
        await(() -> activity.cameraManager.getFeatures() != null && activity.cameraManager.getParams() != null, 20000);
        // the screen's first handler message, half a second after it opens, closes the sidebar: with
        // this page open (whose shown flag it reads) before then, it throws (README); a pilot's
        // first tap comes later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SidebarSettingLayout_2 page = activity.mSidebarSettingLayout_2;
        tap(activity.video_state_tv);
        assertEquals(View.VISIBLE, page.getVisibility());
        page.seekBar_sharpen.setProgress(30);
        await(() -> camera.param("sharpen").getAsJsonObject().get("sharpen").getAsInt() == 30
                && activity.cameraManager.getParams().getSharpen().getSharpen() == 30, 10000);
        // the tap shuts ButterKnife's clicks until the main looper runs its post
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.ib_apply).performClick();
        await(() -> page.getVisibility() == View.GONE, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity.video_state_tv);
        assertEquals(30, page.seekBar_sharpen.getProgress());
        assertEquals("30", page.sharpen_current_br_tv.getText().toString());
    }
}
