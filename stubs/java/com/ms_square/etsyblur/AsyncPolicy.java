// Stand-in for EtsyBlur (com.ms-square:etsyblur, not served by Maven Central): whether a blur runs off the main thread.
package com.ms_square.etsyblur;

public interface AsyncPolicy {

    /** width and height are those of the bitmap to blur. */
    boolean shouldAsync(int width, int height);
}
