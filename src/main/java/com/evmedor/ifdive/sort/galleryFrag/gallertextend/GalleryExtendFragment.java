/*
 * Shows the camera's media as a grid and lets the user open a scrolling details list or a
 * single-video OSD view, with download, delete, repair, format-card and share actions. Media comes
 * from RemoteGalleryDataSource, is reversed and grouped (JPEG/DNG pairs and burst shots) by
 * groupMediaFiles, stored in mediaList, and rebuilt into detailsEntities for the details list.
 * selectMode, selectedNames, pendingFileNames and selectedEntity are the shared state that toolbar
 * buttons, adapter clicks and popups read and write. Sharing runs through worker threads and the
 * handler: shareToApp downloads the file, then prepareShare picks between the share-list dialog
 * and sharing at once.
 */
package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.camera.bean.CameraMediaInfo;
import com.evmedor.ifdive.data.camera.bean.RepairTimeInfo;
import com.evmedor.ifdive.data.camera.bean.WhichStorage;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetBurstEntity;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetailsEntity;
import com.evmedor.ifdive.data.common.bean.ShareBean;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.gallery.GalleryDataSource;
import com.evmedor.ifdive.data.gallery.RemoteGalleryDataSource;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.db.model.ShareModel;
import com.evmedor.ifdive.download.DownloadAllActivity;
import com.evmedor.ifdive.download.DownloadInfo;
import com.evmedor.ifdive.download.LogDownloadListener;
import com.evmedor.ifdive.sort.galleryFrag.GalleryAdapter;
import com.evmedor.ifdive.sort.galleryFrag.GalleryDialogCallbacks;
import com.evmedor.ifdive.sort.galleryFrag.GalleryViewHolder;
import com.evmedor.ifdive.sort.galleryFrag.galleryDetails.DetailsScrollHelper;
import com.evmedor.ifdive.sort.galleryFrag.galleryDetails.RvGalleryDetailsAdapter;
import com.evmedor.ifdive.sort.galleryFrag.galleryDetails.SampleCoverVideo;
import com.evmedor.ifdive.sort.teaching.TeachingDetailActivity;
import com.evmedor.ifdive.ui.pictureBeautify.PictureBeautifyActivity;
import com.evmedor.ifdive.ui.view.HorizontalDividerDecoration;
import com.evmedor.ifdive.ui.view.MoreMenuPopupWindow;
import com.evmedor.ifdive.usb.UsbDeviceInfo;
import com.evmedor.ifdive.usb.UsbIoManager;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.ifdive.utils.PackageUtils;
import com.evmedor.ifdive.utils.ShareUtils;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.view.GalleryOperationView;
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

import app.storage.KeyValueStore;
import util.timefmt.TimeFormatter;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

/**
 * Fragment for displaying the gallery grid and handling gallery-related operations
 * such as file selection, sharing, downloading, and deleting.
 */
public class GalleryExtendFragment extends Fragment {

    private static final String TAG = GalleryExtendFragment.class.getSimpleName();

    /**
     * The three selectMode values: MODE_NORMAL is plain grid browsing, MODE_SELECT is multi-select
     * in the grid, and MODE_SHARE is set when a grid tap opens the details list; the more-menu
     * button only reacts in MODE_SHARE.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_SELECT = 1;
    private static final int MODE_SHARE = 2;
    private final int KIND_JPEG = 0;
    private final int KIND_DNG = 1;
    private final int KIND_BOTH = 2;
    /**
     * showDownloadPopup is called with 1 to download and 2 to delete, the same values as
     * POPUP_DOWNLOAD and POPUP_DELETE, though it compares against the literal 1.
     */
    private final int POPUP_DOWNLOAD = 1;
    private final int POPUP_DELETE = 2;

    @BindView(R.id.gallery_operationview)
    public GalleryOperationView galleryOperationview;

    /**
     * Filled by the Dagger component in onCreate, so it is null until that call has run.
     */
    @Inject
    public DroneConnection droneDataSource;

    /**
     * Set in onAttach and used to inflate popups, build dialogs and start activities; it is null
     * before the fragment is attached.
     */
    private Context context;
    private TextView titleText;
    private ImageView backButton;
    private ImageView searchButton;
    /**
     * ivTbLeft, ivTbRight and tvTbTitle share ids with backButton, searchButton and titleText, so
     * each pair refers to the same view, once bound by ButterKnife and once looked up by hand.
     */
    @BindView(R.id.btn_operation_back)
    public ImageView ivTbLeft;
    @BindView(R.id.btn_operation_seach)
    public ImageView ivTbRight;
    @BindView(R.id.txt_title_toolbar)
    public TextView tvTbTitle;
    @BindView(R.id.txt_left_toolbar)
    public TextView tvTbLeft;
    @BindView(R.id.txt_right_toolbar)
    public TextView tvTbRight;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView galleryRecycler;
    private TextView lookDownloadButton;
    private RecyclerView detailsRecycler;
    private GalleryAdapter adapter;
    private RvGalleryDetailsAdapter detailsAdapter;

    // Details view
    private ConstraintLayout osdLayout;
    private TextView osdButton;
    private TextView durationText;
    private TextView fileSizeText;
    private SampleCoverVideo videoPlayer;
    private TextView resolutionText;
    private TextView playErrorText;
    private ImageView downloadButton;
    private ImageView deleteButton;
    /**
     * Layout manager of the details list; the scroll listener reads visible positions from it and
     * scrollToPosition moves it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Built in onActivityCreated with a vertical band around the screen centre and fed every
     * scroll event of the details list unless suppressScroll is set.
     */
    public DetailsScrollHelper detailsScrollHelper;
    public HorizontalDividerDecoration itemDecoration;

    // Data
    private List<CameraMedia> mediaList;
    /**
     * Backing list of detailsAdapter; updateDetailsList clears and rebuilds it in place so the
     * adapter keeps the same reference.
     */
    private List<RvGalleryDetailsEntity> detailsEntities;
    private List<RvGalleryDetBurstEntity> burstEntities;
    /**
     * Local path of the last file downloaded for sharing, set when buildDownloadRequest's download
     * completes and read by the share helpers and recordShare.
     */
    private String filePath;
    /**
     * Despite the name, resolveEntityUrl stores a full thumbnail or download URL here, not a bare
     * file name.
     */
    private String fileName;
    /**
     * Thumbnail URL of the item whose download was tapped, handed to the host activity for the
     * download animation.
     */
    private String fileUrl;
    /**
     * Destination file name inside the share directory, chosen by resolveEntityUrl and used when
     * the handler builds the share download.
     */
    private String jpegFileName;
    /**
     * Position of the last details row whose child view was clicked; deleteFiles removes this row
     * after a successful delete.
     */
    private int clickedPosition;

    // Screen dimensions
    private int screenWidth;
    private int screenHeight;

    // State
    private int selectMode = MODE_NORMAL;
    private boolean refreshing = false;
    /**
     * True between onAttach and onDetach; the USB callbacks check it before showing toasts because
     * they can fire when the fragment has no context.
     */
    private boolean attached = false;
    /**
     * Item that the next download or delete acts on; callers set it before locateItemForShare or
     * confirmDeleteOption so later steps can read it.
     */
    private RvGalleryDetailsEntity selectedEntity;
    /**
     * Holds the most recent popup close animation; each hide method replaces it and dismisses its
     * popup when that animation ends.
     */
    private Animation animation;

    // Popups
    private MoreMenuPopupWindow selectorPopup;
    private PopupWindow sharePopup;
    private PopupWindow downloadPopup;
    private PopupWindow deleteAllPopup;

    // Share popup views
    private View sharePopupTopView;
    private LinearLayout sharePopupBottomLayout;
    private LinearLayout facebookLayout;
    private LinearLayout instagramLayout;
    private LinearLayout wechatLayout;
    private TextView shareCancelButton;

    // Delete all popup views
    private View deleteAllTopView;
    private LinearLayout deleteAllBottomLayout;
    private TextView popDeleteButton;
    private TextView popCancelButton;

    // Selection
    private HashSet<String> selectedFileSet = new HashSet<>();
    /**
     * Grid view holders currently bound, kept in step by adapterListener's bind and recycle
     * callbacks.
     */
    private List<GalleryViewHolder> selectedHolders = new ArrayList<>();

    // Download
    private ThinDownloadManager downloadManager;
    /**
     * Set through setUsbManager; used for downloads when the switch box type is 1, so it must be
     * set before such a download starts.
     */
    private UsbIoManager usbManager;
    /**
     * File names picked in multi-select mode; downloadSelected and confirmDeleteDialog act on it
     * and resetSelectionMode empties it.
     */
    private List<String> selectedNames = new ArrayList<>();
    /**
     * REQUEST_SETTINGS tags the Wi-Fi settings screen started from the share dialog, and
     * handleActivityResultCode rechecks the network when it comes back.
     */
    private final int REQUEST_WIFI = 100;
    private final int REQUEST_SETTINGS = 101;
    /**
     * Targets of a single-item download or delete; each action clears it first and reloadGallery
     * clears it afterwards.
     */
    private List<String> pendingFileNames = new ArrayList<>();

    // Item position for the download animation
    private int playCenterY;
    private int itemTop;
    private int itemOffsetY;
    private int buttonWidth;
    private int buttonHeight;

    // Share
    private ShareCountDialog shareQueueDialog;

    /**
     * Number of stored shares, read on a worker thread in prepareShare and shown in the share
     * dialog's text.
     */
    private int shareCount;
    private int reserveCount;
    /**
     * Platform of the current share (0 Facebook, 1 Instagram, 2 WeChat); kept so the network can
     * be rechecked for the same platform after returning from settings.
     */
    private int sharePlatform;

    /**
     * Created lazily by ensureProgressDialog and reused for every later progress message.
     */
    private ProgressDialog progressDialog;
    /**
     * Passed to the Facebook and WeChat share helpers; every callback here has an empty body, so
     * share results do not change this fragment's state.
     */
    private ShareUtils.ShareCallback shareResultListener = new ShareUtils.ShareCallback() {
        @Override
        public void onShareSuccess() {}

        @Override
        public void onShareStart() {}

        @Override
        public void onCancel() {}

        @Override
        public void onError() {}
    };
    /**
     * Receives the activity results forwarded in onActivityResult, which the Facebook SDK needs to
     * finish a share.
     */
    public CallbackManager facebookCallbackManager = CallbackManager.Factory.create();

