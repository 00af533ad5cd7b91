/*
 * Hands out one Glide signature key per package name, built from the installed app's version code,
 * so cached images are tied to that version. Keys live in a static concurrent map that getKey
 * fills lazily; clear empties it, and the next getKey then builds a fresh key.
 */
package app.evtetec;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.StringSignature;

public final class PackageKeyCache {
    private static final ConcurrentHashMap<String, Key> cache =
            new ConcurrentHashMap<>();

    private PackageKeyCache() {
    }

    /**
     * If two threads miss at once, both may build a key, but putIfAbsent keeps only the first
     * stored one and both callers return that one.
     */
    public static Key getKey(Context context) {
        String packageName = context.getPackageName();
        Key key = cache.get(packageName);
        if (key == null) {
            key = createKey(context);
            Key existingKey = cache.putIfAbsent(packageName, key);
            if (existingKey != null) {
                key = existingKey;
            }
        }
        return key;
    }

    // Keys on the app's version code, or on a random value when it cannot be read.
    private static Key createKey(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo =
                    context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup yields a random key that matches no earlier key; because it is then
        // cached, it stays fixed until clear is called.
        String version =
                packageInfo != null
                        ? String.valueOf(packageInfo.versionCode)
                        : UUID.randomUUID().toString();
        return new StringSignature(version);
    }

    public static void clear() {
        cache.clear();
    }
}
