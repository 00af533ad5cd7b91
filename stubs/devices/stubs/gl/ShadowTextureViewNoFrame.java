// Stand-in for the phone's drawing of a TextureView that has no frame yet: it draws nothing. Registered in robolectric.properties.
package stubs.gl;

import android.view.TextureView;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextureView;

/**
 * Plain stand-in for the phone's GL drawing of a TextureView (this host has no GL): on a phone the
 * view's hardware layer holds the frames its producer renders, and until the first frame nothing
 * is drawn, so what lies behind it shows. Robolectric's software drawing turns the view's hardware
 * layer into an opaque bitmap that stays empty and so cuts a transparent hole into the screen; here
 * the view has no layer of its own, so its (empty) drawing is all that is drawn. Registered for
 * every run in robolectric.properties.
 */
@Implements(TextureView.class)
public class ShadowTextureViewNoFrame extends ShadowTextureView {

    @Implementation
    protected int getLayerType() {
        return View.LAYER_TYPE_NONE;
    }
}
