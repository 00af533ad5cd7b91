/*
 * Shows a slide-in camera settings panel and sends each change the user makes to the camera at
 * once. showSettings reads the camera's capabilities and current values from cameraManager, and
 * refreshParams copies them into fields that bind the toggles, seek bars, resolution buttons and
 * burst input. Each control posts a JSON body through OkGo to an endpoint from AppConfig; only a
 * successful reply writes the value back to cameraManager and, for some settings, to this view's
 * own fields. The views exist only after onFinishInflate binds them, and createPresenter needs the
 * component that onBeforeAttach builds. Every request is tagged with this view, so cancelRequests
 * can drop all of them together.
 */
package com.evmedor.ifdive.home.sidebarsettingTest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.storage.KeyValueStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.CameraVideoParam;
import com.evmedor.ifdive.ui.view.SelfToggleButton;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.widgets.MvpConstraintLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * As SidebarSettingView it opens the panel in showSettings, closes it in refreshSettings and
 * answers isReconnectEnabled from stored preferences.
 */
public class SidebarSettingLayout_2 extends MvpConstraintLayout<SidebarSettingView, SidebarSettingPresenter> implements SidebarSettingView {
    @Inject
    public EventBus eventBus;

    /**
     * Gives the capabilities and current values that showSettings reads. Each successful request
     * writes its new value back here, so the next showSettings starts from what the camera
     * accepted.
     */
    @Inject
    public CameraRepository cameraManager;
    /**
     * Built in onBeforeAttach and read by createPresenter, so the presenter can only be created
     * after that call.
     */
    private SidebarSettingComponent component;

    /**
     * The constructor's context, used to load the show and hide animations and to make toasts.
     */
    private Context context;


    /**
     * Current camera values, as opposed to cameraFeature, which holds ranges and supported
     * options. refreshParams and applyPreviewParams return early while either one is null.
     */
    private CameraParams cameraParams;
    /**
     * shutter is the current value and shutterMin and shutterMax the allowed range. The shutter
     * seek bar stores shutter minus shutterMin, so its progress runs from 0 to shutterMax minus
     * shutterMin.
     */
    private String shutterMode;
    private int shutter;
    private int shutterMin;
    private int shutterMax;
    private String[] shutterModes;



    /**
     * The contrast seek bar uses the same offset scheme as the shutter: progress is contrast minus
     * contrastMin.
     */
    private int contrast;
    private int contrastMin;
    private int contrastMax;

    /**
     * The sharpen seek bar uses the same offset scheme: progress is sharpen minus sharpenMin.
     */
    private int sharpen;
    private int sharpenMin;
    private int sharpenMax;

    /**
     * The toggle handlers read these flags, not the buttons, to pick the next value. They change
     * only in refreshParams or after a successful reply to sendDv or sendMirrorFlip.
     */
    private boolean dvEnabled;
    private boolean mirrorEnabled;
    private boolean flipEnabled;

    /**
     * Candidate resolutions from the snap and video features. They fall back to empty lists when
     * the camera reports no snap or video feature.
     */
    public List<String> snapResolutions;
    public List<String> videoResolutions;

    /**
     * Resolutions that each stream type supports. They are matched against the snap and video
     * candidates to fill the three buttons of each row.
     */
    public List<String> h264Resolutions;
    public List<String> mjpegResolutions;

    /**
     * Bit-rate range for each stream type. Both seek bars of a stream type share that range.
     */
    private int h264BrMin;
    private int h264BrMax;
    private int mjpegBrMin;
    private int mjpegBrMax;

    /**
     * Current stream settings from cameraParams. sendStreamParams always sends all four values, so
     * the ones the user did not change are taken from these fields.
     */
    private String streamType;
    private String snapRes;
    private int snapBr;
    private String videoRes;
    private int videoBr;

    /**
     * The candidate resolutions that the current stream type supports, in candidate order. Entry i
     * is shown on button i+1, and the click handlers index into them. updateH264Buttons and
     * updateMjpegButtons both replace them, so they hold whichever stream type was built last.
     */
    public List<String> filteredSnapRes;
    public List<String> filteredVideoRes;

    /**
     * Camera capabilities such as ranges, modes and supported resolutions. showSettings needs it
     * together with cameraParams before the panel opens.
     */
    private CameraFeature cameraFeature;
    private CameraVideoParam videoParam = new CameraVideoParam();

    @BindView(R.id.dv_togglebutton)
    public SelfToggleButton dv_togglebutton;
    @BindView(R.id.mirror_togglebutton)
    public SelfToggleButton mirror_togglebutton;
    @BindView(R.id.flip_togglebutton)
    public SelfToggleButton flip_togglebutton;

    //shutter
    @BindView(R.id.shutter_auto_btn)
    public TextView shutter_auto_btn;
    @BindView(R.id.shutter_manual_btn)
    public TextView shutter_manual_btn;
    @BindView(R.id.seekBar_shutter)
    public SeekBar seekBar_shutter;
    @BindView(R.id.shutter_current_br_tv)
    public TextView shutter_current_br_tv;
    @BindView(R.id.shutter_range_tv)
    public TextView shutter_range_tv;

