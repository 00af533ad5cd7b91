/*
 * Provides a pass-through transcoder that hands back its input resource unchanged.
 * TranscoderRegistry returns it when the source and target classes are equal.
 */
package transcode;

import com.bumptech.glide.load.engine.Resource;

/**
 * A transcoder that simply returns its input.
 *
 */
public class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * One shared instance serves every type. This works because transcode keeps no state and, with
     * generics erased, the cast in identity() is unchecked but holds at runtime.
     */
    private static final UnitTranscoder<?> IDENTITY = new UnitTranscoder<Object>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTranscoder<Z, Z> identity() {
        return (ResourceTranscoder<Z, Z>) IDENTITY;
    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode) {
        return toTranscode;
    }

    @Override
    public String getId() {
        return "";
    }
}
