/*
 * Connects GalleryExtendActivity's @BindView fields to views in its layout, and clears them again
 * on unbind. The one-argument constructor searches from the window's decor view. Each lookup
 * throws at once, naming the field, if the id is missing or the view has another type, so the
 * constructor either fills every field or stops. unbind nulls the same fields and may be called
 * only once per binding.
 */
package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.view.GalleryOperationView;

public class GalleryExtendActivity_ViewBinding implements Unbinder {
  private GalleryExtendActivity target;

  @UiThread
  public GalleryExtendActivity_ViewBinding(GalleryExtendActivity target) {
    // The decor view makes the whole window content searchable. The layout must already be set, as
    // onCreate does with setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryExtendActivity_ViewBinding(GalleryExtendActivity target, View source) {
    this.target = target;

    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", RelativeLayout.class);
    // divView and actDimBg are bound as plain Views, so no type check is made for them.
    target.divView = Utils.findRequiredView(source, R.id.div_view, "field 'divView'");
    target.tabRboHome = Utils.findRequiredViewAsType(source, R.id.tab_rbo_home, "field 'tabRboHome'", RadioButton.class);
    target.tabRboGallery = Utils.findRequiredViewAsType(source, R.id.tab_rbo_gallery, "field 'tabRboGallery'", RadioButton.class);
    target.mainRadiogroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'mainRadiogroup'", RadioGroup.class);
    target.galleryMenuDownload = Utils.findRequiredViewAsType(source, R.id.gallery_menu_download, "field 'galleryMenuDownload'", ImageView.class);
    target.galleryMenuSelectNum = Utils.findRequiredViewAsType(source, R.id.gallery_menu_select_num, "field 'galleryMenuSelectNum'", TextView.class);
    target.galleryMenuDelete = Utils.findRequiredViewAsType(source, R.id.gallery_menu_delete, "field 'galleryMenuDelete'", ImageView.class);
    target.galleryMenuLl = Utils.findRequiredViewAsType(source, R.id.gallery_menu_ll, "field 'galleryMenuLl'", LinearLayout.class);
    target.fragFirmUpgradeContanier = Utils.findRequiredViewAsType(source, R.id.frag_firm_upgrade_contanier, "field 'fragFirmUpgradeContanier'", FrameLayout.class);
    target.actDimBg = Utils.findRequiredView(source, R.id.act_dim_bg, "field 'actDimBg'");
    target.galleryPicDownloadAnim = Utils.findRequiredViewAsType(source, R.id.gallery_pic_download_anim, "field 'galleryPicDownloadAnim'", ImageView.class);
    // These four fileRepair fields refer to the same views that initRepairViews stores in the
    // activity's private repair fields.
    target.fileRepairStateImg = Utils.findRequiredViewAsType(source, R.id.file_repair_state_img, "field 'fileRepairStateImg'", ImageView.class);
    target.fileRepairProgressImg = Utils.findRequiredViewAsType(source, R.id.file_repair_progress_img, "field 'fileRepairProgressImg'", ImageView.class);
    target.fileRepairTimeTv = Utils.findRequiredViewAsType(source, R.id.file_repair_time_tv, "field 'fileRepairTimeTv'", TextView.class);
    target.fileRepairStateTv = Utils.findRequiredViewAsType(source, R.id.file_repair_state_tv, "field 'fileRepairStateTv'", TextView.class);
    target.fileRepairCard = Utils.findRequiredViewAsType(source, R.id.file_repair_card, "field 'fileRepairCard'", CardView.class);
    target.operationView = Utils.findRequiredViewAsType(source, R.id.gallery_operationview, "field 'operationView'", GalleryOperationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryExtendActivity target = this.target;
    // A second unbind throws instead of passing silently; clearing target first is what makes that
    // check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields are nulled; the activity's private repair references and its fragment
    // field are left as they are.
    target.frameContainer = null;
    target.divView = null;
    target.tabRboHome = null;
    target.tabRboGallery = null;
    target.mainRadiogroup = null;
    target.galleryMenuDownload = null;
    target.galleryMenuSelectNum = null;
    target.galleryMenuDelete = null;
    target.galleryMenuLl = null;
    target.fragFirmUpgradeContanier = null;
    target.actDimBg = null;
    target.galleryPicDownloadAnim = null;
    target.fileRepairStateImg = null;
    target.fileRepairProgressImg = null;
    target.fileRepairTimeTv = null;
    target.fileRepairStateTv = null;
    target.fileRepairCard = null;
    target.operationView = null;
  }
}
