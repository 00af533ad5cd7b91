// Stand-in for Navigation 1.0 on the support library (android.arch.navigation, served only from Google's repository; the androidx.navigation 2.x on Maven Central needs androidx fragments): shows each destination as a fragment in one container.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Navigates forward and pops just as the library's fragment navigator does, but the ids in
 * mBackStack live only in memory: unlike the library, this stub neither saves nor restores them
 * with the instance state.
 */
@Navigator.Name("fragment")
public class FragmentNavigator extends Navigator<FragmentNavigator.Destination> {

    private final Context mContext;
    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    /** The ids of the destinations shown, the last on top; entry n is named "n-id" on the fragment back stack. */
    private ArrayDeque<Integer> mBackStack = new ArrayDeque<>();
    private boolean mIsPendingBackStackOperation = false;

    public FragmentNavigator(Context context, FragmentManager manager, int containerId) {
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // The library's listener clears the pending flag only once the fragment back stack matches
        // mBackStack, and otherwise trims mBackStack after pops it did not make, such as the
        // system back button. This stub's listener just clears the flag on any change.
        mFragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                mIsPendingBackStackOperation = false;
            }
        });
    }

    @Override
    public boolean popBackStack() {
        if (mBackStack.isEmpty() || mFragmentManager.isStateSaved()) {
            return false;
        }
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            mFragmentManager.popBackStack(generateBackStackName(mBackStack.size(), mBackStack.peekLast()),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
            mIsPendingBackStackOperation = true;
        }
        mBackStack.removeLast();
        return true;
    }

    @Override
    public Destination createDestination() {
        return new Destination(this);
    }

    public Fragment instantiateFragment(Context context, FragmentManager fragmentManager, String className, Bundle args) {
        return Fragment.instantiate(context, className, args);
    }

    @Override
    public NavDestination navigate(Destination destination, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        if (mFragmentManager.isStateSaved()) {
            return null;
        }
        String className = destination.getClassName();
        if (className.charAt(0) == '.') {
            className = mContext.getPackageName() + className;
        }
        Fragment frag = instantiateFragment(mContext, mFragmentManager, className, args);
        frag.setArguments(args);
        FragmentTransaction ft = mFragmentManager.beginTransaction();

        int enterAnim = navOptions != null ? navOptions.getEnterAnim() : -1;
        int exitAnim = navOptions != null ? navOptions.getExitAnim() : -1;
        int popEnterAnim = navOptions != null ? navOptions.getPopEnterAnim() : -1;
        int popExitAnim = navOptions != null ? navOptions.getPopExitAnim() : -1;
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            ft.setCustomAnimations(enterAnim != -1 ? enterAnim : 0, exitAnim != -1 ? exitAnim : 0,
                    popEnterAnim != -1 ? popEnterAnim : 0, popExitAnim != -1 ? popExitAnim : 0);
        }
        ft.replace(mContainerId, frag);
        ft.setPrimaryNavigationFragment(frag);

        int destId = destination.getId();
        boolean initialNavigation = mBackStack.isEmpty();
        boolean isSingleTopReplacement = navOptions != null && !initialNavigation
                && navOptions.shouldLaunchSingleTop() && mBackStack.peekLast() == destId;
        boolean isAdded;
        if (initialNavigation) {
            isAdded = true;
        } else if (isSingleTopReplacement) {
            // The top entry is replaced in place, keeping its name.
            if (mBackStack.size() > 1) {
                mFragmentManager.popBackStack(generateBackStackName(mBackStack.size(), mBackStack.peekLast()),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ft.addToBackStack(generateBackStackName(mBackStack.size(), destId));
                mIsPendingBackStackOperation = true;
            }
            isAdded = false;
        } else {
            ft.addToBackStack(generateBackStackName(mBackStack.size() + 1, destId));
            mIsPendingBackStackOperation = true;
            isAdded = true;
        }
        if (navigatorExtras instanceof Extras) {
            for (Map.Entry<View, String> sharedElement : ((Extras) navigatorExtras).getSharedElements().entrySet()) {
                ft.addSharedElement(sharedElement.getKey(), sharedElement.getValue());
            }
        }
        ft.setReorderingAllowed(true);
        ft.commit();
        if (isAdded) {
            mBackStack.add(destId);
            return destination;
        }
        return null;
    }

    private String generateBackStackName(int backStackIndex, int destId) {
        return backStackIndex + "-" + destId;
    }

    /** A destination shown as a fragment of the named class. */
    public static class Destination extends NavDestination {

        /**
         * Set only through setClassName in this stub; the library's destination also takes it from
         * android:name when inflated from navigation XML.
         */
        private String mClassName;

        public Destination(Navigator<? extends Destination> fragmentNavigator) {
            super(fragmentNavigator);
        }

        public final Destination setClassName(String className) {
            mClassName = className;
            return this;
        }

        public final String getClassName() {
            if (mClassName == null) {
                throw new IllegalStateException("Fragment class was not set");
            }
            return mClassName;
        }
    }

    /** Shared elements for the fragment transition. */
    public static final class Extras implements Navigator.Extras {

        private final LinkedHashMap<View, String> mSharedElements = new LinkedHashMap<>();

        public Extras(Map<View, String> sharedElements) {
            mSharedElements.putAll(sharedElements);
        }

        public Map<View, String> getSharedElements() {
            return Collections.unmodifiableMap(mSharedElements);
        }
    }
}
