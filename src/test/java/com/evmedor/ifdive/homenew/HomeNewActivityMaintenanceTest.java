package com.evmedor.ifdive.homenew;

import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.utils.DeviceModeChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;

/**
 * The live control screen's maintenance reminder against the camera stand-in, whose model (the
 * stand-in's own) keeps its running time: the camera has run a thousand hours.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityMaintenanceTest extends LiveScreen {

    /** A camera that has run a thousand hours asks for its maintenance. */
    @Test
    public void aCameraDueForMaintenanceSaysSo() {
        HomeNewActivity activity = open();
        await(DeviceModeChecker::isSupported, 20000);
        String message = activity.getString(R.string.need_maintain_tip, 1000L);
        // the camera's status (UDP) tells its running time: sent each second until the screen shows it
        long[] next = {0};
        await(() -> {
            if (System.currentTimeMillis() >= next[0]) {
                next[0] = System.currentTimeMillis() + 1000;
                camera.ranHours(1000);
            }
            UniversalDialog dialog = (UniversalDialog) activity.getSupportFragmentManager().findFragmentByTag("maintain");
            return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()
                    && message.equals(((TextView) dialog.getView().findViewById(R.id.msg)).getText().toString());
        }, 20000);
    }
}
