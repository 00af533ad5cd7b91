/*
 * Drives a MessageView from EventBus events. Each MessageInfo shows its text and schedules a hide
 * on the main Handler after the message delay, while an empty MessageInfo hides at once. A sticky
 * connection-state event posts such an empty MessageInfo when the state is CONNECTED, which clears
 * the message. The presenter receives events only between attachView and detachView.
 */
package com.evmedor.ifdive.utils.widgets.message;

import android.os.Handler;

import com.evmedor.ifdive.data.camera.ConnectionStateHolder;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class MessagePresenter extends MvpBasePresenter<MessageView> {
    private  Handler handler;
    private EventBus eventBus;

    @Inject
    public MessagePresenter(@Named("main") Handler handler, EventBus eventBus) {
        this.handler = handler;
        this.eventBus = eventBus;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        eventBus.unregister(this);
    }

    @Override
    public void attachView(MessageView view) {
        super.attachView(view);
        eventBus.register(this);
    }

    /**
     * Removing its own callbacks drops any other queued copy, so one run ends every pending hide.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            if (isViewAttached()) {
                getView().hide();
            }
        }
    };

    /**
     * Cancelling first keeps at most one hide pending. For example, a message at 0 s and another
     * at 3 s hide together at 8 s, not at 5 s.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageInfo messageInfo) {
        handler.removeCallbacks(hideRunnable);
        if (messageInfo.isEmpty()) {
            handler.post(hideRunnable);
        } else {
            if (isViewAttached()) {
                getView().showMessage(messageInfo.getType(), messageInfo.getText());
            }
            handler.postDelayed(hideRunnable, messageInfo.getDelay());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(ConnectionStateHolder connectionStateHolder) {
        switch (connectionStateHolder.getState()) {
            case CONNECTED:
                eventBus.post(new MessageInfo());
                break;
            default:
                break;
        }
    }
}
