/*
 * Wraps the view tree of the fragment_originalsensorval layout and holds direct references to
 * thirteen TextViews and one LinearLayout, so callers can set values without repeated lookups.
 * Either inflate overload builds the tree and hands it to bind. bind looks up every required child
 * by ID and calls the private constructor only when all are found; it can also be used on a tree
 * inflated elsewhere. After that an instance only stores references, and getRoot returns the
 * RelativeLayout at the top of the tree.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class FragmentOriginalsensorvalBinding implements ViewBinding {
    /**
     * The accelerometer, compass and gyroscope groups each hold X, Y and Z TextViews, nine in all,
     * assigned from the views that bind finds under the IDs of the same names.
     */
    @NonNull
    public final TextView accelerometerX;
    @NonNull
    public final TextView accelerometerY;
    @NonNull
    public final TextView accelerometerZ;
    @NonNull
    public final TextView compassX;
    @NonNull
    public final TextView compassY;
    @NonNull
    public final TextView compassZ;
    @NonNull
    public final TextView gyroscopeX;
    @NonNull
    public final TextView gyroscopeY;
    @NonNull
    public final TextView gyroscopeZ;
    /**
     * This is the only child that is not a TextView, and bind casts it to LinearLayout. If another
     * widget type sits under ll_box_gps, bind fails with ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final LinearLayout llBoxGps;
    @NonNull
    public final TextView setFraTitleTv;
    @NonNull
    public final TextView tvGpsCount;
    @NonNull
    public final TextView tvGpsLat;
    @NonNull
    public final TextView tvGpsLon;
    /**
     * Private and reached through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout; bind casts the passed view to this type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked every child argument
     * for null.
     */
    private FragmentOriginalsensorvalBinding(@NonNull RelativeLayout rootView, @NonNull TextView accelerometerX, @NonNull TextView accelerometerY, @NonNull TextView accelerometerZ, @NonNull TextView compassX, @NonNull TextView compassY, @NonNull TextView compassZ, @NonNull TextView gyroscopeX, @NonNull TextView gyroscopeY, @NonNull TextView gyroscopeZ, @NonNull LinearLayout llBoxGps, @NonNull TextView setFraTitleTv, @NonNull TextView tvGpsCount, @NonNull TextView tvGpsLat, @NonNull TextView tvGpsLon) {
        this.rootView = rootView;
        this.accelerometerX = accelerometerX;
        this.accelerometerY = accelerometerY;
        this.accelerometerZ = accelerometerZ;
        this.compassX = compassX;
        this.compassY = compassY;
        this.compassZ = compassZ;
        this.gyroscopeX = gyroscopeX;
        this.gyroscopeY = gyroscopeY;
        this.gyroscopeZ = gyroscopeZ;
        this.llBoxGps = llBoxGps;
        this.setFraTitleTv = setFraTitleTv;
        this.tvGpsCount = tvGpsCount;
        this.tvGpsLat = tvGpsLat;
        this.tvGpsLon = tvGpsLon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOriginalsensorvalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent and no attach mean the root is neither added to a container nor given
        // LayoutParams from one.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentOriginalsensorvalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build LayoutParams for the root.
        // Attachment is always false here and is done by addView below, so root is the layout's
        // own view and never the parent.
        View root = layoutInflater.inflate(R.layout.fragment_originalsensorval, viewGroup, false);
        // With attachToParent true the parent must be non-null, because addView is called on it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentOriginalsensorvalBinding bind(@NonNull View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.accelerometer_x;
        // Each lookup is nested in the previous null check, and id is moved ahead of every lookup.
        // The first ID that finds nothing leaves the chain and falls through to the throw.
        TextView accelerometerX = (TextView) ViewBindings.findChildViewById(view, R.id.accelerometer_x);
        if (accelerometerX != null) {
            id = R.id.accelerometer_y;
            TextView accelerometerY = (TextView) ViewBindings.findChildViewById(view, R.id.accelerometer_y);
            if (accelerometerY != null) {
                id = R.id.accelerometer_z;
                TextView accelerometerZ = (TextView) ViewBindings.findChildViewById(view, R.id.accelerometer_z);
                if (accelerometerZ != null) {
                    id = R.id.compass_x;
                    TextView compassX = (TextView) ViewBindings.findChildViewById(view, R.id.compass_x);
                    if (compassX != null) {
                        id = R.id.compass_y;
                        TextView compassY = (TextView) ViewBindings.findChildViewById(view, R.id.compass_y);
                        if (compassY != null) {
                            id = R.id.compass_z;
                            TextView compassZ = (TextView) ViewBindings.findChildViewById(view, R.id.compass_z);
                            if (compassZ != null) {
                                id = R.id.gyroscope_x;
                                TextView gyroscopeX = (TextView) ViewBindings.findChildViewById(view, R.id.gyroscope_x);
                                if (gyroscopeX != null) {
                                    id = R.id.gyroscope_y;
                                    TextView gyroscopeY = (TextView) ViewBindings.findChildViewById(view, R.id.gyroscope_y);
                                    if (gyroscopeY != null) {
                                        id = R.id.gyroscope_z;
                                        TextView gyroscopeZ = (TextView) ViewBindings.findChildViewById(view, R.id.gyroscope_z);
                                        if (gyroscopeZ != null) {
                                            id = R.id.ll_box_gps;
                                            LinearLayout llBoxGps = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_box_gps);
                                            if (llBoxGps != null) {
                                                id = R.id.set_fra_title_tv;
                                                TextView setFraTitleTv = (TextView) ViewBindings.findChildViewById(view, R.id.set_fra_title_tv);
                                                if (setFraTitleTv != null) {
                                                    id = R.id.tv_gps_count;
                                                    TextView tvGpsCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gps_count);
                                                    if (tvGpsCount != null) {
                                                        id = R.id.tv_gps_lat;
                                                        TextView tvGpsLat = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gps_lat);
                                                        if (tvGpsLat != null) {
                                                            id = R.id.tv_gps_lon;
                                                            TextView tvGpsLon = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gps_lon);
                                                            if (tvGpsLon != null) {
                                                                // Reached only when all fourteen lookups succeed;
                                                                // the cast requires the passed view itself to be a
                                                                // RelativeLayout.
                                                                return new FragmentOriginalsensorvalBinding((RelativeLayout) view, accelerometerX, accelerometerY, accelerometerZ, compassX, compassY, compassZ, gyroscopeX, gyroscopeY, gyroscopeZ, llBoxGps, setFraTitleTv, tvGpsCount, tvGpsLat, tvGpsLon);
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
        // Example: accelerometer_x and accelerometer_y are found but accelerometer_z is not. Then
        // id still holds R.id.accelerometer_z, the message ends with its
        // package:id/accelerometer_z resource name, and later IDs are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
