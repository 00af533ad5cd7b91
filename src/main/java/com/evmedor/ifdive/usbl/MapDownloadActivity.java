/*
 * Lets the user search places by text and start an offline map download for one of the results.
 * Pressing Enter in the search field asks MapboxClient for matches. Its GeocodeCallback answers
 * fill searchResults, the same list the adapter draws from. Tapping a row's download icon checks
 * the global AppConfig download state and the cache directory, then queues DownloadMapService and
 * records a DownloadItem through OfflineMapManager. The zip file and its record share one id,
 * built from the result's two center values, so later checks and the download list can match them.
 */
package com.evmedor.ifdive.usbl;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.PopupConstants;
import com.evmedor.ifdive.utils.SpinnerPopup;

import bean.DownloadItem;
import bean.DownloadList;
import bean.GeocodingBean;
import bean.GeocodingBean.FeatureBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MapDownloadActivity extends BaseActivity implements GeocodeCallback {
    @BindView(R.id.btn_operation_back)
    public ImageView mBtnOperationBack;
    @BindView(R.id.txt_left_toolbar)
    public TextView txt_left_toolbar;
    @BindView(R.id.txt_title_toolbar)
    public TextView mTxtTitleToolbar;
    @BindView(R.id.tv_cancle)
    public TextView tv_cancle;
    @BindView(R.id.tv_no_area_hint)
    public TextView tv_no_area_hint;
    @BindView(R.id.btn_operation_seach)
    public ImageView btn_operation_seach;
    @BindView(R.id.et_map_search)
    public EditText et_map_search;
    @BindView(R.id.recycler_view_map)
    public RecyclerView recycler_view_map;
    @BindView(R.id.cl_rootview)
    public ConstraintLayout cl_rootview;
    /**
     * Created in the constructor and handed to the adapter, so it is never null. Every clear or
     * add here must be followed by notifyDataSetChanged for the rows to follow it.
     */
    private List<FeatureBean> searchResults;
    private MapSearchAdapter searchAdapter;
    private MapboxClient presenter;

    public MapDownloadActivity() {
        searchResults = new ArrayList<FeatureBean>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_download);
        mTxtTitleToolbar.setText(R.string.offline_map_download);
        mBtnOperationBack.setImageResource(R.drawable.jiantou);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setImageResource(R.drawable.ditu_icon_yixiazai);
        et_map_search.setOnEditorActionListener(editorActionListener);
        et_map_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The cancel link shows only while the field holds text, so clearing the field,
                // including by the cancel link itself, hides it again.
                if (s.length() > 0) {
                    tv_cancle.setVisibility(View.VISIBLE);
                } else {
                    tv_cancle.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        presenter = new MapboxClient();
        // Registering this activity routes both search outcomes to onSuccess and onFailure below.
        presenter.setCallback(this);

        // The adapter reads searchResults directly, so a click position also indexes
        // searchResults.
        searchAdapter = new MapSearchAdapter(getApplicationContext(), searchResults);
        recycler_view_map.setAdapter(searchAdapter);
        recycler_view_map.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the download icon reaches this listener, because MapSearchAdapter registers
                // just that child view for clicks.
                if (view.getId() == R.id.iv_download) {
                    FeatureBean item = searchResults.get(position);
                    // Only one download runs at a time. While AppConfig.downloadingMapId is non-null,
                    // the tap is refused before any file check.
                    if (AppConfig.downloadingMapId != null) {
                        Toast.makeText(getApplicationContext(), R.string.only_one_can_download_same_time, Toast.LENGTH_LONG).show();
                    } else if (isMapAlreadyDownloaded(item)) {
                        Toast.makeText(getApplicationContext(), getString(R.string.map_alread_exists), Toast.LENGTH_LONG).show();
                    } else {
                        beginDownload(item);
                        // The download list opens right after queuing, so the user sees the new
                        // status-1 entry there.
                        startActivity(new Intent(MapDownloadActivity.this, MapDownloadListActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Returns true only when the zip exists in the cache directory and the saved config has a
     * non-empty item list holding no status-1 entry with this id. This includes the case where no
     * entry has this id at all. Fewer than two center values, a missing file, a null config or an
     * empty list all give false.
     */
    private boolean isMapAlreadyDownloaded(FeatureBean item) {
        List<Double> center = item.getCenter();
        if (center.size() < 2) {
            return false;
        }
        String itemId = center.get(0) + "_" + center.get(1);
        // For center values 12.5 and 41.9 the id becomes "12.5_41.9", then "12_5_41_9.zip".
        itemId = itemId.replace(".", "_") + ".zip";
        // The directory string is joined to the id with no separator added, so it has to end with
        // one for the file to sit inside it.
        File file = new File(AppConfig.osmdroidCacheDir + itemId);
        if (!file.exists()) {
            return false;
        }
        DownloadList config = OfflineMapManager.loadConfig();
        if (config == null) {
            return false;
        }
        List<DownloadItem> items = config.getItems();
        if (items != null && items.size() != 0) {
            for (int i = 0; i < items.size(); i++) {
                DownloadItem mapItem = items.get(i);
                // a leftover entry with status 1 for this file is dropped so the map can be downloaded again
                if (mapItem != null && itemId.equals(mapItem.getId())
                        && mapItem.getDownloadStatus() == 1) {
                    // Returning right after the removal keeps the shifted indexes from mattering;
                    // the changed list is saved before the method reports false.
                    items.remove(i);
                    config.setItems(items);
                    OfflineMapManager.saveConfig(config);
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean isMapDownloaded(FeatureBean item) {
        List<Double> center = item.getCenter();
        if (center.size() < 2) {
            return false;
        }
        String itemId = center.get(0) + "_" + center.get(1);
        itemId = itemId.replace(".", "_") + ".zip";
        File file = new File(AppConfig.osmdroidCacheDir + itemId);
        return file.exists();
    }

    /**
     * Copies the boxed bbox and center lists into double arrays for the "area_latlon" and
     * "center_latlon" extras. It marks a download active before queuing the work, then records the
     * item. The center needs at least two values, since the id reads centers[0] and centers[1].
     */
    private void beginDownload(FeatureBean item) {
        Intent intent = new Intent();
        List<Double> bbox = item.getBbox();
        double[] area = new double[bbox.size()];
        for (int i = 0; i < bbox.size(); i++) {
            area[i] = bbox.get(i);
        }
        List<Double> center = item.getCenter();
        double[] centers = new double[center.size()];
        for (int i = 0; i < center.size(); i++) {
            centers[i] = center.get(i);
        }
        intent.putExtra("area_latlon", area);
        intent.putExtra("center_latlon", centers);
        AppConfig.isMapDownloadActive = true;
        DownloadMapService.enqueueDownload(getApplicationContext(), intent);
        DownloadItem downloadItem = new DownloadItem();
        // Built in the same way as in isMapAlreadyDownloaded, so both reach the same file name and
        // record id.
        String itemId = centers[0] + "_" + centers[1];
        itemId = itemId.replace(".", "_") + ".zip";
        downloadItem.setId(itemId);
        downloadItem.setText(item.getText());
        // A status-1 record is what isMapAlreadyDownloaded treats as an unfinished download and
        // removes.
        downloadItem.setDownloadStatus(1);
        OfflineMapManager.addMapItem(downloadItem);

    }

    /**
     * Every editor action empties the list. Only an Enter key-down event starts a search, so an
     * IME action with a null event just clears. Returning false lets the field's default handling
     * run as well.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            searchResults.clear();
            searchAdapter.notifyDataSetChanged();
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                // The spinner stays up until onSuccess or onFailure dismisses it, or Back closes
                // it.
                SpinnerPopup.show(getApplicationContext(), PopupConstants.POPUP_STYLE, 0, cl_rootview);
                presenter.fetchMapMetadata(v.getText().toString(), 10);
            }
            return false;
        }
    };

    /**
     * Dismisses the spinner, empties the list and shows the no-area hint.
     */
    @Override
    public void onFailure() {
        SpinnerPopup.dismiss();
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();
        tv_no_area_hint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(GeocodingBean result) {
        SpinnerPopup.dismiss();
        // A null result is handled as a failure, so the hint and cleared list are the same for
        // both cases.
        if (result == null) {
            onFailure();
            return;
        }
        List<FeatureBean> features = result.getFeatures();
        for (int i = 0; i < features.size(); i++) {
            List<Double> bbox = features.get(i).getBbox();
            // Only features whose bbox holds at least four values are kept, since beginDownload
            // sends the whole bbox as the area. A feature with a null or two-value bbox is
            // dropped. Results are appended to the list that the Enter handler already cleared.
            if (bbox != null && bbox.size() > 3) {
                searchResults.add(features.get(i));
            }
        }
        searchAdapter.notifyDataSetChanged();
        // The hint is hidden even when no feature passed the filter.
        tv_no_area_hint.setVisibility(View.GONE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the spinner is showing, Back only closes it and the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && SpinnerPopup.isShowing()) {
            SpinnerPopup.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.btn_operation_back)
    public void onClickBtn_operation_back(View view) {
        finish();
    }

    @OnClick(R.id.btn_operation_seach)
    public void onClickBtn_operation_seach(View view) {
        startActivity(new Intent(MapDownloadActivity.this, MapDownloadListActivity.class));
    }

    @OnClick(R.id.tv_cancle)
    public void onClicktv_cancle(View view) {
        // Clearing the text also fires onTextChanged with an empty string, which hides the cancel
        // link too.
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();
        et_map_search.setText("");
        tv_cancle.setVisibility(View.GONE);
    }
}
