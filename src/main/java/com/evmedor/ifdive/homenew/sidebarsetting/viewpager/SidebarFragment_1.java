/*
 * Shows and edits the camera's image settings in a scrolling sidebar page that works by touch and
 * by gamepad or keyboard. The settings are ISO, white-balance gains, tone, contrast, sharpness,
 * flip and mirror, denoise, color rendition, saturation and OSD, plus shrink ratio and
 * slow-playback speed in some device modes. initParams runs from onCreateView after ButterKnife
 * binding. It reads supported ranges (CameraFeature) and current values (CameraParams) from the
 * injected CameraRepository, sets each SeekBar so that progress equals value minus minimum, and
 * dims the rows whose data is missing. Every slider change, whether from touch or from setProgress
 * in a key handler, reaches its OnSeekBarChangeListener, which posts JSON to the camera and, on
 * success, writes the value back into the repository cache. Directional input is routed by
 * dispatchAction according to selectState, the focused row, and a held hat-switch left or right
 * repeats through scheduled executors that feed a Handler.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.viewpager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraFeatureVideo;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.MultiParam;
import com.evmedor.ifdive.data.camera.bean.OnOffBean;
import com.evmedor.ifdive.data.camera.bean.OsdVideoBean;
import com.evmedor.ifdive.data.camera.bean.WbGainRecommendBean;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.ShrinkSlowStringAdapter;
import com.evmedor.ifdive.homenew.sidebarsetting.watermark.AddWaterMarkActivity;
import com.evmedor.ifdive.sort.galleryFrag.ValueHolder;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindBuilder;
import com.evmedor.ifdive.ui.blurbehind.BlurBehindCallback;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;
import com.evmedor.ifdive.ui.view.SelfSeekBar;
import com.evmedor.ifdive.ui.view.WarningPopupWindow;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.evmedor.ifdive.utils.ActivityUtils;
import logging.Logger;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * 设置-参数设置
 */


public class SidebarFragment_1 extends SidebarFragment {

    /**
     * Scrolled by scrollToView so that the row receiving gamepad focus comes into view; every
     * navigation step passes a view inside it.
     */
    @BindView(R.id.sidebar_sv_1)
    public ScrollView sidebar_sv_1;



    @BindView(R.id.iso_btn_ll)
    public LinearLayout iso_btn_ll;
    @BindView(R.id.iso_auto_btn)
    public TextView iso_auto_btn;
    @BindView(R.id.iso_manual_btn)
    public TextView iso_manual_btn;
    @BindView(R.id.iso_ll)
    public LinearLayout iso_ll;
    @BindView(R.id.seekbar_iso)
    public SeekBar seekbar_iso;//ISO 值光带
    @BindView(R.id.white_balance_ll)
    public LinearLayout white_balance_ll;
    @BindView(R.id.white_balance_auto_btn)
    public TextView white_balance_auto_btn;
    @BindView(R.id.white_balance_manual_btn)
    public TextView white_balance_manual_btn;
    @BindView(R.id.white_balance_br_gain_r_ll)
    public LinearLayout white_balance_br_gain_r_ll;
    @BindView(R.id.seekbar_white_balance_gain_r)
    public SelfSeekBar seekbar_white_balance_gain_r;//白平衡--r值
    @BindView(R.id.white_balance_br_gain_g_ll)
    public LinearLayout white_balance_br_gain_g_ll;
    @BindView(R.id.seekbar_white_balance_gain_g)
    public SelfSeekBar seekbar_white_balance_gain_g;//白平衡--g值
    @BindView(R.id.white_balance_br_gain_b_ll)
    public LinearLayout white_balance_br_gain_b_ll;
    @BindView(R.id.seekbar_white_balance_gain_b)
    public SelfSeekBar seekbar_white_balance_gain_b;//白平衡--b值
    @BindView(R.id.tonal_br_ll)
    public LinearLayout tonal_br_ll;
    @BindView(R.id.seekbar_tonal)
    public SeekBar seekbar_tonal;//色调光带
    @BindView(R.id.seekBar_contrast_ll)
    public LinearLayout seekBar_contrast_ll;
    @BindView(R.id.contrast_current_br_tv)
    public TextView contrast_current_br_tv;//对比度 textview
    @BindView(R.id.contrast_range_tv)
    public TextView contrast_range_tv;//对比度范围 textview
    @BindView(R.id.seekBar_contrast)
    public SeekBar seekBar_contrast;//对比度 seekbar
    @BindView(R.id.seekBar_sharpen_ll)
    public LinearLayout seekBar_sharpen_ll;
    @BindView(R.id.sharpen_current_br_tv)
    public TextView sharpen_current_br_tv;//锐度 textview
    @BindView(R.id.sharpen_range_tv)
    public TextView sharpen_range_tv;//锐度范围 textview
    @BindView(R.id.seekBar_sharpen)
    public SeekBar seekBar_sharpen;//锐度 seekbar
    /**
     * Highlight frame for the ISO AUTO/MANUAL row; each handle*Action method shows the frame of
     * the row it moves to and hides its own, so only the focused row's frame is visible.
     */
    @BindView(R.id.iso_btn_ll_select_box)
    public BgSelectBoxView iso_btn_ll_select_box;
    @BindView(R.id.iso_ll_select_box)
    public BgSelectBoxView iso_ll_select_box;
    @BindView(R.id.white_balance_ll_select_box)
    public BgSelectBoxView white_balance_ll_select_box;
    @BindView(R.id.white_b_br_gain_r_ll_select_box)
    public BgSelectBoxView white_b_br_gain_r_ll_select_box;
    @BindView(R.id.white_b_br_gain_g_ll_select_box)
    public BgSelectBoxView white_b_br_gain_g_ll_select_box;
    @BindView(R.id.white_b_br_gain_b_ll_select_box)
    public BgSelectBoxView white_b_br_gain_b_ll_select_box;
    @BindView(R.id.tonal_br_ll_select_box)
    public BgSelectBoxView tonal_br_ll_select_box;
    @BindView(R.id.seekBar_contrast_ll_select_box)
    public BgSelectBoxView seekBar_contrast_ll_select_box;
    @BindView(R.id.seekBar_sharpen_ll_select_box)
    public BgSelectBoxView seekBar_sharpen_ll_select_box;
    @BindView(R.id.select_box_denoise)
    public BgSelectBoxView selectBoxDenoise;
    @BindView(R.id.select_box_color_redition)
    public BgSelectBoxView select_box_color_redition;
    @BindView(R.id.select_box_saturation)
    public BgSelectBoxView select_box_saturation;
    @BindView(R.id.select_box_color_redition_btn)
    public BgSelectBoxView select_box_color_redition_btn;
    @BindView(R.id.select_box_osd_video_btn)
    public BgSelectBoxView select_box_osd_video_btn;

    private Unbinder unbinder;

    /**
     * Progress change per left/right key on the red, green and blue gain sliders; with progress
     * 180 on a 0..400 slider, RIGHT gives 220, and from 380 it clamps to 400.
     */
    private final int wbGainStep = 40;
    private final int sliderStep = 4;
    /**
     * Tone key step; handleToneAction clamps the result to toneMin..toneMax instead of 0..max
     * because the tone slider has no offset.
     */
    private final int toneStep = 4;
    /**
     * Key step used by the contrast, sharpen, color rendition and saturation handlers alike, not
     * only by contrast.
     */
    private final int contrastStep = 4;
    /**
     * Denoise key step; from progress 3 a LEFT press goes to 0 instead of -1, and at 0 it does
     * nothing.
     */
    private final int denoiseStep = 4;
    /**
     * Index of the row holding gamepad focus, read by dispatchAction: 0 ISO mode, 1 ISO slider, 2
     * WB mode, 3 to 5 red, green, blue gain, 6 tone, 7 contrast, 8 sharpen, 9 flip, 10 mirror, 11
     * denoise, 12 color rendition mode, 13 color rendition slider, 14 saturation.
     */
    private int selectState = 0;
    /**
     * ISO mode text from CameraParams; applyIso highlights a button only for AUTO or MANUAL and
     * leaves both buttons as laid out for any other value.
     */
    private String isoMode = "";
    private String wbMode = "";
    /**
     * Loop condition of the refresh thread; only stopRefreshThread clears it and nothing sets it
     * back, so a thread started after that call exits without polling.
     */
    private boolean refreshEnabled = true;
    private Thread refreshThread;
    @BindView(R.id.seekBar_denoise)
    public SeekBar seekBar_denoise;

    @BindView(R.id.denoise_bottom_line)
    public View denoise_bottom_line;
    @BindView(R.id.frag_1_rvs_bg)
    public View frag_1_rvs_bg;
    @BindView(R.id.rlv_parameter_slow_video)
    public RecyclerView rlv_parameter_slow_video;
    @BindView(R.id.tv_white_balance_r)
    public TextView tvWhiteBalanceR;
    @BindView(R.id.tv_white_balance_g)
    public TextView tvWhiteBalanceG;
    @BindView(R.id.tv_white_balance_b)
    public TextView tvWhiteBalanceB;
    @BindView(R.id.tv_tonal)
    public TextView tvTonal;

    @BindView(R.id.warning_img_iso)
    public ImageView warning_img_iso;

    @BindView(R.id.warning_img_white_balance)
    public ImageView warning_img_white_balance;
    @BindView(R.id.warning_img_tone)
    public ImageView warning_img_tone;
    @BindView(R.id.warning_img_contrast)
    public ImageView warning_img_contrast;
    @BindView(R.id.warning_img_sharpen)
    public ImageView warning_img_sharpen;
    @BindView(R.id.warning_img_flip)
    public ImageView warning_img_flip;

    @BindView(R.id.mirror_bottom_line)
    public View mirror_bottom_line;
    @BindView(R.id.flip_btn)
    public ImageView flip_btn;
    @BindView(R.id.mirror_btn)
    public ImageView mirror_btn;


    @BindView(R.id.flip_btn_select_box)
    public BgSelectBoxView flip_btn_select_box;
    @BindView(R.id.mirror_btn_select_box)
    public BgSelectBoxView mirror_btn_select_box;

    @BindView(R.id.ll_denoise_seekbar)
    public LinearLayout ll_denoise_seekbar;
    @BindView(R.id.tv_denoise_hint_limited)
    public TextView tv_denoise_hint_limited;
    @BindView(R.id.iv_warning_denoise)
    public ImageView iv_warning_denoise;
    @BindView(R.id.tv_current_denoise)
    public TextView tv_current_denoise;
    @BindView(R.id.iv_warning_color_redition)
    public ImageView iv_warning_color_redition;
    @BindView(R.id.color_redition_bottom_line)
    public View colorRedition_bottom_line;
    @BindView(R.id.saturation_bottom_line)
    public View saturation_bottom_line;
    @BindView(R.id.ll_color_redition_seekbar)
    public LinearLayout ll_color_redition_seekbar;
    @BindView(R.id.tv_color_redition_limited)
    public TextView tv_color_redition_limited;
    @BindView(R.id.tv_color_redition_auto)
    public TextView tv_color_redition_auto;
    @BindView(R.id.tv_color_redition_off)
    public TextView tv_color_redition_manual;
    @BindView(R.id.seekBar_color_redition)
    public SeekBar seekBar_color_redition;
    @BindView(R.id.ll_color_redition)
    public LinearLayout ll_color_redition;
    @BindView(R.id.seekBar_saturation)
    public SeekBar seekBar_saturation;
    @BindView(R.id.tv_saturation_limited)
    public TextView tv_saturation_limited;
    @BindView(R.id.iv_warning_saturation)
    public ImageView iv_warning_saturation;
    @BindView(R.id.ll_saturation_seekbar)
    public LinearLayout ll_saturation_seekbar;
    @BindView(R.id.iso_value_0_tv)
    public TextView iso_value_0_tv;
    @BindView(R.id.iso_value_1_tv)
    public TextView iso_value_1_tv;
    @BindView(R.id.iso_value_2_tv)
    public TextView iso_value_2_tv;
    @BindView(R.id.iso_value_3_tv)
    public TextView iso_value_3_tv;
    @BindView(R.id.iso_value_4_tv)
    public TextView iso_value_4_tv;
    @BindView(R.id.iso_value_5_tv)
    public TextView iso_value_5_tv;
    @BindView(R.id.iso_value_6_tv)
    public TextView iso_value_6_tv;
    @BindView(R.id.tv_current_color_redition)
    public TextView tv_current_color_redition;
    @BindView(R.id.tv_current_saturation)
    public TextView tv_current_saturation;
    @BindView(R.id.tv_shrink_video_title)
    public TextView tv_shrink_video_title;//可变速录像 视频压缩率的标题字段
    @BindView(R.id.tv_shrink_video_progress)
    public TextView tv_shrink_video_progress;//可变速录像 视频压缩率的进度数值显示
    @BindView(R.id.seekbar_shrink)
    public SeekBar seekbar_shrink; //可变速录像 视频压缩率seekbar进度条

