/*
 * Handles the remark editor opened from the show-remark dialog for a remark that already exists.
 * On confirm, it copies the editor text into that remark and asks the view model to update it. On
 * cancel, it closes the editor directly when the text is empty or unchanged. Otherwise it shows a
 * save prompt whose callback can still save. It reaches the fragment through parent.parent.owner
 * and reads the typed text from owner.reMarkDialog.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.text.TextUtils;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.WhiteUniversalDialog;
import com.evmedor.ifdive.sort.galleryFrag.dialog.ReMarkDialog;

class EditRemarkCallback implements BaseViewBindingDialogFragment.Callback<ReMarkDialog> {

    final ShowMarkDialogCallback parent;

  EditRemarkCallback(ShowMarkDialogCallback parent) {
    this.parent = parent;
  }

  /**
   * The prompt and its callback are built before the check, but the prompt is only shown when
   * there is a real change.
   */
  @Override public void onCancel(ReMarkDialog fragment) {
    WhiteUniversalDialog dialogView = new WhiteUniversalDialog();
    dialogView.title = parent.parent.owner.getString(R.string.no_to_save);
    dialogView.message = parent.parent.owner.getString(R.string.go_to_save);

    dialogView.setCallback(new EditRemarkConfirmCallback(this, fragment));

    // Typed "" or the stored text closes quietly. For example, with stored "a", typing "a"
    // dismisses, while typing "ab" shows the prompt.
    if (TextUtils.isEmpty(parent.parent.owner.reMarkDialog.getRemarkText()) || parent.remark.remark
        .equals(parent.parent.owner.reMarkDialog.getRemarkText())) {
      fragment.dismiss();
    } else dialogView.show(parent.parent.owner.getChildFragmentManager(), "whiteUniversalDialog");
  }

  @Override public void onConfirm(ReMarkDialog fragment) {
    String reMark = parent.parent.owner.reMarkDialog.getRemarkText();
    // The shared remark object is changed before the result arrives, so it keeps the new text even
    // when the save fails.
    parent.remark.remark = reMark;
    GalleryFragment2.getViewModel(parent.parent.owner).updateRemark(parent.remark, new EditRemarkSaveCallback(this, fragment));
  }
}
