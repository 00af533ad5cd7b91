/*
 * Callback from postStringToFragment. onGranted forwards the stored text to the fragment's
 * openPictureBeautify, using whichever fragment the activity holds then.
 */
package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import com.evmedor.ifdive.ui.BaseActivity;

class SetFragmentStringTask extends BaseActivity.PermissionCallback {
    public final GalleryExtendActivity activity;
    public final String text;

    public SetFragmentStringTask(GalleryExtendActivity activity, String text) {
        activity.super();
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onGranted() {
        GalleryExtendActivity.getFragment(activity).openPictureBeautify(text);
    }
}
