/*
 * Declares a runtime-visible annotation for methods and types; its single required element names
 * an RxJava backpressure kind.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import io.reactivex.annotations.BackpressureKind;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface ConfigTarget {
  BackpressureKind value();
}
