package com.evmedor.ifdive.homenew;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.homenew.message.MsgLayout;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live control screen's message list against the drone stand-in: a tip the screen posts shows
 * in a slot, its countdown takes it away, and so does its close button. Other messages of the
 * screen may hold slots too, so the tip is looked for in each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityMessageTest extends LiveScreen {

    public HomeNewActivityMessageTest() {
        super(AppConfig.MODEL_GLADIUS_PRO);
    }

    /** The stick entry's tip shows until its three-second countdown ends, or until it is closed. */
    @Test
    public void aTipShowsUntilItsCountdownEndsOrItIsClosed() {
        HomeNewActivity activity = openConnected();
        MsgLayout messages = activity.layout_msg;
        String tip = activity.getString(R.string.vj_and_handle_cannot_used);
        activity.findViewById(R.id.home_left_set_more_img).performClick();
        // switching the on-screen sticks on tells that a pad can't be used beside them; the screen
        // tells it again when it rebuilds its menu, so the test follows the one it saw
        clickLeftMenu(activity, HOME_LEFT.ROCKER);
        await(() -> slotShowing(messages, tip) > 0 && messages.getVisibility() == View.VISIBLE, 10000);
        MessageItem counted = messages.getPresenter().messages.get(slotShowing(messages, tip) - 1);
        await(() -> !listed(messages, counted), 15000);

        // sticks off and on again: a tip, which its close button takes away at once
        clickLeftMenu(activity, HOME_LEFT.ROCKER);
        clickLeftMenu(activity, HOME_LEFT.ROCKER);
        await(() -> slotShowing(messages, tip) > 0, 10000);
        int slot = slotShowing(messages, tip);
        MessageItem closed = messages.getPresenter().messages.get(slot - 1);
        messages.findViewById(slot == 1 ? R.id.msg_tip_close_img
                : slot == 2 ? R.id.msg_tip_close_img_2 : R.id.msg_tip_close_img_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(listed(messages, closed));
    }

    /** The slot (1 to 3) that shows the text, or -1. */
    private static int slotShowing(MsgLayout messages, String text) {
        View[] slots = {messages.msg_tip_cl, messages.msg_tip_cl_2, messages.msg_tip_cl_3};
        TextView[] contents = {messages.msg_tip_content, messages.msg_tip_content_2, messages.msg_tip_content_3};
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].getVisibility() == View.VISIBLE && contents[i].getVisibility() == View.VISIBLE
                    && text.equals(contents[i].getText().toString())) {
                return i + 1;
            }
        }
        return -1;
    }

    private static boolean listed(MsgLayout messages, MessageItem message) {
        for (MessageItem item : messages.getPresenter().messages) {
            if (item == message) {
                return true;
            }
        }
        return false;
    }
}
