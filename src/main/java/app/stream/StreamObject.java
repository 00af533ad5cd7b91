package app.stream;

/**
 * An overlay drawn over a live stream: one or more frames of a fixed size, and the frame to show
 * now.
 */
public abstract class StreamObject {

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getFrameCount();

    /**
     * The index of the frame to show now, from 0 to getFrameCount() - 1.
     */
    public abstract int getCurrentIndex();

    public abstract void scale(int dstWidth, int dstHeight);

    public abstract void recycle();
}
