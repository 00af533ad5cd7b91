/*
 * Builds a value from an int index and may throw any Exception. The returned value is marked
 * non-null.
 */
package app.function2;

import android.support.annotation.NonNull;

public interface ThrowingIntFunction<T> {
    @NonNull
    T apply(int index) throws Exception;
}
