/*
 * Tests the NetworkMonitor singleton, which is released before and after each test while a
 * DroneStandIn runs. assertDroneNetworkPublished gives init a list of check URLs and polls the
 * intranet LiveData until it has a value. The third test builds shadow networks for ethernet and
 * cellular and turns off the default network. It triggers onNetworkChanged while a CloudStandIn
 * runs and expects the public network type to stay ETHERNET.
 */
package com.evmedor.network;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;

import stubs.cloud.CloudStandIn;
import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The network watch finds that the drone's version URL answers and publishes that network. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkMonitorTest {
    private AutoCloseable drone;

    @Before
    public void setUp() throws Exception {
        // Releasing first clears any state an earlier test left in the shared instance.
        NetworkMonitor.INSTANCE.release();
        drone = DroneStandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        NetworkMonitor.INSTANCE.release();
        // The third test turns the default network off, so the flag is put back for whichever test
        // runs next.
        NetworkMonitor.INSTANCE.setUseDefaultNetwork(true);
        drone.close();
    }

    @Test
    public void droneNetworkIsPublished() throws Exception {
        ArrayList<String> urls = new ArrayList<>();
        urls.add("http://192.168.1.88:8082/v1/versions");
        assertDroneNetworkPublished(urls);
        // With the default network in use, the intranet type is reported as DEFAULT.
        assertEquals(NetworkMonitor.NetworkType.DEFAULT, NetworkMonitor.INSTANCE.getIntranetNetworkType());
    }

    @Test
    public void malformedCheckUrlDoesNotStopTheChecks() throws Exception {
        ArrayList<String> urls = new ArrayList<>();
        // This entry has no scheme and comes first, so the valid URL after it must still be
        // checked.
        urls.add("192.168.1.88:8082/v1/versions");
        urls.add("http://192.168.1.88:8082/v1/versions");
        assertDroneNetworkPublished(urls);
    }

    @Test
    public void cellularAfterPublicEthernetKeepsEthernet() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // Removes the shadow's preset networks, leaving only the two added below.
        connectivity.clearAllNetworks();
        addNetwork(connectivity, 2, NetworkCapabilities.TRANSPORT_ETHERNET);
        addNetwork(connectivity, 3, NetworkCapabilities.TRANSPORT_CELLULAR);
        // The monitor is handed this manager, so it sees the two shadow networks.
        NetworkMonitor.INSTANCE.setConnectivityManager(manager);
        NetworkMonitor.INSTANCE.setUseDefaultNetwork(false);

        // The cloud runs only while onNetworkChanged executes and is closed right after it.
        try (CloudStandIn cloud = CloudStandIn.start()) {
            NetworkMonitor.INSTANCE.onNetworkChanged();
        }
        assertEquals(NetworkMonitor.NetworkType.ETHERNET, NetworkMonitor.INSTANCE.getPublicNetworkType());
    }

    private static void assertDroneNetworkPublished(ArrayList<String> urls) throws Exception {
        // Every check in this helper goes through the default network.
        NetworkMonitor.INSTANCE.setUseDefaultNetwork(true);
        NetworkMonitor.INSTANCE.init(RuntimeEnvironment.getApplication(), urls);

        // Up to 100 rounds of a 100 ms sleep, about 10 s. Each round idles the main looper so that
        // values posted to the LiveData are delivered.
        for (int i = 0; i < 100 && NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().getValue() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().getValue());
    }

    private static void addNetwork(ShadowConnectivityManager connectivity, int netId, int transport) {
        android.net.Network network = ShadowNetwork.newInstance(netId);
        // Both networks get the same connected NetworkInfo of TYPE_ETHERNET, so the transport set
        // in their capabilities is the only difference between them.
        connectivity.addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        connectivity.setNetworkCapabilities(network, capabilities);
    }
}
