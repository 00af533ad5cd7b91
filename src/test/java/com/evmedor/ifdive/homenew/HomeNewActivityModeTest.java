package com.evmedor.ifdive.homenew;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.drone.RovMode;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;

/**
 * The live control screen's stabilize button against the vehicle stand-in, on a model whose
 * button toggles between stabilize and manual.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityModeTest extends LiveScreen {

    public HomeNewActivityModeTest() {
        super(AppConfig.MODEL_GLADIUS_PRO);
    }

    /** The stabilize button sets the vehicle's mode to stabilize, and a second tap back to manual. */
    @Test
    public void theStabilizeButtonTogglesTheVehiclesMode() {
        HomeNewActivity activity = openConnected();
        HomeCameraPresenter presenter = HomeNewActivity.getPresenter(activity);
        await(() -> presenter.getDroneInfo() == RovMode.ROV_MANUAL, 10000);
        activity.home_stabilize_img.performClick();
        await(() -> vehicle.customMode() == RovMode.ROV_STABILIZE.getCode()
                && presenter.getDroneInfo() == RovMode.ROV_STABILIZE, 10000);
        activity.home_stabilize_img.performClick();
        await(() -> vehicle.customMode() == RovMode.ROV_MANUAL.getCode()
                && presenter.getDroneInfo() == RovMode.ROV_MANUAL, 10000);
    }
}
