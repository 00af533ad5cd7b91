// Stand-in for Navigation 1.0 on the support library (android.arch.navigation, served only from Google's repository; the androidx.navigation 2.x on Maven Central needs androidx fragments): the back stack of destinations and the moves on it.
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

public class NavController {

    private final Context context;
    private final NavigatorProvider navigatorProvider = new NavigatorProvider();
    private final Deque<NavDestination> backStack = new ArrayDeque<>();
    private NavGraph graph;

    public NavController(Context context) {
        this.context = context;
        navigatorProvider.addNavigator(new NavGraphNavigator(navigatorProvider));
    }

    public Context getContext() {
        return context;
    }

    public NavigatorProvider getNavigatorProvider() {
        return navigatorProvider;
    }

    public NavGraph getGraph() {
        if (graph == null) {
            throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        }
        return graph;
    }

    /** Sets the graph and shows its start destination. */
    public void setGraph(NavGraph graph) {
        // Unlike Navigation 1.0, which pops the old graph's back stack before showing the new
        // start destination, this only navigates when the stack is empty, so a second graph leaves
        // the old destinations in place.
        this.graph = graph;
        if (backStack.isEmpty()) {
            navigate(graph, null, null, null);
        }
    }

    public NavDestination getCurrentDestination() {
        return backStack.peekLast();
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    public void navigate(int resId, Bundle args) {
        navigate(resId, args, null);
    }

    public void navigate(int resId, Bundle args, NavOptions navOptions) {
        // The library's NavController also takes an action id of the current destination here;
        // this looks up only destination ids, so an action id throws.
        NavDestination node = graph == null ? null : (graph.getId() == resId ? graph : graph.findNode(resId));
        if (node == null) {
            throw new IllegalArgumentException("navigation destination " + resId + " is unknown to this NavController");
        }
        if (navOptions != null && navOptions.getPopUpTo() != -1) {
            popBackStack(navOptions.getPopUpTo(), navOptions.isPopUpToInclusive());
        }
        navigate(node, args, navOptions, null);
    }

    @SuppressWarnings("unchecked")
    private void navigate(NavDestination node, Bundle args, NavOptions navOptions, Navigator.Extras extras) {
        Navigator<NavDestination> navigator = navigatorProvider.getNavigator(node.getNavigatorName());
        NavDestination newDest = navigator.navigate(node, args, navOptions, extras);
        if (newDest != null) {
            backStack.add(newDest);
        }
    }

    /** Leaves the current destination; false when the back stack is empty. */
    public boolean popBackStack() {
        NavDestination current = getCurrentDestination();
        return current != null && popBackStack(current.getId(), true);
    }

    /** Leaves every destination above destinationId, and it too when inclusive; false when it is not on the stack. */
    @SuppressWarnings("unchecked")
    public boolean popBackStack(int destinationId, boolean inclusive) {
        List<NavDestination> toPop = new ArrayList<>();
        boolean found = false;
        Iterator<NavDestination> iterator = backStack.descendingIterator();
        while (iterator.hasNext()) {
            NavDestination destination = iterator.next();
            if (inclusive || destination.getId() != destinationId) {
                toPop.add(destination);
            }
            if (destination.getId() == destinationId) {
                found = true;
                break;
            }
        }
        if (!found) {
            return false;
        }
        boolean popped = false;
        for (NavDestination destination : toPop) {
            Navigator<NavDestination> navigator = navigatorProvider.getNavigator(destination.getNavigatorName());
            if (!navigator.popBackStack()) {
                break;
            }
            backStack.removeLast();
            popped = true;
        }
        return popped;
    }

    /** Goes back one destination; false at the first one. */
    public boolean navigateUp() {
        if (backStack.size() <= 1) {
            return false;
        }
        return popBackStack();
    }
}
