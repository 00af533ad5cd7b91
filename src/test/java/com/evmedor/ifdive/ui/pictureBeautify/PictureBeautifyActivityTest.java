package com.evmedor.ifdive.ui.pictureBeautify;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraParamSnap;
import com.evmedor.ifdive.data.drone.AppVehicleLink;
import com.evmedor.ifdive.data.drone.VehicleLink;
import com.evmedor.ifdive.db.model.ShareModel;
import com.evmedor.ifdive.ui.common.SharesListActivity;
import com.evmedor.ifdive.utils.FileUtil;
import com.facebook.FacebookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import stubs.cloud.CloudStandIn;
import stubs.drone.DroneStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo editor on a photo of the drone stand-in's camera, opened as the gallery opens it:
 * an edit is saved as a new file; a share made without internet is queued, and the queued-shares
 * list deletes it; an online share opens the share screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PictureBeautifyActivityTest {
    /**
     * Handle from DroneStandIn.start(), handed back to AppVehicleLink.endApp in tearDown.
     */
    private AutoCloseable drone;
    private PictureBeautifyActivity editor;

    @Before
    public void setUp() throws Exception {
        drone = DroneStandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraRepository camera = App.getComponent().cameraRepository();
        await(camera::isConnected);
        // execute() runs each call synchronously on this thread. The capture must succeed so that
        // getMedias lists at least one photo for get(0).
        assertTrue(camera.getApi().capture(new CameraParamSnap()).execute().isSuccessful());
        String photo = camera.getApi().getMedias().execute().body().get(0).getName();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureBeautifyActivity.class);
        intent.putExtra("pic_name", photo);
        editor = Robolectric.buildActivity(PictureBeautifyActivity.class, intent).setup().get();
        // Both parts must hold: the filter list has its adapter, and the Beautify_ copy of the
        // photo exists in the app cache.
        await(() -> editor.filter_recyclerview.getAdapter() != null
                && new File(FileUtil.getAppCacheDir(), "Beautify_" + photo).exists());
    }

    @After
    public void tearDown() throws Exception {
        AppVehicleLink.endApp(drone);
    }

    /**
     * A filter tapped in the list that the filter button opens, whose rows show the photo
     * through each filter, and an adjustment from the "others" panel, then download: the edit is a
     * new file beside the photos, the picture at its own size.
     */
    @Test
    public void anEditIsSavedAsANewFile() {
        tap(editor.findViewById(R.id.filter_btn));
        // Second row of the filter list that the tap above opened.
        View sepia = editor.filter_recyclerview.getChildAt(1);
        assertNotNull(((ImageView) sepia.findViewById(R.id.filter_type_item_img)).getDrawable());
        // Kept to compare by identity: the wait below ends once the image view holds a different
        // drawable object.
        Drawable shown = editor.pic_beautify_img.getDrawable();
        tap(sepia);
        await(() -> editor.pic_beautify_img.getDrawable() != shown); // the filtered photo
        // Plain clicks are enough here; the looper is idled afterwards so the work these clicks
        // post has run before the download.
        editor.findViewById(R.id.others_btn).performClick();
        editor.findViewById(R.id.auto_defogging_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.gallery_item_btn_download).performClick();
        // Exactly one Beautified- file, and it has content; a second file or an empty one keeps
        // the wait going.
        await(() -> saved().length == 1 && saved()[0].length() > 0);
        // the photo itself (the camera's 64x36 picture), not a blank 100x100 one
        Bitmap picture = BitmapFactory.decodeFile(saved()[0].getPath());
        assertEquals(64, picture.getWidth());
        assertEquals(36, picture.getHeight());
    }

    /** Without internet a share goes to the queue; the queued-shares list deletes it and its file. */
    @Test
    public void aShareWithoutInternetIsQueuedAndDeletedFromTheList() {
        ConnectivityManager connectivity = (ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the app finds the phone offline, so the share goes to the
        // queue rather than out.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        editor.findViewById(R.id.gallery_item_btn_share).performClick();
        // Gives the share button's popup time to show before it is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.wechat_share_pic_ll).performClick();
        // The wait needs the dialog that carries the add button; a latest dialog without it does
        // not end the wait.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_count_btn_add) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_count_btn_add).performClick();
        await(() -> onDatabase(() -> new ShareModel().getSharesCount(editor)) == 1);
        // The queued row keeps the path of the picture it will share, and that file must exist
        // while the share is queued.
        File queued = new File(onDatabase(() -> new ShareModel().getAllShares(editor)).get(0).getShareFileName());
        assertTrue(queued.exists());

        SharesListActivity list = Robolectric.buildActivity(SharesListActivity.class).setup().get();
        await(() -> list.mRecyclerView.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 1);
        // Measured and laid out by hand at 720x1280 so the recycler view binds row 0; without a
        // layout, findViewHolderForAdapterPosition below would find no holder.
        list.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.mRecyclerView.layout(0, 0, 720, 1280);
        list.mRecyclerView.smoothOpenRightMenu(0); // the row's swipe
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        row.computeScroll();
        View menu = row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right);
        ((android.view.ViewGroup) menu).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(() -> onDatabase(() -> new ShareModel().getSharesCount(editor)) == 0 && !queued.exists());
        // The list shows its no-data text once its only item is deleted.
        assertEquals(View.VISIBLE, list.no_data_tv.getVisibility());
    }

    /** An online share to Facebook opens the SDK's share screen. */
    @Test
    public void anOnlineShareOpensTheShareScreen() throws Exception {
        try (CloudStandIn cloud = CloudStandIn.start()) {
            editor.findViewById(R.id.gallery_item_btn_share).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            popup.findViewById(R.id.facebook_share_pic_ll).performClick();
            await(() -> {
                // getNextStartedActivity takes each started intent off the queue, so successive
                // polls step past other started screens until the Facebook one comes up.
                Intent next = shadowOf(editor).getNextStartedActivity();
                return next != null && FacebookActivity.class.getName().equals(next.getComponent().getClassName());
            });
        }
    }

    /** Taps the view's centre as a finger does, through the editor's window. */
    private void tap(View view) {
        // Lets pending layout run so the location and size read below are real; before layout the
        // width and height are zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame's layout
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a 200 px wide view at x = 40 gives x = 40 + 100 = 140.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = editor.getWindow().getDecorView();
        // Down and up share the down time t, and the up comes 50 ms later, well under the
        // long-press delay, so the view sees a tap. Sent through the decor view, the events reach
        // the view under that point, as a finger's touch would.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click after ACTION_UP, so the looper is idled again to let the click
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static File[] saved() {
        // listFiles returns null when the directory is missing or unreadable; an empty array then
        // stands for no saved edit.
        File[] files = FileUtil.getDcimAppDir().listFiles((dir, name) -> name.startsWith("Beautified-"));
        return files == null ? new File[0] : files;
    }

    private static <T> T onDatabase(Callable<T> work) {
        try {
            // Runs the work on a new single thread and blocks for its result. Any failure,
            // including one thrown inside the work, becomes an AssertionError that fails the test
            // with the cause attached.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void await(BooleanSupplier condition) {
        // Every wait in this class passes the same limit of 20000 to VehicleLink.await.
        VehicleLink.await(condition, 20000);
    }
}
