package preview;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import java.io.IOException;
import java.net.Socket;

/**
 * The phone's own camera in the live broadcast: its preview runs on the given texture view, next
 * to the drone's video. Stream mode 0 uses the front camera and 1 the rear one (the live settings'
 * "before" and "after"). The RTMP publishing itself is not in the tree (see LiveStreamManager), so
 * the broadcast's connection is only kept here.
 */
public class CameraPreviewHelper {

    private final TextureView textureView;
    private final Socket rtmpConnection;
    private Camera camera;
    private int streamMode = -1;

    public CameraPreviewHelper(TextureView textureView, Socket rtmpConnection) {
        this.textureView = textureView;
        this.rtmpConnection = rtmpConnection;
    }

    /**
     * Opens the camera of the mode on the texture view, replacing the one open. Nothing opens
     * while the texture is not available yet or the phone has no such camera.
     */
    public void setStreamMode(int mode) {
        if (camera != null && mode == streamMode) {
            return;
        }
        stopStream();
        SurfaceTexture texture = textureView.getSurfaceTexture();
        int id = findCamera(mode == 1 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (texture == null || id < 0) {
            return;
        }
        try {
            camera = Camera.open(id);
            camera.setPreviewTexture(texture);
            camera.startPreview();
            streamMode = mode;
        } catch (IOException | RuntimeException e) {
            stopStream();
        }
    }

    public void stopStream() {
        Camera open = camera;
        camera = null;
        streamMode = -1;
        if (open != null) {
            open.stopPreview();
            open.release();
        }
    }

    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }
}
