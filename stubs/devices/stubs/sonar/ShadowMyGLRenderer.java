package stubs.sonar;

import com.example.sonarapp.MyGLRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Plain stand-in for the sonar renderer's native side (libsonarapp, not in the tree and not
 * loadable on this host): the library is not loaded, and under Robolectric the renderer's native
 * calls do nothing (a client handle stays 0, so no data goes to it).
 * Every Robolectric run registers it (src/test/resources/robolectric.properties).
 */
@Implements(value = MyGLRenderer.class, isInAndroidSdk = false)
public class ShadowMyGLRenderer {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
