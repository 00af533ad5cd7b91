/*
 * Looks up Android displays through DisplayManager on API 17 and above. On older releases it falls
 * back to the WindowManager's default display as the only one. Instances are cached one per
 * Context in a shared weak map, guarded by synchronizing on that map, so repeated getInstance
 * calls with the same Context return the same object while it is still reachable. Each lookup asks
 * the system service afresh and stores no results.
 */
package app.display;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DisplayCompat {
    /**
     * Same text as DisplayManager.DISPLAY_CATEGORY_PRESENTATION, written as a literal so the
     * pre-17 path can compare against it.
     */
    public static final String presentationCategory = "android.hardware.display.category.PRESENTATION";
    /**
     * The map holds its keys weakly and its values through WeakReference, so no entry keeps a
     * Context or a DisplayCompat alive. An instance that has been collected is rebuilt on the next
     * lookup.
     */
    private final static WeakHashMap<Context, WeakReference<DisplayCompat>> instances = new WeakHashMap<>();

    private final Context context;

    private DisplayCompat(Context context) {
        this.context = context;
    }

    @NonNull
    public static DisplayCompat getInstance(@NonNull Context context) {
        // The lock makes the get, check and put steps atomic, so two threads asking with the same
        // Context cannot both create and store an instance.
        synchronized (instances) {
            WeakReference<DisplayCompat> ref = instances.get(context);
            // The referent can be cleared by the collector while the map entry remains. Both a
            // missing reference and a cleared one lead to a new instance.
            DisplayCompat instance = ref != null ? ref.get() : null;
            if (instance == null) {
                instance = new DisplayCompat(context);
                instances.put(context, new WeakReference<>(instance));
            }
            return instance;
        }
    }

    @Nullable
    public Display getDisplay(int displayId) {
        // JELLY_BEAN_MR1 is API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            return manager.getDisplay(displayId);
        }
        // Older releases expose only the default display. For example, if its id is 0, asking for
        // 0 returns it and asking for 1 returns null.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int id = display.getDisplayId();
        if (id == displayId) {
            return display;
        } else {
            return null;
        }
    }

    @NonNull
    public Display[] getDisplays() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            return manager.getDisplays();
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // A one-element array, so callers can index it the same way on every API level.
        return new Display[]{display};
    }

    @NonNull
    public Display[] getDisplaysByCategory(@Nullable String category) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            // On API 17 and above the category is passed straight to DisplayManager. A null
            // category there lists all displays.
            return manager.getDisplays(category);
        }
        // Before API 17 the default display never counts as a presentation display, so that
        // category gives an empty array. Any other category, including null, gives the default
        // display; calling equals on the constant keeps a null category safe.
        if (presentationCategory.equals(category)) {
            return new Display[0];
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return new Display[]{display};
    }
}
