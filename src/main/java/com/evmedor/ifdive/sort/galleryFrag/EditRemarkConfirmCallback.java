/*
 * Backs the save prompt shown when an edited remark is cancelled with changes. Cancel closes both
 * the prompt and the editor. Confirm copies the editor text into the existing remark and updates
 * it, handing the prompt on so the result handler can close both dialogs.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.support.v4.app.DialogFragment;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.sort.galleryFrag.dialog.ReMarkDialog;

class EditRemarkConfirmCallback implements BaseViewBindingDialogFragment.Callback<DialogFragment> {

    final EditRemarkCallback parent;
    final ReMarkDialog dialog;

  EditRemarkConfirmCallback(EditRemarkCallback parent, ReMarkDialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override public void onCancel(DialogFragment fragment) {
    dialog.dismiss();
    fragment.dismiss();
  }

  @Override public void onConfirm(DialogFragment fragment) {
    // The chain here is this callback, then the edit callback, then the show-mark callback, which
    // holds the remark.
    parent.parent.remark.remark = parent.parent.parent.owner.reMarkDialog.getRemarkText();
      GalleryFragment2.getViewModel(parent.parent.parent.owner).updateRemark(parent.parent.remark, new EditRemarkConfirmSaveCallback(this, fragment));

  }
}
