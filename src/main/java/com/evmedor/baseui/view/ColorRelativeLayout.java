/*
 * The constructor reads the attributes once into a single GradientDrawable and keeps it in a
 * field. That drawable becomes the background directly, or the content of a
 * MaterialButtonBackgroundDrawable when a ripple color is set. Either way, onSizeChanged can later
 * reshape the drawable that is already on screen.
 */
package com.evmedor.baseui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evmedor.baseui.R;

/**
 * RelativeLayout whose background is drawn from its attributes: a tinted fill with rounded
 * corners (one radius, one per corner, or fully round), an optional stroke and a ripple.
 */
public class ColorRelativeLayout extends RelativeLayout {

    /**
     * Shared by the constructor and onSizeChanged, so a size change reshapes the drawable that is
     * already in use.
     */
    private final GradientDrawable background = new GradientDrawable();
    private boolean circularCorner;

    public ColorRelativeLayout(Context context) {
        this(context, null);
    }

    public ColorRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorRelativeLayout, defStyleAttr, 0);
        circularCorner = a.getBoolean(R.styleable.ColorRelativeLayout_circularCorner, false);
        float radius = a.getDimension(R.styleable.ColorRelativeLayout_cornerRadius, 0f);
        // Each corner falls back to cornerRadius, so cornerRadius 8dp with only rightTopCorner 0
        // gives three rounded corners and a square top right.
        float leftTop = a.getDimension(R.styleable.ColorRelativeLayout_leftTopCorner, radius);
        float rightTop = a.getDimension(R.styleable.ColorRelativeLayout_rightTopCorner, radius);
        float rightBottom = a.getDimension(R.styleable.ColorRelativeLayout_rightBottomCorner, radius);
        float leftBottom = a.getDimension(R.styleable.ColorRelativeLayout_leftBottomCorner, radius);
        // GradientDrawable takes an x and y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left, so eight values in all.
        background.setCornerRadii(new float[]{leftTop, leftTop, rightTop, rightTop,
                rightBottom, rightBottom, leftBottom, leftBottom});

        ColorStateList tint = MaterialResources.getColorStateList(context, a,
                R.styleable.ColorRelativeLayout_mBackgroundTint);
        // Without a tint the fill is transparent.
        background.setColor(tint != null ? tint : ColorStateList.valueOf(Color.TRANSPARENT));
        int tintMode = a.getInt(R.styleable.ColorRelativeLayout_mBackgroundTintMode, -1);
        // The int indexes PorterDuff.Mode in enum order; a missing attribute gives -1, and any
        // out-of-range value leaves the default mode.
        if (tintMode >= 0 && tintMode < PorterDuff.Mode.values().length) {
            background.setTintMode(PorterDuff.Mode.values()[tintMode]);
        }

        int strokeWidth = a.getDimensionPixelSize(R.styleable.ColorRelativeLayout_strokeWidth, 0);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, a,
                R.styleable.ColorRelativeLayout_strokeColor);
        // A border needs both a positive width and a color; either one alone draws nothing.
        if (strokeWidth > 0 && strokeColor != null) {
            background.setStroke(strokeWidth, strokeColor);
        }

        ColorStateList rippleColor = MaterialResources.getColorStateList(context, a,
                R.styleable.ColorRelativeLayout_rippleColor);
        a.recycle();
        setBackground(rippleColor != null
                ? new MaterialButtonBackgroundDrawable(rippleColor, background, null) : background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the shorter side makes a pill or circle; for example, 200x80 gives a radius of 40.
        // This replaces the per-corner radii set in the constructor.
        if (circularCorner) {
            background.setCornerRadius(Math.min(w, h) / 2f);
        }
    }
}
