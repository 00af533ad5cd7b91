/*
 * Wraps a view inflated from R.layout.share_select_pop, holding its LinearLayout root and seven
 * children by id: five LinearLayouts, a TextView and a plain View. It looks up the same six ids as
 * ShareSelectPop2Binding plus download_pic_ll, which is checked first. Views reach bind either
 * from the inflate overloads or from a caller, and bind builds the object only if every id is
 * found, else throws a NullPointerException naming the first missing one.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class ShareSelectPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Present only in this binding, not in ShareSelectPop2Binding; a share_select_pop layout
     * without it fails bind at the very first lookup.
     */
    @NonNull
    public final LinearLayout downloadPicLl;
    @NonNull
    public final LinearLayout facebookSharePicLl;
    @NonNull
    public final LinearLayout instagramSharePicLl;
    @NonNull
    public final LinearLayout pictureSelectBottomLl;
    @NonNull
    public final TextView pictureSelectPopCancel;
    @NonNull
    public final View pictureSelectTopView;
    @NonNull
    public final LinearLayout wechatSharePicLl;

    /**
     * Private; bind is its sole caller, and with five LinearLayout parameters the argument order
     * in that call is what keeps each field on its matching view.
     */
    private ShareSelectPopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout downloadPicLl,
                                  @NonNull LinearLayout facebookSharePicLl, @NonNull LinearLayout instagramSharePicLl,
                                  @NonNull LinearLayout pictureSelectBottomLl, @NonNull TextView pictureSelectPopCancel,
                                  @NonNull View pictureSelectTopView, @NonNull LinearLayout wechatSharePicLl) {
        this.rootView = rootView;
        this.downloadPicLl = downloadPicLl;
        this.facebookSharePicLl = facebookSharePicLl;
        this.instagramSharePicLl = instagramSharePicLl;
        this.pictureSelectBottomLl = pictureSelectBottomLl;
        this.pictureSelectPopCancel = pictureSelectPopCancel;
        this.pictureSelectTopView = pictureSelectTopView;
        this.wechatSharePicLl = wechatSharePicLl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareSelectPopBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the new root rather than parent, which bind needs; attaching
        // via addView follows only when requested and then needs a non-null parent.
        View root = inflater.inflate(R.layout.share_select_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareSelectPopBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw after it can read the id of the lookup that
        // broke out.
        int id;
        missingId:
        {
            // Checked first, so a layout lacking both download_pic_ll and a later id reports
            // download_pic_ll.
            id = R.id.download_pic_ll;
            LinearLayout downloadPicLl = ViewBindings.findChildViewById(rootView, id);
            if (downloadPicLl == null) {
                break missingId;
            }

            id = R.id.facebook_share_pic_ll;
            LinearLayout facebookSharePicLl = ViewBindings.findChildViewById(rootView, id);
            if (facebookSharePicLl == null) {
                break missingId;
            }

            id = R.id.instagram_share_pic_ll;
            LinearLayout instagramSharePicLl = ViewBindings.findChildViewById(rootView, id);
            if (instagramSharePicLl == null) {
                break missingId;
            }

            id = R.id.picture_select_bottom_ll;
            LinearLayout pictureSelectBottomLl = ViewBindings.findChildViewById(rootView, id);
            if (pictureSelectBottomLl == null) {
                break missingId;
            }

            id = R.id.picture_select_pop_cancel;
            TextView pictureSelectPopCancel = ViewBindings.findChildViewById(rootView, id);
            if (pictureSelectPopCancel == null) {
                break missingId;
            }

            id = R.id.picture_select_top_view;
            View pictureSelectTopView = ViewBindings.findChildViewById(rootView, id);
            if (pictureSelectTopView == null) {
                break missingId;
            }

            id = R.id.wechat_share_pic_ll;
            LinearLayout wechatSharePicLl = ViewBindings.findChildViewById(rootView, id);
            if (wechatSharePicLl == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ShareSelectPopBinding((LinearLayout) rootView, downloadPicLl, facebookSharePicLl,
                    instagramSharePicLl, pictureSelectBottomLl, pictureSelectPopCancel, pictureSelectTopView,
                    wechatSharePicLl);
        }
        // getResourceName gives the package:id/entry form, for example
        // package:id/picture_select_top_view when only that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
