/*
 * Shows the privacy policy in a web view. The page is a bundled asset: Chinese when the default
 * locale's language is zh, English otherwise. The shared toolbar layout is trimmed to the back
 * icon and title. chromeClient drives the progress bar, and Back pressed while the web view has
 * key focus steps through page history first.
 */
package com.evmedor.ifdive.ui.privacy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.utils.view.CustomWebView;

import java.util.Locale;

/**
 * 隐私协议
 */
public class PrivacyWebActivity extends BaseActivity {
    @BindView(R.id.btn_operation_back)
    public ImageView mBtnOperationBack;
    @BindView(R.id.txt_left_toolbar)
    public TextView txt_left_toolbar;
    @BindView(R.id.txt_title_toolbar)
    public TextView mTxtTitleToolbar;
    @BindView(R.id.btn_operation_seach)
    public ImageView btn_operation_seach;
    @BindView(R.id.wb_progress)
    public ProgressBar wbProgress;
    @BindView(R.id.wb_wiew)
    public CustomWebView wbWiew;

    /**
     * Set in init before setupWebView loads it, so init must keep calling setupWebView last.
     */
    private String currentUrl;
    private static final String privacyPolicyZhUrl = "file:///android_asset/privacy_policy_zh.html";
    private static final String privacyPolicyEnUrl = "file:///android_asset/privacy_policy_en.html";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_html);
        // Binding has to happen before init, because init reads the bound view fields.
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        mTxtTitleToolbar.setText(R.string.privacy_agreement);
        mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        Locale localeZhCN = new Locale("zh");
        // Comparing only the language code means that, for example, both zh_CN and zh_TW get the
        // Chinese page, and fr_FR gets the English page.
        if (language.equals(localeZhCN.getLanguage())) {
            currentUrl = privacyPolicyZhUrl;
        } else {
            currentUrl = privacyPolicyEnUrl;
        }
        setupWebView();
    }

    private void setupWebView() {
        // This client keeps link navigation inside the web view.
        wbWiew.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // 网页加载结束
                super.onPageFinished(view, url);
            }

            // Hides the progress bar as soon as a URL enters history, apart from chromeClient's
            // own updates; the null check covers callbacks arriving after unbind cleared
            // wbProgress.
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                if (wbProgress != null) {
                    wbProgress.setVisibility(View.INVISIBLE);
                }
                super.doUpdateVisitedHistory(view, url, isReload);
            }
        });

        // chromeClient is a field initialised when the activity is built, so it already exists
        // when this runs.
        wbWiew.setWebChromeClient(chromeClient);

        // JavaScript is turned on for the loaded policy page.
        wbWiew.getSettings().setJavaScriptEnabled(true);
        //设置监听
        wbWiew.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 是否是按下事件
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 是否是回退键
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Consumes Back when at least one history step exists behind the
                        // page. Otherwise it falls through.
                        if (wbWiew.canGoBack()) {
                            wbWiew.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        //设置默认首页加载URL
        wbWiew.loadUrl(currentUrl);

    }

    /**
     * The toolbar back icon closes the activity regardless of web history, unlike the key listener
     * above.
     */
    @OnClick(R.id.btn_operation_back)
    public void onClickBtn_operation_back(View view) {
        finish();
    }

    /**
     * Maps page progress onto a 0 to 100 bar with a floor of 10, so a load at 3 percent shows 10
     * and one at 45 shows 45; at 100 the bar is set full and then hidden.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The maximum is reset on every callback, so the progress values above are always read
            // against 100.
            wbProgress.setMax(100);
            // 如果进度小于100 继续加载
            if (newProgress < 100) {
                wbProgress.setVisibility(View.VISIBLE);
                if (newProgress < 10) {
                    wbProgress.setProgress(10);
                } else {
                    wbProgress.setProgress(newProgress);
                }
            } else {
                // 等于100 加载完
                wbProgress.setProgress(100);
                wbProgress.setVisibility(View.GONE);
            }
        }
    };
}
