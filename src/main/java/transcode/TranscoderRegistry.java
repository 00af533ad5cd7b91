package transcode;

import com.bumptech.glide.util.MultiClassKey;

import java.util.HashMap;
import java.util.Map;

/**
 * A registry allowing users to specify and retrieve
 * {@link ResourceTranscoder}s for
 * specified class combinations.
 */
@SuppressWarnings("rawtypes")
public class TranscoderRegistry {
    // Shared key reused for lookups, guarded by its own monitor.
    private static final MultiClassKey lookupKey = new MultiClassKey();
    /**
     * Keyed by the pair of resource and transcode class; registering the same pair again replaces
     * the earlier transcoder.
     */
    private final Map<MultiClassKey, ResourceTranscoder<?, ?>> transcoders =
            new HashMap<MultiClassKey, ResourceTranscoder<?, ?>>();

    // Identical classes need no conversion, so the identity transcoder is returned for them.
    @SuppressWarnings("unchecked")
    public <Z, R> ResourceTranscoder<Z, R> findTranscoder(Class<Z> resourceClass, Class<R> transcodeClass) {
        if (resourceClass.equals(transcodeClass))
            return (ResourceTranscoder<Z, R>) UnitTranscoder.<Z>identity();

        ResourceTranscoder<?, ?> transcoder;
        // The lock spans set and get so another thread cannot change the shared key between the
        // two calls.
        synchronized (lookupKey) {
            lookupKey.set(resourceClass, transcodeClass);
            transcoder = transcoders.get(lookupKey);
        }
        // An unregistered pair throws instead of returning null, so callers never receive a null
        // transcoder.
        if (transcoder == null) {
            throw new IllegalArgumentException("No transcoder registered for " + resourceClass + " and " +
                    transcodeClass);
        }
        return (ResourceTranscoder<Z, R>) transcoder;
    }

    public <Z, R> void register(Class<Z> resourceClass, Class<R> transcodeClass,
                                ResourceTranscoder<Z, R> transcoder) {
        // A new key is stored, since the shared lookup key is overwritten on every lookup.
        transcoders.put(new MultiClassKey(resourceClass, transcodeClass), transcoder);
    }
}
