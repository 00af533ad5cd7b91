package com.evmedor.ifdive.homenew;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.homenew.bean.HOME_LEFT;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.robolectric.Shadows.shadowOf;

/**
 * The on-screen sticks of the live control screen: the lock button arms the vehicle stand-in, and
 * a drag of the left stick becomes RC channel overrides that move it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityInputTest extends LiveScreen {

    public HomeNewActivityInputTest() {
        super(AppConfig.MODEL_GLADIUS_PRO);
    }

    /** The left menu's stick entry shows the sticks; a drag up and right climbs and turns. */
    @Test
    public void theOnScreenSticksMoveTheVehicle() {
        HomeNewActivity activity = openConnected();
        activity.home_lock_img.performClick();
        await(() -> HomeNewActivity.getPresenter(activity).isDroneReady(), 10000);
        activity.findViewById(R.id.home_left_set_more_img).performClick();
        clickLeftMenu(activity, HOME_LEFT.ROCKER);
        await(() -> activity.left_and_right_area.getVisibility() == View.VISIBLE, 10000);

        double startDepth = vehicle.depth();
        double startHeading = vehicle.heading();
        long down = SystemClock.uptimeMillis();
        touch(activity.left_area, down, MotionEvent.ACTION_DOWN, 200, 300);
        touch(activity.left_area, down, MotionEvent.ACTION_MOVE, 300, 200);
        await(() -> vehicle.depth() < startDepth - 0.3 && vehicle.heading() > startHeading + 3, 8000);
        touch(activity.left_area, down, MotionEvent.ACTION_UP, 300, 200);
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
