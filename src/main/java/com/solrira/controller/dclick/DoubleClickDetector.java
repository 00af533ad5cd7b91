/*
 * State machine that turns press (1) and release (0) actions into onSingle and onDouble callbacks.
 * The constructor starts a Timer that runs TimeoutTask. After a first press, that task feeds
 * timeout action 2 once the interval has passed. handleAction is synchronized because both the
 * caller's thread and the timer thread enter it. waiting and downTime are the state shared with
 * the task. release must be called to stop the timer thread.
 */
package com.solrira.controller.dclick;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 双击操作监测器，
 */
public abstract class DoubleClickDetector {

    public final static int STATE_IDLE = 0;
    public final static int STATE_FIRST_DOWN = 1;   //第 1 次按下
    public final static int STATE_FIRST_UP = 2;    //超时后确认为单击，仍按住
    public final static int STATE_SECOND_DOWN = 3;     //第 1 次抬起，等待第 2 次按下
    public final static int STATE_SECOND_UP = 4;       //第 2 次按下

    /**
     * 双击时间间隔
     */
    private int doubleClickInterval = 200;

    /**
     * Holds one of the STATE_ constants. It changes only inside handleAction.
     */
    public volatile int state = STATE_IDLE;     //状态机状态
    /**
     * Set by the first press and cleared by TimeoutTask just before it dispatches a timeout, so
     * that each press produces at most one timeout.
     */
    public volatile boolean waiting = false;

    /**
     * Gives TimeoutTask, which runs each tick, read access to the private interval.
     */
    public static int intervalOf(final DoubleClickDetector detector) {
        return detector.doubleClickInterval;
    }

    /**
     * The time of the first press, against which TimeoutTask measures the interval.
     */
    public volatile long downTime;

    // 构造函数
    public DoubleClickDetector() {
        this.timer  = new Timer("dblclk_timer");
        this.timerTask = new com.solrira.controller.dclick.TimeoutTask(this);
        // The task runs every 2 ms from the start, which sets the timeout resolution.
        // Timer(String) creates a non-daemon thread, so it keeps the JVM alive until release.
        this.timer.scheduleAtFixedRate(this.timerTask, 0L, 2L);
    }

    /**
     * Worked example with an interval of 200: press at 0 ms, release at 80 and press again at 150
     * gives onDouble(1), and the next release gives onDouble(0). If no second press comes within
     * 200 ms, the timeout replays onSingle(1), onReset and onSingle(0). A press held past 200 ms
     * gives onSingle(1) at the timeout and onSingle(0) at release. Action and state pairs not
     * listed here are ignored.
     */
    private synchronized void handleAction(final int action) {
        new StringBuilder().append("stateChange:  action:").append(action);
        switch (action) {

            case 1: { //按下
                switch (state) {
                    case STATE_IDLE: {
                        state=STATE_FIRST_DOWN;
                        waiting = true;
                        downTime = System.currentTimeMillis();
                        break;
                    }
                    case STATE_SECOND_DOWN: {
                        state = STATE_SECOND_UP;
                        onDouble(action);
                        break;
                    }
                }
                break;
            }
            case 0: { //抬起
                switch (state) {
                    case STATE_FIRST_DOWN: {
                        state = STATE_SECOND_DOWN;
                        break;
                    }
                    case STATE_FIRST_UP: {
                        state = STATE_IDLE;
                        onSingle(action);
                        break;
                    }
                    case STATE_SECOND_UP: {
                        state = STATE_IDLE;
                        onDouble(action);
                        break;
                    }
                }
                break;
            }
            case 2: { //双击间隔超时
                switch (state) {
                    case STATE_SECOND_DOWN: {
                        state = STATE_IDLE;
                        onSingle(1);
                        onReset();
                        onSingle(0);
                        break;
                    }
                    case STATE_FIRST_DOWN: {
                        state = STATE_FIRST_UP;
                        onSingle(1);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * 派发动作给状态机，
     * 参数2、动作类型
     */
    public  static void dispatchAction(final DoubleClickDetector detector, final int action) {
        // The route TimeoutTask uses to reach the private handleAction, including for action 2.
        detector.handleAction(action);
    }

    public int getDoubleClickInterval() {
        return this.doubleClickInterval;
    }

    /**
     * Only press and release are accepted here. Action 2 is left to the timer.
     */
    public void onAction(int action) {
        if (action == 1 || action == 0) {
            handleAction(action);
        }
    }

    /**
     * Hook called between the replayed press and release when a lone click times out. It does
     * nothing by default.
     */
    public void onReset() {
    }

    public abstract void onDouble(int action);

    public abstract void onSingle(int action);

    /**
     * TimeoutTask reads the interval on every run, so a new value applies to a press that is
     * already waiting.
     */
    public void setDoubleClickInterval(int interval) {
        doubleClickInterval = interval;
    }

    /**
     * After this, no timeout fires, so a press waiting in the first-down or second-down state
     * never resolves. The null checks make a second call harmless.
     */
    public void release() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    public Timer timer;
    public TimerTask timerTask;

}
