/*
 * Presenter that turns live-stream events from the EventBus into LivingLayout states and runs a
 * one-second tick. A start event schedules a daemon Timer whose task posts a live-update event
 * back onto the same bus. The subscriber receives that event on the main thread and tells the view
 * to blink. Pause and stop events cancel the timer, then show the disconnected state or hide the
 * layout. The presenter is subscribed only between attachView and detachView.
 */
package com.evmedor.ifdive.homenew.living;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evmedor.ifdive.EventMessage;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class LivingPresenter extends MvpBasePresenter<LivingView> {
    /**
     * Static, so one timer is shared by all LivingPresenter instances, and a start, pause, stop or
     * cancelTimer from any of them cancels whichever timer is current.
     */
    private static Timer timer;
    /**
     * Set to the value passed to startTimer, then incremented once per tick on the timer's thread.
     */
    private int elapsedSeconds;
    private EventBus eventBus;

    @Inject
    public LivingPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void detachView(boolean active) {
        super.detachView(active);
        eventBus.unregister(this);
    }

    @Override
    public void attachView(LivingView view) {
        super.attachView(view);
        eventBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // Tags are matched as exact strings, and any tag not listed here is ignored.
        switch (event.getTag()) {
            case "com.evmedor.ifdive.data.camera.video.live.update":
                // getView() returns null when no view is attached, so each view call is guarded.
                if(isViewAttached()){
                    getView().blinkBall();
                }
                break;
            case "com.evmedor.ifdive.data.camera.live.start.update":
                // Every start event begins counting again from 0.
                startTimer(0);
                break;
            case "com.evmedor.ifdive.data.camera.live.pauseed":
                onLivePaused();
                break;
            case "com.evmedor.ifdive.data.camera.live.stoped":
                onLiveStopped();
                break;
        }

    }

    private void onLivePaused() {
        if (timer != null) {
            timer.cancel();
        }
        if(isViewAttached()){
            getView().showDisconnected();
        }
    }
    /**
     * Leaves timer non-null; calling cancel again on an already cancelled Timer has no effect.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }
    private void onLiveStopped() {
        if (timer != null) {
            timer.cancel();
        }
        if(isViewAttached()){
            getView().hideLayout();
        }
    }

    private void startTimer(int seconds) {
        // The previous timer is cancelled first, so a repeated start event does not leave an older
        // timer still posting ticks.
        if (timer != null) {
            timer.cancel();
        }
        elapsedSeconds = seconds;
        // true makes the timer thread a daemon, so it does not keep the JVM running.
        timer = new Timer(true);
        // Posts a live update event once per second
        TimerTask task = new TimerTask() {
            public void run() {
                elapsedSeconds++;
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.video.live.update"));
            }
        };
        // The first run comes at once (delay 0) and the next ones every 1000 ms. A cancelled Timer
        // cannot schedule new tasks, which is why each start creates a new one.
        timer.schedule(task, 0, 1000);

        if(isViewAttached()){
            getView().showConnected();
        }
    }

}
