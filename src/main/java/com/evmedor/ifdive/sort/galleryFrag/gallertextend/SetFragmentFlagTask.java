/*
 * Callback from postFragmentFlag. onGranted passes the stored boolean to the fragment's
 * downloadCurrentEntity, looking the fragment up through getFragment at that moment.
 */
package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import com.evmedor.ifdive.ui.BaseActivity;

class SetFragmentFlagTask extends BaseActivity.PermissionCallback {
    public final GalleryExtendActivity activity;
    public final boolean flag;

    public SetFragmentFlagTask(GalleryExtendActivity activity, boolean flag) {
        activity.super();
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onGranted() {
        GalleryExtendActivity.getFragment(activity).downloadCurrentEntity(flag);
    }
}
