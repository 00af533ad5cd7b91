/*
 * Drives SelfLinearLayout2 with joystick hat motion events and records what its motion listener
 * receives. One test holds the hat through real time to see the repeats and the thread they arrive
 * on. The other feeds batched and repeated samples straight to onGenericMotionEvent to see that
 * one held direction is reported once.
 */
package com.evmedor.ifdive.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelfLinearLayout2Test {

    /**
     * Builds a one-pointer ACTION_MOVE from a joystick source with only AXIS_HAT_X set. The tests
     * pass -1 for left, 1 for right and 0 for the hat released.
     */
    private static MotionEvent hat(float x) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_HAT_X, x);
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1,
                new MotionEvent.PointerProperties[]{properties}, new MotionEvent.PointerCoords[]{coords},
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_JOYSTICK, 0);
    }

    /**
     * The hat held left keeps reporting left after 1 s, on the UI thread where a listener may touch
     * views.
     */
    @Test
    public void heldHatRepeatsOnTheUiThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelfLinearLayout2 layout = new SelfLinearLayout2(activity);
        // Being focusable in touch mode lets requestFocus succeed, so the activity routes the
        // joystick events it dispatches to this focused layout.
        layout.setFocusableInTouchMode(true);
        activity.setContentView(layout);
        layout.requestFocus();
        // Lets the focus request settle before the first event is dispatched.
        ShadowLooper.idleMainLooper();
        // Synchronized because the listener can be called from a thread other than the test's; any
        // such call would be recorded as "off ui".
        List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        layout.setOnMotionEventListener((direction, step) ->
                calls.add(direction + (Looper.myLooper() == Looper.getMainLooper() ? " on ui" : " off ui")));

        activity.dispatchGenericMotionEvent(hat(-1f));
        // the repeater counts real time, not the looper's
        Thread.sleep(1200);
        // Runs whatever the repeater posted to the main looper during the sleep, so those calls
        // are recorded from the UI thread.
        ShadowLooper.idleMainLooper();
        // Releasing the hat (0) ends the repeats before the list is checked.
        activity.dispatchGenericMotionEvent(hat(0f));

        // More than two entries means the press plus at least two repeats within the 1.2 s. Every
        // entry must be left (-1) and must have come on the UI thread.
        assertTrue(calls.toString(), calls.size() > 2);
        assertEquals(Collections.nCopies(calls.size(), "-1 on ui"), calls);
    }

    /** A batch of samples with the hat held right, then one more, report right once. */
    @Test
    public void heldHatSamplesReportOnce() {
        SelfLinearLayout2 layout = new SelfLinearLayout2(Robolectric.buildActivity(Activity.class).setup().get());
        List<Integer> calls = new ArrayList<>();
        layout.setOnMotionEventListener((direction, step) -> calls.add(direction));
        MotionEvent batch = hat(1f);
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_HAT_X, 1f);
        // Adds a second sample to the same event, also held right, so one event carries two right
        // samples.
        batch.addBatch(SystemClock.uptimeMillis(), new MotionEvent.PointerCoords[]{coords}, 0);

        layout.onGenericMotionEvent(batch);
        layout.onGenericMotionEvent(hat(1f));
        // Detaching from the window before the check leaves the held hat nothing running after the
        // test.
        layout.onDetachedFromWindow();

        assertEquals(Collections.singletonList(1), calls);
    }
}
