/*
 * Callback that postFragmentWork hands to setStorageCallback. When onGranted runs, it calls
 * downloadSelected on the activity's current fragment.
 */
package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import com.evmedor.ifdive.ui.BaseActivity;

class ResumeFragmentTask extends BaseActivity.PermissionCallback {
    public final GalleryExtendActivity activity;

    public ResumeFragmentTask(GalleryExtendActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        GalleryExtendActivity.getFragment(activity).downloadSelected();
    }
}
