/*
 * Runs a camera gallery screen built from a media grid (rvGallery inside a pull-to-refresh
 * layout), a detail list (rvDetails) with a burst sub-list (rvBurst), and an inline video panel.
 * Media come from the activity-scoped GalleryViewModel through a LiveData observer that calls
 * updateMediaList, which fills the grid, starts metadata tasks for thumbnails and schedules a
 * rebuild of the detail list. The int field mode moves between normal, multi-select and operate
 * states as the toolbar and items are tapped, and handleBackPress walks those layers back in a
 * fixed order. Downloads go to UsbIoManager or to the OkDownload queue depending on the switch box
 * type. Deletes go through DeleteController followed by a reload, and repairs are requested
 * through the camera API. Sharing downloads the file into a share folder, then probes the network
 * on worker threads and continues on a main-thread Handler keyed by message codes, where it either
 * shares directly or queues the share.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.BaseFragment;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.camera.bean.RepairTimeInfo;
import com.evmedor.ifdive.data.camera.bean.WhichStorage;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetBurstEntity;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetailsEntity;
import com.evmedor.ifdive.data.common.bean.ShareBean;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.db.model.RemarkInfo;
import com.evmedor.ifdive.db.model.ShareModel;
import com.evmedor.ifdive.download.DownloadAllActivity;
import com.evmedor.ifdive.download.DownloadInfo;
import com.evmedor.ifdive.download.LogDownloadListener;
import com.evmedor.ifdive.homenew.DockerCameraManager;
import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.sort.galleryFrag.dialog.ReMarkDialog;
import com.evmedor.ifdive.sort.galleryFrag.gallertextend.GalleryExtendActivity;
import com.evmedor.ifdive.sort.galleryFrag.galleryDetails.DetailsScrollHelper;
import com.evmedor.ifdive.sort.galleryFrag.galleryDetails.RvGalleryDetailsAdapter;
import com.evmedor.ifdive.sort.galleryFrag.galleryDetails.RvGalleryDetailsBurstAdapter;
import com.evmedor.ifdive.sort.galleryFrag.galleryDetails.SampleCoverVideo;
import com.evmedor.ifdive.sort.galleryFrag.model.GalleryViewModel;
import com.evmedor.ifdive.ui.pictureBeautify.PictureBeautifyActivity;
import com.evmedor.ifdive.ui.view.HorizontalDividerDecoration;
import com.evmedor.ifdive.ui.view.MoreMenuPopupWindow;
import com.evmedor.ifdive.usb.UsbDeviceInfo;
import com.evmedor.ifdive.usb.UsbIoManager;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.network.NetworkUtils;
import com.evmedor.ifdive.utils.PackageUtils;
import com.evmedor.ifdive.utils.ShareUtils;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.sort.GridSpacingItemDecoration;
import com.evmedor.ifdive.utils.view.MessageDialog;
import com.evmedor.ifdive.utils.view.ShareCountDialog;
import com.evmedor.ifdive.utils.widgets.GridAutofitLayoutManager;
import com.evmedor.ifdive.utils.widgets.delete.DeleteController;
import com.evmedor.ifdive.wxapi.WxApiHelper;
import com.evmedor.network.NetworkMonitor;
import com.facebook.CallbackManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import android.support.annotation.Nullable;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import util.timefmt.TimeFormatter;

import app.storage.KeyValueStore;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.support.v7.app.AlertDialog;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Implements ActionCallbackHolder so a presenter can be handed in through setPresenter. Many steps
 * cast getActivity() to SortActivity, so those calls work only while the fragment is attached to
 * that activity; otherwise the cast or a null activity throws.
 */
public class GalleryFragment2 extends BaseFragment implements GalleryDialogCallbacks.ActionCallbackHolder {
    /**
     * Values for the mode field. MODE_NORMAL shows the grid, MODE_SELECT toggles selection when
     * grid items are tapped, and MODE_OPERATE is entered when an item is tapped in normal mode and
     * the detail list opens. In MODE_OPERATE the grid item listener does nothing, and only the
     * more button checks for it.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_SELECT = 1;
    private static final int MODE_OPERATE = 2;
    private static final String TAG = GalleryFragment2.class.getSimpleName();
    /**
     * Rows of the share popup, looked up again each time openShareMenu inflates it.
     */
    private LinearLayout llFacebookShare;
    /**
     * Found by the same id as the ButterKnife field tvTbTitle, so both refer to one view. It is
     * used mostly as the anchor for popups and snackbars.
     */
    private TextView tvTitleBar;
    private LinearLayout llInstagramShare;
    /**
     * Same view as the ButterKnife field ivTbLeft. Its icon switches between the back arrow in the
     * detail list, the external camera icon and no image, depending on refreshShareState.
     */
    private ImageView ivToolbarBack;
    private LinearLayout llWechatShare;
    /**
     * Same view as the ButterKnife field ivTbRight. It opens the more menu and is also the end
     * point of the download animation measured in prepareDownload.
     */
    private ImageView ivToolbarMore;
    /**
     * Created in onActivityCreated and used only for the share download started by handler message
     * 5.
     */
    private ThinDownloadManager downloadManager;
    private SwipeRefreshLayout refreshLayout;
    private ShareCountDialog shareQueueDialog;
    private RecyclerView rvGallery;
    /**
     * Holds the share platform code (0 Facebook, 1 Instagram, 2 WeChat) between the asynchronous
     * share steps, despite its name. showShareQueueDialog and onWifiSettingsResult read it back.
     */
    private int pendingPosition;
    /**
     * Local path of the last file downloaded for sharing. It is set when buildDownloadTaskOf
     * finishes and is read by shareToFacebook, shareToWechat, the Instagram share and
     * addToShareQueue.
     */
    private String sharePath;
    private GalleryAdapter galleryAdapter;
    /**
     * shareUrl and shareFileName are both written by resolveShareUrl. The file name is later used
     * as the local name of the share download.
     */
    private String shareUrl;
    private String shareFileName;
    /**
     * Number of queued shares, read on a worker thread in checkShareRemote and shown in the share
     * queue dialog.
     */
    private int shareCount;
    private Call<List<CameraMedia>> mediaCall;
    private ConstraintLayout videoOsdLayout;
    private Context context;
    private SampleCoverVideo videoPlayer;
    private TextView playErrorText;
    private TextView videoOsdButton;
    /**
     * The most recent slide-out animation of whichever popup is closing. Each close method
     * replaces it and hangs a dismiss on its end.
     */
    private Animation popAnimation;
    private TextView fileSizeText;
    private TextView durationText;
    private RecyclerView rvDetails;
    private TextView resolutionText;
    private RecyclerView rvBurst;
    private ImageView downloadButton;
    /**
     * editMode mirrors the camera feature isMediarename. It is set when the list is built, on a
     * CONNECTED event and when the fragment is shown again.
     */
    private RvGalleryDetailsAdapter detailsAdapter;
    private ImageView deleteButton;
    private LinearLayoutManager layoutManager;
    private TextView lookDownloadListBtn;
    private CameraFeature cameraFeature;
    /**
     * Receives rvDetails scroll events. It is built in onActivityCreated with the video player's
     * view id and a vertical band around the screen centre.
     */
    public DetailsScrollHelper scrollHelper;
    /**
     * repairCall and formatCall keep the latest repair-time request and repair request so
     * cancelRepairCalls can cancel them in onDestroy.
     */
    private Call<RepairTimeInfo> repairCall;
    private int screenWidth;
    private Call<Void> formatCall;
    private int screenHeight;
    private UsbIoManager usbManager;
    public HorizontalDividerDecoration itemDivider;
    /**
     * Backing list handed to detailsAdapter. showDetailsList clears and refills this same
     * instance, so the adapter keeps seeing it without being replaced.
     */
    private List<RvGalleryDetailsEntity> detailsList;
    /**
     * Obtained from the activity's ViewModelProvider, so it outlives this fragment's view and
     * holds the media list, remarks and fetch logic.
     */
    private GalleryViewModel viewModel;
    public ReMarkDialog reMarkDialog;
    private List<RvGalleryDetBurstEntity> burstList;
    @Inject
    public DroneConnection droneConnection;
    private RvGalleryDetailsBurstAdapter burstAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy. This fragment also posts ValueHolder
     * types 1 and 2 to it as the selection changes.
     */
    @Inject
    public EventBus eventBus;
    private MoreMenuPopupWindow moreDialog;
    /**
     * Source of the camera API, the thumbnail, play and download URLs, the camera features and the
     * connection state used throughout.
     */
    @Inject
    public CameraRepository cameraManager;
    private PopupWindow deleteAllPopup;
    /**
     * Keyed by media name. loadCallback fills it, and showDetailsList reads duration and height
     * from it for MP4 rows.
     */
    @Inject
    public LruCache<String, CacheEntry> thumbCache;
    private PopupWindow downloadPopup;
    private GalleryDialogCallbacks.ActionCallback presenter;
    private View deleteAllTopView;
    private LinearLayout deleteAllBottomLayout;
    private TextView deleteAllConfirmBtn;
    /**
     * These ButterKnife fields bind the same toolbar views that onCreateView also looks up into
     * ivToolbarBack, ivToolbarMore and tvTitleBar.
     */
    @BindView(R.id.btn_operation_back)
    public ImageView ivTbLeft;
    @BindView(R.id.btn_operation_seach)
    public ImageView ivTbRight;
    private TextView deleteAllCancelBtn;
    private ProgressDialog progressDialog;
    /**
     * The detail row being acted on. The video panel's download button and setCurrentEntity set
     * it, and downloadCurrent, deleteCurrent, deleteFiles and showDownloadPopup read it.
     */
    private RvGalleryDetailsEntity currentEntity;
    /**
     * Row index removed from detailsAdapter after a successful delete. burstDeletePosition plays
     * the same role for burstAdapter, and both are set through the static setters.
     */
    private int deletePosition;
    /**
     * startY, targetWidth, targetHeight, viewTop, endY and animThumbUrl are measured in
     * prepareDownload and passed unchanged to SortActivity.animateShareThumb.
     */
    private int startY;
    private int targetWidth;
    private int targetHeight;
    private int viewTop;
    private int endY;
    private String animThumbUrl;
    private int burstDeletePosition;
    @BindView(R.id.txt_left_toolbar)
    public TextView tvTbLeft;
    @BindView(R.id.txt_right_toolbar)
    public TextView tvTbRight;
    @BindView(R.id.txt_title_toolbar)
    public TextView tvTbTitle;
    private View picturePopTopView;
    private LinearLayout picturePopBottomLayout;
    private TextView picturePopCancel;
    private PopupWindow sharePopup;
    private final int codeA = 0, codeB = 1, codeC = 2;
    /**
     * Current view state, one of the MODE_ constants. It starts in MODE_NORMAL.
     */
    private int mode = MODE_NORMAL;
    /**
     * Set true when a fetch starts in refreshGallery, and false when updateMediaList or
     * stopRefresh ends it.
     */
    private boolean isRefreshing = false;
    /**
     * Handed to GalleryAdapter once, when the adapter is first created in updateMediaList.
     */
    private HashSet<String> thumbKeys = new HashSet<>();
    /**
     * Tracks the grid view holders currently bound, not the selected ones: galleryItemListener
     * adds a holder on bind and removes it on recycle.
     */
    private List<GalleryViewHolder> selectedItems = new ArrayList<>();
    /**
     * REQUEST_SETTINGS tags the Wi-Fi settings screen opened from the queue dialog;
     * onWifiSettingsResult matches on it.
     */
    private final int requestCodeA = 100;
    private final int REQUEST_SETTINGS = 101;
    /**
     * Scratch list of file names for the download and delete paths. Each user action clears it
     * before filling it, and refreshAfterDelete clears it again after a reload.
     */
    private List<String> selectedPaths = new ArrayList<>();
    /**
     * While true, rvDetails scrolling is not forwarded to scrollHelper.onScroll. Scroll state
     * changes are still forwarded.
     */
    public boolean scrollSuspended = false;
    /**
     * MediaInfoLoadTask instances still running. Each removes itself through loadCallback, and the
     * rest are cancelled in onDestroy.
     */
    private Set<MediaInfoLoadTask> downloadTasks = new HashSet<>();
    /**
     * Codes for showDownloadPopup's code parameter. POPUP_DOWNLOAD downloads the chosen files and
     * POPUP_DELETE deletes them.
     */
    private final int POPUP_DOWNLOAD = 1;
    private final int POPUP_DELETE = 2;
    /**
     * True between onAttach and onDetach. The USB callbacks check it before showing toasts.
     */
    private boolean isAttached = false;
    // Kept up to date by SortActivity on configuration changes.
    public boolean isLandscape;

