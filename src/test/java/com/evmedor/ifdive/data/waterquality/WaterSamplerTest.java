package com.evmedor.ifdive.data.waterquality;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.UniversalCheckDialog;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.homenew.LiveScreen;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sampler's control: with the water sampler on the camera's port, its switch on
 * the live screen hands the handle's right wheel to the sampler's motor (the pilot is told so) and
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WaterSamplerTest extends LiveScreen {

    @Before
    public void setUp() {
        camera.armsDevType = 8;
    }

    @Test
    public void theSwitchHandsTheWheelToTheSamplerAndBack() throws Exception {
        HomeNewActivity activity = open();
        await(() -> activity.peri.getVisibility() == View.VISIBLE
                && activity.getString(R.string.water_sampler).equals(activity.peri.tvDockerItem.getText().toString()), 20000);
        await(() -> background(activity) == R.drawable.shp_docker_item_n, 10000);

        activity.peri.rlDockerItem.performClick();
        await(() -> wheelRole() == 1 && background(activity) == R.drawable.shp_docker_item_y
                && notice(activity) != null, 10000);
        // the camera's next status says the wheel is the sampler's: the next click gives it back
        await(() -> App.getAppComponent().cameraRepository().getRightWheelRole() == 1, 10000);
        ((UniversalCheckDialog) notice(activity)).dismiss();

        activity.peri.rlDockerItem.performClick();
        await(() -> wheelRole() == 0 && background(activity) == R.drawable.shp_docker_item_n
                && App.getAppComponent().cameraRepository().getRightWheelRole() == 0, 10000);
    }

    /** The right wheel's role as the app last set it on the camera, -1 before any. */
    private int wheelRole() {
        JsonElement params = camera.settingData("handle/params");
        return params != null && params.getAsJsonObject().has("rightwheelrole")
                ? params.getAsJsonObject().get("rightwheelrole").getAsInt() : -1;
    }

    /** The notice that the wheel now drives the sampler, if shown. */
    private static Fragment notice(HomeNewActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UniversalCheckDialog
                    && activity.getString(R.string.water_quality_open).equals(((UniversalCheckDialog) fragment).tip)) {
                return fragment;
            }
        }
        return null;
    }

    private static int background(HomeNewActivity activity) {
        Drawable drawable = activity.peri.rlDockerItem.getBackground();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }
}
