package com.evmedor.ifdive.usbl;

/**
 * Connection state of the USBL link (0 disconnected, anything else connected), kept for the live
 * screen's map entry. UsblConnPresenter sets it as its link comes and goes, and removing the USBL
 * from the docking station resets it; the listener hears every change.
 */
public class UsblManager {

    public interface StateListener {
        void onStateChanged(int state);
    }

    public static final UsblManager INSTANCE = new UsblManager();

    private volatile int status;

    private StateListener listener;

    private UsblManager() {
    }

    public int getStatus() {
        return status;
    }

    public void setState(int state) {
        boolean changed = status != state;
        status = state;
        StateListener l = listener;
        if (changed && l != null) {
            l.onStateChanged(state);
        }
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }
}
