/*
 * Binds HelpListActivity's toolbar and help-menu views and wires their click handlers, then undoes
 * both in unbind. The constructor looks up each id under the given root and stores the views the
 * activity declares as fields. Each clickable view gets a debouncing listener that forwards the
 * click to the matching activity method. Views that only carry a click handler are kept in this
 * object's fields so unbind can detach their listeners. The layout must already be set when the
 * constructor runs, and unbind may run once per instance.
 */
package com.evmedor.ifdive.ui.helpWeb;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class HelpListActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled here; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private HelpListActivity target;

    /**
     * Each View field below keeps a clicked view so unbind can remove its listener; the activity
     * has no field for some of them.
     */
    private View backView;

    private View machineMaintenanceView;

    private View tutorialView;

    private View faqView;

    private View afterSalesView;

    private View bugView;

    private View adviceView;

    private View privacyView;

    @UiThread
    public HelpListActivity_ViewBinding(HelpListActivity helpListActivity) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's current content.
        this(helpListActivity, helpListActivity.getWindow().getDecorView());
    }

    @UiThread
    public HelpListActivity_ViewBinding(final HelpListActivity helpListActivity, View view) {
        this.target = helpListActivity;
        // findRequiredView throws when the id is absent, and the quoted text names the field and
        // method in that error message.
        View backButton = Utils.findRequiredView(view, R.id.btn_operation_back, "field 'mBtnOperationBack' and method 'onClickBtn_operation_back'");
        // castView also checks that the found view is an ImageView, and fails with the same kind
        // of message otherwise.
        helpListActivity.mBtnOperationBack = Utils.castView(backButton, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
        this.backView = backButton;
        // DebouncingOnClickListener drops clicks on debounced views until the main thread has
        // re-enabled clicking after the first one, so a double tap calls the handler once.
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                helpListActivity.onClickBtn_operation_back(view);
            }
        });
        // These four views are only stored on the activity; they get no listeners here.
        helpListActivity.txt_left_toolbar = Utils.findRequiredViewAsType(view, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
        helpListActivity.mTxtTitleToolbar = Utils.findRequiredViewAsType(view, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
        helpListActivity.btn_operation_seach = Utils.findRequiredViewAsType(view, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
        helpListActivity.tv_version_hint = Utils.findRequiredViewAsType(view, R.id.tv_version_hint, "field 'tv_version_hint'", TextView.class);
        // This follows the same pattern as the back button: the layout is stored on the activity
        // as a RelativeLayout and also forwards clicks.
        View machineMaintenanceItem = Utils.findRequiredView(view, R.id.rl_machine_maintenance, "field 'rl_machine_maintenance' and method 'onClickRl_machine_maintenance'");
        helpListActivity.rl_machine_maintenance = Utils.castView(machineMaintenanceItem, R.id.rl_machine_maintenance, "field 'rl_machine_maintenance'", RelativeLayout.class);
        this.machineMaintenanceView = machineMaintenanceItem;
        machineMaintenanceItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                helpListActivity.onClickRl_machine_maintenance(view);
            }
        });
        // From here on each item is looked up only for its click handler, and its View is kept
        // solely for unbind.
        View tutorialItem = Utils.findRequiredView(view, R.id.tutorial_item_rl, "method 'onClickTutorial_item_rl'");
        this.tutorialView = tutorialItem;
        tutorialItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                helpListActivity.onClickTutorial_item_rl(view);
            }
        });
        View faqItem = Utils.findRequiredView(view, R.id.faq_item_rl, "method 'onClickFaq_item_rl'");
        this.faqView = faqItem;
        faqItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                helpListActivity.onClickFaq_item_rl(view);
            }
        });
        View afterSalesItem = Utils.findRequiredView(view, R.id.after_sales_item_rl, "method 'onClickAfter_sales_item_rl'");
        this.afterSalesView = afterSalesItem;
        afterSalesItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                helpListActivity.onClickAfter_sales_item_rl(view);
            }
        });
        View bugItem = Utils.findRequiredView(view, R.id.bug_item_rl, "method 'onClickBug_item_rl'");
        this.bugView = bugItem;
        bugItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                helpListActivity.onClickBug_item_rl(view);
            }
        });
        View adviceItem = Utils.findRequiredView(view, R.id.advice_item_rl, "method 'onClickAdvice_item_rl'");
        this.adviceView = adviceItem;
        adviceItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                helpListActivity.onClickAdvice_item_rl(view);
            }
        });
        View privacyItem = Utils.findRequiredView(view, R.id.privacy_item_rl, "method 'onClickPrivacy_item_rl'");
        this.privacyView = privacyItem;
        privacyItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                helpListActivity.onClickPrivacy_item_rl(view);
            }
        });
        // The map download item is also click-only; its field is declared after the constructor
        // but is an ordinary instance field.
        View mapDownloadItem = Utils.findRequiredView(view, R.id.rl_map_download, "method 'onClickRl_map_download'");
        this.mapDownloadView = mapDownloadItem;
        mapDownloadItem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                helpListActivity.onClickRl_map_download(view);
            }
        });
    }

    private View mapDownloadView;

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        HelpListActivity helpListActivity = this.target;
        // Because target is read into a local and nulled before anything else is cleared, a second
        // call finds null and throws instead of clearing twice.
        if (helpListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Clearing these drops the activity's references to the bound views.
        helpListActivity.mBtnOperationBack = null;
        helpListActivity.txt_left_toolbar = null;
        helpListActivity.mTxtTitleToolbar = null;
        helpListActivity.btn_operation_seach = null;
        helpListActivity.tv_version_hint = null;
        helpListActivity.rl_machine_maintenance = null;
        // Each listener is removed before its reference is dropped, because the anonymous listener
        // holds the activity and the view holds the listener.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.machineMaintenanceView.setOnClickListener(null);
        this.machineMaintenanceView = null;
        this.tutorialView.setOnClickListener(null);
        this.tutorialView = null;
        this.faqView.setOnClickListener(null);
        this.faqView = null;
        this.afterSalesView.setOnClickListener(null);
        this.afterSalesView = null;
        this.bugView.setOnClickListener(null);
        this.bugView = null;
        this.adviceView.setOnClickListener(null);
        this.adviceView = null;
        this.privacyView.setOnClickListener(null);
        this.privacyView = null;

        this.mapDownloadView.setOnClickListener(null);
        this.mapDownloadView = null;
    }
}
