/*
 * Turns gamepad d-pad input into left and right callbacks for a MotionListener, while up and down
 * go to normal view handling. Hat-axis motion arrives through onGenericMotionEvent, which feeds
 * each batched sample to handleHatMotion. D-pad key presses arrive through onKeyDown. Both paths
 * report left as -1 and right as 1 with a step of 0, and up or down reset the debounce state kept
 * in ready and the timer.
 */
package com.evmedor.ifdive.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import android.support.annotation.Nullable;

public class SelfLinearLayout extends LinearLayout {
    /**
     * Debounce flag read by dispatchDirection: it is false while the 500 ms timer runs after a
     * dispatch, and true again when the timer finishes or resetState runs.
     */
    private boolean ready = true;
    private int direction;
    private MotionListener listener;
    /**
     * One-shot 500 ms timer whose tick does nothing; only onFinish matters, because it sets ready
     * back to true.
     */
    private CountDownTimer timer = new CountDownTimer(500, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            ready = true;
            timer.cancel();
        }
    };

    public SelfLinearLayout(Context context) {
        super(context);
    }

    public SelfLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void resetState() {
        ready = true;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Reads an axis from the current sample (historicalIndex below 0) or from a historical one. It
     * returns 0 when the device has no range for that axis on this source, or when the value lies
     * inside the range's flat zone around centre; e.g. with flat 0.1, a reading of 0.05 becomes 0
     * while -0.3 is returned unchanged.
     */
    private float getFilteredAxis(MotionEvent event, InputDevice inputDevice, int axisIndex, int historicalIndex) {
        InputDevice.MotionRange range = inputDevice.getMotionRange(
                axisIndex, event.getSource());
        if (range != null) {
            float flat = range.getFlat();
            // ignore axis values that are within the 'flat' region of the
            // joystick axis center
            float axisValue = (historicalIndex < 0) ? event.getAxisValue(axisIndex) : event.getHistoricalAxisValue(axisIndex, historicalIndex);
            if (Math.abs(axisValue) > flat) {
                return axisValue;
            }
        }
        return 0;
    }

    // Debounced: further calls are ignored until the timer finishes
    private void dispatchDirection(int direction) {
        if (!ready)
            return;

        // Clearing ready before restarting the timer means a second call within 500 ms returns
        // early and sends nothing to the listener.
        ready = false;
        this.direction = direction;
        if (timer != null) {
            timer.cancel();
        }
        timer.start();

        if (listener != null) {
            listener.onMotion(this.direction, 0);
        }
    }

    /**
     * Reports right when axisX is above 0.2 and left when it is below -0.2. It hands the event to
     * the parent instead whenever historyAxisX lies beyond ±0.2 or axisX is inside the ±0.2 dead
     * zone.
     */
    private boolean handleJoystickAxis(MotionEvent event, float axisX, float axisY, float historyAxisX, float historyAxisY) {
        if (Math.abs(historyAxisX) > 0.2f) {
            return super.onGenericMotionEvent(event);
        }
        if (axisX > 0.2f) {
            dispatchDirection(1);
        } else if (axisX < -0.2f) {
            dispatchDirection(-1);
        } else {
            return super.onGenericMotionEvent(event);
        }
        return true;
    }

    /**
     * The event is not read; only keyCode reaches the listener as the direction, and the step is
     * always 0.
     */
    private void dispatchMotion(MotionEvent event, int keyCode) {
        if (listener != null) {
            listener.onMotion(keyCode, 0);
        }
    }

    private boolean handleHatMotion(MotionEvent event, int historyPos) {
        float hatX = (historyPos < 0) ? event.getAxisValue(MotionEvent.AXIS_HAT_X) : event.getHistoricalAxisValue(MotionEvent.AXIS_HAT_X, historyPos);
        float hatY = (historyPos < 0) ? event.getAxisValue(MotionEvent.AXIS_HAT_Y) : event.getHistoricalAxisValue(MotionEvent.AXIS_HAT_Y, historyPos);
        // Only exact full deflection counts, and X is tested before Y, so a diagonal of (-1, -1)
        // is treated as left; partial values such as 0.5 fall through to -1.
        int dpadState;
        if (Float.compare(hatX, -1.0f) == 0) {
            dpadState = 1;
        } else if (Float.compare(hatX, 1.0f) == 0) {
            dpadState = 2;
        } else if (Float.compare(hatY, -1.0f) == 0) {
            dpadState = 0;
        } else if (Float.compare(hatY, 1.0f) == 0) {
            dpadState = 3;
        } else {
            dpadState = -1;
        }
        // Left and right are consumed after notifying the listener, and up and down reset the
        // debounce and then go to the parent. Any other position is consumed with no callback.
        switch (dpadState) {
            // UP
            case 0:
                resetState();
                return super.onGenericMotionEvent(event);
            // DOWN
            case 3:
                resetState();
                return super.onGenericMotionEvent(event);
            // LEFT
            case 1:
                dispatchMotion(event, -1);
                return true;
            // RIGHT
            case 2:
                dispatchMotion(event, 1);
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        resetState();
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        int eventSource = event.getSource();
        //若是游戏手柄
        if (((eventSource & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD || (eventSource & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK)
                && event.getAction() == MotionEvent.ACTION_MOVE) {
            // The results for historical samples are ignored, so only the current sample decides
            // whether the event is consumed; still, every sample with the hat at left or right
            // triggers its own callback.
            final int historySize = event.getHistorySize();
            // Process the movements starting from the historical data
            for (int i = 0; i < historySize; i++) {
                handleHatMotion(event, i);
            }
            // Process the current movement sample in the batch (position -1)
            return handleHatMotion(event, -1);
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Up, down and Enter return false without calling the parent, so this view does not
        // consume them; left and right are consumed, and all other keys go to LinearLayout.
        switch (keyCode) {
            // UP
            case KeyEvent.KEYCODE_DPAD_UP:
                resetState();
                return false;
            // DOWN
            case KeyEvent.KEYCODE_DPAD_DOWN:
                resetState();
                return false;
            // LEFT
            case KeyEvent.KEYCODE_DPAD_LEFT:
                dispatchMotion(null, -1);
                return true;
            // RIGHT
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                dispatchMotion(null, 1);
                return true;
            // ENTER
            case KeyEvent.KEYCODE_ENTER:
                return false;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnMotionEventListener(MotionListener listener) {
        this.listener = listener;
    }

    public interface MotionListener {
        void onMotion(int direction, int step);
    }
}
