/*
 * Ties the views of the layout_camera_setting_2 layout to named, typed fields so callers can reach
 * them without repeated ID lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by resource ID in a fixed order and casts it to its field
 * type. Only when all of them are present does it hand them to the private constructor, which
 * stores them once in final fields. The root itself is kept privately and returned by getRoot, and
 * nothing changes after construction.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SelfToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holder whose fields are all final and assigned exactly once in the constructor, so a binding
 * never points at a different view later; each inflated copy of the layout needs its own binding
 * built from its own root.
 */
public final class LayoutCameraSetting2Binding implements ViewBinding {
    /**
     * Declared as a TextView, not a Button, so only TextView and View methods are reachable
     * through this field; bind's cast to TextView also accepts any TextView subclass declared in
     * the layout.
     */
    @NonNull
    public final TextView btnVideoParamApply;
    @NonNull
    public final Button continuousSnapNumBtn;
    @NonNull
    public final EditText continuousSnapNumEt;
    @NonNull
    public final TextView continuousSnapNumStateTv;
    @NonNull
    public final TextView contrastCurrentBrTv;
    @NonNull
    public final TextView contrastRangeTv;
    @NonNull
    public final SelfToggleButton dvTogglebutton;
    @NonNull
    public final SelfToggleButton flipTogglebutton;
    /**
     * The CurrentBr and Range fields are plain TextViews; this class writes no text to them, so
     * their initial text is whatever the layout declares.
     */
    @NonNull
    public final TextView h264CurrentBrTv;
    @NonNull
    public final TextView h264CurrentBrVideoTv;
    /**
     * Found by the ID h264_ll beneath the root; changing its visibility also shows or hides
     * whatever views the layout nests inside it, without touching the rest of the root.
     */
    @NonNull
    public final LinearLayout h264Ll;
    @NonNull
    public final TextView h264RangeTv;
    /**
     * The snap and video fields of both groups are plain TextViews found by IDs ending in _1, _2
     * and _3; any click handling or selected state is applied by callers, not here.
     */
    @NonNull
    public final TextView h264SnapBtn1;
    @NonNull
    public final TextView h264SnapBtn2;
    @NonNull
    public final TextView h264SnapBtn3;
    @NonNull
    public final TextView h264VideoBtn1;
    @NonNull
    public final TextView h264VideoBtn2;
    @NonNull
    public final TextView h264VideoBtn3;
    /**
     * Typed as plain View, so any view class under left_space is accepted and only View methods
     * are available through this field.
     */
    @NonNull
    public final View leftSpace;
    @NonNull
    public final SelfToggleButton mirrorTogglebutton;
    @NonNull
    public final TextView mjpegCurrentBrTv;
    @NonNull
    public final TextView mjpegCurrentBrVideoTv;
    @NonNull
    public final LinearLayout mjpegLl;
    @NonNull
    public final TextView mjpegRangeTv;
    @NonNull
    public final TextView mjpegSnapBtn1;
    @NonNull
    public final TextView mjpegSnapBtn2;
    @NonNull
    public final TextView mjpegSnapBtn3;
    @NonNull
    public final TextView mjpegVideoBtn1;
    @NonNull
    public final TextView mjpegVideoBtn2;
    @NonNull
    public final TextView mjpegVideoBtn3;
    /**
     * The SeekBar fields are stored as found; this class sets neither their range nor their
     * progress, so those come from the layout or from callers.
     */
    @NonNull
    public final SeekBar seekBarContrast;
    @NonNull
    public final SeekBar seekBarH264;
    @NonNull
    public final SeekBar seekBarH264Video;
    @NonNull
    public final SeekBar seekBarMjpeg;
    @NonNull
    public final SeekBar seekBarMjpegVideo;
    @NonNull
    public final SeekBar seekBarSharpen;
    @NonNull
    public final SeekBar seekBarShutter;
    @NonNull
    public final TextView sharpenCurrentBrTv;
    @NonNull
    public final TextView sharpenRangeTv;
    /**
     * shutterAutoBtn and shutterManualBtn are TextViews as well; this class does not link them to
     * each other or to seekBarShutter.
     */
    @NonNull
    public final TextView shutterAutoBtn;
    @NonNull
    public final TextView shutterCurrentBrTv;
    @NonNull
    public final TextView shutterManualBtn;
    @NonNull
    public final TextView shutterRangeTv;
    /**
     * The layout's root, held privately and exposed only through getRoot; it is the very view
     * passed to bind, not a child found by ID.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Looked up by the ID tab_2_layout beneath the root, so it is a separate LinearLayout from
     * rootView even though both share the type.
     */
    @NonNull
    public final LinearLayout tab2Layout;

