package com.evmedor.ifdive.home.preview;

import app.render3.SurfaceTarget;

public interface PreviewView extends f2.a_2 {

    SurfaceTarget getVideoView();

    /**
     * Arguments are width first, then height.
     */
    void setPreviewSize(int width, int height);

    void showPreview();

    void hidePreview();
}
