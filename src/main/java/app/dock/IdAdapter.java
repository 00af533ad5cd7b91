/*
 * Abstract source of device ids. Subclasses supply refresh and map an id to a DockerDevice, or to
 * null. getIds returns the one live list, not a copy, so any change a caller or subclass makes to
 * it is seen by every other caller.
 */
package app.dock;

import java.util.ArrayList;

import device.DockerDevice;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class IdAdapter {
    @NonNull
    private final ArrayList<Integer> ids = new ArrayList<>();

    public abstract void refresh();

    @NonNull
    public final ArrayList<Integer> getIds() {
        return ids;
    }

    @Nullable
    public abstract DockerDevice getDockerDevice(int devId);
}
