/*
 * Shows a blurred full-screen dialog where the user enters an RTMP server URL and a stream key,
 * and picks network speed, camera overlay, camera side and mute options. On view creation,
 * loadPreferences fills the two text fields from KeyValueStore and highlights buttons from
 * AppConfig statics. Each option click restyles its button group through a select* method and
 * writes the value to AppConfig and KeyValueStore through a save* or set* method, so changes apply
 * without pressing start. The start button checks for a public network, joins URL and key, accepts
 * only plain rtmp, saves both parts and hands the joined URL to the listener before dismissing.
 */
package com.evmedor.ifdive.ui.liveSet;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.BlurEngine;
import com.evmedor.network.NetworkMonitor;
import com.ms_square.etsyblur.BlurDialogFragment;
import com.ms_square.etsyblur.BlurConfig;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evmedor.ifdive.utils.OrientationSettings;

import app.storage.KeyValueStore;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveSetDialog extends BlurDialogFragment {

    /**
     * Callbacks to the host: onLiveUrlConfirmed receives the joined URL only after it passes
     * validation, while onDismissed fires for every close, whether by start, cancel or any other
     * dismissal.
     */
    public interface LiveSetListener {
        void onLiveUrlConfirmed(String rtmpUrl);
        void onDismissed();
    }

    /**
     * Optional: every call site checks it for null, so the dialog also works when no host listener
     * is set.
     */
    private LiveSetListener listener;

    public void setListener(LiveSetListener listener) {
        this.listener = listener;
    }

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields below are null
     * outside that span.
     */
    private Unbinder unbinder;
    @BindView(R.id.dialog_liveset_cl)
    public ConstraintLayout dialog_liveset_cl;
    @BindView(R.id.et_rtmp_url)
    public EditText et_rtmp_url;
    @BindView(R.id.et_live_code)
    public EditText et_live_code;

    @BindView(R.id.live_camera_switch_ll)
    public LinearLayout live_camera_switch_ll;
    @BindView(R.id.live_net_speed_set_btn_1)
    public TextView live_net_speed_set_btn_1;
    @BindView(R.id.live_net_speed_set_btn_2)
    public TextView live_net_speed_set_btn_2;
    @BindView(R.id.live_net_speed_set_btn_3)
    public TextView live_net_speed_set_btn_3;

    @BindView(R.id.live_camera_switch_close_btn)
    public TextView live_camera_switch_close_btn;
    @BindView(R.id.live_camera_switch_open_btn)
    public TextView live_camera_switch_open_btn;

    @BindView(R.id.live_camera_switch_before_btn)
    public TextView live_camera_switch_before_btn;

    @BindView(R.id.live_camera_switch_after_btn)
    public TextView live_camera_switch_after_btn;

    @BindView(R.id.live_camera_mute_close_btn)
    public TextView live_camera_mute_close_btn;

    @BindView(R.id.live_camera_mute_open_btn)
    public TextView live_camera_mute_open_btn;


    @BindView(R.id.live_camera_switch_before_or_after_ll)
    public LinearLayout live_camera_switch_before_or_after_ll;

    @BindView(R.id.live_camera_before_or_after_bo_line)
    public View live_camera_before_or_after_bo_line;


    /**
     * Fetched in onViewCreated after loadPreferences; the paste handlers read it, so they depend
     * on the view having been created first.
     */
    private ClipboardManager clipboardManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the blur dialog theme; setStyle only takes effect when called before the dialog
        // is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.EtsyBlurDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_liveset, container, false);
        // Fills the @BindView fields and installs the click handlers; loadPreferences in
        // onViewCreated reads these fields, so binding must happen here first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and detaches the click listeners; a second unbind on the
        // same binder throws.
        unbinder.unbind();
    }

    @Override
    @NonNull
    public BlurConfig blurConfig() {
        // The overlay is black at alpha 0x88, that is 136 of 255 or about 53 percent opaque, drawn
        // over the blurred background.
        BlurConfig blurOpts = new BlurConfig.Builder()
                .overlayColor(Color.argb(0x88, 0, 0, 0))
                .asyncPolicy(BlurEngine.INSTANCE.getBlur())
                .debug(true).build();
        return blurOpts;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for any dismissal, so after a successful start the host receives onLiveUrlConfirmed
        // first and onDismissed afterwards.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Sets the fullscreen flag on the dialog window, hiding the status bar while the dialog is
        // shown.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onViewCreated(view, savedInstanceState);
        loadPreferences();
        clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Record which button of each group is highlighted, as set by the select* methods: mute 0
     * close and 1 open, beforeAfterMode 0 before and 1 after, camera switch 0 close and 1 open,
     * net speed 0 to 2. beforeAfterMode uses 0 and 1, unlike the 1 and 2 that saveCameraState
     * stores.
     */
    private int muteState;
    private int beforeAfterMode;
    private int cameraSwitchState;
    private int netSpeedMode;

    private static final Pattern rtmpPattern = Pattern.compile("^rtmp://([^/:]+)(:(\\d+))*/([^/]+)(/(.*))*$");
    /**
     * Same shape with the rtmps scheme, used only to show the not-supported message instead of the
     * generic format error.
     */
    private static final Pattern rtmpsPattern = Pattern.compile("^rtmps://([^/:]+)(:(\\d+))*/([^/]+)(/(.*))*$");

    /**
     * Returns true only for a full rtmp match; otherwise it shows exactly one toast, rtmps or
     * format, and returns false, so the caller only has to stop.
     */
    private boolean isValidRtmpUrl(String url) {
        Matcher rtmpMatcher = rtmpPattern.matcher(url);
        Matcher rtmpsMatcher = rtmpsPattern.matcher(url);
        if (rtmpMatcher.matches()) {
            return true;
        }
        if (rtmpsMatcher.matches()) {
            Toast.makeText(getContext(), R.string.not_supported_rtmps_live, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            Toast.makeText(getContext(), R.string.wrong_rtmp_url_format, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @OnClick({R.id.start_btn})
    public void onDialogFrastart_btn(View view) {
        // Checked before any field is read, so without a public network nothing is validated or
        // saved.
        if (!NetworkMonitor.INSTANCE.hasPublicNetwork()) {
            Toast.makeText(getContext(), R.string.open_globle_network, Toast.LENGTH_SHORT).show();
            return;
        }
        // Both inputs are trimmed, so surrounding spaces never reach validation or storage.
        String rtmp_url = et_rtmp_url.getText().toString().trim();
        String rtmp_key = et_live_code.getText().toString().trim();
        // Only the URL is required; an empty key is allowed and the URL is then used on its own.
        if (rtmp_url.length() == 0) {
            Toast.makeText(getContext(), R.string.enter_rtmp_url_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        if (rtmp_url.charAt(rtmp_url.length() - 1) != '/') {
            if (rtmp_key.length() != 0) {
                rtmp_url += "/";
            }
        }
        String streamUrl = rtmp_url + rtmp_key;
        if (!isValidRtmpUrl(streamUrl)) return;
        // Saved only after validation; the URL is stored with any added slash, so on reopening it
        // already ends in / and no second slash is appended.
        KeyValueStore.getInstanceLegacy(getContext()).putString("pref_live_rtmp_url", rtmp_url);
        KeyValueStore.getInstanceLegacy(getContext()).putString("pref_live_rtmp_key", rtmp_key);
        if (listener != null) {
            // Receives the joined URL, not the separate URL and key.
            listener.onLiveUrlConfirmed(streamUrl);
        }
        dismiss();
    }


    @OnClick({R.id.cancel_btn})
    public void onDialogFracancel_btn(View view) {
        dismiss();
    }

    @OnClick({R.id.paste_btn_1})
    public void onClickpaste_btn_1(View view) {
        // Reads only the first clip item and only when the clip is described as plain text; the
        // field's content is replaced, not appended to.
        if (clipboardManager.hasPrimaryClip() &&
                clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
            CharSequence pasteData = item.getText();
            // getText is null for items that hold only a URI or an intent, and the field is then
            // left as it was.
            if (pasteData == null) return;
            et_rtmp_url.setText(pasteData);
        }
    }

    @OnClick({R.id.paste_btn_2})
    public void onClickpaste_btn_2(View view) {
        // Same clipboard rule as paste_btn_1, but writes into the stream key field.
        if (clipboardManager.hasPrimaryClip() &&
                clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
            CharSequence pasteData = item.getText();
            if (pasteData == null) return;
            et_live_code.setText(pasteData);
        }
    }

    /**
     * Restores the dialog state: URL and key come from KeyValueStore, defaulting to empty strings,
     * and button highlights come from AppConfig statics. The select* calls here only restyle and
     * do not persist, except in orientation mode 1, where setCameraSwitchEnabled(false) also
     * writes the camera as off.
     */
    private void loadPreferences() {
        String rtmp_url = KeyValueStore.getInstanceLegacy(getContext()).getString("pref_live_rtmp_url", "");
        String rtmp_key = KeyValueStore.getInstanceLegacy(getContext()).getString("pref_live_rtmp_key","");
        et_rtmp_url.setText(rtmp_url);
        et_live_code.setText(rtmp_key);

        int netSpeedState = AppConfig.liveNetSpeedState;
        // A value outside 0 to 2 matches no branch and leaves all three speed buttons with their
        // layout styling.
        if (netSpeedState == 0) {
            selectNetSpeed1();
        } else if (netSpeedState == 1) {
            selectNetSpeed2();
        } else if (netSpeedState == 2) {
            selectNetSpeed3();
        }
        // Only restyles, so the saved before or after choice is kept rather than reset to before
        // as a click on the open button would do.
        if (AppConfig.isLiveCameraShown) {
            selectCameraSwitchOpen();
        } else {
            selectCameraSwitchClose();
        }
        int cameraState = AppConfig.liveCameraState;
        // State 0 highlights neither side button.
        if (cameraState == 1) {
            selectSwitchBefore();
        } else if (cameraState == 2) {
            selectSwitchAfter();
        }
        if(AppConfig.isLiveMuted) {
            selectMuteOpen();
        } else {
            selectMuteClose();
        }
        // In mode 1 the camera row is hidden and the camera is turned off and persisted each time
        // the dialog opens; other modes show the row and all three speed buttons.
        if(OrientationSettings.INSTANCE.getMode() == 1) {
            live_camera_switch_ll.setVisibility(View.GONE);
            setCameraSwitchEnabled(false);
        }else{
            live_camera_switch_ll.setVisibility(View.VISIBLE);
            live_net_speed_set_btn_1.setVisibility(View.VISIBLE);
            live_net_speed_set_btn_2.setVisibility(View.VISIBLE);
            live_net_speed_set_btn_3.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.live_camera_mute_close_btn)
    public void onClicklive_camera_mute_close_btn(View view) {
        selectMuteClose();
        setMuted(false);
    }

    @OnClick(R.id.live_camera_mute_open_btn)
    public void onClicklive_camera_mute_open_btn(View view) {
        selectMuteOpen();
        setMuted(true);
    }

    @OnClick(R.id.live_camera_switch_after_btn)
    public void onClicklive_camera_switch_after_btn(View view) {
        selectSwitchAfter();
        // The side buttons store 1 for before and 2 for after, while beforeAfterMode uses 0 and 1
        // for the same choices.
        saveCameraState(2);
    }

    @OnClick(R.id.live_camera_switch_before_btn)
    public void onClicklive_camera_switch_before_btn(View view) {
        selectSwitchBefore();
        saveCameraState(1);
    }

    @OnClick(R.id.live_camera_switch_close_btn)
    public void onClicklive_camera_switch_close_btn(View view) {
        selectCameraSwitchClose();
        // Turning the camera off also stores camera state 0 through setCameraSwitchEnabled.
        setCameraSwitchEnabled(false);
    }

    @OnClick(R.id.live_camera_switch_open_btn)
    public void onClicklive_camera_switch_open_btn(View view) {
        selectCameraSwitchOpen();
        setCameraSwitchEnabled(true);
    }

    @OnClick(R.id.live_net_speed_set_btn_1)
    public void onClicklive_net_speed_set_btn_1(View view) {
        selectNetSpeed1();
        saveNetSpeed(0);
    }

    @OnClick(R.id.live_net_speed_set_btn_2)
    public void onClicklive_net_speed_set_btn_2(View view) {
        selectNetSpeed2();
        saveNetSpeed(1);
    }

    @OnClick(R.id.live_net_speed_set_btn_3)
    public void onClicklive_net_speed_set_btn_3(View view) {
        selectNetSpeed3();
        saveNetSpeed(2);
    }

    /**
     * Gives the close button the selected background and white text and dims the open button;
     * every select* method follows this pattern for its own group.
     */
    private void selectMuteClose() {
        muteState = 0;
        live_camera_mute_close_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        live_camera_mute_close_btn.setTextColor(getResources().getColor(R.color.white));
        live_camera_mute_open_btn.setBackgroundResource(R.color.transparent);
        live_camera_mute_open_btn.setTextColor(getResources().getColor(R.color.trans_white_60));
    }

    /**
     * The mute choice is kept in AppConfig.isLiveMuted, which loadPreferences reads back, and under
     * pref_is_live_mute.
     */
    private void setMuted(boolean mute) {
        // The static changes at once, before start is pressed, and is what loadPreferences reads
        // next time.
        AppConfig.isLiveMuted = mute;
        KeyValueStore.getInstanceLegacy(getContext()).putBoolean("pref_is_live_mute",mute);
    }

    private void selectMuteOpen() {
        muteState = 1;
        live_camera_mute_close_btn.setBackgroundResource(R.color.transparent);
        live_camera_mute_close_btn.setTextColor(getResources().getColor(R.color.trans_white_60));
        live_camera_mute_open_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        live_camera_mute_open_btn.setTextColor(getResources().getColor(R.color.white));
    }

    private void selectSwitchAfter() {
        beforeAfterMode = 1;
        live_camera_switch_before_btn.setBackgroundResource(R.color.transparent);
        live_camera_switch_before_btn.setTextColor(getResources().getColor(R.color.trans_white_60));
        live_camera_switch_after_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        live_camera_switch_after_btn.setTextColor(getResources().getColor(R.color.white));
    }

    private void selectSwitchBefore() {
        beforeAfterMode = 0;
        live_camera_switch_before_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        live_camera_switch_before_btn.setTextColor(getResources().getColor(R.color.white));
        live_camera_switch_after_btn.setBackgroundResource(R.color.transparent);
        live_camera_switch_after_btn.setTextColor(getResources().getColor(R.color.trans_white_60));
    }

    /**
     * Stored in AppConfig.liveCameraState and pref_live_show_camera_state: 0 off, 1 before, 2 after.
     */
    private void saveCameraState(int state) {
        AppConfig.liveCameraState = state;
        KeyValueStore.getInstanceLegacy(getContext()).putInt("pref_live_show_camera_state", state);
    }

    /**
     * Besides restyling, hides the before/after row and its divider line; selectCameraSwitchOpen
     * shows them again.
     */
    private void selectCameraSwitchClose() {
        cameraSwitchState = 0;
        live_camera_switch_close_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        live_camera_switch_close_btn.setTextColor(getResources().getColor(R.color.white));
        live_camera_switch_open_btn.setBackgroundResource(R.color.transparent);
        live_camera_switch_open_btn.setTextColor(getResources().getColor(R.color.trans_white_60));
        live_camera_switch_before_or_after_ll.setVisibility(View.GONE);
        live_camera_before_or_after_bo_line.setVisibility(View.GONE);
    }

    private void selectCameraSwitchOpen() {
        cameraSwitchState = 1;
        live_camera_switch_close_btn.setBackgroundResource(R.color.transparent);
        live_camera_switch_close_btn.setTextColor(getResources().getColor(R.color.trans_white_60));
        live_camera_switch_open_btn.setBackgroundResource(R.drawable.video_res_btn_bg);
        live_camera_switch_open_btn.setTextColor(getResources().getColor(R.color.white));
        live_camera_switch_before_or_after_ll.setVisibility(View.VISIBLE);
        live_camera_before_or_after_bo_line.setVisibility(View.VISIBLE);
    }

    /**
     * Persists the camera on/off flag and also resets the side: switching on saves state 1 and
     * highlights before, switching off saves 0. An earlier after choice is therefore lost whenever
     * the camera is toggled off and back on.
     */
    private void setCameraSwitchEnabled(boolean enable) {
        AppConfig.isLiveCameraShown = enable;
        KeyValueStore.getInstanceLegacy(getContext()).putBoolean("pref_is_show_live_camera", enable);
        if (enable) {
            saveCameraState(1);
            selectSwitchBefore();
        } else {
            saveCameraState(0);
        }
    }

    /**
     * Sets netSpeedMode to 0 and highlights only button 1; the other two get transparent
     * backgrounds and dimmed text, and selectNetSpeed2 and selectNetSpeed3 mirror this for their
     * own button.
     */
    private void selectNetSpeed1() {
        netSpeedMode = 0;
        live_net_speed_set_btn_1.setBackgroundResource(R.drawable.video_res_btn_bg);
        live_net_speed_set_btn_1.setTextColor(getResources().getColor(R.color.white));
        live_net_speed_set_btn_2.setBackgroundResource(R.color.transparent);
        live_net_speed_set_btn_2.setTextColor(getResources().getColor(R.color.trans_white_60));
        live_net_speed_set_btn_3.setBackgroundResource(R.color.transparent);
        live_net_speed_set_btn_3.setTextColor(getResources().getColor(R.color.trans_white_60));
    }

    private void selectNetSpeed2() {
        netSpeedMode = 1;
        live_net_speed_set_btn_1.setBackgroundResource(R.color.transparent);
        live_net_speed_set_btn_1.setTextColor(getResources().getColor(R.color.trans_white_60));
        live_net_speed_set_btn_2.setBackgroundResource(R.drawable.video_res_btn_bg);
        live_net_speed_set_btn_2.setTextColor(getResources().getColor(R.color.white));
        live_net_speed_set_btn_3.setBackgroundResource(R.color.transparent);
        live_net_speed_set_btn_3.setTextColor(getResources().getColor(R.color.trans_white_60));
    }

    private void selectNetSpeed3() {
        netSpeedMode = 2;
        live_net_speed_set_btn_1.setBackgroundResource(R.color.transparent);
        live_net_speed_set_btn_1.setTextColor(getResources().getColor(R.color.trans_white_60));
        live_net_speed_set_btn_2.setBackgroundResource(R.color.transparent);
        live_net_speed_set_btn_2.setTextColor(getResources().getColor(R.color.trans_white_60));
        live_net_speed_set_btn_3.setBackgroundResource(R.drawable.video_res_btn_bg);
        live_net_speed_set_btn_3.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Stored as 0, 1 or 2 for buttons 1 to 3, in AppConfig.liveNetSpeedState and pref_live_netspeed.
     */
    private void saveNetSpeed(int net) {
        AppConfig.liveNetSpeedState = net;
        KeyValueStore.getInstanceLegacy(getContext()).putInt("pref_live_netspeed", net);
    }
}
