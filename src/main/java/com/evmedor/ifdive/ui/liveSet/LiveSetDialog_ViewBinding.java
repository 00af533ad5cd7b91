/*
 * Connects LiveSetDialog's views and click handlers for ButterKnife. The constructor looks up each
 * view by id in the inflated layout, casts it to the field's type and assigns it to the dialog's
 * public field. For clickable views it also keeps its own reference and installs a
 * DebouncingOnClickListener that calls the matching dialog method. unbind reverses this by
 * clearing the dialog's fields and then detaching and dropping every listener it installed;
 * ButterKnife.bind in the dialog's onCreateView creates this binder, and onDestroyView calls
 * unbind.
 */
package com.evmedor.ifdive.ui.liveSet;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class LiveSetDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null is how a second unbind is detected.
     */
    private LiveSetDialog target;
    /**
     * Held separately from the dialog's fields so unbind can remove the listeners; start, cancel
     * and the two paste buttons have no dialog field at all and are reachable only through these
     * references.
     */
    private View netSpeedBtn1View;
    private View netSpeedBtn2View;
    private View netSpeedBtn3View;
    private View switchCloseBtnView;
    private View switchOpenBtnView;
    private View switchBeforeBtnView;
    private View switchAfterBtnView;
    private View muteCloseBtnView;
    private View muteOpenBtnView;
    private View startBtnView;
    private View cancelBtnView;
    private View pasteBtn1View;
    private View pasteBtn2View;

    /**
     * Must run on the UI thread. Every lookup is required: if an id is missing or the view has the
     * wrong type, ButterKnife throws, and the quoted text names the field or method involved in
     * the error message.
     */
    @UiThread
    public LiveSetDialog_ViewBinding(final LiveSetDialog target, View source) {
        this.target = target;
        target.et_rtmp_url = Utils.findRequiredViewAsType(source, R.id.et_rtmp_url, "field 'et_rtmp_url'", EditText.class);
        target.et_live_code = Utils.findRequiredViewAsType(source, R.id.et_live_code, "field 'et_live_code'", EditText.class);
        target.dialog_liveset_cl = Utils.findRequiredViewAsType(source, R.id.dialog_liveset_cl, "field 'dialog_liveset_cl'", ConstraintLayout.class);
        target.live_camera_switch_ll = Utils.findRequiredViewAsType(source, R.id.live_camera_switch_ll, "field 'live_camera_switch_ll'", LinearLayout.class);
        // Views that are both a field and a click target are found once with findRequiredView and
        // then cast with castView, so a single lookup serves both, and the message names both the
        // field and the method.
        View netSpeedBtn1 = Utils.findRequiredView(source, R.id.live_net_speed_set_btn_1, "field 'live_net_speed_set_btn_1' and method 'onClicklive_net_speed_set_btn_1'");
        target.live_net_speed_set_btn_1 = Utils.castView(netSpeedBtn1, R.id.live_net_speed_set_btn_1, "field 'live_net_speed_set_btn_1'", TextView.class);
        this.netSpeedBtn1View = netSpeedBtn1;
        // The debouncing listener ignores further clicks until a posted re-enable runs on the main
        // thread, so a fast double tap calls the handler once.
        netSpeedBtn1.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Calls go through the constructor's final target parameter, which stays set even
                // after unbind clears this.target; removing the listener in unbind is what stops
                // these calls.
                target.onClicklive_net_speed_set_btn_1(v);
            }
        });
        View netSpeedBtn2 = Utils.findRequiredView(source, R.id.live_net_speed_set_btn_2, "field 'live_net_speed_set_btn_2' and method 'onClicklive_net_speed_set_btn_2'");
        target.live_net_speed_set_btn_2 = Utils.castView(netSpeedBtn2, R.id.live_net_speed_set_btn_2, "field 'live_net_speed_set_btn_2'", TextView.class);
        this.netSpeedBtn2View = netSpeedBtn2;
        netSpeedBtn2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClicklive_net_speed_set_btn_2(v);
            }
        });
        View netSpeedBtn3 = Utils.findRequiredView(source, R.id.live_net_speed_set_btn_3, "field 'live_net_speed_set_btn_3' and method 'onClicklive_net_speed_set_btn_3'");
        target.live_net_speed_set_btn_3 = Utils.castView(netSpeedBtn3, R.id.live_net_speed_set_btn_3, "field 'live_net_speed_set_btn_3'", TextView.class);
        this.netSpeedBtn3View = netSpeedBtn3;
        netSpeedBtn3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClicklive_net_speed_set_btn_3(v);
            }
        });
        View switchCloseBtn = Utils.findRequiredView(source, R.id.live_camera_switch_close_btn, "field 'live_camera_switch_close_btn' and method 'onClicklive_camera_switch_close_btn'");
        target.live_camera_switch_close_btn = Utils.castView(switchCloseBtn, R.id.live_camera_switch_close_btn, "field 'live_camera_switch_close_btn'", TextView.class);
        this.switchCloseBtnView = switchCloseBtn;
        switchCloseBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClicklive_camera_switch_close_btn(v);
            }
        });
        View switchOpenBtn = Utils.findRequiredView(source, R.id.live_camera_switch_open_btn, "field 'live_camera_switch_open_btn' and method 'onClicklive_camera_switch_open_btn'");
        target.live_camera_switch_open_btn = Utils.castView(switchOpenBtn, R.id.live_camera_switch_open_btn, "field 'live_camera_switch_open_btn'", TextView.class);
        this.switchOpenBtnView = switchOpenBtn;
        switchOpenBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClicklive_camera_switch_open_btn(v);
            }
        });
        View switchBeforeBtn = Utils.findRequiredView(source, R.id.live_camera_switch_before_btn, "field 'live_camera_switch_before_btn' and method 'onClicklive_camera_switch_before_btn'");
        target.live_camera_switch_before_btn = Utils.castView(switchBeforeBtn, R.id.live_camera_switch_before_btn, "field 'live_camera_switch_before_btn'", TextView.class);
        this.switchBeforeBtnView = switchBeforeBtn;
        switchBeforeBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClicklive_camera_switch_before_btn(v);
            }
        });
        View switchAfterBtn = Utils.findRequiredView(source, R.id.live_camera_switch_after_btn, "field 'live_camera_switch_after_btn' and method 'onClicklive_camera_switch_after_btn'");
        target.live_camera_switch_after_btn = Utils.castView(switchAfterBtn, R.id.live_camera_switch_after_btn, "field 'live_camera_switch_after_btn'", TextView.class);
        this.switchAfterBtnView = switchAfterBtn;
        switchAfterBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClicklive_camera_switch_after_btn(v);
            }
        });
        View muteCloseBtn = Utils.findRequiredView(source, R.id.live_camera_mute_close_btn, "field 'live_camera_mute_close_btn' and method 'onClicklive_camera_mute_close_btn'");
        target.live_camera_mute_close_btn = Utils.castView(muteCloseBtn, R.id.live_camera_mute_close_btn, "field 'live_camera_mute_close_btn'", TextView.class);
        this.muteCloseBtnView = muteCloseBtn;
        muteCloseBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClicklive_camera_mute_close_btn(v);
            }
        });
        View muteOpenBtn = Utils.findRequiredView(source, R.id.live_camera_mute_open_btn, "field 'live_camera_mute_open_btn' and method 'onClicklive_camera_mute_open_btn'");
        target.live_camera_mute_open_btn = Utils.castView(muteOpenBtn, R.id.live_camera_mute_open_btn, "field 'live_camera_mute_open_btn'", TextView.class);
        this.muteOpenBtnView = muteOpenBtn;
        muteOpenBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClicklive_camera_mute_open_btn(v);
            }
        });
        // Plain lookups without listeners; the divider line is kept as a generic View because no
        // cast type is requested.
        target.live_camera_switch_before_or_after_ll = Utils.findRequiredViewAsType(source, R.id.live_camera_switch_before_or_after_ll, "field 'live_camera_switch_before_or_after_ll'", LinearLayout.class);
        target.live_camera_before_or_after_bo_line = Utils.findRequiredView(source, R.id.live_camera_before_or_after_bo_line, "field 'live_camera_before_or_after_bo_line'");
        // Click-only views are found just to attach a listener and are never assigned to a dialog
        // field, so the message names only the method.
        View startBtn = Utils.findRequiredView(source, R.id.start_btn, "method 'onDialogFrastart_btn'");
        this.startBtnView = startBtn;
        // A quick double tap on start therefore runs onDialogFrastart_btn once, instead of
        // confirming and dismissing twice.
        startBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onDialogFrastart_btn(v);
            }
        });
        View cancelBtn = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onDialogFracancel_btn'");
        this.cancelBtnView = cancelBtn;
        cancelBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onDialogFracancel_btn(v);
            }
        });
        View pasteBtn1 = Utils.findRequiredView(source, R.id.paste_btn_1, "method 'onClickpaste_btn_1'");
        this.pasteBtn1View = pasteBtn1;
        pasteBtn1.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClickpaste_btn_1(v);
            }
        });
        View pasteBtn2 = Utils.findRequiredView(source, R.id.paste_btn_2, "method 'onClickpaste_btn_2'");
        this.pasteBtn2View = pasteBtn2;
        pasteBtn2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClickpaste_btn_2(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Reads target into a local first so the fields can still be cleared after this.target is
        // set to null.
        LiveSetDialog liveSetDialog = this.target;
        // A second call fails with an exception instead of touching views that were already
        // cleared.
        if (liveSetDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so even if a later step throws, any further unbind reports
        // the bindings as already cleared.
        this.target = null;
        // Nulls every field the constructor assigned; the dialog's view fields stay null until the
        // next bind.
        liveSetDialog.et_rtmp_url = null;
        liveSetDialog.et_live_code = null;
        liveSetDialog.dialog_liveset_cl = null;
        liveSetDialog.live_camera_switch_ll = null;
        liveSetDialog.live_net_speed_set_btn_1 = null;
        liveSetDialog.live_net_speed_set_btn_2 = null;
        liveSetDialog.live_net_speed_set_btn_3 = null;
        liveSetDialog.live_camera_switch_close_btn = null;
        liveSetDialog.live_camera_switch_open_btn = null;
        liveSetDialog.live_camera_switch_before_btn = null;
        liveSetDialog.live_camera_switch_after_btn = null;
        liveSetDialog.live_camera_mute_close_btn = null;
        liveSetDialog.live_camera_mute_open_btn = null;
        liveSetDialog.live_camera_switch_before_or_after_ll = null;
        liveSetDialog.live_camera_before_or_after_bo_line = null;
        // Each listener is removed before its reference is dropped; afterwards, clicks on the old
        // views reach no handler in the dialog.
        this.netSpeedBtn1View.setOnClickListener(null);
        this.netSpeedBtn1View = null;
        this.netSpeedBtn2View.setOnClickListener(null);
        this.netSpeedBtn2View = null;
        this.netSpeedBtn3View.setOnClickListener(null);
        this.netSpeedBtn3View = null;
        this.switchCloseBtnView.setOnClickListener(null);
        this.switchCloseBtnView = null;
        this.switchOpenBtnView.setOnClickListener(null);
        this.switchOpenBtnView = null;
        this.switchBeforeBtnView.setOnClickListener(null);
        this.switchBeforeBtnView = null;
        this.switchAfterBtnView.setOnClickListener(null);
        this.switchAfterBtnView = null;
        this.muteCloseBtnView.setOnClickListener(null);
        this.muteCloseBtnView = null;
        this.muteOpenBtnView.setOnClickListener(null);
        this.muteOpenBtnView = null;
        this.startBtnView.setOnClickListener(null);
        this.startBtnView = null;
        this.cancelBtnView.setOnClickListener(null);
        this.cancelBtnView = null;
        this.pasteBtn1View.setOnClickListener(null);
        this.pasteBtn1View = null;
        this.pasteBtn2View.setOnClickListener(null);
        this.pasteBtn2View = null;
    }
}
