/*
 * Receives the result of inserting a new remark from the save prompt. On success, it attaches the
 * info to the burst entity, redraws the row, closes the prompt and the editor and shows a success
 * toast. On failure, it shows a failure toast and closes both dialogs, so the typed text is
 * dropped.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.db.model.RemarkInfo;

class RemarkConfirmSaveCallback implements ResultCallback<String> {
    private final RemarkConfirmCallback parent;
    private final DialogFragment fragment;
    private final RemarkInfo info;

  RemarkConfirmSaveCallback(RemarkConfirmCallback parent, DialogFragment fragment, RemarkInfo info) {
    this.parent = parent;
    this.fragment = fragment;
    this.info = info;
  }

  @Override public void onResponse(String result) {
    fragment.dismiss();
    // The inserted info becomes the entity's remark, so the next remark click shows it instead of
    // an empty editor.
    parent.parent.entity.setRemark(info);
      GalleryFragment2.getBurstAdapter(parent.parent.parent.owner).notifyItemChanged(parent.parent.position);
    parent.dialog.dismiss();
    fragment.dismiss();
    Toast.makeText(parent.parent.parent.owner
        .getContext(), R.string.save_success_tip, Toast.LENGTH_LONG).show();
  }

  @Override public void onFailure() {
    Toast.makeText(parent.parent.parent.owner
        .getContext(), R.string.save_fail_tip, Toast.LENGTH_LONG).show();
      parent.dialog.dismiss();
      fragment.dismiss();
  }
}
