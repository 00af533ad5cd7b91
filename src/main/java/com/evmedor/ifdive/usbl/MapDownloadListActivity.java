/*
 * Lists the offline map entries saved by OfflineMapManager and shows live progress for the one
 * being downloaded. mapList is shared with the adapter; loadMaps refills it from the saved config
 * and sets selectedIndex to the row matching AppConfig.downloadingMapId. Download callbacks may
 * arrive off the UI thread, so adapter updates are posted with runOnUiThread. When the box type is
 * 1, an import action adds unseen map files as status-2 entries. deleteMap and renameMap change
 * the file and its record together and then reload.
 */
package com.evmedor.ifdive.usbl;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.utils.AppConfig;

import bean.DownloadItem;
import bean.DownloadList;

import com.evmedor.ifdive.utils.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapDownloadListActivity extends BaseActivity implements MapDownloadCallback {
    @BindView(R.id.btn_operation_back)
    public ImageView mBtnOperationBack;
    @BindView(R.id.txt_left_toolbar)
    public TextView txt_left_toolbar;
    @BindView(R.id.txt_title_toolbar)
    public TextView mTxtTitleToolbar;
    @BindView(R.id.txt_right_toolbar)
    public TextView txt_right_toolbar;
    @BindView(R.id.tv_box_map_tip)
    public TextView tv_box_map_tip;
    @BindView(R.id.btn_operation_seach)
    public ImageView btn_operation_seach;
    @BindView(R.id.recycler_view_download_map_list)
    public RecyclerView recycler_view_download_map_list;
    /**
     * This instance receives the download callbacks and lists map files; loading and saving the
     * config go through static methods instead.
     */
    private OfflineMapManager presenter;
    private OfflineMapDownloadAdapter adapter;
    private List<DownloadItem> mapList = new ArrayList<>();
    /**
     * Row of the entry whose id equals AppConfig.downloadingMapId, or -1 before loadMaps finds one.
     */
    private int selectedIndex = -1;
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_download_list);
        mTxtTitleToolbar.setText(R.string.download_list);
        mBtnOperationBack.setImageResource(R.drawable.jiantou);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);
        if (SwitchboxManager.getInstance().boxType == 1) {
            //显示导入地图
            txt_right_toolbar.setText(R.string.import_map);
            txt_right_toolbar.setVisibility(View.VISIBLE);
            // The switch to landscape happens only from portrait, so an existing landscape layout
            // is left as it is.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            tv_box_map_tip.setText(R.string.box_map_tip);
            tv_box_map_tip.setVisibility(View.VISIBLE);
        } else {
            txt_right_toolbar.setVisibility(View.GONE);
        }

        presenter = new OfflineMapManager();
        presenter.setListener(this);

        adapter = new OfflineMapDownloadAdapter(this, mapList);
        recycler_view_download_map_list.setAdapter(adapter);

        // Rows get drag and swipe handling through the adapter's item touch callback.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recycler_view_download_map_list);
        recycler_view_download_map_list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        loadMaps();
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * A null config returns before anything changes, so the list, the rows and selectedIndex keep
     * their previous values.
     */
    private void loadMaps() {
        DownloadList config = OfflineMapManager.loadConfig();
        if (config == null) {
            return;
        }
        List<DownloadItem> items = config.getItems();
        mapList.clear();
        mapList.addAll(items);
        adapter.notifyDataSetChanged();
        String downloadingMapId = AppConfig.downloadingMapId;
        // With no active download the search is skipped, and selectedIndex is not changed.
        if (AppConfig.downloadingMapId == null) {
            return;
        }
        // There is no break, so if several entries share the id, the last one wins.
        for (int i = 0; i < mapList.size(); i++) {
            if (downloadingMapId.equals(mapList.get(i).getId())) {
                selectedIndex = i;
            }
        }
    }

    /**
     * Updates the row at selectedIndex, skipping when that index is unset or past the end of the
     * list. The "update" payload asks the adapter for a partial rebind of that row instead of a
     * full redraw.
     */
    @Override
    public void onDownloadProgress(String id, int progress) {
        if (selectedIndex < 0 || mapList.size() <= selectedIndex) {
            return;
        }
        mapList.get(selectedIndex).setProgress(progress);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(selectedIndex, "update");
            }
        });
    }

    @Override
    public void onDownloadComplete() {
        // loadMaps notifies the adapter, so it runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadMaps();
            }
        });
    }

    /**
     * The record is removed first; if that fails, a toast shows and the file stays in place.
     * Deleting the active download clears both global flags, which lets MapDownloadActivity start
     * a new download. The file is then deleted from the cache directory and the list reloads.
     */
    public void deleteMap(DownloadItem item) {
        if (!OfflineMapManager.removeMapItem(item)) {
            Toast.makeText(this, R.string.delete_failed_try_again, Toast.LENGTH_SHORT).show();
            return;
        }
        if (item.getId().equals(AppConfig.downloadingMapId)) {
            AppConfig.isMapDownloadActive = false;
            AppConfig.downloadingMapId = null;
        }
        File file = new File(AppConfig.osmdroidCacheDir, item.getId());
        if (file.exists()) {
            file.delete();
        }
        loadMaps();
    }

    @OnClick(R.id.btn_operation_back)
    public void onClickBtn_operation_back(View view) {
        finish();
    }

    /**
     * Scans every file against the listed entries; with none new the "no map file" toast shows.
     * New entries take the file name as both id and text, with status 2.
     */
    @OnClick(R.id.txt_right_toolbar)
    public void onClickTxtRightToolbar(View view) {
        // The loading dialog covers the scan and is hidden on both exit paths.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        List<File> files = presenter.listMapFiles();
        // A null file list gets the same "no map file" toast as a scan that adds nothing.
        if (files == null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
            Toast.makeText(MapDownloadListActivity.this, R.string.no_map_file, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean hasAdded = false;
        if (!files.isEmpty()) {
            for (int i = 0; i < files.size(); i++) {
                File f = files.get(i);
                if (f == null) {
                    continue;
                }
                boolean inList = false;
                String name = f.getName();
                // Comparing the file name with entry ids works because downloaded entries use the
                // zip file name as their id.
                for (int j = 0; j < mapList.size(); j++) {
                    if (name.equals(mapList.get(j).getId())) {
                        inList = true;
                        break;
                    }
                }
                if (!inList) {
                    DownloadItem mapItem = new DownloadItem();
                    mapItem.setId(name);
                    mapItem.setText(name);
                    mapItem.setDownloadStatus(2);
                    OfflineMapManager.addMapItem(mapItem);
                    hasAdded = true;
                }
            }
        }
        // The list reloads only when at least one entry was added.
        if (hasAdded) {
            loadMaps();
        } else {
            Toast.makeText(MapDownloadListActivity.this, R.string.no_map_file, Toast.LENGTH_SHORT).show();
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    /**
     * For the name "reef" the file becomes "reef.zip" in the cache directory. The record is then
     * replaced by removing it and adding it again with the new id, while its text stays the same.
     * If removing the record fails, the file is renamed back so the file and record still match. A
     * missing file or a failed rename changes nothing, but the list still reloads.
     */
    public void renameMap(DownloadItem item, String name) {
        File file = new File(AppConfig.osmdroidCacheDir, item.getId());
        if (file.exists()) {
            File newFile = new File(AppConfig.osmdroidCacheDir, name + ".zip");
            if (file.renameTo(newFile)) {
                if (OfflineMapManager.removeMapItem(item)) {
                    item.setId(newFile.getName());
                    OfflineMapManager.addMapItem(item);
                } else {
                    newFile.renameTo(file);
                }
            }
        }
        loadMaps();
    }
}
