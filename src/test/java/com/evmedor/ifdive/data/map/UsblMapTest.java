package com.evmedor.ifdive.data.map;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.homenew.LiveScreen;
import com.evmedor.ifdive.usbl.UsblConnPresenter;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.box.BoxStandIn;
import stubs.map.MapServerStandIn;
import stubs.usbl.UsblStandIn;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * On the live screen: once the phone is master the app links the switch box and
 * the USBL; the box's GPS fix is the map's home point, and the ROV is drawn where the USBL's
 * offset from the boat puts it; the map button opens the map panel with both on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class UsblMapTest extends LiveScreen {
    private BoxStandIn box;
    private UsblStandIn usbl;
    private MapServerStandIn tiles;

    @Before
    public void setUp() throws Exception {
        box = BoxStandIn.startSwitchBox();
        usbl = UsblStandIn.start();
        tiles = MapServerStandIn.start();
    }

    @After
    public void tearDown() {
        UsblConnPresenter.getInstance().setListener(null);
        UsblConnPresenter.getInstance().disconnect();
        SwitchboxManager.getInstance().disconnect();
        usbl.close();
        box.close();
        tiles.close();
    }

    @Test
    @Config(qualifiers = "w780dp-h360dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homePointAndRovPositionReachTheMap() {
        HomeNewActivity activity = open();
        MapProxyViewModel map = ViewModelProviders.of(activity).get(MapProxyViewModel.class);
        await(() -> AppConfig.isMaster && usbl.linked() && AppConfig.usblConnected, 20000);
        double lat = box.lat / 1e7;
        double lon = box.lon / 1e7;
        await(() -> map.getHomePoint().getValue() != null, 20000);
        assertEquals(lat, map.getHomePoint().getValue().getPoint().getLatitude(), 1e-9);
        assertEquals(lon, map.getHomePoint().getValue().getPoint().getLongitude(), 1e-9);

        // 100 m east and 100 m north of the boat, announced each second as the USBL does (one
        // announcement can come while the app's centerlink link is being reopened)
        int[] ticks = {0};
        await(() -> {
            if (ticks[0]++ % 50 == 0) {
                usbl.announce(2, "{\"x_enu\":100.0,\"y_enu\":100.0,\"z_enu\":-12.0}");
            }
            return map.getRovPosition().getValue() != null;
        }, 20000);
        double metresPerDegree = 40074000 / 360.0;
        assertEquals(lat + 100 / metresPerDegree,
                map.getRovPosition().getValue().getPoint().getLatitude(), 1e-6);
        assertEquals(lon + 100 / (metresPerDegree * Math.cos(Math.toRadians(lat))),
                map.getRovPosition().getValue().getPoint().getLongitude(), 1e-6);

        // The map button opens the map panel with the home point and the ROV on it
        assertEquals(View.VISIBLE, activity.iv_map.getVisibility());
        tap(activity.iv_map);
        await(() -> activity.mapView.getVisibility() == View.VISIBLE, 5000);
        Fragment panel = activity.getSupportFragmentManager().findFragmentByTag("mapFragment");
        assertTrue(panel.isVisible() && panel.getView().getVisibility() == View.VISIBLE);
        org.osmdroid.views.MapView osm = panel.getView().findViewById(R.id.mapView);
        assertEquals(2, osm.getOverlays().size());
        // the map fills its panel; drawn (as the display draws it), it asks the tile server for the
        // tiles around the ROV
        assertEquals(activity.mapView.getHeight(), osm.getHeight());
        osm.draw(new Canvas(Bitmap.createBitmap(osm.getWidth(), osm.getHeight(), Bitmap.Config.ARGB_8888)));
        await(() -> !tiles.tiles.isEmpty(), 10000);
    }
}
