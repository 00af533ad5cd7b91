package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.ui.BaseActivity;

/**
 * Keeps the enabled flag so the gallery fragment downloads the current media (OSD version when set) only after the permission
 * is granted.
 */
class SortActivity$SetEnabledCallback extends BaseActivity.PermissionCallback {

    public final boolean enabled;
    public final SortActivity sortActivity;

    public SortActivity$SetEnabledCallback(SortActivity sortActivity, boolean enabled) {
        sortActivity.super();
        this.sortActivity = sortActivity;
        this.enabled = enabled;
    }

    @Override
    public void onGranted() {
        SortActivity.getGalleryFragment(sortActivity).downloadCurrent(enabled);
    }
}
