/*
 * A HashMap that calls one optional listener after putAll, or when notifyChanged is called. put,
 * remove and clear are not overridden and do not notify, so callers using them must call
 * notifyChanged themselves.
 */
package com.evmedor.ifdive.utils;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ObservableHashMap<K, V> extends HashMap<K, V> {

    public interface ChangeListener {
        void onChanged();
    }

    private ChangeListener changeListener;

    /**
     * Keeps only one listener: a new call replaces the old one, and null stops notices.
     */
    public void setChangeListener(ChangeListener listener) {
        this.changeListener = listener;
    }

    public void notifyChanged() {
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }

    @Override
    public void putAll(@NonNull Map<? extends K, ? extends V> map) {
        super.putAll(map);
        if (changeListener != null) {
            changeListener.onChanged();
        }
    }
}
