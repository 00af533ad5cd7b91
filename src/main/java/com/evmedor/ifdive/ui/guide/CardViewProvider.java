package com.evmedor.ifdive.ui.guide;

import android.support.v7.widget.CardView;

/**
 * Gives {@link ViewPagerHelper} the card of each guide page and the elevation of a card at rest.
 */
public interface CardViewProvider {
    CardView getCardView(int position);

    float getBaseElevation();
}
