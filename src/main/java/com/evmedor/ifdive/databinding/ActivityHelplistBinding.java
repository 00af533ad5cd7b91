/*
 * Holds typed, non-null references to the views of the activity_helplist layout so callers can
 * reach them without their own lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up thirty-four required ids under that root and
 * wraps the view with id titlelbar_detail in a ToolbarBinding. It calls the private constructor
 * only when every lookup succeeds; the first absent id stops the search and is reported in a
 * NullPointerException. Every field is final and set once, so an instance never changes after bind
 * returns it.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Instances come only from bind, because the constructor is private; implementing ViewBinding lets
 * code that accepts any binding reach the layout root through getRoot.
 */
public final class ActivityHelplistBinding implements ViewBinding {
    /**
     * Unlike the view fields this one is private, so getRoot is the only way to read it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView adviceItemDescription;

    @NonNull
    public final ImageView adviceItemImg;

    @NonNull
    public final RelativeLayout adviceItemRl;

    @NonNull
    public final TextView adviceItemTitle;

    @NonNull
    public final TextView afterSalesItemDescription;

    @NonNull
    public final ImageView afterSalesItemImg;

    @NonNull
    public final RelativeLayout afterSalesItemRl;

    @NonNull
    public final TextView afterSalesItemTitle;

    @NonNull
    public final TextView bugItemDescription;

    @NonNull
    public final ImageView bugItemImg;

    @NonNull
    public final RelativeLayout bugItemRl;

    @NonNull
    public final TextView bugItemTitle;

    @NonNull
    public final TextView faqItemDescription;

    @NonNull
    public final ImageView faqItemImg;

    @NonNull
    public final RelativeLayout faqItemRl;

    @NonNull
    public final TextView faqItemTitle;

    /**
     * The map-download and machine-maintenance entries use iv, rl and tv prefixes instead of the
     * row pattern above, but bind requires them in the same way.
     */
    @NonNull
    public final ImageView ivMapDownload;

    @NonNull
    public final ImageView ivMechineMaintenance;

    @NonNull
    public final TextView privacyItemDescription;

    @NonNull
    public final ImageView privacyItemImg;

    @NonNull
    public final RelativeLayout privacyItemRl;

    @NonNull
    public final TextView privacyItemTitle;

    @NonNull
    public final RelativeLayout rlMachineMaintenance;

    @NonNull
    public final RelativeLayout rlMapDownload;

    /**
     * The only field that is not a view: bind finds the view with id titlelbar_detail and keeps
     * the ToolbarBinding built from it, so callers use that binding rather than the raw view.
     */
    @NonNull
    public final ToolbarBinding titlelbarDetail;

    @NonNull
    public final TextView tutorialItemDescription;

    @NonNull
    public final ImageView tutorialItemImg;

    @NonNull
    public final RelativeLayout tutorialItemRl;

    @NonNull
    public final TextView tutorialItemTitle;

    @NonNull
    public final TextView tvMachineMaintenanceTitle;

    @NonNull
    public final TextView tvMapDownloadContent;

    @NonNull
    public final TextView tvMapDownloadTitle;

    @NonNull
    public final TextView tvMechineMaintenanceDes;

    @NonNull
    public final TextView tvVersionHint;

