package input;

/**
 * The live screen's side of a capture: the photo/video capture state changes, a photo was taken
 * and a recording stopped.
 */
public interface InputListener {

    void onCaptureStateChanged();

    void onPhotoTaken();

    void stopRecord();
}
