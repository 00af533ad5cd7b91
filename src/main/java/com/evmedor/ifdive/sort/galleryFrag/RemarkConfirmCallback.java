/*
 * Backs the save prompt shown when a new remark is cancelled with text in it. Cancel closes both
 * the prompt and the editor. Confirm builds a RemarkInfo from the entity's origin id and the
 * editor text, then inserts it. It hands the prompt and the info to the result handler.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.support.v4.app.DialogFragment;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.db.model.RemarkInfo;
import com.evmedor.ifdive.sort.galleryFrag.dialog.ReMarkDialog;

class RemarkConfirmCallback implements BaseViewBindingDialogFragment.Callback<DialogFragment> {
    final RemarkDialogCallback parent;
    final ReMarkDialog dialog;

  RemarkConfirmCallback(RemarkDialogCallback parent, ReMarkDialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override public void onCancel(DialogFragment fragment) {
    dialog.dismiss();
    fragment.dismiss();
  }

  @Override public void onConfirm(DialogFragment fragment) {
    // The text is read at confirm time, so it is whatever the editor held when the prompt was
    // answered.
    String reMark = parent.parent.owner.reMarkDialog.getRemarkText();
    RemarkInfo info = new RemarkInfo(parent.entity.getOrigin().getId(), reMark);
    GalleryFragment2.getViewModel(parent.parent.owner).insertRemark(info, new RemarkConfirmSaveCallback(this, fragment, info));
  }
}
