/*
 * Stops and starts list videos as the list scrolls, going by where each player sits on screen.
 * onScroll stores the visible range on every scroll and stops the current player once it leaves
 * the band. When the state turns idle, that stored range is searched for a player to start. The
 * current player comes from the shared GSYVideoManager, so it may belong to another list, which
 * isPlayerOf rules out.
 */
package com.evmedor.ifdive.sort.galleryFrag.galleryDetails;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Keeps at most one video of the details list playing, and only inside a band of the screen:
 * the player whose view (playerId) no longer overlaps [topOffset, bottomOffset] is stopped, and when
 * scrolling comes to rest the first visible player inside the band starts.
 */
public class DetailsScrollHelper {

    private final int playerId;
    private final int topOffset;
    private final int bottomOffset;
    /**
     * Set only by onScroll, and both stay 0 until it first runs, so an idle state before any
     * scroll checks position 0 alone.
     */
    private int firstVisible;
    private int lastVisible;

    public DetailsScrollHelper(int playerId, int topOffset, int bottomOffset) {
        this.playerId = playerId;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playInBand(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
        GSYBaseVideoPlayer playing = GSYVideoManager.instance().listener();
        // A fullscreen player keeps playing, and a player that sits in another list is not this
        // helper's to stop.
        if (playing != null && !playing.isIfCurrentIsFullscreen() && isPlayerOf(view, playing) && !inBand(playing)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    private void playInBand(RecyclerView view) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        // A negative first position leaves nothing to search.
        if (layoutManager == null || firstVisible < 0) {
            return;
        }
        for (int position = firstVisible; position <= lastVisible; position++) {
            View item = layoutManager.findViewByPosition(position);
            if (item == null) {
                continue;
            }
            View player = item.findViewById(playerId);
            if (player instanceof GSYBaseVideoPlayer && player.getVisibility() == View.VISIBLE && inBand(player)) {
                GSYBaseVideoPlayer videoPlayer = (GSYBaseVideoPlayer) player;
                int state = videoPlayer.getCurrentState();
                if (state == GSYBaseVideoPlayer.CURRENT_STATE_NORMAL || state == GSYBaseVideoPlayer.CURRENT_STATE_ERROR
                        || state == GSYBaseVideoPlayer.CURRENT_STATE_AUTO_COMPLETE) {
                    videoPlayer.startPlayLogic();
                }
                // The first in-band player ends the search even when its state keeps it from
                // starting, so a lower player never starts while this one is playing.
                return;
            }
        }
    }

    private boolean isPlayerOf(RecyclerView view, View player) {
        // Walks up the ancestors until one's parent is this list; the walk ends where a parent is
        // no longer a View, at the top of the hierarchy.
        for (View parent = player; parent != null && parent.getParent() instanceof View; parent = (View) parent.getParent()) {
            if (parent.getParent() == view) {
                return true;
            }
        }
        return false;
    }

    private boolean inBand(View player) {
        Rect rect = new Rect();
        if (!player.getGlobalVisibleRect(rect)) {
            return false;
        }
        // Overlap test: with a band from 200 to 1600, a player spanning 1500 to 2100 counts, but
        // one starting at 1700 does not. A player with no visible part fails before this test.
        return rect.top < bottomOffset && rect.bottom > topOffset;
    }
}
