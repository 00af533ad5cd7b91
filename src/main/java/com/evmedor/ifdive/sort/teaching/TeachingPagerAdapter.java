/*
 * Feeds the teaching pager a caller-supplied list of fragments and tab titles. The page count
 * comes from titles while getItem indexes fragments, so both lists must match in length and order.
 */
package com.evmedor.ifdive.sort.teaching;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeachingPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private ArrayList<String> titles;

    public TeachingPagerAdapter(FragmentManager fm, List<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With two titles, position 1 maps to index 1; the modulo keeps any larger position inside
        // the list.
        return titles.get(position % titles.size());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
