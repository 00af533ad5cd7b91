/*
 * Checks the timing of the selection box in the live screen's left item. Robolectric's paused main
 * looper is advanced by exact spans, so each visibility check falls just before or just after a
 * posted toggle. Each test inflates the item binding into a bare activity to get a real, attached
 * box.
 */
package com.evmedor.ifdive.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.evmedor.ifdive.databinding.ItemNewHomeLeftAdapterBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BgSelectBoxViewTest {

    /**
     * A gamepad-selected control of the live screen gets its box: shown, it blinks off and on once
     * after 2.5 s and then goes away; hidden, it is gone at once.
     */
    @Test
    public void selectionBoxBlinksOnceThenHides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemNewHomeLeftAdapterBinding item = ItemNewHomeLeftAdapterBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(item.getRoot());
        BgSelectBoxView box = item.imgSelectBox;

        box.show();
        assertEquals(View.VISIBLE, box.getVisibility());
        // The 2500 ms step reaches the first toggle that show() scheduled, which turns the box
        // off.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, box.getVisibility());
        // Each 200 ms step reaches the next toggle: the box is back on here, then off for good at
        // 2500 + 200 + 200 = 2900 ms after show().
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, box.getVisibility());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, box.getVisibility());

        // hide() right after show() must drop the pending toggles. The 3000 ms step goes past the
        // 2900 ms end of a full blink and shows that none of them turns the box back on.
        box.show();
        box.hide();
        assertEquals(View.GONE, box.getVisibility());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, box.getVisibility());
    }

    /** Shown again before it blinks, the box starts its 2.5 s over instead of blinking early. */
    @Test
    public void showingAgainRestartsTheBlink() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemNewHomeLeftAdapterBinding item = ItemNewHomeLeftAdapterBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(item.getRoot());
        BgSelectBoxView box = item.imgSelectBox;

        box.show();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // This second show() comes at 1000 ms. Under the first schedule the box would be gone at
        // 2500 ms, yet it is checked VISIBLE there (1000 + 1500). It is gone only at 3500 ms, 2.5
        // s after this call.
        box.show();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, box.getVisibility());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, box.getVisibility());
    }
}
