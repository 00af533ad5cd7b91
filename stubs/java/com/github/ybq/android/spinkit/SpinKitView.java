// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, not served by Maven Central): a ProgressBar that shows a SpinKit animation.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {

    private Sprite sprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
        // This stub ignores attrs and always shows the ROTATING_PLANE style in white, while the
        // library takes the style and colour from the SpinKit_Style and SpinKit_Color attributes.
        setIndeterminateDrawable(SpriteFactory.create(Style.ROTATING_PLANE));
    }

    @Override
    public void setIndeterminateDrawable(Drawable d) {
        super.setIndeterminateDrawable(d);
        sprite = d instanceof Sprite ? (Sprite) d : null;
        if (sprite != null && getVisibility() == VISIBLE) {
            sprite.start();
        }
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (sprite != null) {
            if (visibility == VISIBLE) {
                sprite.start();
            } else {
                sprite.stop();
            }
        }
    }
}
