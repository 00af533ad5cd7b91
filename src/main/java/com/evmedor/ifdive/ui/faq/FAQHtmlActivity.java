/*
 * Shows product FAQ pages as two web-view tabs whose addresses come from a remote request. init
 * sets up the toolbar and shows a loading dialog. It also picks a language code and second tab
 * title from the device locale, then fetches the data with Retrofit. On a usable response,
 * setupTabs builds one WebviewFragment per tab and ties the TabLayout to the pager. onResume
 * separately checks connectivity on a background thread and reports the result to handler.
 */
package com.evmedor.ifdive.ui.faq;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmedor.ifdive.sort.teaching.TeachingApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.sort.teaching.TeachingBean;
import com.evmedor.ifdive.sort.teaching.TeachingPagerAdapter;
import com.evmedor.ifdive.sort.teaching.WebviewFragment;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.view.NoScrollViewPager;

import com.evmedor.ifdive.utils.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FAQHtmlActivity extends BaseActivity {
  @BindView(R.id.btn_operation_back)
  public ImageView mBtnOperationBack;

  @BindView(R.id.txt_left_toolbar)
  public TextView txt_left_toolbar;

  @BindView(R.id.txt_title_toolbar)
  public TextView mTxtTitleToolbar;

  @BindView(R.id.btn_operation_seach)
  public ImageView btn_operation_seach;

  @BindView(R.id.tablayout_faq)
  public TabLayout tablayout_faq;

  @BindView(R.id.text_show_network)
  public TextView textShowNetwork;

  @BindView(R.id.viewPager_edit)
  public NoScrollViewPager viewPager;

  private List<Fragment> fragments = new ArrayList<>();
  private TeachingPagerAdapter tabPagerAdapter;
  /**
   * Filled in init before the request runs: index 0 holds the mini title and index 1 the second
   * page's title, matching the order of fragments.
   */
  private ArrayList<String> tabTitles = new ArrayList<>();
  /**
   * Holds one of en-US, zh-CN or ja-JP. It is sent with the request, and setupTabs also uses it to
   * choose the field for the second page.
   */
  private String languageCode;

  private String pageTitle;
  private LoadingDialog loadingDialog;




  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
    }
  };

  private void init() {
    mTxtTitleToolbar.setText(R.string.faq);
    mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
    mBtnOperationBack.setVisibility(View.VISIBLE);
    txt_left_toolbar.setVisibility(View.GONE);
    btn_operation_seach.setVisibility(View.GONE);

    loadingDialog = new LoadingDialog(FAQHtmlActivity.this);
    loadingDialog.setCancelable(true);
    loadingDialog.show();

    // Retrofit asks converter factories in the order they were added; the scalars factory only
    // handles strings and primitives, so the TeachingBean response falls through to Gson.
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(AppConfig.cloudUrl("https://api.vendor.example"))
            .addConverterFactory(ScalarsConverterFactory.create()) // 增加返回值为String的支持
            .addConverterFactory(GsonConverterFactory.create()) // 增加返回值为Gson的支持(以实体类返回)
            .build();

    languageCode = "en-US";
    tabTitles.add(getResources().getString(R.string.gladius_mini));

    // For example, a device language of zh gives zh-CN and the P100 title, and ja gives ja-JP and
    // the M2 title. Any other language, such as fr, keeps en-US with the M2 title.
    String language = Locale.getDefault().getLanguage();
    if (language.equals(new Locale("zh").getLanguage())) {
      languageCode = "zh-CN";
      tabTitles.add(getResources().getString(R.string.gladius_p100));
    } else {
      if (language.equals(new Locale("ja").getLanguage())) {
        languageCode = "ja-JP";
        tabTitles.add(getResources().getString(R.string.gladius_m2));
      } else {
        tabTitles.add(getResources().getString(R.string.gladius_m2));
      }
    }

    TeachingApi teachingApi = retrofit.create(TeachingApi.class);
    Call<TeachingBean> call = teachingApi.getTeaching(languageCode);
    // On Android, Retrofit delivers these callbacks on the main thread, so setupTabs may touch
    // views directly.
    call.enqueue(new Callback<TeachingBean>() {
      @Override
      public void onFailure(Call<TeachingBean> call, Throwable throwable) {
        showToast(getResources().getString(R.string.network_is_error));
        if (loadingDialog.isShowing()) {
          loadingDialog.cancel();
        }
      }

      @Override
      public void onResponse(Call<TeachingBean> call, Response<TeachingBean> response) {
        // isSuccessful means an HTTP status from 200 to 299; any other code shows the network
        // error toast.
        if (response.isSuccessful()) {
          TeachingBean teachingBean = response.body();
          // A missing body or data object stops here without building any tabs.
          if (teachingBean == null) {
            return;
          }
          TeachingBean.DataBean data = teachingBean.getData();
          if (data == null) {
            return;
          }
          setupTabs(data);
        } else {
          showToast(getResources().getString(R.string.network_is_error));
        }
        if (loadingDialog.isShowing()) {
          loadingDialog.cancel();
        }
      }
    });
  }

  private void setupTabs(TeachingBean.DataBean data) {
    data.toString();

    tablayout_faq.setTabMode(TabLayout.MODE_FIXED);

    tablayout_faq.addTab(tablayout_faq.newTab());
    tablayout_faq.addTab(tablayout_faq.newTab());

    WebviewFragment webviewFragment_mini = WebviewFragment.newInstance();
    // TextUtils.isEmpty covers both null and empty values, so the fragment always receives a
    // non-null string.
    webviewFragment_mini.setUrl(TextUtils.isEmpty(data.getMiniTitle()) ? "" : data.getMiniTitle());
    fragments.add(webviewFragment_mini);

    WebviewFragment webviewFragment_p100 = WebviewFragment.newInstance();
    // This branch mirrors the second tab title chosen in init, so the page at index 1 matches its
    // label.
    if ("zh-CN".equals(languageCode)) {
      webviewFragment_p100.setUrl(TextUtils.isEmpty(data.getP100Title()) ? "" : data.getP100Title());
    } else {
      webviewFragment_p100.setUrl(TextUtils.isEmpty(data.getM2Title()) ? "" : data.getM2Title());
    }
    fragments.add(webviewFragment_p100);

    tabPagerAdapter = new TeachingPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
    viewPager.setAdapter(tabPagerAdapter);
    viewPager.setOffscreenPageLimit(1);


    // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the labels shown
    // come from tabTitles.
    tablayout_faq.setupWithViewPager(viewPager);
    tablayout_faq.setUnboundedRipple(true);
    tablayout_faq.setSelectedTabIndicator(R.drawable.tablayout_style);

    // The base listener moves the pager to the selected tab's page; the unselected callback is
    // left empty.
    tablayout_faq.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }
    });
  }

  private void checkNetwork() {
    // pingState is true when the ping fails. Message 1 means offline or unreachable, and message 0
    // means reachable.
    boolean pingState = !CommonUtils.isPingReachable();
    if (!CommonUtils.isNetworkConnected(FAQHtmlActivity.this) || pingState) {
      handler.sendEmptyMessage(1);
    } else {
      handler.sendEmptyMessage(0);
    }
  }

  @OnClick(R.id.btn_operation_back)
  public void onClickBtn_operation_back(View view) {
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_faqhtml);
    init();
  }

  @Override
  public void onResume() {
    super.onResume();
    textShowNetwork.setText(R.string.network_to_connect);
    // The check runs on a fresh thread on every resume, which keeps the network and ping calls off
    // the main thread.
    new Thread(() -> {
      checkNetwork();
    }).start();
  }
}
