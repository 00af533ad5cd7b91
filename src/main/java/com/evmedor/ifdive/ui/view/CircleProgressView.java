/*
 * Draws a circular progress gauge: a clipped, animated liquid wave whose level follows progress, a
 * gray track with a gradient arc and a dot that sweep around it, and the percentage as text. The
 * nested WaveAnimator is posted when the view attaches and reposts itself with a 1 ms delay until
 * detach. Each run rebuilds the 13 wave points from progress and a shifting waveOffset, advances
 * animProgress and requests a redraw. onSizeChanged must run before the wave can move, since it
 * supplies halfWidth, centerX and the scaled text sizes that onDraw and the animator read. The
 * static accessors give the inner runnable access to the view's private fields.
 */
package com.evmedor.ifdive.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.CommonUtils;

public class CircleProgressView extends View {
   /**
    * Horizontal shift of the wave in pixels. It grows by WAVE_STEP on each animator tick, wraps to
    * 0 once it reaches halfWidth, and is subtracted from every wave point's x.
    */
   public int waveOffset=0;
    private int width;
    private int height;
    private Paint wavePaint;
    private int wavesColor;
    private Path wavePath;
    /**
     * Thirteen points spaced waveWidth apart that feed six quadTo segments. Even-numbered points
     * lie on the base line, 1, 5 and 9 one amplitude above it, and 3, 7 and 11 one amplitude
     * below, so every four steps make one wavelength of 4 * waveWidth.
     */
    private PointF wavePoint0;
    private PointF wavePoint1;
    private PointF wavePoint2;
    private PointF wavePoint3;
    private PointF wavePoint4;
    private PointF wavePoint5;
    private PointF wavePoint6;
    private PointF wavePoint7;
    private PointF wavePoint8;

