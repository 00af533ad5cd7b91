package com.evmedor.ifdive.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.evmedor.ifdive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TutorialListActivityTest {

    /**
     * The tutorial list opens the live platforms, the camera page and the gamepad keys; the live
     * list opens each platform's page, and the camera page sets its two icons into the text.
     */
    @Test
    public void listOpensEachTutorial() {
        TutorialListActivity list = Robolectric.buildActivity(TutorialListActivity.class).setup().get();
        assertEquals(list.getString(R.string.tutorial_str), list.mTxtTitleToolbar.getText().toString());

        LiveTutorialActivity live = (LiveTutorialActivity) open(list, R.id.live_item_rl, LiveTutorialActivity.class);
        open(live, R.id.youtube_tv, YoutubeLiveTutorialActivity.class);
        open(live, R.id.facebook_tv, FacebookLiveTutorialActivity.class);
        open(list, R.id.handle_keys_item_rl, HandleKeysTutorialActivity.class);
        CameraPageTutorialActivity camera = (CameraPageTutorialActivity) open(list, R.id.camera_page_item_rl, CameraPageTutorialActivity.class);
        CharSequence text = camera.camerapage_tutorial_tv.getText();
        assertEquals(2, ((Spanned) text).getSpans(0, text.length(), ImageSpan.class).length);

        camera.mBtnOperationBack.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(camera.isFinishing());
    }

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

    private static Activity open(Activity from, int rowId, Class<? extends Activity> expected) {
        from.findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
