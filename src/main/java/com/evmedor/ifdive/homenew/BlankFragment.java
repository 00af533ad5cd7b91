package com.evmedor.ifdive.homenew;

import com.evmedor.baseui.BaseViewBindingFragment;
import com.evmedor.ifdive.databinding.FragmentBlankBinding;

/**
 * Start destination of the live screen's navigation host: an empty page that leaves the live view
 * uncovered while no sonar or inspection page is open.
 */
public class BlankFragment extends BaseViewBindingFragment<FragmentBlankBinding> {

    @Override
    public void init() {
    }
}
