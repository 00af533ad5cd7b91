/*
 * Binds offline map download entries to draggable, swipeable list rows, and forwards delete taps
 * to the owning MapDownloadListActivity. Each row shows download progress, the finished file size,
 * or an error. Progress-only changes can be pushed with an "update" payload, which also sets the
 * progress bar straight from the item.
 */
package com.evmedor.ifdive.usbl;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import android.support.annotation.NonNull;

import bean.DownloadItem;

import java.util.List;

public class OfflineMapDownloadAdapter extends BaseItemDraggableAdapter<DownloadItem, BaseViewHolder> {

    private MapDownloadListActivity activity;

    public OfflineMapDownloadAdapter(MapDownloadListActivity activity, List<DownloadItem> data) {
        super(R.layout.layout_map_download_list_item, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, DownloadItem item) {

        TextView tvMapName = helper.getView(R.id.tv_map_name);
        EditText etMapName = helper.getView(R.id.et_map_name);
        TextView tvConfirm = helper.getView(R.id.tv_rename_confirm);

        tvMapName.setText(item.getText());
        etMapName.setText(item.getText());

        EasySwipeMenuLayout slidingLayout = helper.getView(R.id.esml_sliding_view);

        // Resets the swipe menu to its closed state, then hands the item to the activity for
        // deletion; with a null activity the tap only closes the menu.
        helper.getView(R.id.iv_map_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingLayout.resetStatus();
                if (activity != null) {
                    activity.deleteMap(item);
                }
            }
        });


        // Status 1 shows the downloading text and progress bar and hides the size and swipe
        // handle. Status 2, which OfflineMapManager sets when a download completes, shows the zip
        // size and swipe handle. Status 3 shows the error text with no progress bar.
        switch (item.getDownloadStatus()) {
            case 1:
                helper.setGone(R.id.tv_map_size, false);
                helper.setGone(R.id.iv_map_sliding, false);
                helper.setGone(R.id.tv_map_downloading, true);
                helper.setGone(R.id.pb_map_download_progress, true);
                ProgressBar pb = helper.getView(R.id.pb_map_download_progress);
                helper.setText(R.id.tv_map_downloading, R.string.download_loading);
                pb.setProgress(item.getProgress());
                break;
            case 2:
                helper.setGone(R.id.pb_map_download_progress, false);
                helper.setGone(R.id.tv_map_downloading, false);
                helper.setGone(R.id.iv_map_sliding, true);
                helper.setGone(R.id.tv_map_size, true);
                helper.setText(R.id.tv_map_size, item.getZipSize());
                break;
            case 3:
                helper.setGone(R.id.tv_map_size, false);
                helper.setGone(R.id.iv_map_sliding, false);
                helper.setGone(R.id.tv_map_downloading, true);
                helper.setText(R.id.tv_map_downloading, R.string.download_error);
                helper.setGone(R.id.pb_map_download_progress, false);
                break;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // When "update" is the first payload, the progress bar is also set from the item's current
        // progress at this position.
        if (payloads.size() > 0 && "update".equals((String) payloads.get(0))) {
            DownloadItem item = getData().get(position);
            holder.setProgress(R.id.pb_map_download_progress, item.getProgress());
        }
    }
}
