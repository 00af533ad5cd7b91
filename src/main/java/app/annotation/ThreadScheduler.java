/*
 * Declares a runtime-visible annotation for constructors, methods and types that carries one
 * required string. The constants give the predefined strings it may hold.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE})
public @interface ThreadScheduler {
  // NONE and CUSTOM carry no library prefix, unlike the other five constants.
  String NONE = "none";
  String CUSTOM = "custom";
  String COMPUTATION = "io.reactivex:computation";
  String IO = "io.reactivex:io";
  String NEW_THREAD = "io.reactivex:new-thread";
  String TRAMPOLINE = "io.reactivex:trampoline";
  String SINGLE = "io.reactivex:single";

  // Has no default, so every use must supply a string.
  String value();
}
