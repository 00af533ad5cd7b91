/*
 * Binds the dialog_input layout: a LinearLayout root with a title, a message, an EditText for text
 * entry, cancel and OK text buttons and two plain views. bind finds all seven children and builds
 * the binding. The inflate overloads create the tree from the layout resource and then call bind,
 * so a binding returned from any of these methods has every field set.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class DialogInputBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView cancelBtn;
   @NonNull
   public final EditText editTaskName;
   @NonNull
   public final TextView message;
   @NonNull
   public final TextView okBtn;
   @NonNull
   public final TextView title;
   @NonNull
   public final View view14;
   @NonNull
   public final View view5;

   private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn, @NonNull EditText editTaskName, @NonNull TextView message, @NonNull TextView okBtn, @NonNull TextView title, @NonNull View view14, @NonNull View view5) {
      this.rootView = rootView;
      this.cancelBtn = cancelBtn;
      this.editTaskName = editTaskName;
      this.message = message;
      this.okBtn = okBtn;
      this.title = title;
      this.view14 = view14;
      this.view5 = view5;
   }

   @NonNull
   public static DialogInputBinding bind(@NonNull View rootView) {
      // Each lookup searches the root's children for the ID. A null result skips the rest of the
      // nesting and falls through to the throw, with id left at the view that was not found.
      int id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn != null) {
         id = R.id.editTaskName;
         EditText editTaskName = (EditText) ViewBindings.findChildViewById(rootView, id);
         if (editTaskName != null) {
            id = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (message != null) {
               id = R.id.ok_btn;
               TextView okBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (okBtn != null) {
                  id = R.id.title;
                  TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (title != null) {
                     id = R.id.view14;
                     View view14 = ViewBindings.findChildViewById(rootView, id);
                     if (view14 != null) {
                        id = R.id.view5;
                        View view5 = ViewBindings.findChildViewById(rootView, id);
                        if (view5 != null) {
                           // Reached only when all seven lookups succeed; the cast requires the
                           // layout's root to be a LinearLayout.
                           return new DialogInputBinding((LinearLayout) rootView, cancelBtn, editTaskName, message, okBtn, title, view14, view5);
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      // Thrown as a NullPointerException carrying the resolved resource name, so a layout without
      // editTaskName gives a message ending in id/editTaskName.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with no parent and no attaching, so the returned root is detached and the caller
      // must add it to a window or view.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The third argument is always false, so the inflater never attaches the view itself. Adding
      // it here instead means attachToParent true requires a non-null parent, or addView throws.
      View root = inflater.inflate(R.layout.dialog_input, parent, false);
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
