package com.evmedor.ifdive.sort.galleryFrag;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.data.drone.VehicleLink;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraActionParam;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.camera.bean.CameraParamSnap;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetailsEntity;
import com.evmedor.ifdive.db.RemarkDatabaseCreator;
import com.evmedor.ifdive.download.DownloadAllActivity;
import com.evmedor.ifdive.download.media.ImagePagerActivity;
import com.evmedor.ifdive.download.media.video.LocalVideoActivity;
import com.evmedor.ifdive.db.model.RemarkInfo;
import com.evmedor.ifdive.db.model.ShareModel;
import com.evmedor.ifdive.ui.common.SharesListActivity;
import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.sort.teaching.TeachingDetailActivity;
import com.evmedor.ifdive.ui.pictureBeautify.PictureBeautifyActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.network.NetworkMonitor;
import com.lzy.okserver.OkDownload;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import network.NetworkManager;
import start.SharedStateReset;
import stubs.drone.CameraStandIn;
import stubs.drone.VehicleStandIn;
import stubs.drone.WifiUnitStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera gallery's jobs from the main menu's gallery tab, against the drone stand-in's camera,
 * which the app found and connected by itself: the grid lists its media, a selected photo is
 * downloaded to the phone's gallery folder; in the detail list bursts and raw pairs group, media
 * are deleted, repaired, renamed, played and remarked; the card is formatted; downloads are listed,
 * viewed and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class GalleryFragment2Test {
    private CameraStandIn cameraStandIn;
    private VehicleStandIn vehicle;
    private WifiUnitStandIn wifi;
    private CameraRepository camera;
    private ActivityController<SortActivity> controller;

    @Before
    public void setUp() throws Exception {
        SharedStateReset.resumeEventBus();
        // a click at the end of an earlier test may have left ButterKnife's click debounce on
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        cameraStandIn = CameraStandIn.start();
        vehicle = VehicleStandIn.start();
        wifi = WifiUnitStandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        camera = App.getComponent().cameraRepository();
        waitFor(() -> camera.isConnected());
        assertTrue(camera.getApi().capture(new CameraParamSnap()).execute().isSuccessful());
        assertTrue(camera.getApi().capture(new CameraParamSnap()).execute().isSuccessful());
    }

    @After
    public void tearDown() throws Exception {
        OkDownload.getInstance().removeAll(); // the download list outlives the test in this JVM
        if (controller != null) {
            controller.pause().stop().destroy(); // its subscribers leave the process's event bus
        }
        RuntimeEnvironment.getApplication().onTerminate();
        NetworkManager.getInstance().stopAll();
        NetworkMonitor.INSTANCE.release();
        wifi.close();
        vehicle.close();
        cameraStandIn.close();
    }

    @Test
    public void galleryTabListsTheCameraMediaAndDownloadsOne() throws Exception {
        controller = Robolectric.buildActivity(SortActivity.class).setup();
        SortActivity activity = controller.get();
        activity.findViewById(R.id.tab_rbo_gallery).performClick();
        waitFor(() -> gallery(activity) != null && grid(activity).getAdapter() != null
                && grid(activity).getAdapter().getItemCount() == 2);

        gallery(activity).getView().findViewById(R.id.txt_right_toolbar).performClick(); // select
        RecyclerView grid = grid(activity);
        grid.measure(0, 0);
        grid.layout(0, 0, 1280, 720);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick(); // the newest photo
        activity.findViewById(R.id.tab_rbn_download).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the click's debounce ends

        long size = camera.getApi().getMedias().execute().body().get(1).getSize();
        File file = new File(FileUtil.getDcimAppDir(), "IMG_0002.jpg");
        waitFor(() -> file.length() == size);
    }

    /**
     * A burst of three photos is one grid item and a JPEG with its DNG another; the detail
     * list labels the pair, and the burst's button lists its three photos.
     */
    @Test
    public void groupsABurstAndARawPair() throws Exception {
        takeABurstAndARawPair();
        assertEquals(7, cameraStandIn.mediaNames().size());
        SortActivity activity = openGallery(4);
        GalleryFragment2 gallery = gallery(activity);

        clickInDetails(gallery, 1, R.id.gallery_pic_burst_btn);
        assertEquals(3, GalleryFragment2.getBurstAdapter(gallery).getItemCount());
        RecyclerView details = GalleryFragment2.getRvDetails(gallery);
        details.scrollToPosition(0);
        layout(details);
        assertEquals("JPEG+DNG", ((TextView) details.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.gallery_item_label_file_type)).getText().toString());
    }

    /**
     * A photo's delete button asks first (the delete-dialog setting is on by default) and
     * then deletes it on the camera; the more menu's delete-all formats the card.
     */
    @Test
    public void deletesAPhotoAfterAskingAndFormatsTheCard() throws Exception {
        SortActivity activity = openGallery(2);
        waitFor(() -> AppConfig.isMaster); // drone and camera connected: not watch mode
        GalleryFragment2 gallery = gallery(activity);
        clickInDetails(gallery, 0, R.id.gallery_item_btn_delete); // the newest, IMG_0002
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cameraStandIn.mediaNames().equals(Arrays.asList("IMG_0001.jpg"))
                && GalleryFragment2.getDetailsAdapter(gallery).getItemCount() == 1);

        GalleryFragment2.getIvToolbarMore(gallery).performClick();
        GalleryFragment2.getMoreDialog(gallery).getContentView().findViewById(R.id.rl_more_delete_all).performClick();
        GalleryFragment2.getDeleteAllPopup(gallery).getContentView().findViewById(R.id.pop_delete_btn).performClick();
        waitFor(() -> cameraStandIn.mediaNames().isEmpty()
                && GalleryFragment2.getLookDownloadListBtn(gallery).getVisibility() == View.VISIBLE);
    }

    /**
     * A video whose recording was cut lists as broken; after its
     * remark and rename dialogs were used, its repair button asks the camera for the repair time,
     * repairs the camera's file, and the refreshed list shows it whole, with its remark. Its player
     * button opens the video player screen on the camera's file.
     */
    @Test
    public void repairsACutVideoAndPlaysIt() throws Exception {
        // a third photo makes the cut recording VID_0004, which no other test remarks
        assertTrue(camera.getApi().capture(new CameraParamSnap()).execute().isSuccessful());
        String video = cameraStandIn.cutRecording();
        SortActivity activity = openGallery(4);
        waitFor(() -> AppConfig.isMaster);
        GalleryFragment2 gallery = gallery(activity);
        assertEquals(1, GalleryFragment2.getViewModel(gallery).getMedias().get(0).getOrigin().getStat());
        clickInDetails(gallery, 0, R.id.beizhu);
        Fragment editor = activity.getSupportFragmentManager().findFragmentByTag("reMarkDialog");
        type(editor.getView(), "cut at 30 m");
        waitFor(() -> "cut at 30 m".equals(remarkOf(video)) && !editor.isAdded());
        clickInDetails(gallery, 0, R.id.rename);
        Fragment rename = gallery.getChildFragmentManager().findFragmentByTag("inputDialog");
        type(rename.getView(), "cut");
        waitFor(() -> cameraStandIn.mediaNames().contains("cut.mp4") && !rename.isAdded());
        assertEquals(View.VISIBLE, row(gallery, 0).findViewById(R.id.gallery_item_btn_mp4_repair).getVisibility());
        clickInDetails(gallery, 0, R.id.gallery_item_btn_mp4_repair);
        waitFor(() -> {
            List<CameraMedia> medias = GalleryFragment2.getViewModel(gallery).getMedias();
            return medias.size() == 4 && medias.get(0).getOrigin().getStat() == 0;
        });
        // the rebuilt row finds the remark by the file's id, which the rename kept
        waitFor(() -> {
            RvGalleryDetailsEntity row = (RvGalleryDetailsEntity) GalleryFragment2.getDetailsList(gallery).get(0);
            return row.getOrigin().getStat() == 0 && row.getRemark() != null && "cut at 30 m".equals(row.getRemark().remark);
        });
        long size = camera.getApi().getMedias().execute().body().get(3).getSize();
        assertTrue(size > 16); // the cut file held 16 bytes and no index

        clickInDetails(gallery, 0, R.id.video_item_player1);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeachingDetailActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("cut.mp4", player.getStringExtra("videoTitle"));
        try (InputStream in = new URL(player.getStringExtra("videoUrl")).openStream()) {
            assertEquals(size, in.readAllBytes().length);
        }
    }

    /**
     * A remark is added to a video and edited, kept in the local database; renaming the
     * video on the camera refuses names starting "ship" and names another file has, and takes a
     * new one.
     */
    @Test
    public void remarksAndRenamesAVideo() throws Exception {
        CameraActionParam record = new CameraActionParam();
        record.setAction(1);
        assertTrue(camera.getApi().startRecord(record).execute().isSuccessful());
        record.setAction(0);
        assertTrue(camera.getApi().startRecord(record).execute().isSuccessful()); // VID_0003.mp4
        SortActivity activity = openGallery(3);
        waitFor(() -> AppConfig.isMaster);
        GalleryFragment2 gallery = gallery(activity);

        clickInDetails(gallery, 0, R.id.beizhu);
        // the camera's features show both buttons
        assertEquals(View.VISIBLE, row(gallery, 0).findViewById(R.id.beizhu).getVisibility());
        assertEquals(View.VISIBLE, row(gallery, 0).findViewById(R.id.rename).getVisibility());
        Fragment editor = activity.getSupportFragmentManager().findFragmentByTag("reMarkDialog");
        type(editor.getView(), "wreck at 12 m");
        waitFor(() -> "wreck at 12 m".equals(remarkOf("VID_0003.mp4")) && !editor.isAdded());
        // the row shows that it has a remark
        waitFor(() -> ((RvGalleryDetailsEntity) GalleryFragment2.getDetailsList(gallery).get(0)).getRemark() != null);
        clickInDetails(gallery, 0, R.id.beizhu); // shows the remark whole, whose edit button opens the editor
        DialogFragment remark = (DialogFragment) gallery.getChildFragmentManager().findFragmentByTag("showMarkDialog");
        View window = remark.getDialog().getWindow().getDecorView();
        assertEquals(activity.getWindow().getDecorView().getWidth(), remark.getView().getWidth());
        tap(window, remark.getView().findViewById(R.id.ok_btn));
        Fragment edit = activity.getSupportFragmentManager().findFragmentByTag("reMarkDialog");
        assertEquals("wreck at 12 m", ((EditText) edit.getView().findViewById(R.id.editTaskName)).getText().toString());
        type(edit.getView(), "wreck at 14 m");
        waitFor(() -> "wreck at 14 m".equals(remarkOf("VID_0003.mp4")) && !edit.isAdded());

        clickInDetails(gallery, 0, R.id.rename);
        Fragment rename = gallery.getChildFragmentManager().findFragmentByTag("inputDialog");
        TextView message = rename.getView().findViewById(R.id.message);
        type(rename.getView(), "shipwreck");
        assertEquals(activity.getString(R.string.no_ship), message.getText().toString());
        type(rename.getView(), "IMG_0001");
        waitFor(() -> activity.getString(R.string.after_repeated).equals(message.getText().toString()));
        type(rename.getView(), "dive");
        waitFor(() -> cameraStandIn.mediaNames().contains("dive.mp4") && !rename.isAdded());
    }

    /**
     * A video downloaded from its detail row lands in the phone's folder, and the media store
     * keeps its row with the file's path; the local player, as the local viewer opens it, shows its
     * length and plays it to its end.
     */
    @Test
    public void aDownloadedVideoLandsInThePhonesFolder() throws Exception {
        CameraActionParam record = new CameraActionParam();
        record.setAction(1);
        assertTrue(camera.getApi().startRecord(record).execute().isSuccessful());
        record.setAction(0);
        assertTrue(camera.getApi().startRecord(record).execute().isSuccessful()); // VID_0003.mp4
        long size = camera.getApi().getMedias().execute().body().get(2).getSize();
        GalleryFragment2 gallery = gallery(openGallery(3));
        clickInDetails(gallery, 0, R.id.gallery_item_btn_download);
        File video = new File(FileUtil.getDcimAppDir(), "VID_0003.mp4");
        waitFor(() -> {
            try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media.DATA},
                    null, null, null)) {
                return rows.moveToFirst() && video.getAbsolutePath().equals(rows.getString(0));
            }
        });
        assertEquals(size, video.length());

        Intent play = new Intent(RuntimeEnvironment.getApplication(), LocalVideoActivity.class)
                .putExtra(Intent.EXTRA_INTENT, video.getPath());
        LocalVideoActivity player = Robolectric.buildActivity(LocalVideoActivity.class, play).setup().get();
        TextView played = player.findViewById(R.id.video_curr_time);
        waitFor(() -> "/00:01".equals(((TextView) player.findViewById(R.id.video_duration)).getText().toString()));
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        waitFor(() -> "00:01".equals(played.getText().toString()));
    }

    /**
     * A photo shared while the cloud is down: the phone finds the drone on its Wi-Fi, the photo is
     * fetched from the camera, the share is offered the queue and queued; the queued-shares list
     * shows it.
     */
    @Test
    public void aShareWithTheCloudDownIsQueuedAndListed() throws Exception {
        PackageInfo wechat = new PackageInfo(); // the phone has the sharing app
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        SortActivity activity = openGallery(2);
        waitFor(NetworkMonitor.INSTANCE::hasIntranetNetwork);
        clickInDetails(gallery(activity), 0, R.id.gallery_item_btn_share);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.wechat_share_pic_ll).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_count_btn_add) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_count_btn_add).performClick();
        waitFor(() -> CompletableFuture.supplyAsync(() -> new ShareModel().getSharesCount(activity)).join() == 1);

        SharesListActivity list = Robolectric.buildActivity(SharesListActivity.class).setup().get();
        waitFor(() -> list.mRecyclerView.getVisibility() == View.VISIBLE && list.adapter.getItemCount() == 1);
    }

    /**
     * Three photos downloaded from their detail rows are listed
     * by the download list (opened from the more menu) as downloaded; a tap opens the local
     * viewer, which swipes from one to the other; a row swiped open deletes its download and file
     * after asking; select-all and delete remove the others and their files.
     */
    @Test
    public void downloadListShowsViewsAndDeletesTheDownloads() throws Exception {
        assertTrue(camera.getApi().capture(new CameraParamSnap()).execute().isSuccessful());
        SortActivity activity = openGallery(3);
        GalleryFragment2 gallery = gallery(activity);
        File[] files = new File[3];
        for (int row = 0; row < 3; row++) {
            clickInDetails(gallery, row, R.id.gallery_item_btn_download);
            files[row] = new File(FileUtil.getDcimAppDir(), "IMG_000" + (3 - row) + ".jpg");
        }
        waitFor(() -> files[0].length() > 0 && files[1].length() > 0 && files[2].length() > 0);

        GalleryFragment2.getIvToolbarMore(gallery).performClick();
        GalleryFragment2.getMoreDialog(gallery).getContentView().findViewById(R.id.rl_more_download).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DownloadAllActivity downloads = Robolectric.buildActivity(DownloadAllActivity.class, open).setup().get();
        SwipeMenuRecyclerView rows = downloads.mRecyclerView;
        waitFor(() -> {
            layout(rows);
            return rows.getAdapter().getItemCount() == 3 && rows.getChildCount() == 3
                    && downloads.getString(R.string.downloaded).equals(
                    ((TextView) rows.getChildAt(2).findViewById(R.id.download_speed_tv)).getText().toString());
        });

        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail_img).performClick();
        ImagePagerActivity viewer = Robolectric.buildActivity(ImagePagerActivity.class,
                shadowOf(downloads).getNextStartedActivity()).setup().get();
        TextView indicator = viewer.findViewById(R.id.indicator_showbigimg);
        assertEquals(viewer.getString(R.string.viewpager_indicator, 1, 3), indicator.getText().toString());
        ((ViewPager) viewer.findViewById(R.id.pager_showbigimg)).setCurrentItem(1, true); // the swipe's end
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(viewer.getString(R.string.viewpager_indicator, 2, 3), indicator.getText().toString());

        SwipeMenuLayout first = (SwipeMenuLayout) rows.getChildAt(0);
        int y = first.getTop() + first.getHeight() / 2;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 280; x >= 100; x -= 20) { // a swipe to the left opens the row's right menu
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(first.isMenuOpen());
        ((ViewGroup) first.findViewById(R.id.swipe_right)).getChildAt(0).performClick(); // Delete
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && !files[0].exists() && files[1].exists());

        downloads.btn_operation_seach.performClick(); // edit mode
        downloads.mBtnOperationBack.performClick(); // select all
        downloads.gallery_menu_delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0 && !files[1].exists() && !files[2].exists());
    }

    /**
     * Each detail row shows the buttons that act on it: download, share and the
     * photo editor on photos (whose magic button opens the editor on the photo), the burst button
     * only on the burst, repair only on the cut recording. The grid shows the
     * video's and the raw pair's thumbnails as pictures, not the placeholder.
     */
    @Test
    public void rowButtonsShowWhereTheyAct() throws Exception {
        takeABurstAndARawPair();
        CameraActionParam record = new CameraActionParam();
        record.setAction(1);
        assertTrue(camera.getApi().startRecord(record).execute().isSuccessful());
        record.setAction(0);
        assertTrue(camera.getApi().startRecord(record).execute().isSuccessful()); // VID_0005.mp4
        cameraStandIn.cutRecording(); // VID_0006.mp4
        SortActivity activity = openGallery(6);
        GalleryFragment2 gallery = gallery(activity);
        RecyclerView grid = GalleryFragment2.getRvGallery(gallery);
        waitFor(() -> {
            layout(grid);
            return thumbnail(grid, 1) instanceof GlideDrawable && thumbnail(grid, 2) instanceof GlideDrawable;
        }); // VID_0005.mp4, IMG_0004.dng with its JPEG
        clickInDetails(gallery, 0, R.id.name);

        assertEquals(View.VISIBLE, row(gallery, 0).findViewById(R.id.gallery_item_btn_mp4_repair).getVisibility());
        assertEquals(View.GONE, row(gallery, 1).findViewById(R.id.gallery_item_btn_mp4_repair).getVisibility());
        for (int photo = 2; photo < 6; photo++) {
            View row = row(gallery, photo);
            assertEquals(photo == 3 ? View.VISIBLE : View.GONE, row.findViewById(R.id.gallery_pic_burst_btn).getVisibility());
            for (int button : new int[]{R.id.gallery_item_btn_download, R.id.gallery_item_btn_share, R.id.gallery_item_btn_magic}) {
                assertEquals(View.VISIBLE, row.findViewById(button).getVisibility());
            }
        }
        clickInDetails(gallery, 4, R.id.gallery_item_btn_magic);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureBeautifyActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("IMG_0002.jpg", editor.getStringExtra("pic_name"));
    }

    /** Opens the main menu's gallery tab and waits for the grid to show the camera's media. */
    private SortActivity openGallery(int count) {
        controller = Robolectric.buildActivity(SortActivity.class).setup();
        SortActivity activity = controller.get();
        activity.findViewById(R.id.tab_rbo_gallery).performClick();
        waitFor(() -> gallery(activity) != null && grid(activity).getAdapter() != null
                && grid(activity).getAdapter().getItemCount() == count);
        // the tab and the resume each fetch the list: wait until no new list has come for 1.5 s,
        // so that both landed and the half-second rebuild of the detail list each schedules ran,
        // before the user acts
        GalleryFragment2 gallery = gallery(activity);
        Object[] last = {null};
        long[] since = {0};
        waitFor(() -> {
            List<CameraMedia> medias = GalleryFragment2.getViewModel(gallery).getMedias();
            if (medias != last[0] || GalleryFragment2.getRefreshLayout(gallery).isRefreshing()) {
                last[0] = medias;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 1500;
        });
        return activity;
    }

    /** Taps the grid's first item, which opens the detail list, then the button of the row. */
    private static void clickInDetails(GalleryFragment2 gallery, int row, int button) {
        RecyclerView details = GalleryFragment2.getRvDetails(gallery);
        if (details.getVisibility() != View.VISIBLE) {
            RecyclerView grid = GalleryFragment2.getRvGallery(gallery);
            layout(grid);
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        waitFor(() -> GalleryFragment2.getDetailsAdapter(gallery).getItemCount() > row);
        details.scrollToPosition(row);
        layout(details);
        details.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view's centre as a finger does, through its window. */
    private static void tap(View window, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The detail list's row at a position, laid out. */
    private static View row(GalleryFragment2 gallery, int position) {
        RecyclerView details = GalleryFragment2.getRvDetails(gallery);
        details.scrollToPosition(position);
        layout(details);
        return details.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The picture a grid item shows: the decoded one, which fades in over the placeholder. */
    private static Drawable thumbnail(RecyclerView grid, int position) {
        Drawable shown = ((ImageView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView_gallery)).getDrawable();
        return shown instanceof TransitionDrawable ? ((TransitionDrawable) shown).getDrawable(1) : shown;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 6000);
    }

    /** Types into a text dialog and presses its confirm button. */
    private static void type(View dialog, String text) {
        ((EditText) dialog.findViewById(R.id.editTaskName)).setText(text);
        dialog.findViewById(R.id.ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The remark the local database keeps for a media id (Room refuses the main thread). */
    private static String remarkOf(String id) {
        try {
            return CompletableFuture.supplyAsync(() -> {
                for (RemarkInfo remark : RemarkDatabaseCreator.DatabaseHolder.getInstance().getRemarkDao().getRemarksBySn("STANDIN-0001")) {
                    if (remark.name.equals(id)) {
                        return remark.remark;
                    }
                }
                return null;
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static GalleryFragment2 gallery(SortActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GalleryFragment2 && fragment.getView() != null) {
                return (GalleryFragment2) fragment;
            }
        }
        return null;
    }

    private static RecyclerView grid(SortActivity activity) {
        return GalleryFragment2.getRvGallery(gallery(activity));
    }

    /** The looper clock keeps to real time, so the camera heartbeat's watchdog doesn't fire early. */
    private static void waitFor(BooleanSupplier condition) {
        VehicleLink.await(condition, 30000);
    }

    /** A burst of three photos (IMG_0003-1..3.jpg) and a JPEG with its DNG (IMG_0004). */
    private void takeABurstAndARawPair() throws Exception {
        CameraParamSnap burst = new CameraParamSnap();
        burst.setBurst(3);
        burst.setFormat("JPEG");
        assertTrue(camera.getApi().capture(burst).execute().isSuccessful()); // IMG_0003-1..3.jpg
        CameraParamSnap raw = new CameraParamSnap();
        raw.setBurst(1);
        raw.setFormat("JPEG+DNG");
        assertTrue(camera.getApi().capture(raw).execute().isSuccessful()); // IMG_0004.jpg, IMG_0004.dng
    }
}
