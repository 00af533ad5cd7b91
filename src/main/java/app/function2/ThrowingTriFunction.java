/*
 * Three-argument function that may throw any Exception. All three inputs and the result are marked
 * non-null.
 */
package app.function2;

import android.support.annotation.NonNull;

public interface ThrowingTriFunction<T1, T2, T3, R> {
    @NonNull
    R apply(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3) throws Exception;
}
