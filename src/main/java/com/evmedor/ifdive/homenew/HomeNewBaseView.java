package com.evmedor.ifdive.homenew;

/**
 * Base for the home views. isActive is the only member it adds to mvp.BaseView.
 */
public interface HomeNewBaseView extends mvp.BaseView {
    boolean isActive();
}
