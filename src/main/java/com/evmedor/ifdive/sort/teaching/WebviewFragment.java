/*
 * Shows one web page in a WebView, or an empty-state layout when no address was given. The owner
 * calls setUrl before the view is created; onCreateView binds views, makes a loading dialog and
 * calls loadWebPage, which enables JavaScript, starts the load and installs TitlebarHidingClient.
 * When a page finishes, that client injects scripts that hide parts of the page and clear body
 * padding, then cancels the dialog. onDestroyView unbinds the views and cancels a dialog that is
 * still showing.
 */
package com.evmedor.ifdive.sort.teaching;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evmedor.ifdive.R;

import com.evmedor.ifdive.utils.view.LoadingDialog;

public class WebviewFragment extends Fragment {

    /**
     * Null or empty means nothing is loaded and the empty layout is shown instead.
     */
    private String url;

    private Unbinder unbinder;
    @BindView(R.id.webview_in_fragment)
    public WebView webview_in_fragment;

    @BindView(R.id.cl_empty)
    public ConstraintLayout cl_empty;
    private LoadingDialog loadingDialog;

    public static LoadingDialog getLoadingDialog(WebviewFragment webviewFragment) {
        return webviewFragment.loadingDialog;
    }

    public WebviewFragment() {
    }

    /**
     * Uses the bound web view, so it only works between onCreateView's binding and onDestroyView.
     */
    private void loadWebPage() {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        WebSettings webSettings = webview_in_fragment.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webview_in_fragment.loadUrl(url);
        webview_in_fragment.setWebViewClient(new TitlebarHidingClient(getContext()));
    }

    public static WebviewFragment newInstance() {
        WebviewFragment fragment = new WebviewFragment();
        return fragment;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new dialog is created each time the view is created. It stays up until the first
        // onPageFinished cancels it or the view is destroyed.
        loadingDialog = new LoadingDialog(getContext());
        // loadWebPage returns early on an empty url, so the branch below decides only visibility
        // and whether the dialog shows.
        loadWebPage();
        if (TextUtils.isEmpty(url)) {
            webview_in_fragment.setVisibility(View.GONE);
            cl_empty.setVisibility(View.VISIBLE);
        } else {
            loadingDialog.show();
            loadingDialog.setCancelable(true);
            webview_in_fragment.setVisibility(View.VISIBLE);
            cl_empty.setVisibility(View.GONE);
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so the web view cannot be used until the next
        // onCreateView.
        unbinder.unbind();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Runs page scripts after each load and closes the fragment's loading dialog.
     */
    public class TitlebarHidingClient extends WebViewClient {

        private Context context;

        public TitlebarHidingClient(Context context) {
            this.context = context;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The function definition must load before the call that invokes it.
            view.loadUrl(buildHideTitlebarScript(context)); // init js
            view.loadUrl("javascript:hideTitlebar();"); // invoke js
            // Defines and immediately runs a function that sets the first body element's padding
            // to 0.
            view.loadUrl("javascript:function setPadding0(){document.getElementsByTagName('body')[0].style.padding=0};setPadding0();");

            // Runs on every finished page, including later navigations; only the first finish
            // finds the dialog showing.
            if (getLoadingDialog(WebviewFragment.this).isShowing()) {
                getLoadingDialog(WebviewFragment.this).cancel();
            }
        }

        /**
         * Returns the same script on every call. It hides only the first element of each of the
         * two classes.
         */
        public String buildHideTitlebarScript(Context context) {
            String js = "javascript:" +
                    "function hideTitlebar() { " +
                    "document.getElementsByClassName('header_container')[0].style.display='none';" +
                    "document.getElementsByClassName('bread_crumb_component')[0].style.display='none';" +
                    "}";
            return js;
        }
    }

}
