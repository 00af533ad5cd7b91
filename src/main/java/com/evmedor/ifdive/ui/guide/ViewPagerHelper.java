package com.evmedor.ifdive.ui.guide;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Card effect of the guide pagers: while a page is dragged, the card leaving shrinks and sinks
 * and the card coming in grows and rises; the elevation goes from the base up to eight times it.
 * It also reports the selected page.
 */
public class ViewPagerHelper implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private static final float MAX_ELEVATION_FACTOR = 8F;
    private static final float SCALE = 0.1F;

    private final ViewPager viewPager;
    private final CardViewProvider provider;
    private float lastOffset;
    private boolean scalingEnabled;
    private OnPageSelectedListener onPageSelectedListener;

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public ViewPagerHelper(ViewPager viewPager, CardViewProvider provider) {
        this.viewPager = viewPager;
        this.provider = provider;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * With scaling on, the current card is shown enlarged by a tenth.
     */
    public void enableScaling(boolean enable) {
        if (scalingEnabled != enable) {
            CardView current = provider.getCardView(viewPager.getCurrentItem());
            if (current != null) {
                float scale = enable ? 1F + SCALE : 1F;
                current.animate().scaleY(scale).scaleX(scale);
            }
        }
        scalingEnabled = enable;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.onPageSelectedListener = listener;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        float base = provider.getBaseElevation();
        int current;
        int next;
        float offset;
        // Dragging to the left the current card is position, dragging to the right it is
        // position + 1; offset is how far the current card has gone.
        if (lastOffset > positionOffset) {
            current = position + 1;
            next = position;
            offset = 1 - positionOffset;
        } else {
            current = position;
            next = position + 1;
            offset = positionOffset;
        }
        if (next > count - 1 || current > count - 1) {
            lastOffset = positionOffset;
            return;
        }
        CardView currentCard = provider.getCardView(current);
        if (currentCard != null) {
            if (scalingEnabled) {
                currentCard.setScaleX(1 + SCALE * (1 - offset));
                currentCard.setScaleY(1 + SCALE * (1 - offset));
            }
            currentCard.setCardElevation(base + base * (MAX_ELEVATION_FACTOR - 1) * (1 - offset));
        }
        CardView nextCard = provider.getCardView(next);
        if (nextCard != null) {
            if (scalingEnabled) {
                nextCard.setScaleX(1 + SCALE * offset);
                nextCard.setScaleY(1 + SCALE * offset);
            }
            nextCard.setCardElevation(base + base * (MAX_ELEVATION_FACTOR - 1) * offset);
        }
        lastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
        if (onPageSelectedListener != null) {
            onPageSelectedListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
