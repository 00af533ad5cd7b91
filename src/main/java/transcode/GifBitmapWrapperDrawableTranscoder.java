package transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * An {@link ResourceTranscoder} that converts {@link GifBitmapWrapper}s into {@link GlideDrawable}s. Gif resources
 * are returned as they are.
 */
public class GifBitmapWrapperDrawableTranscoder implements ResourceTranscoder<GifBitmapWrapper, GlideDrawable> {
    /**
     * Used only for the bitmap branch; gif resources are returned unconverted.
     */
    private final ResourceTranscoder<Bitmap, GlideBitmapDrawable> transcoder;

    public GifBitmapWrapperDrawableTranscoder(ResourceTranscoder<Bitmap, GlideBitmapDrawable> transcoder) {
        this.transcoder = transcoder;
    }

    @Override
    public Resource<GlideDrawable> transcode(Resource<GifBitmapWrapper> toTranscode) {
        GifBitmapWrapper gifBitmap = toTranscode.get();
        Resource<Bitmap> bitmapResource = gifBitmap.getBitmapResource();

        // A bitmap is transcoded; otherwise the gif resource is passed through.
        final Resource<? extends GlideDrawable> result;
        // A non-null bitmap resource takes precedence, and the gif resource is then never read.
        if (bitmapResource != null) {
            result = transcoder.transcode(bitmapResource);
        } else {
            result = gifBitmap.getGifResource();
        }
        // This cast is unchecked; it compiles because both branches yield a resource of some
        // GlideDrawable subtype.
        return (Resource<GlideDrawable>) result;
    }

    @Override
    public String getId() {
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
