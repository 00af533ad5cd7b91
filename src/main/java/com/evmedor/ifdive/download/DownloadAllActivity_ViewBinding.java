/*
 * Binds DownloadAllActivity's annotated view fields by finding each id in a source view and
 * casting it to the field's type. It also routes the delete button's clicks to
 * onClickGallery_menu_delete through a debouncing listener. The one-argument constructor uses the
 * window's decor view as the source. unbind nulls every bound field, detaches the click listener
 * and clears the target, so a second call throws.
 */
package com.evmedor.ifdive.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DownloadAllActivity_ViewBinding implements Unbinder {
    private DownloadAllActivity target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View deleteView;

    @UiThread
    public DownloadAllActivity_ViewBinding(DownloadAllActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadAllActivity_ViewBinding(final DownloadAllActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // error message names the field.
        target.mBtnOperationBack = Utils.findRequiredViewAsType(source, R.id.btn_operation_back, "field 'mBtnOperationBack'", ImageView.class);
        target.txt_left_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_left_toolbar, "field 'txt_left_toolbar'", TextView.class);
        target.mTxtTitleToolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar, "field 'mTxtTitleToolbar'", TextView.class);
        target.btn_operation_seach = Utils.findRequiredViewAsType(source, R.id.btn_operation_seach, "field 'btn_operation_seach'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.gallery_menu_ll = Utils.findRequiredViewAsType(source, R.id.gallery_menu_ll, "field 'gallery_menu_ll'", LinearLayout.class);
        // Looked up without a type first, so the same view can be cast into the field and also
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.gallery_menu_delete, "field 'gallery_menu_delete' and method 'onClickGallery_menu_delete'");
        target.gallery_menu_delete = Utils.castView(view, R.id.gallery_menu_delete, "field 'gallery_menu_delete'", ImageView.class);
        deleteView = view;
        // The debouncing listener ignores further clicks until it is re-enabled on the main
        // thread, so rapid taps reach the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickGallery_menu_delete(clickedView);
            }
        });
        target.gallery_menu_select_num = Utils.findRequiredViewAsType(source, R.id.gallery_menu_select_num, "field 'gallery_menu_select_num'", TextView.class);
        target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadAllActivity target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnOperationBack = null;
        target.txt_left_toolbar = null;
        target.mTxtTitleToolbar = null;
        target.btn_operation_seach = null;
        target.mRecyclerView = null;
        target.gallery_menu_ll = null;
        target.gallery_menu_delete = null;
        target.gallery_menu_select_num = null;
        target.no_data_tv = null;

        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
