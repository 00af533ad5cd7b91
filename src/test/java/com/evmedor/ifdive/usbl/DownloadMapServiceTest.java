/*
 * Checks DownloadMapService's whole path from an enqueued intent to a finished archive. Each test
 * starts a MapServerStandIn and points the static AppConfig.osmdroidCacheDir at its own temporary
 * folder. The test registers a static DownloadListener and enqueues an intent holding area corners
 * and a center. It then pumps the main looper until onComplete fires. The archive's entries must
 * match the tiles the server handed out, one for one, including the zoom-19 tile at the center.
 * Every thread that reported progress must also end afterwards. tearDown stops the server and
 * clears the listener, because both outlive the test otherwise.
 */
package com.evmedor.ifdive.usbl;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evmedor.ifdive.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import stubs.map.MapServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The background service downloads every tile of a picked area, zoom 1 to 19, from the
 * map server stand-in and packs them into the area's archive.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadMapServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MapServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = MapServerStandIn.start();
        // AppConfig's fields are static, so each test redirects the cache folder into its own
        // TemporaryFolder, which JUnit deletes afterwards.
        AppConfig.osmdroidCacheDir = folder.getRoot().getPath() + "/";
        AppConfig.isMapDownloadActive = true;
    }

    @After
    public void tearDown() {
        server.close();
        // The listener is static, so leaving it set would deliver callbacks into a finished test.
        DownloadMapService.setListener(null);
    }

    /** The area's tiles are downloaded and zipped, and the pool's threads end after them. */
    @Test
    public void areaTilesAreDownloadedAndZipped() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the anonymous listener write the id, because captured locals
        // must be effectively final.
        String[] name = new String[1];
        // A concurrent set, since onProgress may run on several pool threads at the same moment.
        Set<Thread> threads = ConcurrentHashMap.newKeySet();
        DownloadMapService.setListener(new DownloadMapService.DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(String id, int progress) {
                threads.add(Thread.currentThread());
            }

            @Override
            public void onError() {
            }

            @Override
            public void onComplete(String id) {
                name[0] = id;
                done.countDown();
            }
        });
        Intent intent = new Intent();
        // lon/lat of the corners, then the center as lat, lon
        intent.putExtra("area_latlon", new double[]{118.980, 29.580, 118.981, 29.581});
        // The expected archive name "29_5805_118_9805.zip" below is this center, latitude first,
        // with each dot turned into an underscore.
        intent.putExtra("center_latlon", new double[]{29.5805, 118.9805});
        DownloadMapService.enqueueDownload(RuntimeEnvironment.getApplication(), intent);

        // the system starts the queued work from the main looper
        for (int i = 0; i < 3000 && !done.await(20, TimeUnit.MILLISECONDS); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, done.getCount());
        assertEquals("29_5805_118_9805.zip", name[0]);
        try (ZipFile zip = new ZipFile(new File(AppConfig.osmdroidCacheDir, name[0]))) {
            // Together with the loop below, this means each served tile has exactly one entry,
            // named z/x/y.png.
            assertEquals(server.tiles.size(), zip.size());
            for (String tile : server.tiles) {
                assertTrue(tile, zip.getEntry(tile + ".png") != null);
            }
            // The tile holding the center at zoom 19 must have been requested, which proves the
            // deepest zoom was fetched.
            bean.TileCoordinate deepest = MapUtils.toTileCoordinate(29.5805, 118.9805, 19);
            assertTrue(server.tiles.contains("19/" + deepest.x + "/" + deepest.y));
        }
        // Runs any main-thread work posted after completion, so the pool can finish before the
        // threads are joined.
        shadowOf(Looper.getMainLooper()).idle();
        for (Thread thread : threads) {
            // Waits at most 5 s for each thread that reported progress.
            thread.join(5000);
            assertFalse(thread.getName(), thread.isAlive());
        }
    }
}