    @BindView(R.id.view_shrink_video_line)
    public View view_shrink_video_line;
    @BindView(R.id.ll_shrink_title)
    public LinearLayout ll_shrink_title;
    @BindView(R.id.ll_shrink_seekbar)
    public LinearLayout ll_shrink_seekbar;
    @BindView(R.id.watermark)
    public ConstraintLayout watermark;
    @BindView(R.id.ll_osd_video)
    public LinearLayout ll_osd_video;//osd的linearlayout
    @BindView(R.id.tv_osd_video_off)
    public TextView tv_osd_video_off;//osd的"关闭"字段
    @BindView(R.id.tv_osd_video_on)
    public TextView tv_osd_video_on;//osd的“开启”字段
    @BindView(R.id.iv_warning_osd_video)
    public ImageView iv_warning_osd_video;//osd的warn叹号
    @BindView(R.id.tv_osd_video_limited)
    public TextView tv_osd_video_limited;//osd的“客户端不支持”提示字段
    @BindView(R.id.view11)
    public View view11;//色调行底部的分割线
    @BindView(R.id.view12)
    public View view12;// 对比度行底部的分割线
    @BindView(R.id.view_line_1)
    public View view_line_1;
    @BindView(R.id.textView10)
    public TextView textView10;
    @BindView(R.id.tone)
    public TextView tone;//色调textview
    @BindView(R.id.watermarkOpen)
    public TextView watermarkOpen;//水印lineitem文字字段
    @BindView(R.id.tv_parmas_slow_video_btn)
    public TextView tv_parmas_slow_video_btn;//可变速录像 播放速度值
    @BindView(R.id.tv_slow_video_title)
    public TextView tv_slow_video_title;//可变速录像 播放速度title
    @BindView(R.id.view_slow_video_line)
    public View view_slow_video_line;//可变速录像 播放速度line
    @BindView(R.id.view7)
    public View view7; //可变速录像 播放速度下面的那根line
    /**
     * Last confirmed flip and mirror states, set from CameraParams in applyCameraParams and again
     * only after postMirrorFlip succeeds; each toggle click inverts its own flag and resends the
     * other unchanged.
     */
    private boolean flipOn;
    private boolean mirrorOn;
    private String[] defogModes;

    /**
     * Upper and lower bound of the color rendition slider, which holds value minus defogMin; with
     * range 0..100 and value 30 the progress is 30, and with range 10..60 and value 30 it is 20.
     */
    private Integer defogMax;

    private Integer defogMin;
    /**
     * Defog mode; AUTO enables the slider, DISABLE shows it dimmed, and the two mode clicks only
     * act when the current mode is the other one, so any third value ignores both.
     */
    private String colorReditionMode = "";
    private Integer colorReditionValue;
    /**
     * Denoise range taken in applyDenoise; the slider max is denoiseMax minus denoiseMin, and the
     * label adds denoiseMin back.
     */
    private int denoiseMax;

    private int denoiseMin;
    private int denoiseValue;
    private Integer saturationMax;
    private Integer saturationMin;
    /**
     * Lowest shrink ratio the slider can send: progress 0 posts multi 2, and the initial progress
     * is the camera's delay multi minus 2.
     */
    private int shrinkOffset = 2;// 可变速录像 压缩率的偏移量
    /**
     * Slider max for the shrink ratio; 64 minus the offset 2 gives 62, so full progress posts
     * multi 64.
     */
    private int shrinkRange = 64 - shrinkOffset;//可变速录像 视频压缩率seekbar进度条的最大值range
    private int videoMulti;//可变速录像 视频压缩率当前值
    private Integer saturationValue;
    /**
     * 色彩饱和
     */
    private String[] saturationModes;

    private ShrinkSlowStringAdapter slowVideoAdapter;
    /**
     * Labels such as 4X and 8X shown by the slow-speed list, rebuilt by populateSlowVideoOptions
     * from the camera's lowest allowed multi.
     */
    private List<String> slowVideoItems;//慢速录像播放速度数据
    private int slowVideoSpeed;//慢速录像播放速度的播放倍速
    /**
     * Absolute gains as the camera receives them; the sliders and labels show each gain minus
     * wbBaseOffset, and every gain post sends all three together.
     */
    private Integer wbRedGain, wbGreenGain, wbBlueGain;//白平衡 红，绿，蓝
    private int wbPointW, wbPointH, wbPointX, wbPointY;
    private int wbModeIndex;// 0 自动白平衡, 1 手动白平衡
    private Integer toneValue;//色调
    private int contrastValue;//对比度
    private int sharpenValue;//锐度

    private CameraParams cameraParams;

    private CameraFeature cameraFeature;
    private Integer isoValue;//ISO 值

    /**
     * Selectable ISO values; the slider's progress 0..6 indexes this array, and the scale labels
     * are filled only when it holds at least seven entries.
     */
    private Integer[] isoValues;// 可选ISO值

    private String[] wbModes;

    private String[] isoModes;
    /**
     * White-balance limits from CameraFeature; wbGMin and wbGMax become the gain slider bounds in
     * applyWhiteBalance.
     */
    private Integer wbTMax, wbTMin, wbGMax, wbGMin;
    private Integer colorToneMin, colorToneMax;

    private int contrastMax, contrastMin;
    private int sharpenMax, sharpenMin;
    private int toneMin, toneMax;
    //白平衡rgb seekbar 增加换算
    private int wbBaseOffset;//基础值  默认最小值
    private int wbGainMax;//白平衡最大值

    /**
     * Latest recommended gains parsed by requestGainRecommend; only their offset values reach the
     * sliders as tag marks.
     */
    private int recommendedRed;
    private int recommendedGreen;
    private int recommendedBlue;

    /**
     * Shared warning popup, created in onViewCreated; the warning-icon clicks do nothing while it
     * is null.
     */
    private WarningPopupWindow popupWindow;

    @Inject
    public CameraRepository cameraManager;

