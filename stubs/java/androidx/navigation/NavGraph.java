// Stand-in for Navigation 1.0 on the support library (android.arch.navigation, served only from Google's repository; the androidx.navigation 2.x on Maven Central needs androidx fragments): a set of destinations with a start.
package androidx.navigation;

import android.util.SparseArray;

public class NavGraph extends NavDestination {

    private final SparseArray<NavDestination> nodes = new SparseArray<>();
    private int startDestId;

    public NavGraph(Navigator<? extends NavGraph> navGraphNavigator) {
        super(navGraphNavigator);
    }

    public final void addDestination(NavDestination node) {
        if (node.getId() == 0) {
            throw new IllegalArgumentException("Destinations must have an id. Call setId() or include an android:id in your navigation XML.");
        }
        if (node.getParent() != null && node.getParent() != this) {
            node.getParent().nodes.remove(node.getId());
        }
        node.setParent(this);
        nodes.put(node.getId(), node);
    }

    /** The destination with resId in this graph or in a graph nested in it. */
    public final NavDestination findNode(int resId) {
        NavDestination node = nodes.get(resId);
        if (node != null) {
            return node;
        }
        for (int i = 0; i < nodes.size(); i++) {
            NavDestination child = nodes.valueAt(i);
            if (child instanceof NavGraph) {
                NavDestination found = ((NavGraph) child).findNode(resId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public final int getStartDestination() {
        return startDestId;
    }

    public final void setStartDestination(int startDestId) {
        this.startDestId = startDestId;
    }
}