    /**
     * Arguments are positional and many share a type, so swapping two TextView arguments here or
     * in the call inside bind would still compile and wire a field to the wrong view; keep both
     * lists in field order.
     */
    private ActivityHelplistBinding(@NonNull LinearLayout rootView, @NonNull TextView adviceItemDescription, @NonNull ImageView adviceItemImg, @NonNull RelativeLayout adviceItemRl, @NonNull TextView adviceItemTitle, @NonNull TextView afterSalesItemDescription, @NonNull ImageView afterSalesItemImg, @NonNull RelativeLayout afterSalesItemRl, @NonNull TextView afterSalesItemTitle, @NonNull TextView bugItemDescription, @NonNull ImageView bugItemImg, @NonNull RelativeLayout bugItemRl, @NonNull TextView bugItemTitle, @NonNull TextView faqItemDescription, @NonNull ImageView faqItemImg, @NonNull RelativeLayout faqItemRl, @NonNull TextView faqItemTitle, @NonNull ImageView ivMapDownload, @NonNull ImageView ivMechineMaintenance, @NonNull TextView privacyItemDescription, @NonNull ImageView privacyItemImg, @NonNull RelativeLayout privacyItemRl, @NonNull TextView privacyItemTitle, @NonNull RelativeLayout rlMachineMaintenance, @NonNull RelativeLayout rlMapDownload, @NonNull ToolbarBinding titlelbarDetail, @NonNull TextView tutorialItemDescription, @NonNull ImageView tutorialItemImg, @NonNull RelativeLayout tutorialItemRl, @NonNull TextView tutorialItemTitle, @NonNull TextView tvMachineMaintenanceTitle, @NonNull TextView tvMapDownloadContent, @NonNull TextView tvMapDownloadTitle, @NonNull TextView tvMechineMaintenanceDes, @NonNull TextView tvVersionHint) {
        this.rootView = rootView;
        this.adviceItemDescription = adviceItemDescription;
        this.adviceItemImg = adviceItemImg;
        this.adviceItemRl = adviceItemRl;
        this.adviceItemTitle = adviceItemTitle;
        this.afterSalesItemDescription = afterSalesItemDescription;
        this.afterSalesItemImg = afterSalesItemImg;
        this.afterSalesItemRl = afterSalesItemRl;
        this.afterSalesItemTitle = afterSalesItemTitle;
        this.bugItemDescription = bugItemDescription;
        this.bugItemImg = bugItemImg;
        this.bugItemRl = bugItemRl;
        this.bugItemTitle = bugItemTitle;
        this.faqItemDescription = faqItemDescription;
        this.faqItemImg = faqItemImg;
        this.faqItemRl = faqItemRl;
        this.faqItemTitle = faqItemTitle;
        this.ivMapDownload = ivMapDownload;
        this.ivMechineMaintenance = ivMechineMaintenance;
        this.privacyItemDescription = privacyItemDescription;
        this.privacyItemImg = privacyItemImg;
        this.privacyItemRl = privacyItemRl;
        this.privacyItemTitle = privacyItemTitle;
        this.rlMachineMaintenance = rlMachineMaintenance;
        this.rlMapDownload = rlMapDownload;
        this.titlelbarDetail = titlelbarDetail;
        this.tutorialItemDescription = tutorialItemDescription;
        this.tutorialItemImg = tutorialItemImg;
        this.tutorialItemRl = tutorialItemRl;
        this.tutorialItemTitle = tutorialItemTitle;
        this.tvMachineMaintenanceTitle = tvMachineMaintenanceTitle;
        this.tvMapDownloadContent = tvMapDownloadContent;
        this.tvMapDownloadTitle = tvMapDownloadTitle;
        this.tvMechineMaintenanceDes = tvMechineMaintenanceDes;
        this.tvVersionHint = tvVersionHint;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers needing LinearLayout
     * methods need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater has no parent to build layout params for the root, so the
     * root's layout_ attributes are not applied.
     */
    @NonNull
    public static ActivityHelplistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null parent, since parent.addView is called directly;
     * with false, parent may be null and only supplies layout params.
     */
    @NonNull
    public static ActivityHelplistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root; with true,
        // LayoutInflater would return parent and bind would search and cast the wrong view.
        // Attaching is done by hand below instead.
        View root = inflater.inflate(R.layout.activity_helplist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added, so a missing id throws with the root already
        // attached to parent.
        return bind(root);
    }

    /**
     * Works on any tree already built from this layout, not only one from inflate; it creates no
     * views, it only looks them up.
     */
    @NonNull
    public static ActivityHelplistBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, for the message below.
        int id;
        // Each failed lookup leaves this block by break and skips every later lookup; the block
        // ends in a return, so the success path never falls through to the throw.
        missingId: {
            // Lookups run in alphabetical order of id names and the first absent one is the one
            // reported: if bug_item_img and tv_version_hint were both missing, the nine lookups
            // before bug_item_img pass, the tenth breaks, and only bug_item_img is named.
            id = R.id.advice_item_description;
            // findChildViewById searches the views under rootView and returns null instead of
            // throwing when the id is absent; the result is cast to the declared type, so a view
            // of another class under this id throws ClassCastException, not the missing-id
            // exception.
            TextView adviceItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (adviceItemDescription == null) {
                break missingId;
            }

            id = R.id.advice_item_img;
            ImageView adviceItemImg = ViewBindings.findChildViewById(rootView, id);
            if (adviceItemImg == null) {
                break missingId;
            }

            id = R.id.advice_item_rl;
            RelativeLayout adviceItemRl = ViewBindings.findChildViewById(rootView, id);
            if (adviceItemRl == null) {
                break missingId;
            }

            id = R.id.advice_item_title;
            TextView adviceItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (adviceItemTitle == null) {
                break missingId;
            }

            id = R.id.after_sales_item_description;
            TextView afterSalesItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (afterSalesItemDescription == null) {
                break missingId;
            }

            id = R.id.after_sales_item_img;
            ImageView afterSalesItemImg = ViewBindings.findChildViewById(rootView, id);
            if (afterSalesItemImg == null) {
                break missingId;
            }

            id = R.id.after_sales_item_rl;
            RelativeLayout afterSalesItemRl = ViewBindings.findChildViewById(rootView, id);
            if (afterSalesItemRl == null) {
                break missingId;
            }

            id = R.id.after_sales_item_title;
            TextView afterSalesItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (afterSalesItemTitle == null) {
                break missingId;
            }

            id = R.id.bug_item_description;
            TextView bugItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (bugItemDescription == null) {
                break missingId;
            }

            id = R.id.bug_item_img;
            ImageView bugItemImg = ViewBindings.findChildViewById(rootView, id);
            if (bugItemImg == null) {
                break missingId;
            }

            id = R.id.bug_item_rl;
            RelativeLayout bugItemRl = ViewBindings.findChildViewById(rootView, id);
            if (bugItemRl == null) {
                break missingId;
            }

            id = R.id.bug_item_title;
            TextView bugItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (bugItemTitle == null) {
                break missingId;
            }

            id = R.id.faq_item_description;
            TextView faqItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (faqItemDescription == null) {
                break missingId;
            }

            id = R.id.faq_item_img;
            ImageView faqItemImg = ViewBindings.findChildViewById(rootView, id);
            if (faqItemImg == null) {
                break missingId;
            }

            id = R.id.faq_item_rl;
            RelativeLayout faqItemRl = ViewBindings.findChildViewById(rootView, id);
            if (faqItemRl == null) {
                break missingId;
            }

            id = R.id.faq_item_title;
            TextView faqItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (faqItemTitle == null) {
                break missingId;
            }

            id = R.id.iv_map_download;
            ImageView ivMapDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivMapDownload == null) {
                break missingId;
            }

            id = R.id.iv_mechine_maintenance;
            ImageView ivMechineMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (ivMechineMaintenance == null) {
                break missingId;
            }

            id = R.id.privacy_item_description;
            TextView privacyItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (privacyItemDescription == null) {
                break missingId;
            }

            id = R.id.privacy_item_img;
            ImageView privacyItemImg = ViewBindings.findChildViewById(rootView, id);
            if (privacyItemImg == null) {
                break missingId;
            }

            id = R.id.privacy_item_rl;
            RelativeLayout privacyItemRl = ViewBindings.findChildViewById(rootView, id);
            if (privacyItemRl == null) {
                break missingId;
            }

            id = R.id.privacy_item_title;
            TextView privacyItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (privacyItemTitle == null) {
                break missingId;
            }

            id = R.id.rl_machine_maintenance;
            RelativeLayout rlMachineMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (rlMachineMaintenance == null) {
                break missingId;
            }

            id = R.id.rl_map_download;
            RelativeLayout rlMapDownload = ViewBindings.findChildViewById(rootView, id);
            if (rlMapDownload == null) {
                break missingId;
            }

            // Kept as a plain View because it is only handed to ToolbarBinding.bind; this is the
            // 25th of the 34 lookups.
            id = R.id.titlelbar_detail;
            View titlelbarDetail = ViewBindings.findChildViewById(rootView, id);
            if (titlelbarDetail == null) {
                break missingId;
            }
            // Runs only after the null check above, so ToolbarBinding.bind always receives a
            // non-null view; anything it throws propagates from here, not through the missing-id
            // path.
            ToolbarBinding binding_titlelbarDetail = ToolbarBinding.bind(titlelbarDetail);

            id = R.id.tutorial_item_description;
            TextView tutorialItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (tutorialItemDescription == null) {
                break missingId;
            }

            id = R.id.tutorial_item_img;
            ImageView tutorialItemImg = ViewBindings.findChildViewById(rootView, id);
            if (tutorialItemImg == null) {
                break missingId;
            }

            id = R.id.tutorial_item_rl;
            RelativeLayout tutorialItemRl = ViewBindings.findChildViewById(rootView, id);
            if (tutorialItemRl == null) {
                break missingId;
            }

            id = R.id.tutorial_item_title;
            TextView tutorialItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tutorialItemTitle == null) {
                break missingId;
            }

