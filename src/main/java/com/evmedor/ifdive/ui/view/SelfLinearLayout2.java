/*
 * Turns gamepad d-pad input and WASD keys into direction callbacks for a MotionListener, adding
 * auto-repeat while the hat is held left or right. onGenericMotionEvent passes every batched hat
 * sample to handleHatMotion. There, the upState/downState machine detects press and release and
 * starts or stops a single-thread scheduled executor for each direction, and each repeat is posted
 * back to the UI thread. onKeyDown sends one callback per key event with no repeat tracking, and
 * detaching from the window shuts both executors down.
 */
package com.evmedor.ifdive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import android.support.annotation.Nullable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SelfLinearLayout2 extends LinearLayout {
    private MotionListener listener;

    public SelfLinearLayout2(Context context) {
        super(context);
    }

    public SelfLinearLayout2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfLinearLayout2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the chosen sample's axis value, or 0 when the device has no range for that axis on
     * this source or the value lies inside the flat zone around centre.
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

    /**
     * The event is not read; keyCode is passed on as the direction, and the step is always 0.
     */
    private void dispatchMotion(MotionEvent event, int keyCode) {
        if (listener != null) {
            listener.onMotion(keyCode, 0);
        }
    }

    private boolean handleHatMotion(MotionEvent event, int historyPos) {
        // Marking a pressed state (0) as 1 before classifying the sample is how the code below the
        // switch detects a release. If this sample still presses that direction, the switch sets
        // it back to 0; otherwise it stays 1 and is turned into -1 with the repeater stopped.
        if (upState == 0)
            upState = 1;
        if (downState == 0)
            downState = 1;

        float hatX = (historyPos < 0) ? event.getAxisValue(MotionEvent.AXIS_HAT_X) : event.getHistoricalAxisValue(MotionEvent.AXIS_HAT_X, historyPos);
        float hatY = (historyPos < 0) ? event.getAxisValue(MotionEvent.AXIS_HAT_Y) : event.getHistoricalAxisValue(MotionEvent.AXIS_HAT_Y, historyPos);
        int dpadState;
        // X is tested before Y and only exact ±1 counts, so a diagonal reports the horizontal
        // direction and partial values match no direction.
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
        switch (dpadState) {
            // UP
            case 0:
                // Up and down send one callback for each sample in which they are held and never
                // start an executor.
                dispatchMotion(null, 2);
                break;

            // DOWN
            case 3:
                dispatchMotion(null, 3);
                break;
            // LEFT
            case 1:
                // Only a new left press (upState still -1; a held one was set to 1 above) is
                // reported and starts the repeater, so repeats begin 1 s after the press and then
                // fire every 40 ms (25 per second).
                if (upState == -1) {
                    dispatchMotion(event, -1);
                    startUpRepeat();
                }
                upState = 0;//按下
                break;
            // RIGHT
            case 2:
                // Mirrors the left case for right, using downState and the down repeater.
                if (downState == -1) {
                    dispatchMotion(event, 1);
                    startDownRepeat();
                }
                downState = 0;//按下
                break;
            default:
                break;
        }

        // Trace for left: the press sample takes upState from -1 to 0 and dispatches; each held
        // sample goes 0 → 1 → 0; the first sample without left goes 0 → 1 → -1 and stops the
        // repeater.
        if (upState == 1) {
            upState = -1;
            stopUpRepeat();
        }

        if (downState == 1) {
            downState = -1;
            stopDownRepeat();
        }

        // Always returns true, so the sample counts as handled even when the hat is centred.
        return true;
    }

    /**
     * Null until the first press of that direction; each start replaces the reference after
     * shutting down the previous executor.
     */
    private ScheduledExecutorService upRepeater = null;
    private ScheduledExecutorService downRepeater = null;

    /**
     * upState follows the left hat direction and downState the right one; neither is used for the
     * up or down hat directions.
     */
    private int upState = -1;//-1弹起 0按下(等待重复) 1弹起(停止重复)
    private int downState = -1;//-1弹起 0按下(等待重复) 1弹起(停止重复)

    /**
     * Shuts down the previous executor before creating a new one, so each direction has at most
     * one repeating task. The task posts each repeat to the view's handler, so onMotion is called
     * on the UI thread.
     */
    public void startUpRepeat() {// 開始連續執行
        if (upRepeater != null && !upRepeater.isShutdown()) {
            upRepeater.shutdown();
        }
        upRepeater = Executors.newScheduledThreadPool(1);
        upRepeater.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                post(() -> dispatchMotion(null, -1));
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    public void startDownRepeat() {// 開始連續執行
        if (downRepeater != null && !downRepeater.isShutdown()) {
            downRepeater.shutdown();
        }
        downRepeater = Executors.newScheduledThreadPool(1);
        downRepeater.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                post(() -> dispatchMotion(null, 1));
            }
        }, 1000, 40, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdown stops further periodic runs under the executor's default policy, but repeats
     * already posted to the view's handler still run. A null executor, or one already shut down,
     * is left as it is.
     */
    public void stopUpRepeat() {// 結束連續執行
        if (upRepeater != null) {
            upRepeater.shutdown();
        }
    }

    public void stopDownRepeat() {// 結束連續執行
        if (downRepeater != null) {
            downRepeater.shutdown();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopping both repeaters here means no further repeats are scheduled once the view has
        // left the window.
        super.onDetachedFromWindow();
        stopUpRepeat();
        stopDownRepeat();
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        int eventSource = event.getSource();
        //若是游戏手柄
        if (((eventSource & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD || (eventSource & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK)
                && event.getAction() == MotionEvent.ACTION_MOVE) {
            final int historySize = event.getHistorySize();
            // Process the movements starting from the historical data
            for (int i = 0; i < historySize; i++) {
                // Historical results are discarded, and since handleHatMotion always returns true,
                // every gamepad or joystick move event is consumed here.
                handleHatMotion(event, i);
            }
            // Process the current movement sample in the batch (position -1)
            return handleHatMotion(event, -1);
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Gamepad input is matched by bitmask, but keyboard input requires the source to equal
        // SOURCE_KEYBOARD exactly, so a key whose source carries extra bits goes to the parent.
        if ((event.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) {
            switch (keyCode) {
                // UP
                case KeyEvent.KEYCODE_DPAD_UP:
                    dispatchMotion(null, 2);
                    return true;
                // DOWN
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    dispatchMotion(null, 3);
                    return true;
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
                    // Enter from a gamepad returns false without reaching the parent, so this view
                    // does not consume it.
                    return false;
                default:
                    break;
            }
        } else if (event.getSource() == InputDevice.SOURCE_KEYBOARD) {// 键盘
            switch (keyCode) {
                case KeyEvent.KEYCODE_D:// 向右
                    dispatchMotion(null, 1);
                    return true;
                case KeyEvent.KEYCODE_A:// 向左
                    dispatchMotion(null, -1);
                    return true;
                case KeyEvent.KEYCODE_W:// 向上
                    dispatchMotion(null, 2);
                    return true;
                case KeyEvent.KEYCODE_S:// 向下
                    dispatchMotion(null, 3);
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setOnMotionEventListener(MotionListener listener) {
        this.listener = listener;
    }

    // direction: -1 left, 1 right, 2 up, 3 down
    public interface MotionListener {
        void onMotion(int direction, int step);
    }
}
