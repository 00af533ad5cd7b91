/*
 * Walks the Wi-Fi channel wizard end to end against a WifiUnitStandIn started before each test and
 * reached through AppVehicleLink's tunnels. The test presses start to load countries, taps DE,
 * loads the bands and taps 5G. It then loads the channel page, checks the unit's list and applies
 * channel 44. Finally it waits until the unit holds that channel and country code and a
 * CommonTipDialog shows. The await helper polls for a RecyclerView other than the previous page's.
 * The tap helper calls the adapter's click listener directly and then idles the main looper.
 */
package com.evmedor.ifdive.ui.wifiChannels;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.AppVehicleLink;
import com.evmedor.ifdive.response.WifiChSettingChannelBean;
import com.evmedor.ifdive.response.WifiChSettingCountryBean;
import com.evmedor.ifdive.response.WifiChSettingTypeBean;
import com.evmedor.ifdive.utils.view.CommonTipDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.NetworkManager;
import stubs.drone.WifiUnitStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Wi-Fi channel wizard, start, country (assets wifi_channels.json), band, then the
 * channels the drone's Wi-Fi unit allows there, read and applied over the app's route tunnel
 * (127.0.0.1:7008) to the Wi-Fi unit stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiChannelsSettingsActivityTest {
    private WifiUnitStandIn unit;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh unit, which tearDown closes after the app's network is stopped.
        unit = WifiUnitStandIn.start();
        AppVehicleLink.openTunnels(7008);
    }

    @After
    public void tearDown() {
        // The app's network stops first, so no tunnel is still in use when the unit closes.
        NetworkManager.getInstance().stopAll();
        unit.close();
    }

    @Test
    public void regionAndBandListTheUnitsChannelsAndTheChosenOneIsApplied() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Reports 5 GHz support, since the test expects the band page to offer 5G as its second
        // row.
        shadowOf(wifi).setIs5GHzBandSupported(true);
        WifiChannelsSettingsActivity activity = Robolectric.buildActivity(WifiChannelsSettingsActivity.class).setup().get();

        activity.findViewById(R.id.wifichset_start_btn).performClick();
        // A null previous accepts the first list found; 20 rows is the bar for the country list to
        // count as loaded.
        RecyclerView list = await(activity, null, 20);
        List<?> countries = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // There is no break, so every row whose short code is DE gets tapped.
        for (int i = 0; i < countries.size(); i++) {
            if ("DE".equals(((WifiChSettingCountryBean) countries.get(i)).getCountryShort())) {
                tap(list, i);
            }
        }
        activity.findViewById(R.id.wifichset_start_btn).performClick();

        // The band page needs at least 2 rows, and it must be a new RecyclerView rather than the
        // country list.
        list = await(activity, list, 2);
        assertEquals("5G", ((WifiChSettingTypeBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(1)).getChannelsType());
        tap(list, 1);
        assertEquals("Current selection: 5G", ((TextView) activity.findViewById(R.id.current_select_country_tv)).getText().toString());
        activity.findViewById(R.id.wifichset_set_btn).performClick();

        // Waits only for a first row; the whole list is then read from the adapter's data.
        final RecyclerView channelList = await(activity, list, 1);
        List<Integer> channels = new ArrayList<>();
        for (Object bean : ((BaseQuickAdapter<?, ?>) channelList.getAdapter()).getData()) {
            channels.add(((WifiChSettingChannelBean) bean).getChannelsNumber());
        }
        assertEquals(Arrays.asList(36, 40, 44, 48), channels); // the unit's DE list, 5 GHz only
        View apply = activity.findViewById(R.id.wifichset_set_btn);
        // Apply is disabled while no channel is chosen.
        assertTrue(!apply.isEnabled());
        // Row 2 of [36, 40, 44, 48] is 44, the channel then awaited on the unit.
        tap(channelList, 2);
        apply.performClick();
        // Applying reaches the unit asynchronously, so the unit is polled until it holds channel
        // 44 and code DE.
        AppVehicleLink.await(() -> unit.channel() == 44 && "DE".equals(unit.code()));
        AppVehicleLink.await(() -> ShadowDialog.getLatestDialog() instanceof CommonTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The next page's list once it holds at least min rows. */
    private static RecyclerView await(WifiChannelsSettingsActivity activity, RecyclerView previous, int min) {
        // The one-element array lets the lambda hand the found list back out.
        final RecyclerView[] list = new RecyclerView[1];
        AppVehicleLink.await(() -> {
            list[0] = activity.findViewById(R.id.country_recycler_view);
            // Skipping the previous list makes the wait end only once the page has put a new
            // RecyclerView under the same id.
            return list[0] != null && list[0] != previous && list[0].getAdapter() != null
                    && list[0].getAdapter().getItemCount() >= min;
        });
        return list[0];
    }

    /** A tap on a row, as the adapter hands it to the page. */
    private static void tap(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Invokes the page's item-click listener straight from the adapter, with a null view, so
        // no row view is needed.
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
        // Runs what the tap posted to the main looper before the caller checks the page.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
