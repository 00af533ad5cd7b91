/*
 * Callback for the dialog that shows an existing remark. Confirm closes it and opens a new editor
 * prefilled with the remark text. That editor is stored on the fragment and wired to an
 * EditRemarkCallback that updates this same remark. Cancel does nothing. The remark, entity and
 * position fields are read by the edit and save callbacks down the chain.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.support.v4.app.DialogFragment;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetBurstEntity;
import com.evmedor.ifdive.db.model.RemarkInfo;
import com.evmedor.ifdive.sort.galleryFrag.dialog.ReMarkDialog;

class ShowMarkDialogCallback implements BaseViewBindingDialogFragment.Callback<DialogFragment> {
    final ItemChildClickListener parent;
    final RemarkInfo remark;
    final RvGalleryDetBurstEntity entity;
    final int position;

  ShowMarkDialogCallback(ItemChildClickListener parent, RemarkInfo remark, RvGalleryDetBurstEntity entity, int position) {
    this.parent = parent;
    this.remark = remark;
    this.entity = entity;
    this.position = position;
  }

  @Override public void onConfirm(DialogFragment fragment) {
      // Closed before the editor opens, so the two dialogs are never shown together.
      fragment.dismiss();
    parent.owner.reMarkDialog = new ReMarkDialog();
    parent.owner.reMarkDialog.setRemarkText(remark.remark);
    parent.owner.reMarkDialog.setCallback(new EditRemarkCallback(this));

      parent.owner.reMarkDialog.show(R.id.sort_top, true, parent.owner
        .getFragmentManager(), "reMarkDialog");
  }

  /**
   * Leaves the remark and the editor untouched.
   */
  @Override public void onCancel(DialogFragment fragment) {
  }
}
