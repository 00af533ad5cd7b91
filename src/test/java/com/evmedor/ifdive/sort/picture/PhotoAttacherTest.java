/*
 * Checks pinch zoom on a real ImageView by dispatching hand-built two-finger MotionEvents to it. A
 * 400x300 bitmap in an 800x800 view starts at scale 1 after update. Spreading the fingers from 300
 * to 600 px must raise the scale above 1.5. A second pinch from 300 to 900 px would triple the
 * scale again, but it must stop at exactly 3. pinch builds the gesture sequence, and event builds
 * each symmetric two-pointer event.
 */
package com.evmedor.ifdive.sort.picture;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The local viewer's pinch zoom: two fingers moving apart zoom the photo in, through the
 * gesture detectors of sort/picture/gestures; zoom stops at 3x.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoAttacherTest {

    @Test
    public void pinchZoomsThePhotoInUpToThreeTimes() {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        image.setImageDrawable(new BitmapDrawable(image.getResources(), Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        image.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 800, 800);
        PhotoAttacher attacher = new PhotoAttacher(image);
        // The scale is read as 1 right after update, so getScale is relative to the fitted
        // starting image, not to the bitmap's pixels.
        attacher.update();
        assertEquals(1.0f, attacher.getScale(), 0.001f);

        pinch(image, 300, 600);
        assertTrue(attacher.getScale() > 1.5f);
        pinch(image, 300, 900);
        assertEquals(3.0f, attacher.getScale(), 0.001f);
    }

    /** Two fingers around the centre of the view move from fromGap to toGap px apart. */
    private static void pinch(View view, int fromGap, int toGap) {
        // All event times count from this one down time: moves every 10 ms, the second finger
        // lifts at 120 ms, and the last finger lifts at 130 ms.
        long down = SystemClock.uptimeMillis();
        float cx = 400;
        float cy = 400;
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 1, cx, cy, fromGap));
        // The pointer index sits in the action's upper bits, so this event marks pointer 1 as the
        // finger going down.
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, fromGap));
        for (int step = 1; step <= 10; step++) {
            // The gap grows linearly in ten steps; for 300 to 600, step 3 gives 300 + 300*3/10 =
            // 390 px.
            int gap = fromGap + (toGap - fromGap) * step / 10;
            view.dispatchTouchEvent(event(down + step * 10, MotionEvent.ACTION_MOVE, 2, cx, cy, gap));
        }
        view.dispatchTouchEvent(event(down + 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, toGap));
        view.dispatchTouchEvent(event(down + 130, MotionEvent.ACTION_UP, 1, cx, cy, toGap));
    }

    private static MotionEvent event(long time, int action, int pointers, float cx, float cy, int gap) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // The fingers sit symmetrically about the centre, so the pinch focus stays at the
            // centre and only the distance between them changes.
            coords[i].x = i == 0 ? cx - gap / 2f : cx + gap / 2f;
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(time, time, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
