/*
 * Binds the fragment_map layout to typed fields under a ConstraintLayout root. The fields cover an
 * osmdroid MapView, an AzimuthView, a VerticalBatteryView, several ColorRelativeLayout containers,
 * and the images and text around them. Callers get a binding from inflate, which inflates the
 * layout and passes it to bind, or by calling bind on a view already built from that layout. bind
 * looks up each of the 28 required children by ID in a fixed order and throws on the first one
 * missing, naming it. Only when every child is present does it call the private constructor, which
 * stores them in final fields that are never reassigned.
 */
package com.evmedor.ifdive.databinding;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.baseui.view.ColorRelativeLayout;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.AzimuthView;
import com.evmedor.ifdive.utils.view.VerticalBatteryView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;

/**
 * The custom classes used by the fields must match, or be superclasses of, the element types in
 * the layout, because bind casts each found view to its field's type.
 */
public final class FragmentMapBinding implements ViewBinding {
    /**
     * Each field name is the camelCase form of the ID bind uses for it: battery_cl becomes
     * batteryCl, while GpsLevel and xinghaoLevel keep their IDs unchanged.
     */
    @NonNull
    public final ImageView GpsLevel;
    @NonNull
    public final AzimuthView azimuthView;
    @NonNull
    public final ConstraintLayout batteryCl;
    @NonNull
    public final ImageView batteryCornerImg;
    @NonNull
    public final TextView batteryTxt;
    @NonNull
    public final VerticalBatteryView batteryView;
    @NonNull
    public final ImageView button3d;
    @NonNull
    public final ColorRelativeLayout click;
    @NonNull
    public final ImageView depthImg;
    @NonNull
    public final TextView depthTxt;
    @NonNull
    public final ImageView ivMapClose;
    @NonNull
    public final ColorRelativeLayout lock;
    @NonNull
    public final ImageView lockImg;
    @NonNull
    public final ColorRelativeLayout mapHit;
    @NonNull
    public final ImageView mapHitIcon;
    @NonNull
    public final TextView mapHitText;
    /**
     * bind only finds this osmdroid map widget and casts it; nothing in this class configures the
     * map.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ColorRelativeLayout path;
    @NonNull
    public final ImageView pathImg;
    /**
     * The view passed to bind, cast there to ConstraintLayout and exposed through getRoot rather
     * than as a public field.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout smallMapView;
    /**
     * Named after the layout ID textView7, not after a constructor parameter; the constructor
     * fills it from its textView4 argument.
     */
    @NonNull
    public final TextView textView7;
    @NonNull
    public final ConstraintLayout topbar;
    @NonNull
    public final ImageView usblStatus;
    @NonNull
    public final ImageView usblStatusSmall;
    @NonNull
    public final ColorRelativeLayout viewCoverMap;
    /**
     * bind stores the found view here without a cast, so any View class in the layout fits this
     * field.
     */
    @NonNull
    public final View viewUsblGlBg;
    @NonNull
    public final LinearLayout viewUsblIsOk;
    @NonNull
    public final ImageView xinghaoLevel;

