/*
 * Handles the result of inserting a remark confirmed in the editor. Success closes the editor,
 * attaches the info to the entity, redraws the row at the stored position and shows a success
 * toast. Failure only shows a toast. The editor stays open, and the entity still has no remark.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.widget.Toast;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.db.model.RemarkInfo;
import com.evmedor.ifdive.sort.galleryFrag.dialog.ReMarkDialog;

class RemarkSaveCallback implements ResultCallback<String> {

    private final RemarkDialogCallback parent;
    private final ReMarkDialog dialog;
    private final RemarkInfo info;

  RemarkSaveCallback(RemarkDialogCallback parent, ReMarkDialog dialog, RemarkInfo info) {
    this.parent = parent;
    this.dialog = dialog;
    this.info = info;
  }

  @Override public void onResponse(String result) {
    dialog.dismiss();
    // Attaching the info here is what makes the next remark click show the existing remark.
    parent.entity.setRemark(info);
      GalleryFragment2.getBurstAdapter(parent.parent.owner).notifyItemChanged(parent.position);
    Toast.makeText(parent.parent.owner
        .getContext(), R.string.save_success_tip, Toast.LENGTH_LONG).show();
  }

  @Override public void onFailure() {
    Toast.makeText(parent.parent.owner
        .getContext(), R.string.save_fail_tip, Toast.LENGTH_LONG).show();
  }
}
