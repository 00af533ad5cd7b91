/*
 * Binds burst-shot pictures to rows of the picture layout, one row per RvGalleryDetBurstEntity.
 * Each bind applies the edit-mode visibility and sizes the image. It then fills the name, remark
 * icon, type and size labels, and loads the full file into the image. Taps on the row's buttons
 * are registered as child clicks for whatever owns the adapter.
 */
package com.evmedor.ifdive.sort.galleryFrag.galleryDetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetBurstEntity;
import com.evmedor.ifdive.data.gallery.GalleryDataSource;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.OrientationSettings;

import java.util.List;
import java.util.Locale;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RvGalleryDetailsBurstAdapter extends BaseQuickAdapter<RvGalleryDetBurstEntity, BaseViewHolder> {


    /**
     * Used to look up the remark icons.
     */
    public Context context = null;
    private int itemWidth; //Item的宽度
    /**
     * Read on each bind, so the rows must be rebound after it changes.
     */
    public boolean editMode = false;
    private GalleryDataSource urlProvider;

    public RvGalleryDetailsBurstAdapter(List<RvGalleryDetBurstEntity> data, int width, Context context, GalleryDataSource provider) {
        super(R.layout.rv_gallery_details_item_pic, data);
        this.itemWidth = width;
        this.context = context;
        this.urlProvider = provider;
    }

    @Override
    public void convert(BaseViewHolder helper, RvGalleryDetBurstEntity item) {
        ImageView imageView = helper.getView(R.id.gallery_pic_img);

        if (editMode) {
            helper.setGone(R.id.name, true);
            helper.setGone(R.id.rename, true);
            helper.setGone(R.id.beizhu, true);
        } else {
            helper.setGone(R.id.name, false);
            helper.setGone(R.id.rename, false);
            helper.setGone(R.id.beizhu, false);
        }

        // Off large screens the height is three quarters of itemWidth (1000 gives 750). On large
        // screens, mode 1 uses height itemWidth/3 with width scaled by 1920/1080, and other modes
        // use a quarter of the width.
        if (!CommonUtils.isLargeScreen(context)) {
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth * 3 / 4));
        } else if (OrientationSettings.INSTANCE.getMode() == 1) {
            int itemHWidth = (int) (itemWidth / 3.0 / 1080 * 1920);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(itemHWidth, itemWidth / 3));
        } else {
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWidth / 4));
        }

        // Falls back to the full name when removing the extension leaves nothing.
        String name = FileUtils.removeExtension(item.getBurstJpegName());
        if (!TextUtils.isEmpty(name)) {
            helper.setText(R.id.name, name);
        } else {
            helper.setText(R.id.name, item.getBurstJpegName());
        }

        if (item.getRemark() != null) {
            helper.setImageDrawable(R.id.beizhu, context.getDrawable(R.drawable.osd_icon_beizhu_2));
        } else {
            helper.setImageDrawable(R.id.beizhu, context.getDrawable(R.drawable.osd_icon_beizhu_1));
        }

        // Loads the whole file by its download URL, not a thumbnail URL.
        String url = urlProvider.getDownloadUrl(item.getBurstJpegName());
        // Caches are skipped, so each bind fetches the file again.
        Glide.with(imageView.getContext())
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.empty_photo_2)
                .centerCrop()
                .into(imageView);

        // Listeners are registered whatever the box type, even for buttons hidden just below.
        helper.addOnClickListener(R.id.gallery_item_btn_download)
                .addOnClickListener(R.id.gallery_item_btn_share)
                .addOnClickListener(R.id.gallery_item_btn_magic)
                .addOnClickListener(R.id.rename)
                .addOnClickListener(R.id.beizhu)
                .addOnClickListener(R.id.gallery_item_btn_delete);

        // boxType 1 hides share, magic and download, and any other value shows them.
        if (SwitchboxManager.getInstance().boxType == 1) {
            helper.setGone(R.id.gallery_item_btn_share, false);
            helper.setGone(R.id.gallery_item_btn_magic, false);
            helper.setGone(R.id.gallery_item_btn_download, false);
        } else {
            helper.setGone(R.id.gallery_item_btn_share, true);
            helper.setGone(R.id.gallery_item_btn_magic, true);
            helper.setGone(R.id.gallery_item_btn_download, true);
        }

        // A null extension leaves the label empty; otherwise it is upper-cased in the default
        // locale.
        String type = FileUtils.getExtension(item.getBurstJpegName());//显示文件类型
        if (type != null) {
            type = type.toUpperCase();
            helper.setText(R.id.gallery_item_label_file_type, type);
        } else {
            helper.setText(R.id.gallery_item_label_file_type, "");
        }

        // The burst label is always shown and the count button always hidden on these rows.
        helper.setGone(R.id.gallery_item_label_burst, true);
        helper.setGone(R.id.gallery_pic_burst_btn, false);

        // The first division by 1024 is integer, dropping leftover bytes. For example, 3,670,016
        // bytes gives 3584 KB, which is 3.5 MB, shown as "3.50MB". Above 1024 MB the value is
        // shown in GB with one decimal, so 2048 MB gives "2.0GB".
        float sizeMB = item.getBurstJpegSize() / 1024L / 1024.0F;
        String sizeStr = sizeMB > 1024 ? String.format(Locale.getDefault(), "%.1fGB", sizeMB / 1024) : String.format(Locale.getDefault(), "%.2fMB", sizeMB);
        helper.setText(R.id.gallery_item_label_file_size, sizeStr);
    }
}
