/*
 * Shows a help page from the app's bundled assets in a WebView and scrolls it to the section named
 * by the launching intent. onCreate reads the item_id and item_title extras and sets up the
 * toolbar with only the back button and the title. loadLocalizedHelp then picks one of three asset
 * pages by the default locale's language. When the page finishes loading, AnchorScrollClient
 * navigates once to the fragment given by itemId and detaches itself.
 */
package com.evmedor.ifdive.ui.helpWeb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.BaseActivity;

import java.util.Locale;

public class HelpWebActivity extends BaseActivity {

    /**
     * This is the Chinese page; the other two constants are the English and Japanese variants,
     * chosen in loadLocalizedHelp.
     */
    private static final String HELP_URL = "file:///android_asset/help.html";
    private static final String HELP_URL_EN = "file:///android_asset/help_en.html";
    private static final String HELP_URL_JP = "file:///android_asset/help_jp.html";
    
    @BindView(R.id.txt_title_toolbar)
    public TextView mTxtTitleToolbar;
    @BindView(R.id.btn_operation_back)
    public ImageView mBtnOperationBack;
    @BindView(R.id.txt_left_toolbar)
    public TextView txt_left_toolbar;
    @BindView(R.id.btn_operation_seach)
    public ImageView btn_operation_seach;
    @BindView(R.id.help_webview)
    public WebView help_webview;
    private String itemId;
    private String itemTitle;

    @Override
    public int getPrimaryColor() {
        return getResources().getColor(R.color.vpi__bright_foreground_holo_light);
    }

    public HelpWebActivity() {
    }

    @OnClick({R.id.btn_operation_back})
    public void onClickBtn_operation_back(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_helpweb);
        Intent intent = this.getIntent();
        // AnchorScrollClient later reads itemId as the anchor to jump to; a missing extra leaves
        // it null.
        itemId = intent.getStringExtra("item_id");
        itemTitle = intent.getStringExtra("item_title");
        mTxtTitleToolbar.setText(itemTitle);
        mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
        mBtnOperationBack.setVisibility(View.VISIBLE);

        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setVisibility(View.GONE);


        loadLocalizedHelp();
    }

    /**
     * 根据本地语言加载本地化的WebHelp</br>
     * Load Local localized WebHelp based on local language.
     */
    private void loadLocalizedHelp() {
        WebSettings settings = help_webview.getSettings();
        // JavaScript must be enabled for the anchor navigation that AnchorScrollClient evaluates.
        settings.setJavaScriptEnabled(true);
        String language = Locale.getDefault().getLanguage();
        Locale chineseLocale = new Locale("zh");
        Locale jpLocale = new Locale("ja");
        // Only the language code is compared, so any region of Chinese, such as zh_TW, gets
        // help.html; every language other than zh and ja falls back to English.
        if (language.equals(chineseLocale.getLanguage())) {
            help_webview.loadUrl(HELP_URL);
        } else if (language.equals(jpLocale.getLanguage())) {
            help_webview.loadUrl(HELP_URL_JP);
        } else {
            help_webview.loadUrl(HELP_URL_EN);
        }
        help_webview.setWebViewClient(new AnchorScrollClient());
    }

    public class AnchorScrollClient extends WebViewClient {
        private AnchorScrollClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Detaching the client first limits the jump to the first finished load, so later
            // loads, including any reported for the fragment change, no longer come here.
            help_webview.setWebViewClient(null);
            String js;
            // With itemId "faq" this gives javascript:window.location.href='#faq'; a null itemId
            // is formatted as "null".
            js = String.format("javascript:window.location.href='#%s'", itemId);
            help_webview.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // Do nothing here
                }
            });
        }
    }
}
