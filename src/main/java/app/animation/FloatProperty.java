/*
 * Adapts android.util.Property to float values: the boxed set is final and forwards to
 * setFloatValue, which subclasses implement to write into the target.
 */
package app.animation;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.util.Property;

@TargetApi(14)
public abstract class FloatProperty<T> extends Property<T, Float> {

    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @SuppressLint("NewApi")
    @Override
    public final void set(T object, Float value) {
        // A null Float throws NullPointerException here when it is unboxed.
        setFloatValue(object, value);
    }

    public abstract void setFloatValue(T object, float value);
}