            id = R.id.tv_machine_maintenance_title;
            TextView tvMachineMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMachineMaintenanceTitle == null) {
                break missingId;
            }

            id = R.id.tv_map_download_content;
            TextView tvMapDownloadContent = ViewBindings.findChildViewById(rootView, id);
            if (tvMapDownloadContent == null) {
                break missingId;
            }

            id = R.id.tv_map_download_title;
            TextView tvMapDownloadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMapDownloadTitle == null) {
                break missingId;
            }

            id = R.id.tv_mechine_maintenance_des;
            TextView tvMechineMaintenanceDes = ViewBindings.findChildViewById(rootView, id);
            if (tvMechineMaintenanceDes == null) {
                break missingId;
            }

            id = R.id.tv_version_hint;
            TextView tvVersionHint = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionHint == null) {
                break missingId;
            }

            // Reached only when all 34 lookups returned views. The LinearLayout cast comes last,
            // so a root of another type with every id present throws ClassCastException here.
            return new ActivityHelplistBinding((LinearLayout) rootView, adviceItemDescription,
                    adviceItemImg, adviceItemRl, adviceItemTitle, afterSalesItemDescription,
                    afterSalesItemImg, afterSalesItemRl, afterSalesItemTitle, bugItemDescription,
                    bugItemImg, bugItemRl, bugItemTitle, faqItemDescription, faqItemImg,
                    faqItemRl, faqItemTitle, ivMapDownload, ivMechineMaintenance,
                    privacyItemDescription, privacyItemImg, privacyItemRl, privacyItemTitle,
                    rlMachineMaintenance, rlMapDownload, binding_titlelbarDetail,
                    tutorialItemDescription, tutorialItemImg, tutorialItemRl, tutorialItemTitle,
                    tvMachineMaintenanceTitle, tvMapDownloadContent, tvMapDownloadTitle,
                    tvMechineMaintenanceDes, tvVersionHint);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable name,
        // e.g. "com.evmedor.ifdive:id/tv_version_hint", so the message shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException although nothing null was dereferenced, so a
        // handler catching that type also catches this layout mismatch; only the message
        // identifies the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
