/*
 * Lists offline map archives and lets the user import, delete and rename them, mirroring download
 * progress from the map manager. The rows come from mapList, which the activity owns and hands to
 * the adapter. loadMapList refills it from OfflineMapManager.loadConfig after every change. On box
 * type 1 a toolbar button scans map files on disk, records any new ones in the config and reloads.
 * Download callbacks arrive through MapDownloadCallback: progress updates the row at
 * selectedIndex, and completion reloads the whole list on the UI thread.
 */
package com.evmedor.ifdive.usbl;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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

public class BoxMapDownloadListActivity extends BaseActivity implements MapDownloadCallback {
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

    private BoxOfflineMapDownloadAdapter adapter;
    private OfflineMapManager mapManager;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<DownloadItem> mapList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Row of the map being downloaded, or -1 until a match is found; loadMapList sets it and
     * onDownloadProgress reads it.
     */
    private int selectedIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_download_list);
        mTxtTitleToolbar.setText(R.string.download_list);
        mBtnOperationBack.setImageResource(R.drawable.jiantou);
        mBtnOperationBack.setVisibility(View.VISIBLE);

        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);

        // Box type 1 gets the import button and the tip, and a portrait screen is turned to
        // landscape; other types hide the import button and leave the tip as the layout has it.
        if(SwitchboxManager.getInstance().boxType == 1){
            txt_right_toolbar.setText(R.string.import_map);
            txt_right_toolbar.setVisibility(View.VISIBLE);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            tv_box_map_tip.setText(R.string.box_map_tip);
            tv_box_map_tip.setVisibility(View.VISIBLE);
        }else{
            txt_right_toolbar.setVisibility(View.GONE);
        }

        mapManager = new OfflineMapManager();
        // The manager reports download progress and completion back to this activity through this
        // listener.
        mapManager.setListener(this);
        adapter = new BoxOfflineMapDownloadAdapter(this, mapList);
        recycler_view_download_map_list.setAdapter(adapter);
        // The library's drag-and-swipe callback joins the adapter to an ItemTouchHelper, so row
        // touch gestures reach the adapter.
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recycler_view_download_map_list);
        recycler_view_download_map_list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        // The list is filled before the dialog exists; only the import handler uses the dialog,
        // and it runs after onCreate.
        loadMapList();
        loadingDialog = new LoadingDialog(this);
    }

    @OnClick(R.id.btn_operation_back)
    public void onClickBtn_operation_back(View view) {
        finish();
    }

    /**
     * Imports map files found by OfflineMapManager.listMapFiles. Without storage write permission
     * it only requests it with code 1, and onRequestPermissionsResult calls back here once the
     * permission is granted.
     */
    @OnClick(R.id.txt_right_toolbar)
    public void onClickTxtRightToolbar(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            return;
        }

        if (!loadingDialog.isShowing()){
            loadingDialog.show();
        }

        List<File> mapFileList = mapManager.listMapFiles();
        // A null file list means nothing could be read, so the dialog is closed before the toast
        // and return.
        if(mapFileList == null){
            if(loadingDialog.isShowing()){
                loadingDialog.hide();
            }
            Toast.makeText(BoxMapDownloadListActivity.this, R.string.no_map_file, Toast.LENGTH_SHORT).show();
            return;
        }

        boolean needRefresh = false;
        // Every file is scanned against the listed items. With no files, the handler goes
        // straight to the "no map file" toast.
        if(!mapFileList.isEmpty()){
            for (int i = 0; i < mapFileList.size(); i++) {
                File item = mapFileList.get(i);
                if (item != null){
                    String name = item.getName();
                    boolean exists = false;
                    // A file counts as known when its name equals some item's id; with files a.zip
                    // and b.zip and a list holding a.zip, only b.zip is added.
                    for (int j = 0; j < mapList.size(); j++) {
                        if (name.equals(mapList.get(j).getId())) {
                            exists = true;
                            break;
                        }
                    }

                    if (!exists) {
                        DownloadItem newItem = new DownloadItem();
                        newItem.setId(name);
                        newItem.setText(name);
                        // Status 2 is the state the adapter draws with a size instead of a
                        // progress bar, so imported files show as finished maps.
                        newItem.setDownloadStatus(2);
                        newItem.setZipSize(MapUtils.getFileSizeText(name));
                        OfflineMapManager.addMapItem(newItem);
                        needRefresh = true;
                    }
                }
            }
        }

        // The toast also shows when files exist but every one is already listed.
        if(needRefresh){
            loadMapList();
        }else{
            Toast.makeText(BoxMapDownloadListActivity.this, R.string.no_map_file, Toast.LENGTH_SHORT).show();
        }

        if(loadingDialog.isShowing()){
            loadingDialog.hide();
        }
    }

    /**
     * Reloads the config into mapList, tells the adapter, then finds the row of the map being
     * downloaded.
     */
    private void loadMapList() {
        DownloadList downloadList = OfflineMapManager.loadConfig();
        // Without a config the list keeps whatever it showed before.
        if(downloadList == null){
            return;
        }
        List<DownloadItem> items = downloadList.getItems();
        // Refilled in place because the adapter holds this same list instance.
        mapList.clear();
        mapList.addAll(items);
        adapter.notifyDataSetChanged();

        // selectedIndex changes only when an id equals downloadingMapId, and the last match wins. It
        // is never reset to -1 here.
        if(AppConfig.downloadingMapId == null){
            return;
        }

        for(int i = 0; i < mapList.size(); i++) {
            if (AppConfig.downloadingMapId.equals(mapList.get(i).getId())) {
                selectedIndex = i;
            }
        }
    }


    @Override
    public void onDownloadComplete() {
        // The reload touches the adapter and its views, so it is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshMapList(BoxMapDownloadListActivity.this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                            String[] permissions, int[] grantResults) {
        // Code 1 matches the import handler's request; an empty result array takes the toast
        // branch.
        switch (requestCode) {
            case 1:{
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granting reruns the import with a null view, which the handler never reads.
                    onClickTxtRightToolbar(null);
                } else {
                    Toast.makeText(BoxMapDownloadListActivity.this, R.string.map_noper, Toast.LENGTH_LONG).show();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadProgress(String mapName, int progress) {
        // Progress goes to the row at selectedIndex whatever mapName is; the bounds check skips
        // updates when no row matched or the list has shrunk.
        if(selectedIndex >= 0 && mapList.size() > selectedIndex){
            mapList.get(selectedIndex).setProgress(progress);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The "update" payload makes the adapter set only the progress bar instead of
                    // rebinding the whole row.
                    adapter.notifyItemChanged(selectedIndex, "update");
                }
            });
        }
    }

    /**
     * Called from the adapter's delete button. A failed config removal stops here with a toast,
     * leaving the file and the list untouched.
     */
    public void deleteMap(DownloadItem item) {
        boolean result = OfflineMapManager.removeMapItem(item);
        if(!result){
            Toast.makeText(this, R.string.delete_failed_try_again, Toast.LENGTH_SHORT).show();
            return;
        }

        // Deleting the item whose id equals downloadingMapId clears downloadingMapId and isMapDownloadActive.
        // DownloadMapService stops submitting tiles once isMapDownloadActive is false.
        if(item.getId().equals(AppConfig.downloadingMapId)){
            AppConfig.isMapDownloadActive = false;
            AppConfig.downloadingMapId = null;
        }

        // The archive on disk is named by the item id inside osmdroidCacheDir; a missing file is
        // skipped.
        File file = new File(AppConfig.osmdroidCacheDir, item.getId());
        if(file.exists()){
            file.delete();
        }

        loadMapList();
    }

    /**
     * Renames the archive to newName plus ".zip", so "reef" gives reef.zip, then swaps the config
     * entry by removing the item, setting the new file name as its id and adding it back. Only the
     * id changes; the item's text stays as it was.
     */
    public void renameMap(DownloadItem item, String newName) {
        File file = new File(AppConfig.osmdroidCacheDir, item.getId()); // 创建旧文件对象
        if(file.exists()){
            File newFile = new File(AppConfig.osmdroidCacheDir, newName + ".zip"); // 创建新文件对象

            if(file.renameTo(newFile)){ // 重命名文件
                if(OfflineMapManager.removeMapItem(item)){
                    item.setId(newFile.getName());
                    OfflineMapManager.addMapItem(item);
                }else{
                    // When the config entry cannot be removed, the file gets its old name back, so
                    // disk and config keep matching.
                    newFile.renameTo(file);
                }
            }
        }

        // The list reloads whether or not anything was renamed.
        loadMapList();
    }

    /**
     * Static accessors give other classes the private adapter, selectedIndex and the list reload.
     */
    public static BoxOfflineMapDownloadAdapter getAdapter(BoxMapDownloadListActivity activity) {
        return activity.adapter;
    }

    public static int getSelectedIndex(BoxMapDownloadListActivity activity) {
        return activity.selectedIndex;
    }

    public static void refreshMapList(BoxMapDownloadListActivity activity) {
        activity.loadMapList();
    }
}
