/*
 * Butter Knife view binding for SonarView. The constructor finds 17 child views by id and stores
 * them in the target's fields. unbind nulls those same fields and releases the target. unbind may
 * run only once per binding, and the fields must not be used between unbind and a new binding.
 */
package com.evmedor.ifdive.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class SonarView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private SonarView target;

  @UiThread
  public SonarView_ViewBinding(SonarView target) {
    // Passes the SonarView itself as the view to search, so the ids must be inside its own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public SonarView_ViewBinding(SonarView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted text, if
    // the id is absent or the view is not of the given class; the id imageView4 differs from the
    // field name backgroundImage.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'backgroundImage'", ImageView.class);
    target.zhuangDiyou = Utils.findRequiredViewAsType(source, R.id.zhuangDiyou, "field 'zhuangDiyou'", ImageView.class);
    target.zhuangDiZou = Utils.findRequiredViewAsType(source, R.id.zhuangDiZou, "field 'zhuangDiZou'", ImageView.class);
    target.zhuangDiQian = Utils.findRequiredViewAsType(source, R.id.zhuangDiQian, "field 'zhuangDiQian'", ImageView.class);
    target.zhuangDiXia = Utils.findRequiredViewAsType(source, R.id.zhuangDiXia, "field 'zhuangDiXia'", ImageView.class);
    target.zhuangQianbutton = Utils.findRequiredViewAsType(source, R.id.zhuangQianbutton, "field 'zhuangQianbutton'", TextView.class);
    target.zhuangXiabutton = Utils.findRequiredViewAsType(source, R.id.zhuangXiabutton, "field 'zhuangXiabutton'", TextView.class);
    // The id is spelled zhuangzZuobutton while the field is zhuangZuobutton, so renaming either
    // side means keeping the layout, R.id and this line in step.
    target.zhuangZuobutton = Utils.findRequiredViewAsType(source, R.id.zhuangzZuobutton, "field 'zhuangZuobutton'", TextView.class);
    target.zhuangYoubutton = Utils.findRequiredViewAsType(source, R.id.zhuangYoubutton, "field 'zhuangYoubutton'", TextView.class);
    target.zhuangQianText = Utils.findRequiredViewAsType(source, R.id.zhuangQianText, "field 'zhuangQianText'", TextView.class);
    target.zhuangXiaText = Utils.findRequiredViewAsType(source, R.id.zhuangXiaText, "field 'zhuangXiaText'", TextView.class);
    target.zhuangZuoText = Utils.findRequiredViewAsType(source, R.id.zhuangZuoText, "field 'zhuangZuoText'", TextView.class);
    target.zhuangYouText = Utils.findRequiredViewAsType(source, R.id.zhuangYouText, "field 'zhuangYouText'", TextView.class);
    target.zhuangQianJian = Utils.findRequiredViewAsType(source, R.id.zhuangQianJian, "field 'zhuangQianJian'", ImageView.class);
    target.zhuangYouJian = Utils.findRequiredViewAsType(source, R.id.zhuangYouJian, "field 'zhuangYouJian'", ImageView.class);
    target.zhuangXiaJian = Utils.findRequiredViewAsType(source, R.id.zhuangXiaJian, "field 'zhuangXiaJian'", ImageView.class);
    target.zhuangZuoJian = Utils.findRequiredViewAsType(source, R.id.zhuangZuoJian, "field 'zhuangZuoJian'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SonarView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a later call fails the check above.
    this.target = null;

    target.backgroundImage = null;
    target.zhuangDiyou = null;
    target.zhuangDiZou = null;
    target.zhuangDiQian = null;
    target.zhuangDiXia = null;
    target.zhuangQianbutton = null;
    target.zhuangXiabutton = null;
    target.zhuangZuobutton = null;
    target.zhuangYoubutton = null;
    target.zhuangQianText = null;
    target.zhuangXiaText = null;
    target.zhuangZuoText = null;
    target.zhuangYouText = null;
    target.zhuangQianJian = null;
    target.zhuangYouJian = null;
    target.zhuangXiaJian = null;
    target.zhuangZuoJian = null;
  }
}
