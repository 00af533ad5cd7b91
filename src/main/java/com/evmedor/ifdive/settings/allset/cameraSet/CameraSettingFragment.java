/*
 * Builds a camera settings screen that formats storage, toggles camera auto-reconnect and the dis
 * setting, and switches the stream type and the code1/code2 choice. Dagger injects the
 * repositories, event bus and camera API in onCreate. onViewCreated then sets every control from
 * stored preferences and cached camera features and params, and registers for connection events
 * that re-enable or disable the format buttons. Requests to the camera run asynchronously. Their
 * callbacks report through snackbars, dialogs or toasts and dismiss the shared progress dialog.
 * focusedButtonIndex records which control last had focus, so resume and clicks can put focus back
 * on it.
 */
package com.evmedor.ifdive.settings.allset.cameraSet;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraErrorParser;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.camera.bean.ApTfcardFormatParam;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraFeatureDis;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.FormatApTfcardAPIError;
import com.evmedor.ifdive.data.camera.bean.OnOffBean;
import com.evmedor.ifdive.data.camera.bean.OsdVideoBean;
import com.evmedor.ifdive.data.camera.bean.StreamType;
import com.evmedor.ifdive.data.common.bean.WifiChannelsFeatures;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.ui.view.SelfLinearLayout;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.lzy.okgo.OkGo;

import app.storage.KeyValueStore;

import com.evmedor.ifdive.utils.CameraSettings;
import com.evmedor.ifdive.common.CameraApi;
import com.evmedor.ifdive.utils.OrientationSettings;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.lzy.okgo.callback.StringCallback;

public class CameraSettingFragment extends Fragment implements CameraSettingContract.View2 {

    private CameraSettingContract.Presenter presenter;
    private Unbinder unbinder;


    @BindView(R.id.camera_format_sd_btn_bg)
    public ImageButton camera_format_sd_btn_bg;
    @BindView(R.id.ap_tfcard_format_btn_bg)
    public ImageButton ap_tfcard_format_btn_bg;
    @BindView(R.id.ap_tfcard_format_summary)
    public TextView ap_tfcard_format_summary;
    @BindView(R.id.ap_tfcard_format_title)
    public TextView ap_tfcard_format_title;
    @BindView(R.id.streamtype_mjpeg)
    public TextView streamtype_mjpeg;
    @BindView(R.id.streamtype_h264)
    public TextView streamtype_h264;
    @BindView(R.id.code2)
    public TextView code2;
    @BindView(R.id.code1)
    public TextView code1;
    @BindView(R.id.streamtype_btn_bg1)
    public SelfLinearLayout streamtype_btn_bg1;
    @BindView(R.id.streamtype_btn_bg)
    public SelfLinearLayout streamtype_btn_bg;
    @BindView(R.id.camera_format_sd_summary)
    public TextView camera_format_sd_summary;
    @BindView(R.id.camera_format_sd_title)
    public TextView camera_format_sd_title;
    @BindView(R.id.camera_reconnect_fl)
    public FrameLayout camera_reconnect_fl;
    @BindView(R.id.camera_reconnect_btn_bg)
    public ImageButton camera_reconnect_btn_bg;
    @BindView(R.id.camera_reconnect_img)
    public ImageView camera_reconnect_img;
    @BindView(R.id.ibtn_dis)
    public ImageButton ibtn_dis;
    @BindView(R.id.iv_dis)
    public ImageView iv_dis;
    @BindView(R.id.fl_dis)
    public FrameLayout fl_dis;


    /**
     * Filled by the Dagger injection in onCreate, so none of the injected fields may be used
     * before that call.
     */
    @Inject
    public CameraRepository cameraRepository;

    @Inject
    public DroneConnection droneRepository;


    @Inject
    public EventBus eventBus;

    @Inject
    public CameraApi cameraConnector;