    private GalleryDialogCallbacks.ActionCallback pageListener;
    private CameraFeature cameraFeature;

    // Network
    private Call<RepairTimeInfo> repairCall;
    private Call<Void> shareCall;

    /**
     * When true, scrolling the details list no longer reaches detailsScrollHelper.onScroll; the
     * scroll-state callback is still forwarded.
     */
    public boolean suppressScroll = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before droneDataSource is read; bindLifecycle ties the shared data
        // source to this fragment's lifecycle.
        DaggerGalleryExtendFragmentComponent.builder().setComponent(App.getAppComponent()).build().inject(this);
        RemoteGalleryDataSource.getInstance().bindLifecycle(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery_extend, container, false);
        // ButterKnife fills the @BindView fields, including galleryOperationview which the
        // listener below needs.
        ButterKnife.bind(this, view);
        titleText = view.findViewById(R.id.txt_title_toolbar);
        backButton = view.findViewById(R.id.btn_operation_back);
        searchButton = view.findViewById(R.id.btn_operation_seach);
        galleryRecycler = view.findViewById(R.id.recyclerview_gallery);
        refreshLayout = view.findViewById(R.id.layout_gallery);
        detailsRecycler = view.findViewById(R.id.rv_gallery_details);
        // Must run before any code reads osdLayout, such as handleBack.
        bindVideoViews(view);
        lookDownloadButton = view.findViewById(R.id.look_download_list_btn);
        // Box type 1 is the same case in which enqueueDownload sends files over USB.
        if (SwitchboxManager.getInstance().boxType == 1) {
            searchButton.setVisibility(View.GONE);
        } else {
            searchButton.setVisibility(View.VISIBLE);
        }
        // The bottom operation bar acts on the multi-select state: download shows a notice and
        // tells the host activity, delete asks for confirmation on selectedNames when
        // AppConfig.canDelete allows it.
        galleryOperationview.setOnOperationListener(new GalleryOperationView.OperationListener() {
            @Override
            public void onDownload() {
                onAddedToDownloadList();
            }

            @Override
            public void onDelete() {
                if (AppConfig.canDelete) {
                    confirmDeleteDialog();
                } else {
                    showFailureSnackbar(R.string.watch_mode_cannot_del);
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mediaList must exist before onResume triggers the first refresh, because setMediaList
        // clears and refills this list.
        mediaList = new ArrayList<>();
        titleText.setText(getResources().getString(R.string.gallery_str));
        backButton.setImageResource(R.mipmap.media_ic_back);
        searchButton.setImageResource(R.mipmap.menu_more_icon);
        // Hides the button regardless of the choice made in onCreateView; it reappears when a grid
        // tap opens the details list, again subject to the box type.
        searchButton.setVisibility(View.GONE);
        tvTbLeft.setText(R.string.select_all2);
        tvTbLeft.setVisibility(View.GONE);
        tvTbRight.setText(R.string.select);
        tvTbRight.setVisibility(View.VISIBLE);
        screenWidth = CommonUtils.getScreenWidth(getActivity());
        screenHeight = CommonUtils.getScreenHeight(getActivity());
        int width = CommonUtils.getScreenWidth(getActivity());
        int columnWidth;
        int spacing;
        // Column width in portrait-only layouts is 120dp and spacing takes the leftover width.
        // With a 1080px screen at density 3, columnWidth is 360, columns is 3 and spacing is 0; at
        // 1200px spacing is (1200 - 1080) / 3 = 40. Otherwise the grid uses 7 columns with 4dp
        // spacing, so 2000px at density 2 gives spacing 8 and columnWidth (2000 - 56) / 7 = 277.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            columnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0F,
                    getResources().getDisplayMetrics());
            int columns = Math.max(1, width / columnWidth);
            spacing = (width - columns * columnWidth) / columns;
        } else {
            spacing = CommonUtils.dipToPx(4.0F, getContext());
            columnWidth = (width - spacing * 7) / 7;
        }
        // Uses the context saved in onAttach, which is non-null at this point.
        GridAutofitLayoutManager manager = new GridAutofitLayoutManager(context, columnWidth);
        galleryRecycler.setLayoutManager(manager);
        galleryRecycler.addItemDecoration(new GridSpacingItemDecoration(spacing));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more-menu opens only while the details list is shown; the icon rotation and
                // dim background are undone by the dismiss listener set up below.
                if (selectMode == MODE_SHARE && selectorPopup != null) {
                    rotateIconForward();
                    selectorPopup.toggle(searchButton);
                    ((GalleryExtendActivity) getActivity()).showDimBackground();
                }
            }
        });
        tvTbRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In normal mode this enters multi-select and disables pull-to-refresh so a swipe
                // cannot reload the list mid-selection; in select mode it leaves it; in share mode
                // the button is hidden and nothing happens.
                int mode = selectMode;
                if (mode != MODE_NORMAL) {
                    if (mode == MODE_SELECT) {
                        backButton.setVisibility(View.VISIBLE);
                        resetSelectionMode();
                    }
                } else {
                    backButton.setVisibility(View.GONE);
                    selectMode = MODE_SELECT;
                    tvTbLeft.setVisibility(View.VISIBLE);
                    tvTbRight.setText(R.string.cancel);
                    tvTbRight.setVisibility(View.VISIBLE);
                    refreshLayout.setEnabled(false);
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
        tvTbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label text is the toggle state: showing the select-all string means
                // the next tap selects all.
                String text = tvTbLeft.getText().toString();
                if (getString(R.string.select_all2).equals(text)) {
                    setAllSelected(true);
                    tvTbLeft.setText(R.string.deselect_all);
                } else {
                    setAllSelected(false);
                    tvTbLeft.setText(R.string.select_all2);
                }
            }
        });
        lookDownloadButton.setOnClickListener(view -> openDownloadList(view));
        // Band centred on the screen, 180dp up and down. With a 1920px screen at density 3 this
        // gives playTop 960 - 540 = 420 and playBottom 1500, passed as bounds to the scroll
        // helper.
        int playTop = CommonUtil.getScreenHeight(getContext()) / 2 - CommonUtil.dip2px(getContext(), 180.0F);
        int playBottom = CommonUtil.getScreenHeight(getContext()) / 2 + CommonUtil.dip2px(getContext(), 180.0F);
        detailsScrollHelper = new DetailsScrollHelper(R.id.video_item_player, playTop, playBottom);
        // Runs after screenWidth and screenHeight are set because the details adapter takes them
        // in its constructor.
        initDetailsList();
        selectorPopup = new MoreMenuPopupWindow(context);
        selectorPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotateIconBack();
                ((GalleryExtendActivity) getActivity()).hideDimBackground();
            }
        });
        selectorPopup.setDeleteAllCallback(new MoreMenuPopupWindow.DeleteAllCallback() {
            @Override
            public void onDeleteAll() {
                showDeleteAllPopup();
            }
        });
        downloadManager = new ThinDownloadManager();
        // mediaList was created empty just above, so the download-list button starts visible;
        // loadMediaList hides it once files arrive.
        List<CameraMedia> list = mediaList;
        if (list != null && list.size() != 0) {
            lookDownloadButton.setVisibility(View.GONE);
        } else {
            lookDownloadButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the Facebook SDK can complete a share started from this fragment.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes the media list is fetched again.
        startRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops outstanding repair-time and repair requests so their results do not act on a
        // destroyed fragment.
        cancelPendingCalls();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
    }

    /**
     * Receives USB download events.
     */
    public UsbIoManager.UsbCallback usbCallback = new UsbIoManager.UsbCallback() {
        @Override
        public void onError(String msg) {
            if (attached) {
                Toast.makeText(getContext(), "error:" + msg, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDownloadFailed() {
            if (attached) {
                Toast.makeText(getContext(), "No permission", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFilesListed(List<UsbDeviceInfo> infos) {
            for (int i = 0; i < infos.size(); i++) {
                UsbDeviceInfo info = infos.get(i);
                new StringBuilder().append("i=").append(i).append(",device:").append(info);
            }
        }

        @Override
        public void onProgress(String fname, int progress) {
        }

        @Override
        public void onDownloadComplete(String fname) {
            final Activity activity = getActivity();
            // With no activity there is nothing to post to, so the completion notice is skipped.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (attached) {
                        Toast.makeText(getContext(), "download complete:" + fname, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    };

    /**
     * Passes the tapped item's position to the host activity for the download animation.
     */
    private void reportItemPosition() {
        // Relies on locateItemForShare having filled the geometry fields; checkExistingFiles calls
        // it only for single-file downloads that are not all duplicates.
        GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
        activity.animateDownloadImage(fileUrl, itemOffsetY, itemTop, buttonWidth, playCenterY);
    }

    /**
     * Records the position of the tapped item for the download animation.
     *
     * @param view  The tapped view
     * @param entity The tapped entity
     */
    private void locateItemForShare(View view, RvGalleryDetailsEntity entity, boolean isDownload) {
        // Records window position of the tapped view. A view whose window y is 800 and whose top
        // in its parent is 650 gives itemTop 650 and itemOffsetY 150.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];

        itemTop = view.getTop();
        itemOffsetY = y - view.getTop();

        buttonWidth = searchButton.getWidth();
        buttonHeight = searchButton.getHeight();

        searchButton.getLocationInWindow(location);
        x = location[0];
        y = location[1];
        // Built from the more-menu button's window position: a button at y 60 with height 48 gives
        // 60 + 24 + 30 = 114.
        playCenterY = y + buttonHeight / 2 + y / 2;

        fileUrl = RemoteGalleryDataSource.getInstance().getThumbnailUrl(entity.getName());

        // The activity is told about the download only when external storage is mounted; otherwise
        // checkDownloadAllowed shows a notice and nothing else happens.
        if (checkDownloadAllowed(titleText)) {
            syncActivityState(isDownload);
        }
    }

    /**
     * Passes the flag to the host activity.
     *
     * @param isDownload The flag given by the caller
     */
    private void syncActivityState(boolean isDownload) {
        // Assumes the host is a GalleryExtendActivity; the cast throws if it is not.
        GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
        activity.postFragmentFlag(isDownload);
    }

    /**
     * Notifies the host activity after files were added to the download list.
     */
    private void onShareQueued() {
        // Called only after checkDownloadAllowed passes in onAddedToDownloadList.
        GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
        activity.postFragmentWork();
    }

    /**
     * Opens the picture beautification editor for the given file.
     *
     * @param fileName The name of the file to edit
     */
    public void openPictureBeautify(String fileName) {
        Intent intent = new Intent(context, PictureBeautifyActivity.class);
        // The editor reads the file name from the "pic_name" extra.
        intent.putExtra("pic_name", fileName);
        getActivity().startActivity(intent);
    }

    /**
     * Passes the file name to the host activity.
     *
     * @param msg The file name
     */
    private void showActivityMessage(String msg) {
        // Used by the magic button in the details list to hand the file name to the host activity.
        GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
        activity.postStringToFragment(msg);
    }

    /**
     * Shows the share popup for the given entity.
     *
     * @param entity The entity to share
     */
    public void shareEntity(RvGalleryDetailsEntity entity) {
        showSharePopup(entity);
    }

    /**
     * Opens the details page for the given entity in the host activity.
     *
     * @param entity The entity
     */
    private void openActivityDetail(RvGalleryDetailsEntity entity) {
        // The details list's share button routes here, so the host activity decides what to do
        // with the entity.
        GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
        activity.postDetailsToFragment(entity);
    }

    /**
     * Resets all toolbar controls in the host activity.
     */
    private void resetActivityControls() {
        // Clears the host activity's selection count and disables its download and delete
        // controls.
        GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
        activity.setSelectedCount(0);
        activity.setDownloadEnabled(false);
        activity.setDeleteEnabled(false);
    }

    /**
     * Starts refreshing the gallery data.
     */
    private void startRefresh() {
        SwipeRefreshLayout layout = refreshLayout;
        // Before onCreateView has run the layout is null and the refresh is skipped.
        if (layout == null) return;
        refreshing = true;
        layout.setRefreshing(true);
        loadMediaList();
    }

    /**
     * Resolves the URL to share for the given entity and records the local JPEG name.
     *
     * @param entity The entity
     * @return The resolved URL
     */
    private String resolveEntityUrl(RvGalleryDetailsEntity entity) {
        // A single file uses a thumbnail URL for DNG and MP4 and a download URL otherwise, and its
        // local name becomes the base name plus ".jpeg"; "IMG_1.DNG" gives jpegFileName
        // "IMG_1.jpeg". The name must contain a dot, or substring throws at the base-name step.
        if (entity.getJpegAndDng_Name() == null || entity.getJpegAndDng_Name().size() < 2) {
            String name = entity.getName();
            String ext = name.substring(name.lastIndexOf(".") + 1, name.length());
            if ("dng".equalsIgnoreCase(ext)) {
                fileName = RemoteGalleryDataSource.getInstance().getThumbnailUrl(name);
            } else if ("mp4".equalsIgnoreCase(ext)) {
                fileName = RemoteGalleryDataSource.getInstance().getThumbnailUrl(name);
            } else {
                fileName = RemoteGalleryDataSource.getInstance().getDownloadUrl(name);
            }
            name = name.substring(0, name.lastIndexOf("."));
            jpegFileName = name + ".jpeg";
        } else {
            String first = entity.getJpegAndDng_Name().get(0);
            String second = entity.getJpegAndDng_Name().get(1);
            String ext = first.substring(first.lastIndexOf(".") + 1, first.length());
            if ("dng".equalsIgnoreCase(ext)) {
                fileName = RemoteGalleryDataSource.getInstance().getDownloadUrl(second);
                jpegFileName = second;
            } else {
                fileName = RemoteGalleryDataSource.getInstance().getDownloadUrl(first);
                jpegFileName = first;
            }
        }
        // The URL is also left in the fileName field.
        return fileName;
    }

    /**
     * Dismisses the progress dialog if showing.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Initializes the details RecyclerView.
     */
    private void initDetailsList() {
        // Items get a 10dp divider in the grey background colour.
        layoutManager = new LinearLayoutManager(getContext());
        detailsRecycler.setLayoutManager(layoutManager);
        itemDecoration = new HorizontalDividerDecoration(
                getContext(), R.color.grey_bg_1, CommonUtils.dipToPx(10.0F, getContext()));
        detailsRecycler.addItemDecoration(itemDecoration);

        detailsEntities = new ArrayList<>();
        // The adapter receives detailsEntities itself, so updateDetailsList can rebuild the list
        // in place and just notify.
        detailsAdapter = new RvGalleryDetailsAdapter(detailsEntities, screenWidth, screenHeight,
                getContext(), RemoteGalleryDataSource.getInstance());
        detailsAdapter.openLoadAnimation();
        detailsRecycler.setAdapter(detailsAdapter);

        detailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored for every child click so deleteFiles can later remove the same row.
                clickedPosition = position;
                RvGalleryDetailsEntity entity = (RvGalleryDetailsEntity) adapter.getItem(position);
                int id = view.getId();
                switch (id) {
                    // Records the target and geometry; isDownload false tells the host activity
                    // this came from a list row, not the OSD view.
                    case R.id.gallery_item_btn_download:
                        selectedEntity = entity;
                        locateItemForShare(view, entity, false);
                        break;
                    case R.id.gallery_item_btn_share:
                        openActivityDetail(entity);
                        break;
                    // In watch mode, where AppConfig.canDelete is false, deletion is refused with
                    // a notice.
                    case R.id.gallery_item_btn_delete:
                        if (AppConfig.canDelete) {
                            selectedEntity = entity;
                            confirmDeleteOption(1);
                        } else {
                            showFailureSnackbar(R.string.watch_mode_cannot_del);
                        }
                        break;
                    case R.id.gallery_item_btn_magic:
                        showActivityMessage(entity.getName());
                        break;
                    // Opens the player screen with the play URL, thumbnail URL and the file name
                    // as title.
                    case R.id.video_item_player1:
                        Intent intent = new Intent(getActivity(), TeachingDetailActivity.class);
                        String videoUrl = RemoteGalleryDataSource.getInstance().getPlayUrl(entity.getName());
                        intent.putExtra("videoUrl", videoUrl);
                        String thumb = RemoteGalleryDataSource.getInstance().getThumbnailUrl(entity.getName());
                        intent.putExtra("videoThumbnail", thumb);
                        intent.putExtra("videoTitle", entity.getName());
                        startActivity(intent);
                        break;
                    // Switches from the list to the single-video OSD view for this entity.
                    case R.id.gallery_item_video_osd_btn:
                        bindVideoItem(entity, position);
                        break;
                    // The details list is built one-to-one and in the same order from mediaList,
                    // so the row position indexes mediaList directly.
                    case R.id.gallery_item_btn_mp4_repair:
                        repairMp4Files(position);
                        break;
                    case R.id.gallery_pic_burst_btn:
                        loadBurstEntities(entity);
                        break;
                }
            }
        });

        detailsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int firstVisible;
            public int lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                detailsScrollHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The visible count is last - first + 1; rows 3 to 6 give 4.
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                if (!suppressScroll) {
                    detailsScrollHelper.onScroll(recyclerView, firstVisible, lastVisible, lastVisible - firstVisible + 1);
                }
            }
        });
    }

    /**
     * Binds the video player views and hides the OSD layout.
     *
     * @param view The video player view container
     */
    private void bindVideoViews(View view) {
        osdLayout = view.findViewById(R.id.gallery_details_item_video_osd);
        videoPlayer = view.findViewById(R.id.video_item_player);
        playErrorText = view.findViewById(R.id.item_video_play_error_tv);
        osdButton = view.findViewById(R.id.gallery_item_video_osd_btn);
        fileSizeText = view.findViewById(R.id.gallery_item_label_file_size);
        durationText = view.findViewById(R.id.gallery_item_label_video_duration);
        resolutionText = view.findViewById(R.id.gallery_item_label_video_res);
        downloadButton = view.findViewById(R.id.gallery_item_btn_download);
        deleteButton = view.findViewById(R.id.gallery_item_btn_delete);

        // The OSD view starts hidden so handleBack's second branch applies only after
        // bindVideoItem has shown it; the delete button is never shown in it.
        osdLayout.setVisibility(View.GONE);
        osdButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
    }

    /**
     * Opens the download list activity.
     *
     * @param view The view that triggered the action
     */
    private void openDownloadList(View view) {
        Intent intent = new Intent(getContext(), DownloadAllActivity.class);
        startActivity(intent);
    }

    /**
     * Notifies the adapter that data has changed.
     */
    private void notifyAdapterChanged() {
        // Only a GalleryAdapter is notified, which also skips the case where no adapter is set
        // yet.
        RecyclerView.Adapter adapter = galleryRecycler.getAdapter();
        if (adapter != null && adapter instanceof GalleryAdapter) {
            ((GalleryAdapter) adapter).notifyDataSetChanged();
        }
    }

    /**
     * Groups JPEG+DNG file pairs and burst images into a single entry.
     * JPEG and DNG files with the same name are merged into one entity.
     * Burst files (names containing "-") are grouped under a leader file.
     *
     * @param files The raw file list from the server
     * @return The grouped file list
     */
    private List<CameraMedia> groupMediaFiles(List<CameraMedia> files) {
        // First pass merges neighbouring files with the same base name. [A.JPG, A.DNG, B.JPG]
        // yields A.JPG with names [A.JPG, A.DNG] and their sizes, then B.JPG. Only adjacent files
        // merge, so the input order matters, and each name must contain a dot or substring throws.
        List<CameraMedia> jpegDngGrouped = new ArrayList<>();
        CameraMedia previous = null;

        // Group JPEG+DNG pairs
        for (CameraMedia media : files) {
            if (previous == null) {
                previous = media;
                jpegDngGrouped.add(previous);
                continue;
            }

            String prevBase = previous.getName().substring(0, previous.getName().lastIndexOf("."));
            String currBase = media.getName().substring(0, media.getName().lastIndexOf("."));

            if (!prevBase.equals(currBase)) {
                jpegDngGrouped.add(media);
            } else {
                List<String> pair = new ArrayList<>();
                pair.add(previous.getName());
                pair.add(media.getName());
                // The pair is stored on the entry added last, which is the earlier file; with
                // three files X.a, X.b, X.c the pair is first [X.a, X.b] and then replaced by
                // [X.b, X.c].
                jpegDngGrouped.get(jpegDngGrouped.size() - 1).setJpegAndDng_Name(pair);
                List<Long> sizes = new ArrayList<>();
                sizes.add(previous.getSize());
                sizes.add(media.getSize());
                jpegDngGrouped.get(jpegDngGrouped.size() - 1).setJpegAndDng_SizeArr(sizes);
            }
            // previous moves on even after a merge, so the second file of a pair becomes the
            // comparison base for the next one.
            previous = media;
        }

        // Group burst images
        List<CameraMedia> entities = new ArrayList<>();
        CameraMedia leader = null;
        for (CameraMedia media : jpegDngGrouped) {
            if (media.getName().contains("-")) {
                if (leader != null) {
                    String leaderPrefix = leader.getName().substring(0, leader.getName().lastIndexOf("-") + 1);
                    String mediaPrefix = media.getName().substring(0, media.getName().lastIndexOf("-") + 1);
                    if (leaderPrefix.equals(mediaPrefix)) {
                        leader.getBurst_Jpeg_subName().add(media.getName().substring(media.getName().lastIndexOf("-") + 1, media.getName().length()));
                        leader.getBurst_Jpeg_SizeArr().add(media.getSize());
                    } else {
                        List<String> subNames = new ArrayList<>();
                        subNames.add(media.getName().substring(media.getName().lastIndexOf("-") + 1, media.getName().length()));
                        media.setBurst_Jpeg_subName(subNames);
                        List<Long> subSizes = new ArrayList<>();
                        subSizes.add(media.getSize());
                        media.setBurst_Jpeg_SizeArr(subSizes);
                        leader = media;
                        entities.add(leader);
                    }
                } else {
                    List<String> subNames = new ArrayList<>();
                    subNames.add(media.getName().substring(media.getName().lastIndexOf("-") + 1, media.getName().length()));
                    media.setBurst_Jpeg_subName(subNames);
                    List<Long> subSizes = new ArrayList<>();
                    subSizes.add(media.getSize());
                    media.setBurst_Jpeg_SizeArr(subSizes);
                    leader = media;
                    entities.add(leader);
                }
            } else {
                // Names without a dash are added as they are but do not reset the leader, so
                // B-001, C.JPG, B-002 still folds B-002 into the B- group.
                entities.add(media);
            }
        }

        return entities;
    }

    /**
     * Shows the download/delete popup for JPEG/DNG files.
     *
     * @param mode 1 to download, otherwise delete
     */
    private void showDownloadPopup(int mode) {
        // mode 1 fills the buttons with download labels and sizes; any other value gives delete
        // labels.
        final int popupType = mode;
        View popupView = LayoutInflater.from(context).inflate(R.layout.download_or_delete_pop, null);
        downloadPopup = new PopupWindow(popupView);
        downloadPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup dismisses it at once, without the closing
                // animation.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    downloadPopup.dismiss();
                    return true;
                }
                return false;
            }
        });
        // Full-width sheet anchored to the bottom of the window that holds titleText.
        downloadPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        downloadPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        downloadPopup.setTouchable(true);
        downloadPopup.setFocusable(true);
        downloadPopup.setOutsideTouchable(true);

        final View topView = popupView.findViewById(R.id.pop_download_or_delete_top_view);
        final LinearLayout bottomLayout = popupView.findViewById(R.id.pop_download_or_delete_bottom_ll);
        topView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_in_2));
        bottomLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in));
        downloadPopup.showAtLocation(titleText, Gravity.BOTTOM, 0, 0);

        TextView jpegBtn = popupView.findViewById(R.id.pop_jpeg_btn);
        TextView dngBtn = popupView.findViewById(R.id.pop_dng_btn);
        TextView bothBtn = popupView.findViewById(R.id.pop_two_btn);
        TextView cancelBtn = popupView.findViewById(R.id.pop_cancel_btn);

        // Requires selectedEntity to carry at least two paired names and sizes; callers only open
        // this popup when the pair list is non-null.
        String first = selectedEntity.getJpegAndDng_Name().get(0);
        String second = selectedEntity.getJpegAndDng_Name().get(1);
        String ext = first.substring(first.lastIndexOf(".") + 1, first.length());
        String jpegName = first;
        String dngName = second;

        // When the DNG comes first the names are swapped so jpegName is always the non-DNG file.
        // Sizes follow the name order, so here dngSize holds index 1, which is the JPEG's size,
        // and it is shown in the JPEG label.
        if ("dng".equalsIgnoreCase(ext)) {
            jpegName = second;
            dngName = first;
            if (popupType == 1) {
                long dngSize = selectedEntity.getJpegAndDng_SizeArr().get(1);
                long jpegSize = selectedEntity.getJpegAndDng_SizeArr().get(0);
                String jpegText = String.format("JPEG(%s)", CommonUtils.formatFileSize(dngSize));
                String dngText = String.format("DNG(%s)", CommonUtils.formatFileSize(jpegSize));
                jpegBtn.setText(jpegText);
                dngBtn.setText(dngText);
                bothBtn.setText(R.string.both_download);
            } else {
                jpegBtn.setText("JPEG");
                dngBtn.setText("DNG");
                bothBtn.setText(R.string.both_delete);
            }
        } else {
            if (popupType == 1) {
                long jpegSize = selectedEntity.getJpegAndDng_SizeArr().get(0);
                long dngSize = selectedEntity.getJpegAndDng_SizeArr().get(1);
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
        }

        // Final copies so the click listeners below can capture the chosen names.
        final String firstNameFinal = jpegName;
        final String secondNameFinal = dngName;

        jpegBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single chosen file replaces any earlier targets; downloads pass singleFile
                // true so the download animation can run, and a single delete keeps the details
                // row.
                pendingFileNames.clear();
                pendingFileNames.add(firstNameFinal);
                if (popupType == 1) {
                    startDownloads(pendingFileNames, RemoteGalleryDataSource.getInstance(), false, true);
                } else {
                    deleteFiles(false);
                }
                hidePopupWithAnimation(topView, bottomLayout);
            }
        });

        dngBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingFileNames.clear();
                pendingFileNames.add(secondNameFinal);
                if (popupType == 1) {
                    startDownloads(pendingFileNames, RemoteGalleryDataSource.getInstance(), false, true);
                } else {
                    deleteFiles(false);
                }
                hidePopupWithAnimation(topView, bottomLayout);
            }
        });

        bothBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingFileNames.clear();
                pendingFileNames.add(firstNameFinal);
                pendingFileNames.add(secondNameFinal);
                if (popupType == 1) {
                    startDownloads(pendingFileNames, RemoteGalleryDataSource.getInstance(), false, true);
                } else {
                    // Deleting both files passes true so deleteFiles also removes the clicked
                    // details row.
                    deleteFiles(true);
                }
                hidePopupWithAnimation(topView, bottomLayout);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWithAnimation(topView, bottomLayout);
            }
        });

        // Tapping the dimmed area above the sheet closes it like cancel.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWithAnimation(topView, bottomLayout);
            }
        });
    }

    /**
     * Updates the details RecyclerView with the current media list.
     * Optionally scrolls to a given position.
     *
     * @param position The position to scroll to, or -1 for no scrolling
     */
    private void updateDetailsList(int position) {
        // Each rebuild starts from mediaList; MP4 files become type-4 entries with video data
        // taken from origin, which must then be non-null, and all others become type-3 entries
        // carrying their pair and burst lists.
        if (mediaList == null) return;
        detailsEntities.clear();

        for (CameraMedia media : mediaList) {
            RvGalleryDetailsEntity detail;
            if (FileUtils.isMp4File(media.getName())) {
                detail = new RvGalleryDetailsEntity(4);
                detail.setName(media.getName());
                detail.setSize(media.getSize());

                CameraMediaInfo info = new CameraMediaInfo();
                info.setDuration(media.getOrigin().getDuration());
                info.setHeight(media.getOrigin().getHeight());
                info.setName(media.getName());
                info.setWidth(media.getOrigin().getWidth());

                // Duration and height are read back through the cache entry; the height is what
                // bindVideoItem maps to a resolution label.
                com.evmedor.ifdive.sort.galleryFrag.CacheEntry cache = new com.evmedor.ifdive.sort.galleryFrag.CacheEntry(info, media);
                detail.setDuration(cache.getMetadata().getDuration().intValue());
                detail.setVideoRes(cache.getMetadata().getHeight());
                detail.setOrigin(media.getOrigin());
                detail.setPlay(media.getPlay());
                detail.setOsd(media.getOsd());
            } else {
                detail = new RvGalleryDetailsEntity(3);
                detail.setName(media.getName());
                detail.setSize(media.getSize());
                detail.setJpegAndDng_Name(media.getJpegAndDng_Name());
                detail.setJpegAndDng_SizeArr(media.getJpegAndDng_SizeArr());
                detail.setBurst_Jpeg_subName(media.getBurst_Jpeg_subName());
                detail.setBurst_Jpeg_SizeArr(media.getBurst_Jpeg_SizeArr());
            }
            detailsEntities.add(detail);
        }

        detailsAdapter.notifyDataSetChanged();
        // -1 means keep the current scroll position; any other value puts that row at the top.
        if (position != -1) {
            scrollToPosition(layoutManager, position);
        }
    }

    /**
     * Submits a repair request to the camera.
     *
     * @param fileName   The file name
     * @param path       The storage variant to repair
     * @param estimateTime The estimated repair time from the query
     */
    private void repairMedia(String fileName, String path, int estimateTime) {
        WhichStorage whichStorage = new WhichStorage();
        whichStorage.setWhich(path);

        // Stored in shareCall so cancelPendingCalls can stop it.
        shareCall = RemoteGalleryDataSource.getInstance().getApi().repairMedia(fileName, whichStorage);
        shareCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // On success the done notice and a refresh run 2 seconds later, posted on
                // titleText; the activity null check covers the fragment being gone by then.
                if (response.isSuccessful()) {
                    if (!isDetached()) {
                        titleText.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
                                if (activity == null) return;
                                activity.showRepairDone();
                                startRefresh();
                            }
                        }, 2000L);
                    }
                } else {
                    GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
                    activity.showRepairFailed();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (!isDetached()) {
                    GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
                    activity.showRepairFailed();
                }
            }
        });
    }

    /**
     * Records the current file in the share list on a background thread.
     *
     * @param platform The share platform
     */
    private void recordShare(int platform) {
        // The insert runs off the main thread, then message 4 brings the result back to the
        // handler to show the notice and start the background share.
        ShareModel shareModel = new ShareModel();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ShareBean bean = new ShareBean();
                bean.setShareFileName(filePath);
                bean.setSharePlatform(platform);
                shareModel.insertShareBean(bean, context);
                handler.sendEmptyMessage(4);
            }
        }).start();
    }

    /**
     * Opens the given player in fullscreen.
     *
     * @param player The video player
     */
    private void startFullscreenPlayer(StandardGSYVideoPlayer player) {
        player.startWindowFullscreen(getContext(), true, true);
    }

    /**
     * Loads the media list from the camera.
     * Fetches files, reverses their order, groups them, and updates
     * the gallery adapter and details RecyclerView.
     */
    public void loadMediaList() {
        // A null result returns at once without stopping the refresh indicator.
        RemoteGalleryDataSource.getInstance().fetchMediaList(new ResultCallback<List<CameraMedia>>() {
            @Override
            public void onResponse(List<CameraMedia> files) {
                if (files == null) return;
                // The fetched list is reversed in place before grouping, and grouping only merges
                // neighbours, so this order is what makes files adjacent.
                Collections.reverse(files);
                List<CameraMedia> grouped = groupMediaFiles(files);
                setMediaList(grouped);

                if (mediaList.size() == 0) {
                    lookDownloadButton.setVisibility(View.VISIBLE);
                } else {
                    lookDownloadButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure() {
                if (!isDetached()) {
                    // mediaList is normally non-null here, so the usual failure path only stops
                    // the refresh indicator.
                    if (mediaList == null) {
                        setMediaList(null);
                    } else {
                        SwipeRefreshLayout layout = refreshLayout;
                        if (layout != null) {
                            layout.setRefreshing(false);
                        }
                    }
                    if (mediaList == null || mediaList.size() == 0) {
                        lookDownloadButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    SwipeRefreshLayout layout = refreshLayout;
                    if (layout != null) {
                        layout.setRefreshing(false);
                    }
                }
            }
        });
    }

    /**
     * Prepares for share by reading the share count, then
     * checking network connectivity and proceeding with share.
     *
     * @param context  The calling context
     * @param platform The share platform (0=Facebook, 1=Instagram, 2=WeChat)
     */
    public void prepareShare(final Context context, final int platform) {
        // Runs on a worker thread: with a network connection it sends 0 (show the share-list
        // dialog); otherwise, if the cloud address from AppConfig answers, it sends 1 (share at
        // once); if neither, 0 again.
        sharePlatform = platform;
        showProgress(getString(R.string.please_wait));
        new Thread(new Runnable() {
            @Override
            public void run() {
                ShareModel shareModel = new ShareModel();
                shareCount = shareModel.getSharesCount(context);
                Message msg = new Message();
                msg.obj = platform;

                if (CommonUtils.isNetworkConnected(context)) {
                    msg.what = 0;
                    handler.sendMessage(msg);
                } else if (CommonUtils.isUrlReachable(AppConfig.cloudUrl("http://61.135.169.125"))) {
                    msg.what = 1;
                    handler.sendMessage(msg);
                } else {
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Checks share network availability with external network preference.
     *
     * @param context  The calling context
     * @param platform The share platform
     */
    public void checkShareNetwork(final Context context, final int platform) {
        // With a network connection a worker thread sends 3 when the cloud address answers (share
        // now) and 2 otherwise (just close the progress dialog). Without a connection message 2 is
        // sent from the calling thread.
        showProgress(getString(R.string.please_wait));
        if (CommonUtils.isNetworkConnected(context)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.obj = platform;
                    if (CommonUtils.isUrlReachable(AppConfig.cloudUrl("http://61.135.169.125"))) {
                        msg.what = 3;
                        handler.sendMessage(msg);
                    } else if (CommonUtils.isNetworkConnected(context)) {
                        msg.what = 2;
                        handler.sendMessage(msg);
                    } else {
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                }
            }).start();
        } else {
            Message msg = new Message();
            msg.what = 2;
            msg.obj = platform;
            handler.sendMessage(msg);
        }
    }

    /**
     * Handles activity result callbacks.
     * Re-checks share network when returning from settings.
     *
     * @param requestCode The request code
     * @param resultCode  The result code
     * @param data        The result intent
     */
    public void handleActivityResultCode(int requestCode, int resultCode, Intent data) {
        // REQUEST_SETTINGS is the Wi-Fi settings screen started from the share dialog; returning
        // from it rechecks the network for the remembered platform.
        if (requestCode == REQUEST_SETTINGS) {
            checkShareNetwork(context, sharePlatform);
        }
    }

    /**
     * Shows a confirmation dialog before deleting.
     */
    public void confirmDeleteDialog() {
        String title = getString(R.string.are_you_sure_delete_this_file);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(title);
        // The positive button is labelled cancel and only closes the dialog; the negative button,
        // labelled enter, runs the delete.
        builder.setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.enter), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DeleteController controller = new DeleteController(context, RemoteGalleryDataSource.getInstance(), new DeleteController.OnDeleteListener() {
                    @Override
                    public void onDeleted(List<String> failedList) {
                        // Any failed name leaves the selection as it is and shows a failure
                        // notice; full success reloads the grid and leaves multi-select.
                        if (failedList.size() >= 1) {
                            CommonUtils.showSuccessSnackbar(titleText, R.string.the_operation_failed_tip, 0, 1);
                        } else {
                            reloadGallery();
                            selectedNames.clear();
                            resetSelectionMode();
                        }
                    }
                });
                controller.performDelete(selectedNames);
            }
        });
        builder.create().show();
    }

    /**
     * Shows a success snackbar for download addition.
     */
    public void onAddedToDownloadList() {
        // The notice is shown first; the host activity is told only when external storage is
        // mounted.
        showSuccessSnackbar(R.string.added_to_download_list);
        boolean allowed = checkDownloadAllowed(titleText);
        if (allowed) {
            onShareQueued();
        }
    }

    /**
     * Triggers MP4 repair based on the repair status of the file.
     *
     * @param position The index of the MP4 file
     */
    public void repairMp4Files(int position) {
        // mediaList and the details list share positions, and the file's origin must be non-null.
        // Missing play or OSD parts count as status 0.
        String mainName = mediaList.get(position).getName();
        int mainStat = mediaList.get(position).getOrigin().getStat();
        int playStat = 0;
        CameraMedia.PlayBean play = mediaList.get(position).getPlay();
        if (play != null) {
            playStat = mediaList.get(position).getPlay().getStat();
        }
        int osdStat = 0;
        if (mediaList.get(position).getOsd() != null) {
            osdStat = mediaList.get(position).getOsd().getStat();
        }

        // Main, play and OSD are checked separately for status 1 and status 3, so several repairs
        // can start: main 1 and OSD 3 sends two queries with paths null and "osd".
        if (mainStat == 1) {
            GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
            activity.showRepairing();
            queryRepairTime(mainName, null);
        }
        if (playStat == 1) {
            GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
            activity.showRepairing();
            queryRepairTime(mainName, "play");
        }
        if (osdStat == 1) {
            GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
            activity.showRepairing();
            queryRepairTime(mainName, "osd");
        }
        if (mainStat == 3) {
            GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
            activity.showRepairing();
            queryRepairTime(mainName, null);
        }
        if (playStat == 3) {
            GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
            activity.showRepairing();
            queryRepairTime(mainName, "play");
        }
        if (osdStat == 3) {
            GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
            activity.showRepairing();
            queryRepairTime(mainName, "osd");
        }
    }

    /**
     * Handles back navigation.
     * Returns true if navigation was consumed (details or video player dismissed).
     *
     * @return true if back was handled
     */
    public boolean handleBack() {
        // Back closes the details list first and returns to normal mode, then the OSD view; only
        // in normal mode with neither open does it finish the activity. In select mode it returns
        // false and leaves the state alone.
        if (detailsRecycler.getVisibility() == View.VISIBLE) {
            searchButton.setVisibility(View.GONE);
            tvTbRight.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            detailsRecycler.setVisibility(View.GONE);
            galleryRecycler.setVisibility(View.VISIBLE);
            selectMode = MODE_NORMAL;
            return true;
        } else if (osdLayout.getVisibility() == View.VISIBLE) {
            osdLayout.setVisibility(View.GONE);
            detailsRecycler.setVisibility(View.VISIBLE);
            return true;
        }

        if (selectMode == MODE_NORMAL) {
            getActivity().finish();
        }
        return false;
    }

    /**
     * Builds the burst image entries for the given entity and hides the details list.
     */
    private void loadBurstEntities(RvGalleryDetailsEntity entity) {
        burstEntities = null;
        burstEntities = new ArrayList<RvGalleryDetBurstEntity>();
        String jpegName = entity.getName();
        // The prefix keeps the last dash, so "B-001.JPG" gives "B-", and each subname is joined
        // back to a full name such as "B-002.JPG".
        String subname = jpegName.substring(0, jpegName.lastIndexOf("-") + 1);
        List<String> strings = entity.getBurst_Jpeg_subName();
        List<Long> longs = entity.getBurst_Jpeg_SizeArr();
        for (int i = 0; i < strings.size(); i++) {
            RvGalleryDetBurstEntity detBurstEntity = new RvGalleryDetBurstEntity();
            detBurstEntity.setBurstJpegName(subname + strings.get(i));
            // A missing or null size becomes 0 rather than failing.
            if (longs.size() >= i + 1 && longs.get(i) != null) {
                detBurstEntity.setBurstJpegSize(longs.get(i));
            } else {
                detBurstEntity.setBurstJpegSize(new Long(0));
            }
            burstEntities.add(detBurstEntity);
        }
        detailsRecycler.setVisibility(View.GONE);
    }

    /**
     * Rotates the search button icon back to its original state.
     */
    private void rotateIconBack() {
        // fillAfter false lets the icon snap back to its resting angle when the animation ends,
        // undoing rotateIconForward.
        RotateAnimation anim = new RotateAnimation(90f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200);
        anim.setFillAfter(false);
        searchButton.startAnimation(anim);
    }

    /**
     * Selects or deselects all items in the gallery.
     *
     * @param selected true to select all, false to deselect all
     */
    private void setAllSelected(boolean selected) {
        // selectedNames is rebuilt from scratch, so it always matches the flags set here; null
        // entries are skipped.
        selectedNames.clear();
        for (int i = 0; i < mediaList.size(); i++) {
            CameraMedia media = mediaList.get(i);
            if (media != null) {
                media.setSelected(selected);
                if (selected) {
                    selectedNames.add(media.getName());
                }
                mediaList.set(i, media);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Builds "selected N file(s)"; counts of 0 and 1 use the singular string.
        StringBuffer buffer = new StringBuffer();
        buffer.append(getString(R.string.multi_choice_selected));
        buffer.append(selectedNames.size());
        if (selectedNames.size() <= 1) {
            buffer.append(getString(R.string.multi_choice_file));
        } else {
            buffer.append(getString(R.string.multi_choice_files));
        }
        tvTbTitle.setText(buffer.toString());

        // The download/delete bar shows only while something is selected.
        if (selectedNames.size() > 0) {
            galleryOperationview.setVisibility(View.VISIBLE);
        } else {
            galleryOperationview.setVisibility(View.GONE);
        }
    }

    /**
     * Stops the refresh indicator and marks refresh as complete.
     */
    private void stopRefresh() {
        refreshing = false;
        // Assumes the view exists; onStop comes after onCreateView.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Shares the selected file via the Facebook SDK.
     */
    private void shareFileViaSdk() {
        // filePath points to the file downloaded for sharing; if it is missing an error dialog
        // shows instead.
        File file = new File(filePath);
        if (file.exists()) {
            ShareUtils.shareToFacebook(getActivity(), file, facebookCallbackManager, shareResultListener);
        } else {
            showErrorDialog(getString(R.string.share_errer_tip_1));
        }
    }

    /**
     * Shares the selected file via the WeChat SDK.
     */
    private void shareViaWeChat() {
        File file = new File(filePath);
        if (file.exists()) {
            WxApiHelper.shareImage(getContext(), file, shareResultListener);
        } else {
            showErrorDialog(getString(R.string.share_errer_tip_1));
        }
    }

    /**
     * Schedules a delayed update to the details RecyclerView.
     */
    private void scheduleListUpdate() {
        // Runs 500ms later and rebuilds only when the details list already has entries or is
        // visible, keeping the list in step with a refresh.
        detailsRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (detailsEntities.size() != 0 || detailsRecycler.getVisibility() == View.VISIBLE) {
                    updateDetailsList(-1);
                }
            }
        }, 500);
    }

    /**
     * Binds the video player to a specific entity.
     * Configures video player with thumbnail, URL, and playback settings.
     * Formats and displays video info (duration, resolution, file size).
     *
     * @param entity   The entity to display
     * @param position The position in the list
     */
    private void bindVideoItem(RvGalleryDetailsEntity entity, int position) {
        // Earlier play errors are cleared before a new video is bound.
        playErrorText.setVisibility(View.GONE);

        // Player height is 0.556 of the screen width, so 1080px gives 600px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (screenWidth * 0.556f));
        videoPlayer.setLayoutParams(layoutParams);

        String coverUrl = RemoteGalleryDataSource.getInstance().getThumbnailUrl(entity.getName());

        // -1 marks a missing duration or height, which hides that label.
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
            // Height 2160, 1080 and 720 get their labels; any other height shows "12M".
            switch (entity.getVideoRes()) {
                case 2160:
                    resolutionText.setText("4K");
                    break;
                case 1080:
                    resolutionText.setText("1080P");
                    break;
                case 720:
                    resolutionText.setText("720P");
                    break;
                default:
                    resolutionText.setText("12M");
                    break;
            }
        }

        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        ImageView coverImage = new ImageView(getContext());
        coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(getContext()).load(coverUrl).placeholder(R.mipmap.empty_photo_2).centerCrop().into(coverImage);
        if (coverImage.getParent() != null) {
            ViewGroup parent = (ViewGroup) coverImage.getParent();
            parent.removeView(coverImage);
        }
        // The player streams the OSD version of the file.
        String videoUrl = RemoteGalleryDataSource.getInstance().getOsdUrl(entity.getName());

        GSYSampleCallBack callback = new GSYSampleCallBack() {
            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                playErrorText.setText(R.string.playback_error2);
                playErrorText.setVisibility(View.VISIBLE);
            }

            // Playback starts muted in the list view and is unmuted when it enters fullscreen,
            // where the title comes from the first callback argument.
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                GSYVideoManager.instance().setNeedMute(true);
            }

            @Override
            public void onPlayStarted(String url, Object... objects) {
                super.onPlayStarted(url, objects);
                if (!videoPlayer.isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setNeedMute(true);
                }
                playErrorText.setVisibility(View.GONE);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(false);
                videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
            }
        };

        builder.setIsTouchWiget(false)
                .setThumbImageView(coverImage)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(callback)
                .build(videoPlayer);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFullscreenPlayer(videoPlayer);
            }
        });
        videoPlayer.loadCoverImage(coverUrl, R.drawable.empty_photo);

        // Bytes go through an integer divide by 1024 before the float divide: 1,572,864 bytes
        // gives 1536 then "1.50MB". Above 1024MB it shows GB, so 2,147,483,648 bytes gives 2048MB
        // and "2.0GB".
        long sizeBytes = entity.getSize();
        float sizeMb = sizeBytes / 1024L / 1024.0f;
        String sizeText;
        if (sizeMb > 1024.0f) {
            sizeText = String.format(Locale.getDefault(), "%.1fGB", sizeMb / 1024.0f);
        } else {
            sizeText = String.format(Locale.getDefault(), "%.2fMB", sizeMb);
        }
        fileSizeText.setText(sizeText);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedEntity = entity;
                // isDownload true tells the host activity the tap came from the OSD view.
                locateItemForShare(downloadButton, entity, true);
            }
        });

        // The OSD view replaces the details list; handleBack reverses this.
        detailsRecycler.setVisibility(View.GONE);
        osdLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a DownloadRequest for sharing a file.
     *
     * @param platform   The share platform
     * @param url        The file URL
     * @param targetPath The destination file name
     * @return A configured DownloadRequest
     */
    private DownloadRequest buildDownloadRequest(int platform, String url, String targetPath) {
        // Share files go to the internal share directory, created if missing, under the given file
        // name.
        File dir = FileUtil.getInternalShareDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final String destPath = dir.getPath() + "/" + targetPath;
        Uri uri = Uri.parse(url);
        Uri destUri = Uri.parse(destPath);
        return new DownloadRequest(uri)
                .setDestinationURI(destUri)
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest request) {
                        // filePath must be set before prepareShare, since the later share steps
                        // read it.
                        filePath = destPath;
                        dismissProgressDialog();
                        prepareShare(context, platform);
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest request, int errorCode, String errorMessage) {
                        dismissProgressDialog();
                        showErrorDialog(getString(R.string.share_fail_with_download_failed));
                    }

                    @Override
                    public void onProgress(DownloadRequest request, long totalBytes, long downloadedBytes, int progress) {
                    }
                });
    }

    /**
     * Shares the file to the specified app.
     *
     * @param context  The calling context
     * @param platform The target platform
     * @param filePath The file path or URL
     */
    public void shareToApp(final Context context, final int platform, final String filePath) {
        // Runs on a worker thread: with the intranet network present it sends 5 to download the
        // file for sharing; otherwise 6 shows the connect-to-device error.
        sharePlatform = platform;
        showProgress(getString(R.string.please_wait));
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.arg1 = platform;
                msg.obj = filePath;
                if (NetworkMonitor.INSTANCE.hasIntranetNetwork()) {
                    msg.what = 5;
                    handler.sendMessage(msg);
                } else {
                    msg.what = 6;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Creates the ProgressDialog if needed and sets the message.
     *
     * @param dialog  The existing dialog or null
     * @param message The message to display
     * @return The ProgressDialog
     */
    private ProgressDialog ensureProgressDialog(ProgressDialog dialog, String message) {
        // An existing dialog is reused with the new message; a new one is a spinner that cannot be
        // cancelled by back or outside taps.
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

    /**
     * Scrolls the LinearLayoutManager to the given position.
     *
     * @param layoutManager The layout manager
     * @param position      The target position
     */
    public void scrollToPosition(LinearLayoutManager layoutManager, int position) {
        // Offset 0 puts the row at the top of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Checks if external storage is available for downloads.
     * Shows a snackbar if it is not.
     *
     * @param anchorView The view to anchor the snackbar
     * @return true if download is allowed
     */
    public boolean checkDownloadAllowed(View anchorView) {
        // Downloads need mounted external storage; otherwise a long notice is anchored to the
        // given view and false is returned.
        boolean available = FileUtils.isExternalStorageMounted();
        if (available) {
            return true;
        }
        Snackbar snackbar = Snackbar.make(anchorView, R.string.cannot_download_file, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        view.setBackgroundColor(getResources().getColor(R.color.colorInfo));
        snackbar.show();
        return false;
    }

    /**
     * Shows a clearing progress dialog.
     */
    public void showClearingProgress() {
        showProgress(getString(R.string.clear_data));
    }

    /**
     * Queries the estimated repair time from the camera.
     *
     * @param fileName The file name
     * @param path     The storage variant to repair
     */
    public void queryRepairTime(final String fileName, String path) {
        // A successful answer passes the estimated time to repairMedia; the body must be non-null.
        // Starting another query replaces repairCall, so only the latest one can be cancelled.
        repairCall = RemoteGalleryDataSource.getInstance().getApi().checkRepairTime(fileName, path);
        repairCall.enqueue(new Callback<RepairTimeInfo>() {
            @Override
            public void onResponse(Call<RepairTimeInfo> call, Response<RepairTimeInfo> response) {
                if (response.isSuccessful()) {
                    if (!isDetached()) {
                        int time = response.body().getRepairTime();
                        repairMedia(fileName, path, time);
                    }
                } else {
                    GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
                    activity.showRepairFailed();
                }
            }

            @Override
            public void onFailure(Call<RepairTimeInfo> call, Throwable t) {
                if (!isDetached()) {
                    GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
                    activity.showRepairFailed();
                }
            }
        });
    }

    /**
     * The indicator stops even for a null list, and a null list leaves mediaList untouched.
     */
    public void setMediaList(List<CameraMedia> list) {
        refreshing = false;
        SwipeRefreshLayout layout = refreshLayout;
        if (layout != null) {
            layout.setRefreshing(false);
        }
        if (list == null) return;
        mediaList.clear();
        mediaList.addAll(list);
        // Before onCreateView has run there is no grid to update.
        if (galleryRecycler == null) return;

        // The adapter is created once around mediaList; later loads call setItems with the new
        // list instead.
        RecyclerView.Adapter adapter = galleryRecycler.getAdapter();
        if (adapter == null) {
            this.adapter = new GalleryAdapter(RemoteGalleryDataSource.getInstance(), mediaList, adapterListener, selectedFileSet);
            galleryRecycler.setAdapter(this.adapter);
        } else if (adapter instanceof GalleryAdapter) {
            ((GalleryAdapter) adapter).setItems(list);
        }
        scheduleListUpdate();
    }

    /**
     * Tracks bound holders and handles grid taps according to selectMode.
     */
    private GalleryAdapter.GalleryItemListener adapterListener = new GalleryAdapter.GalleryItemListener() {
        @Override
        public void onItemBound(GalleryViewHolder holder) {
            selectedHolders.add(holder);
        }

        @Override
        public void onItemRecycled(GalleryViewHolder holder) {
            selectedHolders.remove(holder);
        }

        @Override
        public void onItemClick(GalleryViewHolder holder) {
            int position = holder.getAdapterPosition();
            switch (selectMode) {
                default:
                    break;
                // In normal mode a tap opens the details list on that item and switches to
                // MODE_SHARE, where further grid taps do nothing.
                case MODE_NORMAL:
                    selectMode = MODE_SHARE;
                    refreshLayout.setVisibility(View.GONE);
                    detailsRecycler.setVisibility(View.VISIBLE);
                    if (SwitchboxManager.getInstance().boxType == 1) {
                        searchButton.setVisibility(View.GONE);
                    } else {
                        searchButton.setVisibility(View.VISIBLE);
                    }
                    tvTbRight.setVisibility(View.GONE);
                    updateDetailsList(position);
                    break;
                // In select mode a tap flips the item's flag and adds or removes its name, keeping
                // selectedNames in step with the flags.
                case MODE_SELECT:
                    if (mediaList != null && mediaList.size() > position) {
                        CameraMedia media = mediaList.get(position);
                        media.setSelected(!media.isSelected());
                        mediaList.set(position, media);
                        adapter.notifyDataSetChanged();
                        media = mediaList.get(position);
                        if (selectedNames.contains(media.getName())) {
                            selectedNames.remove(media.getName());
                        } else {
                            selectedNames.add(media.getName());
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
                            galleryOperationview.setVisibility(View.VISIBLE);
                        } else {
                            galleryOperationview.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Handles handler messages for threaded operations.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int platform;
            // Message codes: 0 shows the share-list dialog, 1 shares now, 2 only closes the
            // progress dialog, 3 closes the share dialog and shares now, 4 reports the share
            // recorded, 5 starts the share-file download and 6 reports no device connection.
            switch(msg.what) {
                default:
                    break;
                case 0:
                    dismissProgressDialog();
                    showShareQueueDialog();
                    break;
                case 1:
                    dismissProgressDialog();
                    platform = (int) msg.obj;
                    switch(platform) {
                        default:
                            break;
                        // Platform codes are 0 Facebook, 1 Instagram and 2 WeChat; any other value
                        // does nothing.
                        case 0:
                            shareFileViaSdk();
                            break;
                        case 1:
                            ShareUtils.shareToInstagram(context, filePath);
                            break;
                        case 2:
                            shareViaWeChat();
                            break;
                    }
                    break;
                case 2:
                    dismissProgressDialog();
                    break;
                case 3:
                    dismissProgressDialog();
                    // Assumes the share-list dialog exists, which holds when this message follows
                    // the dialog's Wi-Fi settings round trip.
                    shareQueueDialog.dismiss();
                    Toast.makeText(context, R.string.sharing_please_wait, Toast.LENGTH_SHORT).show();
                    platform = (int) msg.obj;
                    switch(platform) {
                        default:
                            break;
                        case 0:
                            shareFileViaSdk();
                            break;
                        case 1:
                            ShareUtils.shareToInstagram(context, filePath);
                            break;
                        case 2:
                            shareViaWeChat();
                            break;
                    }
                    break;
                case 4:
                    CommonUtils.showSuccessSnackbar(titleText, R.string.add_to_share_quene, 0, 0);
                    GalleryExtendActivity activity = (GalleryExtendActivity) getActivity();
                    activity.shareInBackground();
                    break;
                case 5:
                    // arg1 carries the platform and obj the URL; the file is saved under
                    // jpegFileName in the share directory.
                    final int downloadPlatform = msg.arg1;
                    final String cloudFilePath = (String) msg.obj;
                    downloadManager.add(buildDownloadRequest(downloadPlatform, cloudFilePath, jpegFileName));
                    break;
                case 6:
                    dismissProgressDialog();
                    showErrorDialog(getString(R.string.share_connect_machine_tip));
                    break;
            }
        }
    };

    /**
     * Shows the dialog offering to add the file to the share list.
     */
    private void showShareQueueDialog() {
        // The dialog cannot be dismissed by back or outside taps, so one of its buttons must close
        // it; the text shows the stored share count.
        shareQueueDialog = new ShareCountDialog(context, screenWidth, false);
        shareQueueDialog.setCanceledOnTouchOutside(false);
        shareQueueDialog.setCancelable(false);
        shareQueueDialog.setContentText(getString(R.string.add_share_list_str_left) + " (" + shareCount + ")");
        shareQueueDialog.show();

        shareQueueDialog.setOnWifiClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result goes to the activity with REQUEST_SETTINGS, which
                // handleActivityResultCode checks.
                getActivity().startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), REQUEST_SETTINGS);
            }
        });
        shareQueueDialog.setOnAddListClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordShare(sharePlatform);
                shareQueueDialog.dismiss();
            }
        });
    }

    /**
     * Deletes the pending files and reloads the gallery.
     *
     * @param multipleExtensions Whether to remove the clicked details item first
     */
    private void deleteFiles(final boolean multipleExtensions) {
        DeleteController controller = new DeleteController(context, RemoteGalleryDataSource.getInstance(), new DeleteController.OnDeleteListener() {
            @Override
            public void onDeleted(List<String> failedList) {
                // Any failure shows a notice. A burst group with two or more shots reloads at
                // once; otherwise the clicked row may be removed first, when passed true and the
                // position is still in range, and the reload is posted to run after that.
                if (failedList.size() >= 1) {
                    CommonUtils.showSuccessSnackbar(titleText, R.string.the_operation_failed_tip, 0, 1);
                } else if (selectedEntity.getBurst_Jpeg_subName() != null && selectedEntity.getBurst_Jpeg_subName().size() >= 2) {
                    reloadGallery();
                } else {
                    if (multipleExtensions && clickedPosition <= detailsEntities.size() - 1) {
                        detailsAdapter.remove(clickedPosition);
                    }
                    detailsRecycler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reloadGallery();
                        }
                    }, 1);
                }
            }
        });
        controller.performDelete(pendingFileNames);
    }

    /**
     * Shows a notice for each file already in the download list and starts the
     * download animation unless every file was already there.
     */
    private void checkExistingFiles(List<String> fileNames, boolean osd, boolean singleFile) {
        int total = fileNames.size();
        int duplicates = 0;
        // Restores every saved download task and matches task file names against the requested
        // names, with the "OSD_" prefix for OSD downloads as enqueueDownload uses. Each match
        // shows a notice and counts once, so a name matched by two tasks counts twice.
        for (DownloadTask task : OkDownload.restore(DownloadManager.getInstance().getAll())) {
            String taskName = task.progress.fileName;
            for (String name : fileNames) {
                if (osd) {
                    if (taskName == null || !taskName.equals("OSD_" + name)) {
                        continue;
                    }
                    CommonUtils.showSuccessSnackbar(titleText, R.string.file_already_exists, 0, 0);
                } else {
                    if (!name.equals(taskName)) {
                        continue;
                    }
                    CommonUtils.showSuccessSnackbar(titleText, R.string.file_already_exists, 0, 0);
                }
                duplicates++;
            }
        }
        // The animation runs only for single-file requests where at least one file was new: with 2
        // names and 1 match it runs, with 1 name and 1 match it does not.
        if (duplicates != total && singleFile) {
            reportItemPosition();
        }
    }

    /**
     * Enqueues one or more files for download.
     *
     * @param fileNames The file names to download
     * @param osd Whether to download the OSD variants
     */
    public void startDownloads(List<String> fileNames, GalleryDataSource dataSource, boolean osd, boolean singleFile) {
        // Files already listed are still passed to enqueueDownload afterwards.
        checkExistingFiles(fileNames, osd, singleFile);
        for (int i = 0; i < fileNames.size(); i++) {
            enqueueDownload(fileNames.get(i), dataSource, osd);
        }
    }

    /**
     * Downloads the selected files and leaves multi-select mode.
     */
    public void downloadSelected() {
        startDownloads(selectedNames, RemoteGalleryDataSource.getInstance(), false, false);
        // Leaving multi-select also empties selectedNames, so the downloads above must be started
        // first.
        resetSelectionMode();
    }

    /**
     * Rotates the search button icon 90 degrees for details view toggle.
     */
    private void rotateIconForward() {
        RotateAnimation anim = new RotateAnimation(0f, 90f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(200);
        // fillAfter true keeps the icon at 90 degrees until rotateIconBack runs.
        anim.setFillAfter(true);
        searchButton.startAnimation(anim);
    }

    /**
     * Orchestrates download for the currently selected entity.
     * Shows the JPEG/DNG choice for paired files.
     *
     * @param osd Whether to download the OSD variant
     */
    public void downloadCurrentEntity(boolean osd) {
        // A paired JPEG/DNG entity asks which files to download; anything else downloads its own
        // name at once.
        pendingFileNames.clear();
        if (selectedEntity.getJpegAndDng_Name() != null) {
            showDownloadPopup(1);
        } else {
            pendingFileNames.add(selectedEntity.getName());
            startDownloads(pendingFileNames, RemoteGalleryDataSource.getInstance(), osd, true);
        }
    }

    /**
     * Deletes the currently selected entity (after optional confirmation).
     */
    private void deleteCurrentEntity() {
        // A paired entity asks which files to delete; a single file is deleted at once and its
        // details row is removed.
        pendingFileNames.clear();
        if (selectedEntity.getJpegAndDng_Name() != null) {
            showDownloadPopup(2);
        } else {
            pendingFileNames.add(selectedEntity.getName());
            deleteFiles(true);
        }
    }

    /**
     * Shows a confirmation dialog if enabled, then deletes the current entity.
     */
    public void confirmDeleteOption(int mode) {
        // The confirmation preference defaults to true when never set.
        boolean showConfirm = KeyValueStore.getInstance().getBoolean(getResources().getString(R.string.pref_deletedialog_key), true);
        deleteWithOptionalConfirm(showConfirm, mode);
    }

    /**
     * Shows the share popup with Facebook, Instagram, and WeChat options.
     * Checks app installation and network connectivity before initiating share.
     *
     * @param entity The entity to share
     */
    public void showSharePopup(RvGalleryDetailsEntity entity) {
        // The URL is resolved once, before the popup shows, and captured by every platform button.
        String url = resolveEntityUrl(entity);
        View popupView = LayoutInflater.from(context).inflate(R.layout.share_select_pop_2, null);
        sharePopup = new PopupWindow(popupView);
        sharePopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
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

        sharePopupTopView = popupView.findViewById(R.id.picture_select_top_view);
        sharePopupBottomLayout = popupView.findViewById(R.id.picture_select_bottom_ll);
        sharePopupTopView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_in_2));
        sharePopupBottomLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in));
        sharePopup.showAtLocation(titleText, Gravity.BOTTOM, 0, 0);

        facebookLayout = popupView.findViewById(R.id.facebook_share_pic_ll);
        instagramLayout = popupView.findViewById(R.id.instagram_share_pic_ll);
        wechatLayout = popupView.findViewById(R.id.wechat_share_pic_ll);
        shareCancelButton = popupView.findViewById(R.id.picture_select_pop_cancel);

        facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform starts sharing only when its app is installed; otherwise a toast
                // says so. The popup closes in both cases.
                if (PackageUtils.isPackageInstalled(getContext(), "com.facebook.katana")) {
                    shareToApp(context, 0, url);
                } else {
                    Toast.makeText(getContext(), getString(R.string.share_noinstall), Toast.LENGTH_SHORT).show();
                }
                hideSharePopupAnimated();
            }
        });
        instagramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isPackageInstalled(getContext(), "com.instagram.android")) {
                    shareToApp(context, 1, url);
                } else {
                    Toast.makeText(getContext(), getString(R.string.share_noinstall), Toast.LENGTH_SHORT).show();
                }
                hideSharePopupAnimated();
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PackageUtils.isPackageInstalled(getContext(), "com.tencent.mm")) {
                    shareToApp(context, 2, url);
                } else {
                    Toast.makeText(getContext(), getString(R.string.share_noinstall), Toast.LENGTH_SHORT).show();
                }
                hideSharePopupAnimated();
            }
        });
        shareCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSharePopupAnimated();
            }
        });
        sharePopupTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSharePopupAnimated();
            }
        });
    }

    /**
     * Hides the share popup with an animation.
     */
    private void hideSharePopupAnimated() {
        // The popup is dismissed only when the slide-out animation ends, so the animation stays
        // visible.
        sharePopupTopView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_out_2));
        animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
        sharePopupBottomLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                sharePopup.dismiss();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * Displays the delete-all popup with animation.
     */
    public void showDeleteAllPopup() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.delete_all_pop, null);
        deleteAllPopup = new PopupWindow(popupView);
        deleteAllPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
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
        deleteAllBottomLayout = popupView.findViewById(R.id.pop_delete_all_bottom_ll);
        deleteAllTopView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_in_2));
        deleteAllBottomLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in));
        deleteAllPopup.showAtLocation(titleText, Gravity.BOTTOM, 0, 0);

        popDeleteButton = popupView.findViewById(R.id.pop_delete_btn);
        popCancelButton = popupView.findViewById(R.id.pop_cancel_btn);
        popDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete formats the card through the data source, then the popup closes.
                formatStorage();
                hideDeleteAllPopup();
            }
        });
        popCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDeleteAllPopup();
            }
        });
        deleteAllTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDeleteAllPopup();
            }
        });
    }

    /**
     * Hides the delete-all popup with animation.
     */
    private void hideDeleteAllPopup() {
        deleteAllTopView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_out_2));
        animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
        deleteAllBottomLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                deleteAllPopup.dismiss();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * Shows a snackbar with a background color.
     *
     * @param message The message text resource
     * @param colorRes The background color resource
     */
    private void showSnackbar(int message, int colorRes) {
        // Without a root view the notice is skipped.
        View root = getView();
        if (root == null) return;
        Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(colorRes));
        snackbar.show();
    }

    /**
     * Shows a success snackbar with green background.
     *
     * @param message The message text resource
     */
    private void showSuccessSnackbar(int message) {
        showSnackbar(message, R.color.green1);
    }

    /**
     * Shows a failure snackbar with red background.
     *
     * @param message The message text resource
     */
    private void showFailureSnackbar(int message) {
        showSnackbar(message, R.color.colorFailed);
    }

    /**
     * Starts a USB download task.
     *
     * @param info The download info
     */
    private void startDownloadTask(DownloadInfo info) {
        // usbManager must have been set through setUsbManager.
        usbManager.startDownload(info.name, info.path);
    }

    /**
     * Shows an error dialog with a message.
     *
     * @param message The error message
     */
    private void showErrorDialog(String message) {
        // The dialog can only be closed by its own controls.
        Dialog dialog = new MessageDialog(context, message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Hides a popup with the fade-out animation.
     *
     * @param topView   The top dimmed view
     * @param bottomLayout The bottom content layout
     */
    private void hidePopupWithAnimation(View topView, LinearLayout bottomLayout) {
        // Closes downloadPopup regardless of which views are passed, so it pairs only with
        // showDownloadPopup.
        topView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pop_fade_out_2));
        animation = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);
        bottomLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                downloadPopup.dismiss();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    /**
     * Enqueues a download via USB or the download server.
     *
     * @param fileName The file name
     * @param dataSource The data source for URLs
     * @param osd Whether to download the OSD variant instead of main
     */
    private void enqueueDownload(String fileName, GalleryDataSource dataSource, boolean osd) {
        // The thumbnail URL is stored for display; OSD downloads use the OSD URL and an "OSD_"
        // name prefix, which checkExistingFiles relies on to spot duplicates.
        String previewUrl = dataSource.getThumbnailUrl(fileName);
        DownloadInfo info = new DownloadInfo();
        info.url = previewUrl;
        String url;
        if (osd) {
            url = dataSource.getOsdDownloadUrl(fileName);
            info.name = "OSD_" + fileName;
            info.path = url;
        } else {
            url = dataSource.getDownloadUrl(fileName);
            info.name = fileName;
            info.path = url;
        }
        // Box type 1 downloads over USB; otherwise OkDownload queues the file with the URL as tag,
        // priority 10, and save() stores the task so checkExistingFiles can restore it later.
        if (SwitchboxManager.getInstance().boxType == 1) {
            startDownloadTask(info);
        } else {
            OkDownload.request(url, OkGo.get(info.path)).priority(10).extra1(info).fileName(info.name).save()
                    .register(new LogDownloadListener(getActivity())).start();
        }
    }

    /**
     * Leaves multi-select mode and restores the toolbar.
     */
    private void resetSelectionMode() {
        // Restores the toolbar and re-enables pull-to-refresh; setAllSelected(false) clears every
        // flag but writes a count title, so the gallery title is set after it.
        selectMode = MODE_NORMAL;
        refreshLayout.setEnabled(true);
        tvTbLeft.setText(R.string.select_all2);
        tvTbLeft.setVisibility(View.GONE);
        tvTbRight.setText(R.string.select);
        tvTbRight.setVisibility(View.VISIBLE);
        setAllSelected(false);
        tvTbTitle.setText(R.string.gallery_str);
        galleryOperationview.setVisibility(View.GONE);
        selectedNames.clear();
    }

    /**
     * Resets the card storage (formats the SD card).
     */
    private void formatStorage() {
        // On success the view returns to the normal grid and both the adapter and mediaList are
        // emptied, so the download-list button shows.
        showClearingProgress();
        RemoteGalleryDataSource.getInstance().formatSdCard(new ResultCallback<ResponseBody>() {
            @Override
            public void onResponse(ResponseBody response) {
                dismissProgressDialog();
                detailsRecycler.setVisibility(View.GONE);
                searchButton.setVisibility(View.GONE);
                tvTbRight.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.VISIBLE);
                galleryRecycler.setVisibility(View.VISIBLE);
                selectMode = MODE_NORMAL;
                adapter.clearItems();
                mediaList.clear();
                lookDownloadButton.setVisibility(View.VISIBLE);
                showSuccessSnackbar(R.string.format_completed);
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
                showFailureSnackbar(R.string.format_failed);
            }
        });
    }

    /**
     * Shows a confirmation dialog (if enabled) before deleting.
     *
     * @param showConfirm Whether to show the confirmation
     * @param mode        Mode value given by the caller
     */
    public void deleteWithOptionalConfirm(boolean showConfirm, int mode) {
        // Same button layout as confirmDeleteDialog: the button labelled enter confirms, and the
        // mode argument is not read here.
        if (showConfirm) {
            String message = getString(R.string.are_you_sure_delete_this_file);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getString(R.string.enter), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    deleteCurrentEntity();
                }
            });
            builder.create().show();
        } else {
            deleteCurrentEntity();
        }
    }

    /**
     * Triggers a full gallery reload.
     */
    public void reloadGallery() {
        // The refresh runs asynchronously, so pendingFileNames is cleared before the new list
        // arrives.
        startRefresh();
        pendingFileNames.clear();
    }

    /**
     * Sets the callback listener for page actions.
     */
    public void setPageListener(GalleryDialogCallbacks.ActionCallback listener) {
        pageListener = listener;
    }

    /**
     * Shows progress dialog for the given operation.
     */
    private void showProgress(String message) {
        // Stores the dialog returned so later calls reuse it.
        progressDialog = ensureProgressDialog(progressDialog, message);
    }

    /**
     * Cancels pending network calls.
     */
    public void cancelPendingCalls() {
        // Either call may still be null if no repair was started.
        if (repairCall != null) {
            repairCall.cancel();
        }
        if (shareCall != null) {
            shareCall.cancel();
        }
    }

    /**
     * Sets the UsbIoManager and registers the USB callback.
     *
     * @param manager The USB I/O manager
     */
    public void setUsbManager(UsbIoManager manager) {
        usbManager = manager;
        // The callback is registered as soon as the manager is set so USB events reach this
        // fragment.
        usbManager.setCallback(usbCallback);
    }
}