    private PointF wavePoint9;
    private PointF wavePoint10;
    private PointF wavePoint11;
    private PointF wavePoint12;
    private int waveAmplitude;
    private int progress =0;
    /**
     * Fixed 180 dp width that onSizeChanged divides by to scale the text sizes.
     */
    private int referenceSize;
    private int waveWidth;
    private float waveHeight;
    /**
     * Sweep of the arc and dot in percent, from 0 to 100. The animator raises it by 1 per tick
     * while progress is strictly between 0 and 100.
     */
    private float animProgress;
    private WaveAnimator waveRunnable;
    private float textSize;
    private float percentTextSize;
    /**
     * Inset in pixels from the ring to the clipped wave circle and its background gradient.
     */
    private int edgeOffset;
    public CircleProgressView(Context context) {
        this(context,null);
    }


    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
        // Attributes are read by position in the CircleProgressView styleable array. Defaults are
        // red, a 10 px stroke, 14 px text sizes and green for both colors. initialize() has
        // already run, so the wave geometry uses none of these values.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        waveColor = attributes.getColor(2, Color.RED);
        strokeWidth = attributes.getDimension(3, 10);
        textSize = attributes.getDimension(5, 14);
        percentTextSize = attributes.getDimension(1, 14);
        progressColor = attributes.getColor(4, Color.GREEN);
        ringColor = attributes.getColor(0, Color.GREEN);
        attributes.recycle();
    }

    private void initialize() {
        initWaveGeometry();
    }

    /**
     * Sets provisional geometry for a 180 dp square so the wave points exist before the first
     * layout. onSizeChanged later replaces the sizes, and the animator replaces the points.
     */
    private void initWaveGeometry() {
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL);
        wavesColor = Color.parseColor("#FF86b1e9");
        wavePaint.setColor(wavesColor);

        wavePath = new Path();

        referenceSize = CommonUtils.dipToPx(180, getContext());
        waveHeight =CommonUtils.dipToPx(180, getContext());

        width =height=CommonUtils.dipToPx(180, getContext());

        // Amplitude is 1/12 of the height and a quarter wavelength is 1/8 of the width. One
        // wavelength (4 * waveWidth) therefore equals half the width, and the 12 steps span 1.5
        // widths.
        waveAmplitude = height / 12;
        waveWidth = width / 8;

        // progress is still 0 here, so the base line starts at the bottom edge.
        int waveBaseHeight = height - progress * height / 100;

        wavePoint0 = new PointF(0 - waveOffset, waveBaseHeight);
        wavePoint1 = new PointF(waveWidth - waveOffset, waveBaseHeight - waveAmplitude);
        wavePoint2 = new PointF(waveWidth * 2 - waveOffset, waveBaseHeight);
        wavePoint3 = new PointF(waveWidth * 3 - waveOffset, waveBaseHeight + waveAmplitude);
        wavePoint4 = new PointF(waveWidth * 4 - waveOffset, waveBaseHeight);

        wavePoint5 = new PointF(waveWidth * 5 - waveOffset, waveBaseHeight - waveAmplitude);
        wavePoint6 = new PointF(waveWidth * 6 - waveOffset, waveBaseHeight);
        wavePoint7 = new PointF(waveWidth * 7 - waveOffset, waveBaseHeight + waveAmplitude);
        wavePoint8 = new PointF(waveWidth * 8 - waveOffset, waveBaseHeight);

        wavePoint9 = new PointF(waveWidth * 9 - waveOffset, waveBaseHeight - waveAmplitude);
        wavePoint10 = new PointF(waveWidth * 10 - waveOffset, waveBaseHeight);
        wavePoint11 = new PointF(waveWidth * 11 - waveOffset, waveBaseHeight + waveAmplitude);
        wavePoint12 = new PointF(waveWidth * 12 - waveOffset, waveBaseHeight);

        edgeOffset = CommonUtils.dipToPx(13.3f, getContext());
    }
    /**
     * Drives the animation. Its private constructor means only the enclosing view creates it,
     * which happens in onAttachedToWindow.
     */
    public class WaveAnimator implements Runnable {
        private WaveAnimator() {}

        @Override
        public void run() {
            synchronized (CircleProgressView.this) {
                //level 0 means bottom, 100 means top
                int waveBaseHeight = getViewWidth(CircleProgressView.this) - getProgress(CircleProgressView.this) * getViewWidth(CircleProgressView.this) / 100;
                int waveUpHeight=waveBaseHeight-getWaveAmplitude(CircleProgressView.this);
                int waveDownHeight=waveBaseHeight+getWaveAmplitude(CircleProgressView.this);
                // Points use the offset from before this tick's increment, so the first frame
                // after attach draws with offset 0.
                setWavePoint0(CircleProgressView.this, new PointF(0 - waveOffset, waveBaseHeight));
                setWavePoint1(CircleProgressView.this, new PointF(getWaveWidth(CircleProgressView.this) - waveOffset, waveUpHeight));
                setWavePoint2(CircleProgressView.this, new PointF(getWaveWidth(CircleProgressView.this) * 2 - waveOffset, waveBaseHeight));
                setWavePoint3(CircleProgressView.this, new PointF(getWaveWidth(CircleProgressView.this) * 3 - waveOffset, waveDownHeight));
                setWavePoint4(CircleProgressView.this, new PointF(getWaveWidth(CircleProgressView.this) * 4 - waveOffset, waveBaseHeight));

                setWavePoint5(CircleProgressView.this, new PointF(getWaveWidth(CircleProgressView.this) * 5 - waveOffset, waveUpHeight));
                setWavePoint6(CircleProgressView.this, new PointF(getWaveWidth(CircleProgressView.this) * 6 - waveOffset, waveBaseHeight));
                setWavePoint7(CircleProgressView.this, new PointF(getWaveWidth(CircleProgressView.this) * 7 - waveOffset, waveDownHeight));
                setWavePoint8(CircleProgressView.this, new PointF(getWaveWidth(CircleProgressView.this) * 8 - waveOffset, waveBaseHeight));

                setWavePoint9(CircleProgressView.this, new PointF(getWaveWidth(CircleProgressView.this) * 9 - waveOffset, waveUpHeight));
                setWavePoint10(CircleProgressView.this, new PointF(getWaveWidth(CircleProgressView.this) * 10 - waveOffset, waveBaseHeight));
                setWavePoint11(CircleProgressView.this, new PointF(getWaveWidth(CircleProgressView.this) * 11 - waveOffset, waveDownHeight));
                setWavePoint12(CircleProgressView.this, new PointF(getWaveWidth(CircleProgressView.this) * 12 - waveOffset, waveBaseHeight));


                // Moving 10 px per tick and resetting after one wavelength (halfWidth) keeps the
                // motion seamless, because the path repeats with that period. Until onSizeChanged
                // sets halfWidth it is 0, so the offset drops back to 0 on every tick.
                waveOffset = waveOffset + WAVE_STEP;
                //reset the offset after one wavelength (half the width)
                if (waveOffset >= getHalfWidth(CircleProgressView.this)) {
                    waveOffset = 0;
                }

                int progress = getProgress(CircleProgressView.this);
                // At 0 and 100 the arc is pinned empty or full. In between, animProgress loops
                // through 0..99 as a repeating sweep that does not track the real progress value;
                // at 99 it steps to 100 and is reset to 0.
                if (progress == 0) {
                    setAnimProgress(CircleProgressView.this, 0);
                } else if (progress == 100) {
                    setAnimProgress(CircleProgressView.this, 100);
                } else {
                    incrementAnimProgress(CircleProgressView.this);
                    if (getAnimProgress(CircleProgressView.this) >= 100) {
                        setAnimProgress(CircleProgressView.this, 0);
                    }
                }


                // postInvalidate schedules onDraw, and postDelayed re-queues this runnable 1 ms
                // later, so the loop continues until removeCallbacks runs in onDetachedFromWindow.
                CircleProgressView.this.postInvalidate();
                CircleProgressView.this.postDelayed(this, 1);
            }
        }
    }



    /**
     * Pixels the wave moves per tick.
     */
    private static final int WAVE_STEP = 10;

    public static PointF setWavePoint3(CircleProgressView view, PointF newWavePoint3) {
        return view.wavePoint3 = newWavePoint3;
    }

    public static int getViewWidth(CircleProgressView view) {
        return view.width;
    }

    public static int getWaveAmplitude(CircleProgressView view) {
        return view.waveAmplitude;
    }

    public static int getWaveWidth(CircleProgressView view) {
        return view.waveWidth;
    }

    public static float getAnimProgress(CircleProgressView view) {
        return view.animProgress;
    }

    public static PointF setWavePoint4(CircleProgressView view, PointF newWavePoint4) {
        return view.wavePoint4 = newWavePoint4;
    }

    public static PointF setWavePoint5(CircleProgressView view, PointF newWavePoint5) {
        return view.wavePoint5 = newWavePoint5;
    }

    public static float setAnimProgress(CircleProgressView view, float newAnimProgress) {
        return view.animProgress = newAnimProgress;
    }

    public static int getProgress(CircleProgressView view) {
        return view.progress;
    }

    public static PointF setWavePoint6(CircleProgressView view, PointF newWavePoint6) {
        return view.wavePoint6 = newWavePoint6;
    }

    public static PointF setWavePoint7(CircleProgressView view, PointF newWavePoint7) {
        return view.wavePoint7 = newWavePoint7;
    }

    public static PointF setWavePoint8(CircleProgressView view, PointF newWavePoint8) {
        return view.wavePoint8 = newWavePoint8;
    }

    public static PointF setWavePoint9(CircleProgressView view, PointF newWavePoint9) {
        return view.wavePoint9 = newWavePoint9;
    }

    public static PointF setWavePoint0(CircleProgressView view, PointF newWavePoint0) {
        return view.wavePoint0 = newWavePoint0;
    }

    public static PointF setWavePoint10(CircleProgressView view, PointF newWavePoint10) {
        return view.wavePoint10 = newWavePoint10;
    }

    public static PointF setWavePoint1(CircleProgressView view, PointF newWavePoint1) {
        return view.wavePoint1 = newWavePoint1;
    }

    public static PointF setWavePoint11(CircleProgressView view, PointF newWavePoint11) {
        return view.wavePoint11 = newWavePoint11;
    }

    public static PointF setWavePoint2(CircleProgressView view, PointF newWavePoint2) {
        return view.wavePoint2 = newWavePoint2;
    }

    public static PointF setWavePoint12(CircleProgressView view, PointF newWavePoint12) {
        return view.wavePoint12 = newWavePoint12;
    }

    /**
     * Returns the value from before the increment because of the postfix operator; the animator
     * ignores the return value.
     */
    public static float incrementAnimProgress(CircleProgressView view) {
        return view.animProgress++;
    }

    /**
     * Zero until the first onSizeChanged.
     */
    public static int getHalfWidth(CircleProgressView view) {
        return view.halfWidth;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new runnable is created on each attach and stored in the field, so the matching detach
        // removes exactly that instance.
        post(waveRunnable = new WaveAnimator());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(waveRunnable);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Overwrites the 180 dp defaults with the laid-out size. The wave points are not rebuilt
        // here but on the next animator tick.
        width = w;
        height = h;

        halfWidth = width / 2;
        centerX=width/2;
        waveAmplitude = height / 12;
        waveWidth = width / 8;
        waveHeight = height;

        // Uses integer arithmetic before spToPx: width 540 with referenceSize 540 gives 50 and 15,
        // while width 270 gives 25 and 15 * 270 / 540 = 7.
        textSize= CommonUtils.spToPx(50*width/referenceSize, getContext());
        percentTextSize= CommonUtils.spToPx(15*width/referenceSize, getContext());
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Adds anti-aliasing and bitmap filtering to every paint drawn on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));

        Paint ringBgPaint=new Paint();
        ringBgPaint.setStyle(Paint.Style.FILL);
        ringBgPaint.setColor(waveColor);
        // centerX also serves as the y centre throughout onDraw, so everything is centred on
        // (centerX, centerX).
        int radius = (int) (centerX - strokeWidth / 2);

        int[] colorsBg = new int[2];
        colorsBg[0] = Color.parseColor("#00ffffff");
        colorsBg[1] = Color.parseColor("#3E97FD");

        // Transparent out to 90% of the radius, then blending to blue at the edge, which gives a
        // soft rim around the wave.
        RadialGradient gradientBg=new RadialGradient(centerX, centerX, radius-edgeOffset, colorsBg,new float[]{0.9f, 1}, Shader.TileMode.CLAMP);
        ringBgPaint.setShader(gradientBg);

        canvas.drawCircle(centerX, centerX, radius-edgeOffset, ringBgPaint);
        canvas.save();
        Path clipCircle = new Path();
        int clipRadius = (int) (centerX - strokeWidth / 2);
        clipCircle.addCircle(centerX, centerX, clipRadius-edgeOffset, Path.Direction.CCW);
        // The wave is drawn inside this clip, and the save/restore pair limits the clip to the
        // wave alone.
        canvas.clipPath(clipCircle, Region.Op.INTERSECT);
        wavePath.reset();

        // Six quadratic segments run through the 13 points, then the path goes straight down by
        // waveHeight and back, closing a filled area below the wave line. It spans x from
        // -waveOffset to 1.5 widths minus the offset, which is always wider than the circle.
        wavePath.moveTo(wavePoint0.x, wavePoint0.y);
        wavePath.quadTo(wavePoint1.x, wavePoint1.y, wavePoint2.x, wavePoint2.y);
        wavePath.quadTo(wavePoint3.x, wavePoint3.y, wavePoint4.x, wavePoint4.y);


        wavePath.quadTo(wavePoint5.x, wavePoint5.y, wavePoint6.x, wavePoint6.y);
        wavePath.quadTo(wavePoint7.x, wavePoint7.y, wavePoint8.x, wavePoint8.y);

        wavePath.quadTo(wavePoint9.x, wavePoint9.y, wavePoint10.x, wavePoint10.y);
        wavePath.quadTo(wavePoint11.x, wavePoint11.y, wavePoint12.x, wavePoint12.y);

        wavePath.lineTo(wavePoint12.x, wavePoint12.y + waveHeight);
        wavePath.lineTo(wavePoint0.x, wavePoint0.y + waveHeight);
        wavePath.lineTo(wavePoint0.x, wavePoint0.y);
        wavePaint.setColor(wavesColor);
        canvas.drawPath(wavePath, wavePaint);


        //绘制剩余进度
        canvas.restore();

        ringPaint=new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(waveColor);
        // Track radius is the stroke-centred radius minus a further 10 px.
        int trackRadius = (int) (centerX - strokeWidth/2-10);
        ringPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawCircle(centerX, centerX, trackRadius, ringPaint);

        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth+1);

        RectF oval = new RectF(centerX - trackRadius, centerX - trackRadius, centerX + trackRadius,
                centerX + trackRadius);// 用于定义的圆弧的形状和大小的界限

        int []colors2= new int[2];
        colors2[0] = Color.parseColor("#6E77E4");
        colors2[1] = Color.parseColor("#77D0EC");

        // Vertical gradient running from the bottom of the track to the top of the view.
        LinearGradient gradient=new LinearGradient(centerX,centerX+trackRadius,centerX,0, colors2[0], colors2[1], Shader.TileMode.CLAMP);
        ringPaint.setShader(gradient);
        // The double negation gives a positive, clockwise sweep starting at 90 degrees (the
        // bottom). For example, animProgress 25 sweeps 90 degrees round to the left side.
        canvas.drawArc(oval, 90, -(-360 * animProgress / 100), false, ringPaint); // 根据进度画圆弧

        //绘制跟随进度的小圆点
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setAntiAlias(true);   //消除锯齿

        // Places the dot at angle theta = 3.6 * animProgress, clockwise from the bottom. Theta 0
        // gives (centerX, centerX + r) and theta 90 gives (centerX - r, centerX), matching the end
        // of the arc; the dot's radius is 10 px.
        canvas.drawCircle(centerX -(float)(trackRadius*Math.sin(Math.toRadians( 360 * animProgress / 100))), centerX+(float)(trackRadius*Math.cos(Math.toRadians( 360 * animProgress / 100))), 10, ringPaint);

        ringPaint.setStrokeWidth(0);

        //画上百分比数字
        ringPaint.setTextSize(textSize);
        String value = progress+"";
        float textWidth=ringPaint.measureText(value);
        // From 70 upward the number is white with the shader cleared. Below 70 it uses a gradient
        // spanning the 50 px above centerX.
        if(progress>=70){
            ringPaint.setShader(null);
            ringPaint.setColor(Color.parseColor("#ffffff"));
        }else{
            LinearGradient gradientText=new LinearGradient(0,centerX,0,centerX-50, colors2[0], colors2[1], Shader.TileMode.CLAMP);
            ringPaint.setShader(gradientText);
        }

        // A baseline at centerX + textSize / 2 roughly centres the digits vertically, and x
        // centres them using the measured width.
        canvas.drawText(value,centerX-textWidth/2,  centerX + textSize / 2, ringPaint);
        ringPaint.setTextSize(percentTextSize);
        float percentSignWidth=ringPaint.measureText("%");
        // The sign is smaller and shares the number's baseline and color or shader. It starts one
        // sign width past the number's right edge, leaving a gap.
        canvas.drawText("%", centerX+textWidth/2+percentSignWidth, centerX + textSize / 2, ringPaint);

    }


    private float strokeWidth; // 圆环宽度
    private int progressColor; // 进度圆环颜色
    private int ringColor;
    private int waveColor;
    private Paint ringPaint;
    private int centerX;
    private int halfWidth;

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // The value is neither clamped nor invalidated here; the running animator picks it up on
        // its next tick and moves the wave line.
        this.progress = progress;
        // Resets the sweep; on its next tick the animator sets it to 0 or 100 according to
        // progress.
        if(progress==0||progress==100){
            setAnimProgress(CircleProgressView.this, 0);
        }
    }

    public void setWavesColor(int wavesColor){
        // Takes effect on the next draw, because onDraw reapplies this color to wavePaint every
        // time.
        this.wavesColor=wavesColor;
    }
}
