/*
 * Supplies five guide card fragments to a pager and exposes each card's CardView and a shared base
 * elevation through CardViewProvider. The constructor fills the list with pages 0 to 4 and getItem
 * hands those instances out. instantiateItem then overwrites each slot with whatever fragment the
 * pager returns, so getCardView reads from the fragment that is actually attached.
 */
package com.evmedor.ifdive.ui.guide.guideHome;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.CardView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.evmedor.ifdive.ui.guide.CardViewProvider;

public class CardFragmentAdapter extends FragmentStatePagerAdapter implements CardViewProvider {

    private List<CardHomeFragment> fragments;
    private float baseElevation;


    public CardFragmentAdapter(FragmentManager fm, float baseElevation) {
        super(fm);
        fragments = new ArrayList<>();
        this.baseElevation = baseElevation;
        // The count is fixed at five, matching the five cases in CardHomeFragment and the five
        // indicator dots.
        for (int i = 0; i < 5; i++) {
            addFragment(new CardHomeFragment().setPosition(i));
        }
    }

    @Override
    public CardView getCardView(int position) {
        // Returns null until that fragment's view exists, because the card is only assigned in
        // onCreateView.
        return fragments.get(position).getCardView();
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Keep the list pointing at the fragment instance the pager actually uses
        Object fragment = super.instantiateItem(container, position);
        fragments.set(position, (CardHomeFragment) fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(CardHomeFragment fragment) {
        fragments.add(fragment);
    }

}
