/*
 * Adapts android.util.Property to int values: the boxed set is final and forwards to setIntValue,
 * which subclasses implement to write into the target.
 */
package app.animation;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.util.Property;

@TargetApi(14)
public abstract class IntProperty<T> extends Property<T, Integer> {

    public IntProperty(String name) {
        super(Integer.class, name);
    }

    @SuppressLint("NewApi")
    @Override
    public final void set(T object, Integer value) {
        // A null Integer throws NullPointerException here when it is unboxed.
        setIntValue(object, value);
    }

    public abstract void setIntValue(T object, int value);
}
