package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.ui.BaseActivity;

/**
 * Permission callback that queues the selected media in the gallery fragment once the requested permission is
 * granted.
 */
class SortActivity$RefreshGalleryCallback extends BaseActivity.PermissionCallback {

    public final SortActivity sortActivity;

    public SortActivity$RefreshGalleryCallback(SortActivity sortActivity) {
        sortActivity.super();
        this.sortActivity = sortActivity;
    }

    @Override
    public void onGranted() {
        SortActivity.getGalleryFragment(sortActivity).shareSelected();
    }
}
