/*
 * Deletes a list of gallery items, given as strings. confirmDelete either shows a confirmation
 * dialog with the item count or goes straight to performDelete. performDelete shows a blocking
 * spinner and passes the list to the data source's filterNotExist. On success it closes the
 * spinner and gives the returned list to the listener; on failure it only closes the spinner.
 */
package com.evmedor.ifdive.utils.widgets.delete;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.gallery.GalleryDataSource;
import com.evmedor.ifdive.data.gallery.ResultCallback;

import java.util.List;

public class DeleteController {

  private Context context;
  private GalleryDataSource galleryRepository;
  private OnDeleteListener listener;
  /**
   * Replaced on each showProgress call, so the callbacks dismiss the most recently opened dialog.
   */
  private ProgressDialog progressDialog;

  public DeleteController(Context context, GalleryDataSource galleryRepository, OnDeleteListener onDeleteListener) {
    this.context = context;
    this.galleryRepository = galleryRepository;
    this.listener = onDeleteListener;
  }


  private void showProgress(Context context) {
    progressDialog = new ProgressDialog(context);
    // The dialog cannot be cancelled, so it stays until a data source callback dismisses it.
    progressDialog.setCancelable(false);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    Resources resources = context.getResources();
    progressDialog.setTitle(resources.getString(R.string.progress_delete_title));
    progressDialog.show();
  }

  public void confirmDelete(final List<String> items, boolean needConfirm) {
    if (needConfirm) {
      Resources resources = context.getResources();
      // The "$1$" placeholder is replaced with the item count, e.g. a 3-item list puts "3" in the
      // message.
      String deleteMessage = resources.getString(R.string.alert_dialog_confirm_delete)
          .replace("$1$", "" + items.size());
      AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
      builder.setCancelable(false);
      builder.setMessage(deleteMessage);
      // The positive button carries the cancel text and only closes the dialog.
      builder.setPositiveButton(resources.getString(R.string.cancel), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichButton) {
          dialog.dismiss();
        }
      });

      // The negative button carries the delete text and starts the deletion after closing the
      // dialog.
      builder.setNegativeButton(resources.getString(R.string.delete), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichButton) {
          dialog.dismiss();
          performDelete(items);
        }
      });
      builder.create().show();
    } else {
      performDelete(items);
    }
  }

  public void performDelete(final List<String> items) {
    showProgress(context);
    // The list filterNotExist returns, not the input list, is what the listener receives as
    // deleted.
    galleryRepository.filterNotExist(items, new ResultCallback<List<String>>() {
      @Override
      public void onResponse(List<String> response) {
        progressDialog.dismiss();
        if (listener != null) {
          listener.onDeleted(response);
        }
      }

      @Override
      public void onFailure() {
        // On failure the listener is not called, so callers get no result.
        progressDialog.dismiss();
      }
    });
  }

  public interface OnDeleteListener {

    /**
     * Receives the list produced by filterNotExist.
     */
    void onDeleted(List<String> deletedItems);
  }
}
