package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.data.common.bean.RvGalleryDetailsEntity;
import com.evmedor.ifdive.ui.BaseActivity;

/**
 * Holds the entity from construction so its share menu opens in the gallery fragment only after the
 * permission is granted.
 */
class SortActivity$SelectEntityCallback extends BaseActivity.PermissionCallback {

    public final RvGalleryDetailsEntity entity;
    public final SortActivity sortActivity;

    public SortActivity$SelectEntityCallback(SortActivity sortActivity, RvGalleryDetailsEntity entity) {
        sortActivity.super();
        this.sortActivity = sortActivity;
        this.entity = entity;
    }

    @Override
    public void onGranted() {
        SortActivity.getGalleryFragment(sortActivity).showShareMenu(entity);
    }
}
