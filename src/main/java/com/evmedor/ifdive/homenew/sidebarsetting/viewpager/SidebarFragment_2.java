/*
 * Builds and drives a sidebar settings page for a connected camera's video recording and preview
 * stream, worked by touch, keyboard and gamepad. When the view is created it reads the camera's
 * feature set and current parameters from the injected repository. It then fills the resolution
 * buttons, frame-rate list, bitrate seek bar, DV toggle and the preview bitrate and resolution
 * lists, and disables the preview part when the camera reports no preview data. Recording edits
 * collect in one pending CameraVideoParam that is sent only when Apply runs. The DV toggle and
 * preview stream choices are posted at once over OkGo and rolled back in the UI on failure. Key
 * and hat input is routed by menuState, the index of the focused row from 0 to 6, to one handler
 * per row; holding the hat left or right starts a scheduler that replays the key through a
 * Handler.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.viewpager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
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
import com.evmedor.ifdive.data.camera.bean.CameraAPIError;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraFeatureFps;
import com.evmedor.ifdive.data.camera.bean.CameraFeatureVideo;
import com.evmedor.ifdive.data.camera.bean.CameraParam;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.CameraVideoParam;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.FpsAdapter;
import com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.MegabyteAdapter;
import com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.StringAdapter;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;
import com.evmedor.ifdive.ui.view.SelfToggleButton;
import com.evmedor.ifdive.ui.view.WarningPopupWindow;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

import com.evmedor.ifdive.utils.ActivityUtils;

import retrofit2.Response;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;

public class SidebarFragment_2 extends SidebarFragment {


    /**
     * Drop-down lists for the preview bitrate and preview resolution; the matching text view's
     * click handler shows each one over the frag_3_rvs_bg overlay.
     */
    @BindView(R.id.preview_parameter_res_recyclerv)
    public RecyclerView preview_parameter_res_recyclerv;
    @BindView(R.id.preview_parameter_br_recyclerv)
    public RecyclerView preview_parameter_br_recyclerv;

    /**
     * Warning icons beside the DV and preview rows; disableControls makes them visible, and a
     * click toggles tipPopup anchored on the icon.
     */
    @BindView(R.id.warning_img_preview_parameter)
    public ImageView warning_img_preview_parameter;
    @BindView(R.id.warning_img_dv)
    public ImageView warning_img_dv;

    /**
     * Highlight boxes that mark the row focused by keyboard or gamepad; the key handlers move
     * focus by hiding the current row's box and showing the next one's.
     */
    @BindView(R.id.preview_parameter_br_tv_select_box)
    public BgSelectBoxView preview_parameter_br_tv_select_box;
    @BindView(R.id.preview_parameter_res_tv_select_box)
    public BgSelectBoxView preview_parameter_res_tv_select_box;
    @BindView(R.id.dv_togglebutton_select_box)
    public BgSelectBoxView dv_togglebutton_select_box;
    @BindView(R.id.btn_video_param_apply_select_box)
    public BgSelectBoxView btn_video_param_apply_select_box;
    @BindView(R.id.sidebar_sv_2)
    public ScrollView sidebar_sv_2;

    @BindView(R.id.preview_parameter_br_tv)
    public TextView preview_parameter_br_tv;
    @BindView(R.id.preview_parameter_res_tv)
    public TextView preview_parameter_res_tv;
    /**
     * Dimming background shown behind an open drop-down list; clicking it closes every list
     * through onClickfrag_3_rvs_bg.
     */
    @BindView(R.id.frag_3_rvs_bg)
    public View frag_3_rvs_bg;


    /**
     * Filled by the Dagger component in onCreate, so they are null before that point.
     */
    @Inject
    public CameraRepository cameraService;
    @Inject
    public EventBus eventBus;

    private Unbinder unbinder;

    /**
     * Snapshots of the camera's capabilities and current settings taken by loadCameraState; once
     * loadParams passes its null test, the setup methods dereference them without further checks.
     */
    private CameraParams cameraParams;
    private CameraFeature cameraFeature;
    private CameraFeatureVideo videoFeature;
    /**
     * Pending recording settings edited by the resolution buttons, frame-rate list and bitrate
     * seek bar; nothing is sent until onApply posts this object.
     */
    private CameraVideoParam cameraVideoParam = new CameraVideoParam();
    /**
     * Seek bar bounds in the units labelled Mb: each is the video feature's raw bitrate bound
     * divided by 1024 and rounded. Seek bar progress is the offset from brMinMb.
     */
    private Integer brMinMb;
    private Integer brMaxMb;
    /**
     * Index of the focused row: 0 resolution, 1 frame rate, 2 bitrate seek bar, 3 DV toggle, 4
     * preview bitrate, 5 preview resolution, 6 Apply. Both dispatchState and handleSelection
     * switch on it.
     */
    private int menuState = 0;
    /**
     * Created in onViewCreated, which runs after onCreateView has already called loadCameraState,
     * so the warning-icon click handlers check it for null.
     */
    private WarningPopupWindow tipPopup;

    @BindView(R.id.btn_video_param_apply)
    public TextView btn_video_param_apply;
    private com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.MegabyteAdapter brAdapter;
    private com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.StringAdapter resAdapter;
    private com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.FpsAdapter fpsAdapter;
    
    /**
     * Resolution lists from the camera features: the preview resolutions each codec supports, and
     * the preview resolutions for snap and video modes. filteredRes is the part of videoPreviewRes
     * that the active stream type supports.
     */
    public List<String> h264Resolutions;
    public List<String> mjpegResolutions;
    public List<String> snapPreviewRes;
    public List<String> videoPreviewRes;
    public List<String> filteredRes;

    /**
     * Preview stream bitrate bounds per codec, as the camera reports them, before updateH264Br and
     * updateMjpegBr divide them by 1024.
     */
    private int h264BrMaxKb;
    private int h264BrMinKb;
    private int mjpegBrMaxKb;
    private int mjpegBrMinKb;

    /**
     * Current preview stream settings; snapRes and snapBr are resent unchanged with every preview
     * change, so postVideoParams always carries both a snap and a video part.
     */
    private String streamType;
    private String snapRes;
    private int snapBr;

    /**
     * Current preview video resolution and bitrate; they change only after the camera accepts a
     * post, so they serve as the rollback values when a request fails.
     */
    private String videoRes;
    private int videoBrKb;
    private int videoBrMb;

    /**
     * Inclusive bounds of the preview bitrate list built by setupBrList.
     */
    private int maxBrMb;
    private int minBrMb;

    /**
     * Selected frame rate as text, shown with an fps suffix by refreshFpsText; cameraVideoParam
     * holds the same choice as an integer.
     */
    private String videoFps;
    private List<String> fpsList;
    @BindView(R.id.dv_togglebutton)
    public SelfToggleButton dv_togglebutton;
    @BindView(R.id.recyclerview_video_fps)
    public RecyclerView recyclerview_video_fps;
    /**
     * Last DV state confirmed by the camera; while a post is in flight the toggle may show the
     * other state, and it is reset to this value if the post fails.
     */
    private boolean dvOn;

    @BindView(R.id.tv_video_fps_model)
    public TextView tv_video_fps_model;
    @BindView(R.id.video_res_model_1)
    public TextView video_res_model_1;
    @BindView(R.id.video_res_model_2)
    public TextView video_res_model_2;
    @BindView(R.id.video_res_model_3)
    public TextView video_res_model_3;

    @BindView(R.id.video_fps_ll_select_box)
    public BgSelectBoxView video_fps_ll_select_box;
    @BindView(R.id.video_res_model_ll_select_box)
    public BgSelectBoxView video_res_model_ll_select_box;
    @BindView(R.id.seekBar_bitrate_ll_select_box)
    public BgSelectBoxView seekBar_bitrate_ll_select_box;


    @BindView(R.id.textView_br)
    public TextView mTextViewBr;
    @BindView(R.id.seekBar_bitrate)
    public SeekBar mSeekBarBr;
    @BindView(R.id.tv_current_br)
    public TextView tv_current_br;
    @BindView(R.id.video_res_ll)
    public ConstraintLayout video_res_ll;
    @BindView(R.id.tv_fps)
    public TextView tv_fps;
    @BindView(R.id.rate_ll)
    public LinearLayout rate_ll;
    @BindView(R.id.seekBar_bitrate_ll)
    public LinearLayout seekBar_bitrate_ll;

    /**
     * Recording resolutions the camera supports, in feature order; the three resolution buttons
     * map to indexes 0, 1 and 2.
     */
    private String[] resOptions;
    /**
     * Position of videoFps among the frame-rate options of the pending resolution; key stepping
     * keeps it between 0 and the last option's index.
     */
    private int fpsIndex;

    /**
     * Repeat timers for holding the hat left (up fields) and right (down fields); startUpTimer and
     * startDownTimer replace them with new schedulers rather than reusing them.
     */
    private ScheduledExecutorService upScheduler = null;
    private ScheduledExecutorService downScheduler = null;
    /**
     * Hold-tracking states for handleMotion: -1 idle, 0 the direction was reported by the latest
     * sample, 1 the direction is not yet confirmed by the current sample, so its timer stops
     * unless that sample reports it again.
     */
    private int upRepeatState = -1;
    private int downRepeatState = -1;
    private final int upMsgWhat = 0;
    private final int downMsgWhat = 1;

    // Repeats the left/right key action while the hat is held
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case upMsgWhat:
                    // KeyEvent.KEYCODE_DPAD_LEFT is 21 and KEYCODE_DPAD_RIGHT is 22, so held-hat
                    // repeats replay those keys on the focused row.
                    dispatchState(21);
                    break;
                case downMsgWhat:
                    dispatchState(22);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Back first closes an open preview list and leaves the page only when no list is showing, so
     * one press never does both.
     */
    private void handleBack() {
        if(preview_parameter_br_recyclerv.getVisibility() == View.VISIBLE ||preview_parameter_res_recyclerv.getVisibility() ==View.VISIBLE ){
            onClickfrag_3_rvs_bg(null);
        }else{
            returnToHome();
        }
    }

    /**
     * Scrolls the settings ScrollView to the row's top edge, but skips the scroll when CommonUtils
     * already reports the view as visible.
     */
    private void scrollToView(View view) {
        if (!CommonUtils.isViewVisible(getContext(), view)) {
            sidebar_sv_2.smoothScrollTo(0, view.getTop());
        }
    }

    /**
     * Routes a D-pad key code to the handler of the focused row; key events, hat motion and the
     * repeat timer all use it.
     */
    private void dispatchState(int what) {
        switch (menuState) {
            case 0:
                handleResMenuKey(what);
                break;
            case 1:
                handleFpsMenuKey(what);
                break;
            case 2:
                handleBrMenuKey(what);
                break;
            case 3:
                handleDvMenuKey(what);
                break;
            case 4:
                handlePreviewBrMenuKey(what);
                break;
            case 5:
                handlePreviewResMenuKey(what);
                break;
            case 6:
                handleApplyMenuKey(what);
                break;
            default:
                // An unknown state is reset to the resolution row and the key is dropped.
                menuState = 0;
                break;
        }
    }

    /**
     * Resolution row: LEFT picks the first resolution and RIGHT the second, only while the camera
     * reports video working and more than one resolution exists. The third option can be reached
     * only by touch.
     */
    private void handleResMenuKey(int what) {
        // The first key after the highlight was hidden only shows it again; every row handler
        // follows this pattern.
        if(video_res_model_ll_select_box.getVisibility() ==View.GONE){
            video_res_model_ll_select_box.show();
            return;
        }
        switch (what) {
            case KeyEvent.KEYCODE_DPAD_UP:
                // UP has no row above this one here, so it posts the sidebar switch event with
                // value 1 and stops both repeat timers.
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.switch.sidebar.tag", 1));
                stopTimers();
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                video_res_model_ll_select_box.hide();
                video_fps_ll_select_box.show();
                menuState = 1;
                scrollToView(video_fps_ll_select_box);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                // The highlight box is hidden and shown again on the same row before the guards
                // run, so it stays visible even when the key is then ignored.
                video_res_model_ll_select_box.hide();
                video_res_model_ll_select_box.show();
                if (!cameraService.isVideoWorking())
                    return;
                if (resOptions.length <= 1)
                    return;
                onClickvideo_res_model_1(null);
                menuState = 0;
                break;
            }
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                video_res_model_ll_select_box.hide();
                video_res_model_ll_select_box.show();
                if (!cameraService.isVideoWorking())
                    return;
                if (resOptions.length <= 1)
                    return;
                onClickvideo_res_model_2(null);
                menuState =0;
                break;
            }
        }
    }

    /**
     * Frame-rate row: LEFT and RIGHT step fpsIndex through the options for the pending resolution
     * without wrapping. With options 24, 30, 60 and index 2, RIGHT is ignored and LEFT selects 30.
     */
    private void handleFpsMenuKey(int what) {
        if(video_fps_ll_select_box.getVisibility() ==View.GONE){
            video_fps_ll_select_box.show();
            return;
        }
        switch (what) {
            case KeyEvent.KEYCODE_DPAD_UP:
                video_fps_ll_select_box.hide();
                video_res_model_ll_select_box.show();
                menuState = 0;
                scrollToView(video_res_model_ll_select_box);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                video_fps_ll_select_box.hide();
                seekBar_bitrate_ll_select_box.show();
                menuState = 2;
                scrollToView(seekBar_bitrate_ll_select_box);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                video_fps_ll_select_box.hide();
                video_fps_ll_select_box.show();
                if (!cameraService.isVideoWorking())
                    return;
                // The options are recomputed from the pending resolution on every key, so a
                // resolution picked on the row above is honoured.
                String[] fpsOptions = getFpsOptions(videoFeature.getFps(), cameraVideoParam.getRes());
                if (fpsOptions.length <= 1)
                    return;
                if(fpsIndex == 0){
                    return;
                }
                fpsIndex--;
                selectFpsIndex(fpsOptions);
                menuState = 1;
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                video_fps_ll_select_box.hide();
                video_fps_ll_select_box.show();
                if (!cameraService.isVideoWorking())
                    return;
                fpsOptions = getFpsOptions(videoFeature.getFps(), cameraVideoParam.getRes());
                if (fpsOptions.length <= 1)
                    return;
                if(fpsIndex >= fpsOptions.length - 1){
                    return;
                }
                fpsIndex++;
                selectFpsIndex(fpsOptions);
                menuState = 1;

                break;
            default:
                break;
        }
    }

    /**
     * Stores the option at fpsIndex as both the shown and the pending frame rate; callers must
     * have kept fpsIndex inside fpsOptions.
     */
    private void selectFpsIndex(String[] fpsOptions) {
        videoFps = fpsOptions[fpsIndex];
        if (fpsAdapter != null) {
            fpsAdapter.setSelectedValue(videoFps);
            fpsAdapter.notifyDataSetChanged();
        }
        refreshFpsText();
        cameraVideoParam.setFps(Integer.parseInt(videoFps));
    }

    /**
     * Converts boxed frame rates to strings, keeping null entries as null rather than the text
     * "null".
     */
    private String[] toStringArray(Integer[] values) {
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i] != null ? values[i].toString() : null;
        }
        return result;
    }

    /**
     * Looks up the camera's frame-rate list for one of four resolution names; the match is
     * case-sensitive.
     */
    private String[] getFpsOptions(CameraFeatureFps fpsFeature, String res) {
        if (TextUtils.isEmpty(res)) {
            // With no resolution yet, the only choice offered is 30.
            return new String[]{"30"};
        }
        switch (res) {
            case "12M":
                if (fpsFeature.get12M() != null) {
                    return toStringArray(fpsFeature.get12M().toArray(new Integer[0]));
                }
                break;
            case "4K":
                if (fpsFeature.get4K() != null) {
                    return toStringArray(fpsFeature.get4K().toArray(new Integer[0]));
                }
                break;
            case "720P":
                if (fpsFeature.get720P() != null) {
                    return toStringArray(fpsFeature.get720P().toArray(new Integer[0]));
                }
                break;
            case "1080P":
                if (fpsFeature.get1080P() != null) {
                    return toStringArray(fpsFeature.get1080P().toArray(new Integer[0]));
                }
                break;
            default:
                break;
        }
        // Unknown resolution names and missing lists give null, which callers must test before
        // using the array.
        return null;
    }
    /**
     * Applies the resolution at index to the pending parameters and refills the shared fpsList
     * that the frame-rate adapter shows. It keeps the camera's saved frame rate when the new
     * resolution offers it.
     */
    private void selectRes(int index) {
        String res = resOptions[index];
        cameraVideoParam.setRes(res);
        String[] fpsOptions = getFpsOptions(videoFeature.getFps(), res);
        if (fpsOptions != null) {
            if (fpsList != null) {
                fpsList.clear();
                Collections.addAll(fpsList, fpsOptions);
            }
            // The match is against the camera's saved frame rate, not the one last picked here.
            // For example, saved 60 with options 24 and 30 finds nothing, falls back to index 0,
            // and makes 24 pending.
            int fpsPosition = indexOfString(String.valueOf(cameraParams.getVideo().getFps()), fpsOptions);
            fpsIndex =fpsPosition ==-1? 0:fpsPosition;
            if (fpsAdapter != null) {
                fpsAdapter.setSelectedValue(fpsOptions[fpsIndex]);
            }
            videoFps = fpsOptions[fpsIndex];
            refreshFpsText();
            cameraVideoParam.setFps(Integer.parseInt(videoFps));
        }

    }

    /**
     * Bitrate row: LEFT and RIGHT move the seek bar one step within 0 and brMaxMb minus brMinMb;
     * the seek bar listener then updates the label and the pending bitrate.
     */
    private void handleBrMenuKey(int what) {
        if(seekBar_bitrate_ll_select_box.getVisibility() ==View.GONE){
            seekBar_bitrate_ll_select_box.show();
            return;
        }
        switch (what) {
            case KeyEvent.KEYCODE_DPAD_UP:
                seekBar_bitrate_ll_select_box.hide();
                video_fps_ll_select_box.show();
                menuState = 1;
                scrollToView(video_fps_ll_select_box);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                seekBar_bitrate_ll_select_box.hide();
                dv_togglebutton_select_box.show();
                menuState = 3;
                scrollToView(dv_togglebutton_select_box);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                seekBar_bitrate_ll_select_box.hide();
                seekBar_bitrate_ll_select_box.show();
                // The seek bar is disabled while video is not working, and then these keys do
                // nothing.
                if (!mSeekBarBr.isEnabled())
                    return;
                if((mSeekBarBr.getProgress() - 1) >= 0){
                    mSeekBarBr.setProgress(mSeekBarBr.getProgress() -1);
                }
                menuState = 2;

                break;
            }

            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                seekBar_bitrate_ll_select_box.hide();
                seekBar_bitrate_ll_select_box.show();
                if (!mSeekBarBr.isEnabled())
                    return;
                // This upper bound matches the max set in setupBrAndRes; for example, bounds 2 and
                // 40 allow progress up to 38.
                if((mSeekBarBr.getProgress() + 1) <= brMaxMb - brMinMb){
                    mSeekBarBr.setProgress(mSeekBarBr.getProgress() + 1);
                }
                menuState = 2;
                break;
            }
            default:
                break;
        }
    }

    /**
     * DV row: LEFT turns DV off and RIGHT turns it on, each only when the confirmed dvOn differs.
     * The toggle flips at once, and postDv later confirms it or rolls it back.
     */
    private void handleDvMenuKey(int what) {
        if(dv_togglebutton_select_box.getVisibility() == View.GONE){
            dv_togglebutton_select_box.show();
            return;
        }
        switch (what) {
            case KeyEvent.KEYCODE_DPAD_UP:
                dv_togglebutton_select_box.hide();
                seekBar_bitrate_ll_select_box.show();
                menuState = 2;
                scrollToView(seekBar_bitrate_ll_select_box);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                dv_togglebutton_select_box.hide();
                preview_parameter_br_tv_select_box.show();
                menuState = 4;
                scrollToView(preview_parameter_br_tv_select_box);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                dv_togglebutton_select_box.hide();
                dv_togglebutton_select_box.show();
                if(dvOn){
                    dv_togglebutton.setToggleOff();
                    postDv(false);
                }
                menuState = 3;
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                dv_togglebutton_select_box.hide();
                dv_togglebutton_select_box.show();
                if(!dvOn){
                    dv_togglebutton.setToggleOn();
                    postDv(true);
                }
                menuState = 3;
                break;
            default:
                break;
        }
    }

    /**
     * Preview bitrate row: while its list is open, any D-pad key only closes the list. Otherwise
     * UP goes to the DV row, DOWN to Apply and RIGHT to the preview resolution row, and LEFT does
     * nothing.
     */
    private void handlePreviewBrMenuKey(int what) {
        if(preview_parameter_br_tv_select_box.getVisibility() == View.GONE){
            preview_parameter_br_tv_select_box.show();
            return;
        }
        switch (what) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if(preview_parameter_br_recyclerv.getVisibility() ==View.VISIBLE){
                    onClickfrag_3_rvs_bg(null);
                    return;
                }
                preview_parameter_br_tv_select_box.hide();
                dv_togglebutton_select_box.show();
                menuState = 3;
                scrollToView(dv_togglebutton_select_box);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if(preview_parameter_br_recyclerv.getVisibility() ==View.VISIBLE){
                    onClickfrag_3_rvs_bg(null);
                    return;
                }
                preview_parameter_br_tv_select_box.hide();
                btn_video_param_apply_select_box.show();
                menuState = 6;
                // Scrolls to the Apply button itself rather than to its highlight box.
                scrollToView(btn_video_param_apply);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if(preview_parameter_br_recyclerv.getVisibility() ==View.VISIBLE){
                    onClickfrag_3_rvs_bg(null);
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if(preview_parameter_br_recyclerv.getVisibility() ==View.VISIBLE){
                    onClickfrag_3_rvs_bg(null);
                    return;
                }
                preview_parameter_br_tv_select_box.hide();
                preview_parameter_res_tv_select_box.show();
                menuState = 5;
                break;
            default:
                break;
        }
    }

    /**
     * Preview resolution row, mirroring the preview bitrate row: UP goes to the DV row, DOWN to
     * Apply and LEFT back to preview bitrate. An open list is closed first by any key.
     */
    private void handlePreviewResMenuKey(int what) {
        if(preview_parameter_res_tv_select_box.getVisibility() == View.GONE){
            preview_parameter_res_tv_select_box.show();
            return;
        }
        switch (what) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if(preview_parameter_res_recyclerv.getVisibility() ==View.VISIBLE){
                    onClickfrag_3_rvs_bg(null);
                    return;
                }
                preview_parameter_res_tv_select_box.hide();
                dv_togglebutton_select_box.show();
                menuState = 3;
                scrollToView(dv_togglebutton_select_box);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if(preview_parameter_res_recyclerv.getVisibility() ==View.VISIBLE){
                    onClickfrag_3_rvs_bg(null);
                    return;
                }
                preview_parameter_res_tv_select_box.hide();
                btn_video_param_apply_select_box.show();
                menuState = 6;
                scrollToView(btn_video_param_apply);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if(preview_parameter_res_recyclerv.getVisibility() ==View.VISIBLE){
                    onClickfrag_3_rvs_bg(null);
                    return;
                }
                preview_parameter_res_tv_select_box.hide();
                preview_parameter_br_tv_select_box.show();
                menuState = 4;
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if(preview_parameter_res_recyclerv.getVisibility() ==View.VISIBLE){
                    onClickfrag_3_rvs_bg(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Apply row: confirming happens through handleSelection, not here. DOWN and RIGHT post the
     * sidebar switch event with value 3 and stop the repeat timers, and LEFT does nothing.
     */
    private void handleApplyMenuKey(int what) {
        // ButterKnife's unbind sets bound views to null, so this guards keys handled after
        // onDestroyView.
        if(btn_video_param_apply_select_box == null){
            return;
        }
        if (btn_video_param_apply_select_box.getVisibility() == View.GONE) {
            btn_video_param_apply_select_box.show();
            return;
        }
        switch (what) {
            case KeyEvent.KEYCODE_DPAD_UP:
                btn_video_param_apply_select_box.hide();
                preview_parameter_res_tv_select_box.show();
                menuState = 5;
                scrollToView(preview_parameter_res_tv_select_box);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.switch.sidebar.tag", 3));
                stopTimers();
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.switch.sidebar.tag", 3));
                stopTimers();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the video preview resolutions that the H.264 stream also supports, compared
     * case-insensitively and in preview order. Each preview entry is added at most once because
     * the inner loop breaks on its first match.
     */
    private void filterH264Res() {
        filteredRes = new ArrayList<>();
        filteredRes.clear();
        for (String previewRes : videoPreviewRes) {
            for (String featureRes : h264Resolutions) {
                if (previewRes.equalsIgnoreCase(featureRes)) {
                    filteredRes.add(previewRes);
                    break;
                }
            }
        }
        preview_parameter_res_tv.setText(videoRes);

    }

    /**
     * Divides the current preview bitrate and the codec bounds by 1024 and rounds half up, so 1536
     * gives 2 and 1500 gives 1; the bitrate result labels the preview bitrate item with an M
     * suffix.
     */
    private void updateH264Br() {
        videoBrMb = Math.round((float) videoBrKb / 1024);
        preview_parameter_br_tv.setText(String.valueOf(videoBrMb) + "M");

        maxBrMb = Math.round((float) h264BrMaxKb / 1024);
        minBrMb = Math.round((float) h264BrMinKb / 1024);
    }

    /**
     * Same filtering as filterH264Res, but against the MJPEG resolution list.
     */
    private void filterMjpegRes() {
        filteredRes = new ArrayList<>();
        filteredRes.clear();
        for (String previewRes : videoPreviewRes) {
            for (String featureRes : mjpegResolutions) {
                if (previewRes.equalsIgnoreCase(featureRes)) {
                    filteredRes.add(previewRes);
                    break;
                }
            }
        }
        preview_parameter_res_tv.setText(videoRes);

    }

    /**
     * Same conversion as updateH264Br, using the MJPEG bounds.
     */
    private void updateMjpegBr() {
        videoBrMb = Math.round((float) videoBrKb / 1024);
        preview_parameter_br_tv.setText(String.valueOf(videoBrMb) + "M");

        maxBrMb = Math.round((float) mjpegBrMaxKb / 1024);
        minBrMb = Math.round((float) mjpegBrMinKb / 1024);
    }



    /**
     * Runs when the camera reports no preview features or no stream parameters. It shows both
     * warning icons and dims and disables the DV toggle and both preview items; the recording
     * controls are handled separately in setupBrAndRes.
     */
    private void disableControls() {
        warning_img_dv.setVisibility(View.VISIBLE);
        warning_img_preview_parameter.setVisibility(View.VISIBLE);

        dv_togglebutton.setAlpha(0.5f); //1表示显示 0表示隐藏
        dv_togglebutton.setEnabled(false);

        preview_parameter_br_tv.setAlpha(0.5f); //1表示显示 0表示隐藏
        preview_parameter_br_tv.setEnabled(false);

        preview_parameter_res_tv.setAlpha(0.5f); //1表示显示 0表示隐藏
        preview_parameter_res_tv.setEnabled(false);
    }


    /**
     * Builds the frame-rate adapter for the camera's saved resolution and selects the saved frame
     * rate, or the first option when that rate is not offered. It returns early without an adapter
     * when any input is missing or no options exist.
     */
    private void setupFpsList() {
        if (videoFeature == null) return;
        if (videoFeature.getFps() == null) return;

        if (cameraParams == null) return;
        if (cameraParams.getVideo() == null) return;
        if (cameraParams.getVideo().getRes() == null) return;
        fpsList = new ArrayList<>();
        String[] fpsOptions = getFpsOptions(videoFeature.getFps(), cameraParams.getVideo().getRes());
        if(fpsOptions == null || fpsOptions.length < 1){
            return;
        }
        Collections.addAll(fpsList, fpsOptions);
        fpsAdapter = new com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.FpsAdapter(getContext(), fpsList);
        int fpsPosition = indexOfString(String.valueOf(cameraParams.getVideo().getFps()), fpsOptions);
        fpsIndex =fpsPosition ==-1? 0:fpsPosition;
        fpsAdapter.setSelectedValue(fpsOptions[fpsIndex]);
        videoFps = fpsOptions[fpsIndex];
        refreshFpsText();
        recyclerview_video_fps.setAdapter(fpsAdapter);
        recyclerview_video_fps.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A tap selects the tapped option, hides the frame-rate list and the overlay, and writes
        // the matching integer to the pending parameters.
        fpsAdapter.setListener(new FpsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                fpsAdapter.setSelectedValue(fpsList.get(position));
                videoFps = fpsList.get(position);
                refreshFpsText();
                fpsAdapter.notifyDataSetChanged();
                recyclerview_video_fps.setVisibility(View.GONE);
                // The integer is looked up again by position for the pending resolution, so it
                // matches fpsList only while fpsList was built for that same resolution.
                cameraVideoParam.setFps(getFpsValueFor(videoFeature.getFps(),position,cameraVideoParam.getRes()));
                onClickfrag_3_rvs_bg(null);
            }
        });

    }

    /**
     * Returns the frame rate at index in the camera's list for res, and falls back to 30 when the
     * resolution is unknown or its list is missing.
     */
    private Integer getFpsValueFor(CameraFeatureFps fps, int index, String res) {
        Integer[] targetArray;
        if ("4K".equals(res)) {
            if (fps.get4K() == null) {
                return 30;
            }
            targetArray = fps.get4K().toArray(new Integer[0]);
        } else if ("1080P".equals(res)) {
            if (fps.get1080P() == null) {
                return 30;
            }
            targetArray = fps.get1080P().toArray(new Integer[0]);
        } else if ("720P".equals(res)) {
            if (fps.get720P() == null) {
                return 30;
            }
            targetArray = fps.get720P().toArray(new Integer[0]);
        } else if ("12M".equals(res)) {
            if (fps.get12M() == null) {
                return 30;
            }
            targetArray = fps.get12M().toArray(new Integer[0]);
        } else {
            return 30;
        }
        if((index < 0 ) || (index > targetArray.length)){
            return 30;
        }
        return targetArray[index];
    }

    /**
     * Builds the preview bitrate choices as every whole value from minBrMb to maxBrMb inclusive
     * and marks the current videoBrMb. For example, bounds 1 and 8 give 1 through 8, and a minimum
     * above the maximum gives an empty list.
     */
    private void setupBrList() {
        brList = new ArrayList<>();
        for (int i = minBrMb; i <= maxBrMb; i++) {
            brList.add(i);
        }

        brAdapter = new com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.MegabyteAdapter(getContext(), brList);
        brAdapter.setSelectedValue(videoBrMb);
        preview_parameter_br_recyclerv.setAdapter(brAdapter);
        preview_parameter_br_recyclerv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        brAdapter.setListener(new com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.MegabyteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int brMb) {
                brAdapter.setSelectedValue(brMb);
                brAdapter.notifyDataSetChanged();
                // The choice is sent as its value times 1024; the label and the rollback values
                // change only in postVideoParams' success callback.
                applyVideoBr(brMb * 1024);
                onClickfrag_3_rvs_bg(null);
            }
        });

    }

    private List<Integer> brList;

    /**
     * Copies filteredRes into the list behind the preview resolution adapter and marks the current
     * videoRes; a tap posts the new resolution and closes the list.
     */
    private void setupResList() {
        resList = new ArrayList<>();
        for (int i = 0; i < filteredRes.size(); i++) {
            resList.add(filteredRes.get(i));
        }
        resAdapter = new StringAdapter(getContext(), resList);
        resAdapter.setSelectedValue(videoRes);
        preview_parameter_res_recyclerv.setAdapter(resAdapter);
        preview_parameter_res_recyclerv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        resAdapter.setListener(new StringAdapter.OnStringClickListener() {
            @Override
            public void onItemClick(View view, String resolution) {
                resAdapter.setSelectedValue(resolution);
                resAdapter.notifyDataSetChanged();
                applyVideoRes(resolution);
                onClickfrag_3_rvs_bg(null);
            }
        });
    }

    private List<String> resList;

    /**
     * Reads the preview capabilities and the current stream settings, then fills the
     * codec-specific resolutions and bitrate bounds. The three list builders run afterwards
     * because they rely on filteredRes, minBrMb and maxBrMb being set.
     */
    private void loadPreviewParams() {
        h264Resolutions = cameraFeature.getPreviews().getParams().getH264().getRes();
        h264BrMaxKb = cameraFeature.getPreviews().getParams().getH264().getBrMax();
        h264BrMinKb = cameraFeature.getPreviews().getParams().getH264().getBrMin();

        mjpegResolutions = cameraFeature.getPreviews().getParams().getMJPEG().getRes();
        mjpegBrMaxKb = cameraFeature.getPreviews().getParams().getMJPEG().getBrMax();
        mjpegBrMinKb = cameraFeature.getPreviews().getParams().getMJPEG().getBrMin();

        snapPreviewRes = cameraFeature.getSnap().getPreview().getRes();
        videoPreviewRes = cameraFeature.getVideo().getPreview().getRes();

        streamType = cameraParams.getStream();
        snapRes = cameraParams.getStreamParam().getSnap().getRes();
        snapBr = cameraParams.getStreamParam().getSnap().getBr();
        videoRes = cameraParams.getStreamParam().getVideo().getRes();
        videoBrKb = cameraParams.getStreamParam().getVideo().getBr();
        videoFps = String.valueOf(cameraParams.getVideo().getFps());

        // Only the two known stream types, compared case-insensitively, fill filteredRes and the
        // bitrate bounds.
        if ("h264".equalsIgnoreCase(streamType)) {
            filterH264Res();
            updateH264Br();
        } else if ("MJPEG".equalsIgnoreCase(streamType)) {
            filterMjpegRes();
            updateMjpegBr();
        }

        // Shows the saved frame rate first; setupFpsList may replace it with the first option when
        // the saved rate is not offered.
        refreshFpsText();
        setupFpsList();
        setupBrList();
        setupResList();
    }

    private void refreshFpsText() {
        tv_video_fps_model.setText(videoFps + "fps");
    }

    private boolean isBoxVisible(BgSelectBoxView box) {
        return box.getVisibility() == View.VISIBLE;
    }

    /**
     * Acts on the confirm key for the focused row: row 4 or 5 opens its list and row 6 applies,
     * each only while that row's highlight is showing. Other rows ignore the key.
     */
    private void handleSelection(int previous) {
        switch (previous) {
            case 4:
                if (isBoxVisible(preview_parameter_br_tv_select_box)) {
                    onClickpreview_parameter_br_tv(null);
                }
                break;
            case 5:
                if (isBoxVisible(preview_parameter_res_tv_select_box)) {
                    onClickpreview_parameter_res_tv(null);
                }
                break;
            case 6:
                // Apply also requires the camera to report video working, the same condition that
                // enables the Apply button.
                if (isBoxVisible(btn_video_param_apply_select_box) && cameraService.isVideoWorking()) {
                    onApply(null);
                }
                break;
        }
    }

    /**
     * Posts the DV flag as JSON to the DV endpoint, tagged with this fragment so cancelHttp can
     * drop it; the caller has already flipped the toggle.
     */
    private void postDv(final boolean on) {
        final Map<String, Object> innerMap = new HashMap<>();
        innerMap.put("dv", on);
        JSONObject jsonObjectL = new JSONObject(innerMap);
        PostRequest<String> request = OkGo.<String>post(AppConfig.URL_DV_PARAM)
                .tag(this);

        PostRequest<String> yy = request.upJson(jsonObjectL);
        yy.execute(new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // A transport failure puts the toggle back to the last confirmed dvOn.
                restoreDvToggle();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // Only a successful response records the new state, in both the repository and
                // dvOn.
                if (response.isSuccessful()) {
                    cameraService.setDv(on);
                    dvOn = on;
                } else {
                    restoreDvToggle();
                }
            }

        });
    }

    /**
     * Redraws the toggle from dvOn, and returns if the view is already unbound.
     */
    private void restoreDvToggle() {
        if (dv_togglebutton == null) {
            return;
        }
        if (dvOn) {
            dv_togglebutton.setToggleOn();
        } else {
            dv_togglebutton.setToggleOff();
        }
    }

    /**
     * Changes only the preview video bitrate, resending the current snap values and video
     * resolution.
     */
    private void applyVideoBr(int kb) {
        postVideoParams(snapRes, snapBr, videoRes, kb);

    }

    /**
     * Changes only the preview video resolution, resending the current snap values and video
     * bitrate.
     */
    private void applyVideoRes(String res) {
        postVideoParams(snapRes, snapBr, res, videoBrKb);

    }


    /**
     * Linear search by exact text that returns -1 when the value is absent; value must not be
     * null.
     */
    private int indexOfString(String value, String[] options) {
        for (int i = 0; i < options.length; i++) {
            if (value.equals(options[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Closes the overlay and all three lists together; key handlers pass null because the view
     * argument is unused.
     */
    @OnClick(R.id.frag_3_rvs_bg)
    public void onClickfrag_3_rvs_bg(View view) {
        frag_3_rvs_bg.setVisibility(View.GONE);
        preview_parameter_br_recyclerv.setVisibility(View.GONE);
        preview_parameter_res_recyclerv.setVisibility(View.GONE);
        recyclerview_video_fps.setVisibility(View.GONE);
    }



    /**
     * Copies the camera's saved recording settings into the pending parameters and shows the DV
     * state. It then sets up the recording controls, followed by either the preview section or its
     * disabled state, so views must already be bound.
     */
    private void loadParams() {
        if (cameraFeature == null || cameraParams == null) return;

        // These three values are the baseline that the seek bar, frame-rate choices and resolution
        // buttons overwrite before onApply sends them.
        cameraVideoParam.setRes(cameraParams.getVideo().getRes());
        cameraVideoParam.setBr(cameraParams.getVideo().getBr());
        cameraVideoParam.setFps(cameraParams.getVideo().getFps());

        videoFeature = cameraFeature.getVideo();
        // setupBrAndRes and the resolution handlers index into this array.
        resOptions = videoFeature.getRes().toArray(new String[0]);

        // Without a DV entry, dvOn keeps its previous value and the toggle is left untouched.
        if (cameraParams.getDv() != null) {
            dvOn = cameraParams.getDv().isDv();
            if (dvOn) {
                dv_togglebutton.setToggleOn();
            } else {
                dv_togglebutton.setToggleOff();
            }
        }

        setupBrAndRes();
        if (cameraFeature.getPreviews() == null
                || cameraParams.getStreamParam() == null) {
            disableControls();
        } else {
            loadPreviewParams();
        }


    }




    /**
     * Sets up the recording bitrate seek bar, the resolution buttons, the starting fpsIndex and
     * the enabled state of the recording controls from videoFeature and cameraParams.
     */
    private void setupBrAndRes() {
        if (videoFeature == null) {
            return;
        }
        // For example, brMin 2048 and brMax 40960 give 2 and 40 and a seek bar max of 38; a saved
        // bitrate of 8192 then becomes progress 6.
        brMinMb = Math.round((float) videoFeature.getBrMin() / 1024);
        brMaxMb = Math.round((float) videoFeature.getBrMax() / 1024);
        //range
        mSeekBarBr.setMax(brMaxMb - brMinMb);
        //progress
        if (cameraParams.getVideo() != null && cameraParams.getVideo().getBr() != null) {
            // Max is set before progress because SeekBar clamps progress to its current max.
            mSeekBarBr.setProgress(Math.round((float) cameraParams.getVideo().getBr() / 1024) - brMinMb);
        }
        // The listener is attached after the initial progress is set, so loading does not rewrite
        // the pending bitrate. Each later change stores (progress + brMinMb) * 1024, so progress 6
        // with minimum 2 stores 8192.
        mSeekBarBr.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tv_current_br.setText(String.format(Locale.ENGLISH, "%dMb", brMinMb + progress));
                cameraVideoParam.setBr((progress + brMinMb) * 1024);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The labels are set by hand here because the listener never saw the initial progress.
        tv_current_br.setText(String.format(Locale.ENGLISH, "%dMb", mSeekBarBr.getProgress() + brMinMb));
        mTextViewBr.setText(String.format(Locale.ENGLISH, "(%dMb-%dMb)", brMinMb, brMaxMb));
        //Resolution
        if (resOptions.length == 1) {
            // A single resolution is shown highlighted and cannot be changed, since the click
            // handlers return when there is at most one option.
            video_res_model_1.setVisibility(View.VISIBLE);
            video_res_model_2.setVisibility(View.GONE);
            video_res_model_3.setVisibility(View.GONE);
            video_res_model_1.setBackgroundResource(R.drawable.video_res_btn_bg);
            video_res_model_1.setTextColor(getResources().getColor(R.color.white));

            video_res_model_1.setText(resOptions[0]);

        } else if (resOptions.length == 2) {

            // The saved resolution decides which button is highlighted; if it matches neither
            // option, the buttons keep the styling from the layout.
            video_res_model_1.setVisibility(View.VISIBLE);
            video_res_model_2.setVisibility(View.VISIBLE);
            video_res_model_3.setVisibility(View.GONE);
            video_res_model_1.setText(resOptions[0]);
            video_res_model_2.setText(resOptions[1]);
            if(!TextUtils.isEmpty(cameraParams.getVideo().getRes())){
                if (cameraParams.getVideo().getRes().equals(resOptions[0])) {
                    video_res_model_1.setBackgroundResource(R.drawable.video_res_btn_bg);
                    video_res_model_1.setTextColor(getResources().getColor(R.color.white));
                    video_res_model_2.setBackgroundResource(R.color.transparent);
                    video_res_model_2.setTextColor(getResources().getColor(R.color.trans_white_60));
                } else if (cameraParams.getVideo().getRes().equals(resOptions[1])) {
                    video_res_model_1.setBackgroundResource(R.color.transparent);
                    video_res_model_1.setTextColor(getResources().getColor(R.color.trans_white_60));
                    video_res_model_2.setBackgroundResource(R.drawable.video_res_btn_bg);
                    video_res_model_2.setTextColor(getResources().getColor(R.color.white));
                }
            }
        } else if (resOptions.length >= 3) {

            // Only the first three resolutions get buttons; any further ones are not shown.
            video_res_model_1.setVisibility(View.VISIBLE);
            video_res_model_2.setVisibility(View.VISIBLE);
            video_res_model_3.setVisibility(View.VISIBLE);
            video_res_model_1.setText(resOptions[0]);
            video_res_model_2.setText(resOptions[1]);
            video_res_model_3.setText(resOptions[2]);

            if(!TextUtils.isEmpty(cameraParams.getVideo().getRes())){
                if (cameraParams.getVideo().getRes().equals(resOptions[0])) {
                    video_res_model_1.setBackgroundResource(R.drawable.video_res_btn_bg);
                    video_res_model_1.setTextColor(getResources().getColor(R.color.white));
                    video_res_model_2.setBackgroundResource(R.color.transparent);
                    video_res_model_2.setTextColor(getResources().getColor(R.color.trans_white_60));
                    video_res_model_3.setBackgroundResource(R.color.transparent);
                    video_res_model_3.setTextColor(getResources().getColor(R.color.trans_white_60));
                } else if (cameraParams.getVideo().getRes().equals(resOptions[1])) {
                    video_res_model_1.setBackgroundResource(R.color.transparent);
                    video_res_model_1.setTextColor(getResources().getColor(R.color.trans_white_60));
                    video_res_model_2.setBackgroundResource(R.drawable.video_res_btn_bg);
                    video_res_model_2.setTextColor(getResources().getColor(R.color.white));
                    video_res_model_3.setBackgroundResource(R.color.transparent);
                    video_res_model_3.setTextColor(getResources().getColor(R.color.trans_white_60));
                } else if (cameraParams.getVideo().getRes().equals(resOptions[2])) {
                    video_res_model_1.setBackgroundResource(R.color.transparent);
                    video_res_model_1.setTextColor(getResources().getColor(R.color.trans_white_60));
                    video_res_model_2.setBackgroundResource(R.color.transparent);
                    video_res_model_2.setTextColor(getResources().getColor(R.color.trans_white_60));
                    video_res_model_3.setBackgroundResource(R.drawable.video_res_btn_bg);
                    video_res_model_3.setTextColor(getResources().getColor(R.color.white));
                }
            }
        }
        //FPS
        String[] fpsOptions = getFpsOptions(videoFeature.getFps(), cameraParams.getVideo().getRes());
        // Sets the starting fpsIndex for key stepping from the saved frame rate, or 0 when that
        // rate is absent; when no options exist, fpsIndex keeps its value.
        if (fpsOptions != null) {
           int fpsPosition = indexOfString(String.valueOf(cameraParams.getVideo().getFps()), fpsOptions);
            fpsIndex =fpsPosition ==-1? 0:fpsPosition;
        }
        // The video controls are editable only while cameraService.isVideoWorking() is true; otherwise
        // they are dimmed to half alpha and disabled. The key handlers and handleSelection check
        // the same flag.
        if (cameraService.isVideoWorking()) {
            btn_video_param_apply.setEnabled(true);
            btn_video_param_apply.setAlpha(1.0f);
            video_res_model_1.setEnabled(true);
            video_res_model_2.setEnabled(true);
            video_res_model_3.setEnabled(true);
            mSeekBarBr.setEnabled(true);
            video_res_ll.setAlpha(1.0f);
            video_res_ll.setEnabled(true);
            tv_fps.setAlpha(1.0f);
            tv_video_fps_model.setAlpha(1.0f);
            tv_fps.setEnabled(true);
            tv_video_fps_model.setEnabled(true);
            rate_ll.setAlpha(1.0f);
            rate_ll.setEnabled(true);
            seekBar_bitrate_ll.setAlpha(1.0f);
        } else {
            btn_video_param_apply.setEnabled(false);
            btn_video_param_apply.setAlpha(0.5f);
            video_res_model_1.setEnabled(false);
            video_res_model_2.setEnabled(false);
            video_res_model_3.setEnabled(false);
            mSeekBarBr.setEnabled(false);
            video_res_ll.setAlpha(0.5f);
            video_res_ll.setEnabled(false);
            tv_fps.setAlpha(0.5f);
            tv_video_fps_model.setAlpha(0.5f);
            tv_fps.setEnabled(false);
            tv_video_fps_model.setEnabled(false);
            rate_ll.setAlpha(0.5f);
            rate_ll.setEnabled(false);
            seekBar_bitrate_ll.setAlpha(0.5f);
        }

    }


    @OnClick(R.id.warning_img_dv)
    public void onClickwarning_img_dv(View view) {
        if (tipPopup != null) {
            tipPopup.toggleDropDown(warning_img_dv, -CommonUtils.dipToPx(38.0f, getContext()), -4);
        }
    }

    @OnClick(R.id.warning_img_preview_parameter)
    public void onClickwarning_img_preview_parameter(View view) {
        if (tipPopup != null) {
            tipPopup.toggleDropDown(warning_img_preview_parameter, -CommonUtils.dipToPx(38.0f, getContext()), -4);
        }
    }
    
    /**
     * Opens the preview bitrate list over the overlay; a choice, the overlay or any D-pad key on
     * its row closes it again.
     */
    @OnClick(R.id.preview_parameter_br_tv)
    public void onClickpreview_parameter_br_tv(View view) {
        frag_3_rvs_bg.setVisibility(View.VISIBLE);
        preview_parameter_br_recyclerv.setVisibility(View.VISIBLE);
    }
    /**
     * Opens the frame-rate list over the overlay; choosing an option in setupFpsList's listener
     * closes it.
     */
    @OnClick(R.id.tv_video_fps_model)
    public void onClicktv_video_fps_model(View view) {
        frag_3_rvs_bg.setVisibility(View.VISIBLE);
        recyclerview_video_fps.setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the first resolution button and selects resOptions[0], but does nothing with one
     * or fewer options; the LEFT key on the resolution row reuses this handler.
     */
    @OnClick(R.id.video_res_model_1)
    public void onClickvideo_res_model_1(View view) {
        if (resOptions.length <= 1) {
            return;
        }
        video_res_model_1.setBackgroundResource(R.drawable.video_res_btn_bg);
        video_res_model_1.setTextColor(getResources().getColor(R.color.white));
        video_res_model_2.setBackgroundResource(R.color.transparent);
        video_res_model_2.setTextColor(getResources().getColor(R.color.trans_white_60));
        video_res_model_3.setBackgroundResource(R.color.transparent);
        video_res_model_3.setTextColor(getResources().getColor(R.color.trans_white_60));
        selectRes(0);
    }

    /**
     * Highlights the second button and selects resOptions[1]; the RIGHT key on the resolution row
     * reuses this handler.
     */
    @OnClick(R.id.video_res_model_2)
    public void onClickvideo_res_model_2(View view) {
        if (resOptions.length <= 1) {
            return;
        }
        video_res_model_1.setBackgroundResource(R.color.transparent);
        video_res_model_1.setTextColor(getResources().getColor(R.color.trans_white_60));
        video_res_model_2.setBackgroundResource(R.drawable.video_res_btn_bg);
        video_res_model_2.setTextColor(getResources().getColor(R.color.white));
        video_res_model_3.setBackgroundResource(R.color.transparent);
        video_res_model_3.setTextColor(getResources().getColor(R.color.trans_white_60));
        selectRes(1);
    }

    /**
     * Highlights the third button and selects resOptions[2]; no key path reaches it.
     */
    @OnClick(R.id.video_res_model_3)
    public void onClickvideo_res_model_3(View view) {
        if (resOptions.length <= 1) {
            return;
        }
        video_res_model_1.setBackgroundResource(R.color.transparent);
        video_res_model_1.setTextColor(getResources().getColor(R.color.trans_white_60));
        video_res_model_2.setBackgroundResource(R.color.transparent);
        video_res_model_2.setTextColor(getResources().getColor(R.color.trans_white_60));
        video_res_model_3.setBackgroundResource(R.drawable.video_res_btn_bg);
        video_res_model_3.setTextColor(getResources().getColor(R.color.white));
        selectRes(2);
    }


    /**
     * Flips the toggle at once and posts the opposite of the confirmed dvOn; postDv restores the
     * toggle if the camera refuses.
     */
    @OnClick(R.id.dv_togglebutton)
    public void onClickdv_togglebutton(View view) {
        if (dvOn) {
            dv_togglebutton.setToggleOff();
            postDv(false);
        } else {
            dv_togglebutton.setToggleOn();
            postDv(true);
        }
    }

    /**
     * Opens the preview resolution list over the overlay.
     */
    @OnClick(R.id.preview_parameter_res_tv)
    public void onClickpreview_parameter_res_tv(View view) {
        frag_3_rvs_bg.setVisibility(View.VISIBLE);
        preview_parameter_res_recyclerv.setVisibility(View.VISIBLE);
    }

    /**
     * Re-reads features and params from the repository and rebuilds the page; if either is missing
     * it shows a connect-first toast and leaves the views as they are.
     */
    public void loadCameraState() {
        cameraFeature = cameraService.getFeatures();
        cameraParams = cameraService.getParams();
        if (cameraFeature == null || cameraParams == null) {
            Toast.makeText(getContext(), R.string.connect_machine_first, Toast.LENGTH_SHORT).show();
            return;
        }
        loadParams();
    }

    /**
     * Injection runs here so that cameraService and eventBus exist before onCreateView calls
     * loadCameraState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerSidebarFragment2Component.newBuilder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_sidebar_setting_frag_2, container, false);
        // Views must be bound before loadCameraState, which writes to them.
        unbinder = ButterKnife.bind(this, view);
        loadCameraState();
        return view;
    }

    /**
     * Cancels the OkGo requests tagged with this fragment, unbinds views, stops both repeat
     * schedulers and drops queued repeat messages, so hat repeats stop once the views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelHttp();
        unbinder.unbind();
        stopUpTimer();
        stopDownTimer();
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Key entry point for this page; returns true when the key was consumed.
     */
    public boolean onKeyCode(int keyCode, KeyEvent event) {
        // The confirm keys act on the focused row for any input source, then fall through to the
        // source checks below, which do not consume them.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_A || keyCode == KeyEvent.KEYCODE_NUMPAD_0) {
            handleSelection(menuState);
        }
        // Gamepad is tested as a bit mask because gamepad sources carry extra class bits;
        // back-type buttons go through handleBack and D-pad keys through dispatchState.
        if ((event.getSource() & InputDevice.SOURCE_GAMEPAD)
                == InputDevice.SOURCE_GAMEPAD) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    || keyCode == KeyEvent.KEYCODE_BUTTON_B
                    || keyCode == KeyEvent.KEYCODE_BUTTON_1) {
                handleBack();
                return true;

            }
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    dispatchState(KeyEvent.KEYCODE_DPAD_UP);
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    dispatchState(KeyEvent.KEYCODE_DPAD_DOWN);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    dispatchState(KeyEvent.KEYCODE_DPAD_LEFT);
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    dispatchState(KeyEvent.KEYCODE_DPAD_RIGHT);
                    return true;
                default:
                    break;
            }
        } else if (event.getSource() == InputDevice.SOURCE_KEYBOARD) {
            // Keyboard events count only when their source equals SOURCE_KEYBOARD exactly; several
            // letters are consumed with no effect.
            switch (keyCode) {
                case KeyEvent.KEYCODE_D:
                case KeyEvent.KEYCODE_S:
                    return true;
                case KeyEvent.KEYCODE_W:
                    if (!cameraService.isVideoWorking()) {
                        if (cameraParams != null
                                && cameraParams.getIso() != null
                                && cameraParams.getWb() != null) {
                            cameraParams.getColorTone();
                        }
                    }
                    return true;
                // Y applies only while video is working, the same condition as the confirm path.
                case KeyEvent.KEYCODE_Y:
                    if (cameraService.isVideoWorking()) {
                        onApply(null);
                    }
                    return true;
                case KeyEvent.KEYCODE_A:
                    return true;
                // Unlike the gamepad back buttons, this leaves the page even when a list is open.
                case KeyEvent.KEYCODE_B:
                case KeyEvent.KEYCODE_BACK:
                    returnToHome();
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Handles hat movement from gamepads and joysticks. Batched historical samples are replayed
     * oldest first, before the current one, so a press and a release within one batch are both
     * seen.
     */
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (((event.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD
                || (event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK)
                && event.getAction() == MotionEvent.ACTION_MOVE) {
            final int historySize = event.getHistorySize();
            for (int i = 0; i < historySize; i++) {
                handleMotion(event, i);
            }
            return handleMotion(event, -1);
        }
        return false;
    }

    /**
     * Turns one hat sample into a D-pad key: x of -1 or 1 is LEFT or RIGHT, otherwise y of -1 or 1
     * is UP or DOWN, so x wins on a diagonal. Only LEFT and RIGHT start repeating.
     */
    private boolean handleMotion(MotionEvent event, int historyPos) {
        // A direction reported by the previous sample is marked unconfirmed here. For example,
        // with the hat left then centred, the first sample dispatches LEFT and starts the timer;
        // the centred sample moves the state from 0 to 1 to -1 and stops the timer.
        if (upRepeatState == 0) {
            upRepeatState = 1;
        }
        if (downRepeatState == 0) {
            downRepeatState = 1;
        }
        float x = historyPos < 0 ? event.getAxisValue(MotionEvent.AXIS_HAT_X) : event.getHistoricalAxisValue(MotionEvent.AXIS_HAT_X, historyPos);
        float y = historyPos < 0 ? event.getAxisValue(MotionEvent.AXIS_HAT_Y) : event.getHistoricalAxisValue(MotionEvent.AXIS_HAT_Y, historyPos);
        int vertical = -1;
        // Exact comparison with -1 and 1, so only fully pressed hat positions count.
        if (Float.compare(x, -1.0f) == 0) {
            vertical = KeyEvent.KEYCODE_DPAD_LEFT;
        } else if (Float.compare(x, 1.0f) == 0) {
            vertical = KeyEvent.KEYCODE_DPAD_RIGHT;
        } else if (Float.compare(y, -1.0f) == 0) {
            vertical = KeyEvent.KEYCODE_DPAD_UP;
        } else if (Float.compare(y, 1.0f) == 0) {
            vertical = KeyEvent.KEYCODE_DPAD_DOWN;
        }
        switch (vertical) {
            case KeyEvent.KEYCODE_DPAD_UP:
                dispatchState(KeyEvent.KEYCODE_DPAD_UP);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                dispatchState(KeyEvent.KEYCODE_DPAD_DOWN);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                dispatchState(KeyEvent.KEYCODE_DPAD_LEFT);
                // Every sample that reads LEFT dispatches again and restarts the timer, so the
                // one-second delay counts from the latest such sample.
                startUpTimer();
                upRepeatState = 0;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                dispatchState(KeyEvent.KEYCODE_DPAD_RIGHT);
                startDownTimer();
                downRepeatState = 0;
                break;
            default:
                break;
        }
        // Still at 1 means this sample did not report the direction, so the hold has ended.
        if (upRepeatState == 1) {
            upRepeatState = -1;
            stopUpTimer();
        }
        if (downRepeatState == 1) {
            downRepeatState = -1;
            stopDownTimer();
        }
        return true;
    }

    /**
     * Replaces any running left-repeat scheduler with a new single-thread one. After 1000 ms it
     * sends upMsgWhat every 40 ms, 25 per second, to messageHandler, which runs dispatchState on
     * its own thread instead of the scheduler's.
     */
    public void startUpTimer() {
        if (upScheduler != null && !upScheduler.isShutdown()) {
            upScheduler.shutdown();
        }
        upScheduler = Executors.newScheduledThreadPool(1);
        upScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                messageHandler.sendEmptyMessage(upMsgWhat);
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    /**
     * Same as startUpTimer, but for the right direction, sending downMsgWhat.
     */
    public void startDownTimer() {
        if (downScheduler != null && !downScheduler.isShutdown()) {
            downScheduler.shutdown();
        }
        downScheduler = Executors.newScheduledThreadPool(1);
        downScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                messageHandler.sendEmptyMessage(downMsgWhat);
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    /**
     * Stops both repeat directions; the key handlers call it wherever they post the sidebar switch
     * event.
     */
    public void stopTimers() {
        stopUpTimer();
        stopDownTimer();
    }

    /**
     * shutdown stops further repeats but keeps the field, which is why the start methods check
     * isShutdown; messages already queued on messageHandler still run.
     */
    public void stopUpTimer() {
        if (upScheduler != null) {
            upScheduler.shutdown();
        }
    }

    public void stopDownTimer() {
        if (downScheduler != null) {
            downScheduler.shutdown();
        }
    }

    /**
     * The popup is created here, after onCreateView, and only the warning-icon handlers use it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tipPopup = new WarningPopupWindow(getContext());
    }

    /**
     * Asks the hosting activity to refresh its sidebar; it casts the activity found to
     * HomeNewActivity and does nothing when no activity is found.
     */
    private void returnToHome() {
        AppCompatActivity appCompatActivity = ActivityUtils.findActivity(getContext());
        if (appCompatActivity == null) return;
        ((HomeNewActivity) appCompatActivity).refreshSidebar();
    }

    /**
     * Sends the pending recording parameters through the repository's Retrofit API and returns
     * home at once, without waiting for the answer; start and done events surround the request on
     * the event bus.
     */
    @OnClick(R.id.btn_video_param_apply)
    public void onApply(View view) {
        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.tune.apply"));
        cameraService
                .getApi()
                .setVideoParam(cameraVideoParam)
                .enqueue(new Callback<CameraParam>() {
                    @Override
                    public void onResponse(Call<CameraParam> call,
                                  Response<CameraParam> response) {
                        if (response.isSuccessful()) {
                            // A successful response stores the camera's returned parameters in the
                            // repository.
                            cameraService.setCameraParam(response.body());
                        } else {
                            // An error body is parsed, and its error text, when not empty, is
                            // posted as a MessageItem with the codes 5 and 3.
                            CameraAPIError error = CameraErrorParser.parseCameraError(response);
                            if (!"".equals(error.error())) {
                                eventBus.post(new MessageItem(5, error.error(),
                                        3));
                            }
                        }
                        // The done event is posted on both response paths and again in onFailure,
                        // so listeners see it once per request.
                        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.tune.apply.done"));
                    }

                    @Override
                    public void onFailure(Call<CameraParam> call, Throwable t) {
                        if (t.getMessage() != null) {
                            eventBus.post(new MessageItem(5, t.getMessage(),
                                    3));
                        }
                        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.tune.apply.done"));

                    }
                });
        returnToHome();

    }

    /**
     * Drops every OkGo request tagged with this fragment, which covers postDv and postVideoParams
     * but not onApply's Retrofit call.
     */
    public void cancelHttp() {
        OkGo.getInstance().cancelTag(this);
    }


    /**
     * Posts the full preview configuration as type, snap {res, br} and video {res, br}, with the
     * stream type upper-cased and the request tagged with this fragment. Fields and labels are
     * updated only when the camera accepts; otherwise both adapters go back to the last accepted
     * values.
     */
    private void postVideoParams(String snapRes, int snapBr, String videoRes, int videoBr) {
        Map<String, Object> snapMap = new HashMap<>();
        snapMap.put("res", snapRes);
        snapMap.put("br", snapBr);
        JSONObject snapJson = new JSONObject(snapMap);
        Map<String, Object> videoMap = new HashMap<>();
        videoMap.put("res", videoRes);
        videoMap.put("br", videoBr);
        JSONObject videoJson = new JSONObject(videoMap);
        Map<String, Object> previewsMap = new HashMap<>();
        previewsMap.put("type", streamType.toUpperCase());
        previewsMap.put("snap", snapJson);
        previewsMap.put("video", videoJson);
        JSONObject jsonObjectL = new JSONObject(previewsMap);
        PostRequest<String> request = OkGo.<String>post(AppConfig.URL_PREVIEW_PARAM)
                .tag(this);
        PostRequest<String> yy = request.upJson(jsonObjectL);
        yy.execute(new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // The parameters shadow the fields of the same names, hence the qualified this for
                // the saved resolution.
                brAdapter.setSelectedValue(videoBrMb);
                brAdapter.notifyDataSetChanged();
                resAdapter.setSelectedValue(SidebarFragment_2.this.videoRes);
                resAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    // Records the accepted values in the repository, then in the fields that serve
                    // as later rollback values.
                    cameraService.setStreamParams(snapRes, snapBr, videoRes, videoBr);
                    SidebarFragment_2.this.snapRes = snapRes;
                    SidebarFragment_2.this.snapBr = snapBr;
                    SidebarFragment_2.this.videoRes = videoRes;
                    SidebarFragment_2.this.videoBrKb = videoBr;
                    // Plain integer division here: 5632 gives 5, while updateH264Br rounds the
                    // same value to 6.
                    videoBrMb = videoBrKb / 1024;
                    preview_parameter_br_tv.setText(String.valueOf(videoBrMb) + "M");

                    brAdapter.setSelectedValue(videoBrMb);
                    brAdapter.notifyDataSetChanged();

                    preview_parameter_res_tv.setText(SidebarFragment_2.this.videoRes);
                    resAdapter.setSelectedValue(SidebarFragment_2.this.videoRes);
                    resAdapter.notifyDataSetChanged();

                } else {
                    brAdapter.setSelectedValue(videoBrMb);
                    brAdapter.notifyDataSetChanged();
                    resAdapter.setSelectedValue(SidebarFragment_2.this.videoRes);
                    resAdapter.notifyDataSetChanged();
                }
            }

        });
    }

}
