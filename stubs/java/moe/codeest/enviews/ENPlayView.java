// Stand-in for EnViews (moe.codeest:enviews, not served by Maven Central): a round play/pause button.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int currentState = STATE_PAUSE;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        // Only the base View reads attrs here, so colour and line-width attributes set in XML are
        // ignored, unlike the library's view, which applies them.
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void play() {
        currentState = STATE_PLAY;
        // The shape changes at the next draw with no animation, unlike the library's view, which
        // animates between the two shapes.
        invalidate();
    }

    public void pause() {
        currentState = STATE_PAUSE;
        invalidate();
    }

    public int getCurrentState() {
        return currentState;
    }

    /** A circle with a triangle while paused, with two bars while playing. */
    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.FILL);
        if (currentState == STATE_PLAY) {
            canvas.drawRect(cx - r / 3, cy - r / 2, cx - r / 8, cy + r / 2, paint);
            canvas.drawRect(cx + r / 8, cy - r / 2, cx + r / 3, cy + r / 2, paint);
        } else {
            path.reset();
            path.moveTo(cx - r / 3, cy - r / 2);
            path.lineTo(cx + r / 2, cy);
            path.lineTo(cx - r / 3, cy + r / 2);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