    //h264
    @BindView(R.id.h264_snap_btn_1)
    public TextView h264_snap_btn_1;
    @BindView(R.id.h264_snap_btn_2)
    public TextView h264_snap_btn_2;
    @BindView(R.id.h264_snap_btn_3)
    public TextView h264_snap_btn_3;
    @BindView(R.id.h264_video_btn_1)
    public TextView h264_video_btn_1;
    @BindView(R.id.h264_video_btn_2)
    public TextView h264_video_btn_2;
    @BindView(R.id.h264_video_btn_3)
    public TextView h264_video_btn_3;
    @BindView(R.id.h264_range_tv)
    public TextView h264_range_tv;
    @BindView(R.id.h264_current_br_tv)
    public TextView h264_current_br_tv;
    @BindView(R.id.h264_current_br_video_tv)
    public TextView h264_current_br_video_tv;
    @BindView(R.id.seekBar_h264)
    public SeekBar seekBar_h264;
    @BindView(R.id.seekBar_h264_video)
    public SeekBar seekBar_h264_video;

    @BindView(R.id.h264_ll)
    public LinearLayout h264_ll;


    //mjpeg
    @BindView(R.id.mjpeg_snap_btn_1)
    public TextView mjpeg_snap_btn_1;
    @BindView(R.id.mjpeg_snap_btn_2)
    public TextView mjpeg_snap_btn_2;
    @BindView(R.id.mjpeg_snap_btn_3)
    public TextView mjpeg_snap_btn_3;
    @BindView(R.id.mjpeg_video_btn_1)
    public TextView mjpeg_video_btn_1;
    @BindView(R.id.mjpeg_video_btn_2)
    public TextView mjpeg_video_btn_2;
    @BindView(R.id.mjpeg_video_btn_3)
    public TextView mjpeg_video_btn_3;
    @BindView(R.id.mjpeg_range_tv)
    public TextView mjpeg_range_tv;
    @BindView(R.id.mjpeg_current_br_tv)
    public TextView mjpeg_current_br_tv;
    @BindView(R.id.mjpeg_current_br_video_tv)
    public TextView mjpeg_current_br_video_tv;
    @BindView(R.id.seekBar_mjpeg)
    public SeekBar seekBar_mjpeg;
    @BindView(R.id.seekBar_mjpeg_video)
    public SeekBar seekBar_mjpeg_video;
    @BindView(R.id.mjpeg_ll)
    public LinearLayout mjpeg_ll;


    @BindView(R.id.contrast_range_tv)
    public TextView contrast_range_tv;
    @BindView(R.id.contrast_current_br_tv)
    public TextView contrast_current_br_tv;
    @BindView(R.id.seekBar_contrast)
    public SeekBar seekBar_contrast;

    @BindView(R.id.sharpen_range_tv)
    public TextView sharpen_range_tv;
    @BindView(R.id.sharpen_current_br_tv)
    public TextView sharpen_current_br_tv;
    @BindView(R.id.seekBar_sharpen)
    public SeekBar seekBar_sharpen;


    @BindView(R.id.continuous_snap_num_et)
    public EditText continuous_snap_num_et;

    @BindView(R.id.continuous_snap_num_state_tv)
    public TextView continuous_snap_num_state_tv;

    @BindView(R.id.continuous_snap_num_btn)
    public Button continuous_snap_num_btn;


    /**
     * burst is the current burst count and burstMax its upper limit from the snap feature. Both
     * stay 0 until the camera reports them.
     */
    private int burst;
    private int burstMax;




    public SidebarSettingLayout_2(Context context) {
        super(context);
        setupView(context);
    }

