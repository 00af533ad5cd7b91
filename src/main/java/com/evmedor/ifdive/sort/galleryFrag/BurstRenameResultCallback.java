/*
 * Applies the result of a burst-image rename to the screen. A "1" response keeps the input dialog
 * open with the after_repeated message. Any other response stores newName on the burst entity,
 * redraws its row in the burst adapter and closes the dialog. Both callbacks reach the owner
 * through renameCallback.parent.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetBurstEntity;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.sort.galleryFrag.dialog.InputDialog;

 class BurstRenameResultCallback implements ResultCallback<String> {
    private final RenameDialogCallback renameCallback;
    private final InputDialog dialog;
    private final String newName;

    public BurstRenameResultCallback(RenameDialogCallback renameCallback, InputDialog dialog, String newName) {
        this.renameCallback = renameCallback;
        this.dialog = dialog;
        this.newName = newName;
    }

    @Override
    public void onResponse(String s) {
        if ("1".equals(s)) {
            dialog.setErrorMessage(renameCallback.parent.owner.getString(R.string.after_repeated));
        } else {
            RvGalleryDetBurstEntity entity = renameCallback.entity;
            if (entity != null) {
                entity.setBurstJpegName(newName);
            }
            GalleryFragment2.getBurstAdapter(renameCallback.parent.owner).notifyItemChanged(renameCallback.position);
            dialog.dismiss();
        }
        // This runs on both response branches, and onFailure does the same, so every outcome of
        // the rename ends the loading state.
        renameCallback.parent.owner.hideLoading();
    }

    @Override
    public void onFailure() {
        dialog.setErrorMessage(renameCallback.parent.owner.getString(R.string.save_fail_tip));
        renameCallback.parent.owner.hideLoading();
    }
}