    @Inject
    public EventBus eventBus;
    private ScheduledExecutorService upScheduler = null;  //用来监听遥控器摇杆往左操作的线程池
    private ScheduledExecutorService downScheduler = null;//用来监听遥控器摇杆往右操作的线程池
    /**
     * Hat-switch repeat states: -1 idle, axisNone (0) right after a left or right press restarts
     * its timer, axisHeld (1) set at the start of the next axis event so the block after the
     * switch can tell the stick was released.
     */
    private int upState = -1;
    private int downState = -1;
    private final int axisNone = 0;
    private final int axisHeld = 1;
    /**
     * Maps one hat-switch sample to a DPAD key code and runs it through dispatchAction; a negative
     * index reads the current value and any other index reads that historical sample. Trace for
     * left: the first event sends 21, starts the repeat timer and leaves upState at 0. A next
     * event that is still left turns 0 into 1, sends again, restarts the timer and goes back to 0.
     * A centred event leaves it at 1, so the timer stops and the state returns to -1. It always
     * reports the event as handled.
     */
    private boolean handleMotionAxis(MotionEvent event, int index) {
        if (upState == axisNone) {
            upState = axisHeld;
        }

        if (downState == axisNone) {
            downState = axisHeld;
        }

        float x = index < 0 ? event.getAxisValue(MotionEvent.AXIS_HAT_X) : event.getHistoricalAxisValue(MotionEvent.AXIS_HAT_X, index);
        float y = index < 0 ? event.getAxisValue(MotionEvent.AXIS_HAT_Y) : event.getHistoricalAxisValue(MotionEvent.AXIS_HAT_Y, index);

        // Only exact -1 or +1 values count, and the horizontal axis is tested first, so a diagonal
        // acts as left or right.
        int dir = -1;
        if (Float.compare(x, -1.0f) == 0) {
            dir = 1;
        } else if (Float.compare(x, 1.0f) == 0) {
            dir = 2;
        } else if (Float.compare(y, -1.0f) == 0) {
            dir = 0;
        } else if (Float.compare(y, 1.0f) == 0) {
            dir = 3;
        }

        // Up and down (19, 20) fire once per event; only left and right (21, 22) start a timer
        // that repeats the key while held.
        switch (dir) {
            case 0:
                dispatchAction(19);
                break;
            case 1:
                dispatchAction(21);
                startUpTimer();
                upState = axisNone;
                break;
            case 2:
                dispatchAction(22);
                startDownTimer();
                downState = axisNone;
                break;
            case 3:
                dispatchAction(20);
                break;
        }

        // 摇杆松开后停止连续调节
        if (upState == axisHeld) {
            upState = -1;
            stopUpTimer();
        }
        if (downState == axisHeld) {
            downState = -1;
            stopDownTimer();
        }

        return true;
    }
    /**
     * Sends a signed multi through the Retrofit API: positive is the shrink ratio, negative the
     * slow-playback speed, so 8X slow is sent as -8. Only on a successful response does it store
     * the value in the repository with the video resolution and update the matching label; a
     * failure changes nothing.
     */
    private void postVideoMulti(String res, int multi) {
        MultiParam multiParam = new MultiParam();
        multiParam.setMulti(multi);
        cameraManager.getApi().setMulti(multiParam).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    cameraManager.setMultiShot(res, multi);
                    // Zero falls into the slow branch and shows 0X; -8 sets slowVideoSpeed to -8
                    // and shows 8X.
                    if (multi > 0) {
                        videoMulti = multi;
                        tv_shrink_video_progress.setText(multi + "X");
                    } else {
                        slowVideoSpeed = multi;
                        tv_parmas_slow_video_btn.setText(-multi + "X");
                    }

                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }
        });
    }

    /**
     * Called by initParams only when the feature has defog data. It copies the defog range first
     * because applyColorRedition sizes the slider from defogMax and defogMin; if the current
     * params lack defog, the row keeps its layout defaults.
     */
    private void applyDefog() {
        if (cameraFeature != null && cameraParams != null) {

            // 分析可用参数
            if (cameraFeature.getDefogt() != null) {
                defogModes = cameraFeature.getDefogt().getModes().toArray(new String[0]);
                defogMax = cameraFeature.getDefogt().getMax();
                defogMin = cameraFeature.getDefogt().getMin();
            }

            // 绑定已有参数
            if (cameraParams.getDefog() != null) {
                colorReditionMode = cameraParams.getDefog().getMode();
                colorReditionValue = cameraParams.getDefog().getDefog();
                applyColorRedition();
            }
        }
    }

    /**
     * Restores full opacity and enables the OSD row, undoing showOsdLimited, then highlights ON or
     * OFF from the current params; with no OSD params neither button is re-highlighted.
     */
    private void applyOsdVideo() {

        ll_osd_video.setAlpha(1);
        ll_osd_video.setEnabled(true);
        if (cameraParams != null) {
            OsdVideoBean osdVideoBean = cameraParams.getOsd();
            if (osdVideoBean != null) {
                if (osdVideoBean.isOnoff()) {
                    showOsdOn();
                } else {
                    showOsdOff();
                }
            }

        }
    }

    /**
     * Rechecks that the feature has saturation data, dimming the row if not, then copies the range
     * and current value before applySaturationControl builds the slider from them.
     */
    private void applySaturation() {
        if (cameraFeature != null && cameraParams != null) {
            if (cameraFeature.getSaturation() == null) {
                disableSaturation();
                return;
            }
            saturationModes = cameraFeature.getSaturation().getModes().toArray(new String[0]);
            saturationMax = cameraFeature.getSaturation().getMax();
            saturationMin = cameraFeature.getSaturation().getMin();
            saturationValue = cameraParams.getSaturation().getSaturation();
            applySaturationControl();
        }
    }

    /**
     * 初始化并显示当前相机参数
     */
    private void applyCameraParams() {
        // Runs in two phases: first it copies ranges from CameraFeature and current values from
        // CameraParams into fields, then it configures each widget from those fields. The order
        // matters because applyIso, applyWhiteBalance and applyTone read the fields, not the
        // beans. initParams calls this only after checking that ISO, WB, tone, contrast, sharpen
        // and mirror data exist.
        if (cameraFeature != null && cameraParams != null) {
            //基本参数可用数值
            if (cameraFeature.getIso() != null) {
                isoModes = cameraFeature.getIso().getModes().toArray(new String[0]);
                isoValues = cameraFeature.getIso().getIsos().toArray(new Integer[0]);
            }
            if (cameraFeature.getWb() != null) {
                wbModes = cameraFeature.getWb().getModes().toArray(new String[0]);
                wbTMax = cameraFeature.getWb().getTMax();
                wbTMin = cameraFeature.getWb().getTMin();
                wbGMax = cameraFeature.getWb().getgMax();
                wbGMin = cameraFeature.getWb().getgMin();
            }

            if (cameraFeature.getColorTone() != null) {
                colorToneMax = cameraFeature.getColorTone().getMax();
                colorToneMin = cameraFeature.getColorTone().getMin();
            }

            //参数当前数值
            if (cameraParams.getIso() != null) {
                isoMode = cameraParams.getIso().getMode();
            }
            if (cameraParams.getIso() != null) {
                isoValue = cameraParams.getIso().getIso();
            }
            if (cameraParams.getWb() != null) {
                wbMode = cameraParams.getWb().getMode();
            }
            // Gains are copied only when the gain object exists; otherwise the fields keep their
            // previous values.
            if (cameraParams.getWb() != null && cameraParams.getWb().getGain() != null) {
                wbRedGain = cameraParams.getWb().getGain().getR();
                wbGreenGain = cameraParams.getWb().getGain().getG();
                wbBlueGain = cameraParams.getWb().getGain().getB();
            }
            if (cameraParams.getWb() != null && cameraParams.getWb().getPoint() != null) {
                wbPointW = cameraParams.getWb().getPoint().getW();
                wbPointH = cameraParams.getWb().getPoint().getH();
                wbPointX = cameraParams.getWb().getPoint().getX();
                wbPointY = cameraParams.getWb().getPoint().getY();
            }
            if (cameraParams.getColorTone() != null) {
                toneValue = cameraParams.getColorTone().getTone();
            }
            if (cameraParams.getContrast() != null) {
                contrastValue = cameraParams.getContrast().getContrast();
            }
            if (cameraParams.getSharpen() != null) {
                sharpenValue = cameraParams.getSharpen().getSharpen();
            }
            if (cameraParams.getMirror() != null) {
                mirrorOn = cameraParams.getMirror().isMirror();
                flipOn = cameraParams.getMirror().isFlip();

                // Mirror and flip icons are set here directly from the camera state; the click
                // handlers later swap them before the post is confirmed.
                if (mirrorOn) {
                    mirror_btn.setImageResource(R.mipmap.camerasetting_ic_flip3);
                } else {
                    mirror_btn.setImageResource(R.mipmap.camerasetting_ic_flip4);
                }

                if (flipOn) {
                    flip_btn.setImageResource(R.mipmap.camerasetting_ic_flip1);
                } else {
                    flip_btn.setImageResource(R.mipmap.camerasetting_ic_flip2);
                }
            }

            //初始化各个UI控件

            //iso
            if (cameraParams.getIso() != null) {
                applyIso();
            }

            //白平衡
            if (cameraParams.getWb() != null) {
                applyWhiteBalance();
            }

            //色调
            if (cameraParams.getColorTone() != null) {
                applyTone();
            }

            //对比度
            applyContrast();
            //锐度
            applySharpen();

        }
    }

    /**
     * 禁用所有选项
     */
    private void disableAllControls() {
        // Used when any basic feature or value is missing. It shows every warning icon and dims
        // and disables the ISO, WB, gain, tone, contrast, sharpen, flip and mirror controls.
        // Denoise, color rendition, saturation and OSD are left to their own checks in initParams.
        // Gamepad navigation still passes through these rows, and the slider handlers return early
        // because the sliders report disabled.
        warning_img_iso.setVisibility(View.VISIBLE);
        warning_img_white_balance.setVisibility(View.VISIBLE);
        warning_img_tone.setVisibility(View.VISIBLE);
        warning_img_contrast.setVisibility(View.VISIBLE);
        warning_img_sharpen.setVisibility(View.VISIBLE);
        warning_img_flip.setVisibility(View.VISIBLE);

        iso_btn_ll.setAlpha(0.5f);
        iso_auto_btn.setEnabled(false);
        iso_manual_btn.setEnabled(false);
        iso_ll.setAlpha(0.5f);
        iso_ll.setEnabled(false);
        seekbar_iso.setEnabled(false);
        white_balance_ll.setAlpha(0.5f);
        white_balance_auto_btn.setEnabled(false);
        white_balance_manual_btn.setEnabled(false);

        white_balance_br_gain_r_ll.setAlpha(0.5f);
        seekbar_white_balance_gain_r.setEnabled(false);
        white_balance_br_gain_g_ll.setAlpha(0.5f);
        seekbar_white_balance_gain_g.setEnabled(false);
        white_balance_br_gain_b_ll.setAlpha(0.5f);
        seekbar_white_balance_gain_b.setEnabled(false);

        tonal_br_ll.setAlpha(0.5f);
        seekbar_tonal.setEnabled(false);
        seekBar_contrast_ll.setAlpha(0.5f);
        seekBar_contrast.setEnabled(false);
        seekBar_sharpen_ll.setAlpha(0.5f);
        seekBar_sharpen.setEnabled(false);

        mirror_btn.setEnabled(false);
        flip_btn.setEnabled(false);

    }


    /**
     * Scrolls only when CommonUtils reports the view as not visible, then moves the ScrollView so
     * that the view's top, relative to its parent, is at the top of the viewport.
     */
    private void scrollToView(View parentView) {
        if (!CommonUtils.isViewVisible(getContext(), parentView)) {
            sidebar_sv_1.smoothScrollTo(0, parentView.getTop());
        }
    }


    /**
     * 根据当前选择状态，处理方向操作
     */
    private void dispatchAction(int keyCode) {

        // Key codes are Android DPAD values (19 up, 20 down, 21 left, 22 right), from real DPAD
        // keys, hat-switch samples or repeat-timer messages. An unknown selectState resets to 0
        // and drops this key, so the next key acts on the ISO mode row.
        switch (selectState) {
            case 0:
                handleIsoBtnAction(keyCode);
                break;
            case 1:
                handleIsoAction(keyCode);
                break;
            case 2:
                handleWbAction(keyCode);
                break;
            case 3:
                handleWbRedAction(keyCode);
                break;
            case 4:
                handleWbGreenAction(keyCode);
                break;
            case 5:
                handleWbBlueAction(keyCode);
                break;
            case 6:
                handleToneAction(keyCode);
                break;
            case 7:
                handleContrastAction(keyCode);
                break;
            case 8:
                handleSharpenAction(keyCode);
                break;
            case 9:
                handleFlipAction(keyCode);
                break;
            case 10:
                handleMirrorAction(keyCode);
                break;
            case 11:
                handleDenoiseAction(keyCode);
                break;
            case 12:
                handleColorReditionBtnAction(keyCode);
                break;
            case 13:
                handleColorReditionAction(keyCode);
                break;
            case 14:
                handleSaturationAction(keyCode);
                break;
            default:
                selectState = 0;

        }
    }

    /**
     * Top row: UP does nothing, DOWN moves focus to the ISO slider, and LEFT and RIGHT call the
     * AUTO and MANUAL click handlers, which post the mode at once. The null check covers a call
     * after the views were unbound. As in every handler, the first key while the frame is GONE
     * only shows the frame and is otherwise ignored.
     */
    private void handleIsoBtnAction(int keyCode) {
        if (iso_btn_ll_select_box == null) {
            return;
        }
        if (iso_btn_ll_select_box.getVisibility() == View.GONE) {
            iso_btn_ll_select_box.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                break;
            case 20:// DOWN
                iso_btn_ll_select_box.hide();
                iso_ll_select_box.show();
                selectState = 1;
                scrollToView(iso_ll_select_box);
                break;
            case 21:// LEFT
                // Hiding and re-showing the same frame keeps focus on this row while the mode
                // changes.
                iso_btn_ll_select_box.hide();
                iso_btn_ll_select_box.show();
                onClickiso_auto_btn(null);
                selectState = 0;
                break;
            case 22:// RIGHT
                iso_btn_ll_select_box.hide();
                iso_btn_ll_select_box.show();
                onClickiso_manual_btn(null);
                selectState = 0;
                break;
        }
    }




    /**
     * Confirm-button action: toggles flip or mirror only when focus is on that row and its frame
     * is visible; every other row ignores the button.
     */
    private void handleMenuAction(int selectState) {

        switch (selectState) {
            case 9:
                if (isSelectBoxVisible(flip_btn_select_box)) {
                    flip_btn_select_box.hide();
                    flip_btn_select_box.show();
                    onClickflip_togglebutton(null);
                }
                break;
            case 10:
                if (isSelectBoxVisible(mirror_btn_select_box)) {
                    mirror_btn_select_box.hide();
                    mirror_btn_select_box.show();
                    onClickmirror_togglebutton(null);
                }
                break;
        }
    }

    /**
     * LEFT and RIGHT move the ISO index by one inside 0..6. The resulting setProgress fires the
     * listener, which posts isoValues at that index as a MANUAL ISO. In AUTO mode the slider is
     * disabled, so the early return leaves both value and focus unchanged.
     */
    private void handleIsoAction(int keyCode) {
        if (iso_ll_select_box.getVisibility() == View.GONE) {
            iso_ll_select_box.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                iso_ll_select_box.hide();
                iso_btn_ll_select_box.show();
                selectState = 0;
                scrollToView(iso_btn_ll_select_box);
                break;
            case 20:// DOWN
                iso_ll_select_box.hide();
                white_balance_ll_select_box.show();
                selectState = 2;
                scrollToView(white_balance_ll_select_box);
                break;
            case 21:// LEFT
                iso_ll_select_box.hide();
                iso_ll_select_box.show();
                if (!seekbar_iso.isEnabled()) {
                    return;
                }
                if (seekbar_iso.getProgress() - 1 >= 0) {
                    seekbar_iso.setProgress(seekbar_iso.getProgress() - 1);
                }
                selectState = 1;
                break;
            case 22:// RIGHT
                iso_ll_select_box.hide();
                iso_ll_select_box.show();
                if (!seekbar_iso.isEnabled()) {
                    return;
                }
                if ((seekbar_iso.getProgress() + 1 <= 6)) {
                    seekbar_iso.setProgress(seekbar_iso.getProgress() + 1);
                }
                selectState = 1;
                break;
        }
    }

    /**
     * Mirror sits right of flip, so LEFT moves focus back to flip and RIGHT has no case. UP and
     * DOWN leave the flip/mirror line toward sharpen and denoise.
     */
    private void handleMirrorAction(int keyCode) {
        if (mirror_btn_select_box.getVisibility() == View.GONE) {
            mirror_btn_select_box.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                mirror_btn_select_box.hide();
                seekBar_sharpen_ll_select_box.show();
                selectState = 8;
                scrollToView(seekBar_sharpen_ll_select_box);
                break;
            case 20:// DOWN
                mirror_btn_select_box.hide();
                selectBoxDenoise.show();
                selectState = 11;
                scrollToView(denoise_bottom_line);
                break;
            case 21:// LEFT
                mirror_btn_select_box.hide();
                flip_btn_select_box.show();
                selectState = 9;
                break;
        }
    }

    /**
     * Shows 0 and the unsupported hint, and dims and disables the color rendition controls; used
     * when the feature lacks defog data or the mode is neither AUTO nor DISABLE.
     */
    private void disableColorRedition() {
        tv_current_color_redition.setText(String.valueOf(0));
        tv_color_redition_limited.setVisibility(View.VISIBLE);
        iv_warning_color_redition.setVisibility(View.VISIBLE);
        ll_color_redition_seekbar.setAlpha(0.5f);
        seekBar_color_redition.setEnabled(false);
        ll_color_redition.setAlpha(0.5f);
    }

    /**
     * Steps the denoise slider by denoiseStep and clamps to its ends. With min 0, max 10 and
     * progress 8, RIGHT finds 12 above 10, sets 10 and shows denoiseMax. The label is written here
     * and again by the slider listener, which also posts the value. UP returns focus to the flip
     * button but scrolls to the line under the mirror row.
     */
    private void handleDenoiseAction(int keyCode) {

        if (selectBoxDenoise.getVisibility() == View.GONE) {
            selectBoxDenoise.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                selectBoxDenoise.hide();
                flip_btn_select_box.show();
                selectState = 9;
                scrollToView(mirror_bottom_line);
                break;
            case 20:// DOWN
                selectBoxDenoise.hide();
                select_box_color_redition_btn.show();
                selectState = 12;
                scrollToView(colorRedition_bottom_line);
                break;
            case 21:// LEFT
                selectBoxDenoise.hide();
                selectBoxDenoise.show();
                if (!seekBar_denoise.isEnabled()) {
                    return;
                }
                // The first branch covers a full step; the second handles a progress between 1 and
                // one step, snapping to 0 and showing denoiseMin. At 0 nothing changes, so no
                // request is sent.
                if (seekBar_denoise.getProgress() - denoiseStep >= 0) {
                    seekBar_denoise.setProgress(seekBar_denoise.getProgress() - denoiseStep);
                    tv_current_denoise.setText(String.valueOf(seekBar_denoise.getProgress() + denoiseMin));
                } else if (seekBar_denoise.getProgress() - denoiseStep < 0 && seekBar_denoise.getProgress() != 0) {
                    seekBar_denoise.setProgress(0);
                    tv_current_denoise.setText(String.valueOf(denoiseMin));
                }
                selectState = 11;
                break;
            case 22:// RIGHT
                selectBoxDenoise.hide();
                selectBoxDenoise.show();
                if (!seekBar_denoise.isEnabled()) {
                    return;
                }
                if (seekBar_denoise.getProgress() + denoiseStep <= denoiseMax - denoiseMin) {
                    seekBar_denoise.setProgress(seekBar_denoise.getProgress() + denoiseStep);
                    tv_current_denoise.setText(String.valueOf(seekBar_denoise.getProgress() + denoiseMin));
                } else if (seekBar_denoise.getProgress() + denoiseStep > denoiseMax - denoiseMin) {
                    if (seekBar_denoise.getProgress() != denoiseMax - denoiseMin) {
                        seekBar_denoise.setProgress(denoiseMax - denoiseMin);
                        tv_current_denoise.setText(String.valueOf(denoiseMax));
                    }
                }
                selectState = 11;
                break;
        }
    }

    /**
     * Shows the unsupported hint and warning icon and dims and disables the slider; the value
     * label is left as it was.
     */
    private void disableDenoise() {
        tv_denoise_hint_limited.setVisibility(View.VISIBLE);
        iv_warning_denoise.setVisibility(View.VISIBLE);
        ll_denoise_seekbar.setAlpha(0.5f);

        seekBar_denoise.setEnabled(false);
    }

    /**
     * LEFT asks for AUTO and RIGHT for DISABLE by calling the click handlers, which send a request
     * only when the mode actually changes.
     */
    private void handleColorReditionBtnAction(int keyCode) {
        if (select_box_color_redition_btn.getVisibility() == View.GONE) {
            select_box_color_redition_btn.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                select_box_color_redition_btn.hide();
                selectBoxDenoise.show();
                selectState = 11;
                scrollToView(denoise_bottom_line);
                break;
            case 20:// DOWN
                select_box_color_redition_btn.hide();
                select_box_color_redition.show();
                selectState = 13;
                scrollToView(colorRedition_bottom_line);
                break;
            case 21:// LEFT
                select_box_color_redition_btn.hide();
                select_box_color_redition_btn.show();
                onClicktv_color_redition_auto(null);
                selectState = 12;
                break;
            case 22:// RIGHT
                select_box_color_redition_btn.hide();
                select_box_color_redition_btn.show();
                onClicktv_color_redition_manual(null);
                selectState = 12;
                break;
        }
    }


    /**
     * Shows the unsupported hint and warning icon and dims and disables the saturation slider;
     * applySaturation also calls it when the feature lacks saturation data.
     */
    private void disableSaturation() {
        tv_saturation_limited.setVisibility(View.VISIBLE);
        iv_warning_saturation.setVisibility(View.VISIBLE);

        ll_saturation_seekbar.setAlpha(0.5f);

        seekBar_saturation.setEnabled(false);
    }

    /**
     * Steps color rendition by contrastStep inside 0..defogMax-defogMin and shows progress plus
     * defogMin. With range 0..20 and progress 18, RIGHT sets 20 and shows defogMax. Each real
     * change fires the listener, which posts an AUTO defog request with the new value. In DISABLE
     * mode the slider is disabled, so LEFT and RIGHT stop at the early return.
     */
    private void handleColorReditionAction(int keyCode) {

        if (select_box_color_redition.getVisibility() == View.GONE) {
            select_box_color_redition.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                select_box_color_redition.hide();
                select_box_color_redition_btn.show();
                selectState = 12;
                scrollToView(colorRedition_bottom_line);
                break;
            case 20:// DOWN
                select_box_color_redition.hide();
                select_box_saturation.show();
                selectState = 14;
                scrollToView(saturation_bottom_line);
                break;
            case 21:// LEFT
                select_box_color_redition.hide();
                select_box_color_redition.show();
                if (!seekBar_color_redition.isEnabled()) {
                    return;
                }
                if (seekBar_color_redition.getProgress() - contrastStep >= 0) {
                    seekBar_color_redition.setProgress(seekBar_color_redition.getProgress() - contrastStep);
                    tv_current_color_redition.setText(String.valueOf(seekBar_color_redition.getProgress() + defogMin));
                } else if (seekBar_color_redition.getProgress() - contrastStep < 0 && seekBar_color_redition.getProgress() != 0) {
                    seekBar_color_redition.setProgress(0);
                    tv_current_color_redition.setText(String.valueOf(defogMin));
                }
                selectState = 13;
                break;
            case 22:// RIGHT
                select_box_color_redition.hide();
                select_box_color_redition.show();
                if (!seekBar_color_redition.isEnabled()) {
                    return;
                }
                if (seekBar_color_redition.getProgress() + contrastStep <= defogMax - defogMin) {
                    seekBar_color_redition.setProgress(seekBar_color_redition.getProgress() + contrastStep);
                    tv_current_color_redition.setText(String.valueOf(seekBar_color_redition.getProgress() + defogMin));
                } else if (seekBar_color_redition.getProgress() + contrastStep > defogMax - defogMin) {
                    if (seekBar_color_redition.getProgress() != defogMax - defogMin) {
                        seekBar_color_redition.setProgress(defogMax - defogMin);
                        tv_current_color_redition.setText(String.valueOf(defogMax));
                    }
                }
                selectState = 13;
                break;
        }
    }

    /**
     * Undoes disableColorRedition by hiding the hint and icon and restoring opacity and the
     * slider's enabled state.
     */
    private void enableColorRedition() {
        tv_color_redition_limited.setVisibility(View.INVISIBLE);
        iv_warning_color_redition.setVisibility(View.INVISIBLE);
        ll_color_redition_seekbar.setAlpha(1f);
        seekBar_color_redition.setEnabled(true);
        ll_color_redition.setAlpha(1f);
    }

    /**
     * Last row of this page. DOWN hands focus on by posting an event message and stopping both
     * repeat timers, so a held left or right does not keep stepping. LEFT and RIGHT step
     * saturation by contrastStep within 0..saturationMax-saturationMin, and the listener posts
     * each change.
     */
    private void handleSaturationAction(int keyCode) {

        if (select_box_saturation.getVisibility() == View.GONE) {
            select_box_saturation.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                select_box_saturation.hide();
                select_box_color_redition.show();
                selectState = 13;
                scrollToView(colorRedition_bottom_line);
                break;
            case 20:// DOWN
                // The frame and selectState stay as they are, so if focus comes back the
                // saturation row is still highlighted.
                EventMessage<Integer> data = new EventMessage<>("com.evmedor.ifdive.data.camera.switch.sidebar.tag", 2);
                eventBus.post(data);
                stopAllTimers();
                break;
            case 21:// LEFT
                select_box_saturation.hide();
                select_box_saturation.show();
                if (!seekBar_saturation.isEnabled()) {
                    return;
                }
                if (seekBar_saturation.getProgress() - contrastStep >= 0) {
                    seekBar_saturation.setProgress(seekBar_saturation.getProgress() - contrastStep);
                    tv_current_saturation.setText(String.valueOf(seekBar_saturation.getProgress() + saturationMin));
                } else if (seekBar_saturation.getProgress() - contrastStep < 0 && seekBar_saturation.getProgress() != 0) {
                    seekBar_saturation.setProgress(0);
                    tv_current_saturation.setText(String.valueOf(saturationMin));
                }
                selectState = 14;
                break;
            case 22:// RIGHT
                select_box_saturation.hide();
                select_box_saturation.show();
                if (!seekBar_saturation.isEnabled()) {
                    return;
                }
                if (seekBar_saturation.getProgress() + contrastStep <= saturationMax - saturationMin) {
                    seekBar_saturation.setProgress(seekBar_saturation.getProgress() + contrastStep);
                    tv_current_saturation.setText(String.valueOf(seekBar_saturation.getProgress() + saturationMin));
                } else if (seekBar_saturation.getProgress() + contrastStep > saturationMax - saturationMin) {
                    if (seekBar_saturation.getProgress() != saturationMax - saturationMin) {
                        seekBar_saturation.setProgress(saturationMax - saturationMin);
                        tv_current_saturation.setText(String.valueOf(saturationMax));
                    }
                }
                selectState = 14;
                break;
        }
    }

    /**
     * Guards applyDenoise, which reads both beans without its own null checks; initParams has
     * already confirmed that the feature has denoise data.
     */
    private void applyDenoiseIfReady() {
        if (cameraFeature != null && cameraParams != null) {
            applyDenoise();
        }
    }

    /**
     * LEFT selects auto and RIGHT manual white balance by calling the click handlers, which post
     * the mode each time, even when it is already active. DOWN always moves to the red gain row,
     * even when the gains are disabled in auto mode.
     */
    private void handleWbAction(int keyCode) {
        if (white_balance_ll_select_box.getVisibility() == View.GONE) {
            white_balance_ll_select_box.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                white_balance_ll_select_box.hide();
                iso_ll_select_box.show();
                selectState = 1;
                scrollToView(iso_ll_select_box);
                break;
            case 20:// DOWN
                white_balance_ll_select_box.hide();
                white_b_br_gain_r_ll_select_box.show();
                selectState = 3;
                scrollToView(white_b_br_gain_r_ll_select_box);
                break;
            case 21:// LEFT
                white_balance_ll_select_box.hide();
                white_balance_ll_select_box.show();
                onClickwhite_balance_auto_btn(null);
                selectState = 2;
                break;
            case 22:// RIGHT
                white_balance_ll_select_box.hide();
                white_balance_ll_select_box.show();
                onClickwhite_balance_manual_btn(null);
                selectState = 2;
                break;
        }
    }
    /**
     * Hides only the hint text, leaving the warning icon and the dimmed slider as they are.
     */
    private void hideSaturationLimit() {
        tv_saturation_limited.setVisibility(View.INVISIBLE);
    }


    /**
     * Steps the red gain by 40 within 0..wbGainMax-wbBaseOffset, and the label shows progress, not
     * the absolute gain. With offset 100, max 500 and progress 380, RIGHT sets 400 and the
     * listener posts red 500. In auto mode the slider is disabled and the early return skips the
     * step.
     */
    private void handleWbRedAction(int keyCode) {
        if (white_b_br_gain_r_ll_select_box.getVisibility() == View.GONE) {
            white_b_br_gain_r_ll_select_box.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                white_b_br_gain_r_ll_select_box.hide();
                white_balance_ll_select_box.show();
                selectState = 2;
                scrollToView(white_balance_ll_select_box);
                break;
            case 20:// DOWN
                white_b_br_gain_r_ll_select_box.hide();
                white_b_br_gain_g_ll_select_box.show();
                selectState = 4;
                scrollToView(white_b_br_gain_g_ll_select_box);
                break;
            case 21:// LEFT
                white_b_br_gain_r_ll_select_box.hide();
                white_b_br_gain_r_ll_select_box.show();
                if (!seekbar_white_balance_gain_r.isEnabled()) {
                    return;
                }
                if (seekbar_white_balance_gain_r.getProgress() - wbGainStep >= 0) {
                    seekbar_white_balance_gain_r.setProgress(seekbar_white_balance_gain_r.getProgress() - wbGainStep);
                    tvWhiteBalanceR.setText(String.valueOf(seekbar_white_balance_gain_r.getProgress()));
                } else if (seekbar_white_balance_gain_r.getProgress() - wbGainStep < 0 && seekbar_white_balance_gain_r.getProgress() != 0) {
                    seekbar_white_balance_gain_r.setProgress(0);
                    tvWhiteBalanceR.setText(String.valueOf(0));
                }
                selectState = 3;
                break;
            case 22:// RIGHT
                white_b_br_gain_r_ll_select_box.hide();
                white_b_br_gain_r_ll_select_box.show();
                if (!seekbar_white_balance_gain_r.isEnabled()) {
                    return;
                }
                if (seekbar_white_balance_gain_r.getProgress() + wbGainStep <= wbGainMax - wbBaseOffset) {
                    seekbar_white_balance_gain_r.setProgress(seekbar_white_balance_gain_r.getProgress() + wbGainStep);
                    tvWhiteBalanceR.setText(String.valueOf(seekbar_white_balance_gain_r.getProgress()));
                } else if (seekbar_white_balance_gain_r.getProgress() + wbGainStep > wbGainMax - wbBaseOffset) {
                    if (seekbar_white_balance_gain_r.getProgress() != wbGainMax - wbBaseOffset) {
                        seekbar_white_balance_gain_r.setProgress(wbGainMax - wbBaseOffset);
                        tvWhiteBalanceR.setText(String.valueOf(wbGainMax - wbBaseOffset));
                    }
                }
                selectState = 3;
                break;
        }
    }
    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not focused.
     */
    private boolean isSelectBoxVisible(BgSelectBoxView box) {
        return box.getVisibility() == View.VISIBLE;
    }

    /**
     * Same stepping and clamping as the red row, applied to green; the listener posts all three
     * gains with the new green value.
     */
    private void handleWbGreenAction(int keyCode) {
        if (white_b_br_gain_g_ll_select_box.getVisibility() == View.GONE) {
            white_b_br_gain_g_ll_select_box.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                white_b_br_gain_g_ll_select_box.hide();
                white_b_br_gain_r_ll_select_box.show();
                selectState = 3;
                scrollToView(white_b_br_gain_r_ll_select_box);
                break;
            case 20:// DOWN
                white_b_br_gain_g_ll_select_box.hide();
                white_b_br_gain_b_ll_select_box.show();
                selectState = 5;
                scrollToView(white_b_br_gain_b_ll_select_box);
                break;
            case 21:// LEFT
                white_b_br_gain_g_ll_select_box.hide();
                white_b_br_gain_g_ll_select_box.show();
                if (!seekbar_white_balance_gain_g.isEnabled()) {
                    return;
                }
                if (seekbar_white_balance_gain_g.getProgress() - wbGainStep >= 0) {
                    seekbar_white_balance_gain_g.setProgress(seekbar_white_balance_gain_g.getProgress() - wbGainStep);
                    tvWhiteBalanceG.setText(String.valueOf(seekbar_white_balance_gain_g.getProgress()));
                } else if (seekbar_white_balance_gain_g.getProgress() - wbGainStep < 0 && seekbar_white_balance_gain_g.getProgress() != 0) {
                    seekbar_white_balance_gain_g.setProgress(0);
                    tvWhiteBalanceG.setText(String.valueOf(0));
                }
                selectState = 4;
                break;
            case 22:// RIGHT
                white_b_br_gain_g_ll_select_box.hide();
                white_b_br_gain_g_ll_select_box.show();
                if (!seekbar_white_balance_gain_g.isEnabled()) {
                    return;
                }
                if (seekbar_white_balance_gain_g.getProgress() + wbGainStep <= wbGainMax - wbBaseOffset) {
                    seekbar_white_balance_gain_g.setProgress(seekbar_white_balance_gain_g.getProgress() + wbGainStep);
                    tvWhiteBalanceG.setText(String.valueOf(seekbar_white_balance_gain_g.getProgress()));
                } else if (seekbar_white_balance_gain_g.getProgress() + wbGainStep > wbGainMax - wbBaseOffset) {
                    if (seekbar_white_balance_gain_g.getProgress() != wbGainMax - wbBaseOffset) {
                        seekbar_white_balance_gain_g.setProgress(wbGainMax - wbBaseOffset);
                        tvWhiteBalanceG.setText(String.valueOf(wbGainMax - wbBaseOffset));
                    }
                }
                selectState = 4;
                break;
        }
    }

    /**
     * Same stepping as red and green. DOWN is the one move that scrolls twice: first to the line
     * under the tone row, then, 100 ms later, to the line below the slow-speed row if that one is
     * still off screen.
     */
    private void handleWbBlueAction(int keyCode) {
        if (white_b_br_gain_b_ll_select_box.getVisibility() == View.GONE) {
            white_b_br_gain_b_ll_select_box.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                white_b_br_gain_b_ll_select_box.hide();
                white_b_br_gain_g_ll_select_box.show();
                selectState = 4;
                scrollToView(white_b_br_gain_g_ll_select_box);
                break;
            case 20:// DOWN
                white_b_br_gain_b_ll_select_box.hide();
                tonal_br_ll_select_box.show();
                selectState = 6;
                scrollToView(view11);
                // Runs after the first smooth scroll has started, so the second visibility check
                // sees the updated position.
                sidebar_sv_1.postDelayed(() -> {
                    scrollToSlowVideo();
                }, 100);
                break;
            case 21:// LEFT
                white_b_br_gain_b_ll_select_box.hide();
                white_b_br_gain_b_ll_select_box.show();
                if (!seekbar_white_balance_gain_b.isEnabled()) {
                    return;
                }
                if (seekbar_white_balance_gain_b.getProgress() - wbGainStep >= 0) {
                    seekbar_white_balance_gain_b.setProgress(seekbar_white_balance_gain_b.getProgress() - wbGainStep);
                    tvWhiteBalanceB.setText(String.valueOf(seekbar_white_balance_gain_b.getProgress()));
                } else if (seekbar_white_balance_gain_b.getProgress() - wbGainStep < 0 && seekbar_white_balance_gain_b.getProgress() != 0) {
                    seekbar_white_balance_gain_b.setProgress(0);
                    tvWhiteBalanceB.setText(String.valueOf(0));
                }
                selectState = 5;
                break;
            case 22:// RIGHT
                white_b_br_gain_b_ll_select_box.hide();
                white_b_br_gain_b_ll_select_box.show();
                if (!seekbar_white_balance_gain_b.isEnabled()) {
                    return;
                }
                if (seekbar_white_balance_gain_b.getProgress() + wbGainStep <= wbGainMax - wbBaseOffset) {
                    seekbar_white_balance_gain_b.setProgress(seekbar_white_balance_gain_b.getProgress() + wbGainStep);
                    tvWhiteBalanceB.setText(String.valueOf(seekbar_white_balance_gain_b.getProgress()));
                } else if (seekbar_white_balance_gain_b.getProgress() + wbGainStep > wbGainMax - wbBaseOffset) {
                    if (seekbar_white_balance_gain_b.getProgress() != wbGainMax - wbBaseOffset) {
                        seekbar_white_balance_gain_b.setProgress(wbGainMax - wbBaseOffset);
                        tvWhiteBalanceB.setText(String.valueOf(wbGainMax - wbBaseOffset));
                    }
                }
                selectState = 5;
                break;
        }
    }

    /**
     * 对比度
     */
    private void applyContrast() {
        // Skipped when the feature has no contrast range, leaving the row as laid out. Otherwise
        // the slider holds contrast minus contrastMin: with range 1..100 and value 50, max is 99
        // and progress 49, and the label shows 50. Progress is set before the listener is
        // attached, so building the UI posts nothing. Afterwards each change posts at once, and
        // releasing a drag posts the final value again.
        if (cameraFeature.getContrast() != null) {
            contrastMax = cameraFeature.getContrast().getMax();
            contrastMin = cameraFeature.getContrast().getMin();

            contrast_range_tv.setText("(" + contrastMin + "-" + contrastMax + ")");
            seekBar_contrast.setMax(contrastMax - contrastMin);
            seekBar_contrast.setProgress(contrastValue - contrastMin);

            seekBar_contrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    contrast_current_br_tv.setText(String.format(Locale.ENGLISH, "%d", contrastMin + progress));
                    postContrast(progress + contrastMin);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    postContrast(seekBar_contrast.getProgress() + contrastMin);
                }
            });


            contrast_current_br_tv.setText(String.format(Locale.ENGLISH, "%d", seekBar_contrast.getProgress() + contrastMin));
        }
    }

    /**
     * Tone progress equals the tone value with no offset. Key steps are clamped to
     * toneMin..toneMax, so with 0..100 and progress 98, RIGHT sets 100. UP skips the gain rows
     * when the blue gain row is disabled (auto white balance) and goes straight to the WB mode
     * row.
     */
    private void handleToneAction(int keyCode) {
        if (tonal_br_ll_select_box.getVisibility() == View.GONE) {
            tonal_br_ll_select_box.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                if (white_balance_br_gain_b_ll.isEnabled()) {
                    tonal_br_ll_select_box.hide();
                    white_b_br_gain_b_ll_select_box.show();
                    selectState = 5;
                    scrollToView(white_b_br_gain_b_ll_select_box);
                } else {
                    tonal_br_ll_select_box.hide();
                    white_balance_ll_select_box.show();
                    selectState = 2;
                    scrollToView(white_balance_ll_select_box);
                }
                break;
            case 20:// DOWN
                tonal_br_ll_select_box.hide();
                seekBar_contrast_ll_select_box.show();
                selectState = 7;
                scrollToView(view12);
                break;
            case 21:// LEFT
                tonal_br_ll_select_box.hide();
                tonal_br_ll_select_box.show();
                if (!seekbar_tonal.isEnabled()) {
                    return;
                }
                if (seekbar_tonal.getProgress() - toneStep >= toneMin) {
                    seekbar_tonal.setProgress(seekbar_tonal.getProgress() - toneStep);
                    tvTonal.setText(String.valueOf(seekbar_tonal.getProgress()));
                } else if (seekbar_tonal.getProgress() - toneStep < toneMin) {
                    if (seekbar_tonal.getProgress() != toneMin) {
                        seekbar_tonal.setProgress(toneMin);
                        tvTonal.setText(String.valueOf(toneMin));
                    }
                }
                selectState = 6;
                break;
            case 22:// RIGHT
                tonal_br_ll_select_box.hide();
                tonal_br_ll_select_box.show();
                if (!seekbar_tonal.isEnabled()) {
                    return;
                }
                if (seekbar_tonal.getProgress() + toneStep <= toneMax) {
                    seekbar_tonal.setProgress(seekbar_tonal.getProgress() + toneStep);
                    tvTonal.setText(String.valueOf(seekbar_tonal.getProgress()));
                } else if (seekbar_tonal.getProgress() + toneStep > toneMax) {
                    if (seekbar_tonal.getProgress() != toneMax) {
                        seekbar_tonal.setProgress(toneMax);
                        tvTonal.setText(String.valueOf(toneMax));
                    }
                }
                selectState = 6;
                break;
        }
    }

    /**
     * Takes the current denoise from params when present, otherwise keeps the previous field
     * value, and reads the range, which initParams has already checked. With min 0, max 10 and
     * value 5, the progress is 5. The listener keeps denoiseValue as the absolute value, so
     * onStopTrackingTouch resends exactly what the last change posted.
     */
    private void applyDenoise() {
        if (cameraParams.getDenoise() != null) {
            denoiseValue = cameraParams.getDenoise().getDenoise();
        }
        denoiseMax = cameraFeature.getDenoise().getMax();
        denoiseMin = cameraFeature.getDenoise().getMin();
        seekBar_denoise.setMax(denoiseMax - denoiseMin);
        seekBar_denoise.setProgress(denoiseValue - denoiseMin);

        seekBar_denoise.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                denoiseValue = progress + denoiseMin;
                tv_current_denoise.setText(String.format(Locale.ENGLISH, "%d", denoiseValue));
                postDenoise(denoiseValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                postDenoise(denoiseValue);
            }
        });

        tv_current_denoise.setText(String.format(Locale.ENGLISH, "%d", seekBar_denoise.getProgress() + denoiseMin));
    }

    /**
     * Unlike denoise, this handler does not write the label; the listener fired by setProgress
     * updates it and posts contrast as progress plus contrastMin.
     */
    private void handleContrastAction(int keyCode) {
        if (seekBar_contrast_ll_select_box.getVisibility() == View.GONE) {
            seekBar_contrast_ll_select_box.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                seekBar_contrast_ll_select_box.hide();
                tonal_br_ll_select_box.show();
                selectState = 6;
                scrollToView(tonal_br_ll_select_box);
                break;
            case 20:// DOWN
                seekBar_contrast_ll_select_box.hide();
                seekBar_sharpen_ll_select_box.show();
                selectState = 8;
                scrollToView(view_line_1);
                break;
            case 21:// LEFT
                seekBar_contrast_ll_select_box.hide();
                seekBar_contrast_ll_select_box.show();
                if (!seekBar_contrast.isEnabled()) {
                    return;
                }
                if (seekBar_contrast.getProgress() - contrastStep >= 0) {
                    seekBar_contrast.setProgress(seekBar_contrast.getProgress() - contrastStep);
                } else if (seekBar_contrast.getProgress() - contrastStep < 0) {
                    if (seekBar_contrast.getProgress() != 0) {
                        seekBar_contrast.setProgress(0);
                    }
                }
                selectState = 7;
                break;
            case 22:// RIGHT
                seekBar_contrast_ll_select_box.hide();
                seekBar_contrast_ll_select_box.show();
                if (!seekBar_contrast.isEnabled()) {
                    return;
                }
                if (seekBar_contrast.getProgress() + contrastStep <= contrastMax - contrastMin) {
                    seekBar_contrast.setProgress(seekBar_contrast.getProgress() + contrastStep);
                } else if (seekBar_contrast.getProgress() + contrastStep > contrastMax - contrastMin) {
                    if (seekBar_contrast.getProgress() != contrastMax - contrastMin) {
                        seekBar_contrast.setProgress(contrastMax - contrastMin);
                    }
                }
                selectState = 7;
                break;
        }
    }


    /**
     * Mode decides appearance: AUTO enables everything, DISABLE keeps the slider dimmed but the
     * warning hidden, and any other mode shows the unsupported state. The slider range and value
     * are set in every case, before the listener is attached so that setup posts nothing. With
     * range 0..100 and value 40 it starts at progress 40, and every later change posts an AUTO
     * defog request.
     */
    private void applyColorRedition() {

        if ("AUTO".equals(colorReditionMode)) {
            showColorReditionAuto();
            enableColorRedition();
        } else if ("DISABLE".equals(colorReditionMode)) {
            showColorReditionManual();
        } else {
            disableColorRedition();
        }

        seekBar_color_redition.setMax(defogMax - defogMin);
        seekBar_color_redition.setProgress(colorReditionValue - defogMin);

        seekBar_color_redition.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                colorReditionValue = progress + defogMin;
                tv_current_color_redition.setText(String.format(Locale.ENGLISH, "%d", colorReditionValue));
                postDefogAuto(colorReditionValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                postDefogAuto(colorReditionValue);
            }
        });

        tv_current_color_redition.setText(String.format(Locale.ENGLISH, "%d", colorReditionValue));

    }

    /**
     * Steps sharpen by contrastStep within 0..sharpenMax-sharpenMin; the listener fired by
     * setProgress updates the label and posts the value. UP gives focus to contrast but scrolls to
     * the tone row's frame, and DOWN enters the flip/mirror line at flip.
     */
    private void handleSharpenAction(int keyCode) {
        if (seekBar_sharpen_ll_select_box.getVisibility() == View.GONE) {
            seekBar_sharpen_ll_select_box.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                seekBar_sharpen_ll_select_box.hide();
                seekBar_contrast_ll_select_box.show();
                selectState = 7;
                scrollToView(tonal_br_ll_select_box);
                break;
            case 20:// DOWN
                seekBar_sharpen_ll_select_box.hide();
                flip_btn_select_box.show();
                selectState = 9;
                scrollToView(mirror_bottom_line);
                break;
            case 21:// LEFT
                seekBar_sharpen_ll_select_box.hide();
                seekBar_sharpen_ll_select_box.show();
                if (!seekBar_sharpen.isEnabled()) {
                    return;
                }
                if (seekBar_sharpen.getProgress() - contrastStep >= 0) {
                    seekBar_sharpen.setProgress(seekBar_sharpen.getProgress() - contrastStep);
                } else if (seekBar_sharpen.getProgress() - contrastStep < 0) {
                    if (seekBar_sharpen.getProgress() != 0) {
                        seekBar_sharpen.setProgress(0);
                    }
                }
                selectState = 8;
                break;
            case 22:// RIGHT
                seekBar_sharpen_ll_select_box.hide();
                seekBar_sharpen_ll_select_box.show();
                if (!seekBar_sharpen.isEnabled()) {
                    return;
                }
                if (seekBar_sharpen.getProgress() + contrastStep <= sharpenMax - sharpenMin) {
                    seekBar_sharpen.setProgress(seekBar_sharpen.getProgress() + contrastStep);
                } else if (seekBar_sharpen.getProgress() + contrastStep > sharpenMax - sharpenMin) {
                    if (seekBar_sharpen.getProgress() != sharpenMax - sharpenMin) {
                        seekBar_sharpen.setProgress(sharpenMax - sharpenMin);
                    }
                }
                selectState = 8;
                break;
        }
    }


    /**
     * iso
     */
    private void applyIso() {
        // The slider has a fixed seven positions, so progress is an index into isoValues rather
        // than an ISO number. The start position comes from findIsoIndex, which falls back to 0
        // when the current ISO is not listed. The listener posts a MANUAL ISO with the value at
        // that index, and releasing a drag posts it again.
        if ("AUTO".equals(isoMode)) {
            showIsoAuto();
        } else if ("MANUAL".equals(isoMode)) {
            showIsoManual();
        }

        seekbar_iso.setMax(6);//7个档位
        seekbar_iso.setProgress(findIsoIndex());

        //ISO
        seekbar_iso.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                isoValue = isoValues[progress];
                postIsoManual(isoValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                postIsoManual(isoValue);
            }
        });

        // The scale labels are filled only when the camera lists at least seven ISO values;
        // otherwise they keep their layout text.
        if(isoValues.length>=7){
            iso_value_0_tv.setText(String.valueOf(isoValues[0].intValue()));
            iso_value_1_tv.setText(String.valueOf(isoValues[1].intValue()));
            iso_value_2_tv.setText(String.valueOf(isoValues[2].intValue()));
            iso_value_3_tv.setText(String.valueOf(isoValues[3].intValue()));
            iso_value_4_tv.setText(String.valueOf(isoValues[4].intValue()));
            iso_value_5_tv.setText(String.valueOf(isoValues[5].intValue()));
            iso_value_6_tv.setText(String.valueOf(isoValues[6].intValue()));
        }


    }
    /**
     * Flip is the left cell of the flip/mirror line: RIGHT moves to mirror and LEFT has no case.
     * The flip itself is toggled by the confirm button through handleMenuAction, not by a
     * direction key.
     */
    private void handleFlipAction(int keyCode) {
        if (flip_btn_select_box.getVisibility() == View.GONE) {
            flip_btn_select_box.show();
            return;
        }
        switch (keyCode) {
            case 19:// UP
                flip_btn_select_box.hide();
                seekBar_sharpen_ll_select_box.show();
                selectState = 8;
                scrollToView(seekBar_sharpen_ll_select_box);
                break;
            case 20:// DOWN
                flip_btn_select_box.hide();
                selectBoxDenoise.show();
                selectState = 11;
                scrollToView(denoise_bottom_line);
                break;
            case 22:// RIGHT
                flip_btn_select_box.hide();
                mirror_btn_select_box.show();
                selectState = 10;
                break;
        }
    }

    /**
     * Saturation progress is value minus saturationMin; with range 0..100 and value 50 it starts
     * at 50. Each change posts as an AUTO saturation request, and the label is rebuilt from the
     * absolute value.
     */
    private void applySaturationControl() {
        seekBar_saturation.setMax(saturationMax - saturationMin);
        seekBar_saturation.setProgress(saturationValue - saturationMin);

        seekBar_saturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                saturationValue = progress + saturationMin;
                tv_current_saturation.setText(String.format(Locale.ENGLISH, "%d", saturationValue));
                postSaturationAuto(saturationValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                postSaturationAuto(saturationValue);
            }
        });

        tv_current_saturation.setText(String.format(Locale.ENGLISH, "%d", saturationValue));

    }
    /**
     * Shows the shrink-ratio slider only when the camera reports a multi range, and sets it from
     * the delay multi in params; with multi 10 the progress is 8 and the label shows 10X. Unlike
     * the other sliders, it posts only when a touch ends, so dragging sends one request. The label
     * changes only after that request succeeds.
     */
    private void applyVideoShrink() {
        if(cameraFeature == null){
            return;
        }
        CameraFeatureVideo video = cameraFeature.getVideo();
        if(video == null){
            return;
        }
        if(video.getMulti()==null){
            return;
        }
        videoMulti = cameraParams.getDelay().getMulti();//可变速录像 视频压缩率当前值
        seekbar_shrink.setMax(shrinkRange);
        seekbar_shrink.setProgress(videoMulti - shrinkOffset);//压缩率从2开始
        tv_shrink_video_progress.setText(String.format(Locale.ENGLISH, "%dX", videoMulti));
        seekbar_shrink.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //当手指在seekBar上松开时  走send到后台
                 new StringBuilder().append("onStopTrackingTouch").append(seekBar.getProgress());

                // A post is sent only when the current video resolution is known, because the
                // repository stores the multi together with it.
                if (cameraParams != null && cameraParams.getVideo() != null && cameraParams.getVideo().getRes() != null) {
                    postVideoMulti(cameraParams.getVideo().getRes(), seekBar.getProgress() + shrinkOffset);
                }

            }

        });
        view_shrink_video_line.setVisibility(View.VISIBLE);
        ll_shrink_title.setVisibility(View.VISIBLE);
        ll_shrink_seekbar.setVisibility(View.VISIBLE);
    }
    /**
     * Builds the slow-speed list (a RecyclerView under a dimming background) and its click
     * handling. It fills the items, then shows the speed label from the params' slow multi: -4
     * becomes 4X. Picking an item posts its speed as a negative multi and closes the list.
     */
    private void applySlowVideo() {
        slowVideoItems = new ArrayList<>();//慢速录像播放速度数据列表


        slowVideoAdapter = new ShrinkSlowStringAdapter(getContext(), slowVideoItems);
        rlv_parameter_slow_video.setAdapter(slowVideoAdapter);
        rlv_parameter_slow_video.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        slowVideoAdapter.setListener(new ShrinkSlowStringAdapter.OnStringClickListener() {
            @Override
            public void onItemClick(View view, String value) {
                slowVideoAdapter.setSelectedValue(value);

                slowVideoAdapter.notifyDataSetChanged();
                // Strips the trailing X: 8X gives 8, which is stored, copied into
                // AppConfig.selectedIndex and posted as -8; a one-character value is not parsed
                // and the previous speed is posted again.
                if (value.length() > 1) {
                    String subString = value.substring(0, value.length() - 1);
                    slowVideoSpeed = Integer.parseInt(subString);
                    AppConfig.selectedIndex = slowVideoSpeed;//把当前的播放倍速赋值给全局变量
                }
                if (cameraParams != null && cameraParams.getVideo() != null && cameraParams.getVideo().getRes() != null) {
                    postVideoMulti(cameraParams.getVideo().getRes(), -slowVideoSpeed);
                }
                onClickfrag_1_rvs_bg(null);
            }
        });
        populateSlowVideoOptions();
        tv_parmas_slow_video_btn.setText(-cameraParams.getSlow().getMulti() + "X");
        slowVideoAdapter.setSelectedValue(String.valueOf(slowVideoSpeed));
    }

    private void startRefreshThread() {
        // Each pass starts an asynchronous GET and then sleeps four seconds, so the loop runs
        // about every four seconds whatever the response time. An interrupt is only printed, and
        // the loop continues until refreshEnabled is false.
        refreshThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (refreshEnabled) {
                    requestGainRecommend();

                    try {
                        Thread.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        refreshThread.start();
    }

    /**
     * 色调控件相关
     */
    private void applyTone() {

        // Copies the tone range into the int fields used by the key handler. The label always
        // reads (0-max) and the slider max is toneMax, because progress holds the tone value
        // itself. Before posting, each change cancels every pending request tagged with this
        // fragment, including other parameter posts and the gain-recommendation fetch.
        toneMin = colorToneMin;
        toneMax = colorToneMax;
        tone.setText(getResources().getText(R.string.tone)+"(0-" + toneMax + ")");
        seekbar_tonal.setMax(toneMax);
        seekbar_tonal.setProgress(toneValue);
        tvTonal.setText(String.format(Locale.ENGLISH, "%d", toneValue));

        seekbar_tonal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvTonal.setText(String.format(Locale.ENGLISH, "%d", progress));
                cancelRequests();
                toneValue = progress;
                postTone(toneValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                postTone(toneValue);
            }
        });
    }

    /**
     * Highlights AUTO and enables the slider; showColorReditionManual is its reverse.
     */
    private void showColorReditionAuto() {
        tv_color_redition_auto.setBackgroundResource(R.drawable.video_res_btn_bg);
        tv_color_redition_manual.setBackgroundResource(R.color.transparent);
        ll_color_redition_seekbar.setAlpha(1f);
        ll_color_redition_seekbar.setEnabled(true);
        seekBar_color_redition.setEnabled(true);
    }


    /**
     * Highlights the mode, then builds three gain sliders with the same offset mapping. With gMin
     * 100, gMax 500 and red gain 300, the red slider has max 400 and progress 200, and its label
     * shows 200. A change on any slider rebuilds the absolute gain and posts all three gains
     * together. Before that it cancels requests tagged with this fragment; earlier gain posts
     * carry their own tag and keep running.
     */
    private void applyWhiteBalance() {
        if ("AUTO".equals(wbMode)) {
            showWbAuto();
        } else if ("GAIN".equals(wbMode)) {
            showWbGain();
        }

        // Only the G limits of the WB feature are used, for all three channels alike.
        wbBaseOffset = wbGMin;//获取GAIN模式（手动白平衡）的最小值
        wbGainMax = wbGMax;//获取GAIN模式（手动白平衡）的最大值

        seekbar_white_balance_gain_r.setMax(wbGainMax - wbBaseOffset);
        seekbar_white_balance_gain_r.setProgress(wbRedGain - wbBaseOffset);
        tvWhiteBalanceR.setText(String.format(Locale.ENGLISH, "%d", wbRedGain - wbBaseOffset));
        seekbar_white_balance_gain_r.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                wbRedGain = wbBaseOffset + progress;
                tvWhiteBalanceR.setText(String.format(Locale.ENGLISH, "%d", progress));
                cancelRequests();
                postWhiteBalanceGain(wbRedGain, wbGreenGain, wbBlueGain);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                cancelRequests();
                postWhiteBalanceGain(wbRedGain, wbGreenGain, wbBlueGain);
            }
        });

        seekbar_white_balance_gain_g.setMax(wbGainMax - wbBaseOffset);
        seekbar_white_balance_gain_g.setProgress(wbGreenGain - wbBaseOffset);
        tvWhiteBalanceG.setText(String.format(Locale.ENGLISH, "%d", wbGreenGain - wbBaseOffset));
        seekbar_white_balance_gain_g.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                wbGreenGain = wbBaseOffset + progress;
                tvWhiteBalanceG.setText(String.format(Locale.ENGLISH, "%d", progress));
                cancelRequests();
                postWhiteBalanceGain(wbRedGain, wbGreenGain, wbBlueGain);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                cancelRequests();
                postWhiteBalanceGain(wbRedGain, wbGreenGain, wbBlueGain);
            }
        });

        seekbar_white_balance_gain_b.setMax(wbGainMax - wbBaseOffset);
        seekbar_white_balance_gain_b.setProgress(wbBlueGain - wbBaseOffset);
        tvWhiteBalanceB.setText(String.format(Locale.ENGLISH, "%d", wbBlueGain - wbBaseOffset));
        seekbar_white_balance_gain_b.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                wbBlueGain = wbBaseOffset + progress;
                tvWhiteBalanceB.setText(String.format(Locale.ENGLISH, "%d", progress));
                cancelRequests();
                postWhiteBalanceGain(wbRedGain, wbGreenGain, wbBlueGain);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                cancelRequests();
                postWhiteBalanceGain(wbRedGain, wbGreenGain, wbBlueGain);
            }
        });
    }

    /**
     * In DISABLE mode the color rendition slider is dimmed and disabled, so neither touch nor keys
     * can post defog values until AUTO is chosen again.
     */
    private void showColorReditionManual() {
        tv_color_redition_auto.setBackgroundResource(R.color.transparent);
        tv_color_redition_manual.setBackgroundResource(R.drawable.video_res_btn_bg);
        ll_color_redition_seekbar.setAlpha(0.5f);
        ll_color_redition_seekbar.setEnabled(false);
        seekBar_color_redition.setEnabled(false);
    }

    private void applySharpen() {
        // Same offset mapping as contrast: with range 0..10 and value 5, max is 10 and progress 5.
        // It is skipped when the feature has no sharpen range.
        if (cameraFeature.getSharpen() != null) {
            sharpenMax = cameraFeature.getSharpen().getMax();
            sharpenMin = cameraFeature.getSharpen().getMin();

            sharpen_range_tv.setText("(" + sharpenMin + "-" + sharpenMax + ")");
            seekBar_sharpen.setMax(sharpenMax - sharpenMin);
            seekBar_sharpen.setProgress(sharpenValue - sharpenMin);

            seekBar_sharpen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    sharpen_current_br_tv.setText(String.format(Locale.ENGLISH, "%d", sharpenMin + progress));
                    postSharpen(progress + sharpenMin);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    postSharpen(seekBar_sharpen.getProgress() + sharpenMin);
                }
            });

            sharpen_current_br_tv.setText(String.format(Locale.ENGLISH, "%d", seekBar_sharpen.getProgress() + sharpenMin));
        }
    }

    /**
     * AUTO ISO disables the slider, which also stops the ISO key handler at its enabled check.
     */
    private void showIsoAuto() {
        iso_auto_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        iso_manual_btn.setBackgroundResource(R.color.transparent);
        iso_ll.setAlpha(0.5f);
        iso_ll.setEnabled(false);
        seekbar_iso.setEnabled(false);
    }

    private void returnToHome() {
        // Leaves this page by asking the hosting HomeNewActivity to refresh its sidebar; it does
        // nothing when no activity can be found from the context.
        AppCompatActivity activity = ActivityUtils.findActivity(getContext());
        if (activity == null) {
            return;
        }
        ((HomeNewActivity) activity).refreshSidebar();

    }
    private void scrollToSlowVideo() {
        // Brings into view the line below the slow-speed row, the lowest row reached from the blue
        // gain row.
        scrollToView(view7);
    }

    private void showIsoManual() {
        // MANUAL ISO enables the slider; the click handler then posts the current isoValue so the
        // camera leaves auto mode.
        iso_auto_btn.setBackgroundResource(R.color.transparent);
        iso_manual_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        iso_ll.setAlpha(1f);
        iso_ll.setEnabled(true);
        seekbar_iso.setEnabled(true);
    }

    private void requestGainRecommend() {
        // Fetches recommended RGB gains as JSON, parses them with Gson and places each one, minus
        // wbBaseOffset, as a tag mark on its slider. The request carries this fragment's tag, so
        // cancelRequests also cancels it. Views are checked for null because the response can
        // arrive after onDestroyView has unbound them.
        Logger.log("ToGetGainRecommend", "ToGetGainRecommend");
        GetRequest<String> request = OkGo.get(AppConfig.URL_WB_GAIN_RECOMMEND);
        request.tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                WbGainRecommendBean bean = new Gson().fromJson(response.body(), WbGainRecommendBean.class);
                recommendedRed = bean.getR();
                recommendedGreen = bean.getG();
                recommendedBlue = bean.getB();

                if (seekbar_white_balance_gain_r == null) {
                    return;
                }
                seekbar_white_balance_gain_r.setTagValue(recommendedRed - wbBaseOffset);
                seekbar_white_balance_gain_g.setTagValue(recommendedGreen - wbBaseOffset);
                seekbar_white_balance_gain_b.setTagValue(recommendedBlue - wbBaseOffset);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
            }
        });
    }

    private void showOsdLimited() {
        // Shows the unsupported hint and warning icon and dims and disables the OSD row;
        // applyOsdVideo is the reverse.
        tv_osd_video_limited.setVisibility(View.VISIBLE);
        iv_warning_osd_video.setVisibility(View.VISIBLE);
        ll_osd_video.setAlpha(0.5f);
        ll_osd_video.setEnabled(false);
    }

    /**
     * 自动白平衡
     */
    private void showWbAuto() {
        // Auto white balance disables all three gain rows; handleToneAction reads the blue row's
        // enabled state to skip them when moving up.
        wbModeIndex = 0;
        white_balance_auto_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        white_balance_manual_btn.setBackgroundResource(R.color.transparent);
        white_balance_br_gain_r_ll.setAlpha(0.5f);
        white_balance_br_gain_r_ll.setEnabled(false);
        seekbar_white_balance_gain_r.setEnabled(false);
        white_balance_br_gain_g_ll.setAlpha(0.5f);
        white_balance_br_gain_g_ll.setEnabled(false);
        seekbar_white_balance_gain_g.setEnabled(false);
        white_balance_br_gain_b_ll.setAlpha(0.5f);
        white_balance_br_gain_b_ll.setEnabled(false);
        seekbar_white_balance_gain_b.setEnabled(false);
    }

    /**
     * 可变速录像 慢速录像
     */
    private void refreshVideoParams() {
        // Returns unless the feature, params and both the slow and delay parts of params exist,
        // then sets up the shrink slider before the slow-speed list.
        if(cameraFeature == null ){
            return;
        }
        if (cameraParams == null ) {
            return ;
        }
        if (cameraParams.getSlow() == null ) {
            return ;
        }

        if(cameraParams.getSlow() == null ){
            return;
        }
        if(cameraParams.getDelay() == null ){
            return;
        }
        applyVideoShrink();
        applySlowVideo();


    }

    /**
     * 增益 手动白平衡
     */
    private void showWbGain() {
        // Manual (GAIN) white balance enables the three gain rows and sliders, so touch and keys
        // can change them again.
        wbModeIndex = 1;
        white_balance_auto_btn.setBackgroundResource(R.color.transparent);
        white_balance_manual_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        white_balance_br_gain_r_ll.setAlpha(1F);
        white_balance_br_gain_r_ll.setEnabled(true);
        seekbar_white_balance_gain_r.setEnabled(true);
        white_balance_br_gain_g_ll.setAlpha(1F);
        white_balance_br_gain_g_ll.setEnabled(true);
        seekbar_white_balance_gain_g.setEnabled(true);
        white_balance_br_gain_b_ll.setAlpha(1F);
        white_balance_br_gain_b_ll.setEnabled(true);
        seekbar_white_balance_gain_b.setEnabled(true);
    }

    private void showOsdOff() {
        // Highlights OFF; showOsdOn is its reverse, and postOsdVideo calls one of them only after
        // the camera accepts the change.
        tv_osd_video_on.setBackgroundResource(R.color.transparent);
        tv_osd_video_off.setBackgroundResource(R.drawable.video_res_btn_bg);
    }
    private void populateSlowVideoOptions() {
        // Clearing first lets repeated calls rebuild the list instead of adding to it. Items
        // depend on the lowest allowed multi: -8 gives 4X and 8X, -4 gives only 4X, and -2 gives
        // none, though the speed row is still shown.
        slowVideoItems.clear();//先清空列表数据，避免数据叠加
        CameraFeatureVideo video = cameraFeature.getVideo();

        if(video==null){
            return;
        }
        CameraFeatureVideo.MultiBean multi = video.getMulti();
        if(multi==null){
            return;
        }


        if (multi.getMin() <= -4) {
            slowVideoItems.add("4X");
        }
        if (multi.getMin() <= -8) {
            slowVideoItems.add("8X");
        }
        tv_parmas_slow_video_btn.setVisibility(View.VISIBLE);
        view_slow_video_line.setVisibility(View.VISIBLE);
        tv_slow_video_title.setVisibility(View.VISIBLE);

    }

    private void showOsdOn() {
        // Highlights ON and clears the OFF highlight.
        tv_osd_video_on.setBackgroundResource(R.drawable.video_res_btn_bg);
        tv_osd_video_off.setBackgroundResource(R.color.transparent);
    }

    /**
     * 对比度
     */
    private void postContrast(final int value) {
        // Shared pattern of the OkGo post methods: build a map, wrap it as a JSONObject, POST it
        // as JSON with this fragment as tag, and update the repository cache only on success.
        // Errors are ignored, so the slider keeps showing the attempted value. Because the request
        // is tagged with the fragment, cancelRequests or leaving the view can cancel it before it
        // completes.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contrast", value);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> postRequest = OkGo.post(AppConfig.URL_CONTRAST_PARAM);
        postRequest.tag(this);
        postRequest.upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    cameraManager.setContrast(value);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }

    /**
     * Sends mode AUTO with the value, as in {mode: AUTO, defog: 40}; both the slider listener and
     * the AUTO click use it.
     */
    private void postDefogAuto(final int value) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mode","AUTO");
        map.put("defog", value);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> postRequest = OkGo.post(AppConfig.URL_DEFOG_PARAM);
        postRequest.tag(this);
        postRequest.upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    cameraManager.setDefogAuto(value);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }
    /**
     * Sends only mode DISABLE, with no value; on success the repository marks defog as disabled.
     */
    private void postColorReditionOff() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mode","DISABLE");
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> postRequest = OkGo.post(AppConfig.URL_DEFOG_PARAM);
        postRequest.tag(this);
        postRequest.upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    cameraManager.disableDefog();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }


    /**
     * Sends {denoise: value}; on success the repository cache gets the same value.
     */
    private void postDenoise(final int value) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("denoise", value);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> postRequest = OkGo.post(AppConfig.URL_DENOISE_PARAM);
        postRequest.tag(this);
        postRequest.upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    cameraManager.setDenoise(value);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }


    /**
     * iso手动
     *
     * @param value
     */
    private void postIsoManual(final int value) {
        // Every ISO change from the slider or the MANUAL click is sent as MANUAL with the chosen
        // ISO, as in {mode: MANUAL, iso: 400}.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mode", "MANUAL");
        map.put("iso", value);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> postRequest = OkGo.post(AppConfig.URL_ISO_PARAM);
        postRequest.tag(this);
        postRequest.upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    cameraManager.setIsoManual(value);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }
    /**
     * iso自动
     *
     */
    private void postIsoAuto() {
        // Sends only mode AUTO, with no ISO number; on success the repository switches ISO to
        // auto.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mode", "AUTO");
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> postRequest = OkGo.post(AppConfig.URL_ISO_PARAM);
        postRequest.tag(this);
        postRequest.upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    cameraManager.setIsoAuto();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }


    /**
     * Both flags are always sent together, so toggling one resends the other's confirmed state.
     * The fields change only on success, and the next click inverts from the last state the camera
     * accepted.
     */
    private void postMirrorFlip(final boolean mirror, final boolean flip) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mirror", mirror);//镜像mirror
        map.put("flip", flip);
        JSONObject jsonObject = new JSONObject(map);

        PostRequest<String> postRequest = OkGo.post(AppConfig.URL_MIRROR_PARAM);
        postRequest.tag(this);
        postRequest.upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    //更新全局缓存
                    cameraManager.setMirror(mirror, flip);
                    mirrorOn = mirror;
                    flipOn = flip;
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
            }
        });
    }

    /**
     * Uses the Retrofit API instead of OkGo, so cancelRequests does not cancel it. On success it
     * updates the cached params object, which the OSD clicks read, and then the highlight.
     */
    private void postOsdVideo(final boolean onoff) {
        OnOffBean onOffBean = new OnOffBean();
        onOffBean.setOnoff(onoff);
        cameraManager.getApi().setOsd(onOffBean).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    new StringBuilder().append("postOsdVideo   isSuccessful   ==").append(onoff);
                    cameraParams.getOsd().setOnoff(onoff);
                    if (onoff) {
                        showOsdOn();
                    } else {
                        showOsdOff();
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }


    /**
     * Sends saturation with mode AUTO, as in {mode: AUTO, saturation: 50}.
     */
    private void postSaturationAuto(final int value) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mode", "AUTO");
        map.put("saturation", value);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> postRequest = OkGo.post(AppConfig.URL_SATURATION_PARAM);
        postRequest.tag(this);
        postRequest.upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    cameraManager.setSaturation(value);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }

    /**
     * 锐度
     */
    private void postSharpen(final int value) {
        // Sends {sharpen: value}; on success the repository cache gets the same value.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sharpen", value);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> postRequest = OkGo.post(AppConfig.URL_SHARPEN_PARAM);
        postRequest.tag(this);
        postRequest.upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    cameraManager.setSharpen(value);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }

    /**
     * 色调
     */
    private void postTone(final int value) {
        // Sends {tone: value}; tone values go over the wire unchanged because the tone slider has
        // no offset.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tone", value);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> postRequest = OkGo.post(AppConfig.URL_COLOR_TONE_PARAM);
        postRequest.tag(this);
        postRequest.upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    cameraManager.setColorTone(value);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }

    /**
     * 手动白平衡增益
     */
    private void postWhiteBalanceGain(final int red, final int green, final int blue) {
        // Builds nested JSON, {mode: GAIN, gain: {r, g, b}}, from absolute gains. It uses a
        // separate string tag, so the cancelRequests calls in the gain listeners do not cancel
        // earlier gain posts; onDestroyView cancels that tag itself. On success it caches the
        // gains and posts a ValueHolder carrying 5 on the EventBus.
        Map<String, Object> gainMap = new HashMap<String, Object>();
        gainMap.put("r", red);
        gainMap.put("g", green);
        gainMap.put("b", blue);
        JSONObject gainJson = new JSONObject(gainMap);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mode", "GAIN");
        map.put("gain", gainJson);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> postRequest = OkGo.post(AppConfig.URL_WB_PARAM);
        postRequest.tag("WB_PARAMS_URL");
        postRequest.upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    cameraManager.setWbGain(red, green, blue);
                    eventBus.post(new ValueHolder(5));
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }

    /**
     * 自动白平衡
     */
    private void postWhiteBalanceAuto() {
        // Sends mode AUTO for white balance; on success it caches auto mode and posts a
        // ValueHolder carrying 6, distinct from the 5 sent after a gain change.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mode", "AUTO");
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> postRequest = OkGo.post(AppConfig.URL_WB_PARAM);
        postRequest.tag(this);
        postRequest.upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    cameraManager.setWbAuto();
                    eventBus.post(new ValueHolder(6));
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }



    public void stopRefreshThread() {
        // The thread sees the flag only after its current sleep, so one more recommendation
        // request can still start.
        refreshEnabled = false;
    }

    /**
     * 初始化相机可用参数和当前参数，并应用到界面控件
     */
    public void initParams() {

        // Entry point from onCreateView; it needs the views bound and the repository injected.
        // Without both beans it shows a toast and leaves the layout untouched. The basic controls
        // and the gain polling thread start only when all six basic parts exist; otherwise the
        // basic controls are disabled. Denoise, color rendition, saturation and OSD are each
        // enabled or dimmed on their own, and the video rows and ISO label depend on the device
        // mode.
        cameraFeature = cameraManager.getFeatures();
        cameraParams = cameraManager.getParams();
        //参数相关默认布局数据初始化
        if (cameraFeature == null || cameraParams == null) {
            Toast.makeText(getContext(), R.string.connect_machine_first, Toast.LENGTH_SHORT).show();
            return;
        }

        // 应用基础控制项（如 ISO、白平衡、色调、对比度、锐化、镜像）
        if (cameraFeature.getIso() != null && cameraFeature.getWb() != null &&
                cameraFeature.getColorTone() != null && cameraParams.getContrast() != null &&
                cameraParams.getSharpen() != null && cameraParams.getMirror() != null) {
            // The polling thread starts only here, so a camera without the basic parameters never
            // polls for recommended gains.
            applyCameraParams();
            startRefreshThread();
        } else {
            disableAllControls();
        }

        // 应用降噪控制
        if (cameraFeature.getDenoise() != null) {
            applyDenoiseIfReady();
        } else {
            disableDenoise();
        }

        // 应用色彩控制（Defog）
        if (cameraFeature.getDefogt() != null) {
            applyDefog();
        } else {
            disableColorRedition();
        }

        // 应用饱和度控制
        if (cameraFeature.getSaturation() != null) {
            applySaturation();
        } else {
            disableSaturation();
        }

        // 应用 OSD 控制
        if (cameraFeature.getOsd() != null && cameraFeature.getOsd().isSupport()) {
            applyOsdVideo();
        } else {
            showOsdLimited();
        }


        // Video shrink and slow-speed rows are set up only in the mode range checked by
        // DeviceModeChecker; the ISO title text also depends on it.
        if (DeviceModeChecker.isModeFrom3To9()) {
            refreshVideoParams();
            textView10.setText(R.string.iso);
        } else {
            textView10.setText(R.string.iso_only_snap);
        }
    }


    /**
     * 取消本页面的http请求
     */
    public void cancelRequests() {
        // Cancels every OkGo request tagged with this fragment: parameter posts and
        // gain-recommendation fetches. White-balance gain posts carry a string tag and are not
        // included.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 当前ISO值在可选列表中的下标
     */
    public int findIsoIndex() {
        // Linear search by int value; with values 100, 200, 400 and current 400 it returns 2, and
        // an unknown ISO returns 0, the first position.
        for (int i = 0; i < isoValues.length; i++) {
            if (isoValues[i].intValue() == isoValue.intValue()) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Turns repeat-timer ticks into key actions: what 0 means LEFT (21) and what 1 means RIGHT
     * (22). Because the scheduler threads post here instead of calling dispatchAction, the views
     * are changed on the thread whose Looper this Handler was created with.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    dispatchAction(21);
                    break;
                case 1:
                    dispatchAction(22);
                    break;
            }
        }
    };

    public void startUpTimer() {
        // Shuts down any earlier scheduler before creating a new one, so only one left-repeat
        // runs. The first tick comes after 1000 ms, then one every 40 ms, about 25 LEFT steps per
        // second while the hat is held.
        if (upScheduler != null && !upScheduler.isShutdown()) {
            upScheduler.shutdown();
        }
        upScheduler = Executors.newScheduledThreadPool(1);
        upScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    public void startDownTimer() {
        // Right-hand twin of startUpTimer: same delay and period, and it sends what 1, which the
        // handler turns into RIGHT.
        if (downScheduler != null && !downScheduler.isShutdown()) {
            downScheduler.shutdown();
        }
        downScheduler = Executors.newScheduledThreadPool(1);
        downScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    public boolean handleGenericMotion(MotionEvent event) {
        // Accepts only gamepad or joystick motion with ACTION_MOVE. Batched historical samples are
        // replayed oldest first before the current one, so fast hat movements are not lost. Only
        // the current sample's result is returned, and other sources report not handled.
        int source = event.getSource();
        if (((source & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) ||
                ((source & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK)) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                final int historySize = event.getHistorySize();
                for (int i = 0; i < historySize; i++) {
                    handleMotionAxis(event, i);
                }
                return handleMotionAxis(event, -1);
            }
        }
        return false;
    }

    public void stopAllTimers() {
        // Stops both repeat schedulers; ticks already queued in the handler are still delivered
        // unless removed.
        stopUpTimer();
        stopDownTimer();
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {

        // The confirm check runs for every source before the source switch, so it acts even when
        // the key is also handled below.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_A
                || keyCode == KeyEvent.KEYCODE_NUMPAD_0) {
            handleMenuAction(selectState);
        }
        // Gamepad keys: back, B and button 1 return to the home sidebar, and the DPAD feeds
        // dispatchAction with the same codes as the hat switch; other gamepad keys are not
        // consumed.
        if ((event.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_BUTTON_B:
                case KeyEvent.KEYCODE_BUTTON_1:
                    returnToHome();
                    return true;
                case KeyEvent.KEYCODE_DPAD_UP:
                    dispatchAction(19);
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    dispatchAction(20);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    dispatchAction(21);
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    dispatchAction(22);
                    return true;
            }
        } else if (event.getSource() == InputDevice.SOURCE_KEYBOARD) {

            // From a plain keyboard source, D, S, W, Y and A are consumed without moving focus, B
            // and back return home, and any other key is passed on.
            switch (keyCode) {
                case KeyEvent.KEYCODE_D:
                case KeyEvent.KEYCODE_S:
                    return true;
                case KeyEvent.KEYCODE_W:
                    if (!cameraManager.isVideoWorking() && cameraParams != null && cameraParams.getIso() != null && cameraParams.getWb() != null) {
                        cameraParams.getColorTone();
                    }
                    return true;
                case KeyEvent.KEYCODE_Y:
                case KeyEvent.KEYCODE_A:
                    return true;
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

    public void stopUpTimer() {
        // shutdown stops future runs but does not clear messages already queued, which is why
        // onDestroyView also empties the handler.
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
     * 翻转切换点击事件
     *
     * @param view
     */
    @OnClick(R.id.flip_btn)
    public void onClickflip_togglebutton(View view) {
        // The icon switches at once, but flipOn changes only after the camera accepts, so a failed
        // request leaves the icon out of step with the stored state.
        if (flipOn) {
            flip_btn.setImageResource(R.mipmap.camerasetting_ic_flip2);
            postMirrorFlip(mirrorOn, false);
        } else {
            flip_btn.setImageResource(R.mipmap.camerasetting_ic_flip1);
            postMirrorFlip(mirrorOn, true);
        }
    }

    @OnClick(R.id.frag_1_rvs_bg)
    public void onClickfrag_1_rvs_bg(View view) {
        frag_1_rvs_bg.setVisibility(View.GONE);
        rlv_parameter_slow_video.setVisibility(View.GONE);

    }

    /**
     * ISO自动点击事件
     *
     * @param view
     */
    @OnClick(R.id.iso_auto_btn)
    public void onClickiso_auto_btn(View view) {
        // Switches the UI before the request, so the slider is disabled even if the camera rejects
        // AUTO.
        showIsoAuto();
        postIsoAuto();
    }

    /**
     * ISO手动点击事件
     *
     * @param view
     */
    @OnClick(R.id.iso_manual_btn)
    public void onClickiso_manual_btn(View view) {
        // Sends the ISO value last read from params or chosen on the slider, so manual mode
        // resumes at that value.
        showIsoManual();
        postIsoManual(isoValue);
    }


    @OnClick(R.id.iv_warning_color_redition)
    public void onClickiv_warning_color_redition(View view) {
        if (popupWindow != null) {
            popupWindow.toggleDropDown(iv_warning_color_redition, -CommonUtils.dipToPx(38f, getContext()), -4);
        }

    }

    @OnClick(R.id.iv_warning_denoise)
    public void onClickiv_warning_denoise(View view) {
        if (popupWindow != null) {
            popupWindow.toggleDropDown(iv_warning_denoise, -CommonUtils.dipToPx(38f, getContext()), -4);
        }
    }


    @OnClick(R.id.iv_warning_saturation)
    public void onClickiv_warning_saturation(View view) {
        if (popupWindow != null) {
            popupWindow.toggleDropDown(iv_warning_saturation, -CommonUtils.dipToPx(38f, getContext()), -4);
        }
    }

    @OnClick(R.id.iv_watermark)
    public void onClickiv_watermark(View view) {
        BlurBehindBuilder.getInstance().execute(getActivity(), new BlurBehindCallback() {
            @Override
            public void onFinished() {
                startActivity(new Intent(getActivity(), AddWaterMarkActivity.class));
            }
        });
    }

    /**
     * 镜像切换点击事件
     *
     * @param view
     */
    @OnClick(R.id.mirror_btn)
    public void onClickmirror_togglebutton(View view) {
        // Mirror counterpart of the flip toggle: the icon changes at once, and mirrorOn only after
        // success, while the confirmed flip state is sent unchanged.
        if (mirrorOn) {
            mirror_btn.setImageResource(R.mipmap.camerasetting_ic_flip4);
            postMirrorFlip(false, flipOn);
        } else {
            mirror_btn.setImageResource(R.mipmap.camerasetting_ic_flip3);
            postMirrorFlip(true, flipOn);
        }
    }

    @OnClick(R.id.tv_color_redition_auto)
    public void onClicktv_color_redition_auto(View view) {
        // Acts only from DISABLE. The mode field changes before the request, so a rejected request
        // still leaves the UI in AUTO.
        if ("DISABLE".equals(colorReditionMode)) {
            colorReditionMode = "AUTO";
            showColorReditionAuto();
            postDefogAuto(colorReditionValue);
        }
    }

    @OnClick(R.id.tv_color_redition_off)
    public void onClicktv_color_redition_manual(View view) {
        // Acts only from AUTO; it dims the slider and sends DISABLE without a value.
        if ("AUTO".equals(colorReditionMode)) {
            colorReditionMode = "DISABLE";
            showColorReditionManual();
            postColorReditionOff();
        }

    }

    /**
     * osd开关点击事件
     *
     * @param view
     */
    @OnClick(R.id.tv_osd_video_off)
    public void onClicktv_osd_video_off(View view) {
        // Sends OFF only when the cached state is on, so tapping the active button sends nothing;
        // the highlight follows the server's reply.
        if (cameraParams == null || cameraParams.getOsd() == null) {
            return;
        }
        boolean onoffscreen = cameraParams.getOsd().isOnoff();
        new StringBuilder().append("onClicktv_osd_video_off   notnull===").append(onoffscreen);
        if (onoffscreen) {
            postOsdVideo(false);
        }
    }

    /**
     * osd开关点击事件
     *
     * @param view
     */
    @OnClick(R.id.tv_osd_video_on)
    public void onClicktv_osd_video_on(View view) {
        // Sends ON only when the cached state is off; with no OSD data in params the tap does
        // nothing.
        if (cameraParams == null || cameraParams.getOsd() == null) {
            return;
        }
        boolean onoffscreen = cameraParams.getOsd().isOnoff();
        new StringBuilder().append("onClicktv_osd_video_on   notnull===").append(onoffscreen);
        if (!onoffscreen) {
            postOsdVideo(true);
        }
    }

    /**
     *
     * @param view
     */
    @OnClick(R.id.tv_parmas_slow_video_btn)
    public void onClicktv_parmas_slow_video_btn(View view) {
        // Opens the slow-speed list over a background; tapping the background or picking an item
        // closes both.
        rlv_parameter_slow_video.setVisibility(View.VISIBLE);
        frag_1_rvs_bg.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.warning_img_contrast)
    public void onClickwarning_img_contrast(View view) {
        if (popupWindow != null) {
            popupWindow.toggleDropDown(warning_img_contrast, -CommonUtils.dipToPx(38f, getContext()), -4);
        }
    }

    @OnClick(R.id.warning_img_flip)
    public void onClickwarning_img_flip(View view) {
        if (popupWindow != null) {
            popupWindow.toggleDropDown(warning_img_flip, -CommonUtils.dipToPx(38f, getContext()), -4);
        }
    }

    @OnClick(R.id.warning_img_iso)
    public void onClickwarning_img_iso(View view) {
        if (popupWindow != null) {
            popupWindow.toggleDropDown(warning_img_iso, -CommonUtils.dipToPx(38f, getContext()), -4);
        }
    }

    @OnClick(R.id.warning_img_sharpen)
    public void onClickwarning_img_sharpen(View view) {
        if (popupWindow != null) {
            popupWindow.toggleDropDown(warning_img_sharpen, -CommonUtils.dipToPx(38f, getContext()), -4);
        }
    }

    @OnClick(R.id.warning_img_tone)
    public void onClickwarning_img_tone(View view) {
        if (popupWindow != null) {
            popupWindow.toggleDropDown(warning_img_tone, -CommonUtils.dipToPx(38f, getContext()), -4);
        }
    }

    @OnClick(R.id.warning_img_white_balance)
    public void onClickwarning_img_white_balance(View view) {
        if (popupWindow != null) {
            popupWindow.toggleDropDown(warning_img_white_balance, -CommonUtils.dipToPx(38f, getContext()), -4);
        }
    }

    /**
     * 自动白平衡点击事件
     *
     * @param view
     */
    @OnClick(R.id.white_balance_auto_btn)
    public void onClickwhite_balance_auto_btn(View view) {
        // Disables the gain rows and posts auto white balance; the gains are kept, so switching
        // back to manual resends them.
        showWbAuto();
        postWhiteBalanceAuto();
    }

    /**
     * 手动白平衡点击事件
     *
     * @param view
     */
    @OnClick(R.id.white_balance_manual_btn)
    public void onClickwhite_balance_manual_btn(View view) {
        // Re-enables the gain rows and posts the three stored gains, so the camera returns to the
        // last manual setting.
        showWbGain();
        postWhiteBalanceGain(wbRedGain, wbGreenGain, wbBlueGain);
    }

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dagger injection fills cameraManager and eventBus here; it must come before
        // onCreateView, whose initParams uses both.
        super.onCreate(savedInstanceState);
        DaggerSidebarFragment1Component.newBuilder()
                .appComponent(App.getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Binding must come before initParams, which reads and configures the bound views; the page is
     * filled once, when the view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_sidebar_setting_frag_1, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initParams();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelRequests();
        OkGo.getInstance().cancelTag("WB_PARAMS_URL");

        unbinder.unbind();

        stopUpTimer();
        stopDownTimer();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraManager != null) {
            cameraParams = cameraManager.getParams();//重新获取一下cameraParams (参数)
        }
        if (cameraFeature != null && cameraFeature.isCustomosd()) {
            watermark.setVisibility(View.VISIBLE);
            if (cameraParams != null && cameraParams.getCustomOsds() != null
                    && cameraParams.getCustomOsds().getIsOpen()) {

                watermarkOpen.setText(R.string.isopen);
            } else {
                watermarkOpen.setText(R.string.isclose);
            }
        } else {
            watermark.setVisibility(View.GONE);
        }


    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        popupWindow = new WarningPopupWindow(getContext());//新建popupwindow
    }
}
