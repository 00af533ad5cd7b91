package app.evtetec;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import keys.DigestKey;

/**
 * One key per package name for the life of the process; clear() drops them all, so the next getKey
 * reads the version again.
 */
public final class PackageKeyCache {
    private static final ConcurrentHashMap<String, DigestKey> cache =
            new ConcurrentHashMap<>();

    private PackageKeyCache() {
    }

    public static DigestKey getKey(Context context) {
        String packageName = context.getPackageName();
        DigestKey key = cache.get(packageName);
        if (key == null) {
            key = createKey(context);
            // Two threads may both miss and build a key. putIfAbsent keeps the first one stored,
            // so every caller gets the same instance, even with the random fallback.
            DigestKey existingKey = cache.putIfAbsent(packageName, key);
            if (existingKey != null) {
                key = existingKey;
            }
        }
        return key;
    }

    // Keys on the app's version code, or on a random value when it cannot be read.
    private static DigestKey createKey(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo =
                    context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version =
                packageInfo != null
                        ? String.valueOf(packageInfo.versionCode)
                        : UUID.randomUUID().toString();
        return new StringKey(version);
    }

    public static void clear() {
        cache.clear();
    }
}
