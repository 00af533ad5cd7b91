/*
 * Defines what a preview view exposes to its presenter: a video surface target, preview sizing and
 * visibility, and a reconnect flag.
 */
package com.evmedor.ifdive.home.preview;

import app.render3.SurfaceTarget;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface PreviewView extends MvpView {

    SurfaceTarget getVideoView();

    void setPreviewSize(int width, int height);

    boolean isReconnectEnabled();

    void showPreview();

    void hidePreview();
}
