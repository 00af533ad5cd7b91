/*
 * Four-argument function that may throw any Exception. All four inputs and the result are marked
 * non-null.
 */
package app.function2;

import android.support.annotation.NonNull;

public interface ThrowingQuadFunction<T1, T2, T3, T4, R> {
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3, @NonNull T4 t4) throws Exception;
}
