/*
 * One-argument function that may throw any Exception. The input is marked non-null, but the result
 * is not.
 */
package app.function2;

import android.support.annotation.NonNull;

public interface ThrowingFunction<T, R> {
    R apply(@NonNull T t) throws Exception;
}
