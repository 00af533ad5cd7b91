/*
 * Wraps a view inflated from R.layout.share_select_pop_2, giving typed references to its
 * LinearLayout root, four LinearLayouts, a TextView and a plain View. The inflate overloads build
 * the view and pass it to bind, and bind can also wrap a view inflated elsewhere. bind looks the
 * six ids up in a fixed order and constructs the object only when all are present; otherwise it
 * throws naming the first absent id.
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

public final class ShareSelectPop2Binding implements ViewBinding {
    /**
     * Root returned by getRoot; the fields below are final and non-null once constructed, since
     * the constructor is reached only after every lookup succeeded.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout facebookSharePicLl;
    @NonNull
    public final LinearLayout instagramSharePicLl;
    @NonNull
    public final LinearLayout pictureSelectBottomLl;
    @NonNull
    public final TextView pictureSelectPopCancel;
    /**
     * Typed only as View, so any view class with this id satisfies bind.
     */
    @NonNull
    public final View pictureSelectTopView;
    @NonNull
    public final LinearLayout wechatSharePicLl;

    /**
     * Private and called only from bind; the parameter order must match that call, as four of the
     * six child parameters are LinearLayouts and a swap would still compile.
     */
    private ShareSelectPop2Binding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout facebookSharePicLl, @NonNull LinearLayout instagramSharePicLl,
                                   @NonNull LinearLayout pictureSelectBottomLl, @NonNull TextView pictureSelectPopCancel,
                                   @NonNull View pictureSelectTopView, @NonNull LinearLayout wechatSharePicLl) {
        this.rootView = rootView;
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
    public static ShareSelectPop2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareSelectPop2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates without attaching so bind receives the layout root itself; parent, when given,
        // only supplies layout parameters until addView attaches the root, and attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.share_select_pop_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareSelectPop2Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id is stored before each lookup so a break leaves the failing one in id; lookups
            // run in the order written, so the earliest missing id in this sequence is the one
            // reported.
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

            // Casts the root to LinearLayout; a different root type throws ClassCastException
            // here.
            return new ShareSelectPop2Binding((LinearLayout) rootView, facebookSharePicLl, instagramSharePicLl,
                    pictureSelectBottomLl, pictureSelectPopCancel, pictureSelectTopView, wechatSharePicLl);
        }
        // Resolves the failing id to its name, for example package:id/picture_select_pop_cancel
        // when that TextView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
