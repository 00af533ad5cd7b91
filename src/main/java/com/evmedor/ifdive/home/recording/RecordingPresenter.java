package com.evmedor.ifdive.home.recording;

import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.CameraWorkState;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.utils.AppConfig;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class RecordingPresenter extends MvpBasePresenter<RecordingView> {

    private Timer timer = null;

    private CameraRepository cameraManager;

    private EventBus eventBus;

    /**
     * record seconds
     */
    private int recordingSeconds;

    /**
     * constructor for RecordingPresenter
     *
     * @param cameraManager the {@link CameraRepository}
     * @param eventBus      the {@link EventBus}
     */
    @Inject
    public RecordingPresenter(CameraRepository cameraManager, EventBus eventBus) {
        this.cameraManager = cameraManager;
        this.eventBus = eventBus;
    }


    // detaches the view and stops listening to the event bus
    @Override
    public void detachView(boolean viewRecreated) {
        super.detachView(viewRecreated);
        eventBus.unregister(this);
        if (!viewRecreated) {
            stopTimer();
        }
    }

    // attaches the view and starts listening to the event bus
    @Override
    public void attachView(RecordingView baseView) {
        super.attachView(baseView);
        eventBus.register(this);
    }

    /**
     * Cancels any running timer and resets the count to zero. The view is hidden only when isViewAttached()
     * holds. This works even if no timer was ever started.
     */
    public synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        recordingSeconds = 0;
        if (isViewAttached()) {
            getView().hide();
        }
    }

    private synchronized void startTimer(final int starSeconds) {

        // A cancelled Timer cannot be rescheduled, so a new daemon Timer is made each time.
        // Cancelling the old one first keeps two tasks from both incrementing the count.
        if (timer != null) {
            timer.cancel();
        }
        if (isViewAttached()) {
            getView().show();
        }
        recordingSeconds = starSeconds;
        final Timer newTimer = new Timer(true);
        timer = newTimer;
        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                // Runs on the Timer's own thread, not the main thread. The count increments before
                // posting, so the first value sent is starSeconds + 1.
                synchronized (RecordingPresenter.this) {
                    if (timer != newTimer) {
                        return;
                    }
                    recordingSeconds++;
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.camera.video.recording.time.update", recordingSeconds));
                }
            }
        };
        // There is no initial delay: the first tick fires at once, then every 1000 ms.
        timer.schedule(task, 0, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {

        switch (eventMessage.getTag()) {

            case "com.evmedor.ifdive.data.camera.video.recording.time.update":
                if (isViewAttached()) {
                    getView().updateRecordingTime((int) eventMessage.getData());
                }
                break;

            case "com.evmedor.ifdive.data.camera.state.update":
                // In video capture with a null capture state, the timer starts from zero only when
                // AppConfig.deviceType is 1. Otherwise it is left as is. Each matching update
                // restarts the count. Any other mode or state stops it.
                if (cameraManager.getCameraMode() == CameraWorkState.VIDEO_CAPTURE && cameraManager.getLastState() == null) {

                    if (AppConfig.deviceType == 1) {
                        startTimer(0);
                    }
                } else {
                    stopTimer();
                }
                break;

            case "com.evmedor.ifdive.data.camera.stop.record.timer":

                stopTimer();
                break;
        }

    }

    /**
     * stops the recording timer when the connection is lost
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ConnectionStateHolder connectionData) {
        // The subscription is sticky, so the latest state is also delivered right after
        // registering. Only DISCONNECTED acts.
        switch (connectionData.getState()) {
            case DISCONNECTED:
                stopTimer();
                break;
            default:
                break;
        }
    }
}
