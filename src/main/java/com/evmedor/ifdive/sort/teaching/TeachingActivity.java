/*
 * Shows a two-tab screen of web pages whose addresses come from a Retrofit request. onCreate sets
 * the layout and calls loadTeachingData, which sets up the toolbar, shows a cancelable loading
 * dialog, picks a language code and the second tab title from the device locale, and enqueues the
 * request. A successful response with non-null data reaches setupTabs, which builds one
 * WebviewFragment per tab and hands them to the pager through TeachingPagerAdapter, relying on the
 * titles and languageCode set earlier. onResume separately runs a network check on a new thread
 * that posts a message code to handler.
 */
package com.evmedor.ifdive.sort.teaching;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.view.NoScrollViewPager;

import com.evmedor.ifdive.utils.view.LoadingDialog;
import com.evmedor.ifdive.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class TeachingActivity extends BaseActivity {


    /**
     * Created in loadTeachingData before the request is enqueued, so both Retrofit callbacks can
     * find it through getLoadingDialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set in loadTeachingData to en-US, zh-CN or ja-JP; setupTabs reads it later to choose the
     * second tab's page.
     */
    private String languageCode;//语言代码
    /**
     * Built with no Looper argument, so it runs on the thread that creates the activity;
     * checkNetworkState posts 0 for connected and 1 otherwise.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    @BindView(R.id.btn_operation_back)
    public ImageView btnOperationBack;
    @BindView(R.id.txt_title_toolbar)
    public TextView txtTitleToolbar;
    @BindView(R.id.btn_operation_seach)
    public ImageView btnOperationSeach;
    @BindView(R.id.tablayout_teaching)
    public TabLayout tablayout_teaching;
    @BindView(R.id.text_show_network)
    public TextView textShowNetwork;

    @BindView(R.id.viewPager_edit)
    public NoScrollViewPager viewPager;

    private TeachingPagerAdapter pagerAdapter;
    /**
     * Parallel lists where index 0 is the mini page and index 1 the second page; the adapter
     * counts tabTitles but takes items from fragments, so both must hold the same number of
     * entries.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();

    @OnClick(R.id.btn_operation_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Lets the Retrofit callback reach setupTabs on the outer activity.
     */
    public static void showTeachingData(TeachingActivity teachingActivity, TeachingBean.DataBean data) {
        teachingActivity.setupTabs(data);
    }

    public static LoadingDialog getLoadingDialog(TeachingActivity teachingActivity) {
        return teachingActivity.loadingDialog;
    }

    /**
     * Touches bound views, so it must run after setContentView. Each call appends two titles to
     * tabTitles: the mini title first, then one chosen by locale.
     */
    private void loadTeachingData() {
        txtTitleToolbar.setText(R.string.teaching_title);
        btnOperationBack.setImageResource(R.mipmap.back_black_icon);
        btnOperationBack.setVisibility(View.VISIBLE);
        btnOperationSeach.setVisibility(View.GONE);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        // The scalars converter is registered before Gson, so String bodies are read as plain text
        // and other types such as TeachingBean fall through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.cloudUrl("https://api.maker.example"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        TeachingApi teachingApi = retrofit.create(TeachingApi.class);
        // Kept for any locale other than Chinese or Japanese.
        languageCode = "en-US";
        tabTitles.add(getResources().getString(R.string.gladius_mini));
        // Only the language part is compared, so every Chinese region maps to zh-CN. Example: a
        // device set to ja_JP gives "ja", so languageCode becomes ja-JP and the second title is
        // the m2 string.
        String language = Locale.getDefault().getLanguage();
        if (language.equals(new Locale("zh").getLanguage())) {
            languageCode = "zh-CN";
            tabTitles.add(getResources().getString(R.string.gladius_p100));
        } else if (language.equals(new Locale("ja").getLanguage())) {
            languageCode = "ja-JP";
            tabTitles.add(getResources().getString(R.string.gladius_m2));
        } else {
            tabTitles.add(getResources().getString(R.string.gladius_m2));
        }
        // On Android, Retrofit delivers these callbacks on the main thread, so they may update
        // views directly.
        teachingApi.getTeaching(languageCode).enqueue(new Callback<TeachingBean>() {
            @Override
            public void onFailure(Call<TeachingBean> call, Throwable throwable) {
                showToast(getResources().getString(R.string.network_is_error));
                // The dialog is cancelable, so the user may already have closed it; cancel runs
                // only while it still shows.
                if (getLoadingDialog(TeachingActivity.this).isShowing()) {
                    getLoadingDialog(TeachingActivity.this).cancel();
                }

            }

            @Override
            public void onResponse(Call<TeachingBean> call, Response<TeachingBean> response) {
                // A null body or null data returns before the cancel step below.
                if (response.isSuccessful()) {
                    TeachingBean bean = response.body();
                    if (bean == null) {
                        return;
                    }
                    TeachingBean.DataBean data = bean.getData();
                    if (data == null) {
                        return;
                    }
                    showTeachingData(TeachingActivity.this, data);
                } else {
                    showToast(getResources().getString(R.string.network_is_error));
                }
                if (getLoadingDialog(TeachingActivity.this).isShowing()) {
                    getLoadingDialog(TeachingActivity.this).cancel();
                }

            }
        });


    }

    /**
     * Expects tabTitles and languageCode already set by loadTeachingData. A null or empty value
     * from the response becomes an empty URL, which WebviewFragment shows as its empty layout
     * instead of loading.
     */
    private void setupTabs(TeachingBean.DataBean data) {


        data.toString();
        tablayout_teaching.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager below rebuilds the tabs from the adapter, one per page title.
        tablayout_teaching.addTab(tablayout_teaching.newTab());
        tablayout_teaching.addTab(tablayout_teaching.newTab());

        WebviewFragment miniFragment = WebviewFragment.newInstance();
        miniFragment.setUrl(TextUtils.isEmpty(data.getMiniTitle()) ? "" : data.getMiniTitle());
        fragments.add(miniFragment);

        WebviewFragment m2Fragment = WebviewFragment.newInstance();
        // Only zh-CN uses the p100 value, matching the p100 title added for that locale; en-US and
        // ja-JP both use m2.
        if ("zh-CN".equals(languageCode)) {
            m2Fragment.setUrl(TextUtils.isEmpty(data.getP100Title()) ? "" : data.getP100Title());
        } else {
            m2Fragment.setUrl(TextUtils.isEmpty(data.getM2Title()) ? "" : data.getM2Title());
        }
        fragments.add(m2Fragment);

        pagerAdapter = new TeachingPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // With two pages and a limit of 1, both fragments stay created, so switching tabs does not
        // reload either page.
        viewPager.setOffscreenPageLimit(1);

        tablayout_teaching.setupWithViewPager(viewPager);
        tablayout_teaching.setUnboundedRipple(true);
        tablayout_teaching.setSelectedTabIndicator(R.drawable.tablayout_style);

        // Moves the pager to the selected tab; its unselected callback does nothing.
        tablayout_teaching.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume before the background check reports back.
        textShowNetwork.setText(R.string.network_to_connect);
        // A new thread is started on each resume; its result returns through handler.
        new Thread(() -> {
            checkNetworkState();
        }).start();
    }

    /**
     * Sends 0 only when the ping succeeds and the device reports a connection; either failure
     * sends 1. Example: connected but ping unreachable sets flag to true, so 1 is sent.
     */
    private void checkNetworkState() {

        boolean flag = false;

        if (!CommonUtils.isPingReachable()) {
            flag = true;
        }
        //判断网络连接状态
        if (CommonUtils.isNetworkConnected(this) && !flag) {
            handler.sendEmptyMessage(0);
        } else {

            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching);

        loadTeachingData();

    }

}
