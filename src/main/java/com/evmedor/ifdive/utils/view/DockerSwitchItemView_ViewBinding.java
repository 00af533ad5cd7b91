/*
 * Resolves DockerSwitchItemView's five child views by resource id into its public fields and
 * clears them again on unbind. The one-argument constructor searches the view itself, which works
 * because init inflates the layout into it. unbind may run only once: the first call sets target
 * to null, so a second call throws IllegalStateException.
 */
package com.evmedor.ifdive.utils.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.github.ybq.android.spinkit.SpinKitView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class DockerSwitchItemView_ViewBinding implements Unbinder {
  private DockerSwitchItemView target;

  @UiThread
  public DockerSwitchItemView_ViewBinding(DockerSwitchItemView target) {
    this(target, target);
  }

  @UiThread
  public DockerSwitchItemView_ViewBinding(DockerSwitchItemView target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has
    // another type.
    target.ivDockerItem = Utils.findRequiredViewAsType(source, R.id.iv_docker_item, "field 'ivDockerItem'", ImageView.class);
    target.tvDockerItem = Utils.findRequiredViewAsType(source, R.id.tv_docker_item, "field 'tvDockerItem'", TextView.class);
    target.rlDockerItem = Utils.findRequiredViewAsType(source, R.id.rl_docker_item, "field 'rlDockerItem'", RelativeLayout.class);
    target.appClearDockerIv = Utils.findRequiredViewAsType(source, R.id.app_clear_docker_iv, "field 'appClearDockerIv'", ImageView.class);
    target.spinkitview_progress = Utils.findRequiredViewAsType(source, R.id.spinkitview_progress, "field 'spinkitview_progress'", SpinKitView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DockerSwitchItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the view's setters that use these fields would throw NullPointerException,
    // except setback, which checks for null.
    target.ivDockerItem = null;
    target.tvDockerItem = null;
    target.rlDockerItem = null;
    target.appClearDockerIv = null;
    target.spinkitview_progress = null;
  }
}
