/*
 * Callback from postDetailsToFragment that keeps an RvGalleryDetailsEntity and passes it to the
 * fragment's shareEntity when onGranted runs.
 */
package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import com.evmedor.ifdive.data.common.bean.RvGalleryDetailsEntity;
import com.evmedor.ifdive.ui.BaseActivity;

class SetFragmentDetailsTask extends BaseActivity.PermissionCallback {
    public final GalleryExtendActivity activity;
    public final RvGalleryDetailsEntity entity;

    public SetFragmentDetailsTask(GalleryExtendActivity activity, RvGalleryDetailsEntity entity) {
        // activity.super() supplies the enclosing BaseActivity instance that the inner
        // PermissionCallback class needs.
        activity.super();
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onGranted() {
        GalleryExtendActivity.getFragment(activity).shareEntity(entity);
    }
}
