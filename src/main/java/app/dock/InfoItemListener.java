package app.dock;

import com.evmedor.docking_station.bean.InfoItemBean;

import java.util.ArrayList;

import nullability.NonNull;
import nullability.Nullable2;

/**
 * Callback for a fully loaded item list and for single-item updates by position.
 */
public interface InfoItemListener {
    void onItemsLoaded(@NonNull ArrayList<InfoItemBean> items);

    void onItemChanged(int pos, @Nullable2 String app, @Nullable2 InfoItemBean update);
}
