package input;

/**
 * The live screen's side of a capture: the photo/video capture state changes, and a photo was
 * taken.
 */
public interface InputListener {

    void onCaptureStateChanged();

    void onPhotoTaken();
}
