/*
 * Receives the result of updating an edited remark from the save prompt. On success, it attaches
 * the remark to the burst entity and redraws that row in the burst adapter. It then closes the
 * prompt and the editor and shows a success toast. On failure, it shows a failure toast and still
 * closes both dialogs, so the unsaved edit is dropped.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.gallery.ResultCallback;

class EditRemarkConfirmSaveCallback implements ResultCallback<String> {
    private final EditRemarkConfirmCallback parent;
    private final DialogFragment fragment;

  EditRemarkConfirmSaveCallback(EditRemarkConfirmCallback parent, DialogFragment fragment) {
    this.parent = parent;
    this.fragment = fragment;
  }

  @Override public void onResponse(String result) {
    fragment.dismiss();
    // Three parent hops reach the show-mark callback, which holds the entity, the remark and the
    // row position.
    parent.parent.parent.entity.setRemark(parent.parent.parent.remark);
      GalleryFragment2.getBurstAdapter(parent.parent.parent.parent.owner).notifyItemChanged(parent.parent.parent
        .position);
    parent.dialog.dismiss();
    fragment.dismiss();
    Toast.makeText(parent.parent.parent.parent.owner
        .getContext(), R.string.save_success_tip, Toast.LENGTH_LONG).show();
  }

  @Override public void onFailure() {
    Toast.makeText(parent.parent.parent.parent.owner
        .getContext(), R.string.save_fail_tip, Toast.LENGTH_LONG).show();
      parent.dialog.dismiss();
      fragment.dismiss();
  }
}
