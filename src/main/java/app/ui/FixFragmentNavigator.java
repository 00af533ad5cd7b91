/*
 * A FragmentNavigator named fixFragment that switches destinations by hiding every fragment and
 * showing the target. It reuses a fragment already tagged with the target's class name instead of
 * replacing it. The constructor reaches the superclass's private back-stack deque by reflection.
 * navigate keeps that deque in step with the FragmentManager's back stack by naming each entry
 * from its deque position and destination id.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;

@Navigator.Name("fixFragment")
public class FixFragmentNavigator extends FragmentNavigator {

    private String tag = "FixFragmentNavigator";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final Context context;
    public ArrayDeque<Integer> backStack;
    private boolean replacing;

    public FixFragmentNavigator(@NonNull Context context, @NonNull FragmentManager manager, int containerId) {
        super(context,manager,containerId);
        this.fragmentManager = manager;
        this.context = context;
        this.containerId = containerId;
        try {
            // Reads the superclass's private field "mBackStack" so this navigator works on the same deque
            // of destination ids. A failed lookup is only printed and leaves backStack null, so
            // navigate would then throw.
            Field field = FragmentNavigator.class.getDeclaredField("mBackStack");
            field.setAccessible(true);
            this.backStack = (ArrayDeque<Integer>)field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field field = FragmentNavigator.class.getDeclaredField("mIsPendingBackStackOperation");
            field.setAccessible(true);
            // Reads the superclass's pending-operation flag once, into this object's own boolean.
            this.replacing = (Boolean)field.get(this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an entry name from the 1-based deque position and the destination id: count 2 and id
     * 7 give "2-7". popBackStack finds entries by this name.
     */
    private String backStackKey(int count, int currentId) {
        return String.valueOf(count) + "-" + String.valueOf(currentId);
    }

    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        // Committing after the state has been saved throws, so the navigation is dropped here.
        if (fragmentManager.isStateSaved()) {
            return null;
        }

        String className = destination.getClassName();
        // A class name starting with a dot is relative to the app's package, so the package name
        // is put in front of it.
        if (className.charAt(0) == '.') {
            className = this.context.getPackageName() + className;
        }

        // The class name doubles as the fragment tag, so navigating to a class again reuses the
        // fragment added under that tag.
        Fragment frag = fragmentManager.findFragmentByTag(className);
        if (frag ==  null)
            frag = instantiateFragment(context,fragmentManager,className,args);

        frag.setArguments(args);

        FragmentTransaction ft = fragmentManager.beginTransaction();

        int enterAnim = navOptions != null ? navOptions.getEnterAnim() : -1;
        int exitAnim = navOptions != null ? navOptions.getExitAnim() : -1;
        int popEnterAnim = navOptions != null ? navOptions.getPopEnterAnim() : -1;
        int popExitAnim = navOptions != null ? navOptions.getPopExitAnim() : -1;
        // The value -1 marks an unset animation. setCustomAnimations takes all four, so once any
        // is set the rest become 0: an enter animation alone gives (enter, 0, 0, 0).
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = enterAnim != -1 ? enterAnim : 0;
            exitAnim = exitAnim != -1 ? exitAnim : 0;
            popEnterAnim = popEnterAnim != -1 ? popEnterAnim : 0;
            popExitAnim = popExitAnim != -1 ? popExitAnim : 0;
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        }
        List<Fragment> frags = fragmentManager.getFragments();
        for (Fragment f: frags) {
            ft.hide(f);
        }

        if (!frag.isAdded()) {
            ft.add(this.containerId,  frag, className);
        }

        ft.show(frag);
        ft.setPrimaryNavigationFragment(frag);

        final int destId = destination.getId();
        // An empty deque means the first destination. It is recorded in the deque, but no
        // FragmentManager back-stack entry is added for it.
        final boolean initialNavigation = backStack.isEmpty();
        final boolean isSingleTopReplacement = navOptions != null && !initialNavigation
                && navOptions.shouldLaunchSingleTop() && this.backStack.peekLast() == destId;

        boolean isAdded;
        if (initialNavigation) {
            isAdded = true;
        } else if (isSingleTopReplacement) {
            // Single Top means we only want one instance on the back stack
            if (this.backStack.size() > 1) {
                // If the Fragment to be replaced is on the FragmentManager's
                // back stack, a simple replace() isn't enough so we
                // remove it from the back stack and put our replacement
                // on the back stack in its place
                fragmentManager.popBackStack(
                        backStackKey(backStack.size(), this.backStack.peekLast()),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Here destId equals the deque's last id, so the popped entry is re-added under
                // the same name.
                ft.addToBackStack(backStackKey(this.backStack.size(), destId));
                this.replacing = true;
            }
            // The deque keeps its size. With a single entry there is nothing on the
            // FragmentManager's back stack to pop, so showing the fragment is enough.
            isAdded = false;
        } else {
            // The new entry is named for the position it will take. With deque [3, 5] and
            // destination 8 the key is "3-8", and after commit the deque becomes [3, 5, 8].
            ft.addToBackStack(backStackKey(this.backStack.size() + 1, destId));
            this.replacing = true;
            isAdded = true;
        }

        // Only FragmentNavigator.Extras carries shared elements, and each view is paired with its
        // transition name.
        if (navigatorExtras instanceof Extras) {
            Extras extras = (Extras) navigatorExtras;
            for (Map.Entry<View, String> sharedElement : extras.getSharedElements().entrySet()) {
                ft.addSharedElement(sharedElement.getKey(), sharedElement.getValue());
            }
        }

        ft.setReorderingAllowed(true);
        ft.commit();
        // The commit succeeded, update our view of the world
        if (isAdded) {
            backStack.add(destId);
            return destination;
        } else {
            // Returning null tells the caller that no new destination was pushed, as in a
            // single-top replacement.
            return null;
        }
    }
}
