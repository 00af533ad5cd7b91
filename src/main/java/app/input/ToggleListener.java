/*
 * Callback that receives the new on or off state.
 */
package app.input;

public interface ToggleListener
{
    void onToggle(boolean on);
}
