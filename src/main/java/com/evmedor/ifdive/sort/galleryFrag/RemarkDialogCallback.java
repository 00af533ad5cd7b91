/*
 * Callback for the editor opened on a row that has no remark. Confirm builds a RemarkInfo from the
 * entity's origin id and the typed text, then inserts it. Cancel closes directly when the text is
 * empty. Otherwise it asks through a save prompt whose RemarkConfirmCallback can still insert. The
 * entity and position fields identify the row that the save handlers refresh.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.text.TextUtils;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.WhiteUniversalDialog;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetBurstEntity;
import com.evmedor.ifdive.db.model.RemarkInfo;
import com.evmedor.ifdive.sort.galleryFrag.dialog.ReMarkDialog;

class RemarkDialogCallback implements BaseViewBindingDialogFragment.Callback<ReMarkDialog> {
    final ItemChildClickListener parent;
    final RvGalleryDetBurstEntity entity;
    final int position;

  RemarkDialogCallback(ItemChildClickListener parent, RvGalleryDetBurstEntity entity, int position) {
    this.parent = parent;
    this.entity = entity;
    this.position = position;
  }

  @Override public void onCancel(ReMarkDialog fragment) {
    WhiteUniversalDialog dialogView = new WhiteUniversalDialog();
    dialogView.title = parent.owner.getString(R.string.no_to_save);
    dialogView.message = parent.owner.getString(R.string.go_to_save);

    // The prompt is wired up before the check; when the text is empty it is built but never shown.
    dialogView.setCallback(new RemarkConfirmCallback(this, fragment));
    // There is no earlier text to compare with, so any non-empty text asks to save, even a single
    // space.
    if (TextUtils.isEmpty(parent.owner.reMarkDialog.getRemarkText())) {
      fragment.dismiss();
    } else dialogView.show(parent.owner.getChildFragmentManager(), "whiteUniversalDialog");
  }

  @Override public void onConfirm(ReMarkDialog fragment) {
    String reMark = parent.owner.reMarkDialog.getRemarkText();
    RemarkInfo info = new RemarkInfo(entity.getOrigin().getId(), reMark);
    // The editor stays open until the result arrives; RemarkSaveCallback closes it only on
    // success.
    GalleryFragment2.getViewModel(parent.owner).insertRemark(info, new RemarkSaveCallback(this, fragment, info));
  }
}
