/*
 * Binds the fragment_systemsetting layout to typed view references. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up 27 required child views
 * by id, casts the root to RelativeLayout and hands everything to the private constructor. Callers
 * then read the public final fields and getRoot. If any child id is absent, bind stops at that id
 * and throws a NullPointerException naming it, so no partly filled binding is returned. A layout
 * change must therefore keep every listed id, each view's class and the RelativeLayout root.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Instances come only from bind, because the constructor is private, so every binding holds a
 * non-null view in each field.
 */
public final class FragmentSystemsettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot with its
   * RelativeLayout type, which the cast in bind enforces.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding keeps pointing at
   * the same view objects for its whole lifetime.
   */
  @NonNull
  public final ImageButton aboutBtnBg;

  @NonNull
  public final ImageButton bluetoothModeBtnBg;

  @NonNull
  public final TextView bluetoothModeSummary;

  @NonNull
  public final ImageButton compassSizeBtnBg;

  @NonNull
  public final ImageButton deletedialogBtnBg;

  @NonNull
  public final FrameLayout deletedialogFl;

  @NonNull
  public final ImageView deletedialogImg;

  @NonNull
  public final FrameLayout flBluetoothMode;

  @NonNull
  public final FrameLayout flCompassSize;

  @NonNull
  public final FrameLayout flSafeOperate;

  @NonNull
  public final ImageButton hardSolutionSwitchBtnBg;

  @NonNull
  public final ImageView hardSolutionSwitchImg;

  @NonNull
  public final ImageButton lock3dViewingAngleBtnBg;

  @NonNull
  public final ImageView lock3dViewingAngleImg;

  /**
   * rbtnSizeBig, rbtnSizeMiddle and rbtnSizeSmall are each bound by their own id alongside
   * rgCompassSize, so each button is reachable directly as well as through the group.
   */
  @NonNull
  public final RadioButton rbtnSizeBig;

  @NonNull
  public final RadioButton rbtnSizeMiddle;

  @NonNull
  public final RadioButton rbtnSizeSmall;

  @NonNull
  public final RadioGroup rgCompassSize;

  @NonNull
  public final ImageButton safeOperateBtnBg;

  @NonNull
  public final ImageView safeOperateImg;

  @NonNull
  public final TextView setFraTitleTv;

  @NonNull
  public final ImageButton soundBtnBg;

  @NonNull
  public final FrameLayout soundFl;

  @NonNull
  public final ImageView soundImg;

  @NonNull
  public final ImageButton vibrationBtnBg;

  @NonNull
  public final FrameLayout vibrationFl;

  @NonNull
  public final ImageView vibrationImg;

  /**
   * Stores the views exactly as bind passes them. Many parameters share a type, so a swapped
   * argument in bind's call would still compile but leave a field pointing at the wrong view. The
   * argument order there must match this parameter list.
   */
  private FragmentSystemsettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton aboutBtnBg, @NonNull ImageButton bluetoothModeBtnBg,
      @NonNull TextView bluetoothModeSummary, @NonNull ImageButton compassSizeBtnBg,
      @NonNull ImageButton deletedialogBtnBg, @NonNull FrameLayout deletedialogFl,
      @NonNull ImageView deletedialogImg, @NonNull FrameLayout flBluetoothMode,
      @NonNull FrameLayout flCompassSize, @NonNull FrameLayout flSafeOperate,
      @NonNull ImageButton hardSolutionSwitchBtnBg, @NonNull ImageView hardSolutionSwitchImg,
      @NonNull ImageButton lock3dViewingAngleBtnBg, @NonNull ImageView lock3dViewingAngleImg,
      @NonNull RadioButton rbtnSizeBig, @NonNull RadioButton rbtnSizeMiddle,
      @NonNull RadioButton rbtnSizeSmall, @NonNull RadioGroup rgCompassSize,
      @NonNull ImageButton safeOperateBtnBg, @NonNull ImageView safeOperateImg,
      @NonNull TextView setFraTitleTv, @NonNull ImageButton soundBtnBg, @NonNull FrameLayout soundFl,
      @NonNull ImageView soundImg, @NonNull ImageButton vibrationBtnBg,
      @NonNull FrameLayout vibrationFl, @NonNull ImageView vibrationImg) {
    this.rootView = rootView;
    this.aboutBtnBg = aboutBtnBg;
    this.bluetoothModeBtnBg = bluetoothModeBtnBg;
    this.bluetoothModeSummary = bluetoothModeSummary;
    this.compassSizeBtnBg = compassSizeBtnBg;
    this.deletedialogBtnBg = deletedialogBtnBg;
    this.deletedialogFl = deletedialogFl;
    this.deletedialogImg = deletedialogImg;
    this.flBluetoothMode = flBluetoothMode;
    this.flCompassSize = flCompassSize;
    this.flSafeOperate = flSafeOperate;
    this.hardSolutionSwitchBtnBg = hardSolutionSwitchBtnBg;
    this.hardSolutionSwitchImg = hardSolutionSwitchImg;
    this.lock3dViewingAngleBtnBg = lock3dViewingAngleBtnBg;
    this.lock3dViewingAngleImg = lock3dViewingAngleImg;
    this.rbtnSizeBig = rbtnSizeBig;
    this.rbtnSizeMiddle = rbtnSizeMiddle;
    this.rbtnSizeSmall = rbtnSizeSmall;
    this.rgCompassSize = rgCompassSize;
    this.safeOperateBtnBg = safeOperateBtnBg;
    this.safeOperateImg = safeOperateImg;
    this.setFraTitleTv = setFraTitleTv;
    this.soundBtnBg = soundBtnBg;
    this.soundFl = soundFl;
    this.soundImg = soundImg;
    this.vibrationBtnBg = vibrationBtnBg;
    this.vibrationFl = vibrationFl;
    this.vibrationImg = vibrationImg;
  }

  /**
   * Returns the same view bind received, declared as RelativeLayout instead of View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. The caller must
   * add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentSystemsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so LayoutInflater can build layout params suited to
    // it without attaching the view. With attachToRoot true, inflate would return parent instead
    // of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_systemsetting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing an id throws only after its root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSystemsettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. Only the
    // success path returns from inside the block.
    missingId: {
      // id is assigned before each lookup, so on break it still holds the id that failed. For
      // example, if about_btn_bg is found but bluetooth_mode_btn_bg is not, the loop leaves id as
      // R.id.bluetooth_mode_btn_bg and that name is reported.
      id = R.id.about_btn_bg;
      // The result type comes from the assignment target. A view of another class under this id
      // fails with ClassCastException rather than null.
      ImageButton aboutBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtnBg == null) {
        break missingId;
      }

      id = R.id.bluetooth_mode_btn_bg;
      ImageButton bluetoothModeBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothModeBtnBg == null) {
        break missingId;
      }

      id = R.id.bluetooth_mode_summary;
      TextView bluetoothModeSummary = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothModeSummary == null) {
        break missingId;
      }

      id = R.id.compass_size_btn_bg;
      ImageButton compassSizeBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (compassSizeBtnBg == null) {
        break missingId;
      }

      id = R.id.deletedialog_btn_bg;
      ImageButton deletedialogBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (deletedialogBtnBg == null) {
        break missingId;
      }

      id = R.id.deletedialog_fl;
      FrameLayout deletedialogFl = ViewBindings.findChildViewById(rootView, id);
      if (deletedialogFl == null) {
        break missingId;
      }

      id = R.id.deletedialog_img;
      ImageView deletedialogImg = ViewBindings.findChildViewById(rootView, id);
      if (deletedialogImg == null) {
        break missingId;
      }

      id = R.id.fl_bluetooth_mode;
      FrameLayout flBluetoothMode = ViewBindings.findChildViewById(rootView, id);
      if (flBluetoothMode == null) {
        break missingId;
      }

      id = R.id.fl_compass_size;
      FrameLayout flCompassSize = ViewBindings.findChildViewById(rootView, id);
      if (flCompassSize == null) {
        break missingId;
      }

      id = R.id.fl_safe_operate;
      FrameLayout flSafeOperate = ViewBindings.findChildViewById(rootView, id);
      if (flSafeOperate == null) {
        break missingId;
      }

      id = R.id.hard_solution_switch_btn_bg;
      ImageButton hardSolutionSwitchBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (hardSolutionSwitchBtnBg == null) {
        break missingId;
      }

      id = R.id.hard_solution_switch_img;
      ImageView hardSolutionSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (hardSolutionSwitchImg == null) {
        break missingId;
      }

      id = R.id.lock_3d_viewing_angle_btn_bg;
      ImageButton lock3dViewingAngleBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (lock3dViewingAngleBtnBg == null) {
        break missingId;
      }

      id = R.id.lock_3d_viewing_angle_img;
      ImageView lock3dViewingAngleImg = ViewBindings.findChildViewById(rootView, id);
      if (lock3dViewingAngleImg == null) {
        break missingId;
      }

      // Each radio button is a separate required lookup, so a layout that drops any one size
      // option makes bind throw.
      id = R.id.rbtn_size_big;
      RadioButton rbtnSizeBig = ViewBindings.findChildViewById(rootView, id);
      if (rbtnSizeBig == null) {
        break missingId;
      }

      id = R.id.rbtn_size_middle;
      RadioButton rbtnSizeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rbtnSizeMiddle == null) {
        break missingId;
      }

      id = R.id.rbtn_size_small;
      RadioButton rbtnSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (rbtnSizeSmall == null) {
        break missingId;
      }

      id = R.id.rg_compass_size;
      RadioGroup rgCompassSize = ViewBindings.findChildViewById(rootView, id);
      if (rgCompassSize == null) {
        break missingId;
      }

      id = R.id.safe_operate_btn_bg;
      ImageButton safeOperateBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (safeOperateBtnBg == null) {
        break missingId;
      }

      id = R.id.safe_operate_img;
      ImageView safeOperateImg = ViewBindings.findChildViewById(rootView, id);
      if (safeOperateImg == null) {
        break missingId;
      }

      id = R.id.set_fra_title_tv;
      TextView setFraTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (setFraTitleTv == null) {
        break missingId;
      }

      id = R.id.sound_btn_bg;
      ImageButton soundBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (soundBtnBg == null) {
        break missingId;
      }

      id = R.id.sound_fl;
      FrameLayout soundFl = ViewBindings.findChildViewById(rootView, id);
      if (soundFl == null) {
        break missingId;
      }

      id = R.id.sound_img;
      ImageView soundImg = ViewBindings.findChildViewById(rootView, id);
      if (soundImg == null) {
        break missingId;
      }

      id = R.id.vibration_btn_bg;
      ImageButton vibrationBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (vibrationBtnBg == null) {
        break missingId;
      }

      id = R.id.vibration_fl;
      FrameLayout vibrationFl = ViewBindings.findChildViewById(rootView, id);
      if (vibrationFl == null) {
        break missingId;
      }

      id = R.id.vibration_img;
      ImageView vibrationImg = ViewBindings.findChildViewById(rootView, id);
      if (vibrationImg == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The cast narrows rootView to the
      // RelativeLayout that the rootView field holds.
      return new FragmentSystemsettingBinding((RelativeLayout) rootView, aboutBtnBg,
          bluetoothModeBtnBg, bluetoothModeSummary, compassSizeBtnBg, deletedialogBtnBg,
          deletedialogFl, deletedialogImg, flBluetoothMode, flCompassSize, flSafeOperate,
          hardSolutionSwitchBtnBg, hardSolutionSwitchImg, lock3dViewingAngleBtnBg,
          lock3dViewingAngleImg, rbtnSizeBig, rbtnSizeMiddle, rbtnSizeSmall, rgCompassSize,
          safeOperateBtnBg, safeOperateImg, setFraTitleTv, soundBtnBg, soundFl, soundImg,
          vibrationBtnBg, vibrationFl, vibrationImg);
    }
    // getResourceName turns the numeric id back into its package, type and entry name, so the
    // message is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return contract. A caller that
    // wants a soft failure must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
