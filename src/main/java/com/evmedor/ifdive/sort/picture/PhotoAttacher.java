/*
 * Keeps three matrices: the base fits the drawable centred in the view, the supplementary one
 * carries the user's zoom and pan, and their product is set on the view as its image matrix. Pinch
 * and drag arrive through the OnGestureListener callbacks from the factory-made detector, while
 * the platform detector turns taps and long presses into listener calls. Every change ends in
 * applyMatrix, which pushes the image back over the view before showing it.
 */
package com.evmedor.ifdive.sort.picture;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.evmedor.ifdive.sort.picture.gestures.GestureDetector;
import com.evmedor.ifdive.sort.picture.gestures.GestureDetectorFactory;
import com.evmedor.ifdive.sort.picture.gestures.OnGestureListener;

/**
 * Pinch zoom, drag and tap for an ImageView: the drawable is fitted to the view, then the gesture
 * detectors scale (1x to 3x) and move it through the view's image matrix. A single tap is
 * reported to the OnPhotoTapListener with the tap position relative to the drawable (0..1).
 */
public class PhotoAttacher implements View.OnTouchListener, OnGestureListener {

    /**
     * Bounds for getScale, the zoom over the fitted size.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 3.0f;

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final GestureDetector scaleDragDetector;
    private final android.view.GestureDetector tapDetector;
    private final Matrix baseMatrix = new Matrix();
    /**
     * Holds zoom and pan only, and update resets it.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Product of base then supplementary, rebuilt in applyMatrix and read by getDisplayRect.
     */
    private final Matrix drawMatrix = new Matrix();
    private OnPhotoTapListener photoTapListener;
    private View.OnLongClickListener longClickListener;

    public PhotoAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        scaleDragDetector = GestureDetectorFactory.create(imageView.getContext(), this);
        tapDetector = new android.view.GestureDetector(imageView.getContext(),
                new android.view.GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (photoTapListener != null) {
                            RectF rect = getDisplayRect();
                            if (rect != null && rect.width() > 0 && rect.height() > 0) {
                                // Tap position relative to the shown image: with left 100 and
                                // width 400, a tap at x 300 gives 0.5. Taps on the border outside
                                // the image give values below 0 or above 1.
                                photoTapListener.onPhotoTap(PhotoAttacher.this.imageView,
                                        (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                            } else {
                                // Falls back to 0,0 when there is no drawable or it has no
                                // positive shown size.
                                photoTapListener.onPhotoTap(PhotoAttacher.this.imageView, 0, 0);
                            }
                        }
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        if (longClickListener != null) {
                            longClickListener.onLongClick(PhotoAttacher.this.imageView);
                        }
                    }
                });
        // Runs here to switch the view to MATRIX scaling; if the view has no size yet, the base
        // stays identity until update is called again.
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * Fits the current drawable into the view again and drops any zoom. Call it after the
     * drawable changes.
     */
    public void update() {
        Drawable d = imageView.getDrawable();
        suppMatrix.reset();
        baseMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            if (viewWidth > 0 && viewHeight > 0) {
                // CENTER keeps the aspect ratio: a 2000x1000 drawable in a 1000x1000 area becomes
                // 1000x500, with 250 left above and below.
                baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                        new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
            }
        }
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        applyMatrix();
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only the supplementary matrix counts, so 1 means the fitted size whatever the base
        // scale; X alone is read because scaling is always uniform.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Both detectors see every event, and returning true keeps the whole gesture coming to
        // this view.
        tapDetector.onTouchEvent(ev);
        scaleDragDetector.onTouchEvent(ev);
        if (v.getParent() != null) {
            // While zoomed in, the pager must not take the drag.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || scaleDragDetector.isInProgress());
        }
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Panning waits until the pinch ends, and at 1x the fitted image has nothing to pan.
        if (scaleDragDetector.isInProgress() || getScale() <= MIN_SCALE) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float target = getScale() * scaleFactor;
        // Clamps the factor so the scale lands exactly on a bound: at 2.8, a factor of 1.2 would
        // give 3.36, so it becomes 3/2.8, about 1.07.
        if (target < MIN_SCALE) {
            scaleFactor = MIN_SCALE / getScale();
        } else if (target > MAX_SCALE) {
            scaleFactor = MAX_SCALE / getScale();
        }
        suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        applyMatrix();
    }

    private RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // A drawable without an intrinsic size reports -1, which gives a rect of no positive
        // width.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the scaled image over the view (no empty border on a side it can cover) and shows it.
     */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        // The product is built once to measure where the image lands, then again after the
        // correction below.
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = 0;
            float dy = 0;
            int viewWidth = imageView.getWidth();
            int viewHeight = imageView.getHeight();
            // An image narrower than the view is centred: width 800 at left 50 in 1000 moves by 50
            // to left 100. A wider image has any gap at an edge closed: left 100 moves by -100.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            // The correction goes into the supplementary matrix, so later gestures start from the
            // corrected place.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        imageView.setImageMatrix(drawMatrix);
    }
}
