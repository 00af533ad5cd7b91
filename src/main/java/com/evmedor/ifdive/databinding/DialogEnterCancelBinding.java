/*
 * Wraps the dialog_enter_cancel layout, whose root is a LinearLayout, in an object holding typed
 * references to its two text buttons, close image, message text and root. The inflate overloads
 * build the tree from the layout resource and pass it to bind, or callers can call bind directly
 * on a tree they already have. Each required view is looked up only once, in bind, so later access
 * is a plain field read.
 */
package com.evmedor.ifdive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;

public final class DialogEnterCancelBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView btnCancel;
   @NonNull
   public final TextView btnEnter;
   @NonNull
   public final ImageView shareCloseBtn;
   @NonNull
   public final LinearLayout shareDiaLl;
   @NonNull
   public final TextView tvMsg;

   /**
    * Private, so instances come only from bind, after every required view has been found non-null.
    */
   private DialogEnterCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnEnter, @NonNull ImageView shareCloseBtn, @NonNull LinearLayout shareDiaLl, @NonNull TextView tvMsg) {
      this.rootView = rootView;
      this.btnCancel = btnCancel;
      this.btnEnter = btnEnter;
      this.shareCloseBtn = shareCloseBtn;
      this.shareDiaLl = shareDiaLl;
      this.tvMsg = tvMsg;
   }

   @NonNull
   public static DialogEnterCancelBinding bind(@NonNull View rootView) {
      // id is overwritten before each lookup, so when a check fails it still holds the ID of the
      // first missing view. For example, if btn_cancel is found but btn_enter is not, the
      // exception below names btn_enter.
      int id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel != null) {
         id = R.id.btn_enter;
         TextView btnEnter = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (btnEnter != null) {
            id = R.id.share_close_btn;
            ImageView shareCloseBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareCloseBtn != null) {
               // No lookup is done here: shareDiaLl is the root itself cast to LinearLayout, so it
               // and getRoot() return the same object.
               LinearLayout shareDiaLl = (LinearLayout) rootView;
               id = R.id.tv_msg;
               TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (tvMsg != null) {
                  return new DialogEnterCancelBinding((LinearLayout) rootView, btnCancel, btnEnter, shareCloseBtn, shareDiaLl, tvMsg);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static DialogEnterCancelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogEnterCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attach set to false even when attaching is requested, so parent only
      // supplies layout params. The view is then added by hand, which needs a non-null parent when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.dialog_enter_cancel, parent, false);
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
