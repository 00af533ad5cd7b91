package com.evmedor.ifdive.homenew;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.docking_station.PeriphType;
import com.evmedor.docking_station.bean.InfoItemBean;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.bpsonar.BpSonarManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetChooseActivity;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.view.DockerSwitchItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.dock.DockerSelectBean;
import device.DeviceSubtype;
import androidx.navigation.NavController;
import stubs.docking.DockingStationStandIn;
import stubs.sonar.BpSonarStandIn;

import static com.evmedor.ifdive.data.drone.VehicleLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live control screen's docking peripherals bar against the drone stand-in and the docking
 * station stand-in, which announces itself and its ports on the LAN as the station does; and its
 * net-cage entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeNewActivityDockingTest extends LiveScreen {
    private DockingStationStandIn station;

    public HomeNewActivityDockingTest() {
        super(AppConfig.MODEL_GLADIUS_PRO);
    }

    @After
    public void endStation() {
        if (station != null) {
            station.close();
        }
    }

    /** The bar lists the station's ports; a light chosen for a serial port is set up on the station. */
    @Test
    @Config(qualifiers = "w780dp-h360dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLightChosenInTheBarIsSetUpOnTheStation() throws Exception {
        HomeNewActivity activity = openConnected();
        int uart = PeriphType.PERIPH_TYPE_UART.getValue();
        int light = DeviceSubtype.DEV_SUBTYPE_LIGHT.getValue();
        station = DockingStationStandIn.start(0, 0);
        station.port(PeriphType.PERIPH_TYPE_NET.getValue(), 1);
        station.port(uart, 2).link = 7402;
        station.accessory(7402, light);
        station.announce();
        List<InfoItemBean> bar = HomeNewActivity.getDockerBottomAdapter(activity).getData();
        await(() -> bar.size() == 2, 20000);
        // the station lists its serial port 2, then its net port 1
        DockerSwitchItemView serial = row(HomeNewActivity.getDockerBottomAdapter(activity), activity.recycleviewDockerItemRoot, 0)
                .getView(R.id.docker_sw);
        DockerSwitchItemView net = row(HomeNewActivity.getDockerBottomAdapter(activity), activity.recycleviewDockerItemRoot, 1)
                .getView(R.id.docker_sw);
        assertEquals("2", serial.tvDockerItem.getText().toString());
        assertEquals(activity.getString(R.string.network_port) + " 1", net.tvDockerItem.getText().toString());

        // the empty serial port's tile offers its peripherals; the light is picked
        tap(tile(activity, 0));
        List<DockerSelectBean> picker = activity.dockPeiSelectAdapter.getData();
        int choice = -1;
        for (int i = 0; i < picker.size(); i++) {
            if (picker.get(i).getType() == light) {
                choice = i;
            }
        }
        assertTrue("no light in the picker", choice >= 0);
        int picked = choice;
        await(() -> activity.app_docker_access_ll.findViewHolderForAdapterPosition(picked) != null, 5000);
        tap(activity.app_docker_access_ll.findViewHolderForAdapterPosition(picked).itemView.findViewById(R.id.item));

        // the station powers and configures the port, the light answers its probe, and the bar
        // shows it with the edit tile after it
        DockingStationStandIn.PortState port = station.port(uart, 2);
        await(() -> port.subtype == light && port.powered && port.baudrate > 0 && port.opStatus == 1
                && bar.size() == 3 && bar.get(0).getSubtype() == light && bar.get(0).getConnStatus() == 2, 20000);
    }

    /**
     * With a sonar on the camera's arm port and a camera that supports net-cage inspection,
     * the screen offers the net-cage entry; with the vehicle running it opens the cage chooser.
     */
    @Test
    public void theNetCageEntryOpensTheCageChooser() {
        camera.setFeature("supportCage", true);
        camera.armsDevType = 5;
        HomeNewActivity activity = openConnected();
        String cage = activity.getString(R.string.cage_inspection);
        await(() -> activity.fish.getVisibility() == View.VISIBLE
                && cage.equals(activity.fish.tvDockerItem.getText().toString()), 30000);
        // the chooser opens only while the vehicle runs: the lock button arms it
        activity.home_lock_img.performClick();
        await(() -> FishNetManager.getInstance().isDroneArmed(), 10000);
        activity.fish.tvDockerItem.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FishNetChooseActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * A 3D sonar on the station's net port: the screen learns its address from its
     * status, and a tap on its tile opens the link and the sonar's pages.
     */
    @Test
    @Config(qualifiers = "w780dp-h360dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSonarTileOpensTheSonarPages() throws Exception {
        HomeNewActivity activity = openConnected();
        int sonarType = DeviceSubtype.DEV_SUBTYPE_NET_BPSONAR.getValue();
        try (BpSonarStandIn sonar = BpSonarStandIn.start()) {
            station = DockingStationStandIn.start(0, 0);
            station.port(PeriphType.PERIPH_TYPE_NET.getValue(), 1).subtype = sonarType;
            station.announce();
            List<InfoItemBean> bar = HomeNewActivity.getDockerBottomAdapter(activity).getData();
            await(() -> !bar.isEmpty() && bar.get(0).getSubtype() == sonarType
                    && !BpSonarManager.INSTANCE.getIp().isEmpty(), 20000);
            tap(tile(activity, 0));
            NavController pages = HomeNewActivity.getNavController(activity);
            await(() -> pages.getCurrentDestination() != null
                    && pages.getCurrentDestination().getId() == R.id.bp_sonar_main, 15000);
            assertTrue(bar.get(0).isSelect());
        } finally {
            BpSonarManager.INSTANCE.stopRecentRequests();
            BpSonarManager.INSTANCE.disconnectUdp();
        }
    }

    /** The bar's tile at that position, as the screen shows it. */
    private static View tile(HomeNewActivity activity, int position) {
        showDockBar(activity);
        await(() -> activity.recycleviewDockerItemRoot.findViewHolderForAdapterPosition(position) != null, 5000);
        return activity.recycleviewDockerItemRoot.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.docker_sw);
    }

    /** The row the list shows at that position, as its adapter makes and binds it. */
    private static BaseViewHolder row(BaseQuickAdapter<?, BaseViewHolder> adapter, RecyclerView list, int position) {
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
