/*
 * Runs the Retrofit camera API end to end against DroneStandIn. setUp releases the network
 * monitor, starts DroneStandIn and opens the status tunnels. It then points a MediaUrlProvider at
 * the camera host and polls getVersion until the tunnel answers. Each test drives the shared
 * CameraApi and checks each change by reading it back through later calls. tearDown stops the
 * tunnels before it closes the drone.
 */
package com.evmedor.ifdive.data.camera;

import android.app.Application;

import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.camera.bean.CameraParamMode;
import com.evmedor.ifdive.data.camera.bean.CameraParamSnap;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.sort.galleryFrag.bean.Rename;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import network.NetworkManager;
import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Camera control, the media list and its links, over the camera API that
 * MediaUrlProvider builds on the app's tunnel 127.0.0.1:7012 to the drone stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraApiTest {
    /**
     * Handle to the running DroneStandIn. It is opened fresh in each setUp and closed last in
     * tearDown.
     */
    private AutoCloseable drone;
    private final MediaUrlProvider urls = new MediaUrlProvider();
    private CameraApi api;

    @Before
    public void setUp() throws Exception {
        com.evmedor.network.NetworkMonitor.INSTANCE.release(); // no earlier test's network watch restarts the tunnels
        drone = DroneStandIn.start();
        NetworkManager.getInstance().startStatusRequests(null, "192.168.1.88");
        urls.initRetrofit("192.168.1.88", 80);
        // getMediaApi is read only after initRetrofit has set the host and port, so the API it
        // returns targets the camera.
        api = urls.getMediaApi();
        // Polls up to 100 times, 100 ms apart, for about 10 s. If every try fails, the loop ends
        // quietly and the test fails on its first real call instead.
        for (int i = 0; i < 100; i++) {
            try {
                api.getVersion().execute();
                break;
            } catch (java.io.IOException e) {
                Thread.sleep(100); // the tunnel is still opening
            }
        }
    }

    @After
    public void tearDown() throws Exception {
        // The tunnels stop first, so no request is still in flight when the drone closes.
        NetworkManager.getInstance().stopAll();
        drone.close();
    }

    @Test
    public void captureRecordAndParamsReachTheCamera() throws Exception {
        CameraParamSnap snap = new CameraParamSnap();
        snap.setBurst(1);
        assertTrue(api.capture(snap).execute().isSuccessful());
        // The list must hold exactly one file after a single capture, so the camera starts each
        // test with no media.
        assertEquals(1, api.getMedias().execute().body().size());

        CameraParamMode mode = new CameraParamMode();
        mode.setMode("snap");
        assertTrue(api.setParamMode(mode).execute().isSuccessful());
        // The mode is read back through getParams, so the write must be stored and not only
        // acknowledged.
        assertEquals("snap", api.getParams().execute().body().getMode());

        com.evmedor.ifdive.data.camera.bean.CameraActionParam record = new com.evmedor.ifdive.data.camera.bean.CameraActionParam();
        record.setAction(1);
        api.startRecord(record).execute();
        CameraStatusBean status = api.getCameraStatus().execute().body();
        // With action 1, the status read right after startRecord must report recording.
        assertTrue(status.getIsRecording());
    }

    @Test
    public void mediaListLinksRenameAndDelete() throws Exception {
        api.capture(new CameraParamSnap()).execute();
        List<CameraMedia> list = api.getMedias().execute().body();
        // The one captured file is the first entry. Its name keys the thumbnail, rename and delete
        // calls below.
        String name = list.get(0).getName();

        try (InputStream in = new URL(urls.getThumbnailUrl(name)).openStream()) {
            assertEquals(0xFF, in.read()); // a JPEG starts FF D8
            assertEquals(0xD8, in.read());
        }
        assertTrue(api.renameMedia(name, new Rename("dive.jpg")).execute().isSuccessful());
        assertEquals("dive.jpg", api.getMedias().execute().body().get(0).getName());
        // After the rename the old name is gone, so the delete uses the new name and the list must
        // end empty.
        assertTrue(api.deleteMediaFile("dive.jpg").execute().isSuccessful());
        assertEquals(0, api.getMedias().execute().body().size());
    }
}
