package com.evmedor.ifdive.sort.galleryFrag.galleryDetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The gallery's video player: a standard player whose cover (the thumbnail shown before and
 * between plays) is loaded from a URL.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private ImageView coverImage;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads url into the cover, showing placeholderRes until it arrives or when it fails.
     */
    public void loadCoverImage(String url, int placeholderRes) {
        if (coverImage == null) {
            coverImage = new ImageView(getContext());
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setThumbImageView(coverImage);
        }
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .centerCrop()
                .into(coverImage);
    }
}
