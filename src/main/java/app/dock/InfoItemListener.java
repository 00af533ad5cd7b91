/*
 * Callbacks for a list of info items. One delivers the whole loaded list; the other reports a
 * change at a position, where app and update may each be null.
 */
package app.dock;

import com.evmedor.docking_station.bean.InfoItemBean;

import java.util.ArrayList;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface InfoItemListener {
    void onItemsLoaded(@NonNull ArrayList<InfoItemBean> items);

    void onItemChanged(int pos, @Nullable String app, @Nullable InfoItemBean update);
}
