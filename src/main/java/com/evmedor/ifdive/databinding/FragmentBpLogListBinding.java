/*
 * Binds the fragment_bp_log_list layout, whose root FrameLayout is exposed both through getRoot
 * and as the field ba, alongside eight child views. inflate builds the tree and hands it to bind.
 * bind resolves the children in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evmedor.ifdive.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public final class FragmentBpLogListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; taken from the root itself rather than looked up.
   */
  @NonNull
  public final FrameLayout ba;

  @NonNull
  public final ImageView change;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView logList;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout root1;

  @NonNull
  public final LinearLayout top;

  private FragmentBpLogListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ba,
      @NonNull ImageView change, @NonNull ImageView close, @NonNull View line,
      @NonNull View line2, @NonNull RecyclerView logList, @NonNull TextView name,
      @NonNull LinearLayout root1, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.ba = ba;
    this.change = change;
    this.close = close;
    this.line = line;
    this.line2 = line2;
    this.logList = logList;
    this.name = name;
    this.root1 = root1;
    this.top = top;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBpLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBpLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bp_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBpLogListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this block by break skips every later lookup and the return, landing on the error
    // path with id set.
    missingId: {
      // The root is cast directly because findChildViewById only searches below rootView and so
      // could never return the root's own view; a root that is not a FrameLayout throws
      // ClassCastException before any lookup.
      @NonNull
      FrameLayout ba = (FrameLayout) rootView;

      id = R.id.change;
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.logList;
      RecyclerView logList = ViewBindings.findChildViewById(rootView, id);
      if (logList == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.root1;
      LinearLayout root1 = ViewBindings.findChildViewById(rootView, id);
      if (root1 == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // rootView and ba are passed as the same object, so getRoot() and ba are interchangeable.
      return new FragmentBpLogListBinding((FrameLayout) rootView, ba, change, close, line,
          line2, logList, name, root1, top);
    }
    // Example: if change and close are found but line is absent, id is R.id.line at the break, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