    /**
     * Private so that only bind can build a binding, which ensures every argument was found and is
     * non-null. Arguments are matched purely by position, and many share the type TextView, so
     * reordering either this list or the call in bind still compiles but wires, for example, the
     * h264_range_tv view into the wrong field; both must be edited together.
     */
    private LayoutCameraSetting2Binding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull Button button, @NonNull EditText editText, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull SelfToggleButton selfToggleButton, @NonNull SelfToggleButton selfToggleButton2, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull LinearLayout linearLayout2, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull View view, @NonNull SelfToggleButton selfToggleButton3, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull LinearLayout linearLayout3, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView22, @NonNull SeekBar seekBar, @NonNull SeekBar seekBar2, @NonNull SeekBar seekBar3, @NonNull SeekBar seekBar4, @NonNull SeekBar seekBar5, @NonNull SeekBar seekBar6, @NonNull SeekBar seekBar7, @NonNull TextView textView23, @NonNull TextView textView24, @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView28, @NonNull LinearLayout linearLayout4) {
        // The root is the first parameter, ahead of all children, matching the (LinearLayout) view
        // that bind passes first.
        this.rootView = linearLayout;
        this.btnVideoParamApply = textView;
        this.continuousSnapNumBtn = button;
        this.continuousSnapNumEt = editText;
        this.continuousSnapNumStateTv = textView2;
        this.contrastCurrentBrTv = textView3;
        this.contrastRangeTv = textView4;
        this.dvTogglebutton = selfToggleButton;
        this.flipTogglebutton = selfToggleButton2;
        this.h264CurrentBrTv = textView5;
        this.h264CurrentBrVideoTv = textView6;
        this.h264Ll = linearLayout2;
        this.h264RangeTv = textView7;
        this.h264SnapBtn1 = textView8;
        this.h264SnapBtn2 = textView9;
        this.h264SnapBtn3 = textView10;
        this.h264VideoBtn1 = textView11;
        this.h264VideoBtn2 = textView12;
        this.h264VideoBtn3 = textView13;
        this.leftSpace = view;
        this.mirrorTogglebutton = selfToggleButton3;
        this.mjpegCurrentBrTv = textView14;
        this.mjpegCurrentBrVideoTv = textView15;
        this.mjpegLl = linearLayout3;
        this.mjpegRangeTv = textView16;
        this.mjpegSnapBtn1 = textView17;
        this.mjpegSnapBtn2 = textView18;
        this.mjpegSnapBtn3 = textView19;
        this.mjpegVideoBtn1 = textView20;
        this.mjpegVideoBtn2 = textView21;
        this.mjpegVideoBtn3 = textView22;
        this.seekBarContrast = seekBar;
        this.seekBarH264 = seekBar2;
        this.seekBarH264Video = seekBar3;
        this.seekBarMjpeg = seekBar4;
        this.seekBarMjpegVideo = seekBar5;
        this.seekBarSharpen = seekBar6;
        this.seekBarShutter = seekBar7;
        this.sharpenCurrentBrTv = textView23;
        this.sharpenRangeTv = textView24;
        this.shutterAutoBtn = textView25;
        this.shutterCurrentBrTv = textView26;
        this.shutterManualBtn = textView27;
        this.shutterRangeTv = textView28;
        // The last parameter maps to tab2Layout, the final ID that bind looks up.
        this.tab2Layout = linearLayout4;
    }

    /**
     * Resolves each required child of an already inflated root and returns a binding holding them;
     * it inflates nothing itself. The root must be a LinearLayout, because it is cast to that type
     * when the binding is built. Lookups run in a fixed order, and the first ID with no matching
     * view ends the chain, so later IDs are not searched in that call.
     */
    @NonNull
    public static LayoutCameraSetting2Binding bind(@NonNull View view) {
        // i holds the ID currently being looked up; each step overwrites it before its lookup, so
        // when a check fails and control falls through to the throw, i names exactly the missing
        // view. Example: if btn_video_param_apply and continuous_snap_num_btn are found but
        // continuous_snap_num_et is absent, i equals R.id.continuous_snap_num_et when the
        // exception is built.
        int i = R.id.btn_video_param_apply;
        // ViewBindings.findChildViewById searches the views beneath the given root and returns
        // null when none carries the ID; a view that exists but has another type passes the null
        // check and instead fails this cast with ClassCastException, not the NullPointerException
        // at the end.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_video_param_apply);
        // Each nested if guards one lookup, and nothing is constructed until the innermost branch,
        // so a partially filled binding can never be returned.
        if (textView != null) {
            i = R.id.continuous_snap_num_btn;
            // Cast to Button here to match the field type; a plain TextView under this ID would
            // fail the cast.
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.continuous_snap_num_btn);
            if (button != null) {
                i = R.id.continuous_snap_num_et;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.continuous_snap_num_et);
                if (editText != null) {
                    i = R.id.continuous_snap_num_state_tv;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.continuous_snap_num_state_tv);
                    if (textView2 != null) {
                        i = R.id.contrast_current_br_tv;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.contrast_current_br_tv);
                        if (textView3 != null) {
                            i = R.id.contrast_range_tv;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.contrast_range_tv);
                            if (textView4 != null) {
                                i = R.id.dv_togglebutton;
                                // Cast to the app's SelfToggleButton class; all three toggle
                                // lookups (dv, flip and mirror) require that class at their IDs.
                                SelfToggleButton selfToggleButton = (SelfToggleButton) ViewBindings.findChildViewById(view, R.id.dv_togglebutton);
                                if (selfToggleButton != null) {
                                    i = R.id.flip_togglebutton;
                                    SelfToggleButton selfToggleButton2 = (SelfToggleButton) ViewBindings.findChildViewById(view, R.id.flip_togglebutton);
                                    if (selfToggleButton2 != null) {
                                        i = R.id.h264_current_br_tv;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.h264_current_br_tv);
                                        if (textView5 != null) {
                                            i = R.id.h264_current_br_video_tv;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.h264_current_br_video_tv);
                                            if (textView6 != null) {
                                                i = R.id.h264_ll;
                                                // This local, named linearLayout, becomes the
                                                // constructor parameter linearLayout2 and the field
                                                // h264Ll; the numbering is shifted by one because
                                                // the constructor's first LinearLayout parameter is
                                                // the root.
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.h264_ll);
                                                if (linearLayout != null) {
                                                    i = R.id.h264_range_tv;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.h264_range_tv);
                                                    if (textView7 != null) {
                                                        i = R.id.h264_snap_btn_1;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.h264_snap_btn_1);
                                                        if (textView8 != null) {
                                                            i = R.id.h264_snap_btn_2;
                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.h264_snap_btn_2);
                                                            if (textView9 != null) {
                                                                i = R.id.h264_snap_btn_3;
                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.h264_snap_btn_3);
                                                                if (textView10 != null) {
                                                                    i = R.id.h264_video_btn_1;
                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.h264_video_btn_1);
                                                                    if (textView11 != null) {
                                                                        i = R.id.h264_video_btn_2;
                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.h264_video_btn_2);
                                                                        if (textView12 != null) {
                                                                            i = R.id.h264_video_btn_3;
                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.h264_video_btn_3);
                                                                            if (textView13 != null) {
                                                                                i = R.id.left_space;
                                                                                // No cast is applied, so the null check is the only
                                                                                // requirement for left_space and any view type
                                                                                // passes.
                                                                                View findViewById = ViewBindings.findChildViewById(view, R.id.left_space);
                                                                                if (findViewById != null) {
                                                                                    i = R.id.mirror_togglebutton;
                                                                                    SelfToggleButton selfToggleButton3 = (SelfToggleButton) ViewBindings.findChildViewById(view, R.id.mirror_togglebutton);
                                                                                    if (selfToggleButton3 != null) {
                                                                                        i = R.id.mjpeg_current_br_tv;
                                                                                        TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.mjpeg_current_br_tv);
                                                                                        if (textView14 != null) {
                                                                                            i = R.id.mjpeg_current_br_video_tv;
                                                                                            TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.mjpeg_current_br_video_tv);
                                                                                            if (textView15 != null) {
                                                                                                i = R.id.mjpeg_ll;
                                                                                                // This local linearLayout2 becomes the constructor
                                                                                                // parameter linearLayout3 and the field mjpegLl,
                                                                                                // following the same one-step shift as h264_ll.
                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mjpeg_ll);
                                                                                                if (linearLayout2 != null) {
                                                                                                    i = R.id.mjpeg_range_tv;
                                                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.mjpeg_range_tv);
                                                                                                    if (textView16 != null) {
                                                                                                        i = R.id.mjpeg_snap_btn_1;
                                                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.mjpeg_snap_btn_1);
                                                                                                        if (textView17 != null) {
                                                                                                            i = R.id.mjpeg_snap_btn_2;
                                                                                                            TextView textView18 = (TextView) ViewBindings.findChildViewById(view, R.id.mjpeg_snap_btn_2);
                                                                                                            if (textView18 != null) {
                                                                                                                i = R.id.mjpeg_snap_btn_3;
                                                                                                                TextView textView19 = (TextView) ViewBindings.findChildViewById(view, R.id.mjpeg_snap_btn_3);
                                                                                                                if (textView19 != null) {
                                                                                                                    i = R.id.mjpeg_video_btn_1;
                                                                                                                    TextView textView20 = (TextView) ViewBindings.findChildViewById(view, R.id.mjpeg_video_btn_1);
                                                                                                                    if (textView20 != null) {
                                                                                                                        i = R.id.mjpeg_video_btn_2;
                                                                                                                        TextView textView21 = (TextView) ViewBindings.findChildViewById(view, R.id.mjpeg_video_btn_2);
                                                                                                                        if (textView21 != null) {
                                                                                                                            i = R.id.mjpeg_video_btn_3;
                                                                                                                            TextView textView22 = (TextView) ViewBindings.findChildViewById(view, R.id.mjpeg_video_btn_3);
                                                                                                                            if (textView22 != null) {
                                                                                                                                i = R.id.seekBar_contrast;
                                                                                                                                // The SeekBar locals are numbered in lookup order
                                                                                                                                // (contrast, h264, h264_video, mjpeg, mjpeg_video,
                                                                                                                                // sharpen, shutter), and the constructor takes them
                                                                                                                                // in that same order.
                                                                                                                                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar_contrast);
                                                                                                                                if (seekBar != null) {
                                                                                                                                    i = R.id.seekBar_h264;
                                                                                                                                    SeekBar seekBar2 = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar_h264);
                                                                                                                                    if (seekBar2 != null) {
                                                                                                                                        i = R.id.seekBar_h264_video;
                                                                                                                                        SeekBar seekBar3 = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar_h264_video);
                                                                                                                                        if (seekBar3 != null) {
                                                                                                                                            i = R.id.seekBar_mjpeg;
                                                                                                                                            SeekBar seekBar4 = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar_mjpeg);
                                                                                                                                            if (seekBar4 != null) {
                                                                                                                                                i = R.id.seekBar_mjpeg_video;
                                                                                                                                                SeekBar seekBar5 = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar_mjpeg_video);
                                                                                                                                                if (seekBar5 != null) {
                                                                                                                                                    i = R.id.seekBar_sharpen;
                                                                                                                                                    SeekBar seekBar6 = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar_sharpen);
                                                                                                                                                    if (seekBar6 != null) {
                                                                                                                                                        i = R.id.seekBar_shutter;
                                                                                                                                                        SeekBar seekBar7 = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar_shutter);
                                                                                                                                                        if (seekBar7 != null) {
                                                                                                                                                            i = R.id.sharpen_current_br_tv;
                                                                                                                                                            TextView textView23 = (TextView) ViewBindings.findChildViewById(view, R.id.sharpen_current_br_tv);
                                                                                                                                                            if (textView23 != null) {
                                                                                                                                                                i = R.id.sharpen_range_tv;
                                                                                                                                                                TextView textView24 = (TextView) ViewBindings.findChildViewById(view, R.id.sharpen_range_tv);
                                                                                                                                                                if (textView24 != null) {
                                                                                                                                                                    i = R.id.shutter_auto_btn;
                                                                                                                                                                    TextView textView25 = (TextView) ViewBindings.findChildViewById(view, R.id.shutter_auto_btn);
                                                                                                                                                                    if (textView25 != null) {
                                                                                                                                                                        i = R.id.shutter_current_br_tv;
                                                                                                                                                                        TextView textView26 = (TextView) ViewBindings.findChildViewById(view, R.id.shutter_current_br_tv);
                                                                                                                                                                        if (textView26 != null) {
                                                                                                                                                                            i = R.id.shutter_manual_btn;
                                                                                                                                                                            TextView textView27 = (TextView) ViewBindings.findChildViewById(view, R.id.shutter_manual_btn);
                                                                                                                                                                            if (textView27 != null) {
                                                                                                                                                                                i = R.id.shutter_range_tv;
                                                                                                                                                                                TextView textView28 = (TextView) ViewBindings.findChildViewById(view, R.id.shutter_range_tv);
                                                                                                                                                                                if (textView28 != null) {
                                                                                                                                                                                    i = R.id.tab_2_layout;
                                                                                                                                                                                    // Last lookup. tab_2_layout is searched beneath the
                                                                                                                                                                                    // root like the others, so the root itself cannot
                                                                                                                                                                                    // satisfy it even though it is also a LinearLayout.
                                                                                                                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tab_2_layout);
                                                                                                                                                                                    if (linearLayout3 != null) {
                                                                                                                                                                                        // Reached only when every lookup succeeded. The root
                                                                                                                                                                                        // is cast to LinearLayout only here, so a root of
                                                                                                                                                                                        // another type passes all lookups and then fails
                                                                                                                                                                                        // with ClassCastException at this point. The
                                                                                                                                                                                        // argument order mirrors the constructor's parameter
                                                                                                                                                                                        // order one to one.
                                                                                                                                                                                        LayoutCameraSetting2Binding layoutCameraSetting2Binding = new LayoutCameraSetting2Binding((LinearLayout) view, textView, button, editText, textView2, textView3, textView4, selfToggleButton, selfToggleButton2, textView5, textView6, linearLayout, textView7, textView8, textView9, textView10, textView11, textView12, textView13, findViewById, selfToggleButton3, textView14, textView15, linearLayout2, textView16, textView17, textView18, textView19, textView20, textView21, textView22, seekBar, seekBar2, seekBar3, seekBar4, seekBar5, seekBar6, seekBar7, textView23, textView24, textView25, textView26, textView27, textView28, linearLayout3);
                                                                                                                                                                                        return layoutCameraSetting2Binding;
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
        // Reached when any guard fails, with i holding the ID that failed. getResourceName turns
        // the integer ID into its full resource name, so the message reads like "Missing required
        // view with ID: <package>:id/contrast_range_tv" rather than a bare number. Callers that
        // want to handle a missing view must catch NullPointerException, even though the root
        // itself was not null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to build
     * LayoutParams from; the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static LayoutCameraSetting2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z decides whether the new root is added to viewGroup. When z is true, viewGroup must be
     * non-null, because addView is called on it directly and a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static LayoutCameraSetting2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, even when z is true. The parent is used only to build
        // the root's LayoutParams, and attachment happens separately through addView, so the
        // inflated root, not the parent, is what bind receives; with true, LayoutInflater.inflate
        // would return the parent instead.
        View inflate = layoutInflater.inflate(R.layout.layout_camera_setting_2, viewGroup, false);
        if (z) {
            // addView runs before bind, so the root is already inside the parent when the lookups
            // happen; if bind then throws, the view stays attached.
            viewGroup.addView(inflate);
        }
        // Both overloads funnel into bind, so a layout missing any required ID fails here at
        // inflation time rather than on first use.
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root that was given to bind, typed as LinearLayout instead of
        // ViewBinding's View, so callers need no cast.
        return this.rootView;
    }
}
