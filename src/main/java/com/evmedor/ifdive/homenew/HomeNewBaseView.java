package com.evmedor.ifdive.homenew;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Base for the home views. isActive is the only member it adds to MvpView.
 */
public interface HomeNewBaseView extends MvpView {
    boolean isActive();
}
