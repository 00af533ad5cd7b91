/*
 * Timer task that, on each run, checks whether a press has been waiting longer than the detector's
 * interval. If it has, the task clears the wait flag and feeds timeout action 2 into the
 * detector's state machine.
 */
package com.solrira.controller.dclick;

import java.util.TimerTask;

/*
 * 双击状态机的超时控制任务，
 * 由双击操作类以2毫秒间隔调度执行
 */
class TimeoutTask extends TimerTask {

    /**
     * 引用绑定双击操作类引用
     */
    public final DoubleClickDetector detector;

    /* 构造函数，
     * 参数1、绑定的双击操作类
     */
    public TimeoutTask(DoubleClickDetector detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        // The check is strict, so with an interval of 200 it fires once at least 201 ms have
        // passed since downTime, on the next 2 ms tick.
        if (detector.waiting && System.currentTimeMillis() - detector.downTime > DoubleClickDetector.intervalOf(detector)) { //双击间隔在每次检测时读取，可实时调整
            detector.waiting = false; //派发前先清除等待
            DoubleClickDetector.dispatchAction(detector, 2); //超时了就派发动作
        }
    }

}
