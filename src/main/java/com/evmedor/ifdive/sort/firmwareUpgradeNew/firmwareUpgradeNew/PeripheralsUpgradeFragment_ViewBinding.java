/*
 * Connects a PeripheralsUpgradeFragment to the views of its inflated layout. The constructor finds
 * each view by id, stores it in a fragment field and wires two click handlers, and unbind later
 * clears all of it. The binding keeps the fragment and the two clickable views so that unbind can
 * reach them. It must be built after the layout exists and unbound once, when those views are torn
 * down.
 */
package com.evmedor.ifdive.sort.firmwareUpgradeNew.firmwareUpgradeNew;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class PeripheralsUpgradeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks that unbinding has already
   * happened.
   */
  private PeripheralsUpgradeFragment fragment;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View startDownloadView;

  private View closeView;

  /**
   * If an id is missing from source, findRequiredView throws with the quoted field text in its
   * message. castView throws if the view is not the declared type. So a layout change that drops
   * or retypes a view fails here rather than later.
   */
  @UiThread
  public PeripheralsUpgradeFragment_ViewBinding(final PeripheralsUpgradeFragment fragment,
      View source) {
    this.fragment = fragment;

    View view;
    fragment.ex_firmwareupgrade_rl = Utils.findRequiredViewAsType(source, R.id.ex_firmwareupgrade_rl, "field 'ex_firmwareupgrade_rl'", RelativeLayout.class);
    fragment.machine_img = Utils.findRequiredViewAsType(source, R.id.ex_machine_img, "field 'machine_img'", ImageView.class);
    fragment.firmwareupgrade_title = Utils.findRequiredViewAsType(source, R.id.ex_firmwareupgrade_title, "field 'firmwareupgrade_title'", TextView.class);
    fragment.firmupgrade_upgrade_new_ver = Utils.findRequiredViewAsType(source, R.id.ex_firmupgrade_upgrade_new_ver, "field 'firmupgrade_upgrade_new_ver'", TextView.class);
    fragment.firmupgrade_upgrade_curr_ver = Utils.findRequiredViewAsType(source, R.id.ex_firmupgrade_upgrade_curr_ver, "field 'firmupgrade_upgrade_curr_ver'", TextView.class);
    fragment.firmupgrade_upgrade_new_ver_desc = Utils.findRequiredViewAsType(source, R.id.ex_firmupgrade_upgrade_new_ver_desc, "field 'firmupgrade_upgrade_new_ver_desc'", TextView.class);
    fragment.tip_msg_tv = Utils.findRequiredViewAsType(source, R.id.ex_tip_msg_tv, "field 'tip_msg_tv'", TextView.class);
    // Looked up as a plain View first, because the same object is cast into the field, kept for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.ex_firmupgrade_start_download_btn, "field 'firmupgrade_start_download_btn' and method 'onClickfirmupgrade_start_download_btn'");
    fragment.firmupgrade_start_download_btn = Utils.castView(view, R.id.ex_firmupgrade_start_download_btn, "field 'firmupgrade_start_download_btn'", TextView.class);
    startDownloadView = view;
    // The debouncing listener suppresses rapid repeated taps, so one burst of clicks does not run
    // the download handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickfirmupgrade_start_download_btn(p0);
      }
    });
    fragment.firmupgrade_progress_ll = Utils.findRequiredViewAsType(source, R.id.ex_firmupgrade_progress_ll, "field 'firmupgrade_progress_ll'", LinearLayout.class);
    fragment.firmupgrade_progress_hor_fl = Utils.findRequiredViewAsType(source, R.id.ex_firmupgrade_progress_hor_fl, "field 'firmupgrade_progress_hor_fl'", FrameLayout.class);
    fragment.progress_hor_top_left_view = Utils.findRequiredView(source, R.id.ex_progress_hor_top_left_view, "field 'progress_hor_top_left_view'");
    fragment.progress_hor_top_right_view = Utils.findRequiredView(source, R.id.ex_progress_hor_top_right_view, "field 'progress_hor_top_right_view'");
    fragment.firmupgrade_progress_hor_tv = Utils.findRequiredViewAsType(source, R.id.ex_firmupgrade_progress_hor_tv, "field 'firmupgrade_progress_hor_tv'", TextView.class);
    fragment.firmupgrade_updating_ll = Utils.findRequiredViewAsType(source, R.id.ex_firmupgrade_updating_ll, "field 'firmupgrade_updating_ll'", LinearLayout.class);
    // Same pattern as the download button: one lookup serves the field, the stored reference and
    // the listener.
    view = Utils.findRequiredView(source, R.id.ex_firmwareupgrade_close_btn, "field 'firmwareupgrade_close_btn' and method 'onClickfirmwareupgrade_close_btn'");
    fragment.firmwareupgrade_close_btn = Utils.castView(view, R.id.ex_firmwareupgrade_close_btn, "field 'firmwareupgrade_close_btn'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClickfirmwareupgrade_close_btn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first. A second call then sees null and throws
    // a clear exception instead of failing on the already-cleared views.
    PeripheralsUpgradeFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.ex_firmwareupgrade_rl = null;
    fragment.machine_img = null;
    fragment.firmwareupgrade_title = null;
    fragment.firmupgrade_upgrade_new_ver = null;
    fragment.firmupgrade_upgrade_curr_ver = null;
    fragment.firmupgrade_upgrade_new_ver_desc = null;
    fragment.tip_msg_tv = null;
    fragment.firmupgrade_start_download_btn = null;
    fragment.firmupgrade_progress_ll = null;
    fragment.firmupgrade_progress_hor_fl = null;
    fragment.progress_hor_top_left_view = null;
    fragment.progress_hor_top_right_view = null;
    fragment.firmupgrade_progress_hor_tv = null;
    fragment.firmupgrade_updating_ll = null;
    fragment.firmwareupgrade_close_btn = null;

    // Listeners are removed as well as fields cleared, since each listener holds the fragment and
    // would otherwise keep it reachable from the view.
    startDownloadView.setOnClickListener(null);
    startDownloadView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
