/*
 * Routes clicks on the buttons inside burst gallery rows. Before branching, it always records the
 * clicked position as the burst delete position and builds a details entity named after the burst
 * JPEG. Download and delete first store that entity as the fragment's current one. Share and
 * beautify act on the entity directly. Rename opens an input dialog, and the remark button opens
 * either an empty editor or a view of the existing remark. Every dialog callback made here keeps
 * this listener as its parent to reach the fragment through owner.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetBurstEntity;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetailsEntity;
import com.evmedor.ifdive.db.model.RemarkInfo;
import com.evmedor.ifdive.sort.galleryFrag.dialog.InputDialog;
import com.evmedor.ifdive.sort.galleryFrag.dialog.ReMarkDialog;
import com.evmedor.ifdive.sort.galleryFrag.dialog.ShowMarkDialog;
import com.evmedor.ifdive.utils.AppConfig;

class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Every callback down the dialog chains reaches the fragment through this field.
     */
    final GalleryFragment2 owner;

  ItemChildClickListener(GalleryFragment2 owner) {
    this.owner = owner;
  }

  @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Recorded for every child click, not only delete.
    GalleryFragment2.setBurstDeletePosition(owner, position);
    // The adapter is assumed to hold RvGalleryDetBurstEntity items; any other type throws
    // ClassCastException.
    RvGalleryDetBurstEntity item = (RvGalleryDetBurstEntity) adapter.getItem(position);
    RvGalleryDetailsEntity entity = new RvGalleryDetailsEntity(1);
    entity.setName(item.getBurstJpegName());
    // Ids without a case leave only the position and entity side effects above.
    switch (view.getId()) {
        case R.id.gallery_item_btn_download:
            GalleryFragment2.setCurrentEntity(owner, entity);
          GalleryFragment2.prepareDownload(owner, view, entity, false);
          break;
        case R.id.gallery_item_btn_delete:
            GalleryFragment2.setCurrentEntity(owner, entity);
          GalleryFragment2.deleteCurrent(owner, 2);
          break;
        case R.id.gallery_item_btn_share:
          GalleryFragment2.openShare(owner, entity);
          break;
        case R.id.gallery_item_btn_magic:
          GalleryFragment2.openBeautify(owner, item.getBurstJpegName());
          break;
        case R.id.rename:
            // Rename is offered only while AppConfig.isMaster is true; otherwise an error tip is
            // shown.
            if (AppConfig.isMaster) {
            InputDialog dialog = new InputDialog();
            dialog.hint = owner.getString(R.string.intputname);
            dialog.title = owner.getString(R.string.rename);
            dialog.confirmText = owner.getString(R.string.save);
            dialog.setBackgroundColor(R.color.trans_black_30);
            // The callback gets the burst item and position so it can rename the right file.
            dialog.setListener(new RenameDialogCallback(this, item, position));

              dialog.show(owner.getChildFragmentManager(), "inputDialog");
          } else {
            GalleryFragment2.showErrorSnackbar(owner, R.string.no_rename);
          }
          break;
        case R.id.beizhu:
          RemarkInfo remark;
          remark = item.getRemark();
          // No remark yet means a fresh, empty editor. An existing remark is first shown
          // read-only.
          if (remark == null) {
            // Kept on the fragment because the remark callbacks read the typed text back through
            // owner.reMarkDialog. Opening another editor replaces it.
            owner.reMarkDialog = new ReMarkDialog();
            owner.reMarkDialog.setRemarkText("");
            owner.reMarkDialog.setCallback(new RemarkDialogCallback(this, item, position));

              // Shown on the fragment manager, not the child one, anchored to R.id.sort_top.
              owner.reMarkDialog.show(R.id.sort_top, true, owner
                .getFragmentManager(), "reMarkDialog");
          } else {
            ShowMarkDialog dialog = new ShowMarkDialog();
            dialog.setMarkName(remark.name);
            dialog.setMarkContent(remark.remark);
            dialog.setBackgroundColor(R.color.trans_black_30);

              dialog.show(owner.getChildFragmentManager(), "showMarkDialog");
            // The callback holds the remark, item and position so the later edit and save steps
            // can update this same row.
            dialog.setCallback(new ShowMarkDialogCallback(this, remark, item, position));
          }

          break;
    }
  }
}
