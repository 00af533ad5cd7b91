/*
 * Gives typed access to the export-progress layout. bind resolves the progress bar, page-count
 * text and cancel button under the root, in that order, and stops with a NullPointerException
 * naming the first ID that is absent. inflate builds the layout unattached, optionally adds it to
 * the given parent, and binds it.
 */
package com.evmedor.ifdive.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the views of dialog_ship_loading_task. PDF export progress: a bar, the page count and cancel.
 */
public final class DialogShipLoadingTaskBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ProgressBar progress;
   @NonNull
   public final TextView numPage;
   @NonNull
   public final TextView cancelBtn;

   private DialogShipLoadingTaskBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress, @NonNull TextView numPage, @NonNull TextView cancelBtn) {
      this.rootView = rootView;
      this.progress = progress;
      this.numPage = numPage;
      this.cancelBtn = cancelBtn;
   }

   @NonNull
   public static DialogShipLoadingTaskBinding bind(@NonNull View rootView) {
      // Set to each ID just before its lookup, so the thrown message names the one that came back
      // null.
      int id;
      id = R.id.progress;
      // The result is cast to ProgressBar; a view with this ID of another class throws rather than
      // returning null.
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
         throw missing(rootView, id);
      }
      id = R.id.num_page;
      TextView numPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numPage == null) {
         throw missing(rootView, id);
      }
      id = R.id.cancel_btn;
      TextView cancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
         throw missing(rootView, id);
      }
      return new DialogShipLoadingTaskBinding((LinearLayout) rootView, progress, numPage, cancelBtn);
   }

   /**
    * Turns the numeric ID into its full resource name, so the error is readable.
    */
   private static NullPointerException missing(View rootView, int id) {
      return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }

   @NonNull
   public static DialogShipLoadingTaskBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and no attaching, so the caller must add the root to a view
      // tree itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogShipLoadingTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is always inflated unattached and added by hand, so bind receives this layout's
      // root. A true attachToParent with a null parent fails at addView.
      View root = inflater.inflate(R.layout.dialog_ship_loading_task, parent, false);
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
