/*
 * Drop-down menu popup with two rows. The download row starts DownloadAllActivity; the delete-all
 * row hands the action to a caller-supplied callback. Both rows dismiss the popup afterwards, and
 * toggle shows it under an anchor or hides it.
 */
package com.evmedor.ifdive.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.download.DownloadAllActivity;

public class MoreMenuPopupWindow extends PopupWindow {

  private View contentView;



  /**
   * Lets the owning screen perform the delete itself; the popup only reports the tap.
   */
  public interface DeleteAllCallback {
    void onDeleteAll();
  }

  /**
   * Null until setDeleteAllCallback is called; until then the delete-all row only closes the
   * popup.
   */
  private DeleteAllCallback deleteAllCallback;

  public void setDeleteAllCallback(DeleteAllCallback cb) {
    this.deleteAllCallback = cb;
  }

  @SuppressLint("InflateParams")
  public MoreMenuPopupWindow(final Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    contentView = inflater.inflate(R.layout.popupwindow_menu_more, null);
    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setFocusable(true);
    setOutsideTouchable(true);
    update();

    ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
    setBackgroundDrawable(dw);
    setAnimationStyle(R.style.popAnimationPreview);

    RelativeLayout download = (RelativeLayout) contentView.findViewById(R.id.rl_more_download);
    RelativeLayout deleteAll = (RelativeLayout) contentView.findViewById(R.id.rl_more_delete_all);

    download.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        Intent intentDownload = new Intent(context, DownloadAllActivity.class);
        context.startActivity(intentDownload);

        dismiss();
      }
    });

    deleteAll.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The callback runs before dismiss, so it sees the popup still showing.
        if (deleteAllCallback != null) {
          deleteAllCallback.onDeleteAll();
        }

        dismiss();
      }
    });
  }

  public void toggle(View anchor) {
    if (!isShowing()) {
      this.showAsDropDown(anchor, 0, 0);
    } else {
      this.dismiss();
    }
  }
}
