/*
 * Turns the activity_sort layout, rooted in a RelativeLayout, into typed references to
 * twenty-seven required descendants. Both inflate overloads produce the view tree and feed its
 * root to bind. bind resolves every id in a fixed order and casts each result to its declared
 * type. Only after the last lookup succeeds does it construct the holder. The fields fall into
 * groups by id prefix, such as the file_repair, gallery_menu and share_ic_task sets, plus three
 * FrameLayout containers and two RadioButtons; all are final and set once. Any absent id aborts
 * binding with a NullPointerException naming that id.
 */
package com.evmedor.ifdive.databinding;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.GalleryOperationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ActivitySortBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * actDimBg and divView are plain View fields because their lookups are never cast, so any view
     * type under those ids is accepted.
     */
    @NonNull
    public final View actDimBg;

    @NonNull
    public final View divView;

    @NonNull
    public final CardView fileRepairCard;

    @NonNull
    public final ImageView fileRepairProgressImg;

    @NonNull
    public final ImageView fileRepairStateImg;

    @NonNull
    public final TextView fileRepairStateTv;

    @NonNull
    public final TextView fileRepairTimeTv;

    /**
     * The three FrameLayout fields differ only in id. bind checks their presence and type and adds
     * nothing to them.
     */
    @NonNull
    public final FrameLayout fragDockingFirmUpgradeContanier;

    @NonNull
    public final FrameLayout fragFirmUpgradeContanier;

    @NonNull
    public final FrameLayout fragOuterEquFirmUpgradeContanier;

    @NonNull
    public final RelativeLayout frameContainer;

    @NonNull
    public final ImageView galleryMenuDelete;

    @NonNull
    public final ImageView galleryMenuDownload;

    @NonNull
    public final LinearLayout galleryMenuLl;

    @NonNull
    public final TextView galleryMenuSelectNum;

    /**
     * GalleryOperationView comes from the app's utils.view package. bind only casts it and calls
     * nothing on it.
     */
    @NonNull
    public final GalleryOperationView galleryOperationview;

    @NonNull
    public final ImageView galleryPicDownloadAnim;

    @NonNull
    public final RadioGroup mainRadiogroup;

    @NonNull
    public final CardView shareIcTaskCard;

    @NonNull
    public final TextView shareIcTaskCloseBtn;

    @NonNull
    public final TextView shareIcTaskEnterBtn;

    @NonNull
    public final ImageView shareIcTaskImg;

    @NonNull
    public final LinearLayout shareIcTaskLl;

    @NonNull
    public final TextView shareIcTaskNumTv;

    @NonNull
    public final LinearLayout sortTop;

    @NonNull
    public final RadioButton tabRboGallery;

    @NonNull
    public final RadioButton tabRboHome;

    /**
     * Takes all twenty-eight references positionally. The argument order in bind must match this
     * list, because many neighbours share a type and a swap would still compile.
     */
    private ActivitySortBinding(@NonNull RelativeLayout rootView, @NonNull View actDimBg,
            @NonNull View divView, @NonNull CardView fileRepairCard,
            @NonNull ImageView fileRepairProgressImg, @NonNull ImageView fileRepairStateImg,
            @NonNull TextView fileRepairStateTv, @NonNull TextView fileRepairTimeTv,
            @NonNull FrameLayout fragDockingFirmUpgradeContanier,
            @NonNull FrameLayout fragFirmUpgradeContanier,
            @NonNull FrameLayout fragOuterEquFirmUpgradeContanier,
            @NonNull RelativeLayout frameContainer, @NonNull ImageView galleryMenuDelete,
            @NonNull ImageView galleryMenuDownload, @NonNull LinearLayout galleryMenuLl,
            @NonNull TextView galleryMenuSelectNum, @NonNull GalleryOperationView galleryOperationview,
            @NonNull ImageView galleryPicDownloadAnim, @NonNull RadioGroup mainRadiogroup,
            @NonNull CardView shareIcTaskCard, @NonNull TextView shareIcTaskCloseBtn,
            @NonNull TextView shareIcTaskEnterBtn, @NonNull ImageView shareIcTaskImg,
            @NonNull LinearLayout shareIcTaskLl, @NonNull TextView shareIcTaskNumTv,
            @NonNull LinearLayout sortTop, @NonNull RadioButton tabRboGallery,
            @NonNull RadioButton tabRboHome) {
        this.rootView = rootView;
        this.actDimBg = actDimBg;
        this.divView = divView;
        this.fileRepairCard = fileRepairCard;
        this.fileRepairProgressImg = fileRepairProgressImg;
        this.fileRepairStateImg = fileRepairStateImg;
        this.fileRepairStateTv = fileRepairStateTv;
        this.fileRepairTimeTv = fileRepairTimeTv;
        this.fragDockingFirmUpgradeContanier = fragDockingFirmUpgradeContanier;
        this.fragFirmUpgradeContanier = fragFirmUpgradeContanier;
        this.fragOuterEquFirmUpgradeContanier = fragOuterEquFirmUpgradeContanier;
        this.frameContainer = frameContainer;
        this.galleryMenuDelete = galleryMenuDelete;
        this.galleryMenuDownload = galleryMenuDownload;
        this.galleryMenuLl = galleryMenuLl;
        this.galleryMenuSelectNum = galleryMenuSelectNum;
        this.galleryOperationview = galleryOperationview;
        this.galleryPicDownloadAnim = galleryPicDownloadAnim;
        this.mainRadiogroup = mainRadiogroup;
        this.shareIcTaskCard = shareIcTaskCard;
        this.shareIcTaskCloseBtn = shareIcTaskCloseBtn;
        this.shareIcTaskEnterBtn = shareIcTaskEnterBtn;
        this.shareIcTaskImg = shareIcTaskImg;
        this.shareIcTaskLl = shareIcTaskLl;
        this.shareIcTaskNumTv = shareIcTaskNumTv;
        this.sortTop = sortTop;
        this.tabRboGallery = tabRboGallery;
        this.tabRboHome = tabRboHome;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against one, and the
        // result is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root instead of the parent, which
        // bind needs for its RelativeLayout cast. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_sort, parent, false);
        if (attachToParent) {
            // Attaching here keeps attachment optional. With attachToParent true, a null parent
            // makes addView throw.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySortBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Each id is assigned before its lookup so that a break leaves id pointing at the failed
        // view. A single throw site then serves all twenty-seven checks.
        missingId: {
            id = R.id.act_dim_bg;
            // No cast here, so only the presence of act_dim_bg is checked.
            View actDimBg = ViewBindings.findChildViewById(rootView, id);
            if (actDimBg == null) {
                break missingId;
            }

            id = R.id.div_view;
            View divView = ViewBindings.findChildViewById(rootView, id);
            if (divView == null) {
                break missingId;
            }

            id = R.id.file_repair_card;
            // A view with this id but another type throws ClassCastException here instead of the
            // missing-view error.
            CardView fileRepairCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (fileRepairCard == null) {
                break missingId;
            }

            id = R.id.file_repair_progress_img;
            ImageView fileRepairProgressImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fileRepairProgressImg == null) {
                break missingId;
            }

            id = R.id.file_repair_state_img;
            ImageView fileRepairStateImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fileRepairStateImg == null) {
                break missingId;
            }

            id = R.id.file_repair_state_tv;
            TextView fileRepairStateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fileRepairStateTv == null) {
                break missingId;
            }

            id = R.id.file_repair_time_tv;
            TextView fileRepairTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fileRepairTimeTv == null) {
                break missingId;
            }

            id = R.id.frag_docking_firm_upgrade_contanier;
            // Three FrameLayout lookups run in a row. If several are missing, only the first one
            // checked is reported.
            FrameLayout fragDockingFirmUpgradeContanier = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragDockingFirmUpgradeContanier == null) {
                break missingId;
            }

            id = R.id.frag_firm_upgrade_contanier;
            FrameLayout fragFirmUpgradeContanier = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragFirmUpgradeContanier == null) {
                break missingId;
            }

            id = R.id.frag_outer_equ_firm_upgrade_contanier;
            FrameLayout fragOuterEquFirmUpgradeContanier = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragOuterEquFirmUpgradeContanier == null) {
                break missingId;
            }

            id = R.id.frame_container;
            RelativeLayout frameContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.gallery_menu_delete;
            // gallery_menu_delete and gallery_menu_download are both ImageView, and bind attaches
            // no listeners to either.
            ImageView galleryMenuDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryMenuDelete == null) {
                break missingId;
            }

            id = R.id.gallery_menu_download;
            ImageView galleryMenuDownload = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryMenuDownload == null) {
                break missingId;
            }

            id = R.id.gallery_menu_ll;
            LinearLayout galleryMenuLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (galleryMenuLl == null) {
                break missingId;
            }

            id = R.id.gallery_menu_select_num;
            TextView galleryMenuSelectNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (galleryMenuSelectNum == null) {
                break missingId;
            }

            id = R.id.gallery_operationview;
            // The cast targets the app's own view class, so the layout must declare this element
            // with that class for binding to succeed.
            GalleryOperationView galleryOperationview = (GalleryOperationView) ViewBindings.findChildViewById(rootView,
                    id);
            if (galleryOperationview == null) {
                break missingId;
            }

            id = R.id.gallery_pic_download_anim;
            ImageView galleryPicDownloadAnim = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryPicDownloadAnim == null) {
                break missingId;
            }

            id = R.id.main_radiogroup;
            // mainRadiogroup, tabRboGallery and tabRboHome are bound independently; bind does not
            // check how the buttons relate to the group.
            RadioGroup mainRadiogroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (mainRadiogroup == null) {
                break missingId;
            }

            id = R.id.share_ic_task_card;
            // The share_ic_task lookups follow in field order, so a layout missing both
            // share_ic_task_img and sort_top reports share_ic_task_img.
            CardView shareIcTaskCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (shareIcTaskCard == null) {
                break missingId;
            }

            id = R.id.share_ic_task_close_btn;
            TextView shareIcTaskCloseBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareIcTaskCloseBtn == null) {
                break missingId;
            }

            id = R.id.share_ic_task_enter_btn;
            TextView shareIcTaskEnterBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareIcTaskEnterBtn == null) {
                break missingId;
            }

            id = R.id.share_ic_task_img;
            ImageView shareIcTaskImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareIcTaskImg == null) {
                break missingId;
            }

            id = R.id.share_ic_task_ll;
            LinearLayout shareIcTaskLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shareIcTaskLl == null) {
                break missingId;
            }

            id = R.id.share_ic_task_num_tv;
            TextView shareIcTaskNumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (shareIcTaskNumTv == null) {
                break missingId;
            }

            id = R.id.sort_top;
            // sortTop is checked after the share_ic_task group and before the two tabs, so it is
            // reported only when all earlier ids are present.
            LinearLayout sortTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sortTop == null) {
                break missingId;
            }

            id = R.id.tab_rbo_gallery;
            RadioButton tabRboGallery = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (tabRboGallery == null) {
                break missingId;
            }

            id = R.id.tab_rbo_home;
            // This is the last lookup. Only after it succeeds does control reach the return, so a
            // partly matching layout never yields a binding.
            RadioButton tabRboHome = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (tabRboHome == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only here, after all children are found. A root
            // of another type throws ClassCastException even when every id is present.
            return new ActivitySortBinding((RelativeLayout) rootView, actDimBg, divView, fileRepairCard,
                    fileRepairProgressImg, fileRepairStateImg, fileRepairStateTv, fileRepairTimeTv,
                    fragDockingFirmUpgradeContanier, fragFirmUpgradeContanier,
                    fragOuterEquFirmUpgradeContanier, frameContainer, galleryMenuDelete, galleryMenuDownload,
                    galleryMenuLl, galleryMenuSelectNum, galleryOperationview, galleryPicDownloadAnim,
                    mainRadiogroup, shareIcTaskCard, shareIcTaskCloseBtn, shareIcTaskEnterBtn,
                    shareIcTaskImg, shareIcTaskLl, shareIcTaskNumTv, sortTop, tabRboGallery, tabRboHome);
        }
        // getResourceName gives the package:type/entry form, so a missing tab_rbo_home produces a
        // message ending in id/tab_rbo_home.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate never receive a
        // partial or null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
