package com.evmedor.ifdive.home.preview;

public interface PreviewView extends f2.a_2 {

    app.render3.SurfaceTarget getVideoView();

    /**
     * Arguments are width first, then height.
     */
    void setPreviewSize(int width, int height);

    void showPreview();

    void hidePreview();
}
