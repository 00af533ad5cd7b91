package app.dock;

import java.util.ArrayList;

import device.DockerDevice;
import nullability.NonNull;
import nullability.Nullable2;

public abstract class IdAdapter {
    @NonNull
    private final ArrayList<Integer> ids = new ArrayList<>();

    public abstract void refresh();

    @NonNull
    public final ArrayList<Integer> getIds() {
        return ids;
    }

    @Nullable2
    public abstract DockerDevice createViewHolder(int devId);
}
