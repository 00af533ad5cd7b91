/*
 * Binds the dialog_imu_hint layout: a LinearLayout root holding cancel and OK text buttons, a
 * message text, a tip text, a checkbox, an inner LinearLayout and three plain views. Instances are
 * built only by bind, which resolves all nine children, either on an existing tree or on one just
 * made by an inflate overload. Any missing child stops binding with an exception that names that
 * child.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class DialogImuHintBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView cancelBtn;
   @NonNull
   public final CheckBox checkboxUsblTutorial;
   @NonNull
   public final LinearLayout linearLayout5;
   @NonNull
   public final TextView msg;
   @NonNull
   public final TextView okBtn;
   @NonNull
   public final TextView tip;
   /**
    * Kept as a plain View, so bind does no cast for this field or the two below, and a widget of
    * any type with the matching ID is accepted.
    */
   @NonNull
   public final View view14;
   @NonNull
   public final View view4;
   @NonNull
   public final View view5;

   private DialogImuHintBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn, @NonNull CheckBox checkboxUsblTutorial, @NonNull LinearLayout linearLayout5, @NonNull TextView msg, @NonNull TextView okBtn, @NonNull TextView tip, @NonNull View view14, @NonNull View view4, @NonNull View view5) {
      this.rootView = rootView;
      this.cancelBtn = cancelBtn;
      this.checkboxUsblTutorial = checkboxUsblTutorial;
      this.linearLayout5 = linearLayout5;
      this.msg = msg;
      this.okBtn = okBtn;
      this.tip = tip;
      this.view14 = view14;
      this.view4 = view4;
      this.view5 = view5;
   }

   @NonNull
   public static DialogImuHintBinding bind(@NonNull View rootView) {
      // Lookups run in this fixed order and stop at the first null; id then still holds that
      // view's ID for the error message. For example, if everything through tip is found but
      // view14 is missing, the exception names view14.
      int id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn != null) {
         id = R.id.checkbox_usbl_tutorial;
         CheckBox checkboxUsblTutorial = (CheckBox) ViewBindings.findChildViewById(rootView, id);
         if (checkboxUsblTutorial != null) {
            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 != null) {
               id = R.id.msg;
               TextView msg = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (msg != null) {
                  id = R.id.ok_btn;
                  TextView okBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (okBtn != null) {
                     id = R.id.tip;
                     TextView tip = (TextView) ViewBindings.findChildViewById(rootView, id);
                     if (tip != null) {
                        id = R.id.view14;
                        View view14 = ViewBindings.findChildViewById(rootView, id);
                        if (view14 != null) {
                           id = R.id.view4;
                           View view4 = ViewBindings.findChildViewById(rootView, id);
                           if (view4 != null) {
                              id = R.id.view5;
                              View view5 = ViewBindings.findChildViewById(rootView, id);
                              if (view5 != null) {
                                 // The root is cast to LinearLayout, so a root of any other type
                                 // fails here with ClassCastException rather than with the
                                 // missing-view error.
                                 return new DialogImuHintBinding((LinearLayout) rootView, cancelBtn, checkboxUsblTutorial, linearLayout5, msg, okBtn, tip, view14, view4, view5);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the int ID into its full "package:id/name" form, so the message
      // identifies the view by name instead of by number.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static DialogImuHintBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the inflater has no container to generate layout params from, so the
      // root's layout_* attributes from the XML are not applied.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogImuHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates unattached and adds the view afterwards; passing parent still lets matching
      // layout params be created. attachToParent true with a null parent throws
      // NullPointerException at addView.
      View root = inflater.inflate(R.layout.dialog_imu_hint, parent, false);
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
