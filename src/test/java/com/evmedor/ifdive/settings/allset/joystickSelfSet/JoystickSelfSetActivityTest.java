package com.evmedor.ifdive.settings.allset.joystickSelfSet;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.storage.KeyValueStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forward icon dragged from the palette onto the left stick's up slot maps the left
 * stick's vertical axis, shows it on the stick and keeps it in the phone's store.
 */
@RunWith(RobolectricTestRunner.class)
public class JoystickSelfSetActivityTest {

    @After
    public void tearDown() {
        // the mapping lives in statics (AppConfig, the store's cache) that outlast the test
        AppConfig.leftStickUpTag = 0;
        KeyValueStore.getInstance().putInt("pref_left_joystick_up_tag", 0);
    }

    @Test
    public void iconDroppedOnAStickSlotIsMappedAndStored() {
        ActivityController<JoystickSelfSetActivity> controller =
                Robolectric.buildActivity(JoystickSelfSetActivity.class).setup().windowFocusChanged(true);
        JoystickSelfSetActivity activity = controller.get();
        assertEquals(View.GONE, activity.left_joystick_img_up.getVisibility());

        // the icon is centred on the finger (less half its width and height), within the slot's bounds
        View slot = activity.left_joystick_bg_up;
        float x = slot.getLeft() + CommonUtils.dipToPx(28, activity);
        float y = slot.getTop() + CommonUtils.dipToPx(24, activity);
        touch(activity.setting_bg_Forward, MotionEvent.ACTION_DOWN, x, y);
        touch(activity.setting_bg_Forward, MotionEvent.ACTION_MOVE, x, y);
        touch(activity.setting_bg_Forward, MotionEvent.ACTION_UP, x, y);

        assertEquals(View.VISIBLE, activity.left_joystick_img_up.getVisibility());
        assertEquals(View.GONE, activity.setting_img_Forward.getVisibility());
        assertEquals(1, AppConfig.leftStickUpTag);
        assertEquals(1, KeyValueStore.getInstanceLegacy(activity).getInt("pref_left_joystick_up_tag", 0));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
