// Stand-in for EtsyBlur (com.ms-square:etsyblur, not served by Maven Central): how BlurDialogFragment blurs.
package com.ms_square.etsyblur;

public class BlurConfig {

    public static final int DEFAULT_RADIUS = 10;
    public static final int DEFAULT_DOWN_SCALE_FACTOR = 4;
    public static final int DEFAULT_OVERLAY_COLOR = 0;

    private final int radius;
    private final int downScaleFactor;
    private final int overlayColor;
    private final AsyncPolicy asyncPolicy;
    private final boolean debug;

    private BlurConfig(Builder builder) {
        radius = builder.radius;
        downScaleFactor = builder.downScaleFactor;
        overlayColor = builder.overlayColor;
        asyncPolicy = builder.asyncPolicy;
        debug = builder.debug;
    }

    public int radius() {
        return radius;
    }

    public int downScaleFactor() {
        return downScaleFactor;
    }

    public int overlayColor() {
        return overlayColor;
    }

    public AsyncPolicy asyncPolicy() {
        return asyncPolicy;
    }

    public boolean debug() {
        return debug;
    }

    public static class Builder {

        private int radius = DEFAULT_RADIUS;
        private int downScaleFactor = DEFAULT_DOWN_SCALE_FACTOR;
        private int overlayColor = DEFAULT_OVERLAY_COLOR;
        private AsyncPolicy asyncPolicy;
        private boolean debug;

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder downScaleFactor(int downScaleFactor) {
            this.downScaleFactor = downScaleFactor;
            return this;
        }

        /** A colour drawn over the blurred picture. */
        public Builder overlayColor(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }

        public Builder asyncPolicy(AsyncPolicy asyncPolicy) {
            this.asyncPolicy = asyncPolicy;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public BlurConfig build() {
            return new BlurConfig(this);
        }
    }
}
