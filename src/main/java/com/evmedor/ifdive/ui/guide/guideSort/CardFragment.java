/*
 * Base pager fragment; its card view is null unless a subclass overrides getCardView.
 */
package com.evmedor.ifdive.ui.guide.guideSort;

import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;

public class CardFragment extends Fragment {

    public CardView getCardView() {
        return null;

    }
}
