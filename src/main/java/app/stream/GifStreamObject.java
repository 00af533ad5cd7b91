/*
 * Decodes a GIF into per-frame bitmaps and delays, then chooses the frame to show from wall-clock
 * time each time getCurrentIndex is polled. loadGif must run before any other method, because they
 * all read the arrays it fills.
 */
package app.stream;

import android.graphics.Bitmap;

import com.pedro.encoder.utils.gl.gif.GifDecoder;

import java.io.IOException;
import java.io.InputStream;

public class GifStreamObject extends StreamObject {
    private static final String TAG = "GifStreamObject";
    private Bitmap[] frames;
    private int[] delays;
    private int frameCount;
    private int currentIndex;
    /**
     * When the current frame began showing; 0 means the timer hasn't started yet.
     */
    private long startTime;

    @Override
    public int getHeight() {
        return frames[0].getHeight();
    }

    @Override
    public int getFrameCount() {
        return frameCount;
    }

    @Override
    public int getWidth() {
        return frames[0].getWidth();
    }

    @Override
    public void recycle() {
        for (int i = 0; i < frameCount; i++) {
            frames[i].recycle();
        }
    }

    @Override
    public void scale(int dstWidth, int dstHeight) {
        for (int i = 0; i < frameCount; i++) {
            frames[i] = Bitmap.createScaledBitmap(frames[i], dstWidth, dstHeight, false);
        }
    }

    /**
     * Moves forward at most one frame per call and wraps to 0 after the last frame. The timer
     * restarts on the next poll, not at the switch, so slow polling stretches frames. With delays
     * [100, 200], a call 120 ms after timing began returns 1, and the following call starts timing
     * frame 1.
     */
    @Override
    public int getCurrentIndex() {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        long runTime = System.currentTimeMillis() - startTime;
        // advance to the next frame once the current frame's delay has elapsed
        if (runTime >= delays[currentIndex]) {
            if (currentIndex >= frameCount - 1) {
                currentIndex = 0;
            } else {
                currentIndex++;
            }
            startTime = 0;
        }
        return currentIndex;
    }

    public Bitmap[] getFrames() {
        return frames;
    }

    public int[] getDelays() {
        return delays;
    }

    public void loadGif(InputStream inputStream) throws IOException {
        GifDecoder gifDecoder = new GifDecoder();
        // A status of 0 means the decode succeeded; available() is passed as the size hint.
        int status = gifDecoder.read(inputStream, inputStream.available());
        if (status != 0) {
            throw new RuntimeException("read gif error");
        }
        frameCount = gifDecoder.getFrameCount();
        delays = new int[frameCount];
        frames = new Bitmap[frameCount];
        for (int i = 0; i < frameCount; i++) {
            // advance comes before each read, so each frame is paired with its own delay.
            gifDecoder.advance();
            frames[i] = gifDecoder.getNextFrame();
            delays[i] = gifDecoder.getNextDelay();
        }
    }
}
