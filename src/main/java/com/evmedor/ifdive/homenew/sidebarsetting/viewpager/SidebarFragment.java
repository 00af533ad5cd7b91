/*
 * A Fragment subclass that adds no fields, methods or behavior.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.viewpager;

import android.support.v4.app.Fragment;

public class SidebarFragment extends Fragment {
}
