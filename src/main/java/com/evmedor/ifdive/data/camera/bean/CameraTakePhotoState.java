/*
 * Carries a single take-photo flag in a public field, so callers can write it directly without the
 * setter.
 */
package com.evmedor.ifdive.data.camera.bean;

public class CameraTakePhotoState {
    public boolean handle_takephoto;

    public boolean isHandle_takephoto() {
        return handle_takephoto;
    }

    public void setHandle_takephoto(boolean handle_takephoto) {
        this.handle_takephoto = handle_takephoto;
    }
}
