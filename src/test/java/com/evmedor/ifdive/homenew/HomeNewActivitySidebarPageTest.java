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
import java.util.ArrayList;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live screen's single-page camera settings (the panel a tap on the video state opens) against
 * the drone stand-in's camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "w780dp-h360dp-land")
public class HomeNewActivitySidebarPageTest extends LiveScreen {

    /** The single page sets the camera's sharpness; the camera keeps it and the page, opened again, reads it back. */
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
        // each slider stands in a row with its setting's name on its line and its value
        for (int[] row : new int[][]{{R.id.seekBar_shutter, R.string.shutter, R.id.shutter_current_br_tv},
                {R.id.seekBar_contrast, R.string.contrast, R.id.contrast_current_br_tv},
                {R.id.seekBar_sharpen, R.string.sharpness, R.id.sharpen_current_br_tv},
                {R.id.seekBar_h264, R.string.photo_bitrate, R.id.h264_current_br_tv},
                {R.id.seekBar_h264_video, R.string.video_bitrate, R.id.h264_current_br_video_tv}}) {
            View slider = page.findViewById(row[0]);
            ArrayList<View> name = new ArrayList<>();
            ((View) slider.getParent()).findViewsWithText(name, activity.getString(row[1]), View.FIND_VIEWS_WITH_TEXT);
            assertTrue(activity.getString(row[1]), !name.isEmpty() && name.get(0).isShown() && slider.isShown()
                    && Math.abs(name.get(0).getY() + name.get(0).getHeight() / 2f - slider.getY() - slider.getHeight() / 2f) < slider.getHeight()
                    && page.findViewById(row[2]).getParent() == slider.getParent());
        }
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

    /** The single page sets a photo burst above five, within the camera's range (1 to 10). */
    @Test
    public void theSinglePageSetsABurstAboveFive() {
        HomeNewActivity activity = open();
        await(() -> activity.cameraManager.getFeatures() != null && activity.cameraManager.getParams() != null, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SidebarSettingLayout_2 page = activity.mSidebarSettingLayout_2;
        tap(activity.video_state_tv);
        page.continuous_snap_num_et.setText("7");
        page.continuous_snap_num_btn.performClick();
        await(() -> camera.param("snap").getAsJsonObject().get("burst").getAsInt() == 7, 10000);
    }
}
