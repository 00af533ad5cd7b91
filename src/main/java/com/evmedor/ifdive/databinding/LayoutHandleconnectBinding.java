/*
 * Binds the handle-connection setting layout, whose root is a ConstraintLayout, to typed fields
 * for three SelfToggleButton views, a ViewPager, a close image, a text view and several container
 * and plain views. Both inflate overloads end in bind, which looks up fourteen child ids in a
 * fixed order and constructs the binding only when all of them are present. A missing id stops the
 * chain and throws a NullPointerException that names it. Fields are set once in the private
 * constructor and not changed afterwards.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SelfToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class LayoutHandleconnectBinding implements ViewBinding {
    @NonNull
    public final SelfToggleButton btsetTogglebutton1;
    @NonNull
    public final SelfToggleButton btsetTogglebutton2;
    @NonNull
    public final SelfToggleButton btsetTogglebutton3;
    @NonNull
    public final ImageView handleConnectSetCloseImg;
    /**
     * handleIv0 to handleIv2 are held as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View handleIv0;
    @NonNull
    public final View handleIv1;
    @NonNull
    public final View handleIv2;
    @NonNull
    public final LinearLayout handleLl;
    @NonNull
    public final ConstraintLayout handleSetCl;
    @NonNull
    public final TextView handleTypeDesc;
    @NonNull
    public final ViewPager handleViewpager;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    /**
     * Root of the layout; bind casts the view it receives to ConstraintLayout, so binding a view
     * of any other type fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Shares its name with bind's parameter, which is why bind keeps the looked-up view in a local
     * called innerView.
     */
    @NonNull
    public final View view;

    /**
     * Only bind calls this, after checking each of the fourteen child views for null.
     */
    private LayoutHandleconnectBinding(@NonNull ConstraintLayout rootView, @NonNull SelfToggleButton btsetTogglebutton1, @NonNull SelfToggleButton btsetTogglebutton2, @NonNull SelfToggleButton btsetTogglebutton3, @NonNull ImageView handleConnectSetCloseImg, @NonNull View handleIv0, @NonNull View handleIv1, @NonNull View handleIv2, @NonNull LinearLayout handleLl, @NonNull ConstraintLayout handleSetCl, @NonNull TextView handleTypeDesc, @NonNull ViewPager handleViewpager, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull View view) {
        this.rootView = rootView;
        this.btsetTogglebutton1 = btsetTogglebutton1;
        this.btsetTogglebutton2 = btsetTogglebutton2;
        this.btsetTogglebutton3 = btsetTogglebutton3;
        this.handleConnectSetCloseImg = handleConnectSetCloseImg;
        this.handleIv0 = handleIv0;
        this.handleIv1 = handleIv1;
        this.handleIv2 = handleIv2;
        this.handleLl = handleLl;
        this.handleSetCl = handleSetCl;
        this.handleTypeDesc = handleTypeDesc;
        this.handleViewpager = handleViewpager;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutHandleconnectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach; the root's layout_ attributes get no
        // parent-specific layout params until the caller adds it to a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutHandleconnectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed only so the inflater can build layout params for the root from it;
        // attachToRoot is false so that attaching is decided by the flag below.
        View view = layoutInflater.inflate(R.layout.layout_handleconnect, viewGroup, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which then needs a non-null viewGroup; the
            // row is added as its last child.
            viewGroup.addView(view);
        }
        // bind runs on the inflated root in either case, so getRoot returns that view whether or
        // not it was attached.
        return bind(view);
    }

    @NonNull
    public static LayoutHandleconnectBinding bind(@NonNull View view) {
        // i always holds the id of the lookup in progress, so the final throw can name the view
        // that was not found.
        int i = R.id.btset_togglebutton_1;
        SelfToggleButton btsetTogglebutton1 = (SelfToggleButton) ViewBindings.findChildViewById(view, R.id.btset_togglebutton_1);
        if (btsetTogglebutton1 != null) {
            i = R.id.btset_togglebutton_2;
            SelfToggleButton btsetTogglebutton2 = (SelfToggleButton) ViewBindings.findChildViewById(view, R.id.btset_togglebutton_2);
            if (btsetTogglebutton2 != null) {
                i = R.id.btset_togglebutton_3;
                SelfToggleButton btsetTogglebutton3 = (SelfToggleButton) ViewBindings.findChildViewById(view, R.id.btset_togglebutton_3);
                if (btsetTogglebutton3 != null) {
                    i = R.id.handle_connect_set_close_img;
                    ImageView handleConnectSetCloseImg = (ImageView) ViewBindings.findChildViewById(view, R.id.handle_connect_set_close_img);
                    if (handleConnectSetCloseImg != null) {
                        i = R.id.handle_iv0;
                        View handleIv0 = ViewBindings.findChildViewById(view, R.id.handle_iv0);
                        if (handleIv0 != null) {
                            i = R.id.handle_iv1;
                            View handleIv1 = ViewBindings.findChildViewById(view, R.id.handle_iv1);
                            if (handleIv1 != null) {
                                i = R.id.handle_iv2;
                                View handleIv2 = ViewBindings.findChildViewById(view, R.id.handle_iv2);
                                if (handleIv2 != null) {
                                    i = R.id.handle_ll;
                                    LinearLayout handleLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.handle_ll);
                                    if (handleLl != null) {
                                        i = R.id.handle_set_cl;
                                        ConstraintLayout handleSetCl = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.handle_set_cl);
                                        if (handleSetCl != null) {
                                            i = R.id.handle_type_desc;
                                            TextView handleTypeDesc = (TextView) ViewBindings.findChildViewById(view, R.id.handle_type_desc);
                                            if (handleTypeDesc != null) {
                                                i = R.id.handle_viewpager;
                                                ViewPager handleViewpager = (ViewPager) ViewBindings.findChildViewById(view, R.id.handle_viewpager);
                                                if (handleViewpager != null) {
                                                    i = R.id.linearLayout2;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.linearLayout3;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout3);
                                                        if (linearLayout3 != null) {
                                                            i = R.id.view;
                                                            // Named innerView because view is already the
                                                            // parameter; it is stored in the field called view.
                                                            View innerView = ViewBindings.findChildViewById(view, R.id.view);
                                                            if (innerView != null) {
                                                                // Reached only when all fourteen lookups passed; the
                                                                // cast of view to ConstraintLayout throws
                                                                // ClassCastException if bind was given another root
                                                                // type.
                                                                return new LayoutHandleconnectBinding((ConstraintLayout) view, btsetTogglebutton1, btsetTogglebutton2, btsetTogglebutton3, handleConnectSetCloseImg, handleIv0, handleIv1, handleIv2, handleLl, handleSetCl, handleTypeDesc, handleViewpager, linearLayout2, linearLayout3, innerView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; e.g. if handle_viewpager is absent, the ten lookups
        // before it succeed, i holds R.id.handle_viewpager, the last three ids are never checked,
        // and getResourceName supplies its full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
