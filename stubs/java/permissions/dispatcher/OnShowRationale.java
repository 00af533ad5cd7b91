// Stand-in for PermissionsDispatcher (com.github.hotchemi:permissionsdispatcher, not served by Maven Central): an annotation its processor reads; this project keeps annotation processing off.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method that explains why the permissions are asked for. */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {

    String[] value();
}
