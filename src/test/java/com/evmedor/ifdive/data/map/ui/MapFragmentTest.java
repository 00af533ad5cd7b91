/*
 * Adds a MapFragment to a bare activity, then feeds the activity-scoped MapProxyViewModel a home
 * point, a position with heading, and an altitude. After the main looper runs the posted updates,
 * the test checks the fragment's Marker overlays and its depth text.
 */
package com.evmedor.ifdive.data.map.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.map.MapProxyViewModel;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live screen's map shows the home point and the ROV's position and depth that the
 * screen hands its view model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void homeAndRovPositionsAreShown() {
        // The osmdroid cache path is set to a per-test temporary folder before the fragment is
        // created; the path ends with a slash.
        AppConfig.osmdroidCacheDir = folder.getRoot().getPath() + "/";
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        MapFragment fragment = new MapFragment();
        // commitNow attaches the fragment right away, so its view exists before the view model is
        // fed.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "mapFragment").commitNow();
        // The view model is scoped to the activity, which makes it the same instance the fragment
        // observes.
        MapProxyViewModel viewModel = ViewModelProviders.of(activity).get(MapProxyViewModel.class);

        viewModel.setHomePoint(29.58, 118.98, true);
        viewModel.updatePosition(29.581, 118.982, 45f);
        viewModel.getAltitude().postValue(12.34);
        // postValue only queues the change on the main looper, and idle applies it before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        MapView map = fragment.getView().findViewById(R.id.mapView);
        List<Marker> markers = new ArrayList<>();
        // Only Marker overlays are counted. The test expects the home marker first and the ROV
        // marker second.
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        assertEquals(2, markers.size());
        assertEquals(29.58, markers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals(118.982, markers.get(1).getPosition().getLongitude(), 1e-9);
        // The marker's rotation is the negated heading: 45 becomes -45.
        assertEquals(-45f, markers.get(1).getRotation(), 0);
        // The depth is shown with one decimal and an "m" suffix: 12.34 becomes "12.3m".
        assertEquals("12.3m", ((TextView) fragment.getView().findViewById(R.id.depthTxt)).getText().toString());
    }
}
