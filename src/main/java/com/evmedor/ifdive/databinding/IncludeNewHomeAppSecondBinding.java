/*
 * Binds the views of include_new_home_app_second after they are added straight into a
 * caller-supplied parent. The only inflate overload requires that parent, adds the layout's views
 * to it, and then binds against the parent itself. The binding's root is therefore the parent, not
 * a view from the layout. bind looks up twelve children by id, in order, without casting the root.
 * The first missing id aborts with a NullPointerException, so a returned binding has every field
 * filled.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.NonNull;

public final class IncludeNewHomeAppSecondBinding implements ViewBinding {
    /**
     * This holds whatever view bind was given. After inflate, that is the parent container, which
     * is why it is typed as plain View.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView angleImg;

    @NonNull
    public final TextView angleTv;

    @NonNull
    public final ImageView depthImg;

    @NonNull
    public final ConstraintLayout depthTemperatureCl;

    @NonNull
    public final TextView depthTv;

    @NonNull
    public final ConstraintLayout lampAngleCl;

    @NonNull
    public final ImageView lampImg;

    @NonNull
    public final TextView lampTv;

    @NonNull
    public final ImageView temperatureImg;

    @NonNull
    public final TextView temperatureTv;

    /**
     * This field is typed as plain View and bind does no cast on it, so a view of any class
     * carrying this id is accepted.
     */
    @NonNull
    public final View wagnxiangFlicker;

    @NonNull
    public final TextView wagnxiangText;

    private IncludeNewHomeAppSecondBinding(@NonNull View rootView, @NonNull ImageView angleImg,
            @NonNull TextView angleTv, @NonNull ImageView depthImg, @NonNull ConstraintLayout depthTemperatureCl,
            @NonNull TextView depthTv, @NonNull ConstraintLayout lampAngleCl, @NonNull ImageView lampImg,
            @NonNull TextView lampTv, @NonNull ImageView temperatureImg, @NonNull TextView temperatureTv,
            @NonNull View wagnxiangFlicker, @NonNull TextView wagnxiangText) {
        this.rootView = rootView;
        this.angleImg = angleImg;
        this.angleTv = angleTv;
        this.depthImg = depthImg;
        this.depthTemperatureCl = depthTemperatureCl;
        this.depthTv = depthTv;
        this.lampAngleCl = lampAngleCl;
        this.lampImg = lampImg;
        this.lampTv = lampTv;
        this.temperatureImg = temperatureImg;
        this.temperatureTv = temperatureTv;
        this.wagnxiangFlicker = wagnxiangFlicker;
        this.wagnxiangText = wagnxiangText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no parent-less overload: the layout's views are placed directly into the parent, so
     * one must always be provided.
     */
    @NonNull
    public static IncludeNewHomeAppSecondBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at runtime. This explicit check fails fast with the message
        // "parent" before the inflater is touched.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to parent
        // and returns parent. The return value is not needed, so it is ignored.
        inflater.inflate(R.layout.include_new_home_app_second, parent);
        // bind searches from the parent, so the lookups run over everything inside it, not only
        // the views just inflated.
        return bind(parent);
    }

    @NonNull
    public static IncludeNewHomeAppSecondBinding bind(@NonNull View rootView) {
        // On the first missing child, id holds its resource id for the error message.
        int id;
        // Each failed lookup breaks out with id set to that child's id. The root is used as-is
        // with no cast, so bind accepts any View as its starting point.
        missingId: {
            id = R.id.angle_img;
            ImageView angleImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (angleImg == null) {
                break missingId;
            }

            id = R.id.angle_tv;
            TextView angleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (angleTv == null) {
                break missingId;
            }

            id = R.id.depth_img;
            ImageView depthImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (depthImg == null) {
                break missingId;
            }

            // The container views are found like any other child. If the id sits on a view that is
            // not a ConstraintLayout, the cast throws a ClassCastException.
            id = R.id.depth_temperature_cl;
            ConstraintLayout depthTemperatureCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (depthTemperatureCl == null) {
                break missingId;
            }

            id = R.id.depth_tv;
            TextView depthTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (depthTv == null) {
                break missingId;
            }

            id = R.id.lamp_angle_cl;
            ConstraintLayout lampAngleCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (lampAngleCl == null) {
                break missingId;
            }

            id = R.id.lamp_img;
            ImageView lampImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lampImg == null) {
                break missingId;
            }

            id = R.id.lamp_tv;
            TextView lampTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lampTv == null) {
                break missingId;
            }

            id = R.id.temperature_img;
            ImageView temperatureImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (temperatureImg == null) {
                break missingId;
            }

            id = R.id.temperature_tv;
            TextView temperatureTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (temperatureTv == null) {
                break missingId;
            }

            id = R.id.wagnxiang_flicker;
            View wagnxiangFlicker = ViewBindings.findChildViewById(rootView, id);
            if (wagnxiangFlicker == null) {
                break missingId;
            }

            id = R.id.wagnxiang_text;
            TextView wagnxiangText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (wagnxiangText == null) {
                break missingId;
            }

            return new IncludeNewHomeAppSecondBinding(rootView, angleImg, angleTv, depthImg, depthTemperatureCl,
                    depthTv, lampAngleCl, lampImg, lampTv, temperatureImg, temperatureTv, wagnxiangFlicker,
                    wagnxiangText);
        }
        // The failing id becomes its full resource name, and a NullPointerException carrying that
        // name is thrown instead of returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