    /**
     * Created on first use by createProgressDialog and reused for every later format operation;
     * dismissing it keeps the object for reuse.
     */
    private ProgressDialog progressDialog;
    /**
     * Holds only the most recent features request; each call to loadWifiChannelFeatures replaces
     * it, so onDestroyView can cancel only that latest call.
     */
    private Call<WifiChannelsFeatures> wifiChannelsCall;

    /**
     * Holds one of the FOCUSED_BUTTON_* values below. Focus listeners and click handlers set it,
     * and updateFocusedButtonSelection reads it. The constants are not consecutive, and a value
     * matching none of them makes updateFocusedButtonSelection do nothing.
     */
    private int focusedButtonIndex=1;
    private static final int FOCUSED_BUTTON_FORMAT_SD = 1;
    private static final int FOCUSED_BUTTON_RECONNECT = 3;
    private static final int FOCUSED_BUTTON_STREAM_TYPE = 4;
    private static final int FOCUSED_BUTTON_AP_TFCARD_FORMAT = 6;
    private static final int FOCUSED_BUTTON_DIS = 7;
    private static final int FOCUSED_BUTTON_STREAM_TYPE1 = 8;


    private final String[] requiredPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };


    private String pendingValue;
    /**
     * Last known dis on/off state; a click on ibtn_dis sends its negation, and it changes only
     * after the camera accepts the request.
     */
    private boolean eisEnabled=false;
    /**
     * Set in onViewCreated only when the dis feature is supported and params exist; the
     * setEisOnOff callback updates the dis bean inside it and does nothing while it is null.
     */
    private CameraParams cameraParams;
    private CameraFeature cameraFeature;





    @Override
    public void setPresenter(CameraSettingContract.Presenter presenter) {
        this.presenter = presenter;
    }


    public CameraSettingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first because the presenter construction and connectToCamera below
        // both use injected fields.
        DaggerCameraSettingComponent.builder().appComponent(App.getAppComponent()).build().inject(this);
        // The new presenter is not kept in a local or field here; it is given this fragment as its
        // view.
        new CameraSettingPresenter(this, droneRepository, eventBus);
        // Runs once per fragment creation, not on every view recreation.
        connectToCamera();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_camerasetting, container, false);
        // Binds the annotated view fields and the @OnClick methods of this class to the inflated
        // layout.
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields must not be used, so the connection events that update
        // them are also stopped and the pending features request is cancelled.
        unbinder.unbind();
        eventBus.unregister(this);
        if (wifiChannelsCall != null) {
            wifiChannelsCall.cancel();
        }
    }

    /**
     * Because the subscription is sticky, the last posted connection state is delivered as soon as
     * onViewCreated registers. The buttons therefore match the current state even if it was posted
     * earlier. States other than the two handled are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConnectionStateHolder connectionStateHolder) {
        switch (connectionStateHolder.getState()) {
            case CONNECTED:
                updateFormatSdButton();
                // A fresh features request may enable the AP TF card format button once the camera
                // reports exfat support.
                loadWifiChannelFeatures();
                break;
            case DISCONNECTED:
                updateFormatSdButton();
                updateApFormatButtonDisconnected();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Puts focus back on the control recorded in focusedButtonIndex, which is the format SD
        // button until some other control gains focus.
        updateFocusedButtonSelection();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);



        // A missing key reads as true, so auto-reconnect shows as checked until the user turns it
        // off.
        if (KeyValueStore.getInstance().getBoolean(this.getString(R.string.pref_camera_reconnect_key), true)) {
            camera_reconnect_img.setImageResource(R.drawable.checkbox_checked_icon);
        } else {
            camera_reconnect_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }
        updateReconnectVisibility();

        // The format SD button must be set up before requestInitialFocus, which picks the initial
        // focus from whether that button is enabled.
        updateFormatSdButton();
        updateApFormatButtonDisconnected();
        loadWifiChannelFeatures();
        updateStreamTypeButtons();

        requestInitialFocus();
        initFocusListeners();
        initMotionListener();
        CameraFeature features;
        CameraFeatureDis camera;

        // The sticky connection event may be delivered during this call, and its handler touches
        // the bound views, so registration comes after they are set up.
        eventBus.register(this);

        // The dis row stays hidden unless features, the dis feature, params and the params' dis
        // bean all exist. Each early return below also skips the stream type section at the end,
        // leaving those rows as the layout defines them.
        fl_dis.setVisibility(View.GONE);
         features = cameraRepository.getFeatures();
        CameraParams params = cameraRepository.getParams();
        if (features==null)
            return;
         camera = features.getDis();

        if (null == camera) {
            return;
        }

        // When the camera reports the dis feature as unsupported, the row stays hidden and
        // execution goes on to the stream type section.
        if (camera.isSupport()) {
            if (null == params) {
                return;
            }
            cameraParams = params;
            OsdVideoBean dis = params.getDis();
            if (null == dis) {
                return;
            }
            fl_dis.setVisibility(View.VISIBLE);

            eisEnabled = dis.isOnoff();
            if (eisEnabled) {
                iv_dis.setImageResource(R.drawable.checkbox_checked_icon);
            } else {
                iv_dis.setImageResource(R.drawable.checkbox_not_checked_icon);
            }
        }
        // In mode 2 the code1/code2 row is always shown, and the stream type row appears only
        // while code2 is selected. In any other mode both rows are hidden.
        switch (OrientationSettings.INSTANCE.getMode()) {
            case 2:
                streamtype_btn_bg1.setVisibility(View.VISIBLE);
                if((Boolean) CameraSettings.getCode1Selected().getValue()) {
                    streamtype_btn_bg.setVisibility(View.GONE);
                    code1.setBackgroundResource(R.drawable.dark_blue_bg_selected);
                    code2.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
                }else {
                    streamtype_btn_bg.setVisibility(View.VISIBLE);
                    code2.setBackgroundResource(R.drawable.dark_blue_bg_selected);
                    code1.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
                }
                break;
            default:
                streamtype_btn_bg.setVisibility(View.GONE);
                streamtype_btn_bg1.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
    }

    /**
     * The row is hidden first and shown again only when FileUtils.hasSuperManFlag returns true, so
     * each call sets the visibility from scratch.
     */
    private void updateReconnectVisibility() {
        camera_reconnect_fl.setVisibility(View.GONE);
        if (!FileUtils.hasSuperManFlag()) {
            return;
        }
        camera_reconnect_fl.setVisibility(View.VISIBLE);
    }

    /**
     * The button is reset to its disabled look first and enabled only when the camera is
     * connected, so every call leaves a complete state whatever the previous one was.
     */
    private void updateFormatSdButton() {
        camera_format_sd_btn_bg.setEnabled(false);
        camera_format_sd_btn_bg.setFocusable(false);
        camera_format_sd_btn_bg.setBackgroundResource(R.drawable.common_top_btn_bg_not_selected);
        camera_format_sd_title.setTextColor(getResources().getColor(R.color.trans_white_50));

        if (!cameraRepository.isConnected()) {
            camera_format_sd_summary.setText(R.string.pref_camera_disconnected);
            return;
        }

        camera_format_sd_summary.setText(R.string.pref_camera_format_sd_summary);
        camera_format_sd_btn_bg.setEnabled(true);
        camera_format_sd_btn_bg.setFocusable(true);
        camera_format_sd_btn_bg.setBackgroundResource(R.drawable.selector_common_btn_bg_top);
        camera_format_sd_title.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Focus goes through requestFocusView so it also works in touch mode.
     */
    private void updateFocusedButtonSelection() {
        switch (focusedButtonIndex) {
            case FOCUSED_BUTTON_FORMAT_SD:
                requestFocusView(camera_format_sd_btn_bg);
                break;
            case FOCUSED_BUTTON_RECONNECT:
                requestFocusView(camera_reconnect_btn_bg);
                break;
            case FOCUSED_BUTTON_STREAM_TYPE:
                requestFocusView(streamtype_btn_bg);
                break;
            case FOCUSED_BUTTON_AP_TFCARD_FORMAT:
                requestFocusView(ap_tfcard_format_btn_bg);
                break;
            case FOCUSED_BUTTON_DIS:
                requestFocusView(ibtn_dis);
                break;
            case FOCUSED_BUTTON_STREAM_TYPE1:
                requestFocusView(streamtype_btn_bg1);
                break;
        }
    }

    /**
     * A failed or unsuccessful request is ignored, leaving the AP format button as
     * updateApFormatButtonDisconnected set it. updateApFormatButton runs once for each fstype
     * entry equal to "exfat" ignoring case. For example, ["vfat", "EXFAT"] runs it once.
     */
    private void loadWifiChannelFeatures() {
        wifiChannelsCall = cameraConnector.getService().getWifiChannelsFeatures();
        wifiChannelsCall.enqueue(new Callback<WifiChannelsFeatures>() {
            @Override
            public void onFailure(Call<WifiChannelsFeatures> call, Throwable t) {
                //ignored
            }

            @Override
            public void onResponse(Call<WifiChannelsFeatures> call, Response<WifiChannelsFeatures> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                WifiChannelsFeatures bean = response.body();
                // The reply can arrive after the fragment's view was destroyed (an earlier call
                // is not cancelled with it), so it is checked before any view is touched.
                if (getView() == null) {
                    return;
                }
                if (bean.getTfcard() == null) {
                    return;
                }
                if (bean.getTfcard().getFstypes() == null) {
                    return;
                }
                for (String fstype : bean.getTfcard().getFstypes()) {
                    if ("exfat".equalsIgnoreCase(fstype)) {
                        updateApFormatButton();
                    }
                }
            }
        });
    }

    /**
     * Only called after the camera reports exfat support. It resets the button to disabled, then
     * enables it only when the repository reports a connection.
     */
    private void updateApFormatButton() {
        ap_tfcard_format_btn_bg.setEnabled(false);
        ap_tfcard_format_btn_bg.setFocusable(false);
        ap_tfcard_format_btn_bg.setBackgroundResource(R.drawable.common_btn_bg_not_selected);
        ap_tfcard_format_title.setTextColor(getResources().getColor(R.color.trans_white_50));

        if (!cameraRepository.isConnected()) {
            ap_tfcard_format_summary.setText(R.string.pref_camera_disconnected);
            return;
        }

        ap_tfcard_format_summary.setText(R.string.ap_tfcard_format_summary);
        ap_tfcard_format_btn_bg.setEnabled(true);
        ap_tfcard_format_btn_bg.setFocusable(true);
        ap_tfcard_format_btn_bg.setBackgroundResource(R.drawable.selector_common_btn_bg);
        ap_tfcard_format_title.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Unlike updateApFormatButton, this never enables the button; it only picks the summary text
     * from the connection state.
     */
    private void updateApFormatButtonDisconnected() {
        ap_tfcard_format_btn_bg.setEnabled(false);
        ap_tfcard_format_btn_bg.setFocusable(false);
        ap_tfcard_format_btn_bg.setBackgroundResource(R.drawable.common_btn_bg_not_selected);
        ap_tfcard_format_title.setTextColor(getResources().getColor(R.color.trans_white_50));

        if (!cameraRepository.isConnected()) {
            ap_tfcard_format_summary.setText(R.string.pref_camera_disconnected);
            return;
        }

        ap_tfcard_format_summary.setText(R.string.ap_tfcard_format_summary);
    }

    /**
     * Only sets the highlight from the repository's flag; mjpeg is highlighted whenever the stream
     * is not reported as H.264. No request is sent.
     */
    private void updateStreamTypeButtons() {
        if (!cameraRepository.isH264Stream()) {
            streamtype_mjpeg.setBackgroundResource(R.drawable.dark_blue_bg_selected);
            streamtype_h264.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        } else {
            streamtype_mjpeg.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            streamtype_h264.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        }
    }

    /**
     * HTTP route for SD formatting, used when DeviceModeChecker.isMode1Or2 is false. Unlike
     * formatCameraStorage it shows no progress dialog, and a response that is not successful shows
     * nothing.
     */
    private void requestFormatSdCard() {
        OkGo.<String>post(AppConfig.URL_SDCARD_FORMAT)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        showFailedSnackbar(R.string.format_failed);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        if (response.isSuccessful()) {
                            showInfoSnackbar(R.string.format_completed);
                        }
                    }
                });
    }

    /**
     * The filesystem is fixed to "exfat", the same type loadWifiChannelFeatures requires before
     * enabling this button. Both callbacks dismiss the progress dialog before reporting.
     */
    private void startApTfcardFormat() {
        showProgressMessage(getString(R.string.format_aptfcard_progress));
        ApTfcardFormatParam param = new ApTfcardFormatParam();
        param.setFs("exfat");
        cameraConnector.getService().formatApTfcard(param).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                dismissProgressDialog();
                showFailedSnackbar(R.string.format_failed);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    showInfoSnackbar(R.string.ap_tfcard_format_completed);
                } else {
                    FormatApTfcardAPIError error = CameraErrorParser.parseFormatTfcardError(response);

                    // Checked before getString below, which needs an attached fragment.
                    if (isDetached()) {
                        return;
                    }

                    // The suffix combines the parsed error parts. For example, errFormat "busy"
                    // with no errRemount gives ": busy", both "a" and "b" give ": a b", only
                    // errRemount "x" gives ": x", and neither gives an empty suffix.
                    String suffix = "";
                    if (error.errFormat() != null || error.errRemount() != null) {
                        String errFormat = ":";
                        if (error.errFormat() != null) {
                            errFormat = errFormat + " " + error.errFormat();
                        }
                        String errRemount = errFormat;
                        if (error.errRemount() != null) {
                            errRemount = errRemount + " " + error.errRemount();
                        }

                        suffix = errRemount;
                    }
                    showFailedText(getString(R.string.ap_tfcard_format_failed) + suffix);
                }
            }
        });
    }

    /**
     * Camera API route for formatting, used when DeviceModeChecker.isMode1Or2 is true. Both an
     * unsuccessful response and a failure show the same failure snackbar.
     */
    private void formatCameraStorage() {
        showClearDataProgress();
        cameraRepository.getApi().formatStorage().enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                dismissProgressDialog();
                showFailedSnackbar(R.string.format_failed);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    showInfoSnackbar(R.string.format_completed);
                } else {
                    showFailedSnackbar(R.string.format_failed);
                }
            }
        });
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * Each listener records its control in focusedButtonIndex when it gains focus, so onResume and
     * the click handlers can restore focus to it.
     */
    private void initFocusListeners() {
        camera_format_sd_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedButtonIndex = FOCUSED_BUTTON_FORMAT_SD;
                }
            }
        });
        camera_reconnect_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedButtonIndex = FOCUSED_BUTTON_RECONNECT;
                }
            }
        });
        // The stream type rows also change their background drawable when focus comes or goes, to
        // show which row is focused.
        streamtype_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedButtonIndex = FOCUSED_BUTTON_STREAM_TYPE;
                    streamtype_btn_bg.setBackgroundResource(R.drawable.common_btn_bg_selected);
                } else if(streamtype_btn_bg!=null){
                    streamtype_btn_bg.setBackgroundResource(R.drawable.common_bo_btn_bg_not_selected);
                }
            }
        });
        streamtype_btn_bg1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedButtonIndex = FOCUSED_BUTTON_STREAM_TYPE1;
                    streamtype_btn_bg1.setBackgroundResource(R.drawable.common_btn_bg_selected);
                }else if(streamtype_btn_bg!=null){
                    streamtype_btn_bg1.setBackgroundResource(R.drawable.common_bo_btn_bg_not_selected);
                }
            }
        });
        ap_tfcard_format_btn_bg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedButtonIndex = FOCUSED_BUTTON_AP_TFCARD_FORMAT;
                }
            }
        });
        ibtn_dis.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    focusedButtonIndex = FOCUSED_BUTTON_DIS;
                }
            }
        });
    }

    /**
     * Swipes on the stream type row switch the type: screenIdx -1 selects mjpeg, 1 selects h264,
     * and any other index is ignored. Only this row gets a motion listener.
     */
    private void initMotionListener() {
        streamtype_btn_bg.setOnMotionEventListener(new SelfLinearLayout.MotionListener() {
            @Override
            public void onMotion(int screenIdx, int action) {
                if (screenIdx == -1) {
                    switchToMjpeg();
                } else if (screenIdx == 1) {
                    switchToH264();
                }
            }
        });
    }

    /**
     * When the camera is connected at view creation, the format SD button is enabled and takes
     * focus. Otherwise focus goes to the stream type row, and its index is recorded.
     */
    private void requestInitialFocus() {
        if (camera_format_sd_btn_bg.isEnabled()) {
            camera_format_sd_btn_bg.setFocusableInTouchMode(true);
            camera_format_sd_btn_bg.requestFocusFromTouch();
        } else {
            focusedButtonIndex = FOCUSED_BUTTON_STREAM_TYPE;
            requestFocusView(streamtype_btn_bg);
        }
    }
    /**
     * Skipped when injection left no connector; otherwise connects to the loopback address.
     */
    private void connectToCamera() {
        if (cameraConnector == null) {
            return;
        }

        cameraConnector.connect("127.0.0.1");
    }

    /**
     * The highlight changes before the request is sent, so a rejected switch leaves the new
     * highlight in place while a dialog reports the failure.
     */
    private void switchToH264() {
        streamtype_mjpeg.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        streamtype_h264.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        setStreamType("h264");
    }

    private void switchToMjpeg() {
        streamtype_mjpeg.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        streamtype_h264.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        setStreamType("mjpeg");
    }
    /**
     * The checkbox is not flipped in advance. The callback's comments describe how state changes
     * on success, and onFailure does nothing.
     */
    private void setEisOnOff(boolean onOff) {
        OnOffBean bean = new OnOffBean();
        bean.setOnoff(onOff);

        cameraRepository.getApi().setDis(bean).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                if (cameraParams == null) {
                    return;
                }
                OsdVideoBean dis = cameraParams.getDis();
                if (dis == null) {
                    return;
                }
                // The cached params, the repository flag, eisEnabled and (while the view is bound)
                // the checkbox all change together, and only after the camera accepts the request.
                // A failure leaves all of them unchanged and shows nothing.
                dis.setOnoff(onOff);
                cameraRepository.setDisOnOff(onOff);
                eisEnabled = onOff;
                // The reply can arrive after the fragment's view was destroyed; the checkbox of a
                // new view is then set from the cached params in onViewCreated.
                if (getView() == null) {
                    return;
                }
                if (eisEnabled) {
                    Toast.makeText(getActivity(), getString(R.string.eis_state_on),Toast.LENGTH_SHORT).show();
                    iv_dis.setImageResource(R.drawable.checkbox_checked_icon);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.eis_state_off),Toast.LENGTH_SHORT).show();
                    iv_dis.setImageResource(R.drawable.checkbox_not_checked_icon);
                }
            }
        });

    }
    /**
     * Returns without any dialog when the repository or its API is missing. Otherwise a dialog
     * reports the result. Whatever error text the parser returns, the same failure tip is shown.
     */
    private void setStreamType(String type) {
        if (cameraRepository == null) {
            return;
        }
        if (cameraRepository.getApi() == null) {
            return;
        }
        StreamType bean = new StreamType();
        bean.setType(type);
        cameraRepository.getApi().setStreamType(bean).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                showMessageDialog(R.string.switch_h264ormjpeg_fail_tip);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    showMessageDialog(R.string.switch_h264ormjpeg_success_tip);
                } else {
                    String error = CameraErrorParser.parseCameraError(response).error();
                    if ("".equals(error)) {
                        showMessageDialog(R.string.switch_h264ormjpeg_fail_tip);
                    } else {
                        showMessageDialog(R.string.switch_h264ormjpeg_fail_tip);
                    }
                }
            }
        });
    }

    /**
     * Returns when the fragment has no context. Choosing no closes the dialog, and choosing yes
     * starts the AP TF card format.
     */
    private void showApTfcardFormatConfirm() {
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.confirm_format_ap_tfcard_tip);
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                startApTfcardFormat();
            }
        });
        builder.create().show();
    }

    /**
     * Choosing yes formats through the camera API when DeviceModeChecker.isMode1Or2 is true, and
     * through the HTTP post otherwise.
     */
    private void showSdFormatConfirm() {
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.alert_dialog_confirm_format);
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                if (DeviceModeChecker.isMode1Or2()) {
                    formatCameraStorage();
                } else {
                    requestFormatSdCard();
                }
            }
        });
        builder.create().show();
    }

    /**
     * An existing dialog is only given the new message and shown again. A new one is built as a
     * spinner that touches and back presses cannot cancel. The dialog is returned so the caller
     * can store it.
     */
    private ProgressDialog createProgressDialog(ProgressDialog dialog, String message) {
        if (null != dialog) {
            dialog.setMessage(message);
            dialog.show();
        } else {
            dialog = new ProgressDialog(getActivity());
            dialog.setIndeterminate(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setMessage(message);
            dialog.show();
        }
        return dialog;
    }

    private void showProgressMessage(String message) {
        progressDialog = createProgressDialog(progressDialog, message);
    }

    /**
     * Does nothing once the view is gone, so callbacks that arrive late don't fail when building a
     * snackbar.
     */
    private void showSnackbarRes(int resId, int bgColor) {
        View view = getView();
        if (view == null) {
            return;
        }

        Snackbar snackbar = Snackbar.make(view, resId, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(getResources().getColor(bgColor));
        snackbar.show();
    }

    private void showSnackbarText(String text, int bgColor) {
        View view = getView();
        if (view == null) {
            return;
        }

        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(getResources().getColor(bgColor));
        snackbar.show();
    }

    private void showFailedSnackbar(int resId) {
        showSnackbarRes(resId, R.color.colorFailed);
    }

    private void showFailedText(String text) {
        showSnackbarText(text, R.color.colorFailed);
    }

    private void showInfoSnackbar(int resId) {
        showSnackbarRes(resId, R.color.colorInfo);
    }

    /**
     * The dialog can't be cancelled, so only the OK button closes it.
     */
    private void showMessageDialog(int resId) {
        if (getContext() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setMessage(resId);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Making the view focusable in touch mode lets requestFocusFromTouch give it focus even when
     * the user is touching the screen.
     */
    private void requestFocusView(View view) {
        view.setFocusableInTouchMode(true);
        view.requestFocusFromTouch();
    }
    /**
     * byte的数据转成int
     * @param b 传进来的byte数组
     * @return 小端序的16位无符号值
     */
    public int bytesToShort(byte[] b) {
        // Bytes {0x34, 0x12} give 0x1234 = 4660, and {0xFF, 0xFF} gives 65535; masking keeps
        // negative bytes from turning the result negative. The array needs at least two elements.
        return (b[0] & 0x00FF) |
                (b[1] << 8 & 0xFF00);
    }

    /**
     * Flips the stored preference, which reads as true when missing, and sets the icon from the
     * new value.
     */
    @OnClick(R.id.camera_reconnect_btn_bg)
    public void onClickCamera_reconnect(View view) {
        focusedButtonIndex = FOCUSED_BUTTON_RECONNECT;
        updateFocusedButtonSelection();

        boolean checked = KeyValueStore.getInstance().getBoolean(CameraSettingFragment.this.getString(R.string.pref_camera_reconnect_key), true);
        KeyValueStore.getInstance().putBoolean(getString(R.string.pref_camera_reconnect_key), !checked);

        if (!checked) {
            camera_reconnect_img.setImageResource(R.drawable.checkbox_checked_icon);
        } else {
            camera_reconnect_img.setImageResource(R.drawable.checkbox_not_checked_icon);
        }
    }

    @OnClick(R.id.camera_format_sd_btn_bg)
    public void onClickFormatSdBtn(View view) {
        focusedButtonIndex = FOCUSED_BUTTON_FORMAT_SD;
        updateFocusedButtonSelection();
        showSdFormatConfirm();
    }
    /**
     * The confirmation appears only in mode 2 or when FileUtils.hasSuperManFlag returns true;
     * otherwise an info snackbar reports that formatting is not supported.
     */
    @OnClick(R.id.ap_tfcard_format_btn_bg)
    public void onClickap_tfcard_format_btn_bg(View view) {
        focusedButtonIndex = FOCUSED_BUTTON_AP_TFCARD_FORMAT;
        updateFocusedButtonSelection();
        if (DeviceModeChecker.isMode2() || FileUtils.hasSuperManFlag()) {
            showApTfcardFormatConfirm();
        } else {
            showInfoSnackbar(R.string.ap_tfcard_formatting_not_supported);
        }
    }
    /**
     * This handler and the one below leave focusedButtonIndex unchanged and refocus the control
     * recorded before the click.
     */
    @OnClick(R.id.streamtype_mjpeg)
    public void onClickstreamtype_mjpeg(View view) {
        updateFocusedButtonSelection();
        switchToMjpeg();
    }

    @OnClick(R.id.streamtype_h264)
    public void onClickstreamtype_h264(View view) {
        updateFocusedButtonSelection();
        switchToH264();
    }
    @OnClick(R.id.streamtype_btn_bg1)
    public void onClickstreamtype_btn_bg1(View view) {
        focusedButtonIndex = FOCUSED_BUTTON_STREAM_TYPE1;
        updateFocusedButtonSelection();

    }
    @OnClick(R.id.streamtype_btn_bg)
    public void onClickstreamtype_btn_bg(View view) {
        focusedButtonIndex = FOCUSED_BUTTON_STREAM_TYPE;
        updateFocusedButtonSelection();
    }
    /**
     * Sends the negation of eisEnabled; the flag and the checkbox change only when the camera
     * accepts the request.
     */
    @OnClick(R.id.ibtn_dis)
    public void onClickiv_dis(View view) {
        focusedButtonIndex = FOCUSED_BUTTON_DIS;
        updateFocusedButtonSelection();
        setEisOnOff(!eisEnabled);
    }
    /**
     * code1 can be chosen only while the repository reports an H.264 stream. Choosing it stores
     * the selection in CameraSettings and hides the stream type row. Otherwise a toast explains
     * that H.264 is required.
     */
    @OnClick(R.id.code1)
    public void onClickcode1(View view) {
        focusedButtonIndex = FOCUSED_BUTTON_STREAM_TYPE1;
        updateFocusedButtonSelection();

        if (cameraRepository.isH264Stream()) {
            code1.setBackgroundResource(R.drawable.dark_blue_bg_selected);
            code2.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
            CameraSettings.Companion.setCode1Selected(true);
            streamtype_btn_bg.setVisibility(View.GONE);
        }else {
            Toast.makeText(getContext(), R.string.ismust_h264, Toast.LENGTH_LONG).show();
        }
    }
    /**
     * code2 can always be chosen; it stores the selection and shows the stream type row again.
     */
    @OnClick(R.id.code2)
    public void onClickcode2(View view) {
        focusedButtonIndex = FOCUSED_BUTTON_STREAM_TYPE1;
        updateFocusedButtonSelection();
        code2.setBackgroundResource(R.drawable.dark_blue_bg_selected);
        code1.setBackgroundResource(R.drawable.dark_blue_bg_not_selected);
        CameraSettings.Companion.setCode1Selected(false);
        streamtype_btn_bg.setVisibility(View.VISIBLE);
    }


    /**
     * Shares the single progress dialog with the AP TF card format, so whichever operation runs
     * last sets its message.
     */
    public void showClearDataProgress() {
        showProgressMessage(getString(R.string.clear_data));
    }
}
