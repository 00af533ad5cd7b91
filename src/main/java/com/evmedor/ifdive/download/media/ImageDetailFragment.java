/*
 * Shows one media file full size on a pager page. onCreate reads the path and video flag from the
 * arguments. onCreateView builds the views and a PhotoAttacher on the image. onActivityCreated
 * then starts the Glide load and wires the play button. Taps on the image and the play button call
 * into ImagePagerActivity, so the fragment must be hosted by that activity.
 */
package com.evmedor.ifdive.download.media;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.sort.picture.PhotoAttacher;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageDetailFragment extends Fragment {

    public FrameLayout container;
    private String filePath;
    private ImageView bigImage;
    private ProgressBar loadingProgress;
    private PhotoAttacher photoAttacher;
    private boolean isVideo;
    private ImageView playButton;
    /**
     * Null until Glide delivers the image; set only by the load callback below.
     */
    public Drawable loadedDrawable = null;
    public int screenWidth;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The spinner is hidden only in onResourceReady, so it stays up until a load succeeds.
        loadingProgress.setVisibility(View.VISIBLE);

        // Loads straight from filePath with memory and disk caching both off, so each time the
        // fragment is created the file is decoded again.
        Glide.with(this)
                .load(filePath)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(new GlideDrawableImageViewTarget(bigImage) {

                    @Override
                    public void onResourceReady(GlideDrawable resource,
                                  GlideAnimation animation) {
                        super.onResourceReady(resource, animation);
                        loadedDrawable = resource;
                        loadingProgress.setVisibility(View.GONE);
                        // Runs after super has put the drawable on bigImage, so the attacher sees
                        // the loaded image.
                        photoAttacher.update();
                    }
                });
        playButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ((ImagePagerActivity) getActivity()).playCurrentVideo();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the path is null and the page is treated as an image.
        filePath = getArguments() != null ? getArguments().getString("filePath") : null;
        isVideo = getArguments() != null ? getArguments().getBoolean("isVideo") : false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        this.container = (FrameLayout) v.findViewById(R.id.all_showbigimg);
        bigImage = (ImageView) v.findViewById(R.id.image_showbigimg);
        playButton = (ImageView) v.findViewById(R.id.frag_video_play_outline);
        photoAttacher = new PhotoAttacher(bigImage);
        photoAttacher.setOnPhotoTapListener(new PhotoAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                ImagePagerActivity activity = (ImagePagerActivity) getActivity();
                activity.toggleTopBar();
            }

        });
        loadingProgress = (ProgressBar) v.findViewById(R.id.loading_showbigimg);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // The listener returns true for every long press, so the press counts as handled and
        // nothing else acts on it.
        photoAttacher.setOnLongClickListener(new ConsumeLongClickListener());
        // The play button appears only for pages whose arguments mark them as video.
        if (isVideo) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }
        return v;
    }


    public class ConsumeLongClickListener implements View.OnLongClickListener {
        private ConsumeLongClickListener() {
        }

        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    }
}
