/*
 * Connects a SystemSettingFragment to views in its inflated layout and routes button clicks to the
 * fragment's handlers. The constructor looks up each required view by id and casts it to the
 * field's type. For the nine buttons it also keeps the View so that unbind can detach its
 * listener. unbind() clears the fragment's view fields and these listeners so the fragment stops
 * referencing the layout, and it may run only once.
 */
package com.evmedor.ifdive.settings.allset.systemSet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

/**
 * Holds the bound fragment until unbind; a null target marks bindings as already cleared.
 */
public class SystemSettingFragment_ViewBinding implements Unbinder {
  private SystemSettingFragment target;

  /**
   * Button views are kept only so that unbind can remove the listeners set on them, one per click
   * handler.
   */
  private View soundButtonView;

  private View vibrationButtonView;

  private View deleteDialogButtonView;

  private View compassSizeButtonView;

  private View lock3dViewingAngleButtonView;

  private View safeOperateButtonView;

  private View bluetoothModeButtonView;

  private View hardSolutionSwitchButtonView;

  private View aboutButtonView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong type makes Utils throw with the
   * quoted field name in its message, so the layout must contain every id used below.
   */
  @UiThread
  public SystemSettingFragment_ViewBinding(final SystemSettingFragment target, View source) {
    this.target = target;

    View view;
    // Views without click handlers use findRequiredViewAsType, which fetches and casts in one
    // step.
    target.flCompssSize = Utils.findRequiredViewAsType(source, R.id.fl_compass_size, "field 'flCompssSize'", FrameLayout.class);
    target.radioGroupSize = Utils.findRequiredViewAsType(source, R.id.rg_compass_size, "field 'radioGroupSize'", RadioGroup.class);
    target.rbtnSizeBig = Utils.findRequiredViewAsType(source, R.id.rbtn_size_big, "field 'rbtnSizeBig'", RadioButton.class);
    target.rbtnSizeMiddle = Utils.findRequiredViewAsType(source, R.id.rbtn_size_middle, "field 'rbtnSizeMiddle'", RadioButton.class);
    target.rbtnSizeSmall = Utils.findRequiredViewAsType(source, R.id.rbtn_size_small, "field 'rbtnSizeSmall'", RadioButton.class);
    // For click targets, findRequiredView first fetches the plain View so it can carry the
    // listener, then castView checks that it is an ImageButton for the field. The description
    // names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.sound_btn_bg, "field 'sound_btn_bg' and method 'onClickSound'");
    target.sound_btn_bg = Utils.castView(view, R.id.sound_btn_bg, "field 'sound_btn_bg'", ImageButton.class);
    soundButtonView = view;
    // After each accepted click, DebouncingOnClickListener ignores further clicks on any debounced
    // view until the main looper runs the re-enable it posts. Rapid taps therefore reach
    // onClickSound only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed to the handler unchanged.
        target.onClickSound(p0);
      }
    });
    target.sound_img = Utils.findRequiredViewAsType(source, R.id.sound_img, "field 'sound_img'", ImageView.class);
    // Follows the sound button pattern: the View is kept in vibrationButtonView for unbind, and a
    // click calls onClickVibration.
    view = Utils.findRequiredView(source, R.id.vibration_btn_bg, "field 'vibration_btn_bg' and method 'onClickVibration'");
    target.vibration_btn_bg = Utils.castView(view, R.id.vibration_btn_bg, "field 'vibration_btn_bg'", ImageButton.class);
    vibrationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVibration(p0);
      }
    });
    target.vibration_img = Utils.findRequiredViewAsType(source, R.id.vibration_img, "field 'vibration_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.deletedialog_btn_bg, "field 'deletedialog_btn_bg' and method 'onClickDeletedialog'");
    target.deletedialog_btn_bg = Utils.castView(view, R.id.deletedialog_btn_bg, "field 'deletedialog_btn_bg'", ImageButton.class);
    deleteDialogButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeletedialog(p0);
      }
    });
    // The compass-size button is bound before deletedialog_img is looked up. The order only
    // decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.compass_size_btn_bg, "field 'compass_size_btn_bg' and method 'onClickCompassSize'");
    target.compass_size_btn_bg = Utils.castView(view, R.id.compass_size_btn_bg, "field 'compass_size_btn_bg'", ImageButton.class);
    compassSizeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCompassSize(p0);
      }
    });
    target.deletedialog_img = Utils.findRequiredViewAsType(source, R.id.deletedialog_img, "field 'deletedialog_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lock_3d_viewing_angle_btn_bg, "field 'lock_3d_viewing_angle_btn_bg' and method 'onClicklock_3d_viewing_angle'");
    target.lock_3d_viewing_angle_btn_bg = Utils.castView(view, R.id.lock_3d_viewing_angle_btn_bg, "field 'lock_3d_viewing_angle_btn_bg'", ImageButton.class);
    lock3dViewingAngleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicklock_3d_viewing_angle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_operate_btn_bg, "field 'safe_operate_btn_bg' and method 'onClicksafe_operate_btn_bg'");
    target.safe_operate_btn_bg = Utils.castView(view, R.id.safe_operate_btn_bg, "field 'safe_operate_btn_bg'", ImageButton.class);
    safeOperateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicksafe_operate_btn_bg(p0);
      }
    });
    // Container layouts are only looked up and get no listeners, so no View reference is kept for
    // them.
    target.fl_safe_operate = Utils.findRequiredViewAsType(source, R.id.fl_safe_operate, "field 'fl_safe_operate'", FrameLayout.class);
    target.fl_bluetooth_mode = Utils.findRequiredViewAsType(source, R.id.fl_bluetooth_mode, "field 'fl_bluetooth_mode'", FrameLayout.class);
    target.lock_3d_viewing_angle_img = Utils.findRequiredViewAsType(source, R.id.lock_3d_viewing_angle_img, "field 'lock_3d_viewing_angle_img'", ImageView.class);
    target.safe_operate_img = Utils.findRequiredViewAsType(source, R.id.safe_operate_img, "field 'safe_operate_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bluetooth_mode_btn_bg, "field 'bluetooth_mode_btn_bg' and method 'onClickBluetooth_mode'");
    target.bluetooth_mode_btn_bg = Utils.castView(view, R.id.bluetooth_mode_btn_bg, "field 'bluetooth_mode_btn_bg'", ImageButton.class);
    bluetoothModeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBluetooth_mode(p0);
      }
    });
    // Bound as a TextView; any other view type at this id makes the cast throw.
    target.bluetooth_mode_summary = Utils.findRequiredViewAsType(source, R.id.bluetooth_mode_summary, "field 'bluetooth_mode_summary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hard_solution_switch_btn_bg, "field 'hard_solution_switch_btn_bg' and method 'onClickhard_solution_switch'");
    target.hard_solution_switch_btn_bg = Utils.castView(view, R.id.hard_solution_switch_btn_bg, "field 'hard_solution_switch_btn_bg'", ImageButton.class);
    hardSolutionSwitchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickhard_solution_switch(p0);
      }
    });
    target.hard_solution_switch_img = Utils.findRequiredViewAsType(source, R.id.hard_solution_switch_img, "field 'hard_solution_switch_img'", ImageView.class);
    // Last binding. If an earlier lookup throws, the constructor exits before this point and no
    // field after the failure is set.
    view = Utils.findRequiredView(source, R.id.about_btn_bg, "field 'about_btn_bg' and method 'onClickAbout'");
    target.about_btn_bg = Utils.castView(view, R.id.about_btn_bg, "field 'about_btn_bg'", ImageButton.class);
    aboutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAbout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSettingFragment target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, so the fragment no longer references views
    // after its layout is gone.
    target.flCompssSize = null;
    target.radioGroupSize = null;
    target.rbtnSizeBig = null;
    target.rbtnSizeMiddle = null;
    target.rbtnSizeSmall = null;
    target.sound_btn_bg = null;
    target.sound_img = null;
    target.vibration_btn_bg = null;
    target.vibration_img = null;
    target.deletedialog_btn_bg = null;
    target.compass_size_btn_bg = null;
    target.deletedialog_img = null;
    target.lock_3d_viewing_angle_btn_bg = null;
    target.safe_operate_btn_bg = null;
    target.fl_safe_operate = null;
    target.fl_bluetooth_mode = null;
    target.lock_3d_viewing_angle_img = null;
    target.safe_operate_img = null;
    target.bluetooth_mode_btn_bg = null;
    target.bluetooth_mode_summary = null;
    target.hard_solution_switch_btn_bg = null;
    target.hard_solution_switch_img = null;
    target.about_btn_bg = null;

    // Removes each listener before dropping the reference. Otherwise the views would keep the
    // anonymous listeners, which capture the fragment.
    soundButtonView.setOnClickListener(null);
    soundButtonView = null;
    vibrationButtonView.setOnClickListener(null);
    vibrationButtonView = null;
    deleteDialogButtonView.setOnClickListener(null);
    deleteDialogButtonView = null;
    compassSizeButtonView.setOnClickListener(null);
    compassSizeButtonView = null;
    lock3dViewingAngleButtonView.setOnClickListener(null);
    lock3dViewingAngleButtonView = null;
    safeOperateButtonView.setOnClickListener(null);
    safeOperateButtonView = null;
    bluetoothModeButtonView.setOnClickListener(null);
    bluetoothModeButtonView = null;
    hardSolutionSwitchButtonView.setOnClickListener(null);
    hardSolutionSwitchButtonView = null;
    aboutButtonView.setOnClickListener(null);
    aboutButtonView = null;
  }
}
