/*
 * Drives one page of a sidebar settings pager that edits camera capture settings: still format,
 * burst count, shutter mode and value, and preview stream bitrate and resolution. When the page
 * becomes visible, refreshUi reads features and current params from the injected CameraRepository,
 * fills the labels and builds the dropdown lists. Picking an item posts the change to the camera
 * and updates the repository and fields only on success; otherwise the list reselects the previous
 * value. A gamepad or keyboard moves a highlight across six rows tracked by panelState, and
 * holding the hat left or right repeats through scheduled executors feeding a Handler.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.viewpager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.Snapformat;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.IntValueAdapter;
import com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.MegabyteAdapter;
import com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.StringAdapter;
import com.evmedor.ifdive.homenew.sidebarsetting.viewpager.rvAdapter.StringTextAdapter;
import com.evmedor.ifdive.ui.view.BgSelectBoxView;
import com.evmedor.ifdive.ui.view.WarningPopupWindow;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

/**
 * Keeps the parsed camera state in plain fields that network callbacks write back only after the
 * camera accepts a change. Each list adapter is rebuilt on every successful refreshUi.
 */
public class SidebarFragment_3 extends SidebarFragment {
    private Unbinder unbinder;
    private WarningPopupWindow arrowPopup;
    /**
     * Index of the highlighted row: 0 format, 1 burst count, 2 shutter mode buttons, 3 shutter
     * seek bar, 4 preview bitrate, 5 preview resolution. dispatchKeyAction resets any other value
     * to 0.
     */
    private int panelState = 0;  // 默认焦点在 snap_format_btn
    private static final int DEFAULT_STATE = 1;
    /**
     * One single-thread scheduler per repeat direction. Each start shuts the previous one down and
     * creates a new one, because a shut-down executor cannot be reused.
     */
    private ScheduledExecutorService pollingExecutorA = null;
    private ScheduledExecutorService pollingExecutorB = null;

    /**
     * Tri-state per direction: -1 idle, 0 set by a motion sample that reported the direction,
     * promoted to 1 at the start of the next sample. A value still at 1 at the end of that sample
     * means the direction was released, so its repeat stops.
     */
    private int keyStateA = -1;
    private int keyStateB = -1;
    /**
     * Message codes for messageHandler: MSG_A replays DPAD_LEFT and MSG_B replays DPAD_RIGHT.
     */
    private static final int MSG_A = 0;
    private static final int MSG_B = 1;

    /**
     * Filled by the Dagger component in onCreate, so neither field is usable before that point.
     */
    @Inject
    public CameraRepository cameraRepository;
    @Inject
    public EventBus eventBus;


    /**
     * Snapshots from the repository: cameraFeature supplies supported ranges and lists,
     * cameraParams the current values. refreshUi and loadCameraState replace both on each refresh.
     */
    private CameraFeature cameraFeature;
    private CameraParams cameraParams;

    /**
     * Back first closes any open dropdown; onClickfrag_3_rvs_bg hides all four lists and the
     * background together. Only when no list is open does control pass to the host activity.
     */
    private void handleBack() {
        if (snap_format_recyclerview.getVisibility() == View.VISIBLE) {
            onClickfrag_3_rvs_bg(null);
        } else if (continuous_snap_num_recyclerview.getVisibility() == View.VISIBLE) {
            onClickfrag_3_rvs_bg(null);
        } else if (preview_parameter_br_recyclerv.getVisibility() == View.VISIBLE) {
            onClickfrag_3_rvs_bg(null);
        } else if (preview_parameter_res_recyclerv.getVisibility() == View.VISIBLE) {
            onClickfrag_3_rvs_bg(null);
        } else {
            refreshHome();
        }
    }

