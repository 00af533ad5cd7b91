/*
 * Supplies a ViewPager with three sidebar pages, one each of SidebarFragment_1, _2 and _3, created
 * once in the constructor and kept in a list. The host passes touch and key input together with
 * the current page index. The adapter casts the stored page to its concrete type and calls that
 * page's own handler. Indexes 0, 1 and 2 rely on the list's insertion order.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class SidebarPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The list index is the page position, and getItem returns these same instances instead of
     * creating new ones.
     */
    private List<SidebarFragment> fragments = new ArrayList<>();

    public SidebarPagerAdapter(FragmentManager fm,int flag) {
        super(fm);
        // Insertion order fixes the positions. Pages added later through addFragment sit after
        // index 2, and the dispatch methods never reach them.
        SidebarFragment_1 fragment_1 = new SidebarFragment_1();
        addFragment(fragment_1);
        SidebarFragment_2 fragment_2 = new SidebarFragment_2();
        addFragment(fragment_2);
        SidebarFragment_3 fragment_3 = new SidebarFragment_3();
        addFragment(fragment_3);
    }

    /**
     * Calls stopRefreshThread on page 0. That page must be a SidebarFragment_1, or the cast
     * throws.
     */
    public void refreshFirstFragment(){
        ((SidebarFragment_1) fragments.get(0)).stopRefreshThread();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(SidebarFragment  fragment) {
        fragments.add(fragment);
    }

    // Forwards the event to the fragment shown on the given page.
    public void dispatchTouchEvent( MotionEvent ev,int currentViewItem){
        // Page 0 takes handleGenericMotion, page 1 onGenericMotionEvent and page 2 handleMotionEvent. Any other
        // index drops the event.
        switch (currentViewItem) {
            case 0:
                ((SidebarFragment_1) fragments.get(0)).handleGenericMotion(ev);
                break;
            case 1:
                ((SidebarFragment_2) fragments.get(1)).onGenericMotionEvent(ev);
                break;
            case 2:
                ((SidebarFragment_3) fragments.get(2)).handleMotionEvent(ev);
                break;
            default:
                break;
        }
    }
    /**
     * Routes key input by page: pages 0 and 2 call handleKeyEvent, page 1 calls onKeyCode, and any
     * other index drops the event.
     */
    public void dispatchKeyEvent(int keyCode, KeyEvent event,int currentViewItem) {
        switch (currentViewItem) {
            case 0:
                ((SidebarFragment_1) fragments.get(0)).handleKeyEvent(keyCode,event);
                break;
            case 1:
                ((SidebarFragment_2) fragments.get(1)).onKeyCode(keyCode,event);
                break;
            case 2:
                ((SidebarFragment_3) fragments.get(2)).handleKeyEvent(keyCode,event);
                break;
            default:
                break;
        }
    }

}
