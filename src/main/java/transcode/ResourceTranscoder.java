package transcode;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for adapting from one type of resource to another.
 *
 * @param <Z> The type of the incoming decoded resource.
 * @param <R> The type of the transcoded resource.
 */
public interface ResourceTranscoder<Z, R> {

    /**
     * Transcodes an incoming resource of the given type into a new type,
     * and returns a {@link Resource} with the transcoded type.
     *
     * @param toTranscode The resource to convert.
     * @return The transcoded resource.
     */
    Resource<R> transcode(Resource<Z> toTranscode);

    /**
     * Returns an identifier for this transcoder.
     */
    String getId();
}
