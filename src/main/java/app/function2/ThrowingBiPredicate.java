/*
 * Two-argument test that may throw any Exception. Both arguments are marked non-null.
 */
package app.function2;

import android.support.annotation.NonNull;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
