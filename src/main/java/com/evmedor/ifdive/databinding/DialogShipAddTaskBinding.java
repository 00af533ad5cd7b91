/*
 * Binds the name-entry dialog layout to typed fields. bind looks up the name field and both
 * buttons under the given root and throws a NullPointerException naming the first ID it cannot
 * find. Both inflate overloads build the layout detached, add it to the parent only on request,
 * and then bind it.
 */
package com.evmedor.ifdive.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the views of dialog_ship_add_task. Task name entry: a name field with OK and cancel.
 */
public final class DialogShipAddTaskBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final EditText editTaskName;
   @NonNull
   public final TextView okBtn;
   @NonNull
   public final TextView cancelBtn;

   private DialogShipAddTaskBinding(@NonNull LinearLayout rootView, @NonNull EditText editTaskName, @NonNull TextView okBtn, @NonNull TextView cancelBtn) {
      this.rootView = rootView;
      this.editTaskName = editTaskName;
      this.okBtn = okBtn;
      this.cancelBtn = cancelBtn;
   }

   @NonNull
   public static DialogShipAddTaskBinding bind(@NonNull View rootView) {
      // Holds the ID currently being looked up, so a failure can name exactly that ID.
      int id;
      id = R.id.editTaskName;
      // A child with this ID but another view type fails the cast rather than returning null.
      EditText editTaskName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTaskName == null) {
         throw missing(rootView, id);
      }
      id = R.id.ok_btn;
      TextView okBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
         throw missing(rootView, id);
      }
      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
         throw missing(rootView, id);
      }
      return new DialogShipAddTaskBinding((LinearLayout) rootView, editTaskName, okBtn, cancelBtn);
   }

   /**
    * getResourceName gives the full name in package:type/entry form, so the message shows which ID
    * was missing.
    */
   private static NullPointerException missing(View rootView, int id) {
      return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static DialogShipAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root's layout_ attributes from the XML have no parent to apply to.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogShipAddTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is always inflated unattached because an attached inflate returns the parent,
      // and bind needs the dialog's own root. A true attachToParent therefore needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.dialog_ship_add_task, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
