// Stand-in for Navigation 1.0 on the support library (android.arch.navigation, served only from Google's repository; the androidx.navigation 2.x on Maven Central needs androidx fragments): the navigators of a NavController, by name.
package androidx.navigation;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library, which throws IllegalArgumentException for a null or empty name, getNavigator
 * and the two-argument addNavigator here take any name as a plain map key.
 */
public class NavigatorProvider {

    private final Map<String, Navigator<? extends NavDestination>> navigators = new HashMap<>();

    static String getNameForNavigator(Class<?> navigatorClass) {
        Navigator.Name annotation = navigatorClass.getAnnotation(Navigator.Name.class);
        String name = annotation != null ? annotation.value() : null;
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.getSimpleName());
        }
        return name;
    }

    @SuppressWarnings("unchecked")
    public <T extends Navigator<?>> T getNavigator(String name) {
        Navigator<? extends NavDestination> navigator = navigators.get(name);
        if (navigator == null) {
            throw new IllegalStateException("Could not find Navigator with name \"" + name + "\". You must call NavController.addNavigator() for each navigation type.");
        }
        return (T) navigator;
    }

    public final Navigator<? extends NavDestination> addNavigator(Navigator<? extends NavDestination> navigator) {
        return addNavigator(getNameForNavigator(navigator.getClass()), navigator);
    }

    public Navigator<? extends NavDestination> addNavigator(String name, Navigator<? extends NavDestination> navigator) {
        return navigators.put(name, navigator);
    }
}
