/*
 * Binds an AboutSettingFragment to its inflated layout. The constructor looks up every required
 * view by resource id and stores it in the fragment's field. Each tappable button is wired to a
 * fragment handler through a debouncing listener and is also kept in a private field here. unbind
 * uses those fields to detach the listeners and clears the fragment's view fields. A binding can
 * be unbound once; a second unbind throws.
 */
package com.evmedor.ifdive.settings.allset.aboutSet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

public class AboutSettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AboutSettingFragment target;

  /**
   * The clickable views, one field per listener set in the constructor, are kept so unbind can
   * remove each listener. They stay non-null from construction until unbind.
   */
  private View dockerCameraBgView;

  private View appVerBtnView;

  private View cameraFwVerBtnView;

  private View firmwareVerBtnView;

  private View droneFwVerBtnView;

  private View droneSerialNumberBtnView;

  private View machineModelBtnView;

  private View apVersionBtnView;

  private View apSystemVersionBtnView;

  /**
   * Holds the view with id chip_version_btn_bg_bt; its clicks go to dockerChipVersionBt rather
   * than an onClick-named handler.
   */
  private View chipVersionBtnBtView;

  private View handleVersionBtnView;

  /**
   * Holds the view with id handle_version_btn_bg_bt, whose clicks go to dockerHandleVersionBt.
   */
  private View handleVersionBtnBtView;

  private View apTfSizeBtnView;

  private View robotArmVersionBtnView;

  /**
   * Must run on the UI thread with source as the inflated root. Each Butter Knife lookup throws if
   * the id is absent from source or the view has another type, so a layout missing any listed id
   * fails here rather than leaving a null field. The quoted description string names the field,
   * and the handler where there is one, in that error.
   */
  @UiThread
  public AboutSettingFragment_ViewBinding(final AboutSettingFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it keeps the untyped result so one View can be cast into
    // the fragment field and also stored for unbind.
    View view;
    // Views that need no listener use findRequiredViewAsType, which finds and casts in one call.
    target.dockerVersionBtnBg = Utils.findRequiredViewAsType(source, R.id.docker_version_btn_bg, "field 'dockerVersionBtnBg'", ImageButton.class);
    target.tvDockerVersion = Utils.findRequiredViewAsType(source, R.id.tv_docker_version, "field 'tvDockerVersion'", TextView.class);
    target.app_docker_version_f = Utils.findRequiredViewAsType(source, R.id.app_docker_version_f, "field 'app_docker_version_f'", FrameLayout.class);
    // Clickable views take two steps: findRequiredView gets the raw view for the listener, then
    // castView checks that it is an ImageButton before assigning the field.
    view = Utils.findRequiredView(source, R.id.dockerCameraBg, "field 'dockerCameraBg' and method 'dockerCameraBg'");
    target.dockerCameraBg = Utils.castView(view, R.id.dockerCameraBg, "field 'dockerCameraBg'", ImageButton.class);
    dockerCameraBgView = view;
    // DebouncingOnClickListener swallows taps that arrive in quick succession, so a double tap
    // reaches dockerCameraBg once; the anonymous class captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dockerCameraBg(v);
      }
    });
    target.dockerCameraVer = Utils.findRequiredViewAsType(source, R.id.dockerCameraVer, "field 'dockerCameraVer'", TextView.class);
    target.dockerCamera = Utils.findRequiredViewAsType(source, R.id.dockerCamera, "field 'dockerCamera'", LinearLayout.class);
    target.dockerCameraButton = Utils.findRequiredViewAsType(source, R.id.dockerCameraButton, "field 'dockerCameraButton'", FrameLayout.class);
    // Display-only views like this one have no listener, so they need no private View field and
    // unbind only nulls them.
    target.mTextViewAppVer = Utils.findRequiredViewAsType(source, R.id.text_view_app_ver, "field 'mTextViewAppVer'", TextView.class);
    target.mFlDroneFwVer = Utils.findRequiredViewAsType(source, R.id.fl_drone_fw_ver, "field 'mFlDroneFwVer'", FrameLayout.class);
    target.mTextViewDroneFwVer = Utils.findRequiredViewAsType(source, R.id.tv_drone_fw_ver, "field 'mTextViewDroneFwVer'", TextView.class);
    target.mTextViewCameraFwVer = Utils.findRequiredViewAsType(source, R.id.text_view_camera_fw_ver, "field 'mTextViewCameraFwVer'", TextView.class);
    target.tv_firmware_ver = Utils.findRequiredViewAsType(source, R.id.tv_firmware_ver, "field 'tv_firmware_ver'", TextView.class);
    target.tv_drone_serial_number = Utils.findRequiredViewAsType(source, R.id.tv_drone_serial_number, "field 'tv_drone_serial_number'", TextView.class);
    target.tv_machine_model = Utils.findRequiredViewAsType(source, R.id.tv_machine_model, "field 'tv_machine_model'", TextView.class);
    // Same find, cast, store and listen sequence as dockerCameraBg; dropping the store step would
    // leave a listener that unbind cannot remove.
    view = Utils.findRequiredView(source, R.id.app_ver_btn_bg, "field 'app_ver_btn_bg' and method 'onClickApp_ver'");
    target.app_ver_btn_bg = Utils.castView(view, R.id.app_ver_btn_bg, "field 'app_ver_btn_bg'", ImageButton.class);
    appVerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApp_ver(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_fw_ver_btn_bg, "field 'camera_fw_ver_btn_bg' and method 'onClickCamera_fw_ver'");
    target.camera_fw_ver_btn_bg = Utils.castView(view, R.id.camera_fw_ver_btn_bg, "field 'camera_fw_ver_btn_bg'", ImageButton.class);
    cameraFwVerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCamera_fw_ver(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.firmware_ver_btn_bg, "field 'firmware_ver_btn_bg' and method 'onClickFirmware_ver'");
    target.firmware_ver_btn_bg = Utils.castView(view, R.id.firmware_ver_btn_bg, "field 'firmware_ver_btn_bg'", ImageButton.class);
    firmwareVerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFirmware_ver(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drone_fw_ver_btn_bg, "field 'drone_fw_ver_btn_bg' and method 'onClickDrone_fw_ver'");
    target.drone_fw_ver_btn_bg = Utils.castView(view, R.id.drone_fw_ver_btn_bg, "field 'drone_fw_ver_btn_bg'", ImageButton.class);
    droneFwVerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDrone_fw_ver(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drone_serial_number_btn_bg, "field 'drone_serial_number_btn_bg' and method 'onClickDrone_serial_number'");
    target.drone_serial_number_btn_bg = Utils.castView(view, R.id.drone_serial_number_btn_bg, "field 'drone_serial_number_btn_bg'", ImageButton.class);
    droneSerialNumberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDrone_serial_number(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.machine_model_btn_bg, "field 'machine_model_btn_bg' and method 'onClickMachine_model'");
    target.machine_model_btn_bg = Utils.castView(view, R.id.machine_model_btn_bg, "field 'machine_model_btn_bg'", ImageButton.class);
    machineModelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMachine_model(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ap_version_btn_bg, "field 'ap_version_btn_bg' and method 'onClickAp_version'");
    target.ap_version_btn_bg = Utils.castView(view, R.id.ap_version_btn_bg, "field 'ap_version_btn_bg'", ImageButton.class);
    apVersionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAp_version(v);
      }
    });
    // Plain lookups are interleaved with button bindings. The order only decides which missing id
    // is reported first, because the first failed lookup throws.
    target.tv_ap_version = Utils.findRequiredViewAsType(source, R.id.tv_ap_version, "field 'tv_ap_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ap_system_version_btn_bg, "field 'ap_system_version_btn_bg' and method 'onClickAp_system_version'");
    target.ap_system_version_btn_bg = Utils.castView(view, R.id.ap_system_version_btn_bg, "field 'ap_system_version_btn_bg'", ImageButton.class);
    apSystemVersionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAp_system_version(v);
      }
    });
    // The field name mChipVersionBtnBgBt differs from the id chip_version_btn_bg_bt; the
    // description string uses the field and handler names, not the id.
    view = Utils.findRequiredView(source, R.id.chip_version_btn_bg_bt, "field 'mChipVersionBtnBgBt' and method 'dockerChipVersionBt'");
    target.mChipVersionBtnBgBt = Utils.castView(view, R.id.chip_version_btn_bg_bt, "field 'mChipVersionBtnBgBt'", ImageButton.class);
    chipVersionBtnBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dockerChipVersionBt(v);
      }
    });
    target.tv_ap_system_version = Utils.findRequiredViewAsType(source, R.id.tv_ap_system_version, "field 'tv_ap_system_version'", TextView.class);
    target.tv_chip_version_bt = Utils.findRequiredViewAsType(source, R.id.tv_chip_version_bt, "field 'tv_chip_version_bt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.handle_version_btn_bg, "field 'handle_version_btn_bg' and method 'onClickHandle_version'");
    target.handle_version_btn_bg = Utils.castView(view, R.id.handle_version_btn_bg, "field 'handle_version_btn_bg'", ImageButton.class);
    handleVersionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHandle_version(v);
      }
    });
    // As with the chip button, field and handler names do not follow the id, and the handler is
    // dockerHandleVersionBt.
    view = Utils.findRequiredView(source, R.id.handle_version_btn_bg_bt, "field 'mHandleVersionBtnBgBt' and method 'dockerHandleVersionBt'");
    target.mHandleVersionBtnBgBt = Utils.castView(view, R.id.handle_version_btn_bg_bt, "field 'mHandleVersionBtnBgBt'", ImageButton.class);
    handleVersionBtnBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dockerHandleVersionBt(v);
      }
    });
    target.fl_handle_version = Utils.findRequiredViewAsType(source, R.id.fl_handle_version, "field 'fl_handle_version'", FrameLayout.class);
    target.tv_handle_version = Utils.findRequiredViewAsType(source, R.id.tv_handle_version, "field 'tv_handle_version'", TextView.class);
    target.fl_handle_version_bt = Utils.findRequiredViewAsType(source, R.id.fl_handle_version_bt, "field 'fl_handle_version_bt'", FrameLayout.class);
    target.fl_chip_version_bt = Utils.findRequiredViewAsType(source, R.id.fl_chip_version_bt, "field 'fl_chip_version_bt'", FrameLayout.class);
    target.tv_handle_version_bt = Utils.findRequiredViewAsType(source, R.id.tv_handle_version_bt, "field 'tv_handle_version_bt'", TextView.class);
    // The TF-size button gets a listener, while the surrounding ll_ap_tf_size and tv_ap_tf_size
    // views are plain lookups.
    view = Utils.findRequiredView(source, R.id.ap_tf_size_btn_bg, "field 'ap_tf_size_btn_bg' and method 'onClickAp_tf_size'");
    target.ap_tf_size_btn_bg = Utils.castView(view, R.id.ap_tf_size_btn_bg, "field 'ap_tf_size_btn_bg'", ImageButton.class);
    apTfSizeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAp_tf_size(v);
      }
    });
    target.ll_ap_tf_size = Utils.findRequiredViewAsType(source, R.id.ll_ap_tf_size, "field 'll_ap_tf_size'", LinearLayout.class);
    target.tv_ap_tf_size = Utils.findRequiredViewAsType(source, R.id.tv_ap_tf_size, "field 'tv_ap_tf_size'", TextView.class);
    target.fl_ap_version = Utils.findRequiredViewAsType(source, R.id.fl_ap_version, "field 'fl_ap_version'", FrameLayout.class);
    target.fl_ap_system_ver = Utils.findRequiredViewAsType(source, R.id.fl_ap_system_ver, "field 'fl_ap_system_ver'", FrameLayout.class);
    target.fl_aptfcard_size = Utils.findRequiredViewAsType(source, R.id.fl_aptfcard_size, "field 'fl_aptfcard_size'", FrameLayout.class);
    target.tv_robotic_name = Utils.findRequiredViewAsType(source, R.id.tv_robotic_name, "field 'tv_robotic_name'", TextView.class);
    target.fl_robotic_version = Utils.findRequiredViewAsType(source, R.id.fl_robotic_version, "field 'fl_robotic_version'", FrameLayout.class);
    // The robot-arm button is the last clickable view bound, and it routes to
    // onClickRoboticVersion.
    view = Utils.findRequiredView(source, R.id.ibtn_robotarm_version, "field 'ibtn_robotarm_version' and method 'onClickRoboticVersion'");
    target.ibtn_robotarm_version = Utils.castView(view, R.id.ibtn_robotarm_version, "field 'ibtn_robotarm_version'", ImageButton.class);
    robotArmVersionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRoboticVersion(v);
      }
    });
    target.tv_robotic_version = Utils.findRequiredViewAsType(source, R.id.tv_robotic_version, "field 'tv_robotic_version'", TextView.class);
    target.tv_usbl_version = Utils.findRequiredViewAsType(source, R.id.tv_usbl_version, "field 'tv_usbl_version'", TextView.class);
    target.fl_usbl_version = Utils.findRequiredViewAsType(source, R.id.fl_usbl_version, "field 'fl_usbl_version'", FrameLayout.class);
    // This ImageButton is bound as a field only, with no click listener, so unbind just nulls it
    // and has no stored view to detach.
    target.ibtn_usbl_version = Utils.findRequiredViewAsType(source, R.id.ibtn_usbl_version, "field 'ibtn_usbl_version'", ImageButton.class);
    target.tv_switchbox_version = Utils.findRequiredViewAsType(source, R.id.tv_switchbox_version, "field 'tv_switchbox_version'", TextView.class);
    target.Boxtype = Utils.findRequiredViewAsType(source, R.id.Boxtype, "field 'Boxtype'", TextView.class);
    target.fl_switchbox_version = Utils.findRequiredViewAsType(source, R.id.fl_switchbox_version, "field 'fl_switchbox_version'", FrameLayout.class);
    // Same as the USBL button: a field only and no listener, so tapping it calls nothing set up
    // here.
    target.ibtn_switchbox_version = Utils.findRequiredViewAsType(source, R.id.ibtn_switchbox_version, "field 'ibtn_switchbox_version'", ImageButton.class);
  }

  /**
   * Clears the fragment's references and the listeners in a fixed order: first the guard, then the
   * fragment fields, then the listeners on the stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AboutSettingFragment target = this.target;
    // A second call throws IllegalStateException instead of returning quietly, because target was
    // nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so the guard holds even if a later step throws.
    this.target = null;

    // After this point any fragment code that reads these view fields gets null, so such reads
    // must not run after unbind.
    target.dockerVersionBtnBg = null;
    target.tvDockerVersion = null;
    target.app_docker_version_f = null;
    target.dockerCameraBg = null;
    target.dockerCameraVer = null;
    target.dockerCamera = null;
    target.dockerCameraButton = null;
    target.mTextViewAppVer = null;
    target.mFlDroneFwVer = null;
    target.mTextViewDroneFwVer = null;
    target.mTextViewCameraFwVer = null;
    target.tv_firmware_ver = null;
    target.tv_drone_serial_number = null;
    target.tv_machine_model = null;
    target.app_ver_btn_bg = null;
    target.camera_fw_ver_btn_bg = null;
    target.firmware_ver_btn_bg = null;
    target.drone_fw_ver_btn_bg = null;
    target.drone_serial_number_btn_bg = null;
    target.machine_model_btn_bg = null;
    target.ap_version_btn_bg = null;
    target.tv_ap_version = null;
    target.ap_system_version_btn_bg = null;
    target.mChipVersionBtnBgBt = null;
    target.tv_ap_system_version = null;
    target.tv_chip_version_bt = null;
    target.handle_version_btn_bg = null;
    target.mHandleVersionBtnBgBt = null;
    target.fl_handle_version = null;
    target.tv_handle_version = null;
    target.fl_handle_version_bt = null;
    target.fl_chip_version_bt = null;
    target.tv_handle_version_bt = null;
    target.ap_tf_size_btn_bg = null;
    target.ll_ap_tf_size = null;
    target.tv_ap_tf_size = null;
    target.fl_ap_version = null;
    target.fl_ap_system_ver = null;
    target.fl_aptfcard_size = null;
    target.tv_robotic_name = null;
    target.fl_robotic_version = null;
    target.ibtn_robotarm_version = null;
    target.tv_robotic_version = null;
    target.tv_usbl_version = null;
    target.fl_usbl_version = null;
    target.ibtn_usbl_version = null;
    target.tv_switchbox_version = null;
    target.Boxtype = null;
    target.fl_switchbox_version = null;
    target.ibtn_switchbox_version = null;

    // The listeners capture target. Removing them keeps a late click from calling into a fragment
    // whose views were released and drops the view's reference to the fragment.
    dockerCameraBgView.setOnClickListener(null);
    dockerCameraBgView = null;
    appVerBtnView.setOnClickListener(null);
    appVerBtnView = null;
    cameraFwVerBtnView.setOnClickListener(null);
    cameraFwVerBtnView = null;
    firmwareVerBtnView.setOnClickListener(null);
    firmwareVerBtnView = null;
    droneFwVerBtnView.setOnClickListener(null);
    droneFwVerBtnView = null;
    droneSerialNumberBtnView.setOnClickListener(null);
    droneSerialNumberBtnView = null;
    machineModelBtnView.setOnClickListener(null);
    machineModelBtnView = null;
    apVersionBtnView.setOnClickListener(null);
    apVersionBtnView = null;
    apSystemVersionBtnView.setOnClickListener(null);
    apSystemVersionBtnView = null;
    chipVersionBtnBtView.setOnClickListener(null);
    chipVersionBtnBtView = null;
    handleVersionBtnView.setOnClickListener(null);
    handleVersionBtnView = null;
    handleVersionBtnBtView.setOnClickListener(null);
    handleVersionBtnBtView = null;
    apTfSizeBtnView.setOnClickListener(null);
    apTfSizeBtnView = null;
    // Each stored view is non-null here, because an object only exists if the constructor assigned
    // all of them without throwing.
    robotArmVersionBtnView.setOnClickListener(null);
    robotArmVersionBtnView = null;
  }
}
