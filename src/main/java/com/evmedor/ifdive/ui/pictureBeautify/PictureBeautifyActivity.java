/*
 * Fetches one camera picture by name and lets the user apply filters, automatic effects and
 * cropping to it, then save it to the gallery folder or share it. onCreate queues two downloads
 * into the app cache. The full picture is copied on arrival to a "Beautify_" working file, and the
 * thumbnail feeds the horizontal filter strip. Filters and effects run in AsyncTasks that leave
 * their result in editedBitmap; flushEditedBitmap writes that bitmap back to the working file
 * before cropping or switching panels, and reset restores the working file from the original.
 * Sharing copies the result to the internal share folder and shows a platform popup; a background
 * network check then posts codes to the main-thread Handler, which either shares at once or offers
 * Wi-Fi settings or a queued share.
 */
package com.evmedor.ifdive.ui.pictureBeautify;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.common.bean.ShareBean;
import com.evmedor.ifdive.db.model.ShareModel;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.ifdive.utils.ShareUtils;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.files.MediaScanHelper;
import com.evmedor.ifdive.utils.view.MessageDialog;
import com.evmedor.ifdive.utils.view.ShareCountDialog;
import com.evmedor.ifdive.wxapi.WxApiHelper;
import com.facebook.CallbackManager;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;
import com.yalantis.ucrop.UCrop;

import android.support.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Mat;
import com.evmedor.ifdive.utils.OrientationSettings;

public class PictureBeautifyActivity extends BaseActivity {


    private static final String LOG_TAG = "JoystickSelfSetActivity";
    @BindView(R.id.bg)
    public ConstraintLayout bg;
    @Inject
    public CameraRepository cameraDataSource;
    @BindView(R.id.filter_cl)
    public ConstraintLayout filter_cl;
    @BindView(R.id.filter_recyclerview)
    public RecyclerView filter_recyclerview;
    @BindView(R.id.gallery_item_btn_reset)
    public ImageView gallery_item_btn_reset;
    @BindView(R.id.gallery_item_btn_share)
    public ImageView gallery_item_btn_share;
    @BindView(R.id.others_cl)
    public ConstraintLayout others_cl;
    @BindView(R.id.pic_beautify_img)
    public ImageView pic_beautify_img;
    public LinearLayoutManager filterLayoutManager;
    /**
     * Every onActivityResult is forwarded to this manager, so the Facebook share started with it
     * receives its result whatever the request code.
     */
    public CallbackManager callbackManager = CallbackManager.Factory.create();
    private String picName;
    private int screenWidth;
    private int screenMargin;
    /**
     * Stays false until the full picture has downloaded and been copied to the working file. The
     * effect, crop, filter and "others" buttons do nothing until then, while save, share and reset
     * do not check it.
     */
    private boolean imageReady = false;
    private String tempName;
    private String displayUrl;
    private String displayPath;
    /**
     * originalPath keeps the picture as downloaded; beautifiedPath is the working copy that saved
     * effects, flushes and crops overwrite. Both are set when the download request is built, not
     * when it finishes.
     */
    private String originalPath;
    private String beautifiedPath;
    private String thumbnailPath;
    private Uri outputUri;
    /**
     * In-memory result of the last filter or effect that has not been written to the working file;
     * null means the working file is current. Save and share use this bitmap when it is set and
     * fall back to copying the working file otherwise.
     */
    private Bitmap editedBitmap = null;
    private ThinDownloadManager downloadManager;
    private List<String> filterItems;
    /**
     * Request code for the Wi-Fi settings screen; on return, onActivityResult re-runs the network
     * check for the remembered platform.
     */
    private final int wifiRequestCode = 101;
    private ProgressDialog progressDialog;

