/*
 * Fills a filter-picker list in which each String item is a filter id. Each row shows the image at
 * the given path, either unfiltered when the id is "0" or run through the GPUImage filter that
 * CommonUtils.createFilterById builds for that id. The constructor resolves the path to a file Uri
 * once, and every bind reads the bitmap again from that Uri.
 */
package com.evmedor.ifdive.ui.pictureBeautify;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class FilterTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private File file;
    public Uri uri;
    private String filePath;
    public Context context;

    public FilterTypeAdapter(List<String> filterTypes, String filepath, Context context) {
        super(R.layout.filter_type_item, filterTypes);
        this.filePath = filepath;
        this.context = context;
        // If the file does not exist, uri stays null, so every row later shows an empty image.
        file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        uri = Uri.fromFile(file);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView filterBitmap = helper.getView(R.id.filter_type_item_img);
        Bitmap bitmap = null;
        try {
            // The bitmap is read from the content resolver on each bind and is not kept between
            // rows; an IOException leaves bitmap null, which the check below handles.
            if (uri != null) {
                bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            }
        } catch (IOException e) {
        }
        // Rows are recycled, so clearing the image here stops a reused ImageView from keeping the
        // previous row's picture.
        if (bitmap == null) {
            filterBitmap.setImageBitmap(null);
            return;
        }
        // "0" means no filter: show the original image
        if ("0".equals(item)) {
            filterBitmap.setImageBitmap(bitmap);
        } else {
            // Each filtered row gets its own GPUImage; getBitmapWithFilterApplied returns the
            // filtered bitmap shown in place of the original.
            GPUImage mGPUImage = new GPUImage(context);
            mGPUImage.setImage(bitmap);
            mGPUImage.setFilter(CommonUtils.createFilterById(item));
            filterBitmap.setImageBitmap(mGPUImage.getBitmapWithFilterApplied());

        }


    }
}
