/*
 * Adds a presenter step that copies the view attached right now into the public view field.
 */
package com.evmedor.ifdive;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public class AttachablePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    public V view;

    /**
     * Returns false and leaves view unchanged when no view is attached, so view may still hold an
     * earlier one.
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