    /**
     * Platform index chosen in the share popup (0 Facebook, 1 Instagram, 2 WeChat), kept so the
     * check after the Wi-Fi settings round trip shares to the same place.
     */
    private int sharePlatform;
    private ShareCountDialog shareCountDialog;
    private View sharePopupView;
    private PopupWindow sharePopupWindow;
    private View popTopView;
    private LinearLayout popBottomLayout;
    private Animation popAnimation;
    private String sharePath;
    /**
     * Written on the background thread in shareToPlatform and read on the main thread by
     * showShareDialog after message 0 arrives.
     */
    private int shareCount;
    private FilterTypeAdapter filterAdapter;
    private Mat matOne, matTwo, matThree;
    /**
     * The trailing space in the pattern and its colons are stripped in saveBeautifiedPic, so the
     * stamp has the shape yyyy-MM-ddHH_mm_ss_SSS and fits in a file name.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS ", Locale.US);
    /**
     * Only SUCCESS is handled here, by logging; any other status goes to BaseLoaderCallback's own
     * handling. onResume calls this directly with SUCCESS when the bundled OpenCV library
     * initializes.
     */
    private BaseLoaderCallback openCvLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                    CommonUtils.log( LOG_TAG + ": OpenCV loaded successfully");
                    break;
                default:
                    super.onManagerConnected(status);
            }
        }
    };
    private ShareUtils.ShareCallback shareCallback = new ShareUtils.ShareCallback() {
        @Override
        public void onShareStart() {

        }

        @Override
        public void onShareSuccess() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError() {

        }
    };

    /**
     * Created on the main thread with its Looper, so the worker threads below post results here
     * and all dialog and share work runs on the UI thread. Codes: 0 show the queued-share dialog,
     * 1 share now, 2 only hide progress, 3 close the dialog and share, 4 confirm a queued share.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // No network, or no outside reachability, on the first attempt: offer Wi-Fi
                // settings or adding the share to the queue.
                case 0:
                    hideProgressDialog();
                    showShareDialog();
                    break;
                case 1:
                    hideProgressDialog();
                    // obj carries the platform index boxed as an Integer; every sender of codes 1
                    // and 3 sets it, so the unboxing cast has a value.
                    int platform = (int) msg.obj;
                    switch (platform) {
                        case 0:
                            shareWithFacebook();
                            break;
                        case 1:
                            ShareUtils.shareToInstagram(PictureBeautifyActivity.this, sharePath);
                            break;
                        case 2:
                            shareWithWechat();
                            break;
                        default:
                            break;
                    }

                    break;
                // Back from Wi-Fi settings but still unreachable: only the progress dialog closes,
                // and the share-count dialog stays up so the user can try Wi-Fi again or queue the
                // share.
                case 2:
                    hideProgressDialog();
                    break;
                // Code 3 only follows the Wi-Fi button of the share-count dialog, so that dialog
                // exists here and is dismissed before sharing exactly as in code 1.
                case 3:
                    hideProgressDialog();
                    shareCountDialog.dismiss();
                    int platform1 = (int) msg.obj;
                    switch (platform1) {
                        case 0:
                            shareWithFacebook();
                            break;
                        case 1:
                            ShareUtils.shareToInstagram(PictureBeautifyActivity.this, sharePath);
                            break;
                        case 2:
                            shareWithWechat();
                            break;
                        default:
                            break;
                    }
                    break;
                // Sent by recordShare once the database insert has returned.
                case 4:
                    CommonUtils.showSuccessSnackbar(gallery_item_btn_share, R.string.add_to_share_quene, 0, 0);
                    break;
            }
        }
    };


    public PictureBeautifyActivity() {
    }

    /**
     * Stores the current sharePath and platform as a ShareBean on a new thread so the database
     * write stays off the UI thread; message 4 then shows the queued confirmation.
     */
    private void recordShare(final int platform) {
        final ShareModel shareModel = new ShareModel();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ShareBean shareBean = new ShareBean();
                shareBean.setShareFileName(sharePath);
                shareBean.setSharePlatform(platform);
                shareModel.insertShareBean(shareBean, PictureBeautifyActivity.this);
                handler.sendEmptyMessage(4);

            }
        }).start();
    }

    /**
     * Sets JPEG output at quality 90, free-style crop handles and visible bottom controls.
     * startCrop applies the source aspect ratio first and these options second.
     */
    private UCrop configureCrop
            (@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        return uCrop.withOptions(options);
    }

    private UCrop applySourceAspectRatio
            (@NonNull UCrop uCrop) {
        return uCrop.useSourceImageAspectRatio();
    }

    /**
     * Shows the progress dialog, runs loadBitmapWithFilter off the UI thread and displays
     * editedBitmap on success. Each filter reloads the working file, so picking another filter
     * replaces the previous one instead of stacking on it.
     */
    @SuppressLint("StaticFieldLeak")
    private void applyFilterAsync(final String filterId) {
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public void onPreExecute() {
                showProgressDialog(getString(R.string.please_wait));
            }

            @Override
            public Boolean doInBackground(Void... voids) {
                return loadBitmapWithFilter(filterId);
            }

            @Override
            public void onProgressUpdate(Integer... values) {
            }

            @Override
            public void onPostExecute(Boolean result) {
                if (result) {
                    if ("0".equals(filterId)) {
                        pic_beautify_img.setImageBitmap(editedBitmap);
                    } else {

                        pic_beautify_img.setImageBitmap(editedBitmap);
                    }
                } else {
                    Toast.makeText(PictureBeautifyActivity.this, R.string.the_operation_failed_tip, Toast.LENGTH_SHORT).show();
                }
                // Runs on both outcomes, so the non-cancelable progress dialog never stays up
                // after a filter.
                hideProgressDialog();
            }
        }.execute();
    }

    /**
     * With fullPicture true, this fetches the full picture into originalPath and also fixes beautifiedPath
     * ("Beautify_" + name). Otherwise it fetches the thumbnail into thumbnailPath. The path fields
     * are assigned here, when the request is built, not when the download completes.
     */
    private DownloadRequest createDownloadRequest(String url, String picName, final boolean fullPicture) {
        // The trailing slash lets the picture name be appended directly; the cache folder is
        // created if absent so the download has a destination.
        String folder = FileUtil.getAppCacheDir().getPath() + "/";
        File folderFile = new File(folder);
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }

        String destinationPath;
        if (fullPicture) {
            // 原图片
            originalPath = folder + picName;
            String beautifyName = "Beautify_" + picName;
            destinationPath = originalPath;

            // 美化图片
            beautifiedPath = folder + beautifyName;
        } else {
            // The thumbnail goes to "Thumbnail_" + name, kept apart from the full picture in the
            // same folder.
            destinationPath = folder + "Thumbnail_" + picName;
            thumbnailPath = destinationPath;
        }

        Uri downloadUri = Uri.parse(url);
        Uri destinationUri = Uri.parse(destinationPath);

        return new DownloadRequest(downloadUri)
                .setDestinationURI(destinationUri)
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        // Full picture: show it, then seed the working file as a copy of the
                        // original. imageReady is set only after the copy, so edit buttons wait
                        // for the working file.
                        if (fullPicture) {
                            showOriginalImage();
                            CommonUtils.copyFile(originalPath, beautifiedPath);
                            imageReady = true;
                        } else {
                            // Thumbnail: build the strip first, since populateFilterList needs
                            // filterItems and filterAdapter created by setupFilterList.
                            setupFilterList();
                            populateFilterList();
                        }
                    }

                    // A failed full download leaves imageReady false, so the edit buttons stay
                    // inert for this screen.
                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes,
                                                  long downloadedBytes, int progress) {
                    }
                });


    }

    /**
     * Fades the top area and slides the bottom panel out; the popup is dismissed only when the
     * slide ends, so the animation stays visible.
     */
    private void hidePopupWithAnimation() {
        popTopView.startAnimation(AnimationUtils.loadAnimation(PictureBeautifyActivity.this, R.anim.pop_fade_out_2));
        popAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
        popBottomLayout.startAnimation(popAnimation);
        popAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                sharePopupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void saveBeautifiedPic() {

        // Example: for name p the file is DCIM app folder + "/Beautified-" + stamp + "_" + p, so
        // every save makes a new file rather than overwriting.
        String savePath = FileUtil.getDcimAppDir().getPath() + "/Beautified-"
                + dateFormat.format(new Date()).replace(" ", "").replaceAll(":", "_")
                + "_"
                + picName;

        Log.e(LOG_TAG, "downloadBeautifiedPic: " + savePath);
        // A pending bitmap is encoded directly; otherwise the working file, which already holds
        // any saved effect or crop, is copied. A media scan follows success so the gallery lists
        // the file.
        if (editedBitmap != null) {
            if (CommonUtils.saveBitmapToFile(savePath, editedBitmap)) {
                MediaScanHelper.scanMediaFile(getApplicationContext(), savePath);
                CommonUtils.showSuccessSnackbar(pic_beautify_img, R.string.save_success_tip, 0, 0);
            } else {
                CommonUtils.showSuccessSnackbar(pic_beautify_img, R.string.save_fail_tip, 0, 1);
            }
        } else {

            if (CommonUtils.copyFile(beautifiedPath, savePath)) {
                MediaScanHelper.scanMediaFile(getApplicationContext(), savePath);
                CommonUtils.showSuccessSnackbar(pic_beautify_img, R.string.save_success_tip, 0, 0);
            } else {
                CommonUtils.showSuccessSnackbar(pic_beautify_img, R.string.save_fail_tip, 0, 1);
            }
        }
    }

    private void setupFilterList() {
        // The adapter keeps this same list instance, so populateFilterList can fill it later and
        // just notify the adapter.
        filterItems = new ArrayList<>();

        filter_recyclerview.setHasFixedSize(true);
        filterLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        filter_recyclerview.setLayoutManager(filterLayoutManager);
        filterAdapter = new FilterTypeAdapter(filterItems, thumbnailPath, this);
        filterAdapter.openLoadAnimation(2);
        filter_recyclerview.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is the string at the tapped position ("0" to "18"); the reset icon turns
                // grey after any edit and back to green only when reset is pressed.
                String filterId = filterItems.get(position);
                applyFilterAsync(filterId);
                gallery_item_btn_reset.setImageResource(R.mipmap.media_ic_reset_grey);
            }
        });
    }

    /**
     * Writes the pending bitmap to the working file so crop, filters and effects that read the
     * file start from the latest edit. On a failed write editedBitmap is kept and a toast shows;
     * callers carry on either way.
     */
    private void flushEditedBitmap() {
        if (editedBitmap != null) {
            if (!CommonUtils.saveBitmapToFile(beautifiedPath, editedBitmap)) {
                Toast.makeText(this, R.string.the_operation_failed_tip, Toast.LENGTH_SHORT).show();
                return;
            }
            editedBitmap = null;
        }
    }

    private void populateFilterList() {
        // Cleared first so a repeated call does not duplicate entries.
        filterItems.clear();

        // Nineteen ids; "0" means the working file unfiltered, and every other id is turned into a
        // GPU filter by CommonUtils.createFilterById.
        filterItems.add("0");
        filterItems.add("1");
        filterItems.add("2");
        filterItems.add("3");
        filterItems.add("4");
        filterItems.add("5");
        filterItems.add("6");
        filterItems.add("7");
        filterItems.add("8");
        filterItems.add("9");
        filterItems.add("10");
        filterItems.add("11");
        filterItems.add("12");
        filterItems.add("13");
        filterItems.add("14");
        filterItems.add("15");
        filterItems.add("16");
        filterItems.add("17");
        filterItems.add("18");
        filterAdapter.notifyDataSetChanged();

    }

    private void shareWithFacebook() {
        // sharePath is the file exported by exportBeautifiedPic; if it is gone an error dialog
        // shows instead of a share.
        File file = new File(sharePath);
        if (file.exists()) {
            ShareUtils.shareToFacebook(PictureBeautifyActivity.this, file, callbackManager, shareCallback);
        } else {
            showErrorDialog(getString(R.string.share_errer_tip_1));
        }

    }

    private void shareWithWechat() {
        File file = new File(sharePath);
        if (file.exists()) {
            WxApiHelper.shareImage(PictureBeautifyActivity.this, file, shareCallback);
        } else {
            showErrorDialog(getString(R.string.share_errer_tip_1));
        }

    }

    private void hideProgressDialog() {
        // The dialog is created lazily on first show, so this can be called before any show.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showOriginalImage() {
        pic_beautify_img.setImageURI(Uri.parse(originalPath));

    }

    private void showShareDialog() {
        // Not cancelable, so the user must choose Wi-Fi or add-to-list; the count shows in
        // brackets, e.g. "(3)" when three shares are queued.
        shareCountDialog = new ShareCountDialog(this, screenWidth, false);
        shareCountDialog.setCanceledOnTouchOutside(false);
        shareCountDialog.setCancelable(false);
        shareCountDialog.setContentText(getString(R.string.add_share_list_str_left) + " (" + shareCount + ")");
        shareCountDialog.show();
        shareCountDialog.setOnWifiClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                // Opened for a result so returning from settings triggers checkNetworkAndShare;
                // the dialog stays open meanwhile.
                startActivityForResult(intent, wifiRequestCode);
            }
        });
        shareCountDialog.setOnAddListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordShare(sharePlatform);
                shareCountDialog.dismiss();
            }
        });
    }

    private void showErrorDialog(String errorMgs) {
        Dialog dialog = new MessageDialog(PictureBeautifyActivity.this, errorMgs);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Source and destination may be the same Uri; the crop button passes the working file for
     * both, so a finished crop overwrites it in place.
     */
    private void startCrop(@NonNull Uri uri, @NonNull Uri destinationUri) {
        UCrop uCrop = UCrop.of(uri, destinationUri);
        uCrop = applySourceAspectRatio(uCrop);
        uCrop = configureCrop(uCrop);
        uCrop.start(PictureBeautifyActivity.this);
    }

    /**
     * Same flow as applyFilterAsync, but applyEffect starts from editedBitmap when one is pending,
     * so effects stack on the previous unsaved filter or effect.
     */
    @SuppressLint("StaticFieldLeak")
    private void applyEffectAsync(final String effectId) {
        new AsyncTask<Void, Integer, Boolean>() {

            @Override
            public void onPreExecute() {
                showProgressDialog(getString(R.string.please_wait));
            }

            @Override
            public Boolean doInBackground(Void... voids) {
                return applyEffect(effectId);
            }

            @Override
            public void onProgressUpdate(Integer... values) {
            }

            @Override
            public void onPostExecute(Boolean result) {
                if (result) {
                    pic_beautify_img.setImageBitmap(editedBitmap);
                } else {
                    Toast.makeText(PictureBeautifyActivity.this, R.string.the_operation_failed_tip, Toast.LENGTH_SHORT).show();
                }
                hideProgressDialog();
            }
        }.execute();
    }

    /**
     * Returns false when the working file cannot be decoded or the id is unknown; on an unknown id
     * editedBitmap may still hold the freshly loaded file.
     */
    private boolean applyEffect(String effectId) {

        String filename = beautifiedPath;
        if (editedBitmap == null) {
            editedBitmap = CommonUtils.loadBitmapFromFile(this, filename);
            if (editedBitmap == null) {
                return false;
            }
        }


        switch (effectId) {
            // Defog result is saved to the working file and decoded back, so editedBitmap
            // afterwards matches the file; a failed save or reload returns false.
            case "100":
                Bitmap bitmap = CommonUtils.autoColorDefog(editedBitmap);
                editedBitmap = bitmap;
                if (!CommonUtils.saveBitmapToFile(beautifiedPath, editedBitmap)) {
                    return false;
                }
                editedBitmap = null;
                editedBitmap = CommonUtils.loadBitmapFromFile(this, filename);
                if (editedBitmap == null) {
                    return false;
                }
                break;
            case "101":
            // 101 and 102 run a GPU filter chosen by id and keep the result only in memory until a
            // flush, save or share.
            case "102":
                GPUImage gpuImage = new GPUImage(this);
                gpuImage.setImage(editedBitmap);
                gpuImage.setFilter(CommonUtils.createFilterById(effectId));
                editedBitmap = gpuImage.getBitmapWithFilterApplied();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Always starts from the working file, never from the pending bitmap. editedBitmap is cleared
     * first, so a failed decode leaves it null and later saves fall back to copying the file.
     */
    private boolean loadBitmapWithFilter(String filterId) {
        String filename = beautifiedPath;
        File file = new File(filename);
        if (!file.exists()) {
            return false;
        }
        Uri uri = Uri.fromFile(file);
        editedBitmap = null;
        try {
            editedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            return false;
        }
        // Filter "0" skips GPU processing and shows the working file as it is.
        if (!"0".equals(filterId)) {
            GPUImage gpuImage = new GPUImage(this);
            gpuImage.setImage(editedBitmap);
            gpuImage.setFilter(CommonUtils.createFilterById(filterId));
            editedBitmap = gpuImage.getBitmapWithFilterApplied();

        }
        return true;
    }

    /**
     * Keeps one dialog in progressDialog and reuses it, updating only the message on later calls.
     */
    private void showProgressDialog(String hintString) {
        progressDialog = this.showProgressDialog(progressDialog, hintString);
    }

    private ProgressDialog showProgressDialog(ProgressDialog currentProgressDialog, String hintString) {
        if (currentProgressDialog != null) {
            currentProgressDialog.setMessage(hintString);
            currentProgressDialog.show();
            return currentProgressDialog;
        } else {
            currentProgressDialog = new ProgressDialog(this);
            // Style 0 is the spinner style; the dialog cannot be cancelled by touch or back, so
            // each show must be ended by hideProgressDialog.
            currentProgressDialog.setIndeterminate(false);
            currentProgressDialog.setProgressStyle(0);
            currentProgressDialog.setCanceledOnTouchOutside(false);
            currentProgressDialog.setCancelable(false);
            currentProgressDialog.setMessage(hintString);
            currentProgressDialog.show();
            return currentProgressDialog;

        }
    }

    private void exportBeautifiedPic() {

        // No timestamp here, so each share of the same picture overwrites one file in the internal
        // share folder.
        String filePath = FileUtil.getInternalShareDir().getPath() + "/Beautified-" + picName;
        if (editedBitmap != null) {
            if (CommonUtils.saveBitmapToFile(filePath, editedBitmap)) {
                showSharePopup(filePath);
            } else {
                CommonUtils.showSuccessSnackbar(pic_beautify_img, R.string.the_operation_failed_tip, 0, 1);
            }
        } else {
            if (CommonUtils.copyFile(beautifiedPath, filePath)) {
                showSharePopup(filePath);
            } else {
                CommonUtils.showSuccessSnackbar(pic_beautify_img, R.string.the_operation_failed_tip, 0, 1);
            }
        }

    }

    @Override
    public int getPrimaryColor() {
        return getResources().getColor(R.color.vpi__bright_foreground_holo_light);

    }

    /**
     * Remembers the platform, then on a worker thread counts queued shares and checks the network.
     * If a connection exists and the cloud URL answers, code 1 shares at once; every other case
     * sends code 0 to offer Wi-Fi or queueing.
     */
    public void shareToPlatform(final Context context, final int platform) {
        this.sharePlatform = platform;
        showProgressDialog(getString(R.string.please_wait));
        new Thread(new Runnable() {
            @Override
            public void run() {
                ShareModel shareModel = new ShareModel();
                shareCount = shareModel.getSharesCount(context);
                Message message = new Message();
                message.obj = platform;
                boolean isNet = CommonUtils.isNetworkConnected(context);
                // Having a connection is not enough; the reachability check decides between
                // sharing now and showing the dialog.
                if (isNet) {
                    // 外网可达，直接分享至指定平台
                    if (CommonUtils.isUrlReachable(AppConfig.cloudUrl("http://61.135.169.125"))) {
                        message.what = 1;
                        handler.sendMessage(message);
                    } else {
                        // 外网不可达，弹窗选择连接WiFi或加入分享列表
                        if (CommonUtils.isNetworkConnected(context)) {
                            // Both outcomes of this second connection check send code 0.
                            message.what = 0;
                            handler.sendMessage(message);
                        } else {
                            message.what = 0;
                            handler.sendMessage(message);
                        }
                    }
                } else {
                    // 无网络，弹窗选择连接WiFi或加入分享列表
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }
        }).start();

    }

    /**
     * Runs after the Wi-Fi settings screen returns. With no connection it posts code 2 straight
     * from the main thread; otherwise a worker thread probes the cloud URL and posts 3 when
     * reachable and 2 when not.
     */
    public void checkNetworkAndShare(final Context context, final int platform) {
        showProgressDialog(getString(R.string.please_wait));
        boolean isNet = CommonUtils.isNetworkConnected(context);
        if (isNet) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.obj = platform;
                    // 外网可达，关闭弹窗并分享至指定平台
                    if (CommonUtils.isUrlReachable(AppConfig.cloudUrl("http://61.135.169.125"))) {
                        message.what = 3;
                        handler.sendMessage(message);
                    } else {
                        // 外网不可达，仅关闭进度框
                        if (CommonUtils.isNetworkConnected(context)) {
                            message.what = 2;
                            handler.sendMessage(message);
                        } else {
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    }
                }
            }).start();
        } else {
            // 无网络，仅关闭进度框
            Message message = new Message();
            // Handled after this method returns, since sendMessage only queues the message.
            message.what = 2;
            message.obj = platform;
            handler.sendMessage(message);
        }
    }

    /**
     * Stores the exported path used by the share helpers and recordShare, then shows the popup
     * built once in onCreate. Click listeners are set again on each call, replacing the previous
     * ones.
     */
    public void showSharePopup(String filePathName) {
        this.sharePath = filePathName;
        // An outside touch dismisses at once, without the slide-out animation.
        sharePopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sharePopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        sharePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopupWindow.setTouchable(true);
        sharePopupWindow.setFocusable(true);
        sharePopupWindow.setOutsideTouchable(true);
        popTopView = sharePopupView.findViewById(R.id.picture_select_top_view);
        popBottomLayout = (LinearLayout) sharePopupView.findViewById(R.id.picture_select_bottom_ll); // 底部view

        popTopView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.pop_fade_in_2));
        popBottomLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in));
        sharePopupWindow.showAtLocation(pic_beautify_img,
                Gravity.BOTTOM, 0, 0);

        LinearLayout facebookLayout = (LinearLayout) sharePopupView.findViewById(R.id.facebook_share_pic_ll);
        LinearLayout instagramLayout = (LinearLayout) sharePopupView.findViewById(R.id.instagram_share_pic_ll);
        LinearLayout wechatLayout = (LinearLayout) sharePopupView.findViewById(R.id.wechat_share_pic_ll);
        TextView cancelTextView = (TextView) sharePopupView.findViewById(R.id.picture_select_pop_cancel);


        // Each platform button starts the share check with its index (0, 1 or 2) and slides the
        // popup out while the check runs.
        facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(PictureBeautifyActivity.this, 0);
                hidePopupWithAnimation();
            }

        });
        instagramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(PictureBeautifyActivity.this, 1);
                hidePopupWithAnimation();
            }

        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(PictureBeautifyActivity.this, 2);
                hidePopupWithAnimation();
            }
        });

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopupWithAnimation();
            }
        });

        // 点击空白区域关闭popupwindow
        popTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWithAnimation();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the switch so Facebook share results are delivered for any request
        // code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case wifiRequestCode:
                checkNetworkAndShare(this, sharePlatform);

                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // The output is the working file, so after a crop the file holds the cropped
                    // picture and editedBitmap is already null from the flush; later saves copy
                    // that file.
                    if ((outputUri = UCrop.getOutput(data)) != null) {
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), outputUri);
                            pic_beautify_img.setImageBitmap(bitmap);

                        } catch (IOException e) {
                            Toast.makeText(this, R.string.the_operation_failed_tip, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                    Toast.makeText(this, R.string.the_operation_failed_tip, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    // 自动对比度
    @OnClick({R.id.auto_contrast_enhancement_ll})
    public void onClickauto_contrast_enhancement_ll(View view) {
        // Id 102 is auto contrast; the id is handled in applyEffect together with 101 as a GPU
        // filter.
        if (imageReady) {
            applyEffectAsync("102");
            gallery_item_btn_reset.setImageResource(R.mipmap.media_ic_reset_grey);
        }
    }

    // 自动去雾
    @OnClick({R.id.auto_defogging_ll})
    public void onClickauto_defogging_ll(View view) {
        if (imageReady) {
            applyEffectAsync("100");
            gallery_item_btn_reset.setImageResource(R.mipmap.media_ic_reset_grey);
        }
    }

    // 自动去除红眼
    @OnClick({R.id.auto_red_eye_ll})
    public void onClickauto_red_eye_ll(View view) {
        if (imageReady) {
            applyEffectAsync("101");
            gallery_item_btn_reset.setImageResource(R.mipmap.media_ic_reset_grey);
        }
    }

    // 裁剪
    @OnClick({R.id.crop_btn})
    public void onClickcrop_btn(View view) {
        if (imageReady) {
            filter_cl.setVisibility(View.GONE);
            others_cl.setVisibility(View.GONE);
            // beautifiedPath is checked before the flush because flushEditedBitmap writes to it.
            if (beautifiedPath == null) {
                return;
            }
            // The pending edit must reach the working file first, or the crop would start from the
            // picture before that edit.
            flushEditedBitmap();
            File file = new File(beautifiedPath);
            if (!file.exists()) {
                return;
            }
            Uri imageUri = Uri.fromFile(file);
            if (imageUri == null) {
                return;
            }
            startCrop(imageUri, imageUri);
            gallery_item_btn_reset.setImageResource(R.mipmap.media_ic_reset_grey);
        }
    }

    // 美化滤镜
    @OnClick({R.id.filter_btn})
    public void onClickfilter_btn(View view) {
        if (imageReady) {
            // Returning when the panel is already shown means the flush only happens on switching
            // panels.
            if (filter_cl.getVisibility() == View.VISIBLE) {
                return;
            }
            filter_cl.setVisibility(View.VISIBLE);
            others_cl.setVisibility(View.GONE);
            // Filters reload the working file, so a pending effect is saved first to keep it under
            // the chosen filter.
            flushEditedBitmap();
        }
    }

    // 美化主界面返回按钮
    @OnClick({R.id.gallery_item_btn_back})
    public void onClickgallery_item_btn_back(View view) {
        finish();
    }

    // 下载
    @OnClick({R.id.gallery_item_btn_download})
    public void onClickgallery_item_btn_download(View view) {
        // The save runs 100 ms later through the share button's message queue, on the UI thread.
        gallery_item_btn_share.postDelayed(new Runnable() {
            public void run() {
                saveBeautifiedPic();
            }
        }, 100);
    }

    // 撤销图片编辑
    @OnClick({R.id.gallery_item_btn_reset})
    public void onClickgallery_item_btn_reset(View view) {
        // 清空图片编辑状态，编辑过图片后点击此按钮显示原始图片
        editedBitmap = null;
        // Not gated on imageReady; originalPath is set as soon as the download request is built in
        // onCreate. The working file is then overwritten with the original, dropping all edits.
        pic_beautify_img.setImageURI(Uri.parse(originalPath));
        CommonUtils.copyFile(originalPath, beautifiedPath);
        gallery_item_btn_reset.setImageResource(R.mipmap.media_ic_reset_green);
    }

    // 分享
    @OnClick({R.id.gallery_item_btn_share})
    public void onClickgallery_item_btn_share(View view) {

        // Export runs 100 ms later on the UI thread and opens the share popup only if the file was
        // written.
        gallery_item_btn_share.postDelayed(new Runnable() {
            public void run() {
                exportBeautifiedPic();
            }
        }, 100);
    }

    // 其他
    @OnClick({R.id.others_btn})
    public void onClickothers_btn(View view) {
        if (imageReady) {
            if (others_cl.getVisibility() == View.VISIBLE) {
                return;
            }
            filter_cl.setVisibility(View.GONE);
            others_cl.setVisibility(View.VISIBLE);
            flushEditedBitmap();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The picture name comes from the "pic_name" intent extra and the URLs come from the
        // injected repository, so injection must precede them.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_picturebeautify);

        PictureBeautifyComponentImpl.builder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);

        // 获取传递过来的图片名称
        picName = getIntent().getStringExtra("pic_name");

        // 度量屏幕尺寸
        CommonUtils.getScreenHeight(this);
        // For a DNG picture both downloads use the thumbnail URL, so the full-picture path also
        // receives the thumbnail image.
        if (FileUtils.isDngFile(picName)) {
            displayPath = displayUrl = cameraDataSource.getThumbnailUrl(picName);
        } else {
            displayUrl = cameraDataSource.getThumbnailUrl(picName);
            displayPath = cameraDataSource.getDownloadUrl(picName);
        }

        // 初始化下载器
        downloadManager = new ThinDownloadManager();
        // The full-picture request is built first; building it sets originalPath and
        // beautifiedPath immediately.
        downloadManager.add(createDownloadRequest(displayPath, picName, true));
        downloadManager.add(createDownloadRequest(displayUrl, picName, false));

        // 度量屏幕尺寸
        int orientation = OrientationSettings.INSTANCE.getMode();
        if (orientation == 1) {
            screenWidth = CommonUtils.getScreenWidth(this);
            screenMargin = CommonUtils.dipToPx(10.0F, this);
            // 图片宽度为去掉两侧边距后屏幕宽度的一半，高度填满
            int picMaxWidth = (CommonUtils.getScreenWidth(this) - CommonUtils.dipToPx(50.0F, this) * 2) * 1 / 2;

            // Width is half the screen width after two 50 dp margins, e.g. a 1080 px screen at 3
            // px per dp gives (1080 - 300) / 2 = 390 px; height fills the parent.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(picMaxWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.topToBottom = gallery_item_btn_share.getId();
            lp.startToStart = bg.getId();
            lp.endToEnd = bg.getId();
            lp.topMargin = screenMargin * 5;
            Log.e("TAG", "onCreate: " + picMaxWidth / 3);
            pic_beautify_img.setLayoutParams(lp);
        } else {
            screenWidth = CommonUtils.getScreenWidth(this);
            screenMargin = CommonUtils.dipToPx(10.0F, this);
            // Height is three quarters of the width inside two 10 dp margins, e.g. 1080 px at 3 px
            // per dp gives (1080 - 60) * 3 / 4 = 765 px.
            int picMaxHeight = (screenWidth - screenMargin * 2) * 3 / 4;

            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, picMaxHeight);
            lp.topToBottom = gallery_item_btn_share.getId();
            lp.startToStart = pic_beautify_img.getRootView().getId();
            lp.endToEnd = pic_beautify_img.getRootView().getId();

            lp.leftMargin = screenMargin;
            lp.rightMargin = screenMargin;
            lp.topMargin = screenMargin * 5;
            pic_beautify_img.setLayoutParams(lp);
        }

        // Inflated once with no parent; showSharePopup reuses this view and window for every
        // share.
        sharePopupView = LayoutInflater.from(this).inflate(R.layout.share_select_pop_2, null);
        sharePopupWindow = new PopupWindow(sharePopupView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; when the bundled library initializes, the loader callback is
        // invoked directly with SUCCESS instead of waiting for an OpenCV Manager.
        if (!OpenCVLoader.initDebug()) {
            CommonUtils.log(LOG_TAG + ": Internal OpenCV library not found. Using OpenCV Manager for initialization");
        } else {
            CommonUtils.log(LOG_TAG + ": OpenCV library found inside package. Using it!");
            openCvLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the download manager's resources before the activity is torn down; it is null
        // only if onCreate did not reach its creation.
        if (downloadManager != null) {
            downloadManager.release();
        }
        super.onDestroy();
    }

    static {
        // Loaded when the class is initialized, before any instance exists; if the native library
        // is missing, System.loadLibrary throws UnsatisfiedLinkError and the activity cannot be
        // created.
        System.loadLibrary("auto_color_tool");
    }
}
