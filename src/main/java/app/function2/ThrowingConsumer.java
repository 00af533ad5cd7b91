/*
 * Consumes one value and may throw any Exception. Unlike its neighbours, it declares no nullness.
 */
package app.function2;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
