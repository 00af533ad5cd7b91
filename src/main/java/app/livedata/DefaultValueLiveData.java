package app.livedata;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import android.support.annotation.AnyThread;

import android.support.annotation.NonNull;

/**
 * 带默认值的 LiveData，值为空时返回默认值，相同的值不会重复设置
 */
public class DefaultValueLiveData<T> extends MutableLiveData<T> {
    /**
     * Kept so getValue() can return it whenever super.getValue() gives null; setValue() and
     * postValue() compare through getValue(), so they see this value too.
     */
    private T defaultValue;

    public DefaultValueLiveData(@NonNull T defaultValue) {
        // Assigned before setValue() is called, because it compares against getValue(), which
        // reads defaultValue.
        this.defaultValue = defaultValue;
        setValue(defaultValue);
    }

    @NonNull
    @Override
    public T getValue() {
        T value = super.getValue();
        return value != null ? value : this.defaultValue;
    }

    @Override
    public void setValue(@NonNull T value) {
        // Because getValue() puts defaultValue in place of null, a value equal to the default is skipped
        // while nothing else is stored.
        if(!getValue().equals(value)) {
            super.setValue(value);
        }
    }

    @AnyThread
    @Override
    public void postValue(@NonNull T value) {
        if(!getValue().equals(value)) {
            super.postValue(value);
        }
    }

    @AnyThread
    public void postForcedValue(@NonNull T value) {
        // Skips the equality check, so an equal value is posted again; like postValue, it may be
        // called from any thread.
        Log.e("TAG", "postForcedValue: "+value.toString() );
        super.postValue(value);

    }
}
