/*
 * Connects a SidebarSettingLayout_2 to the views in its hierarchy. The constructor looks up each
 * required view by resource ID, stores it in the layout's matching field, and for clickable ones
 * attaches a debounced listener that forwards to the layout's onClick handler. Seek bars, range
 * and current-value labels, the count edit text and the two LinearLayouts get a field but no
 * listener. unbind() undoes all of this once: it clears every layout field, detaches each listener
 * and drops the binding's own references. A second call throws.
 */
package com.evmedor.ifdive.home.sidebarsettingTest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.view.SelfToggleButton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * An instance covers exactly one bind and one unbind. Besides the target, it keeps only the views
 * whose listeners it must later remove.
 */
public class SidebarSettingLayout_2_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind(), which treats null here as its already-cleared
     * marker.
     */
    private SidebarSettingLayout_2 target;
    
    
    /**
     * Each View field like this holds one clicked view so unbind() can remove its listener. By
     * then unbind() has already nulled the layout's own fields.
     */
    private View shutterAutoView;
    
    private View shutterManualView;
    
    private View dvToggleView;
    
    private View mirrorToggleView;
    
    private View flipToggleView;
    
    private View continuousSnapNumView;
    
    private View mjpegSnapBtn1View;
    
    private View mjpegSnapBtn2View;
    
    private View mjpegSnapBtn3View;
    
    private View mjpegVideoBtn1View;
    
    private View mjpegVideoBtn2View;
    
    private View mjpegVideoBtn3View;
    
    private View h264SnapBtn1View;
    
    private View h264SnapBtn2View;
    
    private View h264SnapBtn3View;
    
    private View h264VideoBtn1View;
    
    private View h264VideoBtn2View;
    
    private View h264VideoBtn3View;
    
    /**
     * The apply view has no field on the layout, so this reference is the only handle unbind() has
     * for detaching its listener.
     */
    private View applyView;
    
    @UiThread
    public SidebarSettingLayout_2_ViewBinding(final SidebarSettingLayout_2 target) 
    {
        this(target, target);
    }
    
    /**
     * Binds views found under source into target. A missing ID, or a view of the wrong class,
     * throws IllegalStateException whose message includes the description string. A layout that
     * drops or retypes one of these views therefore fails at bind time.
     */
    @UiThread
    public SidebarSettingLayout_2_ViewBinding(final SidebarSettingLayout_2 target, View source) 
    {
        // Set before any lookup. If a later lookup throws, the constructor fails and the layout
        // keeps whatever fields and listeners were set up before that point.
        this.target = target;
        // findRequiredView checks only that the view exists. The class check happens in castView,
        // so one View object is both kept for unbind and cast for the layout field.
        View view = Utils.findRequiredView(source, R.id.shutter_auto_btn, "field 'shutter_auto_btn' and method 'onClickshutter_auto_btn'");
        // castView accepts any subclass of the given class, so the view at this ID may be any
        // TextView subclass.
        target.shutter_auto_btn = Utils.castView(view, R.id.shutter_auto_btn, "field 'shutter_auto_btn'", TextView.class);
        this.shutterAutoView = view;
        // DebouncingOnClickListener instances share one static enabled flag. After a click,
        // further clicks on any debounced view are dropped until a re-enable posted to the main
        // thread runs, so two quick taps on different buttons here give one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                // The anonymous listener captures the final target parameter, so it keeps the
                // layout reachable until unbind() removes it.
                target.onClickshutter_auto_btn(v);
            }
        });
        
        // The local view variable is reused for each clickable view. It is overwritten only after
        // the previous view has been stored in its own binding field.
        view = Utils.findRequiredView(source, R.id.shutter_manual_btn, "field 'shutter_manual_btn' and method 'onClickshutter_manual_btn'");
        target.shutter_manual_btn = Utils.castView(view, R.id.shutter_manual_btn, "field 'shutter_manual_btn'", TextView.class);
        this.shutterManualView = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickshutter_manual_btn(v);
            }
        });
        
        // These seek bars and labels get no listener here, so any change handling for them is
        // outside this class.
        target.shutter_range_tv = Utils.findRequiredViewAsType(source, R.id.shutter_range_tv, "field 'shutter_range_tv'", TextView.class);
        target.seekBar_shutter = Utils.findRequiredViewAsType(source, R.id.seekBar_shutter, "field 'seekBar_shutter'", SeekBar.class);
        target.shutter_current_br_tv = Utils.findRequiredViewAsType(source, R.id.shutter_current_br_tv, "field 'shutter_current_br_tv'", TextView.class);
        target.contrast_range_tv = Utils.findRequiredViewAsType(source, R.id.contrast_range_tv, "field 'contrast_range_tv'", TextView.class);
        target.seekBar_contrast = Utils.findRequiredViewAsType(source, R.id.seekBar_contrast, "field 'seekBar_contrast'", SeekBar.class);
        target.contrast_current_br_tv = Utils.findRequiredViewAsType(source, R.id.contrast_current_br_tv, "field 'contrast_current_br_tv'", TextView.class);
        target.sharpen_range_tv = Utils.findRequiredViewAsType(source, R.id.sharpen_range_tv, "field 'sharpen_range_tv'", TextView.class);
        target.seekBar_sharpen = Utils.findRequiredViewAsType(source, R.id.seekBar_sharpen, "field 'seekBar_sharpen'", SeekBar.class);
        target.sharpen_current_br_tv = Utils.findRequiredViewAsType(source, R.id.sharpen_current_br_tv, "field 'sharpen_current_br_tv'", TextView.class);
        // The three toggles are cast to SelfToggleButton. The view at each ID must be that class
        // or a subclass, or binding throws.
        view = Utils.findRequiredView(source, R.id.dv_togglebutton, "field 'dv_togglebutton' and method 'onClickdv_togglebutton'");
        target.dv_togglebutton = Utils.castView(view, R.id.dv_togglebutton, "field 'dv_togglebutton'", SelfToggleButton.class);
        this.dvToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickdv_togglebutton(v);
            }
        });
        
        // The mirror and flip toggles repeat the find, cast, store and listen steps, each
        // forwarding to its own handler.
        view = Utils.findRequiredView(source, R.id.mirror_togglebutton, "field 'mirror_togglebutton' and method 'onClickmirror_togglebutton'");
        target.mirror_togglebutton = Utils.castView(view, R.id.mirror_togglebutton, "field 'mirror_togglebutton'", SelfToggleButton.class);
        this.mirrorToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickmirror_togglebutton(v);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.flip_togglebutton, "field 'flip_togglebutton' and method 'onClickflip_togglebutton'");
        target.flip_togglebutton = Utils.castView(view, R.id.flip_togglebutton, "field 'flip_togglebutton'", SelfToggleButton.class);
        this.flipToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickflip_togglebutton(v);
            }
        });
                    
        // For the continuous-snap count, the status label and edit text are bound plain, and only
        // the button gets a listener.
        target.continuous_snap_num_state_tv = Utils.findRequiredViewAsType(source, R.id.continuous_snap_num_state_tv, "field 'continuous_snap_num_state_tv'", TextView.class);
        target.continuous_snap_num_et = Utils.findRequiredViewAsType(source, R.id.continuous_snap_num_et, "field 'continuous_snap_num_et'", EditText.class);
        // This is the one clickable view cast to Button rather than TextView or SelfToggleButton.
        view = Utils.findRequiredView(source, R.id.continuous_snap_num_btn, "field 'continuous_snap_num_btn' and method 'onClickcontinuous_snap_num_btn'");
        target.continuous_snap_num_btn = Utils.castView(view, R.id.continuous_snap_num_btn, "field 'continuous_snap_num_btn'", Button.class);
        this.continuousSnapNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickcontinuous_snap_num_btn(v);
            }
        });
                    
        // mjpeg_ll, like h264_ll later, is bound as a plain LinearLayout field with no listener.
        target.mjpeg_ll = Utils.findRequiredViewAsType(source, R.id.mjpeg_ll, "field 'mjpeg_ll'", LinearLayout.class);
        // The six MJPEG buttons follow the same steps as the shutter buttons. The digit in each ID
        // matches the digit in its handler's name.
        view = Utils.findRequiredView(source, R.id.mjpeg_snap_btn_1, "field 'mjpeg_snap_btn_1' and method 'onClickmjpeg_snap_btn_1'");
        target.mjpeg_snap_btn_1 = Utils.castView(view, R.id.mjpeg_snap_btn_1, "field 'mjpeg_snap_btn_1'", TextView.class);
        this.mjpegSnapBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickmjpeg_snap_btn_1(v);
            }
        });
                    
        view = Utils.findRequiredView(source, R.id.mjpeg_snap_btn_2, "field 'mjpeg_snap_btn_2' and method 'onClickmjpeg_snap_btn_2'");
        target.mjpeg_snap_btn_2 = Utils.castView(view, R.id.mjpeg_snap_btn_2, "field 'mjpeg_snap_btn_2'", TextView.class);
        this.mjpegSnapBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickmjpeg_snap_btn_2(v);
            }
        });
                    
        view = Utils.findRequiredView(source, R.id.mjpeg_snap_btn_3, "field 'mjpeg_snap_btn_3' and method 'onClickmjpeg_snap_btn_3'");
        target.mjpeg_snap_btn_3 = Utils.castView(view, R.id.mjpeg_snap_btn_3, "field 'mjpeg_snap_btn_3'", TextView.class);
        this.mjpegSnapBtn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickmjpeg_snap_btn_3(v);
            }
        });
                    
        view = Utils.findRequiredView(source, R.id.mjpeg_video_btn_1, "field 'mjpeg_video_btn_1' and method 'onClickmjpeg_video_btn_1'");
        target.mjpeg_video_btn_1 = Utils.castView(view, R.id.mjpeg_video_btn_1, "field 'mjpeg_video_btn_1'", TextView.class);
        this.mjpegVideoBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickmjpeg_video_btn_1(v);
            }
        });
                    
        view = Utils.findRequiredView(source, R.id.mjpeg_video_btn_2, "field 'mjpeg_video_btn_2' and method 'onClickmjpeg_video_btn_2'");
        target.mjpeg_video_btn_2 = Utils.castView(view, R.id.mjpeg_video_btn_2, "field 'mjpeg_video_btn_2'", TextView.class);
        this.mjpegVideoBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickmjpeg_video_btn_2(v);
            }
        });
                    
        view = Utils.findRequiredView(source, R.id.mjpeg_video_btn_3, "field 'mjpeg_video_btn_3' and method 'onClickmjpeg_video_btn_3'");
        target.mjpeg_video_btn_3 = Utils.castView(view, R.id.mjpeg_video_btn_3, "field 'mjpeg_video_btn_3'", TextView.class);
        this.mjpegVideoBtn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickmjpeg_video_btn_3(v);
            }
        });
                    
        // The single MJPEG range label is bound first, then the snap seek bar with its
        // current-value label, then the video seek bar with its own label.
        target.mjpeg_range_tv = Utils.findRequiredViewAsType(source, R.id.mjpeg_range_tv, "field 'mjpeg_range_tv'", TextView.class);
        target.seekBar_mjpeg = Utils.findRequiredViewAsType(source, R.id.seekBar_mjpeg, "field 'seekBar_mjpeg'", SeekBar.class);
        target.mjpeg_current_br_tv = Utils.findRequiredViewAsType(source, R.id.mjpeg_current_br_tv, "field 'mjpeg_current_br_tv'", TextView.class);
        target.seekBar_mjpeg_video = Utils.findRequiredViewAsType(source, R.id.seekBar_mjpeg_video, "field 'seekBar_mjpeg_video'", SeekBar.class);
        target.mjpeg_current_br_video_tv = Utils.findRequiredViewAsType(source, R.id.mjpeg_current_br_video_tv, "field 'mjpeg_current_br_video_tv'", TextView.class);
        // The H.264 section matches the MJPEG one field for field: a plain LinearLayout, six
        // clickable TextViews, one range label, and two seek bar and label pairs.
        target.h264_ll = Utils.findRequiredViewAsType(source, R.id.h264_ll, "field 'h264_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.h264_snap_btn_1, "field 'h264_snap_btn_1' and method 'onClickh264_snap_btn_1'");
        target.h264_snap_btn_1 = Utils.castView(view, R.id.h264_snap_btn_1, "field 'h264_snap_btn_1'", TextView.class);
        this.h264SnapBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickh264_snap_btn_1(v);
            }
        });
                    
        view = Utils.findRequiredView(source, R.id.h264_snap_btn_2, "field 'h264_snap_btn_2' and method 'onClickh264_snap_btn_2'");
        target.h264_snap_btn_2 = Utils.castView(view, R.id.h264_snap_btn_2, "field 'h264_snap_btn_2'", TextView.class);
        this.h264SnapBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickh264_snap_btn_2(v);
            }
        });
                    
        view = Utils.findRequiredView(source, R.id.h264_snap_btn_3, "field 'h264_snap_btn_3' and method 'onClickh264_snap_btn_3'");
        target.h264_snap_btn_3 = Utils.castView(view, R.id.h264_snap_btn_3, "field 'h264_snap_btn_3'", TextView.class);
        this.h264SnapBtn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickh264_snap_btn_3(v);
            }
        });
                    
        view = Utils.findRequiredView(source, R.id.h264_video_btn_1, "field 'h264_video_btn_1' and method 'onClickh264_video_btn_1'");
        target.h264_video_btn_1 = Utils.castView(view, R.id.h264_video_btn_1, "field 'h264_video_btn_1'", TextView.class);
        this.h264VideoBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickh264_video_btn_1(v);
            }
        });
                    
        view = Utils.findRequiredView(source, R.id.h264_video_btn_2, "field 'h264_video_btn_2' and method 'onClickh264_video_btn_2'");
        target.h264_video_btn_2 = Utils.castView(view, R.id.h264_video_btn_2, "field 'h264_video_btn_2'", TextView.class);
        this.h264VideoBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickh264_video_btn_2(v);
            }
        });
                    
        view = Utils.findRequiredView(source, R.id.h264_video_btn_3, "field 'h264_video_btn_3' and method 'onClickh264_video_btn_3'");
        target.h264_video_btn_3 = Utils.castView(view, R.id.h264_video_btn_3, "field 'h264_video_btn_3'", TextView.class);
        this.h264VideoBtn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                target.onClickh264_video_btn_3(v);
            }
        });
                    
        target.h264_range_tv = Utils.findRequiredViewAsType(source, R.id.h264_range_tv, "field 'h264_range_tv'", TextView.class);
        target.seekBar_h264 = Utils.findRequiredViewAsType(source, R.id.seekBar_h264, "field 'seekBar_h264'", SeekBar.class);
        target.h264_current_br_tv = Utils.findRequiredViewAsType(source, R.id.h264_current_br_tv, "field 'h264_current_br_tv'", TextView.class);
        target.seekBar_h264_video = Utils.findRequiredViewAsType(source, R.id.seekBar_h264_video, "field 'seekBar_h264_video'", SeekBar.class);
        target.h264_current_br_video_tv = Utils.findRequiredViewAsType(source, R.id.h264_current_br_video_tv, "field 'h264_current_br_video_tv'", TextView.class);
        // ib_apply is looked up but never cast or stored on the layout, because its description
        // names only the onApply method. The binding keeps it directly in applyView.
        this.applyView = Utils.findRequiredView(source, R.id.ib_apply, "method 'onApply'");
        this.applyView.setOnClickListener(new DebouncingOnClickListener() 
        {
            @Override
            public void doClick(View v) 
            {
                // Called with the clicked view, like every handler here, and subject to the same
                // shared debounce.
                target.onApply(v);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() 
    {
        // Copied to a local because the field is nulled next, while the layout's fields still need
        // clearing through it.
        SidebarSettingLayout_2 target = this.target;
        // A second unbind() finds null and throws, so each binding must be unbound exactly once.
        if(target == null) 
            throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the remaining steps, so the binding counts as cleared even if a later step
        // throws.
        this.target = null;
        
        // Every layout field the constructor assigned is reset, including the non-clickable seek
        // bars, labels, edit text and LinearLayouts. After this the layout holds no references to
        // these views.
        target.shutter_auto_btn = null;
        target.shutter_manual_btn = null;
        target.shutter_range_tv = null;
        target.seekBar_shutter = null;
        target.shutter_current_br_tv = null;
        target.contrast_range_tv = null;
        target.seekBar_contrast = null;
        target.contrast_current_br_tv = null;
        target.sharpen_range_tv = null;
        target.seekBar_sharpen = null;
        target.sharpen_current_br_tv = null;
        target.dv_togglebutton = null;
        target.mirror_togglebutton = null;
        target.flip_togglebutton = null;
        target.continuous_snap_num_state_tv = null;
        target.continuous_snap_num_et = null;
        target.continuous_snap_num_btn = null;
        target.mjpeg_ll = null;
        target.mjpeg_snap_btn_1 = null;
        target.mjpeg_snap_btn_2 = null;
        target.mjpeg_snap_btn_3 = null;
        target.mjpeg_video_btn_1 = null;
        target.mjpeg_video_btn_2 = null;
        target.mjpeg_video_btn_3 = null;
        target.mjpeg_range_tv = null;
        target.seekBar_mjpeg = null;
        target.mjpeg_current_br_tv = null;
        target.seekBar_mjpeg_video = null;
        target.mjpeg_current_br_video_tv = null;
        target.h264_ll = null;
        target.h264_snap_btn_1 = null;
        target.h264_snap_btn_2 = null;
        target.h264_snap_btn_3 = null;
        target.h264_video_btn_1 = null;
        target.h264_video_btn_2 = null;
        target.h264_video_btn_3 = null;
        target.h264_range_tv = null;
        target.seekBar_h264 = null;
        target.h264_current_br_tv = null;
        target.seekBar_h264_video = null;
        target.h264_current_br_video_tv = null;
        
        // Listeners are removed through the binding's own View references. Removing them releases
        // the anonymous listeners and the target they captured.
        this.shutterAutoView.setOnClickListener(null);
        // Each reference is nulled right after its listener is removed, so the binding holds no
        // views afterward.
        this.shutterAutoView = null;
        this.shutterManualView.setOnClickListener(null);
        this.shutterManualView = null;
        this.dvToggleView.setOnClickListener(null);
        this.dvToggleView = null;
        this.mirrorToggleView.setOnClickListener(null);
        this.mirrorToggleView = null;
        this.flipToggleView.setOnClickListener(null);
        this.flipToggleView = null;
        this.continuousSnapNumView.setOnClickListener(null);
        this.continuousSnapNumView = null;
        this.mjpegSnapBtn1View.setOnClickListener(null);
        this.mjpegSnapBtn1View = null;
        this.mjpegSnapBtn2View.setOnClickListener(null);
        this.mjpegSnapBtn2View = null;
        this.mjpegSnapBtn3View.setOnClickListener(null);
        this.mjpegSnapBtn3View = null;
        this.mjpegVideoBtn1View.setOnClickListener(null);
        this.mjpegVideoBtn1View = null;
        this.mjpegVideoBtn2View.setOnClickListener(null);
        this.mjpegVideoBtn2View = null;
        this.mjpegVideoBtn3View.setOnClickListener(null);
        this.mjpegVideoBtn3View = null;
        this.h264SnapBtn1View.setOnClickListener(null);
        this.h264SnapBtn1View = null;
        this.h264SnapBtn2View.setOnClickListener(null);
        this.h264SnapBtn2View = null;
        this.h264SnapBtn3View.setOnClickListener(null);
        this.h264SnapBtn3View = null;
        this.h264VideoBtn1View.setOnClickListener(null);
        this.h264VideoBtn1View = null;
        this.h264VideoBtn2View.setOnClickListener(null);
        this.h264VideoBtn2View = null;
        this.h264VideoBtn3View.setOnClickListener(null);
        this.h264VideoBtn3View = null;
        // The apply view is handled last, matching its bind order. It had no layout field to clear
        // above.
        this.applyView.setOnClickListener(null);
        this.applyView = null;
    }
}
