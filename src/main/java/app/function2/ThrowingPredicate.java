/*
 * One-argument test that may throw any Exception. The input is marked non-null.
 */
package app.function2;

import android.support.annotation.NonNull;

public interface ThrowingPredicate<T> {
    boolean test(@NonNull T t) throws Exception;
}
