/*
 * Binds the dialog_livetip layout, a LinearLayout root holding two buttons, a switch and a message
 * text, into one object with typed final fields. Callers inflate through either overload, or pass
 * an already inflated root to bind. bind checks each required id in turn and throws with the
 * resource name of the first missing one. Otherwise it passes all four views and the root to the
 * private constructor.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class DialogLivetipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelDialog;

  @NonNull
  public final Button btnConfirmDialog;

  /**
   * Typed as android.widget.Switch, so the view with id switch1 must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView txtDialogMessage;

  private DialogLivetipBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelDialog, @NonNull Button btnConfirmDialog,
      @NonNull Switch switch1, @NonNull TextView txtDialogMessage) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnConfirmDialog = btnConfirmDialog;
    this.switch1 = switch1;
    this.txtDialogMessage = txtDialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivetipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivetipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root. parent, if given, only supplies layout
    // params until addView runs below. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_livetip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivetipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups search below rootView in this order. For example, if btn_confirm_dialog is
      // missing, id holds R.id.btn_confirm_dialog when the block is left, and the exception names
      // it.
      id = R.id.btn_cancel_dialog;
      Button btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btn_confirm_dialog;
      Button btnConfirmDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDialog == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.txt_dialog_message;
      TextView txtDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a root that is not a LinearLayout
      // fails with ClassCastException and not with a missing-id message.
      return new DialogLivetipBinding((LinearLayout) rootView, btnCancelDialog, btnConfirmDialog,
          switch1, txtDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
