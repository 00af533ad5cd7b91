/*
 * Callbacks for touch input: movement and scroll deltas, taps, releases and cancellations.
 */
package app.input;

public interface TouchListener
{
    void onMove(float dx, float dy);

    void onScroll(float dx, float dy);

    void onTap();

    void onRelease();

    void onCancel();
}
