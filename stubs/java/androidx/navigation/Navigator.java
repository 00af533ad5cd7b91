// Stand-in for Navigation 1.0 on the support library (android.arch.navigation, served only from Google's repository; the androidx.navigation 2.x on Maven Central needs androidx fragments): what moves between destinations of one kind.
package androidx.navigation;

import android.os.Bundle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class Navigator<D extends NavDestination> {

    /** The name a navigator is registered under in a NavigatorProvider. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Name {
        String value();
    }

    /** Navigator-specific settings of one navigation. */
    public interface Extras {
    }

    public abstract D createDestination();

    /** Returns the destination now shown and put on the back stack, or null when none was added. */
    public abstract NavDestination navigate(D destination, Bundle args, NavOptions navOptions, Extras navigatorExtras);

    /** Leaves the top destination; false when there was none to leave. */
    public abstract boolean popBackStack();
}