    /**
     * Sends {"burst": n} to the camera. The click has already shown n as selected. On success the
     * repository, burstCount and the label take n. On an HTTP failure or an error, the list falls
     * back to the previous burstCount. Tagging the request with this fragment lets cancelRequests
     * drop it.
     */
    private void postBurst(final int position) {
        HashMap map = new HashMap();
        map.put("burst", position);
        JSONObject jsonObject = new JSONObject(map);
        ((PostRequest) ((PostRequest) OkGo.post(AppConfig.URL_SNAP_BURST_PARAM).tag(this)).upJson(jsonObject)).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // isSuccessful tests the HTTP status, so only a 2xx reply commits the new count.
                if (response.isSuccessful()) {
                    cameraRepository.setSnapBurst(position);
                    SidebarFragment_3.this.burstCount = position;
                    continuous_snap_num_state_tv.setText(String.valueOf(burstCount));
                    snapNumAdapter.setSelectedValue(burstCount);
                    snapNumAdapter.notifyDataSetChanged();
                } else {
                    snapNumAdapter.setSelectedValue(burstCount);//返回到原来的burst position
                    snapNumAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                snapNumAdapter.setSelectedValue(burstCount);//返回到原来的burst position
                snapNumAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Posts both stream settings in one body: {"type": upper-cased streamType, "snap":
     * {"res","br"}, "video": {"res","br"}}. Callers pass the stored value for each part they are
     * not changing, so the video pair is always resent as stored. streamType must already be set
     * by parsePreviews, because it is upper-cased here.
     */
    private void postSnapAndVideoParams(final String snapRes, final int snapBr, final String videoRes, final int videoBr) {
        HashMap snapMap = new HashMap();
        snapMap.put("res", snapRes);
        snapMap.put("br", snapBr);
        JSONObject snapJson = new JSONObject(snapMap);
        final HashMap videoMap = new HashMap();
        videoMap.put("res", videoRes);
        videoMap.put("br", videoBr);
        final JSONObject videoJson = new JSONObject(videoMap);
        final HashMap requestMap = new HashMap();
        requestMap.put("type", streamType.toUpperCase());
        requestMap.put("snap", snapJson);
        requestMap.put("video", videoJson);
        JSONObject requestJson = new JSONObject(requestMap);
        ((PostRequest) ((PostRequest) OkGo.post(AppConfig.URL_PREVIEW_PARAM).tag(this)).upJson(requestJson)).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    // Fields are committed only after the camera accepts. updatePreviewBrText then
                    // recomputes brMb from the new snapBr, so the bitrate list reselects the
                    // accepted value. Example: snapBr 6144 gives brMb 6 and the label "6M".
                    cameraRepository.setStreamParams(snapRes, snapBr, videoRes, videoBr);
                    SidebarFragment_3.this.snapRes = snapRes;
                    SidebarFragment_3.this.snapBr = snapBr;
                    SidebarFragment_3.this.videoRes = videoRes;
                    SidebarFragment_3.this.videoBr = videoBr;
                    updatePreviewBrText();
                    brAdapter.setSelectedValue(brMb);
                    brAdapter.notifyDataSetChanged();
                    preview_parameter_res_tv.setText(snapRes);
                    resAdapter.setSelectedValue(SidebarFragment_3.this.snapRes);
                    resAdapter.notifyDataSetChanged();
                } else {
                    // Rejected: both lists return to brMb and snapRes, which still hold the values
                    // from before the click, undoing the optimistic selection.
                    brAdapter.setSelectedValue(brMb);//返回到原来的br position
                    brAdapter.notifyDataSetChanged();
                    resAdapter.setSelectedValue(SidebarFragment_3.this.snapRes);
                    resAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                brAdapter.setSelectedValue(brMb);
                brAdapter.notifyDataSetChanged();
                resAdapter.setSelectedValue(SidebarFragment_3.this.snapRes);
                resAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives the bitrate already scaled by the caller (list value times 1024) and changes only
     * the snap bitrate.
     */
    private void setSnapBitrate(final int position) {
        int bitrate = position;
        String videoRes = SidebarFragment_3.this.videoRes;
        postSnapAndVideoParams(SidebarFragment_3.this.snapRes, bitrate, videoRes, SidebarFragment_3.this.videoBr);
    }

    /**
     * Changes only the snap resolution; the bitrates and the video resolution are resent
     * unchanged.
     */
    private void setSnapRes(final String res) {
        String snapRes = res;
        postSnapAndVideoParams(snapRes, SidebarFragment_3.this.snapBr, SidebarFragment_3.this.videoRes, SidebarFragment_3.this.videoBr);
    }

    /**
     * Selects manual mode with the given shutter value. Only the repository is updated on success.
     * A failure leaves the seek bar and label where the user put them.
     */
    private void sendShutterManual(final int shutterSet) {
        HashMap map = new HashMap();
        map.put("mode", "MANUAL");
        map.put("shutter", shutterSet);
        JSONObject jsonObject = new JSONObject(map);
        ((PostRequest) ((PostRequest) OkGo.post(AppConfig.URL_SHUTTER_PARAM).tag(this)).upJson(jsonObject)).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    cameraRepository.setShutterManual(shutterSet);
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {

            }
        });
    }

    /**
     * Switches to automatic shutter. Callers restyle the buttons and seek bar with showAutoShutter
     * before this is sent.
     */
    private void sendShutterAuto() {
        HashMap map = new HashMap();
        map.put("mode", "AUTO");
        JSONObject jsonObject = new JSONObject(map);
        ((PostRequest) ((PostRequest) OkGo.post(AppConfig.URL_SHUTTER_PARAM).tag(this)).upJson(jsonObject)).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                if (response.isSuccessful()) {
                    cameraRepository.setShutterAuto();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
            }
        });
    }

    /**
     * Maps one hat sample to a D-pad action. A historyPos of -1 reads the current axis values; any
     * other value reads the batched sample at that index. Left and right also start a repeat, and
     * the keyState pair stops it on the first later sample that no longer reports that direction.
     */
    private boolean handleJoystickMotion(final MotionEvent event, final int historyPos) {
        // Promotes a press from the previous sample to 1. If this sample presses the same
        // direction again, the value is set back to 0 below; otherwise the checks at the end stop
        // the repeat.
        if (keyStateA == 0) {
            keyStateA = 1;
        }
        if (keyStateB == 0) {
            keyStateB = 1;
        }
        final float axisX = historyPos < 0 ? event.getAxisValue(MotionEvent.AXIS_HAT_X)
                : event.getHistoricalAxisValue(MotionEvent.AXIS_HAT_X, historyPos);
        final float axisY = historyPos < 0 ? event.getAxisValue(MotionEvent.AXIS_HAT_Y)
                : event.getHistoricalAxisValue(MotionEvent.AXIS_HAT_Y, historyPos);
        // The X axis is tested first, so a diagonal such as left plus up counts as left. The four
        // codes are only distinct offsets from AXIS_HAT_X and are used only inside this method.
        int buttonPressed = -1;
        if (Float.compare(axisX, -1.0F) == 0) {
            buttonPressed = MotionEvent.AXIS_HAT_X; // 左键
        } else if (Float.compare(axisX, 1.0F) == 0) {
            buttonPressed = MotionEvent.AXIS_HAT_X + 1; // 右键
        } else if (Float.compare(axisY, -1.0F) == 0) {
            buttonPressed = MotionEvent.AXIS_HAT_X - 1; // 上键
        } else if (Float.compare(axisY, 1.0F) == 0) {
            buttonPressed = MotionEvent.AXIS_HAT_X + 2; // 下键
        }
        switch (buttonPressed) {
            case MotionEvent.AXIS_HAT_X - 1: // 上键
                dispatchKeyAction(KeyEvent.KEYCODE_DPAD_UP);
                break;

            // Left dispatches once now and restarts the repeater, which replays DPAD_LEFT after
            // 1000 ms and then every 40 ms. Each further left sample restarts it, so the 1000 ms
            // delay begins again.
            case MotionEvent.AXIS_HAT_X: // 左键
                dispatchKeyAction(KeyEvent.KEYCODE_DPAD_LEFT);
                startUpRepeat();
                keyStateA = 0;
                break;

            // Right mirrors left, using the second executor and MSG_B.
            case MotionEvent.AXIS_HAT_X + 1: // 右键
                dispatchKeyAction(KeyEvent.KEYCODE_DPAD_RIGHT);
                keyStateB = 0;
                startDownRepeat();
                break;
            case MotionEvent.AXIS_HAT_X + 2: // 下键
                dispatchKeyAction(KeyEvent.KEYCODE_DPAD_DOWN);
                break;
        }
        // Example: hold left for samples 1 and 2, then release. Sample 1: A becomes 0. Sample 2: A
        // goes to 1, then left sets it back to 0. Sample 3, axis at 0: A goes to 1 and nothing
        // resets it, so it becomes -1 here and the repeat stops.
        if (keyStateA == 1) {
            keyStateA = -1;
            stopUpRepeat();
        }

        if (keyStateB == 1) {
            keyStateB = -1;
            stopDownRepeat();
        }
        // The sample is consumed whether or not it matched a direction.
        return true;
    }

    /**
     * Uses the repository's Retrofit API instead of OkGo, so cancelRequests does not cancel this
     * call. On success the repository, selectedSnapFormat and the raw format text on the button
     * are updated. On any failure the list returns to the old selectedSnapFormat.
     */
    private void postSnapFormat(final String format) {
        final Snapformat snapFormat = new Snapformat();
        snapFormat.setFormat(format);
        cameraRepository.getApi().setSnapFormat(snapFormat).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                formatAdapter.setSelectedValue(selectedSnapFormat);
                formatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    cameraRepository.setSnapFormat(format);
                    SidebarFragment_3.this.selectedSnapFormat = format;
                    // The callback can run after onDestroyView, and ButterKnife's unbind sets
                    // bound view fields to null.
                    if (snap_format_btn != null) {
                        snap_format_btn.setText(selectedSnapFormat);
                    }
                    formatAdapter.setSelectedValue(selectedSnapFormat);
                    formatAdapter.notifyDataSetChanged();
                } else {
                    formatAdapter.setSelectedValue(selectedSnapFormat);
                    formatAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Copies camera values into fields and rebuilds every row, so order matters. The shutter style
     * is chosen before setupShutter configures the bar. parsePreviews must run before
     * setupBitrateList and setupPreviewResList, because those read brMinMb, brMaxMb, brMb, snapRes
     * and filteredResolutions, which it computes.
     */
    private void applyCameraParams() {
        if (cameraFeature == null || cameraParams == null) return;
        if (cameraParams.getShutter() != null) {
            shutterMode = cameraParams.getShutter().getMode();
            shutterValue = cameraParams.getShutter().getShutter();

            if ("AUTO".equals(shutterMode)) {
                showAutoShutter();
            } else {
                showManualShutter();
            }
        }
        if (cameraParams.getSnap() != null) {
            //  读取连拍当前值
            burstCount = cameraParams.getSnap().getBurst();
            // Burst counts below 3 are raised to 3 locally and pushed to the camera, matching the
            // list built in setupSnapNumList, which starts at 3. Example: the camera reports 1,
            // the label shows 3 and postBurst(3) is sent.
            if (burstCount < 3) {
                burstCount = 3;
                postBurst(burstCount);
            }
        }

        if (cameraFeature.getSnap() != null)
            burstMax = cameraFeature.getSnap().getBurstMax();
        if (cameraParams.getSnap() != null) {
            selectedSnapFormat = cameraParams.getSnap().getFormat();
            // Shows the raw format string. loadCameraState later replaces it with a localized
            // label for the three known formats.
            snap_format_btn.setText(selectedSnapFormat);
        }
        if (cameraFeature.getSnap() != null) {
            snapFormats = cameraFeature.getSnap().getFormats();
        }
        setupShutter();
        updateSnapNumText();
        parsePreviews();
        setupSnapNumList();
        setupSnapFormatList();
        setupBitrateList();
        setupPreviewResList();

    }

    /**
     * Used when the camera reply lacks a required section. It shows every warning icon, dims each
     * row to half opacity and disables that row's inputs. The dropdown lists and highlight boxes
     * are left as they are.
     */
    private void disableControls() {
        warning_img_snap_format.setVisibility(View.VISIBLE);
        warning_img_continuous_snap_num.setVisibility(View.VISIBLE);
        warning_img_shutter_time.setVisibility(View.VISIBLE);
        warning_img_preview_parameter.setVisibility(View.VISIBLE);
        snap_format_btn.setAlpha(0.5f);
        snap_format_btn.setEnabled(false);
        continuous_snap_num_state_tv.setAlpha(0.5f);
        continuous_snap_num_state_tv.setEnabled(false);

        shutter_btn_ll.setAlpha(0.5f);
        shutter_auto_btn.setEnabled(false);
        shutter_manual_btn.setEnabled(false);
        seekbar_shutter_ll.setAlpha(0.5f);
        seekBar_shutter.setEnabled(false);

        preview_parameter_br_tv.setAlpha(0.5f);
        preview_parameter_br_tv.setEnabled(false);
        preview_parameter_res_tv.setAlpha(0.5f);
        preview_parameter_res_tv.setEnabled(false);
    }

    /**
     * Undoes disableControls for the rows that setup does not restore itself.
     */
    private void enableControls() {
        warning_img_snap_format.setVisibility(View.GONE);
        warning_img_continuous_snap_num.setVisibility(View.GONE);
        warning_img_shutter_time.setVisibility(View.GONE);
        warning_img_preview_parameter.setVisibility(View.GONE);
        snap_format_btn.setAlpha(1.0f);
        snap_format_btn.setEnabled(true);
        continuous_snap_num_state_tv.setAlpha(1.0f);
        continuous_snap_num_state_tv.setEnabled(true);
        shutter_btn_ll.setAlpha(1.0f);
        shutter_auto_btn.setEnabled(true);
        shutter_manual_btn.setEnabled(true);
        preview_parameter_br_tv.setAlpha(1.0f);
        preview_parameter_br_tv.setEnabled(true);
        preview_parameter_res_tv.setAlpha(1.0f);
        preview_parameter_res_tv.setEnabled(true);
    }

    /**
     * isViewVisible decides whether scrolling is needed. When it is, the scroll view moves so the
     * view's top edge, measured within its parent, reaches the top.
     */
    private void scrollToView(View view) {
        if (!CommonUtils.isViewVisible(getContext(), view)) {
            sidebar_sv_3.smoothScrollTo(0, view.getTop());
        }
    }

    /**
     * Routes a direction to the handler for the highlighted row. The handlers change panelState
     * themselves, so the next key goes to the newly highlighted row. Hardware keys, hat motion and
     * the repeat Handler all arrive here.
     */
    private void dispatchKeyAction(int keyCode) {
        switch (panelState) {
            case 0: // 焦点在 snap_format_btn
                handleSnapFormatKey(keyCode);
                break;

            case 1: // 焦点在 continuous_snap_num_state_tv
                handleSnapNumKey(keyCode);
                break;

            case 2: // 焦点在 shutter_btn_ll
                handleShutterBtnKey(keyCode);
                break;

            case 3: // 焦点在 seekbar_shutter_ll
                handleSeekBarKey(keyCode);
                break;

            case 4: // 焦点在 preview_parameter_br_tv
                handlePreviewBrKey(keyCode);
                break;
            case 5: // 焦点在 preview_parameter_res_tv
                handlePreviewResKey(keyCode);
                break;
            default:
                panelState = 0;
                break;
        }
    }

    /**
     * Each row handler follows the same rule: if its highlight box is hidden, the first key only
     * shows it, and while that row's dropdown is open any direction closes it instead of moving.
     * Here, up with no list open posts the sidebar-switch event with value 2 and stops both
     * repeaters, and down moves to row 1.
     */
    private void handleSnapFormatKey(int key) {
        if (snap_format_btn_select_box.getVisibility() == View.GONE) {
            snap_format_btn_select_box.show();
            return;
        }
        switch (key) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (snap_format_recyclerview.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                } else {
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.switch.sidebar.tag", 2));
                    stopRepeatTasks();
                }
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (snap_format_recyclerview.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (snap_format_recyclerview.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                }

                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (snap_format_recyclerview.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                } else {
                    snap_format_btn_select_box.hide();
                    continuous_snap_num_select_box.show();
                    panelState = 1;
                    scrollToView(continuous_snap_num_select_box);
                }

                break;
        }
    }

    /**
     * Burst row: up goes to row 0 and down to row 2, each scrolling the new row into view. Left
     * and right only close an open list.
     */
    private void handleSnapNumKey(int key) {
        if (continuous_snap_num_select_box.getVisibility() == View.GONE) {
            continuous_snap_num_select_box.show();
            return;
        }

        switch (key) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (continuous_snap_num_recyclerview.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                } else {
                    continuous_snap_num_select_box.hide();
                    shutter_btn_ll_select_box.show();
                    panelState = 2;
                    scrollToView(shutter_btn_ll_select_box);
                }
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (continuous_snap_num_recyclerview.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (continuous_snap_num_recyclerview.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                }
                break;

            case KeyEvent.KEYCODE_DPAD_UP:
                if (continuous_snap_num_recyclerview.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                } else {
                    continuous_snap_num_select_box.hide();
                    snap_format_btn_select_box.show();
                    panelState = 0;
                    scrollToView(snap_format_btn_select_box);
                }
                break;
        }
    }

    /**
     * The shutter button row has no dropdown. Left selects auto and right selects manual, and each
     * sends the mode to the camera. The hide-then-show pair redraws the highlight on the same row.
     */
    private void handleShutterBtnKey(int key) {
        if (shutter_btn_ll_select_box.getVisibility() == View.GONE) {
            shutter_btn_ll_select_box.show();
            return;
        }
        switch (key) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                shutter_btn_ll_select_box.hide();
                seekbar_shutter_ll_select_box.show();
                panelState = 3;
                scrollToView(seekbar_shutter_ll_select_box);
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                // 左键触发回调函数
                shutter_btn_ll_select_box.hide();
                shutter_btn_ll_select_box.show();
                onClickshutter_auto_btn(null);
                panelState = 2;

                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // 右键触发回调函数
                shutter_btn_ll_select_box.hide();
                shutter_btn_ll_select_box.show();
                onClickshutter_manual_btn(null);
                panelState = 2;
                break;

            case KeyEvent.KEYCODE_DPAD_UP:
                shutter_btn_ll_select_box.hide();
                continuous_snap_num_select_box.show();
                panelState = 1;
                scrollToView(continuous_snap_num_select_box);
                break;
        }
    }

    /**
     * Seek bar row: left and right change progress by one. setProgress fires the listener from
     * setupShutter, which updates the label and sends the value. When the bar is disabled in auto
     * mode, they return after redrawing the box and leave panelState as it is.
     */
    private void handleSeekBarKey(int key) {
        if (seekbar_shutter_ll_select_box.getVisibility() == View.GONE) {
            seekbar_shutter_ll_select_box.show();
            return;
        }
        switch (key) {
            case KeyEvent.KEYCODE_DPAD_UP:
                seekbar_shutter_ll_select_box.hide();
                shutter_btn_ll_select_box.show();
                panelState = 2;
                scrollToView(shutter_btn_ll_select_box);
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                seekbar_shutter_ll_select_box.hide();
                seekbar_shutter_ll_select_box.show();
                if(!seekBar_shutter.isEnabled()){
                    return;
                }
                if (seekBar_shutter.getProgress() - 1 >= shutterMin) {
                    seekBar_shutter.setProgress(seekBar_shutter.getProgress() - 1);
                } else if ((seekBar_shutter.getProgress() - 1 < shutterMin) && (seekBar_shutter.getProgress() != shutterMin)) {
                    seekBar_shutter.setProgress(shutterMin);//说明已经是最小
                }
                panelState = 3;
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                seekbar_shutter_ll_select_box.hide();
                seekbar_shutter_ll_select_box.show();
                if(!seekBar_shutter.isEnabled()){
                    return;
                }
                if (seekBar_shutter.getProgress() + 1 <= shutterMax) {
                    seekBar_shutter.setProgress(seekBar_shutter.getProgress() + 1);
                } else if ((seekBar_shutter.getProgress() + 1 > shutterMax) && (seekBar_shutter.getProgress() != shutterMax)) {
                    seekBar_shutter.setProgress(shutterMax);//说明已经是最大
                }
                panelState = 3;
                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                seekbar_shutter_ll_select_box.hide();
                preview_parameter_br_tv_select_box.show();
                panelState = 4;
                scrollToView(preview_parameter_br_tv_select_box);
                break;
        }
    }

    /**
     * Bitrate row: up goes to row 3. Right and down both move to row 5, but only down scrolls it
     * into view.
     */
    private void handlePreviewBrKey(int key) {
        if (preview_parameter_br_tv_select_box.getVisibility() == View.GONE) {
            preview_parameter_br_tv_select_box.show();
            return;
        }
        switch (key) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (preview_parameter_br_recyclerv.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                } else {
                    preview_parameter_br_tv_select_box.hide();
                    seekbar_shutter_ll_select_box.show();
                    panelState = 3;
                    scrollToView(seekbar_shutter_ll_select_box);
                }
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (preview_parameter_br_recyclerv.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (preview_parameter_br_recyclerv.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                } else {
                    preview_parameter_br_tv_select_box.hide();
                    preview_parameter_res_tv_select_box.show();
                    panelState = 5;
                }
                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (preview_parameter_br_recyclerv.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                } else {
                    preview_parameter_br_tv_select_box.hide();
                    preview_parameter_res_tv_select_box.show();
                    panelState = 5;
                    scrollToView(preview_parameter_res_tv_select_box);
                }
                break;
        }
    }

    /**
     * The resolution row is the last one. Up returns to row 3, skipping row 4; left returns to row
     * 4. Right and down only close an open list.
     */
    private void handlePreviewResKey(int key) {
        if (preview_parameter_res_tv_select_box.getVisibility() == View.GONE) {
            preview_parameter_res_tv_select_box.show();
            return;
        }
        switch (key) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (preview_parameter_res_recyclerv.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                } else {
                    preview_parameter_res_tv_select_box.hide();
                    seekbar_shutter_ll_select_box.show();
                    panelState = 3;
                    scrollToView(seekbar_shutter_ll_select_box);
                }
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (preview_parameter_res_recyclerv.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                } else {
                    preview_parameter_res_tv_select_box.hide();
                    preview_parameter_br_tv_select_box.show();
                    panelState = 4;
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (preview_parameter_res_recyclerv.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                }
                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (preview_parameter_res_recyclerv.getVisibility() == View.VISIBLE) {
                    onClickfrag_3_rvs_bg(null);
                }
                break;
        }
    }


    /**
     * Auto styling: highlights the auto button, disables the seek bar and dims its row. The key
     * and click paths call this before sendShutterAuto.
     */
    private void showAutoShutter() {
        shutter_auto_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        shutter_manual_btn.setBackgroundResource(R.color.transparent);
        seekBar_shutter.setEnabled(false);
        seekbar_shutter_ll.setAlpha(0.5f);
    }

    /**
     * Manual styling mirrors showAutoShutter. It is the only place here that re-enables the seek
     * bar after disableControls.
     */
    private void showManualShutter() {
        shutter_auto_btn.setBackgroundResource(R.color.transparent);
        shutter_manual_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        seekBar_shutter.setEnabled(true);
        seekbar_shutter_ll.setAlpha(1.0f);
    }
    private List<String> formatList;
    private StringTextAdapter formatAdapter;
    private List<String> snapFormats;

    /**
     * Maps the three known format strings to localized labels; any other string leaves the button
     * text unchanged. A null format would throw in the string switch, so loadCameraState checks
     * for null first.
     */
    private void setSnapFormatLabel(String format) {
        switch (format) {
            case "JPEG+DNG":
                snap_format_btn.setText(R.string.jpeg_dng);
                break;
            case "JPEG":
                snap_format_btn.setText(R.string.jpg_str);
                break;
            case "DNG":
                snap_format_btn.setText(R.string.dng_str);
                break;
        }
    }

    private boolean isBoxVisible(BgSelectBoxView view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Concatenating with an empty string turns the int into text for the label.
     */
    private void updateSnapNumText() {
        continuous_snap_num_state_tv.setText("" + burstCount);
    }

    private List<Integer> snapNumList;
    private IntValueAdapter snapNumAdapter;

    /**
     * Builds items from 3 through burstMax inclusive; for example, burstMax 10 gives eight
     * entries, 3 to 10, and a burstMax below 3 gives an empty list. A click selects the value at
     * once, posts it and closes the dropdown. postBurst reverts the selection if the camera
     * refuses.
     */
    private void setupSnapNumList() {
        snapNumList = new ArrayList<>();
        for (int i = 3; i <= burstMax; i++) {
            snapNumList.add(i);
        }
        snapNumAdapter = new IntValueAdapter(getContext(), snapNumList);
        snapNumAdapter.setSelectedValue(burstCount);
        continuous_snap_num_recyclerview.setAdapter(snapNumAdapter);
        continuous_snap_num_recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        snapNumAdapter.setListener(new IntValueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int value) {
                // 更新选中状态
                snapNumAdapter.setSelectedValue(value);
                snapNumAdapter.notifyDataSetChanged();
                postBurst(value);
                onClickfrag_3_rvs_bg(null);
            }
        });
    }
    
    /**
     * Resolutions the camera accepts for each codec. filteredResolutions holds the snap preview
     * resolutions that the active codec also supports.
     */
    public List<String> h264Resolutions; // h264支持的预览分辨率列表
    public List<String> filteredResolutions; // 过滤后的预览分辨率列表
    /**
     * Current stream settings, as last read from cameraParams or accepted by the camera. Each
     * bitrate list step equals 1024 of these bitrate units.
     */
    private String streamType;
    private String snapRes;
    private String videoRes;
    private int snapBr;
    private int videoBr;

    /**
     * Keeps each snap preview resolution that also appears in the H.264 list, compared without
     * case and kept in snap-list order. The break stops at the first match, so duplicates in the
     * H.264 list add nothing. Example: snap [1920x1080, 1280x720] and H.264 [1280X720] give
     * [1280x720].
     */
    private void filterH264Previews() {
        filteredResolutions = new ArrayList<String>();
        filteredResolutions.clear(); // 清空之前的过滤结果

        for (String prev : snapPreviewResolutions) {
            for (String alloId : h264Resolutions) {
                if (prev.equalsIgnoreCase(alloId)) {
                    filteredResolutions.add(prev);
                    break;
                }
            }
        }
        preview_parameter_res_tv.setText(snapRes);


    }

    /**
     * Bounds for the bitrate dropdown, in the units it displays (camera bitrate divided by 1024).
     */
    private int h264BrMax;
    private int h264BrMin;
    private int brMaxMb;
    private int brMinMb;
    /**
     * Rounds to the nearest 1024: a max of 8192 gives 8, and a min of 512 gives 1, because
     * Math.round(0.5f) rounds up.
     */
    private void updateH264Bitrates() {
        updatePreviewBrText();
        brMaxMb = Math.round(h264BrMax / 1024.0f);
        brMinMb = Math.round(h264BrMin / 1024.0f);
    }
    public List<String> mjpegResolutions;
    private int mjpegBrMax;
    private int mjpegBrMin;
    private void filterMjpegPreviews() {
        filteredResolutions = new ArrayList<String>();
        filteredResolutions.clear(); // 清空之前的过滤结果

        for (String prev : snapPreviewResolutions) {
            for (String alloId : mjpegResolutions) {
                if (prev.equalsIgnoreCase(alloId)) {
                    filteredResolutions.add(prev);
                    break;
                }
            }
        }
        preview_parameter_res_tv.setText(snapRes);
    }

    /**
     * Same as updateH264Bitrates, using the MJPEG bounds.
     */
    private void updateMjpegBitrates() {
        updatePreviewBrText();
        brMaxMb = Math.round(mjpegBrMax / 1024.0f);
        brMinMb = Math.round(mjpegBrMin / 1024.0f);
    }

    private MegabyteAdapter brAdapter;
    /**
     * Creates one entry per whole unit from brMinMb to brMaxMb inclusive; for example, 1 to 8
     * gives eight entries, and a min above the max gives none. A click scales the value back by
     * 1024, so choosing 4 sends a snap bitrate of 4096.
     */
    private void setupBitrateList() {
        brList = new ArrayList<Integer>();
        for (int i = brMinMb; i <= brMaxMb; i++) {
            brList.add(i); // 添加到列表中
        }
        brAdapter = new MegabyteAdapter(getContext(), brList);
        brAdapter.setSelectedValue(brMb);
        preview_parameter_br_recyclerv.setAdapter(brAdapter);
        preview_parameter_br_recyclerv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // 设置点击监听
        brAdapter.setListener(new MegabyteAdapter.OnItemClickListener() { // 点击监听
            @Override
            public void onItemClick(View view, int value) {
                brAdapter.setSelectedValue(value); // 更新选中状态
                brAdapter.notifyDataSetChanged();
                setSnapBitrate(value * 1024);
                onClickfrag_3_rvs_bg(null);


            }
        });
    }
    private List<Integer> brList;
    private StringAdapter resAdapter;
    private List<String> previewResList;
    public List<String> snapPreviewResolutions;
    public List<String> videoPreviewResolutions;
    /**
     * Copies filteredResolutions into a new list for the adapter and preselects the current
     * snapRes string. A click sends the chosen string as the new snap resolution, leaving the rest
     * of the stream settings unchanged.
     */
    private void setupPreviewResList() {
        previewResList = new ArrayList<String>();
        for (int i = 0; i < filteredResolutions.size(); i++) {
            previewResList.add(filteredResolutions.get(i)); // 添加到列表中
        }
        resAdapter = new StringAdapter(getContext(), previewResList);
        resAdapter.setSelectedValue(snapRes);
        preview_parameter_res_recyclerv.setAdapter(resAdapter);
        preview_parameter_res_recyclerv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        resAdapter.setListener(new StringAdapter.OnStringClickListener() {
            @Override
            public void onItemClick(View view, String value) {
                resAdapter.setSelectedValue(value); // 更新选中状态
                resAdapter.notifyDataSetChanged();
                setSnapRes(value);
                onClickfrag_3_rvs_bg(null);


            }
        });
    }
    /**
     * Reads codec capabilities and current stream settings, then filters resolutions and computes
     * bitrate bounds for the active type. Only getPreviews is checked for null, so every getter
     * further down these chains must return a value. A stream type other than h264 or MJPEG leaves
     * filteredResolutions and the bounds unchanged.
     */
    private void parsePreviews() {
        if (cameraFeature.getPreviews() != null) {
            h264Resolutions = cameraFeature.getPreviews().getParams().getH264().getRes();
            h264BrMax = cameraFeature.getPreviews().getParams().getH264().getBrMax();
            h264BrMin = cameraFeature.getPreviews().getParams().getH264().getBrMin();
            mjpegResolutions = cameraFeature.getPreviews().getParams().getMJPEG().getRes();
            mjpegBrMax = cameraFeature.getPreviews().getParams().getMJPEG().getBrMax();
            mjpegBrMin = cameraFeature.getPreviews().getParams().getMJPEG().getBrMin();
            snapPreviewResolutions = cameraFeature.getSnap().getPreview().getRes();
            videoPreviewResolutions = cameraFeature.getVideo().getPreview().getRes();
            // refreshUi already requires getStreamParam, so this branch runs on every path that
            // starts there.
            if (cameraParams.getStreamParam() != null) {
                streamType = cameraParams.getStream();
                snapRes = cameraParams.getStreamParam().getSnap().getRes();
                snapBr = cameraParams.getStreamParam().getSnap().getBr();

                videoRes = cameraParams.getStreamParam().getVideo().getRes();
                videoBr = cameraParams.getStreamParam().getVideo().getBr();
            }
            if ("h264".equalsIgnoreCase(streamType)) {
                filterH264Previews();
                updateH264Bitrates();
            } else if ("MJPEG".equalsIgnoreCase(streamType)) {
                filterMjpegPreviews();
                updateMjpegBitrates();
            }
        }
    }

    private String[] shutterModes;
    private String shutterMode;
    private int shutterValue;
    private int shutterMax;
    private int shutterMin;

    /**
     * Does nothing if the camera reports no shutter feature, leaving the bar as an earlier call
     * configured it.
     */
    private void setupShutter() {
        if (cameraFeature.getShutter() != null) {
            shutterModes = cameraFeature.getShutter().getModes().toArray(new String[0]);// 获取快门模式数组
            shutterMax = cameraFeature.getShutter().getMax();// 获取快门最大值
            shutterMin = cameraFeature.getShutter().getMin();// 获取快门最小值

            // Example: min 1 and max 1000 show "(1-1000)".
            shutter_range_tv.setText("(" + shutterMin + "-" + shutterMax + ")");// 更新范围文本

            // For example, min 1, max 1000 and value 250 give max 999 and progress 249. Progress
            // is set before this call's listener is attached, and the listener from an earlier
            // refresh is detached first.
            seekBar_shutter.setOnSeekBarChangeListener(null);
            seekBar_shutter.setMax(shutterMax - shutterMin);// 设置进度条最大值
            seekBar_shutter.setProgress(shutterValue - shutterMin);// 设置进度条当前值
            seekBar_shutter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {// 设置进度条拖动监听器
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    new StringBuilder().append("ShutterValueMin:").append(shutterMin).append(",progress:")
                            .append(progress);
                    // The label shows the shutter as a fraction of a second using integer
                    // division: value 250 gives "1/4", value 3 gives "1/333". A value of exactly 0
                    // shows "0" to avoid dividing by zero. Every change, including ones made
                    // through setProgress by the key handlers, sends the value in manual mode.
                    if (shutterMin + progress == 0) {
                        shutter_current_br_tv.setText("0");
                    } else
                        shutter_current_br_tv.setText("1/" + (1000 / (shutterMin + progress)));
                    sendShutterManual(progress + shutterMin);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

            // The initial label uses the same division, but here a value of 0 shows "1/1000".
            if (seekBar_shutter.getProgress()+shutterMin == 0) {
                shutter_current_br_tv.setText("1/1000");
            } else { shutter_current_br_tv.setText("1/" + (1000/(seekBar_shutter.getProgress()+shutterMin))); }
        }

    }

    /**
     * Same pattern as the other lists: copy, preselect the current format, and on click select at
     * once, send with postSnapFormat and close. snapFormats must already be set by
     * applyCameraParams.
     */
    private void setupSnapFormatList() {
        formatList = new ArrayList<String>();
        for (int i = 0; i < snapFormats.size(); i++) {
            formatList.add(snapFormats.get(i)); // 添加到列表中
        }
        formatAdapter = new StringTextAdapter(getContext(), formatList);
        formatAdapter.setSelectedValue(selectedSnapFormat);
        snap_format_recyclerview.setAdapter(formatAdapter);
        snap_format_recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        formatAdapter.setListener(new StringTextAdapter.OnStringClickListener() {
            @Override
            public void onItemClick(View view, String value) {
                formatAdapter.setSelectedValue(value); // 更新选中状态
                formatAdapter.notifyDataSetChanged();
                postSnapFormat(value);
                onClickfrag_3_rvs_bg(null);
            }
        });
    }


    /**
     * Entry point each time the page becomes visible. Missing features or params show a toast and
     * nothing else. Missing shutter, snap or stream sections disable the rows with warning icons
     * and return before any list is built. Otherwise the controls are re-enabled and every row is
     * rebuilt from the repository snapshot.
     */
    public void refreshUi() {
        cameraFeature = cameraRepository.getFeatures();
        cameraParams = cameraRepository.getParams();
        Log.e("TAG", "showUI: ");
        if (cameraFeature == null || cameraParams == null) {
            Toast.makeText(getContext(), R.string.connect_machine_first, Toast.LENGTH_SHORT).show();
            return;
        }
        if (cameraParams.getShutter() == null || cameraParams.getSnap() == null || cameraFeature.getSnap() == null ||
                cameraFeature.getPreviews() == null || cameraParams.getStreamParam() == null) {
            disableControls();
            return;
        }
        enableControls();
        applyCameraParams();
        loadCameraState();
    }
    /**
     * Replaces any running left repeater with a new scheduler that posts MSG_A after 1000 ms and
     * then every 40 ms. Posting a message means the key action runs on the Handler's thread, not
     * the pool thread. Shutting down the old scheduler stops its further periodic runs.
     */
    public void startUpRepeat() {
        if (pollingExecutorA != null && !pollingExecutorA.isShutdown()) {
            pollingExecutorA.shutdown();
        }
        pollingExecutorA = Executors.newScheduledThreadPool(1);
        Runnable taskA = new java.lang.Runnable() {
            @Override
            public void run() {
                messageHandler.sendEmptyMessage(MSG_A);
            }
        };
        pollingExecutorA.scheduleAtFixedRate(taskA, 1000L, 4 * 10, TimeUnit.MILLISECONDS);
    }

    public void startDownRepeat() {
        if (pollingExecutorB != null && !pollingExecutorB.isShutdown()) {
            pollingExecutorB.shutdown();
        }
        pollingExecutorB = Executors.newScheduledThreadPool(1);
        Runnable taskB = new java.lang.Runnable() {
            @Override
            public void run() {
                messageHandler.sendEmptyMessage(MSG_B);
            }
        };
        pollingExecutorB.scheduleAtFixedRate(taskB, 1000L, 4 * 10, TimeUnit.MILLISECONDS);
    }

    /**
     * Stops both repeaters. Calling shutdown on an executor that is already stopped has no further
     * effect.
     */
    public void stopRepeatTasks() {
        stopUpRepeat();
        stopDownRepeat();
    }

    public void stopUpRepeat() {
        if (pollingExecutorA != null) {
            pollingExecutorA.shutdown();
        }
    }

    public void stopDownRepeat() {
        if (pollingExecutorB != null) {
            pollingExecutorB.shutdown();
        }
    }

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that
     * constructs the fragment. The repeat tasks post here so that views are touched on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_A:
                    dispatchKeyAction(KeyEvent.KEYCODE_DPAD_LEFT);
                    break;
                case MSG_B:
                    dispatchKeyAction(KeyEvent.KEYCODE_DPAD_RIGHT);
                    break;
            }
        }
    };

    /**
     * Cancels every OkGo request tagged with this fragment: postBurst, postSnapAndVideoParams and
     * both shutter requests.
     */
    public void cancelRequests() {
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Opens the burst dropdown over the dimming background; clicking the background closes it.
     */
    @OnClick(R.id.continuous_snap_num_state_tv)
    public void onClickcontinuous_snap_num_state_tv(View view) {
        frag_3_rvs_bg.setVisibility(View.VISIBLE);
        continuous_snap_num_recyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * Closes all four dropdowns and the background at once, so callers need not know which one is
     * open. The key handlers call it with null.
     */
    @OnClick(R.id.frag_3_rvs_bg)
    public void onClickfrag_3_rvs_bg(View view) {
        frag_3_rvs_bg.setVisibility(View.GONE);
        continuous_snap_num_recyclerview.setVisibility(View.GONE);
        snap_format_recyclerview.setVisibility(View.GONE);
        preview_parameter_br_recyclerv.setVisibility(View.GONE);
        preview_parameter_res_recyclerv.setVisibility(View.GONE);

    }

    @OnClick(R.id.preview_parameter_br_tv)
    public void onClickpreview_parameter_br_tv(View view) {
        // 选择码率
        frag_3_rvs_bg.setVisibility(View.VISIBLE);
        preview_parameter_br_recyclerv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.preview_parameter_res_tv)
    public void onClickpreview_parameter_res_tv(View view) {
        // 选择分辨率
        frag_3_rvs_bg.setVisibility(View.VISIBLE);
        preview_parameter_res_recyclerv.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the auto styling first, then sends; the styling stays even if the request fails.
     */
    @OnClick(R.id.shutter_auto_btn)
    public void onClickshutter_auto_btn(View view) {
        // 选择快门自动
        showAutoShutter();
        sendShutterAuto();
    }

    /**
     * Restores the last shutter value read from cameraParams, sends it and moves the bar to match.
     * Bar progress is that value minus shutterMin.
     */
    @OnClick(R.id.shutter_manual_btn)
    public void onClickshutter_manual_btn(View view) {
        // 选择快门手动
        showManualShutter();
        sendShutterManual(shutterValue);
        seekBar_shutter.setProgress(shutterValue - shutterMin);
    }

    /**
     * Opens the format dropdown over the shared dimming background.
     */
    @OnClick(R.id.snap_format_btn)
    public void onClicksnap_format_btn(View view) {
        // 选择快照格式
        frag_3_rvs_bg.setVisibility(View.VISIBLE);
        snap_format_recyclerview.setVisibility(View.VISIBLE);
    }


    /**
     * Warning icons that disableControls shows. Tapping one toggles the shared warning popup.
     */
    @BindView(R.id.warning_img_snap_format)
    public ImageView warning_img_snap_format;
    @BindView(R.id.warning_img_continuous_snap_num)
    public ImageView warning_img_continuous_snap_num;
    @BindView(R.id.warning_img_shutter_time)
    public ImageView warning_img_shutter_time;
    @BindView(R.id.warning_img_preview_parameter)
    public ImageView warning_img_preview_parameter;

    /**
     * Highlight boxes for the six keyboard rows. Navigation hides one and shows the next, and
     * panelState records which row is current.
     */
    @BindView(R.id.snap_format_btn_select_box)
    public BgSelectBoxView snap_format_btn_select_box;
    @BindView(R.id.continuous_snap_num_select_box)
    public BgSelectBoxView continuous_snap_num_select_box;
    @BindView(R.id.shutter_btn_ll_select_box)
    public BgSelectBoxView shutter_btn_ll_select_box;
    @BindView(R.id.seekbar_shutter_ll_select_box)
    public BgSelectBoxView seekbar_shutter_ll_select_box;
    @BindView(R.id.preview_parameter_br_tv_select_box)
    public BgSelectBoxView preview_parameter_br_tv_select_box;
    @BindView(R.id.preview_parameter_res_tv_select_box)
    public BgSelectBoxView preview_parameter_res_tv_select_box;


    /**
     * Toggles the popup anchored to this icon, with an x offset of minus 38 dp converted to pixels
     * and a y offset of -4. Does nothing until onViewCreated has created the popup.
     */
    @OnClick(R.id.warning_img_continuous_snap_num)
    public void onClickwarning_img_continuous_snap_num(View view) {
        if (arrowPopup != null) {
            arrowPopup.toggleDropDown(this.warning_img_continuous_snap_num, -CommonUtils.dipToPx(38.0F, getContext()), -4);
        }
    }

    @OnClick(R.id.warning_img_preview_parameter)
    public void onClickwarning_img_preview_parameter(View view) {
        if (arrowPopup != null) {
            arrowPopup.toggleDropDown(this.warning_img_preview_parameter, -CommonUtils.dipToPx(38.0F, getContext()), -4);
        }
    }

    @OnClick(R.id.warning_img_shutter_time)
    public void onClickwarning_img_shutter_time(View view) {
        if (arrowPopup != null) {
            arrowPopup.toggleDropDown(this.warning_img_shutter_time, -CommonUtils.dipToPx(38.0F, getContext()), -4);
        }
    }

    @OnClick(R.id.warning_img_snap_format)
    public void onClickwarning_img_snap_format(View view) {
        if (arrowPopup != null) {
            arrowPopup.toggleDropDown(this.warning_img_snap_format, -CommonUtils.dipToPx(38.0F, getContext()), -4);
        }
    }


    @BindView(R.id.shutter_range_tv)
    public TextView shutter_range_tv;
    @BindView(R.id.shutter_current_br_tv)
    public TextView shutter_current_br_tv;
    @BindView(R.id.continuous_snap_num_state_tv)
    public TextView continuous_snap_num_state_tv;
    @BindView(R.id.snap_format_btn)
    public TextView snap_format_btn;
    @BindView(R.id.preview_parameter_br_tv)
    public TextView preview_parameter_br_tv;
    @BindView(R.id.preview_parameter_res_tv)
    public TextView preview_parameter_res_tv;
    @BindView(R.id.shutter_auto_btn)
    public TextView shutter_auto_btn;
    @BindView(R.id.shutter_manual_btn)
    public TextView shutter_manual_btn;

    @BindView(R.id.seekBar_shutter)
    public SeekBar seekBar_shutter;

    @BindView(R.id.shutter_btn_ll)
    public LinearLayout shutter_btn_ll;
    @BindView(R.id.seekbar_shutter_ll)
    public LinearLayout seekbar_shutter_ll;

    @BindView(R.id.snap_format_recyclerview)
    public RecyclerView snap_format_recyclerview;

    @BindView(R.id.continuous_snap_num_recyclerview)
    public RecyclerView continuous_snap_num_recyclerview;

    @BindView(R.id.preview_parameter_br_recyclerv)
    public RecyclerView preview_parameter_br_recyclerv;

    @BindView(R.id.preview_parameter_res_recyclerv)
    public RecyclerView preview_parameter_res_recyclerv;

    @BindView(R.id.frag_3_rvs_bg)
    public View frag_3_rvs_bg; // 遮挡背景

    @BindView(R.id.sidebar_sv_3)
    public ScrollView sidebar_sv_3;


    /**
     * burstCount mirrors the burst count the camera last accepted and is the fallback when a
     * change fails. brMb is the current snap bitrate in list units, set by updatePreviewBrText.
     */
    private int burstCount;
    private int burstMax;
    private int brMb;
    private String snapFormatName;


    /**
     * The format the camera last accepted; the format list returns to it when a change fails.
     */
    private String selectedSnapFormat;

    /**
     * Injects the repository and event bus before any view exists; everything else here depends on
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerSidebarFragment3Component.newBuilder().appComponent(App.getAppComponent()).build().inject(this);
    }

    /**
     * ButterKnife binds the view fields and click methods to this layout. The Unbinder is kept so
     * onDestroyView can release them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_sidebar_setting_frag_3, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order: cancel network callbacks, unbind the views, stop the repeaters, then drop any queued
     * MSG_A or MSG_B so none dispatches a key into views that are no longer bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelRequests();
        unbinder.unbind();
        stopUpRepeat();
        stopDownRepeat();
        messageHandler.removeCallbacksAndMessages(null); // 清理所有消息
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        arrowPopup = new WarningPopupWindow(getContext());

    }

    /**
     * Each time the page becomes visible in the pager, it rereads the repository so values changed
     * elsewhere appear.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshUi();
        }
    }

    /**
     * Accepts only ACTION_MOVE from a gamepad or joystick source; other events return false so the
     * caller can handle them. Batched history samples are replayed oldest first, then the current
     * sample, so a press and release inside one event are both seen.
     */
    public boolean handleMotionEvent(MotionEvent event) {
        int source = event.getSource();
        // 判断事件来源是否为游戏手柄或纯游戏手柄
        if ((source & InputDevice.SOURCE_GAMEPAD) != InputDevice.SOURCE_GAMEPAD && (source & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK || (event.getAction() != MotionEvent.ACTION_MOVE)) {
            return false;
        }
        int historySize = event.getHistorySize();
        for (int i = 0; i < historySize; i++) {
            handleJoystickMotion(event, i);
        }
        return handleJoystickMotion(event, -1); // 处理当前事件
    }

    /**
     * A or NUMPAD_0 opens the highlighted row's dropdown before the source checks. The method then
     * continues, so a gamepad A falls to default and returns false. Gamepad D-pad keys move the
     * highlight, and B, BUTTON_1 and BACK run handleBack. The keyboard branch requires the source
     * to equal SOURCE_KEYBOARD exactly.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BUTTON_A || keyCode == KeyEvent.KEYCODE_NUMPAD_0) {
            handleKeyClickForMode(panelState);
        }

        if ((event.getSource() & InputDevice.SOURCE_GAMEPAD) ==
                InputDevice.SOURCE_GAMEPAD) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    dispatchKeyAction(KeyEvent.KEYCODE_DPAD_UP);
                    return true;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    dispatchKeyAction(KeyEvent.KEYCODE_DPAD_DOWN);
                    return true;

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    dispatchKeyAction(KeyEvent.KEYCODE_DPAD_LEFT);
                    return true;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    dispatchKeyAction(KeyEvent.KEYCODE_DPAD_RIGHT);
                    return true;

                case KeyEvent.KEYCODE_BUTTON_B:
                case KeyEvent.KEYCODE_BUTTON_1:
                case KeyEvent.KEYCODE_BACK: // Android 系统的返回键
                    handleBack();
                    return true;

                default:
                    return false;
            }
        } else if (event.getSource() == InputDevice.SOURCE_KEYBOARD) {
            // On a keyboard, BACK and B skip closing dropdowns and go straight to the host
            // activity.
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_B) {
                refreshHome();
                return true;
            }
            // D, S, W, Y and A are consumed and return true without changing anything here; W only
            // reads cameraParams.
            switch (keyCode) {
                case KeyEvent.KEYCODE_D:
                case KeyEvent.KEYCODE_S: {
                    return true;
                }
                case KeyEvent.KEYCODE_W: {
                    if (cameraRepository.isVideoWorking()) {
                        return true;
                    }
                    if (cameraParams == null || cameraParams.getIso() == null
                            || cameraParams.getWb() == null) {
                        return true;
                    }
                    cameraParams.getColorTone();
                    return true;
                }
                case KeyEvent.KEYCODE_Y:
                case KeyEvent.KEYCODE_A: {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Asks the host to refresh its sidebar. The activity found from the context must be a
     * HomeNewActivity, because it is cast without a check. With no activity, nothing happens.
     */
    private void refreshHome() {
        final AppCompatActivity activity = ActivityUtils.findActivity(getContext());
        if (activity == null) {
            return;
        }
        final HomeNewActivity homeNewActivity = (HomeNewActivity) activity;
        homeNewActivity.refreshSidebar();
    }

    /**
     * Confirm-key action for the highlighted row. Rows 0, 1, 4 and 5 open their dropdown if their
     * box is shown; rows 2 and 3 have no list, so nothing happens. Row 1 also checks the bitrate
     * box.
     */
    private void handleKeyClickForMode(int mode) {
        switch (mode) {
            case 0:  // snap 相关
                if (isBoxVisible(snap_format_btn_select_box)) {
                    onClicksnap_format_btn(null);
                }
                break;
            case 1:  // continuous_snap_num
                if (isBoxVisible(continuous_snap_num_select_box)) {
                    onClickcontinuous_snap_num_state_tv(null);
                }
                if (isBoxVisible(preview_parameter_br_tv_select_box)) {
                    onClickpreview_parameter_br_tv(null);
                }
                break;
            case 4:  // preview_parameter_br
                if (isBoxVisible(preview_parameter_br_tv_select_box)) {
                    onClickpreview_parameter_br_tv(null);
                }
                break;
            case 5:  // preview_parameter_res_tv
                if (isBoxVisible(preview_parameter_res_tv_select_box)) {
                    onClickpreview_parameter_res_tv(null);
                }
                break;
        }
    }


    /**
     * Converts snapBr to list units by rounding to the nearest 1024: 4096 gives 4 and the label
     * "4M", while 1500 gives 1. A result of 0 leaves the previous text in place.
     */
    private void updatePreviewBrText() {
        brMb = Math.round(snapBr / 1024.0f);
        if (brMb > 0) {
            preview_parameter_br_tv.setText(String.valueOf(brMb) + "M");
        }
    }

    /**
     * Runs after applyCameraParams and overwrites the format button with a localized label. It
     * rereads the repository and returns without changes if any link to the format string is
     * missing.
     */
    private void loadCameraState() {
        cameraFeature = cameraRepository.getFeatures();
        cameraParams = cameraRepository.getParams();
        if (cameraFeature == null || cameraFeature.getSnap() == null || cameraFeature.getSnap().getFormats() == null) {
            return;
        }
        if (cameraParams == null || cameraParams.getSnap() == null || cameraParams.getSnap().getFormat() == null) {
            return;
        }
        snapFormatName = cameraParams.getSnap().getFormat();
        setSnapFormatLabel(snapFormatName);
    }
}
