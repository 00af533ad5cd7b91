package com.evmedor.ifdive;

import base.BasePresenter;
import base.BaseView;

public class AttachablePresenter<V extends BaseView> extends BasePresenter<V> {

    public V view;

    /**
     * Caches the current view; returns false and keeps the previous value when none is attached.
     */
    public boolean attachView() {
        V viewCandidate = getView();
        if (null != viewCandidate) {
            this.view = viewCandidate;
            return true;
        }
        return false;
    }
}