    /**
     * Takes the root first, then every child in the order bind passes them. Eleven ImageViews,
     * four TextViews, five ColorRelativeLayouts and three ConstraintLayouts (root included) share
     * types, so swapping two arguments of the same type compiles yet wires fields to the wrong
     * views.
     */
    private FragmentMapBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull AzimuthView azimuthView, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull VerticalBatteryView verticalBatteryView, @NonNull ImageView imageView3, @NonNull ColorRelativeLayout colorRelativeLayout, @NonNull ImageView imageView4, @NonNull TextView textView2, @NonNull ImageView imageView5, @NonNull ColorRelativeLayout colorRelativeLayout2, @NonNull ImageView imageView6, @NonNull ColorRelativeLayout colorRelativeLayout3, @NonNull ImageView imageView7, @NonNull TextView textView3, @NonNull MapView mapView, @NonNull ColorRelativeLayout colorRelativeLayout4, @NonNull ImageView imageView8, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView4, @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView9, @NonNull ImageView imageView10, @NonNull ColorRelativeLayout colorRelativeLayout5, @NonNull View view, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView11) {
        this.rootView = constraintLayout;
        // The numbered parameters map to fields in bind's lookup order. GpsLevel takes imageView,
        // usblStatus takes imageView9, and usblStatusSmall takes imageView10.
        this.GpsLevel = imageView;
        this.azimuthView = azimuthView;
        this.batteryCl = constraintLayout2;
        this.batteryCornerImg = imageView2;
        this.batteryTxt = textView;
        this.batteryView = verticalBatteryView;
        this.button3d = imageView3;
        this.click = colorRelativeLayout;
        this.depthImg = imageView4;
        this.depthTxt = textView2;
        this.ivMapClose = imageView5;
        this.lock = colorRelativeLayout2;
        this.lockImg = imageView6;
        this.mapHit = colorRelativeLayout3;
        this.mapHitIcon = imageView7;
        this.mapHitText = textView3;
        this.mapView = mapView;
        this.path = colorRelativeLayout4;
        this.pathImg = imageView8;
        this.smallMapView = relativeLayout;
        this.textView7 = textView4;
        this.topbar = constraintLayout3;
        this.usblStatus = imageView9;
        this.usblStatusSmall = imageView10;
        this.viewCoverMap = colorRelativeLayout5;
        this.viewUsblGlBg = view;
        this.viewUsblIsOk = linearLayout;
        this.xinghaoLevel = imageView11;
    }

    /**
     * Builds the binding from a view inflated from fragment_map. Each child is found with
     * ViewBindings.findChildViewById and cast to its field type. A null result skips every deeper
     * check and falls through to the throw, while a view of the wrong class raises
     * ClassCastException at its cast instead.
     */
    @NonNull
    public static FragmentMapBinding bind(@NonNull View view) {
        // i holds the ID of the lookup in progress and is updated before each search, so on
        // failure it names the missing view. For example, if R.id.path is absent, the earlier
        // lookups succeed, i is set to R.id.path, the lookup returns null, and the throw reports
        // that ID.
        int i = R.id.GpsLevel;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.GpsLevel);
        if (imageView != null) {
            i = R.id.azimuth_view;
            AzimuthView azimuthView = (AzimuthView) ViewBindings.findChildViewById(view, R.id.azimuth_view);
            if (azimuthView != null) {
                i = R.id.battery_cl;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.battery_cl);
                if (constraintLayout != null) {
                    i = R.id.battery_corner_img;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.battery_corner_img);
                    if (imageView2 != null) {
                        i = R.id.batteryTxt;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.batteryTxt);
                        if (textView != null) {
                            i = R.id.battery_view;
                            VerticalBatteryView verticalBatteryView = (VerticalBatteryView) ViewBindings.findChildViewById(view, R.id.battery_view);
                            if (verticalBatteryView != null) {
                                i = R.id.button_3d;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.button_3d);
                                if (imageView3 != null) {
                                    i = R.id.click;
                                    ColorRelativeLayout colorRelativeLayout = (ColorRelativeLayout) ViewBindings.findChildViewById(view, R.id.click);
                                    if (colorRelativeLayout != null) {
                                        i = R.id.depth_img;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.depth_img);
                                        if (imageView4 != null) {
                                            i = R.id.depthTxt;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.depthTxt);
                                            if (textView2 != null) {
                                                i = R.id.iv_map_close;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_map_close);
                                                if (imageView5 != null) {
                                                    i = R.id.lock;
                                                    ColorRelativeLayout colorRelativeLayout2 = (ColorRelativeLayout) ViewBindings.findChildViewById(view, R.id.lock);
                                                    if (colorRelativeLayout2 != null) {
                                                        i = R.id.lockImg;
                                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.lockImg);
                                                        if (imageView6 != null) {
                                                            i = R.id.map_hit;
                                                            ColorRelativeLayout colorRelativeLayout3 = (ColorRelativeLayout) ViewBindings.findChildViewById(view, R.id.map_hit);
                                                            if (colorRelativeLayout3 != null) {
                                                                i = R.id.map_hit_icon;
                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.map_hit_icon);
                                                                if (imageView7 != null) {
                                                                    i = R.id.map_hit_text;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.map_hit_text);
                                                                    if (textView3 != null) {
                                                                        // Cast to osmdroid's MapView, so the layout element
                                                                        // with this ID must be that class or a subclass.
                                                                        i = R.id.mapView;
                                                                        MapView mapView = (MapView) ViewBindings.findChildViewById(view, R.id.mapView);
                                                                        if (mapView != null) {
                                                                            i = R.id.path;
                                                                            ColorRelativeLayout colorRelativeLayout4 = (ColorRelativeLayout) ViewBindings.findChildViewById(view, R.id.path);
                                                                            if (colorRelativeLayout4 != null) {
                                                                                i = R.id.pathImg;
                                                                                ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, R.id.pathImg);
                                                                                if (imageView8 != null) {
                                                                                    i = R.id.smallMapView;
                                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.smallMapView);
                                                                                    if (relativeLayout != null) {
                                                                                        i = R.id.textView7;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textView7);
                                                                                        if (textView4 != null) {
                                                                                            i = R.id.topbar;
                                                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.topbar);
                                                                                            if (constraintLayout2 != null) {
                                                                                                i = R.id.usblStatus;
                                                                                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, R.id.usblStatus);
                                                                                                if (imageView9 != null) {
                                                                                                    i = R.id.usblStatusSmall;
                                                                                                    ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, R.id.usblStatusSmall);
                                                                                                    if (imageView10 != null) {
                                                                                                        i = R.id.view_cover_map;
                                                                                                        ColorRelativeLayout colorRelativeLayout5 = (ColorRelativeLayout) ViewBindings.findChildViewById(view, R.id.view_cover_map);
                                                                                                        if (colorRelativeLayout5 != null) {
                                                                                                            i = R.id.view_usbl_gl_bg;
                                                                                                            // Kept as a plain View with no cast, matching the
                                                                                                            // View-typed field viewUsblGlBg.
                                                                                                            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.view_usbl_gl_bg);
                                                                                                            if (findChildViewById2 != null) {
                                                                                                                i = R.id.view_usbl_is_ok;
                                                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_usbl_is_ok);
                                                                                                                if (linearLayout != null) {
                                                                                                                    i = R.id.xinghaoLevel;
                                                                                                                    ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, R.id.xinghaoLevel);
                                                                                                                    if (imageView11 != null) {
                                                                                                                        // Reached only when all 28 children exist. The root
                                                                                                                        // is cast to ConstraintLayout only here, so a root
                                                                                                                        // of another type fails after every lookup has
                                                                                                                        // already run.
                                                                                                                        return new FragmentMapBinding((ConstraintLayout) view, imageView, azimuthView, constraintLayout, imageView2, textView, verticalBatteryView, imageView3, colorRelativeLayout, imageView4, textView2, imageView5, colorRelativeLayout2, imageView6, colorRelativeLayout3, imageView7, textView3, mapView, colorRelativeLayout4, imageView8, relativeLayout, textView4, constraintLayout2, imageView9, imageView10, colorRelativeLayout5, findChildViewById2, linearLayout, imageView11);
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
        // getResourceName converts the numeric ID in i back to its package:type/entry name, so the
        // message shows the layout ID, such as id/view_usbl_is_ok, rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent. The root then gets no layout parameters from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates fragment_map and binds it, adding it to viewGroup only when z is true. attachToRoot
     * is false so the inflater returns the layout's own root, which bind requires rather than the
     * parent. viewGroup, if given, only supplies layout parameters, and addView performs the
     * attaching. When z is true viewGroup is dereferenced, so it must not be null.
     */
    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_map, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root with its concrete ConstraintLayout type instead of the View that
     * ViewBinding declares.
     */
    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
