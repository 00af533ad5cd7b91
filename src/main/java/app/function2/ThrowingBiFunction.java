/*
 * Two-argument function that may throw any Exception. Both inputs and the result are marked
 * non-null.
 */
package app.function2;

import android.support.annotation.NonNull;

public interface ThrowingBiFunction<T1, T2, R> {
    @NonNull
    R call(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