    public SidebarSettingLayout_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public SidebarSettingLayout_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }

    /**
     * The layout is inflated with this view as its root, so its children are added directly under
     * this ConstraintLayout.
     */
    private void setupView(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.layout_camera_setting_2, this);
    }

    @Override
    public void onBeforeAttach() {
        component = SidebarSettingComponentImpl.newBuilder().appComponent(App.getAppComponent()).build();
        component.injectLayout(this);
    }

    /**
     * Every post in this class calls tag(this), so this one call cancels all of them that are
     * still pending.
     */
    public void cancelRequests() {
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public SidebarSettingPresenter createPresenter() {
        return component.getPresenter();
    }

    /**
     * The apply button only closes the panel. Every setting has already been posted when its
     * control changed.
     */
    @OnClick(R.id.ib_apply)
    public void onApply(View v) {
        refreshSettings();
    }



    /**
     * The view stays visible while the out animation plays and is set GONE only when it ends.
     * Without the listener, the panel would stay on screen after the animation.
     */
    private void playHideAnimation() {
        Animation hideAnimation = AnimationUtils.loadAnimation(context, R.anim.pay_dialog_out_anim);
        startAnimation(hideAnimation);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Plays the in animation. The caller must make the view VISIBLE first, as showSettings does,
     * or nothing is seen.
     */
    private void playShowAnimation(boolean flag) {
        Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.pay_dialog_in_anim);
        startAnimation(showAnimation);

        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


    }

    @Override
    public void showSettings() {
        cameraFeature = cameraManager.getFeatures();
        cameraParams = cameraManager.getParams();

        if (cameraFeature == null || cameraParams == null) {
            Toast.makeText(context, R.string.connect_machine_first, Toast.LENGTH_SHORT).show();
            return;
        }

        // hasCameraFeature is true only when iso, wb and colorTone are all reported. A missing one
        // makes it false.
        boolean hasCameraFeature = true;
        if (cameraFeature.getIso() == null
                || cameraFeature.getWb() == null
                || cameraFeature.getColorTone() == null
                ) {

            hasCameraFeature = false;
        }

        refreshParams();

        setVisibility(VISIBLE);
        playShowAnimation(hasCameraFeature);

        // isSidebarShown is true while the panel is shown and is cleared again in refreshSettings.
        AppConfig.isSidebarShown = true;
    }

    @Override
    public void refreshSettings() {

        playHideAnimation();

        AppConfig.isSidebarShown = false;

    }

    @Override
    public boolean isReconnectEnabled() {
        return KeyValueStore.getInstance().getBoolean(getResources().getString(R.string.pref_camera_reconnect_key), true);
    }


    private void refreshParams() {
        // Copies the camera's current values into fields and then binds the controls. Each block
        // is skipped when its part of cameraParams is null, and the field then keeps its earlier
        // value, 0 at first. The bind calls come after the copies because they read these fields.
        if (cameraFeature == null || cameraParams == null) return;

        if (cameraParams.getShutter() != null) {
            shutterMode = cameraParams.getShutter().getMode();
            shutter = cameraParams.getShutter().getShutter();
            // Only the exact text "AUTO" selects auto mode and disables the seek bar. Any other
            // mode, null included, is shown as manual with the seek bar enabled.
            if ("AUTO".equals(shutterMode)) {
                shutter_auto_btn.setBackgroundResource(R.drawable.video_fps_btn_bg);
                shutter_manual_btn.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
                seekBar_shutter.setEnabled(false);
            } else {
                shutter_auto_btn.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
                shutter_manual_btn.setBackgroundResource(R.drawable.video_fps_btn_bg);
                seekBar_shutter.setEnabled(true);
            }
        }

        if (cameraParams.getContrast() != null) {
            contrast = cameraParams.getContrast().getContrast();
        }
        if (cameraParams.getSharpen() != null) {
            sharpen = cameraParams.getSharpen().getSharpen();
        }

        if (cameraParams.getDv() != null) {
            dvEnabled = cameraParams.getDv().isDv();
            if (dvEnabled) {
                dv_togglebutton.setToggleOn();
            } else {
                dv_togglebutton.setToggleOff();
            }
        }

        if (cameraParams.getMirror() != null) {
            mirrorEnabled = cameraParams.getMirror().isMirror();
            flipEnabled = cameraParams.getMirror().isFlip();
            if (mirrorEnabled) {
                mirror_togglebutton.setToggleOn();
            } else {
                mirror_togglebutton.setToggleOff();
            }

            if (flipEnabled) {
                flip_togglebutton.setToggleOn();
            } else {
                flip_togglebutton.setToggleOff();
            }
        }

        // burst and burstMax come from different objects: burst from the current params, burstMax
        // from the features.
        if (cameraParams.getSnap() != null) {
            burst = cameraParams.getSnap().getBurst();
        }

        if (cameraFeature.getSnap() != null) {
            burstMax = cameraFeature.getSnap().getBurstMax();
        }

        bindShutter();

        bindContrast();

        bindSharpen();

        updateBurstText();


        // Runs last because it can return early when the camera has no preview or stream data, and
        // nothing above depends on it.
        applyPreviewParams();

    }


    /**
     * Highlights the auto button and disables the seek bar right away, without waiting for the
     * reply.
     */
    private void selectAutoShutter() {
        shutter_auto_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        shutter_manual_btn.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        seekBar_shutter.setEnabled(false);
    }

    /**
     * Highlights the manual button and enables the seek bar right away, without waiting for the
     * reply.
     */
    private void selectManualShutter() {
        shutter_auto_btn.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        shutter_manual_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        seekBar_shutter.setEnabled(true);
    }

    @OnClick(R.id.shutter_auto_btn)
    public void onClickshutter_auto_btn(View v) {
        selectAutoShutter();
        requestAutoShutter();
    }



    @OnClick(R.id.shutter_manual_btn)
    public void onClickshutter_manual_btn(View v) {
        selectManualShutter();
        // Posts shutterMin. The setProgress(0) that follows fires the listener and sends
        // shutterMin too, unless progress was already 0. Both requests carry the same value.
        sendShutter(shutterMin);
        seekBar_shutter.setProgress(0);
    }


    /**
     * Posts {"mode":"AUTO"}. Only a successful reply marks auto mode in cameraManager; onError
     * does nothing.
     */
    private void requestAutoShutter() {
        Map<String, Object> map = new HashMap<>();
        map.put("mode", "AUTO");
        JSONObject json = new JSONObject(map);
        OkGo.<String>post(AppConfig.URL_SHUTTER_PARAM)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            cameraManager.setShutterAuto();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * Posts {"mode":"MANUAL","shutter":n}. The parameter hides the field shutter, and only
     * cameraManager is updated on success. The field keeps the value that refreshParams read.
     */
    private void sendShutter(int shutter) {
        Map<String, Object> map = new HashMap<>();
        map.put("mode", "MANUAL");
        map.put("shutter", shutter);
        JSONObject json = new JSONObject(map);
        OkGo.<String>post(AppConfig.URL_SHUTTER_PARAM)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            cameraManager.setShutterManual(shutter);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * Posts {"contrast":n} and records it in cameraManager on success. The field contrast is not
     * changed here.
     */
    private void sendContrast(int contrast) {
        Map<String, Object> map = new HashMap<>();
        map.put("contrast", contrast);
        JSONObject json = new JSONObject(map);
        OkGo.<String>post(AppConfig.URL_CONTRAST_PARAM)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            cameraManager.setContrast(contrast);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }


    /**
     * Posts {"sharpen":n} and records it in cameraManager on success. The field sharpen is not
     * changed here.
     */
    private void sendSharpen(int sharpen) {
        Map<String, Object> map = new HashMap<>();
        map.put("sharpen", sharpen);
        JSONObject json = new JSONObject(map);
        OkGo.<String>post(AppConfig.URL_SHARPEN_PARAM)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            cameraManager.setSharpen(sharpen);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * Posts {"dv":b}. dvEnabled follows only a successful reply, so the next tap on the toggle is
     * based on the camera's confirmed state.
     */
    private void sendDv(boolean dv) {
        Map<String, Object> map = new HashMap<>();
        map.put("dv", dv);
        JSONObject json = new JSONObject(map);
        OkGo.<String>post(AppConfig.URL_DV_PARAM)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            cameraManager.setDv(dv);
                            dvEnabled = dv;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }


    /**
     * Mirror and flip go in one body, so changing one of them resends the other's current
     * confirmed value with it.
     */
    private void sendMirrorFlip(boolean mirror, boolean flip) {
        Map<String, Object> map = new HashMap<>();
        map.put("mirror", mirror);
        map.put("flip", flip);
        JSONObject json = new JSONObject(map);
        OkGo.<String>post(AppConfig.URL_MIRROR_PARAM)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            cameraManager.setMirror(mirror, flip);
                            mirrorEnabled = mirror;
                            flipEnabled = flip;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }


    /**
     * Posts {"type":TYPE,"snap":{"res","br"},"video":{"res","br"}}. streamType must already be set
     * by applyPreviewParams, because toUpperCase on null throws. On success the outer fields are
     * set through SidebarSettingLayout_2.this, because the parameters hide them.
     */
    private void sendStreamParams(String snapRes, int snapBr, String videoRes, int videoBr) {
        Map<String, Object> snapMap = new HashMap<>();
        snapMap.put("res", snapRes);
        snapMap.put("br", snapBr);
        JSONObject snap = new JSONObject(snapMap);
        Map<String, Object> videoMap = new HashMap<>();
        videoMap.put("res", videoRes);
        videoMap.put("br", videoBr);
        JSONObject video = new JSONObject(videoMap);
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("type", streamType.toUpperCase());
        bodyMap.put("snap", snap);
        bodyMap.put("video", video);
        JSONObject json = new JSONObject(bodyMap);
        OkGo.<String>post(AppConfig.URL_PREVIEW_PARAM)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            cameraManager.setStreamParams(snapRes, snapBr, videoRes, videoBr);
                            SidebarSettingLayout_2.this.snapRes = snapRes;
                            SidebarSettingLayout_2.this.snapBr = snapBr;
                            SidebarSettingLayout_2.this.videoRes = videoRes;
                            SidebarSettingLayout_2.this.videoBr = videoBr;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }


    /**
     * These four methods change one value and take the other three from the fields. The fields
     * change only after a successful reply, so a second change posted before the first reply
     * arrives carries the first value as it was before.
     */
    private void sendSnapRes(String res) {
        sendStreamParams(res, snapBr, videoRes, videoBr);
    }

    private void sendSnapBr(int br) {
        sendStreamParams(snapRes, br, videoRes, videoBr);
    }

    private void sendVideoRes(String res) {
        sendStreamParams(snapRes, snapBr, res, videoBr);
    }

    private void sendVideoBr(int br) {
        sendStreamParams(snapRes, snapBr, videoRes, br);
    }


    @OnClick(R.id.dv_togglebutton)
    public void onClickdv_togglebutton(View v) {
        if (dvEnabled) {
            dv_togglebutton.setToggleOff();
            sendDv(false);
        } else {
            dv_togglebutton.setToggleOn();
            sendDv(true);
        }
    }

    @OnClick(R.id.mirror_togglebutton)
    public void onClickmirror_togglebutton(View v) {
        if (mirrorEnabled) {
            mirror_togglebutton.setToggleOff();
            sendMirrorFlip(false, flipEnabled);
        } else {
            mirror_togglebutton.setToggleOn();
            sendMirrorFlip(true, flipEnabled);
        }
    }

    @OnClick(R.id.flip_togglebutton)
    public void onClickflip_togglebutton(View v) {
        if (flipEnabled) {
            flip_togglebutton.setToggleOff();
            sendMirrorFlip(mirrorEnabled, false);
        } else {
            flip_togglebutton.setToggleOn();
            sendMirrorFlip(mirrorEnabled, true);
        }
    }

    /**
     * Keeps each snap or video candidate that H.264 also lists, ignoring case, in candidate order
     * and with the candidate's spelling. For example, candidates
     * ["1920x1080","1280x720","640x480"] and H.264 ["640X480","1280x720"] give
     * ["1280x720","640x480"]. snapResolutions, videoResolutions and h264Resolutions must be
     * non-null.
     */
    private void updateH264Buttons() {
        filteredSnapRes = new ArrayList<>();
        filteredVideoRes = new ArrayList<>();

        filteredSnapRes.clear();
        filteredVideoRes.clear();
        for (String res1 : snapResolutions) {
            for (String res2 : h264Resolutions) {
                if (res1.equalsIgnoreCase(res2)) {
                    filteredSnapRes.add(res1);
                    break;
                }
            }
        }
        for (String res1 : videoResolutions) {
            for (String res2 : h264Resolutions) {
                if (res1.equalsIgnoreCase(res2)) {
                    filteredVideoRes.add(res1);
                    break;
                }
            }
        }

        // With fewer than three matches, get throws after the existing ones are set, the catch
        // ends the block, and the remaining buttons keep their earlier text. Matches past the
        // third are not shown.
        try {
            h264_snap_btn_1.setText(filteredSnapRes.get(0));
            h264_snap_btn_2.setText(filteredSnapRes.get(1));
            h264_snap_btn_3.setText(filteredSnapRes.get(2));
        } catch (Exception e) {


        }

        try {
            h264_video_btn_1.setText(filteredVideoRes.get(0));
            h264_video_btn_2.setText(filteredVideoRes.get(1));
            h264_video_btn_3.setText(filteredVideoRes.get(2));
        } catch (Exception e) {

        }


        // All six buttons are greyed first, so at most one button per row ends up highlighted.
        h264_snap_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        h264_snap_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        h264_snap_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        h264_video_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        h264_video_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        h264_video_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);

        // Highlights the button of the first match for snapRes. A match at index 3 or beyond, or a
        // null snapRes, leaves the whole row grey.
        for (int i = 0; i < filteredSnapRes.size(); i++) {
            if (filteredSnapRes.get(i).equalsIgnoreCase(snapRes)) {
                switch (i) {
                    case 0:
                        h264_snap_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg);
                        break;
                    case 1:
                        h264_snap_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg);
                        break;
                    case 2:
                        h264_snap_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg);
                        break;
                }
                break;
            }
        }
        for (int i = 0; i < filteredVideoRes.size(); i++) {
            if (filteredVideoRes.get(i).equalsIgnoreCase(videoRes)) {
                switch (i) {
                    case 0:
                        h264_video_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg);
                        break;
                    case 1:
                        h264_video_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg);
                        break;
                    case 2:
                        h264_video_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg);
                        break;
                }
                break;
            }
        }


        h264_range_tv.setText("(" + h264BrMin + "-" + h264BrMax + ")");


        h264_current_br_tv.setText("拍照 " + snapBr);
        h264_current_br_video_tv.setText("录像 " + videoBr);

    }

    /**
     * Maps each bit rate onto a seek bar that starts at 0. For example, with h264BrMin 500,
     * h264BrMax 8000 and snapBr 2000, max is 7500 and progress is 1500. Dragging to 3000 shows and
     * sends 3500.
     */
    private void bindH264Seekbars() {
        seekBar_h264.setMax(h264BrMax - h264BrMin);
        seekBar_h264.setProgress(snapBr - h264BrMin);
        seekBar_h264.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // While dragging, this only updates the label. The request goes out once, when the
            // touch ends.
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                h264_current_br_tv.setText(String.format(Locale.ENGLISH, "拍照 %d", h264BrMin + i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                h264_current_br_tv.setText(String.format(Locale.ENGLISH, "拍照 %d", h264BrMin + seekBar.getProgress()));

                sendSnapBr(h264BrMin + seekBar.getProgress());
            }
        });
        // The label is set from the seek bar's actual progress after setProgress, which may differ
        // from snapBr minus h264BrMin if that falls outside the bar.
        h264_current_br_tv.setText(String.format(Locale.ENGLISH, "拍照 %d", h264BrMin + seekBar_h264.getProgress()));

        seekBar_h264_video.setMax(h264BrMax - h264BrMin);
        // The video seek bar shares the H.264 range with the snap seek bar but starts from
        // videoBr.
        seekBar_h264_video.setProgress(videoBr - h264BrMin);
        seekBar_h264_video.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                h264_current_br_video_tv.setText(String.format(Locale.ENGLISH, "录像 %d", h264BrMin + i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                h264_current_br_video_tv.setText(String.format(Locale.ENGLISH, "录像 %d", h264BrMin + seekBar.getProgress()));

                sendVideoBr(h264BrMin + seekBar.getProgress());
            }
        });
        h264_current_br_video_tv.setText(String.format(Locale.ENGLISH, "录像 %d", h264BrMin + seekBar_h264_video.getProgress()));
    }

    @OnClick(R.id.h264_snap_btn_1)
    public void onClickh264_snap_btn_1(View v) {

        if (filteredSnapRes.size() < 1) return;


        h264_snap_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg);
        h264_snap_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        h264_snap_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);


        sendSnapRes(filteredSnapRes.get(0));
    }

    @OnClick(R.id.h264_snap_btn_2)
    public void onClickh264_snap_btn_2(View v) {

        if (filteredSnapRes.size() < 2) return;


        h264_snap_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        h264_snap_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg);
        h264_snap_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);


        sendSnapRes(filteredSnapRes.get(1));

    }

    @OnClick(R.id.h264_snap_btn_3)
    public void onClickh264_snap_btn_3(View v) {

        if (filteredSnapRes.size() < 3) return;

        h264_snap_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        h264_snap_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        h264_snap_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg);


        sendSnapRes(filteredSnapRes.get(2));


    }

    @OnClick(R.id.h264_video_btn_1)
    public void onClickh264_video_btn_1(View v) {

        if (filteredVideoRes.size() < 1) return;


        h264_video_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg);
        h264_video_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        h264_video_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);

        sendVideoRes(filteredVideoRes.get(0));


    }

    @OnClick(R.id.h264_video_btn_2)
    public void onClickh264_video_btn_2(View v) {

        if (filteredVideoRes.size() < 2) return;

        h264_video_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        h264_video_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg);
        h264_video_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);

        sendVideoRes(filteredVideoRes.get(1));


    }

    @OnClick(R.id.h264_video_btn_3)
    public void onClickh264_video_btn_3(View v) {

        if (filteredVideoRes.size() < 3) return;

        h264_video_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        h264_video_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        h264_video_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg);

        sendVideoRes(filteredVideoRes.get(2));


    }

    /**
     * Works the same as updateH264Buttons, but matches against mjpegResolutions and fills the
     * MJPEG buttons, range text and labels.
     */
    private void updateMjpegButtons() {

        filteredSnapRes = new ArrayList<>();
        filteredVideoRes = new ArrayList<>();

        filteredSnapRes.clear();
        filteredVideoRes.clear();
        for (String res1 : snapResolutions) {
            for (String res2 : mjpegResolutions) {
                if (res1.equalsIgnoreCase(res2)) {
                    filteredSnapRes.add(res1);
                    break;
                }
            }
        }
        for (String res1 : videoResolutions) {
            for (String res2 : mjpegResolutions) {
                if (res1.equalsIgnoreCase(res2)) {
                    filteredVideoRes.add(res1);
                    break;
                }
            }
        }

        // As in the H.264 rows, a short list ends the block early, and the buttons past the last
        // match keep their earlier text.
        try {
            mjpeg_snap_btn_1.setText(filteredSnapRes.get(0));
            mjpeg_snap_btn_2.setText(filteredSnapRes.get(1));
            mjpeg_snap_btn_3.setText(filteredSnapRes.get(2));
        } catch (Exception e) {

        }

        try {
            mjpeg_video_btn_1.setText(filteredVideoRes.get(0));
            mjpeg_video_btn_2.setText(filteredVideoRes.get(1));
            mjpeg_video_btn_3.setText(filteredVideoRes.get(2));
        } catch (Exception e) {

        }


        mjpeg_snap_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        mjpeg_snap_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        mjpeg_snap_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        mjpeg_video_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        mjpeg_video_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        mjpeg_video_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);

        // The first match for snapRes within the first three entries is highlighted; otherwise the
        // row stays grey.
        for (int i = 0; i < filteredSnapRes.size(); i++) {
            if (filteredSnapRes.get(i).equalsIgnoreCase(snapRes)) {
                switch (i) {
                    case 0:
                        mjpeg_snap_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg);
                        break;
                    case 1:
                        mjpeg_snap_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg);
                        break;
                    case 2:
                        mjpeg_snap_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg);
                        break;
                }
                break;
            }
        }
        for (int i = 0; i < filteredVideoRes.size(); i++) {
            if (filteredVideoRes.get(i).equalsIgnoreCase(videoRes)) {
                switch (i) {
                    case 0:
                        mjpeg_video_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg);
                        break;
                    case 1:
                        mjpeg_video_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg);
                        break;
                    case 2:
                        mjpeg_video_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg);
                        break;
                }
                break;
            }
        }

        mjpeg_range_tv.setText("(" + mjpegBrMin + "-" + mjpegBrMax + ")");


        mjpeg_current_br_tv.setText("拍照 " + snapBr);
        mjpeg_current_br_video_tv.setText("录像 " + videoBr);


    }


    /**
     * Uses the same offset mapping as bindH264Seekbars, with the MJPEG range. The label follows
     * the drag, and one request goes out when the touch ends.
     */
    private void bindMjpegSeekbars() {
        seekBar_mjpeg.setMax(mjpegBrMax - mjpegBrMin);
        seekBar_mjpeg.setProgress(snapBr - mjpegBrMin);
        seekBar_mjpeg.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mjpeg_current_br_tv.setText(String.format(Locale.ENGLISH, "拍照 %d", mjpegBrMin + i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                mjpeg_current_br_tv.setText(String.format(Locale.ENGLISH, "拍照 %d", mjpegBrMin + seekBar.getProgress()));
                sendSnapBr(mjpegBrMin + seekBar.getProgress());
            }
        });
        mjpeg_current_br_tv.setText(String.format(Locale.ENGLISH, "拍照 %d", mjpegBrMin + seekBar_mjpeg.getProgress()));

        // The video seek bar shares the MJPEG range and starts from videoBr minus mjpegBrMin.
        seekBar_mjpeg_video.setMax(mjpegBrMax - mjpegBrMin);
        seekBar_mjpeg_video.setProgress(videoBr - mjpegBrMin);
        seekBar_mjpeg_video.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mjpeg_current_br_video_tv.setText(String.format(Locale.ENGLISH, "录像 %d", mjpegBrMin + i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                mjpeg_current_br_video_tv.setText(String.format(Locale.ENGLISH, "录像 %d", mjpegBrMin + seekBar.getProgress()));
                sendVideoBr(mjpegBrMin + seekBar.getProgress());
            }
        });
        mjpeg_current_br_video_tv.setText(String.format(Locale.ENGLISH, "录像 %d", mjpegBrMin + seekBar_mjpeg_video.getProgress()));
    }

    @OnClick(R.id.mjpeg_snap_btn_1)
    public void onClickmjpeg_snap_btn_1(View v) {
        if (filteredSnapRes.size() < 1) return;

        mjpeg_snap_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg);
        mjpeg_snap_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        mjpeg_snap_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);

        sendSnapRes(filteredSnapRes.get(0));

    }

    @OnClick(R.id.mjpeg_snap_btn_2)
    public void onClickmjpeg_snap_btn_2(View v) {
        if (filteredSnapRes.size() < 2) return;
        mjpeg_snap_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        mjpeg_snap_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg);
        mjpeg_snap_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);

        sendSnapRes(filteredSnapRes.get(1));
    }

    @OnClick(R.id.mjpeg_snap_btn_3)
    public void onClickmjpeg_snap_btn_3(View v) {
        if (filteredSnapRes.size() < 3) return;
        mjpeg_snap_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        mjpeg_snap_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        mjpeg_snap_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg);

        sendSnapRes(filteredSnapRes.get(2));
    }

    @OnClick(R.id.mjpeg_video_btn_1)
    public void onClickmjpeg_video_btn_1(View v) {
        if (filteredVideoRes.size() < 1) return;
        mjpeg_video_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg);
        mjpeg_video_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        mjpeg_video_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        sendVideoRes(filteredVideoRes.get(0));
    }

    @OnClick(R.id.mjpeg_video_btn_2)
    public void onClickmjpeg_video_btn_2(View v) {
        if (filteredVideoRes.size() < 2) return;
        mjpeg_video_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        mjpeg_video_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg);
        mjpeg_video_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        sendVideoRes(filteredVideoRes.get(1));
    }

    @OnClick(R.id.mjpeg_video_btn_3)
    public void onClickmjpeg_video_btn_3(View v) {
        if (filteredVideoRes.size() < 3) return;
        mjpeg_video_btn_1.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        mjpeg_video_btn_2.setBackgroundResource(R.drawable.video_fps_btn_bg_grey);
        mjpeg_video_btn_3.setBackgroundResource(R.drawable.video_fps_btn_bg);
        sendVideoRes(filteredVideoRes.get(2));

    }


    /**
     * Loads the supported resolutions and bit-rate ranges for both stream types, then the current
     * stream values, then builds only the section for the current type. The chained getters expect
     * getParams, getH264 and getMJPEG to be non-null once previews exist.
     */
    private void applyPreviewParams() {
        if (cameraFeature.getPreviews() == null) return;
        h264Resolutions = cameraFeature.getPreviews().getParams().getH264().getRes();
        h264BrMax = cameraFeature.getPreviews().getParams().getH264().getBrMax();
        h264BrMin = cameraFeature.getPreviews().getParams().getH264().getBrMin();

        mjpegResolutions = cameraFeature.getPreviews().getParams().getMJPEG().getRes();
        mjpegBrMax = cameraFeature.getPreviews().getParams().getMJPEG().getBrMax();
        mjpegBrMin = cameraFeature.getPreviews().getParams().getMJPEG().getBrMin();

        // With no snap or video feature, the candidate list is empty, so the filtered lists are
        // empty and every resolution click returns at its guard.
        snapResolutions = cameraFeature.getSnap() != null ? cameraFeature.getSnap().getPreview().getRes() : new ArrayList<String>();
        videoResolutions = cameraFeature.getVideo() != null ? cameraFeature.getVideo().getPreview().getRes() : new ArrayList<String>();


        // Without stream data, the ranges stay loaded but the stream fields and buttons keep what
        // they had before.
        if (cameraParams.getStreamParam() == null) return;
        streamType = cameraParams.getStream();

        snapRes = cameraParams.getStreamParam().getSnap().getRes();
        snapBr = cameraParams.getStreamParam().getSnap().getBr();
        videoRes = cameraParams.getStreamParam().getVideo().getRes();
        videoBr = cameraParams.getStreamParam().getVideo().getBr();


        // The stream type is compared ignoring case. A type that is neither H.264 nor MJPEG builds
        // neither section and leaves both sections as they were.
        if ("h264".equalsIgnoreCase(streamType)) {
            updateH264Buttons();
            bindH264Seekbars();

            mjpeg_ll.setVisibility(GONE);
            h264_ll.setVisibility(VISIBLE);
        } else if ("MJPEG".equalsIgnoreCase(streamType)) {
            updateMjpegButtons();
            bindMjpegSeekbars();

            mjpeg_ll.setVisibility(VISIBLE);
            h264_ll.setVisibility(GONE);

        }

    }


    /**
     * Skipped when the camera reports no contrast range. For example, with min 0, max 100 and
     * contrast 40, max is 100 and progress 40. The listener is attached after setProgress, so that
     * first setProgress is not seen by the new listener.
     */
    private void bindContrast() {
        if (cameraFeature.getContrast() == null) return;
        contrastMax = cameraFeature.getContrast().getMax();
        contrastMin = cameraFeature.getContrast().getMin();
        contrast_range_tv.setText("(" + contrastMin + "-" + contrastMax + ")");
        seekBar_contrast.setMax(contrastMax - contrastMin);
        seekBar_contrast.setProgress(contrast - contrastMin);
        seekBar_contrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // A request is posted on every progress callback, so one drag can post many times,
            // unlike the stream seek bars, which post once on release.
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                contrast_current_br_tv.setText(String.format(Locale.ENGLISH, "%d", contrastMin + i));
                sendContrast(contrastMin + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        contrast_current_br_tv.setText(String.format(Locale.ENGLISH, "%d", contrastMin + seekBar_contrast.getProgress()));
    }


    /**
     * Same scheme as bindContrast for sharpen. Progress is sharpen minus sharpenMin, and every
     * progress callback both updates the label and posts sendSharpen.
     */
    private void bindSharpen() {
        if (cameraFeature.getSharpen() == null) return;
        sharpenMax = cameraFeature.getSharpen().getMax();
        sharpenMin = cameraFeature.getSharpen().getMin();
        sharpen_range_tv.setText("(" + sharpenMin + "-" + sharpenMax + ")");
        seekBar_sharpen.setMax(sharpenMax - sharpenMin);
        seekBar_sharpen.setProgress(sharpen - sharpenMin);
        seekBar_sharpen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                sharpen_current_br_tv.setText(String.format(Locale.ENGLISH, "%d", sharpenMin + i));
                sendSharpen(sharpenMin + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sharpen_current_br_tv.setText(String.format(Locale.ENGLISH, "%d", sharpenMin + seekBar_sharpen.getProgress()));
    }

    /**
     * Reads the shutter range and binds the seek bar. Removing the listener before setProgress
     * keeps that programmatic move from posting a MANUAL shutter request. For example, with min 1,
     * max 1000 and shutter 250, max is 999 and progress 249.
     */
    private void bindShutter() {
        if (cameraFeature.getShutter() == null) return;
        shutterModes = cameraFeature.getShutter().getModes().toArray(new String[0]);
        shutterMax = cameraFeature.getShutter().getMax();
        shutterMin = cameraFeature.getShutter().getMin();
        shutter_range_tv.setText("(" + shutterMin + "-" + shutterMax + ")");
        seekBar_shutter.setMax(shutterMax - shutterMin);
        seekBar_shutter.setOnSeekBarChangeListener(null);
        seekBar_shutter.setProgress(shutter - shutterMin);
        seekBar_shutter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                shutter_current_br_tv.setText(String.format(Locale.ENGLISH, "%d", shutterMin + i));
                sendShutter(shutterMin + i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        shutter_current_br_tv.setText(String.format(Locale.ENGLISH, "%d", shutterMin + seekBar_shutter.getProgress()));
    }

    @OnClick(R.id.continuous_snap_num_btn)
    public void onClickcontinuous_snap_num_btn(View v) {

        // Accepts only the exact text of a count from 1 to burstMax, or 1 to 5 while burstMax is
        // unknown. Input such as " 3" or "03" gets the error toast.
        String text = continuous_snap_num_et.getText().toString();
        // For example, burstMax 10 with text "7" sends 7, while "12" shows the error toast. With
        // burstMax 0 the limit is 5. Text that does not parse becomes 0 and fails the range check.
        int limit = burstMax > 0 ? burstMax : 5;
        int num;
        try {
            num = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num >= 1 && num <= limit && text.equals(String.valueOf(num))) {
            sendBurst(num);
        } else {
            Toast.makeText(context, "输入错误", Toast.LENGTH_SHORT).show();

        }


    }


    /**
     * Posts {"burst":n}. On success it updates cameraManager and the burst field and rewrites the
     * status text in the same form as updateBurstText.
     */
    private void sendBurst(int burst) {
        Map<String, Object> map = new HashMap<>();
        map.put("burst", burst);
        JSONObject json = new JSONObject(map);
        OkGo.<String>post(AppConfig.URL_SNAP_BURST_PARAM)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            cameraManager.setSnapBurst(burst);
                            SidebarSettingLayout_2.this.burst = burst;
                            continuous_snap_num_state_tv.setText("设置连拍个数 " + SidebarSettingLayout_2.this.burst + " (范围1~" + burstMax + ")");

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * Shows the current burst and its limit, and copies burst into the input so the field starts
     * from the camera's value. Both show 0 when the camera did not report them.
     */
    private void updateBurstText() {
        continuous_snap_num_state_tv.setText("设置连拍个数 " + SidebarSettingLayout_2.this.burst + " (范围1~" + burstMax + ")");
        continuous_snap_num_et.setText(burst + "");
    }

}
