package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.ui.BaseActivity;

/**
 * Holds the path until the permission is granted, then hands it to the gallery fragment's
 * openPictureBeautifyActivity.
 */
class SortActivity$NotifyPathCallback extends BaseActivity.PermissionCallback {

    public final String path;
    public final SortActivity sortActivity;

    public SortActivity$NotifyPathCallback(SortActivity sortActivity, String path) {
        sortActivity.super();
        this.sortActivity = sortActivity;
        this.path = path;
    }

    @Override
    public void onGranted() {
        SortActivity.getGalleryFragment(sortActivity).openPictureBeautifyActivity(path);
    }
}
