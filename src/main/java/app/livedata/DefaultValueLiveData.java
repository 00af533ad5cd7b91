package app.livedata;

import android.arch.lifecycle.m_2;
import android.util.Log;

import annotations.PostMethod;

import nullability.NonNull;

/**
 * 带默认值的 LiveData，值为空时返回默认值，相同的值不会重复设置
 */
public class DefaultValueLiveData<T> extends m_2<T> {
    /**
     * Kept so l() can return it whenever super.l() gives null; t() and w() compare through l(), so
     * they see this value too.
     */
    private T defaultValue;

    public DefaultValueLiveData(@NonNull T defaultValue) {
        // Assigned before t() is called, because t() compares against l(), which reads
        // defaultValue.
        this.defaultValue = defaultValue;
        t(defaultValue);
    }

    @NonNull
    @Override
    public T l() {
        T value = super.l();
        return value != null ? value : this.defaultValue;
    }

    @Override
    public void t(@NonNull T value) {
        // Because l() puts defaultValue in place of null, a value equal to the default is skipped
        // while nothing else is stored.
        if(!l().equals(value)) {
            super.t(value);
        }
    }

    @PostMethod
    @Override
    public void w(@NonNull T value) {
        if(!l().equals(value)) {
            super.w(value);
        }
    }

    @PostMethod
    public void postForcedValue(@NonNull T value) {
        // Calls super.t directly and skips the equality check, so an equal value is stored again.
        Log.e("TAG", "postForcedValue: "+value.toString() );
        super.t(value);

    }
}
