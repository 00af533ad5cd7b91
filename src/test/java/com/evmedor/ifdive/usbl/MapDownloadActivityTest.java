/*
 * Drives MapDownloadActivity's place search against a MapServerStandIn that is started and closed
 * for each test. A test types into et_map_search and dispatches an Enter key-down. It waits,
 * through VehicleLink.await, until recycler_view_map's BaseQuickAdapter holds data, then idles the
 * main looper so pending UI work runs. One test reads GeocodingBean with Gson directly, with no
 * activity involved. The last one presses Enter twice and checks that the first search's popup is
 * gone.
 */
package com.evmedor.ifdive.usbl;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import bean.GeocodingBean;
import bean.GeocodingBean.FeatureBean;
import stubs.map.MapServerStandIn;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search: a place typed on the offline map screen is geocoded by the map server stand-in
 * and listed with its area.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapDownloadActivityTest {
    private MapServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = MapServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void searchedPlaceIsListed() {
        MapDownloadActivity activity = Robolectric.buildActivity(MapDownloadActivity.class).setup().get();
        activity.et_map_search.setText("Qingdao");
        // Only the key-down event is dispatched, so the search must start on ACTION_DOWN.
        activity.et_map_search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) activity.recycler_view_map.getAdapter();
        // The geocoding answer arrives off the main thread, so the adapter is polled with a limit
        // of 5000 before anything is asserted.
        await(() -> adapter.getData().size() > 0, 5000);
        // Runs the main-thread work queued with the results, such as hiding tv_no_area_hint,
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getData().size());
        FeatureBean place = (FeatureBean) adapter.getData().get(0);
        assertTrue(place.getText().contains("Qingdao"));
        // The first value of center is compared with 120.38 to a tolerance of 1e-6.
        assertEquals(120.38, place.getCenter().get(0), 1e-6);
        // The bbox must hold at least four numbers to describe an area.
        assertTrue(place.getBbox().size() >= 4);
        assertEquals(View.GONE, activity.tv_no_area_hint.getVisibility());
    }

    /** A place's relevance is a score from 0 to 1: a fractional one is read as the app's converter reads it. */
    @Test
    public void aFractionalRelevanceIsRead() {
        // With a relevance of 0.8, this would fail if the field were read as an integer type.
        GeocodingBean result = new Gson().fromJson("{\"features\":[{\"text\":\"Qingdao\",\"relevance\":0.8}]}", GeocodingBean.class);
        assertEquals(0.8, result.getFeatures().get(0).getRelevance(), 1e-9);
    }

    /** Enter pressed twice: once the places come, no spinner is left over the screen. */
    @Test
    public void aRepeatedSearchLeavesNoSpinner() {
        MapDownloadActivity activity = Robolectric.buildActivity(MapDownloadActivity.class).setup().get();
        activity.et_map_search.setText("Qingdao");
        activity.et_map_search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The newest popup right after the first Enter is taken as the first search's spinner.
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        activity.et_map_search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) activity.recycler_view_map.getAdapter();
        await(() -> adapter.getData().size() > 0, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        // The first spinner must be dismissed too, not only whichever popup the second search
        // opened.
        assertFalse(first.isShowing());
    }
}