    /**
     * Installed on UsbIoManager by bindUsbManager, so downloads made for box type 1 report back
     * here.
     */
    public UsbIoManager.UsbCallback usbCallback = new UsbIoManager.UsbCallback() {
        @Override
        public void onFilesListed(List<UsbDeviceInfo> deviceInfos) {
            for (int i = 0; i < deviceInfos.size(); i++) {
                UsbDeviceInfo device = deviceInfos.get(i);
                new StringBuilder().append("i=").append(i).append(",device:").append(device);
            }
        }

        @Override
        public void onDownloadComplete(final String fileName) {
            // The activity is looked up first because this can be called while detached; with no
            // activity the completion is dropped.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable because the fragment can detach between
                    // posting and running.
                    if (isAttached) {
                        Toast.makeText(getContext(), "download complete:" + fileName, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onDownloadFailed() {
            // Shows the toast only while attached. onError below does the same with the reported
            // message.
            if (isAttached) {
                Toast.makeText(getContext(), "No permission", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(String error) {
            if (isAttached) {
                Toast.makeText(getContext(), "error:" + error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onProgress(String fileName, int progress) {
        }
    };

    /**
     * Names of the media selected in MODE_SELECT. The title count, shareSelected and
     * confirmDeleteFile all use it.
     */
    private List<String> selectedNames = new ArrayList<>();

    /**
     * Passed to GalleryAdapter. It keeps selectedItems in step with binding and routes taps by the
     * current mode.
     */
    private GalleryAdapter.GalleryItemListener galleryItemListener = new GalleryAdapter.GalleryItemListener() {
        @Override
        public void onItemRecycled(GalleryViewHolder holder) {
            selectedItems.remove(holder);
        }

        @Override
        public void onItemBound(GalleryViewHolder holder) {
            selectedItems.add(holder);
        }

        @Override
        public void onItemClick(GalleryViewHolder holder) {
            // The grid and the detail list are built from the same viewModel media list, so this
            // adapter position is also the row to scroll to in showDetailsList.
            int position = holder.getAdapterPosition();
            switch (mode) {
                case MODE_NORMAL:
                    mode = MODE_OPERATE;
                    refreshLayout.setVisibility(View.GONE);
                    rvDetails.setVisibility(View.VISIBLE);
                    ivToolbarBack.setImageResource(R.mipmap.media_ic_back);
                    // Box type 1 is the mode whose downloads go through UsbIoManager. The
                    // more menu stays hidden there, as in onCreateView.
                    if (SwitchboxManager.getInstance().boxType == 1) {
                        ivToolbarMore.setVisibility(View.GONE);
                    } else {
                        ivToolbarMore.setVisibility(View.VISIBLE);
                    }
                    tvTbRight.setVisibility(View.GONE);
                    showDetailsList(position);
                    break;
                case MODE_SELECT:
                    // Ignores taps when the media list is null or the position is past its end,
                    // for example after the list shrank during a refresh.
                    if (viewModel.getMedias() == null || viewModel.getMedias().size() <= position) {
                        return;
                    }
                    CameraMedia cameraMedia = viewModel.getMedias().get(position);
                    // Flips the media's flag and writes it back to the same index. The grid is
                    // then redrawn so the check mark follows.
                    cameraMedia.setSelected(!cameraMedia.isSelected());
                    viewModel.getMedias().set(position, cameraMedia);
                    galleryAdapter.notifyDataSetChanged();
                    CameraMedia updatedMedia = viewModel.getMedias().get(position);
                    // Toggles the name in selectedNames to match the flag: a first tap adds it and
                    // a second tap on the same item removes it.
                    if (selectedNames.contains(cameraMedia.getName())) {
                        selectedNames.remove(cameraMedia.getName());
                    } else {
                        selectedNames.add(cameraMedia.getName());
                    }
                    // Title is the selected label, then the count, then the singular word for 0 or
                    // 1 and the plural word otherwise. Two selections give label + "2" + plural.
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(getString(R.string.multi_choice_selected));
                    buffer.append(selectedNames.size());
                    if (selectedNames.size() <= 1) {
                        buffer.append(getString(R.string.multi_choice_file));
                    } else {
                        buffer.append(getString(R.string.multi_choice_files));
                    }
                    tvTbTitle.setText(buffer.toString());
                    // Posts type 1 while anything is selected and type 2 when nothing is.
                    // receiveMessagEvent in this class ignores both types.
                    if (selectedNames.size() > 0) {
                        eventBus.post(new ValueHolder(1));
                    } else {
                        eventBus.post(new ValueHolder(2));
                    }
                    break;
            }
        }
    };

    /**
     * Bookkeeping for the thumbnail metadata tasks started in preloadVideoThumbs.
     */
    private MediaInfoLoadTask.LoadCallback loadCallback = new MediaInfoLoadTask.LoadCallback() {
        @Override
        public void onMediaInfoLoaded(MediaInfoLoadTask task, CameraMedia media, CacheEntry info) {
            // Removes the finished task so onDestroy does not try to cancel it.
            downloadTasks.remove(task);
        }

        @Override
        public void onInfoCached(String key, CacheEntry info) {
            // The first value stored for a key wins, and later ones are ignored until the cache is
            // emptied.
            if (thumbCache.get(key) == null) {
                thumbCache.put(key, info);
            }
        }
    };

    private boolean isExternalMode = false;

    /**
     * Handed to the Facebook and WeChat share helpers. Every outcome callback is empty, so share
     * results produce no UI here.
     */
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
     * Runs on the looper of the thread that built the fragment. Worker threads in the share flow
     * send codes here so dialogs and shares run on that thread. Codes: 0 queue offer, 1 direct
     * share, 2 stop waiting, 3 share after Wi-Fi settings, 4 queued, 5 start share download, 6 no
     * intranet network.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // share server unreachable: offer to queue the share
                case 0:
                    hideProgressDialog();
                    showShareQueueDialog();
                    break;
                // share server reachable: share directly
                case 1: {
                    hideProgressDialog();
                    // obj is the boxed platform code chosen in openShareMenu: 0 Facebook, 1
                    // Instagram, 2 WeChat.
                    int platform = (Integer) message.obj;
                    switch (platform) {
                        case 0:
                            shareToFacebook();
                            break;
                        case 1:
                            ShareUtils.shareToInstagram(context, sharePath);
                            break;
                        case 2:
                            shareToWechat();
                            break;
                    }
                    break;
                }
                // Sent by checkShareLocal when the probe still fails or no network is present. It
                // only clears the wait dialog, leaving the queue dialog open.
                case 2:
                    hideProgressDialog();
                    break;
                // reachable again after returning from the Wi-Fi settings
                case 3: {
                    hideProgressDialog();
                    // shareQueueDialog already exists here, because this code is reached only
                    // after its Wi-Fi button opened the settings.
                    shareQueueDialog.dismiss();
                    Toast.makeText(context, R.string.sharing_please_wait, Toast.LENGTH_SHORT).show();
                    int platform = (Integer) message.obj;
                    switch (platform) {
                        case 0:
                            shareToFacebook();
                            break;
                        case 1:
                            ShareUtils.shareToInstagram(context, sharePath);
                            break;
                        case 2:
                            shareToWechat();
                            break;
                    }
                    break;
                }
                // Sent by addToShareQueue after the share was stored. The activity is asked to
                // update its share count.
                case 4:
                    CommonUtils.showSuccessSnackbar(tvTitleBar, R.string.add_to_share_quene, 0, 0);
                    ((SortActivity) getActivity()).refreshShareCount();
                    break;
                case 5:
                    // arg1 carries the platform and obj the URL from shareToApp. The local file
                    // name is shareFileName, as set earlier by resolveShareUrl.
                    downloadManager.add(buildDownloadTaskOf(message.arg1, (String) message.obj, shareFileName));
                    break;
                case 6:
                    hideProgressDialog();
                    showErrorDialog(getString(R.string.share_connect_machine_tip));
                    break;
                default:
                    break;
            }
        }
    };

    public CallbackManager callbackManager = CallbackManager.Factory.create();

    public GalleryFragment2() {
    }

    /**
     * Fades the scrim and slides the sheet out; the popup is dismissed only when the slide ends,
     * so the animation is seen.
     */
    private void dismissSharePopup() {
        picturePopTopView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_out_2));
        popAnimation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
        picturePopBottomLayout.startAnimation(popAnimation);
        popAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                sharePopup.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void showSuccessSnackbar(int resId) {
        showSnackbar(resId, R.color.green1);
    }

    /**
     * bindUsbManager must have run first, or usbManager is null here. Only the name and path from
     * the DownloadInfo are passed on.
     */
    private void startUsbDownload(DownloadInfo info) {
        usbManager.startDownload(info.name, info.path);
    }

    /**
     * Modal: it can be closed only through the dialog's own controls, not by back or outside taps.
     */
    private void showErrorDialog(String message) {
        Dialog dialog = new MessageDialog(context, message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Turns the more icon from 0 to 90 degrees about its centre over 200 ms. fillAfter keeps it
     * turned until rotateArrowClose turns it back.
     */
    private void rotateArrowOpen() {
        RotateAnimation animation = new RotateAnimation(0.0F, 90.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(200L);
        animation.setFillAfter(true);
        ivToolbarMore.startAnimation(animation);
    }

    // Shows a "file already exists" hint for every name that is already a download task.
    private void checkDownloadExists(List<String> names, boolean isOsd, boolean animate) {
        // Reads all persisted OkDownload tasks back and compares their file names. OSD names are
        // compared with the "OSD_" prefix that downloadEntity gives them.
        int size = names.size();
        int existing = 0;
        for (DownloadTask task : OkDownload.restore(DownloadManager.getInstance().getAll())) {
            String taskName = task.progress.fileName;
            for (String name : names) {
                if (isOsd) {
                    if (taskName == null || !taskName.equals("OSD_" + name)) {
                        continue;
                    }
                    CommonUtils.showSuccessSnackbar(tvTitleBar, R.string.file_already_exists, 0, 0);
                } else {
                    if (!name.equals(taskName)) {
                        continue;
                    }
                    CommonUtils.showSuccessSnackbar(tvTitleBar, R.string.file_already_exists, 0, 0);
                }
                existing++;
            }
        }
        // The animation runs unless every name already had a task. With names a, b and c where
        // only a exists, existing is 1, not 3, so it animates. The hints do not stop
        // downloadSelected from requesting every name.
        if (existing != size && animate) {
            startDownloadAnimation();
        }
    }

    /**
     * Builds the DownloadInfo for either the original file or its OSD version. It hands it to
     * UsbIoManager when the switch box type is 1, and to the network download queue otherwise. The USB
     * path uses only name and path.
     */
    private void downloadEntity(String name, CameraRepository repository, boolean isOsd) {
        String thumbUrl = repository.getThumbnailUrl(name);
        DownloadInfo info = new DownloadInfo();
        // info.url keeps the thumbnail URL, while info.path holds the file URL actually
        // downloaded.
        info.url = thumbUrl;
        String url;
        if (isOsd) {
            url = repository.getOsdDownloadUrl(name);
            // OSD copies are saved as "OSD_" + name, which is the prefix checkDownloadExists looks
            // for.
            info.name = "OSD_" + name;
            info.path = url;
        } else {
            url = repository.getDownloadUrl(name);
            info.name = name;
            info.path = url;
        }
        if (SwitchboxManager.getInstance().boxType == 1) {
            startUsbDownload(info);
        } else {
            // The download URL is the task tag, priority is 10, and extra1 carries the
            // DownloadInfo. save() stores the task in OkGo's download table, which is what
            // checkDownloadExists reads back.
            OkDownload.request(url, OkGo.get(info.path)).priority(10).extra1(info).fileName(info.name).save()
                    .register(new DownloadCallback(getActivity()))
                    .register(new LogDownloadListener(getActivity())).start();
        }
    }

    /**
     * Returns to MODE_NORMAL and re-enables the pull-to-refresh that select mode turned off.
     * setAllSelected(false) already posts type 2 and writes a count title; the title is then
     * replaced with the gallery title.
     */
    private void clearSelection() {
        mode = MODE_NORMAL;
        refreshLayout.setEnabled(true);
        tvTbLeft.setText(R.string.select_all2);
        tvTbLeft.setVisibility(View.GONE);
        tvTbRight.setText(R.string.select);
        tvTbRight.setVisibility(View.VISIBLE);
        setAllSelected(false);
        tvTbTitle.setText(R.string.gallery_str);
        eventBus.post(new ValueHolder(2));
        selectedNames.clear();
        ivToolbarBack.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the camera to format its storage, with the clear-data progress dialog shown until the
     * reply.
     */
    private void formatStorage() {
        showClearDataProgress();
        cameraManager.getApi().formatStorage().enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                hideProgressDialog();
                showErrorSnackbar(R.string.format_failed);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    // On success the detail and burst lists are closed and the grid is shown empty
                    // in MODE_NORMAL.
                    rvDetails.setVisibility(View.GONE);
                    rvBurst.setVisibility(View.GONE);
                    refreshShareState();
                    ivToolbarMore.setVisibility(View.GONE);
                    tvTbRight.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    rvGallery.setVisibility(View.VISIBLE);
                    mode = MODE_NORMAL;
                    // Both the adapter items and the shared view model list are cleared, so a
                    // later detail rebuild also finds nothing.
                    galleryAdapter.clearItems();
                    viewModel.getMedias().clear();
                    lookDownloadListBtn.setVisibility(View.VISIBLE);
                    showSuccessSnackbar(R.string.format_completed);
                } else {
                    showErrorSnackbar(R.string.format_failed);
                }
            }
        });
    }

    private void startDownloadAnimation() {
        ((SortActivity) getActivity()).animateShareThumb(animThumbUrl, startY, viewTop, targetWidth, endY);
    }

    // Remembers where the download animation starts and ends before the download is requested.
    private void prepareDownload(View view, RvGalleryDetailsEntity entity, boolean isOsd) {
        // Positions are window coordinates. startY is the view's window Y minus its top inside its
        // parent: a view at window Y 900 with top 300 gives 600.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int viewX = location[0];
        int viewY = location[1];
        viewTop = view.getTop();
        startY = viewY - view.getTop();
        targetWidth = ivToolbarMore.getWidth();
        targetHeight = ivToolbarMore.getHeight();
        ivToolbarMore.getLocationInWindow(location);
        int targetX = location[0];
        int targetY = location[1];
        // End point from the more icon: with height 48 and window Y 60 this is 24 + 60 + 30 = 114.
        endY = targetHeight / 2 + targetY + targetY / 2;
        animThumbUrl = cameraManager.getThumbnailUrl(entity.getName());
        // The download continues through SortActivity only when external storage is mounted;
        // otherwise checkStoragePermission shows a snackbar instead.
        if (checkStoragePermission(tvTitleBar)) {
            requestDownload(isOsd);
        }
    }

    private void requestDownload(boolean isOsd) {
        ((SortActivity) getActivity()).requestDownload(isOsd);
    }

    private void notifyDownloadAll() {
        ((SortActivity) getActivity()).onDownloadAdded();
    }

    private void openBeautify(String name) {
        ((SortActivity) getActivity()).openPictureBeautify(name);
    }

    private void openShare(RvGalleryDetailsEntity entity) {
        ((SortActivity) getActivity()).openShare(entity);
    }

    /**
     * Sets the activity's selection count to 0 and turns its delete and download actions off.
     */
    private void resetSortActivityState() {
        ((SortActivity) getActivity()).updateSelectCount(0);
        ((SortActivity) getActivity()).setDeleteEnabled(false);
        ((SortActivity) getActivity()).setDownloadEnabled(false);
    }

    private void refreshGallery() {
        if (refreshLayout == null) {
            return;
        }
        // The spinner is switched on before the fetch so the user sees work start at once.
        isRefreshing = true;
        refreshLayout.setRefreshing(true);
        // The result arrives through the getMediasLiveData observer, which calls updateMediaList and ends
        // the spinner.
        viewModel.fetchMedias();
    }

    private void preloadVideoThumbs() {
        // Empties the cache, then starts a MediaInfoLoadTask for each media whose entry is not
        // already loaded. Each task is tracked in downloadTasks.
        thumbCache.evictAll();
        for (CameraMedia media : viewModel.getMedias()) {
            CacheEntry entry = thumbCache.get(media.getName());
            if (entry != null && entry.isLoaded()) {
                continue;
            }
            MediaInfoLoadTask task = new MediaInfoLoadTask(cameraManager, loadCallback);
            task.execute(media);
            downloadTasks.add(task);
        }
    }

    // Picks the download url and the local file name used for sharing; a JPEG is preferred over a DNG.
    private String resolveShareUrl(RvGalleryDetailsEntity entity) {
        // Pair case: only the first name's extension is tested. ["P1.DNG","P1.JPG"] picks P1.JPG,
        // and ["P1.JPG","P1.DNG"] picks P1.JPG as well.
        if (entity.getJpegAndDng_Name() != null && entity.getJpegAndDng_Name().size() >= 2) {
            String first = entity.getJpegAndDng_Name().get(0);
            String second = entity.getJpegAndDng_Name().get(1);
            if ("dng".equalsIgnoreCase(first.substring(first.lastIndexOf(".") + 1, first.length()))) {
                shareUrl = cameraManager.getDownloadUrl(second);
                shareFileName = second;
            } else {
                shareUrl = cameraManager.getDownloadUrl(first);
                shareFileName = first;
            }
        } else {
            String name = entity.getName();
            // Single DNG or MP4 files use their thumbnail URL, while other files use the full
            // download URL.
            if ("dng".equalsIgnoreCase(name.substring(name.lastIndexOf(".") + 1, name.length()))) {
                shareUrl = cameraManager.getThumbnailUrl(name);
            } else if ("mp4".equalsIgnoreCase(name.substring(name.lastIndexOf(".") + 1, name.length()))) {
                shareUrl = cameraManager.getThumbnailUrl(name);
            } else {
                shareUrl = cameraManager.getDownloadUrl(name);
            }
            // The local name swaps the extension for ".jpeg": "CLIP_7.mp4" becomes "CLIP_7.jpeg".
            // The name must contain a dot, or substring(0, -1) throws.
            shareFileName = name.substring(0, name.lastIndexOf(".")) + ".jpeg";
        }
        return shareUrl;
    }

    /**
     * Does nothing when no progress dialog has been created yet.
     */
    private void hideProgressDialog() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Called once from onActivityCreated. The 10 dp grey divider built here is reused by
     * showBurstList, and rename editing follows the camera feature.
     */
    private void initDetailsList() {
        layoutManager = new LinearLayoutManager(getContext());
        rvDetails.setLayoutManager(layoutManager);
        itemDivider = new HorizontalDividerDecoration(getContext(), R.color.grey_bg_1,
                CommonUtils.dipToPx(10.0F, getContext()));
        rvDetails.addItemDecoration(itemDivider);
        detailsList = new ArrayList<>();
        detailsAdapter = new RvGalleryDetailsAdapter(detailsList, screenWidth, screenHeight, getContext(), cameraManager);
        detailsAdapter.openLoadAnimation();
        CameraFeature feature = cameraManager.getFeatures();
        if (feature != null) {
            detailsAdapter.editMode = feature.isMediarename();
        }
        rvDetails.setAdapter(detailsAdapter);
        detailsAdapter.setOnItemChildClickListener(new GalleryItemClickListener(this));
        rvDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int firstVisibleItem;
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state changes are always forwarded, so scrollHelper sees idle and
                // settling states even while onScroll forwarding is paused.
                scrollHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                lastVisibleItem = last;
                if (!scrollSuspended) {
                    int first = firstVisibleItem;
                    // Passes the first and last visible rows and how many are visible: rows 3 to 5
                    // give a count of 3.
                    scrollHelper.onScroll(recyclerView, first, last, last - first + 1);
                }
            }
        });
    }

    /**
     * Looks up the inline video panel. The panel, its OSD button and its delete button start
     * hidden; showVideoOsdLayout shows the panel later.
     */
    private void initVideoOsdViews(View view) {
        videoOsdLayout = (ConstraintLayout) view.findViewById(R.id.gallery_details_item_video_osd);
        videoPlayer = (SampleCoverVideo) view.findViewById(R.id.video_item_player);
        playErrorText = (TextView) view.findViewById(R.id.item_video_play_error_tv);
        videoOsdButton = (TextView) view.findViewById(R.id.gallery_item_video_osd_btn);
        fileSizeText = (TextView) view.findViewById(R.id.gallery_item_label_file_size);
        durationText = (TextView) view.findViewById(R.id.gallery_item_label_video_duration);
        resolutionText = (TextView) view.findViewById(R.id.gallery_item_label_video_res);
        downloadButton = (ImageView) view.findViewById(R.id.gallery_item_btn_download);
        deleteButton = (ImageView) view.findViewById(R.id.gallery_item_btn_delete);
        videoOsdLayout.setVisibility(View.GONE);
        videoOsdButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
    }

    private void openDownloadAll(View view) {
        // The view argument is not used; any tap simply opens DownloadAllActivity.
        startActivity(new Intent(getContext(), DownloadAllActivity.class));
    }

    private void notifyGalleryChanged() {
        RecyclerView.Adapter adapter = rvGallery.getAdapter();
        // The instanceof check is also false for null, so the adapter is redrawn only when it is a
        // GalleryAdapter.
        if (adapter != null && adapter instanceof GalleryAdapter) {
            ((GalleryAdapter) adapter).notifyDataSetChanged();
        }
    }

    // JPEG / DNG / both chooser for a paired shot; code 1 downloads, code 2 deletes.
    private void showDownloadPopup(final int code, final int source) {
        // Requires currentEntity to list at least two names in getJpegAndDng_Name. Touches outside
        // the popup dismiss it at once, without the slide-out used by the buttons.
        View popupView = LayoutInflater.from(context).inflate(R.layout.download_or_delete_pop, null);
        downloadPopup = new PopupWindow(popupView);
        downloadPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    downloadPopup.dismiss();
                    return true;
                }
                return false;
            }
        });
        downloadPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        downloadPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        downloadPopup.setTouchable(true);
        downloadPopup.setFocusable(true);
        downloadPopup.setOutsideTouchable(true);
        final View topView = popupView.findViewById(R.id.pop_download_or_delete_top_view);
        final LinearLayout bottomLayout = (LinearLayout) popupView.findViewById(R.id.pop_download_or_delete_bottom_ll);
        topView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_in_2));
        bottomLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in));
        downloadPopup.showAtLocation(tvTitleBar, Gravity.BOTTOM, 0, 0);
        TextView jpegBtn = (TextView) popupView.findViewById(R.id.pop_jpeg_btn);
        TextView dngBtn = (TextView) popupView.findViewById(R.id.pop_dng_btn);
        TextView bothBtn = (TextView) popupView.findViewById(R.id.pop_two_btn);
        TextView cancelBtn = (TextView) popupView.findViewById(R.id.pop_cancel_btn);
        String firstName = currentEntity.getJpegAndDng_Name().get(0);
        String secondName = currentEntity.getJpegAndDng_Name().get(1);
        final String jpegName;
        final String dngName;
        // The first name's extension decides which file is the DNG. Sizes are read from the size
        // array at the same index as their names, so a DNG-first pair shows sizes 1 and 0.
        if ("dng".equalsIgnoreCase(firstName.substring(firstName.lastIndexOf(".") + 1, firstName.length()))) {
            if (code == POPUP_DOWNLOAD) {
                long jpegSize = currentEntity.getJpegAndDng_SizeArr().get(1);
                long dngSize = currentEntity.getJpegAndDng_SizeArr().get(0);
                String jpegText = String.format("JPEG(%s)", CommonUtils.formatFileSize(jpegSize));
                String dngText = String.format("DNG(%s)", CommonUtils.formatFileSize(dngSize));
                jpegBtn.setText(jpegText);
                dngBtn.setText(dngText);
                bothBtn.setText(R.string.both_download);
            } else {
                jpegBtn.setText("JPEG");
                dngBtn.setText("DNG");
                bothBtn.setText(R.string.both_delete);
            }
            // With the DNG first, the JPEG is the second name.
            jpegName = secondName;
            dngName = firstName;
        } else {
            jpegName = firstName;
            if (code == POPUP_DOWNLOAD) {
                long jpegSize = currentEntity.getJpegAndDng_SizeArr().get(0);
                long dngSize = currentEntity.getJpegAndDng_SizeArr().get(1);
                String jpegText = String.format("JPEG(%s)", CommonUtils.formatFileSize(jpegSize));
                String dngText = String.format("DNG(%s)", CommonUtils.formatFileSize(dngSize));
                jpegBtn.setText(jpegText);
                dngBtn.setText(dngText);
                bothBtn.setText(R.string.both_download);
            } else {
                jpegBtn.setText("JPEG");
                dngBtn.setText("DNG");
                bothBtn.setText(R.string.both_delete);
            }
            dngName = secondName;
        }
        jpegBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking one file of the pair deletes with removeItem false, because the row
                // still stands for the other file. The both button below passes true.
                selectedPaths.clear();
                selectedPaths.add(jpegName);
                if (code == POPUP_DOWNLOAD) {
                    // Downloads from this popup always use the original files (isOsd false) and
                    // show the fly-to-toolbar animation.
                    downloadSelected(selectedPaths, cameraManager, false, true);
                } else {
                    deleteFiles(source, false);
                }
                closeDownloadPopup(topView, bottomLayout);
            }
        });
        dngBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPaths.clear();
                selectedPaths.add(dngName);
                if (code == POPUP_DOWNLOAD) {
                    downloadSelected(selectedPaths, cameraManager, false, true);
                } else {
                    deleteFiles(source, false);
                }
                closeDownloadPopup(topView, bottomLayout);
            }
        });
        bothBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPaths.clear();
                selectedPaths.add(jpegName);
                selectedPaths.add(dngName);
                if (code == POPUP_DOWNLOAD) {
                    downloadSelected(selectedPaths, cameraManager, false, true);
                } else {
                    deleteFiles(source, true);
                }
                closeDownloadPopup(topView, bottomLayout);
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDownloadPopup(topView, bottomLayout);
            }
        });
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDownloadPopup(topView, bottomLayout);
            }
        });
    }

    // Rebuilds the detail list from the gallery media and optionally scrolls to a position (-1 keeps it).
    private void showDetailsList(int position) {
        // With no media yet, the list is left as it was.
        if (viewModel.getMedias() == null) {
            return;
        }
        detailsList.clear();
        for (CameraMedia media : viewModel.getMedias()) {
            RvGalleryDetailsEntity entity;
            // MP4 names become item type 2 with video data, and every other name becomes type 1
            // carrying its JPEG/DNG pair and burst data.
            if (FileUtils.isMp4File(media.getName())) {
                entity = new RvGalleryDetailsEntity(2);
                entity.setName(media.getName());
                entity.setSize(media.getSize());
                if (media.getOrigin() != null && media.getOrigin().getId() != null) {
                    // Remarks are looked up by the origin id, not by the file name, and only when
                    // an origin id exists.
                    entity.setRemark(viewModel.findRemarkByName(media.getOrigin().getId()));
                }
                CacheEntry cacheEntry = thumbCache.get(media.getName());
                if (cacheEntry == null) {
                    // -1 marks the metadata as unknown until the thumbnail task has filled
                    // thumbCache; showVideoOsdLayout hides those labels.
                    entity.setDuration(-1);
                    entity.setVideoRes(-1);
                } else {
                    entity.setDuration(cacheEntry.getMetadata().getDuration().intValue());
                    // The stored video height becomes videoRes, which the resolution label later
                    // maps to 720P, 1080P or 4K.
                    entity.setVideoRes(cacheEntry.getMetadata().getHeight());
                }
                entity.setOrigin(media.getOrigin());
                entity.setPlay(media.getPlay());
                entity.setOsd(media.getOsd());
            } else {
                entity = new RvGalleryDetailsEntity(1);
                entity.setName(media.getName());
                if (media.getOrigin() != null && media.getOrigin().getId() != null) {
                    entity.setRemark(viewModel.findRemarkByName(media.getOrigin().getId()));
                }
                entity.setSize(media.getSize());
                entity.setOrigin(media.getOrigin());
                entity.setJpegAndDng_Name(media.getJpegAndDng_Name());
                entity.setJpegAndDng_SizeArr(media.getJpegAndDng_SizeArr());
                entity.setBurst_Jpeg_subName(media.getBurst_Jpeg_subName());
                entity.setBurst_Jpeg_SizeArr(media.getBurst_Jpeg_SizeArr());
            }
            detailsList.add(entity);
        }
        detailsAdapter.notifyDataSetChanged();
        // -1 keeps the current scroll, which is what rebuilds after remark or list changes pass.
        if (position != -1) {
            scrollTo(layoutManager, position);
        }
    }

    /**
     * Stores a share record for the last downloaded file on a new thread, then reports back
     * through handler code 4.
     */
    private void addToShareQueue(final int platform) {
        final ShareModel shareModel = new ShareModel();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ShareBean bean = new ShareBean();
                bean.setShareFileName(sharePath);
                bean.setSharePlatform(platform);
                shareModel.insertShareBean(bean, context);
                handler.sendEmptyMessage(4);
            }
        }).start();
    }

    /**
     * Asks the camera to repair one part of a file; type is null for the original, or "play" or
     * "osd".
     */
    private void pollRepairStatus(String name, String type, int repairTime) {
        WhichStorage storage = new WhichStorage();
        storage.setWhich(type);
        formatCall = cameraManager.getApi().repairFile(name, storage);
        formatCall.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!isDetached()) {
                    ((SortActivity) getActivity()).showRepairFailed();
                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    if (!isDetached()) {
                        // Waits 2 s after success before showing the result and reloading. The
                        // activity is checked again inside the runnable because the fragment may
                        // detach in that time.
                        tvTitleBar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() == null) {
                                    return;
                                }
                                ((SortActivity) getActivity()).showRepairDone();
                                refreshGallery();
                            }
                        }, 2000L);
                    }
                } else {
                    ((SortActivity) getActivity()).showRepairFailed();
                }
            }
        });
    }

    private void enterFullscreen(StandardGSYVideoPlayer player) {
        // Opens the GSY player's fullscreen window with both of its boolean flags set to true.
        player.startWindowFullscreen(getContext(), true, true);
    }

    /**
     * Turns the more icon back from 90 to 0 degrees over 200 ms without keeping the end state,
     * undoing rotateArrowOpen.
     */
    private void rotateArrowClose() {
        RotateAnimation animation = new RotateAnimation(90.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(200L);
        animation.setFillAfter(false);
        ivToolbarMore.startAnimation(animation);
    }

    private void showBurstList(RvGalleryDetailsEntity entity) {
        burstList = null;
        burstList = new ArrayList<>();
        String name = entity.getName();
        // The prefix is the name up to and including its last "-": "ABC-001.jpg" gives "ABC-", and
        // a sub name "002.jpg" becomes "ABC-002.jpg". With no "-" the prefix is empty.
        String prefix = name.substring(0, name.lastIndexOf("-") + 1);
        List burstNames = entity.getBurst_Jpeg_subName();
        List<Long> burstSizes = entity.getBurst_Jpeg_SizeArr();
        for (int i = 0; i < burstNames.size(); i++) {
            RvGalleryDetBurstEntity burstEntity = new RvGalleryDetBurstEntity();
            burstEntity.setBurstJpegName(prefix + (String) burstNames.get(i));
            burstEntity.setRemark(viewModel.findRemarkByName(burstEntity.getBurstJpegName()));
            burstEntity.setOrigin(viewModel.findOriginByName(burstEntity.getBurstJpegName()));
            int size = burstSizes.size();
            // Uses size 0 when the size list is shorter than the name list or holds null at this
            // index.
            burstEntity.setBurstJpegSize(size >= i + 1 && burstSizes.get(i) != null ? burstSizes.get(i)
                    : new Long(0L));
            burstList.add(burstEntity);
        }
        rvBurst.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is removed before it is added so repeated calls do not stack it on rvBurst.
        rvBurst.removeItemDecoration(itemDivider);
        rvBurst.addItemDecoration(itemDivider);
        burstAdapter = new RvGalleryDetailsBurstAdapter(burstList, screenWidth, getContext(), cameraManager);
        burstAdapter.openLoadAnimation();
        rvBurst.setAdapter(burstAdapter);
        CameraFeature feature = cameraManager.getFeatures();
        if (feature != null && detailsAdapter != null) {
            burstAdapter.editMode = feature.isMediarename();
        }
        burstAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        // Swaps the detail list for the burst list; handleBackPress swaps them back.
        rvDetails.setVisibility(View.GONE);
        rvBurst.setVisibility(View.VISIBLE);
    }

    private void cancelDownloadTasks() {
        // Calls cancel(false) on every task still in downloadTasks.
        Set<MediaInfoLoadTask> tasks = downloadTasks;
        if (tasks != null) {
            for (MediaInfoLoadTask task : tasks) {
                task.cancel(false);
            }
        }
    }

    private void setAllSelected(boolean selected) {
        if (viewModel.getMedias() == null) {
            return;
        }
        // selectedNames is rebuilt from scratch, skipping null entries, so it matches the flags
        // exactly. Selecting all of five media titles the bar with a count of 5 and the plural
        // word.
        selectedNames.clear();
        for (int i = 0; i < viewModel.getMedias().size(); i++) {
            CameraMedia cameraMedia = viewModel.getMedias().get(i);
            if (cameraMedia != null) {
                cameraMedia.setSelected(selected);
                if (selected) {
                    selectedNames.add(cameraMedia.getName());
                }
                viewModel.getMedias().set(i, cameraMedia);
            }
        }
        if (galleryAdapter != null) {
            galleryAdapter.notifyDataSetChanged();
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(getString(R.string.multi_choice_selected));
        buffer.append(selectedNames.size());
        if (selectedNames.size() <= 1) {
            buffer.append(getString(R.string.multi_choice_file));
        } else {
            buffer.append(getString(R.string.multi_choice_files));
        }
        tvTbTitle.setText(buffer.toString());
        if (selectedNames.size() > 0) {
            eventBus.post(new ValueHolder(1));
        } else {
            eventBus.post(new ValueHolder(2));
        }
    }

    private void stopRefresh() {
        // Used from onStop: it cancels any held media call and ends the spinner even when no
        // result came back.
        cancelFormatCall();
        isRefreshing = false;
        refreshLayout.setRefreshing(false);
    }

    // Shows the external camera entry on the back button while a docker camera is connected.
    private void refreshShareState() {
        // The icon is cleared only while the grid is showing. In the detail or burst list the back
        // arrow stays, unless a connected docker camera replaces it.
        if (rvDetails.getVisibility() == View.GONE && rvBurst.getVisibility() == View.GONE) {
            ivToolbarBack.setImageResource(0);
        }
        // isExternalMode is read by the back button, which opens GalleryExtendActivity from the
        // grid in that mode.
        isExternalMode = false;
        if (DockerCameraManager.getInstance().isConnected()) {
            isExternalMode = true;
            ivToolbarBack.setImageResource(R.mipmap.waizhixiangji_tuku);
        }
    }

    private void shareToFacebook() {
        // sharePath must point to the downloaded file; if it is missing, an error dialog is shown
        // instead of sharing.
        File file = new File(sharePath);
        if (file.exists()) {
            ShareUtils.shareToFacebook(getActivity(), file, callbackManager, shareCallback);
        } else {
            showErrorDialog(getString(R.string.share_errer_tip_1));
        }
    }

    private void shareToWechat() {
        File file = new File(sharePath);
        if (file.exists()) {
            WxApiHelper.shareImage(getContext(), file, shareCallback);
        } else {
            showErrorDialog(getString(R.string.share_errer_tip_1));
        }
    }

    private void scheduleRefresh() {
        // Half a second later the detail list is rebuilt without scrolling, but only if it has
        // rows or the detail or burst list is showing. Staying on the grid with no detail rows
        // skips it.
        rvDetails.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (detailsList.size() != 0
                        || rvDetails.getVisibility() == View.VISIBLE
                        || rvBurst.getVisibility() == View.VISIBLE) {
                    showDetailsList(-1);
                }
            }
        }, 500L);
    }

    private void showVideoOsdLayout(final RvGalleryDetailsEntity entity, int position) {
        playErrorText.setVisibility(View.GONE);
        // The player is 0.556 times the screen width tall: a 1080 px wide screen gives 600 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (screenWidth * 0.556F));
        videoPlayer.setLayoutParams(params);
        String thumbUrl = cameraManager.getThumbnailUrl(entity.getName());
        if (entity.getDuration() == -1) {
            durationText.setVisibility(View.GONE);
        } else {
            durationText.setVisibility(View.VISIBLE);
            durationText.setText(TimeFormatter.formatDuration(entity.getDuration()));
        }
        if (entity.getVideoRes() == -1) {
            resolutionText.setVisibility(View.GONE);
        } else {
            resolutionText.setVisibility(View.VISIBLE);
            // Maps the stored height: 720 gives "720P", 1080 gives "1080P", 2160 gives "4K", and
            // any other known value shows "12M".
            switch (entity.getVideoRes()) {
                case 720:
                    resolutionText.setText("720P");
                    break;
                case 1080:
                    resolutionText.setText("1080P");
                    break;
                case 2160:
                    resolutionText.setText("4K");
                    break;
                default:
                    resolutionText.setText("12M");
                    break;
            }
        }
        GSYVideoOptionBuilder optionBuilder = new GSYVideoOptionBuilder();
        ImageView thumbView = new ImageView(getContext());
        thumbView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(getContext()).load(thumbUrl).placeholder(R.mipmap.empty_photo_2).centerCrop().into(thumbView);
        if (thumbView.getParent() != null) {
            ((ViewGroup) thumbView.getParent()).removeView(thumbView);
        }
        String playUrl = cameraManager.getPlayUrl(entity.getName());
        // The player is tagged with TAG and this row position, and starts muted. It unmutes only
        // in fullscreen, and leaving fullscreen mutes it again when the player is no longer
        // fullscreen.
        optionBuilder.setIsTouchWiget(false).setThumbImageView(thumbView).setUrl(playUrl).setCacheWithPlay(true)
                .setRotateViewAuto(true).setLockLand(true).setPlayTag(TAG).setShowFullAnimation(true)
                .setNeedLockFull(true).setPlayPosition(position)
                .setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                playErrorText.setText(R.string.playback_error2);
                playErrorText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPlayStarted(String url, Object... objects) {
                super.onPlayStarted(url, objects);
                GSYVideoManager.instance().setNeedMute(true);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                if (!videoPlayer.isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setNeedMute(true);
                }
                playErrorText.setVisibility(View.GONE);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(false);
                // Uses the first extra callback argument as the fullscreen title.
                videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
            }
        }).build(videoPlayer);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterFullscreen(videoPlayer);
            }
        });
        videoPlayer.loadCoverImage(thumbUrl, R.drawable.empty_photo);
        // Bytes are divided by 1024 as a long, then by 1024.0 as a float. 5,242,880 bytes shows
        // "5.00MB", and 2,147,483,648 bytes is 2048 MB, which shows "2.0GB".
        float sizeMb = entity.getSize() / 1024L / 1024.0F;
        String sizeText = sizeMb > 1024.0F
                ? String.format(Locale.getDefault(), "%.1fGB", sizeMb / 1024.0F)
                : String.format(Locale.getDefault(), "%.2fMB", sizeMb);
        fileSizeText.setText(sizeText);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentEntity = entity;
                // This download button fetches the OSD version, since prepareDownload passes isOsd
                // true on to requestDownload.
                prepareDownload(downloadButton, entity, true);
            }
        });
        // The panel takes the place of the detail list; handleBackPress restores the list.
        rvDetails.setVisibility(View.GONE);
        videoOsdLayout.setVisibility(View.VISIBLE);
    }

    // Downloads a file to the share folder, then continues with the share check for the platform.
    private DownloadRequest buildDownloadTaskOf(final int platform, String url, String fileName) {
        // The share folder is created on demand, and the file is saved there under fileName.
        File dir = FileUtil.getShareDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final String path = dir.getPath() + "/" + fileName;
        Uri downloadUri = Uri.parse(url);
        Uri destinationUri = Uri.parse(path);
        return new DownloadRequest(downloadUri).setDestinationURI(destinationUri)
                .setStatusListener(new DownloadStatusListenerV1() {
            @Override
            public void onDownloadFailed(DownloadRequest request, int errorCode, String errorMessage) {
                hideProgressDialog();
                showErrorDialog(getString(R.string.share_fail_with_download_failed));
            }

            @Override
            public void onDownloadComplete(DownloadRequest request) {
                // sharePath is set before the network check so the share that follows reads the
                // new file.
                sharePath = path;
                hideProgressDialog();
                checkShareRemote(context, platform);
            }

            @Override
            public void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress) {
            }
        });
    }

    /**
     * Reuses the existing dialog by changing its message; otherwise it builds a new non-cancelable
     * spinner. showProgressMessage stores the result, so format, share and wait messages share one
     * dialog.
     */
    private ProgressDialog showProgress(ProgressDialog dialog, String message) {
        if (dialog != null) {
            dialog.setMessage(message);
            dialog.show();
            return dialog;
        }
        ProgressDialog newDialog = new ProgressDialog(getActivity());
        newDialog.setIndeterminate(false);
        newDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        newDialog.setCanceledOnTouchOutside(false);
        newDialog.setCancelable(false);
        newDialog.setMessage(message);
        newDialog.show();
        return newDialog;
    }

    // source 1 is the detail list, any other value the burst list.
    private void deleteFiles(final int source, final boolean removeItem) {
        DeleteController controller = new DeleteController(context, cameraManager,
                new DeleteController.OnDeleteListener() {
            @Override
            public void onDeleted(List<String> failed) {
                // Any failed name shows the failure snackbar, and nothing is removed or reloaded.
                if (failed.size() >= 1) {
                    CommonUtils.showSuccessSnackbar(tvTitleBar, R.string.the_operation_failed_tip, 0, 1);
                } else if (currentEntity.getBurst_Jpeg_subName() != null
                        && currentEntity.getBurst_Jpeg_subName().size() >= 2) {
                    refreshAfterDelete();
                } else {
                    if (source == 1) {
                        // Removes the detail row only when the whole item went and deletePosition
                        // is still in range.
                        if (removeItem && deletePosition <= detailsList.size() - 1) {
                            detailsAdapter.remove(deletePosition);
                        }
                    } else if (burstDeletePosition <= burstList.size() - 1) {
                        burstAdapter.remove(burstDeletePosition);
                    }
                    // Defers the reload by a 1 ms post, so it runs after the row removal above has
                    // been handled.
                    rvDetails.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshAfterDelete();
                        }
                    }, 1L);
                }
            }
        });
        // Remarks for all selectedPaths are removed before the delete runs, whatever its outcome.
        viewModel.deleteRemark(selectedPaths);
        controller.performDelete(selectedPaths);
    }

    private void showProgressMessage(String message) {
        progressDialog = showProgress(progressDialog, message);
    }

    private void deleteCurrent(int source) {
        // A JPEG/DNG pair opens the chooser popup. A single file is deleted at once and its row
        // removed.
        selectedPaths.clear();
        if (currentEntity.getJpegAndDng_Name() != null) {
            showDownloadPopup(POPUP_DELETE, source);
        } else {
            selectedPaths.add(currentEntity.getName());
            deleteFiles(source, true);
        }
    }

    private void showShareQueueDialog() {
        // The text is the add-to-list label followed by the queue count in brackets, for example "
        // (3)" for three queued shares.
        shareQueueDialog = new ShareCountDialog(context, screenWidth, false);
        shareQueueDialog.setCanceledOnTouchOutside(false);
        shareQueueDialog.setCancelable(false);
        shareQueueDialog.setContentText(getString(R.string.add_share_list_str_left) + " (" + shareCount + ")");
        shareQueueDialog.show();
        shareQueueDialog.setOnWifiClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started through the activity with REQUEST_SETTINGS, so the result is delivered to
                // the activity rather than to this fragment. onWifiSettingsResult continues from
                // there.
                getActivity().startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), REQUEST_SETTINGS);
            }
        });
        shareQueueDialog.setOnAddListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Queues the share for the platform kept in pendingPosition, then closes the
                // dialog.
                addToShareQueue(pendingPosition);
                shareQueueDialog.dismiss();
            }
        });
    }

    private void closeDeleteAllPopup() {
        // Fades the scrim and slides the sheet out, then dismisses the delete-all popup when the
        // slide ends.
        deleteAllTopView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_out_2));
        popAnimation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
        deleteAllBottomLayout.startAnimation(popAnimation);
        popAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                deleteAllPopup.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void showSnackbar(int resId, int colorId) {
        // Quietly does nothing when the fragment has no view, for example after the view is
        // destroyed.
        View view = getView();
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, resId, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(getResources().getColor(colorId));
        snackbar.show();
    }

    private void closeDownloadPopup(View topView, LinearLayout bottomLayout) {
        topView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_out_2));
        // The listener is attached right after startAnimation; the animation runs on later frames,
        // so onAnimationEnd still reaches it.
        bottomLayout.startAnimation(popAnimation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out));
        popAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                downloadPopup.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void showErrorSnackbar(int resId) {
        showSnackbar(resId, R.color.colorFailed);
    }

    /**
     * Shows hints and the animation first, then requests every name through downloadEntity,
     * including names already queued.
     */
    public void downloadSelected(List<String> names, CameraRepository repository, boolean isOsd, boolean animate) {
        checkDownloadExists(names, isOsd, animate);
        for (int i = 0; i < names.size(); i++) {
            downloadEntity(names.get(i), repository, isOsd);
        }
    }

    public void downloadCurrent(boolean isOsd) {
        selectedPaths.clear();
        // A pair opens the JPEG/DNG chooser, which always downloads originals, so isOsd is used
        // only for a single file.
        if (currentEntity.getJpegAndDng_Name() != null) {
            showDownloadPopup(POPUP_DOWNLOAD, -1);
        } else {
            selectedPaths.add(currentEntity.getName());
            downloadSelected(selectedPaths, cameraManager, isOsd, true);
        }
    }

    public void showDeleteAllPopup() {
        // Slides up the delete-all confirmation. Its confirm button formats the camera storage
        // through formatStorage, and every other choice just closes it.
        View popupView = LayoutInflater.from(context).inflate(R.layout.delete_all_pop, null);
        deleteAllPopup = new PopupWindow(popupView);
        deleteAllPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    deleteAllPopup.dismiss();
                    return true;
                }
                return false;
            }
        });
        deleteAllPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        deleteAllPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteAllPopup.setTouchable(true);
        deleteAllPopup.setFocusable(true);
        deleteAllPopup.setOutsideTouchable(true);
        deleteAllTopView = popupView.findViewById(R.id.pop_delete_all_top_view);
        deleteAllBottomLayout = (LinearLayout) popupView.findViewById(R.id.pop_delete_all_bottom_ll);
        deleteAllTopView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_in_2));
        deleteAllBottomLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in));
        deleteAllPopup.showAtLocation(tvTitleBar, Gravity.BOTTOM, 0, 0);
        deleteAllConfirmBtn = (TextView) popupView.findViewById(R.id.pop_delete_btn);
        deleteAllCancelBtn = (TextView) popupView.findViewById(R.id.pop_cancel_btn);
        deleteAllConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                formatStorage();
                closeDeleteAllPopup();
            }
        });
        deleteAllCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDeleteAllPopup();
            }
        });
        deleteAllTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDeleteAllPopup();
            }
        });
    }

    public void shareSelected() {
        // Queues a download for every selected name, without the animation, and then leaves select
        // mode.
        downloadSelected(selectedNames, cameraManager, false, false);
        clearSelection();
    }

    public void openPictureBeautifyActivity(String name) {
        Intent intent = new Intent(context, PictureBeautifyActivity.class);
        Log.e("picture", "mRvGalleryDetailsEntityName~~~~~~~~~~" + name);
        // The image name is passed to PictureBeautifyActivity under the "pic_name" extra.
        intent.putExtra("pic_name", name);
        getActivity().startActivity(intent);
    }

    public void showShareMenu(RvGalleryDetailsEntity entity) {
        openShareMenu(entity);
    }

    public void checkShareRemote(final Context context, final int platform) {
        // Remembers the platform and shows the wait dialog before the worker thread starts.
        pendingPosition = platform;
        showProgressMessage(getString(R.string.please_wait));
        new Thread(new Runnable() {
            @Override
            public void run() {
                ShareModel shareModel = new ShareModel();
                // Runs off the main thread: it counts the stored shares, then probes the cloud URL
                // from AppConfig.
                shareCount = shareModel.getSharesCount(context);
                Message message = new Message();
                message.obj = platform;
                // Reachable sends code 1 to share at once. Otherwise code 0 offers the queue
                // dialog, whether or not Wi-Fi is connected.
                if (CommonUtils.isUrlReachable(AppConfig.cloudUrl("http://61.135.169.125"))) {
                    message.what = 1;
                    handler.sendMessage(message);
                } else if (NetworkUtils.isDeviceWifiConnected(context)) {
                    message.what = 0;
                    handler.sendMessage(message);
                } else {
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Second probe, run after returning from the Wi-Fi settings. Reachable sends code 3 to share;
     * otherwise code 2 just ends the wait.
     */
    public void checkShareLocal(final Context context, final int platform) {
        showProgressMessage(getString(R.string.please_wait));
        if (CommonUtils.isNetworkConnected(context)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.obj = platform;
                    if (CommonUtils.isUrlReachable(AppConfig.cloudUrl("http://61.135.169.125"))) {
                        message.what = 3;
                        handler.sendMessage(message);
                    } else if (NetworkUtils.isDeviceWifiConnected(context)) {
                        message.what = 2;
                        handler.sendMessage(message);
                    } else {
                        message.what = 2;
                        handler.sendMessage(message);
                    }
                }
            }).start();
        } else {
            // With no network at all, no thread is started and code 2 is queued straight to the
            // handler.
            Message message = new Message();
            message.what = 2;
            message.obj = platform;
            handler.sendMessage(message);
        }
    }

    public void onWifiSettingsResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not checked, so returning from the settings in any way re-runs
        // the check for pendingPosition.
        if (requestCode == REQUEST_SETTINGS) {
            checkShareLocal(context, pendingPosition);
        }
    }

    /**
     * Deletes every name in selectedNames after the user confirms, removing their remarks first.
     * On full success it reloads and leaves select mode.
     */
    public void confirmDeleteFile() {
        String message = getString(R.string.are_you_sure_delete_this_file);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(getString(R.string.enter), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DeleteController controller = new DeleteController(context, cameraManager,
                        new DeleteController.OnDeleteListener() {
                    @Override
                    public void onDeleted(List<String> failed) {
                        // If any name fails, the failure snackbar is shown and the selection is
                        // kept so the user can retry.
                        if (failed.size() >= 1) {
                            CommonUtils.showSuccessSnackbar(tvTitleBar, R.string.the_operation_failed_tip, 0, 1);
                        } else {
                            refreshAfterDelete();
                            selectedNames.clear();
                            clearSelection();
                        }
                    }
                });
                viewModel.deleteRemark(selectedNames);
                controller.performDelete(selectedNames);
            }
        });
        builder.create().show();
    }

    public void onDownloadAdded() {
        showSuccessSnackbar(R.string.added_to_download_list);
        // The download list is told about the new download only when external storage is mounted.
        if (checkStoragePermission(tvTitleBar)) {
            notifyDownloadAll();
        }
    }

    // Starts a repair request for every part of the media (origin, play, osd) reported as broken.
    public void checkRepairState(int position) {
        // position must be valid and the media must have an origin; play and osd may be missing
        // and then count as state 0.
        String name = viewModel.getMedias().get(position).getName();
        int originState = viewModel.getMedias().get(position).getOrigin().getStat();
        CameraMedia.PlayBean play = viewModel.getMedias().get(position).getPlay();
        int osdState = 0;
        int playState;
        if (play != null) {
            playState = viewModel.getMedias().get(position).getPlay().getStat();
        } else {
            playState = 0;
        }
        if (viewModel.getMedias().get(position).getOsd() != null) {
            osdState = viewModel.getMedias().get(position).getOsd().getStat();
        }
        // State 1 and state 3 both start a request for that part. An origin in state 1 with osd in
        // state 3 sends two requests, one with null and one with "osd".
        if (originState == 1) {
            ((SortActivity) getActivity()).showRepairing();
            requestRepairInfo(name, null);
        }
        if (playState == 1) {
            ((SortActivity) getActivity()).showRepairing();
            requestRepairInfo(name, "play");
        }
        if (osdState == 1) {
            ((SortActivity) getActivity()).showRepairing();
            requestRepairInfo(name, "osd");
        }
        if (originState == 3) {
            ((SortActivity) getActivity()).showRepairing();
            requestRepairInfo(name, null);
        }
        if (playState == 3) {
            ((SortActivity) getActivity()).showRepairing();
            requestRepairInfo(name, "play");
        }
        if (osdState == 3) {
            ((SortActivity) getActivity()).showRepairing();
            requestRepairInfo(name, "osd");
        }
    }

    public void onDeleteChoice(boolean showDialog, final int source) {
        // showDialog comes from the delete-dialog preference in requestDelete; when it is false
        // the delete starts without asking.
        if (showDialog) {
            String message = getString(R.string.are_you_sure_delete_this_file);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(getString(R.string.enter), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    deleteCurrent(source);
                }
            });
            builder.create().show();
        } else {
            deleteCurrent(source);
        }
    }

    public void scrollTo(LinearLayoutManager layoutManager, int position) {
        // Offset 0 places the row at the top of the list instead of just scrolling it into view.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    public boolean handleBackPress() {
        // Layers are closed one per back press, top first: the remark dialog, then the burst list,
        // the detail list and the video panel. It returns false only when nothing was open.
        if (reMarkDialog != null && reMarkDialog.isAdded() && reMarkDialog.getCallback() != null) {
            reMarkDialog.getCallback().onCancel(reMarkDialog);
            return true;
        }
        if (rvBurst.getVisibility() == View.VISIBLE) {
            rvBurst.setVisibility(View.GONE);
            rvDetails.setVisibility(View.VISIBLE);
            refreshGallery();
            return true;
        }
        if (rvDetails.getVisibility() == View.VISIBLE) {
            ivToolbarMore.setVisibility(View.GONE);
            tvTbRight.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            rvDetails.setVisibility(View.GONE);
            // Called after rvDetails is hidden, so it sees both lists gone and can clear or set
            // the back icon for the grid.
            refreshShareState();
            rvGallery.setVisibility(View.VISIBLE);
            mode = MODE_NORMAL;
            return true;
        }
        // The video panel hides rvDetails, so the detail check above fails and this branch
        // restores the list.
        if (videoOsdLayout.getVisibility() == View.VISIBLE) {
            videoOsdLayout.setVisibility(View.GONE);
            rvDetails.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(GalleryDialogCallbacks.ActionCallback actionCallback) {
        presenter = actionCallback;
    }

    public void cancelFormatCall() {
        // Cancels the held media list call, if there is one.
        Call<List<CameraMedia>> call = mediaCall;
        if (call != null) {
            call.cancel();
        }
    }

    public void bindUsbManager(UsbIoManager usbIoManager) {
        // Must run before any box type 1 download, because startUsbDownload uses this manager.
        usbManager = usbIoManager;
        usbIoManager.setCallback(usbCallback);
    }

    public void cancelRepairCalls() {
        // Cancels whichever repair-time and repair requests are still held.
        Call<RepairTimeInfo> timeCall = repairCall;
        if (timeCall != null) {
            timeCall.cancel();
        }
        Call<Void> call = formatCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the same view model and media list survive view recreation.
        viewModel = ViewModelProviders.of(getActivity()).get(GalleryViewModel.class);
        viewModel.setApi(cameraManager.getApi());
        tvTitleBar.setText(getResources().getString(R.string.gallery_str));
        refreshShareState();
        ivToolbarMore.setImageResource(R.mipmap.menu_more_icon);
        ivToolbarMore.setVisibility(View.GONE);
        tvTbLeft.setText(R.string.select_all2);
        tvTbLeft.setVisibility(View.GONE);
        tvTbRight.setText(R.string.select);
        tvTbRight.setVisibility(View.VISIBLE);
        screenWidth = CommonUtils.getScreenWidth(getActivity());
        screenHeight = CommonUtils.getScreenHeight(getActivity());
        int width = CommonUtils.getScreenWidth(getActivity());
        int itemWidth;
        int space;
        if (!CommonUtils.isLargeScreen(getContext())) {
            // Small screens use 120 dp cells: at 2.625 px per dp a 1080 px screen gives 315 px
            // cells, 3 columns and (1080 - 945) / 3 = 45 px spacing.
            itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0F,
                    getResources().getDisplayMetrics());
            int columns = Math.max(1, width / itemWidth);
            space = (width - columns * itemWidth) / columns;
        } else {
            // Large screens always use 7 columns with 4 dp gaps: width 1600 with an 8 px gap gives
            // (1600 - 56) / 7 = 220 px cells.
            space = CommonUtils.dipToPx(4.0F, getContext());
            itemWidth = (width - space * 7) / 7;
        }
        GridAutofitLayoutManager gridManager = new GridAutofitLayoutManager(context, itemWidth);
        rvGallery.setLayoutManager(gridManager);
        rvGallery.addItemDecoration(new GridSpacingItemDecoration(space));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshGallery();
            }
        });
        ivToolbarMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The more menu opens only in MODE_OPERATE, with the arrow turned and the
                // activity's background dimmed.
                if (mode == MODE_OPERATE && moreDialog != null) {
                    rotateArrowOpen();
                    moreDialog.toggle(ivToolbarMore);
                    ((SortActivity) getActivity()).showDimBackground();
                }
            }
        });
        tvTbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (mode) {
                    case MODE_NORMAL:
                        // Entering select mode hides the back button, shows select all and
                        // disables pull-to-refresh so a refresh cannot replace the list
                        // mid-selection.
                        mode = MODE_SELECT;
                        ivToolbarBack.setVisibility(View.GONE);
                        tvTbLeft.setVisibility(View.VISIBLE);
                        tvTbRight.setText(R.string.cancel);
                        tvTbRight.setVisibility(View.VISIBLE);
                        refreshLayout.setEnabled(false);
                        break;
                    case MODE_SELECT:
                        clearSelection();
                        ivToolbarBack.setVisibility(View.VISIBLE);
                        refreshShareState();
                        break;
                }
            }
        });
        ivToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back layers are closed first; only when none was open, in normal mode with a
                // docker camera connected, does this open GalleryExtendActivity.
                if (!handleBackPress() && mode == MODE_NORMAL && isExternalMode) {
                    getActivity().startActivity(new Intent(context, GalleryExtendActivity.class));
                }
            }
        });
        tvTbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String action = tvTbLeft.getText().toString();
                // The current label decides the action: select all selects everything and changes
                // the label to deselect all, and the other label reverses both.
                if (getString(R.string.select_all2).equals(action)) {
                    setAllSelected(true);
                    tvTbLeft.setText(R.string.deselect_all);
                } else {
                    setAllSelected(false);
                    tvTbLeft.setText(R.string.select_all2);
                }
            }
        });
        lookDownloadListBtn.setOnClickListener(view -> openDownloadAll(view));
        // Band of 180 dp above and below the screen centre: a 2000 px screen at 3 px per dp gives
        // 460 and 1540.
        int topOffset = CommonUtil.getScreenHeight(getContext()) / 2 - CommonUtil.dip2px(getContext(), 180.0F);
        int bottomOffset = CommonUtil.getScreenHeight(getContext()) / 2 + CommonUtil.dip2px(getContext(), 180.0F);
        scrollHelper = new DetailsScrollHelper(R.id.video_item_player, topOffset, bottomOffset);
        initDetailsList();
        moreDialog = new MoreMenuPopupWindow(context);
        moreDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotateArrowClose();
                ((SortActivity) getActivity()).hideDimBackground();
            }
        });
        moreDialog.setDeleteAllCallback(new MoreMenuPopupWindow.DeleteAllCallback() {
            @Override
            public void onDeleteAll() {
                showDeleteAllPopup();
            }
        });
        downloadManager = new ThinDownloadManager();
        // Sets the download list button from the cached list before the observer below reports a
        // fresh one.
        if (viewModel.isMediasEmpty()) {
            lookDownloadListBtn.setVisibility(View.VISIBLE);
        } else {
            lookDownloadListBtn.setVisibility(View.GONE);
        }
        if ((cameraFeature = cameraManager.getFeatures()) != null) {
            cameraManager.getFeatures().getRepair();
        }
        // Remarks that change later are shown by rebuilding the detail list without moving its
        // scroll.
        viewModel.getReMarkList().observe(this, new Observer<ArrayList<RemarkInfo>>() {
            @Override
            public void onChanged(@Nullable ArrayList<RemarkInfo> remarkInfos) {
                showDetailsList(-1);
            }
        });
        viewModel.getMediasLiveData().observe(this, new Observer<ArrayList<CameraMedia>>() {
            @Override
            public void onChanged(@Nullable ArrayList<CameraMedia> cameraMedias) {
                // An empty or null list shows the download list button; any media hides it.
                if (cameraMedias != null) {
                    updateMediaList(cameraMedias);
                    if (cameraMedias.size() == 0) {
                        lookDownloadListBtn.setVisibility(View.VISIBLE);
                    } else {
                        lookDownloadListBtn.setVisibility(View.GONE);
                    }
                } else {
                    updateMediaList(null);
                    lookDownloadListBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the Facebook CallbackManager, which the Facebook share uses to report
        // back.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttached = true;
        // Kept as the context for dialogs, popups and worker threads in the rest of the fragment.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because eventBus, registered on the next lines, is one of the
        // injected fields.
        GalleryFragmentComponent.builder().appComponent(App.getAppComponent()).build().injectMembers(this);
        // The presenter is built with this fragment; no reference to it is kept here.
        new GalleryPresenter(this);
        eventBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        // ButterKnife binds the annotated fields, and the lines below look up the same views into
        // the private fields.
        ButterKnife.bind(this, view);
        tvTitleBar = (TextView) view.findViewById(R.id.txt_title_toolbar);
        ivToolbarBack = (ImageView) view.findViewById(R.id.btn_operation_back);
        ivToolbarMore = (ImageView) view.findViewById(R.id.btn_operation_seach);
        rvGallery = (RecyclerView) view.findViewById(R.id.recyclerview_gallery);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_gallery);
        rvDetails = (RecyclerView) view.findViewById(R.id.rv_gallery_details);
        rvBurst = (RecyclerView) view.findViewById(R.id.rv_gallery_details_brust);
        initVideoOsdViews(view);
        lookDownloadListBtn = (TextView) view.findViewById(R.id.look_download_list_btn);
        if (SwitchboxManager.getInstance().boxType == 1) {
            ivToolbarMore.setVisibility(View.GONE);
        } else {
            ivToolbarMore.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer holds this fragment. Metadata tasks are cancelled only
        // when the grid adapter was ever created.
        eventBus.unregister(this);
        if (galleryAdapter != null) {
            cancelDownloadTasks();
        }
        cancelRepairCalls();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttached = false;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConnectionStateHolder stateHolder) {
        switch (stateHolder.getState()) {
            case CONNECTED: {
                CameraFeature feature = cameraManager.getFeatures();
                if (feature != null) {
                    RvGalleryDetailsAdapter adapter = detailsAdapter;
                    if (adapter != null) {
                        adapter.editMode = feature.isMediarename();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again with a connected camera, it re-binds the view model to the current API,
        // updates rename editing and reloads.
        if (!hidden && cameraManager.isConnected()) {
            viewModel.setApi(cameraManager.getApi());
            CameraFeature feature = cameraManager.getFeatures();
            if (feature != null) {
                RvGalleryDetailsAdapter adapter = detailsAdapter;
                if (adapter != null) {
                    adapter.editMode = feature.isMediarename();
                }
            }
            refreshGallery();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the docker camera each time the screen comes back, and reloads only when the
        // camera is connected.
        refreshShareState();
        if (cameraManager.isConnected()) {
            refreshGallery();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRefresh();
    }

    public void shareToApp(Context context, final int platform, final String url) {
        // A worker thread checks the intranet link. Code 5 starts the share download of url, and
        // code 6 ends the wait with an error dialog.
        pendingPosition = platform;
        showProgressMessage(getString(R.string.please_wait));
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = new Message();
                message.arg1 = platform;
                message.obj = url;
                if (NetworkMonitor.INSTANCE.hasIntranetNetwork()) {
                    message.what = 5;
                    handler.sendMessage(message);
                } else {
                    message.what = 6;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    public boolean checkStoragePermission(View view) {
        // Despite its name, this only tests whether external storage is mounted; otherwise it
        // shows a snackbar and returns false.
        if (FileUtils.isExternalStorageMounted()) {
            return true;
        }
        Snackbar snackbar = Snackbar.make(view, R.string.cannot_download_file, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.colorInfo));
        snackbar.show();
        return false;
    }

    public void showClearDataProgress() {
        showProgressMessage(getString(R.string.clear_data));
    }

    /**
     * Runs on the posting thread, the default thread mode. Type 3 confirms a new download, and
     * type 4 asks to delete the selection when AppConfig.isMaster is set. Types 1 and 2, which
     * this fragment posts itself, are ignored here.
     */
    @Subscribe
    public void receiveMessagEvent(ValueHolder valueHolder) {
        int type = valueHolder.getType();
        if (type != 3) {
            if (type == 4) {
                if (AppConfig.isMaster) {
                    confirmDeleteFile();
                } else {
                    showErrorSnackbar(R.string.watch_mode_cannot_del);
                }
            }
        } else {
            onDownloadAdded();
        }
    }

    public void requestRepairInfo(final String name, final String type) {
        // type is null for the original file, or "play" or "osd". On success the repair time from
        // the response body is passed on to pollRepairStatus.
        repairCall = cameraManager.getApi().fetchRepairTime(name, type);
        repairCall.enqueue(new Callback<RepairTimeInfo>() {
            @Override
            public void onFailure(Call<RepairTimeInfo> call, Throwable t) {
                if (!isDetached()) {
                    ((SortActivity) getActivity()).showRepairFailed();
                }
            }

            @Override
            public void onResponse(Call<RepairTimeInfo> call, Response<RepairTimeInfo> response) {
                if (response.isSuccessful()) {
                    if (!isDetached()) {
                        int repairTime = response.body().getRepairTime();
                        pollRepairStatus(name, type, repairTime);
                    }
                } else {
                    ((SortActivity) getActivity()).showRepairFailed();
                }
            }
        });
    }

    public void updateMediaList(List<CameraMedia> medias) {
        // The spinner is stopped even when medias is null, so a failed fetch does not leave it
        // spinning.
        isRefreshing = false;
        SwipeRefreshLayout layout = refreshLayout;
        if (layout != null) {
            layout.setRefreshing(false);
        }
        if (medias == null) {
            return;
        }
        RecyclerView recyclerView = rvGallery;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // The first non-null list creates the grid adapter; later lists replace its items.
            if (adapter instanceof GalleryAdapter) {
                ((GalleryAdapter) adapter).setItems(medias);
            }
        } else {
            galleryAdapter = new GalleryAdapter(cameraManager, medias, galleryItemListener, thumbKeys);
            rvGallery.setAdapter(galleryAdapter);
        }
        // After the grid is filled, metadata tasks start and a detail rebuild is scheduled 500 ms
        // later.
        preloadVideoThumbs();
        scheduleRefresh();
    }

    public void refreshAfterDelete() {
        // Reloads from the camera and empties selectedPaths so the next download or delete starts
        // clean.
        refreshGallery();
        selectedPaths.clear();
    }

    public void requestDelete(int source) {
        // The delete-dialog preference defaults to true, so users who never changed it are asked
        // first.
        onDeleteChoice(KeyValueStore.getInstance()
                .getBoolean(getResources().getString(R.string.pref_deletedialog_key), true), source);
    }

    public void openShareMenu(RvGalleryDetailsEntity entity) {
        // The share URL is resolved before the popup appears and captured by the platform buttons
        // below.
        final String url = resolveShareUrl(entity);
        View popupView = LayoutInflater.from(context).inflate(R.layout.share_select_pop_2, null);
        sharePopup = new PopupWindow(popupView);
        sharePopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sharePopup.dismiss();
                    return true;
                }
                return false;
            }
        });
        sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        sharePopup.setTouchable(true);
        sharePopup.setFocusable(true);
        sharePopup.setOutsideTouchable(true);
        picturePopTopView = popupView.findViewById(R.id.picture_select_top_view);
        picturePopBottomLayout = (LinearLayout) popupView.findViewById(R.id.picture_select_bottom_ll);
        picturePopTopView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_in_2));
        picturePopBottomLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in));
        sharePopup.showAtLocation(tvTitleBar, Gravity.BOTTOM, 0, 0);
        llFacebookShare = (LinearLayout) popupView.findViewById(R.id.facebook_share_pic_ll);
        llInstagramShare = (LinearLayout) popupView.findViewById(R.id.instagram_share_pic_ll);
        llWechatShare = (LinearLayout) popupView.findViewById(R.id.wechat_share_pic_ll);
        picturePopCancel = (TextView) popupView.findViewById(R.id.picture_select_pop_cancel);
        llFacebookShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each platform first checks that its app is installed, then starts shareToApp
                // with codes 0, 1 or 2. The popup closes in both cases.
                if (PackageUtils.isPackageInstalled(getContext(), "com.facebook.katana")) {
                    shareToApp(context, 0, url);
                } else {
                    Toast.makeText(getContext(), getString(R.string.share_noinstall), Toast.LENGTH_SHORT).show();
                }
                dismissSharePopup();
            }
        });
        llInstagramShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PackageUtils.isPackageInstalled(getContext(), "com.instagram.android")) {
                    shareToApp(context, 1, url);
                } else {
                    Toast.makeText(getContext(), getString(R.string.share_noinstall), Toast.LENGTH_SHORT).show();
                }
                dismissSharePopup();
            }
        });
        llWechatShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PackageUtils.isPackageInstalled(getContext(), "com.tencent.mm")) {
                    shareToApp(context, 2, url);
                } else {
                    Toast.makeText(getContext(), getString(R.string.share_noinstall), Toast.LENGTH_SHORT).show();
                }
                dismissSharePopup();
            }
        });
        picturePopCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSharePopup();
            }
        });
        picturePopTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSharePopup();
            }
        });
    }

    @Override
    public void init() {
    }

    /**
     * Static helpers that let other classes read, write or call this fragment's private members;
     * each does only that for the given fragment.
     */
    public static ImageView getIvToolbarBack(GalleryFragment2 fragment) {
        return fragment.ivToolbarBack;
    }

    public static PopupWindow getDeleteAllPopup(GalleryFragment2 fragment) {
        return fragment.deleteAllPopup;
    }

    public static SwipeRefreshLayout getRefreshLayout(GalleryFragment2 fragment) {
        return fragment.refreshLayout;
    }

    public static void formatStorage(GalleryFragment2 fragment) {
        fragment.formatStorage();
    }

    public static void closeDeleteAllPopup(GalleryFragment2 fragment) {
        fragment.closeDeleteAllPopup();
    }

    public static void hideProgressDialog(GalleryFragment2 fragment) {
        fragment.hideProgressDialog();
    }

    public static RecyclerView getRvBurst(GalleryFragment2 fragment) {
        return fragment.rvBurst;
    }

    public static RecyclerView getRvGallery(GalleryFragment2 fragment) {
        return fragment.rvGallery;
    }

    public static void showSuccessSnackbar(GalleryFragment2 fragment, int resId) {
        fragment.showSuccessSnackbar(resId);
    }

    public static PopupWindow getSharePopup(GalleryFragment2 fragment) {
        return fragment.sharePopup;
    }

    public static GalleryViewModel getViewModel(GalleryFragment2 fragment) {
        return fragment.viewModel;
    }

    public static void refreshShareState(GalleryFragment2 fragment) {
        fragment.refreshShareState();
    }

    public static void dismissSharePopup(GalleryFragment2 fragment) {
        fragment.dismissSharePopup();
    }

    public static boolean isExternalMode(GalleryFragment2 fragment) {
        return fragment.isExternalMode;
    }

    public static void showShareQueueDialog(GalleryFragment2 fragment) {
        fragment.showShareQueueDialog();
    }

    public static void shareToFacebook(GalleryFragment2 fragment) {
        fragment.shareToFacebook();
    }

    public static String getSharePath(GalleryFragment2 fragment) {
        return fragment.sharePath;
    }

    public static void setAllSelected(GalleryFragment2 fragment, boolean selected) {
        fragment.setAllSelected(selected);
    }

    /**
     * Setters such as this one return the value they assigned.
     */
    public static String setSharePath(GalleryFragment2 fragment, String path) {
        fragment.sharePath = path;
        return path;
    }

    public static void rotateArrowClose(GalleryFragment2 fragment) {
        fragment.rotateArrowClose();
    }

    public static void shareToWechat(GalleryFragment2 fragment) {
        fragment.shareToWechat();
    }

    public static ShareCountDialog getShareQueueDialog(GalleryFragment2 fragment) {
        return fragment.shareQueueDialog;
    }

    public static String getShareFileName(GalleryFragment2 fragment) {
        return fragment.shareFileName;
    }

    public static DownloadRequest buildDownloadTaskOf(GalleryFragment2 fragment, int platform, String url,
                                                      String fileName) {
        return fragment.buildDownloadTaskOf(platform, url, fileName);
    }

    public static ThinDownloadManager getDownloadManager(GalleryFragment2 fragment) {
        return fragment.downloadManager;
    }

    public static void showDetailsList(GalleryFragment2 fragment, int position) {
        fragment.showDetailsList(position);
    }

    public static void showErrorDialog(GalleryFragment2 fragment, String message) {
        fragment.showErrorDialog(message);
    }

    public static void refreshGallery(GalleryFragment2 fragment) {
        fragment.refreshGallery();
    }

    public static int setShareCount(GalleryFragment2 fragment, int count) {
        fragment.shareCount = count;
        return count;
    }

    public static TextView getLookDownloadListBtn(GalleryFragment2 fragment) {
        return fragment.lookDownloadListBtn;
    }

    public static Handler getHandler(GalleryFragment2 fragment) {
        return fragment.handler;
    }

    public static List getSelectedItems(GalleryFragment2 fragment) {
        return fragment.selectedItems;
    }

    public static int getPendingPosition(GalleryFragment2 fragment) {
        return fragment.pendingPosition;
    }

    public static TextView getTitleBar(GalleryFragment2 fragment) {
        return fragment.tvTitleBar;
    }

    public static void addToShareQueue(GalleryFragment2 fragment, int platform) {
        fragment.addToShareQueue(platform);
    }

    public static RecyclerView getRvDetails(GalleryFragment2 fragment) {
        return fragment.rvDetails;
    }

    public static SampleCoverVideo getVideoPlayer(GalleryFragment2 fragment) {
        return fragment.videoPlayer;
    }

    public static GalleryAdapter getGalleryAdapter(GalleryFragment2 fragment) {
        return fragment.galleryAdapter;
    }

    public static TextView getPlayErrorText(GalleryFragment2 fragment) {
        return fragment.playErrorText;
    }

    public static void deleteCurrent(GalleryFragment2 fragment, int source) {
        fragment.deleteCurrent(source);
    }

    public static void enterFullscreen(GalleryFragment2 fragment, StandardGSYVideoPlayer player) {
        fragment.enterFullscreen(player);
    }

    public static PopupWindow getDownloadPopup(GalleryFragment2 fragment) {
        return fragment.downloadPopup;
    }

    public static ImageView getDownloadButton(GalleryFragment2 fragment) {
        return fragment.downloadButton;
    }

    public static List getSelectedPaths(GalleryFragment2 fragment) {
        return fragment.selectedPaths;
    }

    public static void pollRepairStatus(GalleryFragment2 fragment, String name, String type, int repairTime) {
        fragment.pollRepairStatus(name, type, repairTime);
    }

    public static void deleteFiles(GalleryFragment2 fragment, int source, boolean removeItem) {
        fragment.deleteFiles(source, removeItem);
    }

    public static int getMode(GalleryFragment2 fragment) {
        return fragment.mode;
    }

    public static void closeDownloadPopup(GalleryFragment2 fragment, View topView, LinearLayout bottomLayout) {
        fragment.closeDownloadPopup(topView, bottomLayout);
    }

    public static int setMode(GalleryFragment2 fragment, int mode) {
        fragment.mode = mode;
        return mode;
    }

    public static RvGalleryDetailsEntity getCurrentEntity(GalleryFragment2 fragment) {
        return fragment.currentEntity;
    }

    public static MoreMenuPopupWindow getMoreDialog(GalleryFragment2 fragment) {
        return fragment.moreDialog;
    }

    public static RvGalleryDetailsEntity setCurrentEntity(GalleryFragment2 fragment, RvGalleryDetailsEntity entity) {
        fragment.currentEntity = entity;
        return entity;
    }

    public static void rotateArrowOpen(GalleryFragment2 fragment) {
        fragment.rotateArrowOpen();
    }

    public static int getDeletePosition(GalleryFragment2 fragment) {
        return fragment.deletePosition;
    }

    public static int setDeletePosition(GalleryFragment2 fragment, int position) {
        fragment.deletePosition = position;
        return position;
    }

    public static List getDetailsList(GalleryFragment2 fragment) {
        return fragment.detailsList;
    }

    public static boolean isAttached(GalleryFragment2 fragment) {
        return fragment.isAttached;
    }

    public static List getSelectedNames(GalleryFragment2 fragment) {
        return fragment.selectedNames;
    }

    public static RvGalleryDetailsAdapter getDetailsAdapter(GalleryFragment2 fragment) {
        return fragment.detailsAdapter;
    }

    public static int getBurstDeletePosition(GalleryFragment2 fragment) {
        return fragment.burstDeletePosition;
    }

    public static int setBurstDeletePosition(GalleryFragment2 fragment, int position) {
        fragment.burstDeletePosition = position;
        return position;
    }

    public static List getBurstList(GalleryFragment2 fragment) {
        return fragment.burstList;
    }

    public static RvGalleryDetailsBurstAdapter getBurstAdapter(GalleryFragment2 fragment) {
        return fragment.burstAdapter;
    }

    public static Set getDownloadTasks(GalleryFragment2 fragment) {
        return fragment.downloadTasks;
    }

    public static void showBurstList(GalleryFragment2 fragment, RvGalleryDetailsEntity entity) {
        fragment.showBurstList(entity);
    }

    public static void openBeautify(GalleryFragment2 fragment, String name) {
        fragment.openBeautify(name);
    }

    public static void openShare(GalleryFragment2 fragment, RvGalleryDetailsEntity entity) {
        fragment.openShare(entity);
    }

    public static Context getContextOf(GalleryFragment2 fragment) {
        return fragment.context;
    }

    public static void prepareDownload(GalleryFragment2 fragment, View view, RvGalleryDetailsEntity entity,
                                       boolean isOsd) {
        fragment.prepareDownload(view, entity, isOsd);
    }

    public static void showErrorSnackbar(GalleryFragment2 fragment, int resId) {
        fragment.showErrorSnackbar(resId);
    }

    public static void clearSelection(GalleryFragment2 fragment) {
        fragment.clearSelection();
    }

    public static ImageView getIvToolbarMore(GalleryFragment2 fragment) {
        return fragment.ivToolbarMore;
    }

    public static void showVideoOsdLayout(GalleryFragment2 fragment, RvGalleryDetailsEntity entity, int position) {
        fragment.showVideoOsdLayout(entity, position);
    }

    public static LinearLayoutManager getLayoutManager(GalleryFragment2 fragment) {
        return fragment.layoutManager;
    }

    /**
     * Attached to every network download started in downloadEntity, with the activity as its tag.
     * Only a finished download produces UI.
     */
    public class DownloadCallback extends DownloadListener {
        public DownloadCallback(Object tag) {
            super(tag);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Skips the toast when the fragment is no longer attached; otherwise the toast shows
            // the saved file path.
            if (getContext() == null) {
                return;
            }
            Toast.makeText(getContext(), getContext().getString(R.string.download_completed) + progress.filePath,
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
        }

        @Override
        public void onError(Progress progress) {
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }
}
