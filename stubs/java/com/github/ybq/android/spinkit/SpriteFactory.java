// Stand-in for Android-SpinKit (com.github.ybq:Android-SpinKit, not served by Maven Central): the animation drawable of a style.
package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpriteFactory {

    public static Sprite create(Style style) {
        return new Sprite(style);
    }
}
