/*
 * Binds the dialog_light_param_tip layout: a LinearLayout root containing a SeekBar, a number
 * text, cancel and OK text buttons and three plain views. bind resolves all seven children in a
 * fixed order and either returns a fully populated binding or throws, naming the first missing
 * view. The two inflate methods build the tree from the layout resource and pass it through bind.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class DialogLightParamTipBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView cancelBtn;
   @NonNull
   public final TextView num;
   @NonNull
   public final TextView okBtn;
   @NonNull
   public final SeekBar seekBar;
   @NonNull
   public final View view14;
   @NonNull
   public final View view4;
   @NonNull
   public final View view5;

   private DialogLightParamTipBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn, @NonNull TextView num, @NonNull TextView okBtn, @NonNull SeekBar seekBar, @NonNull View view14, @NonNull View view4, @NonNull View view5) {
      this.rootView = rootView;
      this.cancelBtn = cancelBtn;
      this.num = num;
      this.okBtn = okBtn;
      this.seekBar = seekBar;
      this.view14 = view14;
      this.view4 = view4;
      this.view5 = view5;
   }

   @NonNull
   public static DialogLightParamTipBinding bind(@NonNull View rootView) {
      // Starting id at cancel_btn matters: if this first lookup fails, the throw below reports
      // cancel_btn.
      int id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn != null) {
         id = R.id.num;
         // num and seekBar are bound separately; nothing in this class links the SeekBar's
         // progress to the text in num.
         TextView num = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (num != null) {
            id = R.id.ok_btn;
            TextView okBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (okBtn != null) {
               id = R.id.seekBar;
               SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
               if (seekBar != null) {
                  id = R.id.view14;
                  View view14 = ViewBindings.findChildViewById(rootView, id);
                  if (view14 != null) {
                     id = R.id.view4;
                     View view4 = ViewBindings.findChildViewById(rootView, id);
                     if (view4 != null) {
                        id = R.id.view5;
                        View view5 = ViewBindings.findChildViewById(rootView, id);
                        if (view5 != null) {
                           // Only reached when every lookup succeeded; the cast assumes the
                           // inflated layout's root is a LinearLayout.
                           return new DialogLightParamTipBinding((LinearLayout) rootView, cancelBtn, num, okBtn, seekBar, view14, view4, view5);
                        }
                     }
                  }
               }
            }
         }
      }

      // At this point id can be any of the seven IDs, but it is always the one whose lookup
      // returned null.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static DialogLightParamTipBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as the three-argument form with a null parent and no attaching; the root's XML layout
      // params are not applied.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogLightParamTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is never asked to attach; when attachToParent is true the view is added
      // manually, so parent must not be null in that case.
      View root = inflater.inflate(R.layout.dialog_light_param_tip, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // Returns the LinearLayout type rather than View, which the ViewBinding interface allows as
      // a covariant return type.
      return this.rootView;
   }
}
