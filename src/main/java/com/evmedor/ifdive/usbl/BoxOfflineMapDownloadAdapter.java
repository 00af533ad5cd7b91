/*
 * Renders each map entry as a swipeable row with a name, an editable name field, a delete action
 * and either a progress bar or a size. Rows come from the list handed in by
 * BoxMapDownloadListActivity, which the activity refills in place. Delete clicks go back to the
 * activity, and progress-only updates arrive as the "update" payload.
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

public class BoxOfflineMapDownloadAdapter extends BaseItemDraggableAdapter<DownloadItem, BaseViewHolder> {
    private BoxMapDownloadListActivity activity;

    /**
     * The activity is kept so row actions can call its deleteMap.
     */
    public BoxOfflineMapDownloadAdapter(BoxMapDownloadListActivity activity, List<DownloadItem> itemList) {
        super(R.layout.layout_map_download_list_item, itemList);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, DownloadItem item) {
        TextView tv_map_name = helper.getView(R.id.tv_map_name);
        EditText et_map_name = helper.getView(R.id.et_map_name);
        TextView tv_rename_confirm = helper.getView(R.id.tv_rename_confirm);
        tv_map_name.setText(item.getText());
        et_map_name.setText(item.getText());

        EasySwipeMenuLayout sliding_view = helper.getView(R.id.esml_sliding_view);
        // The click first closes the swipe menu, then hands the item to the activity, which
        // removes it and reloads the list.
        helper.getView(R.id.iv_map_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sliding_view.resetStatus();
                if(activity != null){
                    activity.deleteMap(item);
                }
            }
        });

        // setGone with true shows a view and false hides it. Status 1 shows the downloading label
        // and progress bar; status 2 shows the size and the slide icon. Any other status leaves
        // these four views as the recycled holder last had them.
        int status = item.getDownloadStatus();
        switch ((status)){
            case 1: {
                helper.setGone(R.id.tv_map_size, false);
                helper.setGone(R.id.iv_map_sliding, false);
                helper.setGone(R.id.tv_map_downloading, true);
                helper.setGone(R.id.pb_map_download_progress, true);
                ProgressBar pb_map_download_progress = helper.getView(R.id.pb_map_download_progress);
                pb_map_download_progress.setProgress(item.getProgress());
            }
            break;
            case 2: {
                helper.setGone(R.id.pb_map_download_progress, false);
                helper.setGone(R.id.tv_map_downloading, false);
                helper.setGone(R.id.iv_map_sliding, true);
                helper.setGone(R.id.tv_map_size, true);
                helper.setText(R.id.tv_map_size, item.getZipSize());
            }
            break;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Only the first payload is read; the "update" string from the activity's progress
        // callback sets the bar from the item's stored progress.
        if(payloads.size() > 0){
            String payload = (String) payloads.get(0);
            if("update".equals(payload)){
                holder.setProgress(R.id.pb_map_download_progress, getData().get(position).getProgress());
            }
        }
    }

    public static BoxMapDownloadListActivity getActivity(BoxOfflineMapDownloadAdapter adapter) {
        return adapter.activity;
    }
}
