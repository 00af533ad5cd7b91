/*
 * Wires the activity's views for ButterKnife. The constructor looks up each id in the source view,
 * type-checks and stores the views the activity keeps as fields, and installs click listeners that
 * forward to the matching @OnClick methods. It keeps its own reference to every clicked view so
 * that unbind can strip the listeners later. unbind reverses all of this, and works only once.
 * ButterKnife.bind in the activity's onCreate returns this object as the activity's Unbinder.
 */
package com.evmedor.ifdive.ui.selectfirupgrade;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class SelectFirUpgradeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private SelectFirUpgradeActivity target;

    /**
     * Clicked views are kept here so unbind can remove their listeners. The close and scan views
     * have no field on the activity and are held only here.
     */
    private View automaticCheckUpgradeView;

    private View closeView;

    private View manualUpgradeView;

    private View upgradeHelpView;

    private View checkAppUpgradeView;

    private View scanQrcodeView;

    @UiThread
    public SelectFirUpgradeActivity_ViewBinding(SelectFirUpgradeActivity target) {
        // When binding to an activity, the lookup searches its whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectFirUpgradeActivity_ViewBinding(final SelectFirUpgradeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent from the layout, and
        // castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.automatic_check_upgrade_btn, "field 'automatic_check_upgrade_btn' and method 'onClickAutomatic_check_up'");
        target.automatic_check_upgrade_btn = Utils.castView(view, R.id.automatic_check_upgrade_btn, "field 'automatic_check_upgrade_btn'", TextView.class);
        automaticCheckUpgradeView = view;
        // DebouncingOnClickListener drops repeat clicks that land before the previous one is
        // cleared, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAutomatic_check_up(v);
            }
        });
        // Views without handlers are found and cast in one step.
        target.firmware_version_status_tv = Utils.findRequiredViewAsType(source, R.id.firmware_version_status_tv, "field 'firmware_version_status_tv'", TextView.class);
        target.upgrade_url_et = Utils.findRequiredViewAsType(source, R.id.upgrade_url_et, "field 'upgrade_url_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.manual_upgrade_btn, "field 'manual_upgrade_btn' and method 'onClickManual_upgrade_btn'");
        target.manual_upgrade_btn = Utils.castView(view, R.id.manual_upgrade_btn, "field 'manual_upgrade_btn'", TextView.class);
        manualUpgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickManual_upgrade_btn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.upgrade_help_img, "field 'upgrade_help_img' and method 'onClickUpgrade_help_img'");
        target.upgrade_help_img = Utils.castView(view, R.id.upgrade_help_img, "field 'upgrade_help_img'", ImageView.class);
        upgradeHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUpgrade_help_img(v);
            }
        });
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.check_app_upgrade_btn, "field 'check_app_upgrade_btn' and method 'onClickcheck_app_upgrade_btn'");
        target.check_app_upgrade_btn = Utils.castView(view, R.id.check_app_upgrade_btn, "field 'check_app_upgrade_btn'", TextView.class);
        checkAppUpgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickcheck_app_upgrade_btn(v);
            }
        });
        // Only a listener is bound for this view; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickClose_btn'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose_btn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_qrcode_btn, "method 'onClickScan_qrcode_btn'");
        scanQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickScan_qrcode_btn(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFirUpgradeActivity target = this.target;
        // A second call throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means any later access to them fails instead of reaching
        // views from a destroyed window.
        target.automatic_check_upgrade_btn = null;
        target.firmware_version_status_tv = null;
        target.upgrade_url_et = null;
        target.manual_upgrade_btn = null;
        target.upgrade_help_img = null;
        target.bottom = null;
        target.check_app_upgrade_btn = null;

        // Each listener captures target, so clearing them stops the views from keeping the
        // activity reachable.
        automaticCheckUpgradeView.setOnClickListener(null);
        automaticCheckUpgradeView = null;
        manualUpgradeView.setOnClickListener(null);
        manualUpgradeView = null;
        upgradeHelpView.setOnClickListener(null);
        upgradeHelpView = null;
        checkAppUpgradeView.setOnClickListener(null);
        checkAppUpgradeView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        scanQrcodeView.setOnClickListener(null);
        scanQrcodeView = null;
    }
}
