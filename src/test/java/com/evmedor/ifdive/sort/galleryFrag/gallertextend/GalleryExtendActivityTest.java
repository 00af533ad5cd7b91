package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.network.NetworkConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.docking.DockingStationStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The docking station camera's gallery lists the photos the station camera holds, and a
 * photo's delete button asks first, then deletes it on that camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GalleryExtendActivityTest {
    private DockingStationStandIn station;

    @Before
    public void setUp() throws Exception {
        station = DockingStationStandIn.start(0, 0);
        // where the app's tunnel to the station camera ends
        station.startCamera(NetworkConfig.CAMERA_PORT);
        // Two captures give the gallery exactly two photos; the test expects the newer one at
        // adapter position 0.
        for (int i = 0; i < 2; i++) {
            HttpURLConnection capture = (HttpURLConnection) new URL("http://127.0.0.1:" + NetworkConfig.CAMERA_PORT
                    + "/v1/capture").openConnection();
            capture.setRequestMethod("POST");
            assertEquals(200, capture.getResponseCode());
        }
    }

    @After
    public void tearDown() {
        // Closing the station after every test, pass or fail, stops its camera server before the
        // next setUp starts another on the same port.
        station.close();
    }

    @Test
    public void listsTheStationCameraPhotosAndDeletesOne() throws Exception {
        GalleryExtendActivity activity = Robolectric.buildActivity(GalleryExtendActivity.class).setup().get();
        View screen = GalleryExtendActivity.getFragment(activity).getView();
        RecyclerView grid = screen.findViewById(R.id.recyclerview_gallery);
        // The adapter may still be unset when the activity first shows, so the null check comes
        // before the count check.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);

        // findViewHolderForAdapterPosition returns null until the list has laid out its children,
        // so each list is measured and laid out before a holder is looked up.
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick(); // the newest, dock_2.jpg
        RecyclerView details = screen.findViewById(R.id.rv_gallery_details);
        layout(details);
        details.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gallery_item_btn_delete).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The test expects a deletion after this button, so in this dialog the negative button is
        // the one that confirms.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> station.mediaNames().equals(Arrays.asList("dock_1.jpg"))
                && grid.getAdapter().getItemCount() == 1);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 6000);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // There are at most 500 rounds of 50 ms looper time plus a 20 ms real sleep, about 10 s of
        // wall time. The assert after the loop then reports a condition that never came true.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
