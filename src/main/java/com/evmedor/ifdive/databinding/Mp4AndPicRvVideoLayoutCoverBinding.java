/*
 * Holds typed references to the seventeen child views of the mp4_and_pic_rv_video_layout_cover
 * layout, whose root is a RelativeLayout, so callers reach them without repeated lookups. Both
 * inflate overloads inflate that layout and pass the result to bind. bind finds each child by id
 * and builds the instance through the private constructor, or throws if any child is absent. The
 * fields are final and set once, so a binding stays tied to the one view tree it was built from,
 * and getRoot hands back that tree's top view for a window or parent.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class Mp4AndPicRvVideoLayoutCoverBinding implements ViewBinding {
    /**
     * Top view of the bound tree. bind casts it to RelativeLayout only after every child lookup
     * succeeds, so a root of another type fails with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final ProgressBar bottomProgressbar;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutTop;

    /**
     * Typed as the enviews ENDownloadView, as is start with ENPlayView. bind casts the views found
     * under R.id.loading and R.id.start to these classes, so a view of another class under those
     * ids throws ClassCastException.
     */
    @NonNull
    public final ENDownloadView loading;

    @NonNull
    public final ImageView lockScreen;

    @NonNull
    public final SeekBar progress;

    @NonNull
    public final ImageView smallClose;

    @NonNull
    public final ENPlayView start;

    @NonNull
    public final RelativeLayout surfaceContainer;

    @NonNull
    public final RelativeLayout thumb;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    /**
     * Private, so every instance comes from bind, which calls it only after all seventeen lookups
     * returned non-null views. The arguments are stored as given with no further checks.
     */
    private Mp4AndPicRvVideoLayoutCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar, @NonNull TextView current,
            @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
            @NonNull ENDownloadView loading, @NonNull ImageView lockScreen, @NonNull SeekBar progress,
            @NonNull ImageView smallClose, @NonNull ENPlayView start, @NonNull RelativeLayout surfaceContainer,
            @NonNull RelativeLayout thumb, @NonNull ImageView thumbImage, @NonNull TextView title,
            @NonNull TextView total) {
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.bottomProgressbar = bottomProgressbar;
        this.current = current;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.lockScreen = lockScreen;
        this.progress = progress;
        this.smallClose = smallClose;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.thumbImage = thumbImage;
        this.title = title;
        this.total = total;
    }

    /**
     * Returns the same RelativeLayout given to the constructor, typed narrower than the View that
     * ViewBinding declares.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a parent and is left detached
     * for the caller to place.
     */
    @NonNull
    public static Mp4AndPicRvVideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because parent.addView is called on
     * it.
     */
    @NonNull
    public static Mp4AndPicRvVideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent supply LayoutParams for
        // the root without adding it yet. Attaching happens below only on request, and bind runs
        // either way.
        View root = inflater.inflate(R.layout.mp4_and_pic_rv_video_layout_cover, parent, false);
        if (attachToParent) {
            // addView appends the root as the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does not inflate anything, so it also works on a view tree that was inflated elsewhere from
     * this layout. A child found with the wrong class raises ClassCastException at its cast, not
     * the NullPointerException below.
     */
    @NonNull
    public static Mp4AndPicRvVideoLayoutCoverBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported.
        int id;
        // Breaking out of this labeled block skips the return and lands on the throw, with id
        // still holding the id whose lookup failed. For example, if back, back_tiny and
        // bottom_progressbar are found but current is not, id is R.id.current when the block is
        // left, and none of the later ids are searched.
        missingId: {
            id = R.id.back;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // the id.
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_tiny;
            ImageView backTiny = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backTiny == null) {
                break missingId;
            }

            id = R.id.bottom_progressbar;
            ProgressBar bottomProgressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (bottomProgressbar == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            ENDownloadView loading = (ENDownloadView) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.lock_screen;
            ImageView lockScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lockScreen == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.small_close;
            ImageView smallClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (smallClose == null) {
                break missingId;
            }

            id = R.id.start;
            ENPlayView start = (ENPlayView) ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surface_container;
            RelativeLayout surfaceContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            id = R.id.thumb;
            RelativeLayout thumb = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
                break missingId;
            }

            id = R.id.thumbImage;
            ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            // Reached only when all seventeen locals are non-null. The cast of rootView to
            // RelativeLayout happens here, after the lookups.
            return new Mp4AndPicRvVideoLayoutCoverBinding((RelativeLayout) rootView, back, backTiny,
                    bottomProgressbar, current, fullscreen, layoutBottom, layoutTop, loading, lockScreen,
                    progress, smallClose, start, surfaceContainer, thumb, thumbImage, title, total);
        }
        // Java keeps labels and local variables in separate namespaces, so this local can share
        // the name missingId with the label. getResourceName turns the failed id into a name of
        // the form package:id/entry, such as ending in id/current for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException message names the id the inflated tree lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
