/*
 * A TextView that, when tapped and its text is about as wide as the view or wider, draws the text
 * itself and moves it left by 5.5 pixels on every frame. measureContent works out the widths and
 * scroll bounds that onDraw relies on. onDraw keeps requesting redraws until the text has left the
 * view on the left, come back in from the right and returned to its start, and then it falls back
 * to normal TextView rendering. Only the scroll position and the scrolling flag go into the saved
 * view state.
 */
package com.evmedor.ifdive.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class AutoScrollTextView extends TextView implements View.OnClickListener {
    public static final String TAG = AutoScrollTextView.class.getSimpleName();
    /**
     * Width of the text
     */
    private float textWidth = 0;
    /**
     * The view size(width)
     */
    private float viewWidth = 0;
    /**
     * Position of text to draw
     */
    private float scrollX = 0f;
    /**
     * Position Y of baseline
     */
    private float baselineY = 0f;
    /**
     * The end position of one render loop
     */
    private float scrollEnd = 0f;
    /**
     * The max scroll limit before we reset
     */

    private float scrollLimit = 0f;
    public boolean scrolling = false;
    private Paint paint = null;

    private String text = "";
    /**
     * Whether we have looped already once, so we can stop the action
     */
    private boolean looping = false;
    public AutoScrollTextView(Context context) {
        super(context);
        init();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnClickListener(this);
        measureContent(null);
    }

    private void scrollIfOverflow() {
        measureContent(null);
        // The 10 px margin sets the threshold: with a 300 px view, text 295 px wide scrolls but
        // text 289 px wide does not.
        if (textWidth < viewWidth - 10) return; // No overflow
        // otherwise start loop
        scrolling = true;
        looping = false;
        scrollX = scrollEnd;
        invalidate();
    }

    public void measureContent(WindowManager windowManager) {
        paint = getPaint();

        text = this.getText().toString();
        // Measures the whole text as a single line, whatever the wrapping of the TextView.
        textWidth = paint.measureText(text);
        viewWidth = getWidth();
        // getWidth is 0 before layout, and then the display width is used only if a WindowManager
        // is passed, so the calls from init and scrollIfOverflow leave it at 0 until the view has
        // been laid out.
        if (viewWidth == 0) {
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                viewWidth = display.getWidth();
            }
        }
        // For example, with a view 300 px wide and text 400 px wide, scrollEnd is 700 and
        // scrollLimit is 1100.
        scrollEnd = viewWidth + textWidth;
        scrollX = scrollEnd;
        // When to stop renderLoop
        scrollLimit = viewWidth + textWidth * 2;
        // Approximates the baseline from the text size and the top padding rather than from the
        // font metrics.
        this.baselineY = getTextSize() + getPaddingTop() + 2;
    }

    /**
     * Starts the text scrolling
     */
    public void startScroll() {
        // Sets only the flag, so scrolling resumes from the current scrollX rather than from the
        // start.
        scrolling = true;
        this.invalidate();
    }

    /**
     * Stops the text from scrolling
     */
    public void stopScroll() {
        scrolling = false;
        this.invalidate();
    }

    /**
     * Starts scrolling if the text overflows the view
     */
    @Override
    public void onClick(View v) {
        scrollIfOverflow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!scrolling) {
            super.onDraw(canvas); // Just render normally if not scrolling
        } else {
            // The x position is scrollEnd minus scrollX. It starts at 0 and drops as scrollX
            // grows, and at scrollX 1100 with the example numbers it is -400, with the text fully
            // off the left edge.
            canvas.drawText(text, scrollEnd - scrollX, baselineY, paint);
            // Each draw moves the text by a fixed step and then requests another draw, so the
            // speed follows the frame rate.
            scrollX += 5.5;
            // The stop applies only after the wrap-around. In the example it ends at scrollX 700,
            // which puts x back at 0.
            if (looping && scrollX >= scrollEnd) {
                // Stop the loop
                scrollX = scrollEnd;
                scrolling = false;
                this.invalidate();
            } else { // Else still scrolling
                if (scrollX > scrollLimit) {
                    // Resetting to textWidth puts x at scrollEnd minus textWidth, the view width,
                    // so the text re-enters from the right edge.
                    scrollX = textWidth;
                    looping = true;
                }
                this.invalidate();
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State that is not this view's own SavedState goes straight to TextView.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        scrollX = ss.scrollX;
        scrolling = ss.scrolling;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.scrollX = this.scrollX;
        ss.scrolling = this.scrolling;
        return ss;
    }

    /**
     * Instance state boilerplate
     *
     */
    public static class SavedState extends BaseSavedState {
        public float scrollX = 0F;
        public boolean scrolling = false;
        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Reads the values in the order writeToParcel writes them, the boolean array first and
            // then the float, so both orders must change together.
            boolean[] flags = new boolean[1];
            in.readBooleanArray(flags);
            this.scrolling = flags[0];
            this.scrollX = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeBooleanArray(new boolean[]{this.scrolling});
            dest.writeFloat(this.scrollX);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }
}
