package stubs.host;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Plain stand-in for the phone's compositor giving a SurfaceView its surface: Robolectric's
 * SurfaceView keeps its holder's callbacks and never calls them. Here, as on the phone, a
 * SurfaceView gets its surface (surfaceCreated, then surfaceChanged with its size) once its
 * window is laid out while it is shown, and loses it (surfaceDestroyed) when it is no longer
 * shown. GLSurfaceView and VideoView keep Robolectric's own shadows (the GL side has the GL
 * stand-in). It is Robolectric's window root with that step after each traversal; every
 * Robolectric run registers it (src/test/resources/robolectric.properties).
 */
@Implements(value = ViewRootImpl.class, isInAndroidSdk = false)
public class SurfaceStandIn extends ShadowViewRootImpl {
    /** The SurfaceViews that have their surface. */
    private static final Map<SurfaceView, Boolean> created = new WeakHashMap<>();

    @Implementation
    protected void performTraversals() {
        reflector(Traversals.class, realObject).performTraversals();
        if (realObject.getView() != null) {
            find(realObject.getView());
        }
        for (SurfaceView view : new ArrayList<>(created.keySet())) {
            if (!view.isShown()) {
                update(view, false);
            }
        }
    }

    private static void find(View view) {
        if (view instanceof SurfaceView && Shadow.extract(view).getClass() == ShadowSurfaceView.class) {
            if (view.isShown() && !created.containsKey(view)) {
                update((SurfaceView) view, true);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i));
            }
        }
    }

    private static void update(SurfaceView view, boolean shown) {
        if (shown) {
            created.put(view, true);
        } else {
            created.remove(view);
        }
        ShadowSurfaceView.FakeSurfaceHolder holder =
                ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            if (shown) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, holder.getRequestedFormat(), view.getWidth(),
                        view.getHeight());
            } else {
                callback.surfaceDestroyed(holder);
            }
        }
    }

    @ForType(ViewRootImpl.class)
    interface Traversals {
        @Direct
        void performTraversals();
    }
}
