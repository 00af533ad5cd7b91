package com.evmedor.ifdive.home.preview;

public interface PreviewView extends f2.a_2 {

    u2.a_2 getVideoView();

    /**
     * Arguments are width first, then height.
     */
    void setPreviewSize(int width, int height);

    void showPreview();

    void hidePreview();
}
