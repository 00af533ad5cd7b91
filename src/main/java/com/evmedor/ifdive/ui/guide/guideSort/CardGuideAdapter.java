/*
 * Feeds four guide card pages to a ViewPager and exposes each page's CardView, plus a base
 * elevation, through CardViewProvider. The constructor fills the list with positions 0 to 3,
 * getItem and getCount read that list, and instantiateItem keeps it pointing at the fragments the
 * pager actually shows.
 */
package com.evmedor.ifdive.ui.guide.guideSort;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.evmedor.ifdive.ui.guide.CardViewProvider;

public class CardGuideAdapter extends FragmentStatePagerAdapter implements CardViewProvider {


    private List<CardFragment> fragments = new ArrayList<>();
    private float spacing;

    public CardGuideAdapter(FragmentManager fm, float spacing) {
        super(fm);
        this.spacing = spacing;
        for (int i = 0; i < 4; i++) {
            CardFragment fragment = new CardGuideFragment().setPosition(i);
            addFragment(fragment);
        }
    }

    @Override
    public CardView getCardView(int position) {
        return fragments.get(position).getCardView();
    }

    @Override
    public float getBaseElevation() {
        return spacing;
    }


    @Override
    public int getCount() {

        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // The pager may return a fragment restored from saved state instead of calling getItem, so
        // the entry is replaced to keep getCardView on the attached instance.
        fragments.set(position, (CardFragment) fragment);
        return fragment;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);

    }

    public void addFragment(CardFragment fragment) {
        fragments.add(fragment);
    }


}
