/*
 * Handles the result of updating a remark confirmed directly in the editor. Success closes the
 * editor, sets the remark on the entity, redraws the row at the stored position and shows a
 * success toast. Failure only shows a toast, leaving the editor open with its text.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.widget.Toast;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.sort.galleryFrag.dialog.ReMarkDialog;

class EditRemarkSaveCallback implements ResultCallback<String> {

    private final EditRemarkCallback parent;
    private final ReMarkDialog dialog;

  EditRemarkSaveCallback(EditRemarkCallback parent, ReMarkDialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override public void onResponse(String result) {
    dialog.dismiss();
    // The remark was already changed by the edit callback, so this only attaches it to the row's
    // entity.
    parent.parent.entity.setRemark(parent.parent.remark);
      GalleryFragment2.getBurstAdapter(parent.parent.parent.owner).notifyItemChanged(parent.parent.position);
    Toast.makeText(parent.parent.parent.owner
        .getContext(), R.string.save_success_tip, Toast.LENGTH_LONG).show();
  }

  @Override public void onFailure() {
    Toast.makeText(parent.parent.parent.owner
        .getContext(), R.string.save_fail_tip, Toast.LENGTH_LONG).show();
  }
}
