/*
 * Handles the rename input dialog for a burst image. On confirm, it rejects the input with an
 * error in the dialog when the current name has nothing left after removing its extension, or when
 * the typed name starts with "ship". Otherwise it shows loading and asks the view model to rename
 * the file to the typed name plus an extension.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.text.TextUtils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetBurstEntity;
import com.evmedor.ifdive.sort.galleryFrag.dialog.InputDialog;
import com.evmedor.ifdive.utils.files.FileUtils;

class RenameDialogCallback implements InputDialog.InputDialogListener<String, InputDialog> {

    final ItemChildClickListener parent;
    final RvGalleryDetBurstEntity entity;
    final int position;

  RenameDialogCallback(ItemChildClickListener parent, RvGalleryDetBurstEntity entity, int position) {
    this.parent = parent;
    this.entity = entity;
    this.position = position;
  }

  @Override public void onCancel(InputDialog fragment) {
    fragment.dismiss();
  }

  @Override public void onConfirm(String name, InputDialog dialog) {
    // Checks the current file name, not the typed one.
    String removeExtension = FileUtils.removeExtension(entity.getBurstJpegName());
    if (TextUtils.isEmpty(removeExtension)) {
      String noFiles = parent.owner.getString(R.string.no_files);
      dialog.setErrorMessage(noFiles);
    } else if (name.startsWith("ship")) {
      String hint = parent.owner.getString(R.string.no_ship);
      dialog.setErrorMessage(hint);
    } else {
      parent.owner.showLoading();
      String jpgName;
      // Only a ".dng" name keeps its extension. Any other becomes ".jpeg"; for example, "a.jpg"
      // renamed to "b" gives "b.jpeg", and ".DNG" also gives ".jpeg".
      if (entity.getBurstJpegName().endsWith(".dng")) {
        jpgName = name + ".dng";
      } else {
        jpgName = name + ".jpeg";

      }
      // The old and new full names and the dialog go to the result callback, which handles the
      // rest of the rename.
      GalleryFragment2.getViewModel(parent.owner).renameMedia(entity.getBurstJpegName(), jpgName, new BurstRenameResultCallback(this, dialog, jpgName));
    }
  }
}
