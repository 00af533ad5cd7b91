package transcode;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s into
 * {@link GlideDrawable}s by way of a {@link GlideBitmapDrawableTranscoder}.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, GlideDrawable> {
    /**
     * All work is delegated to this transcoder, so both report the same id.
     */
    private final GlideBitmapDrawableTranscoder transcoder;

    public BitmapDrawableTranscoder(Context context) {
        this(new GlideBitmapDrawableTranscoder(context));
    }

    public BitmapDrawableTranscoder(GlideBitmapDrawableTranscoder wrapped) {
        this.transcoder = wrapped;
    }

    @Override
    public String getId() {
        return transcoder.getId();
    }

    /**
     * The cast passes through Resource<?> because Java generics reject a direct cast from
     * Resource<GlideBitmapDrawable> to Resource<GlideDrawable>.
     */
    @Override
    public Resource<GlideDrawable> transcode(Resource<Bitmap> toTranscode) {
        // The GlideBitmapDrawable resource is handed out as a GlideDrawable resource.
        return (Resource<GlideDrawable>) (Resource<?>) transcoder.transcode(toTranscode);
    }
}
