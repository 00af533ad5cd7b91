package com.evmedor.network;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the network watch finds that the drone's version URL answers and publishes that network. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkMonitorTest {
    private AutoCloseable drone;

    @Before
    public void setUp() throws Exception {
        NetworkMonitor.INSTANCE.release();
        drone = DroneStandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        NetworkMonitor.INSTANCE.release();
        drone.close();
    }

    @Test
    public void droneNetworkIsPublished() throws Exception {
        ArrayList<String> urls = new ArrayList<>();
        urls.add("http://192.168.1.88:8082/v1/versions");
        NetworkMonitor.INSTANCE.setUseDefaultNetwork(true);
        NetworkMonitor.INSTANCE.init(RuntimeEnvironment.getApplication(), urls);

        for (int i = 0; i < 100 && NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().getValue() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(NetworkMonitor.INSTANCE.getIntranetNetworkLiveData().getValue());
        assertEquals(NetworkMonitor.NetworkType.DEFAULT, NetworkMonitor.INSTANCE.getIntranetNetworkType());
    }
}
