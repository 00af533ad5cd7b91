/*
 * Supplies one shared Glide key that writes no bytes to the digest, so every use contributes
 * identical key data.
 */
package app.evtetec;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class NoOpCacheKey implements Key {
    private static final NoOpCacheKey INSTANCE = new NoOpCacheKey();

    private NoOpCacheKey() {
    }

    /**
     * With the constructor private, this is the only instance, so the inherited identity equals
     * treats every use as the same key.
     */
    public static NoOpCacheKey getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) throws UnsupportedEncodingException {
    }
}
