// Stand-in for Navigation 1.0 on the support library (android.arch.navigation, served only from Google's repository; the androidx.navigation 2.x on Maven Central needs androidx fragments): enters a graph at its start destination.
package androidx.navigation;

import android.os.Bundle;

@Navigator.Name("navigation")
public class NavGraphNavigator extends Navigator<NavGraph> {

    private final NavigatorProvider navigatorProvider;

    public NavGraphNavigator(NavigatorProvider navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public NavGraph createDestination() {
        return new NavGraph(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public NavDestination navigate(NavGraph destination, Bundle args, NavOptions navOptions, Extras navigatorExtras) {
        int startId = destination.getStartDestination();
        if (startId == 0) {
            throw new IllegalStateException("no start destination defined via app:startDestination for graph " + destination.getId());
        }
        NavDestination startDestination = destination.findNode(startId);
        if (startDestination == null) {
            throw new IllegalArgumentException("navigation destination " + startId + " is not a direct child of this NavGraph");
        }
        Navigator<NavDestination> navigator = navigatorProvider.getNavigator(startDestination.getNavigatorName());
        return navigator.navigate(startDestination, args, navOptions, navigatorExtras);
    }

    @Override
    public boolean popBackStack() {
        return true;
    }
}
