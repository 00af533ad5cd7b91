/*
 * Builds FAQActivity with English resources and a US default locale and checks its list. It
 * follows the first row's click into HelpWebActivity and checks that page's title, loaded asset
 * URL and the anchor script. The test calls onPageFinished itself through the shadow's
 * WebViewClient to start the jump. Last, it reads help_en.html from the assets to confirm the
 * anchor exists.
 */
package com.evmedor.ifdive.ui.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.helpWeb.HelpWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.Locale;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "en")
public class FAQActivityTest {
    /**
     * Read when the test instance is built, before the test changes it, and restored in tearDown.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /**
     * The bundled FAQ lists the entries of assets/help.json; a row opens the help page in the
     * user's language and, once it has loaded, jumps to that entry's anchor.
     */
    @Test
    public void rowOpensTheHelpPageAtItsAnchor() throws Exception {
        // The help page's file is chosen by this locale, while the qualifiers setting affects only
        // resources.
        Locale.setDefault(Locale.US);
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.help_recycler_view);
        // Up to 50 × 20 ms for the list to get rows, since it fills after setup returns.
        for (int i = 0; i < 50 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // 6 is the number of entries in the bundled assets/help.json; changing that file changes
        // this count.
        assertEquals(6, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(R.id.help_item_title);
        assertEquals("Connecting the drone", title.getText().toString());

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(faq).getNextStartedActivity();
        assertEquals(HelpWebActivity.class.getName(), intent.getComponent().getClassName());
        // item_id carries the anchor name that the help page jumps to below.
        assertEquals("connect", intent.getStringExtra("item_id"));

        HelpWebActivity page = Robolectric.buildActivity(HelpWebActivity.class, intent).setup().get();
        assertEquals("Connecting the drone", page.mTxtTitleToolbar.getText().toString());
        WebView web = page.help_webview;
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals("file:///android_asset/help_en.html", shadowWeb.getLastLoadedUrl());
        shadowWeb.getWebViewClient().onPageFinished(web, shadowWeb.getLastLoadedUrl());
        // The item_id "connect" becomes the fragment '#connect'; this script is run only after
        // onPageFinished.
        assertEquals("javascript:window.location.href='#connect'", shadowWeb.getLastEvaluatedJavascript());
        try (Scanner html = new Scanner(page.getAssets().open("help_en.html"), "UTF-8")) {
            // The \A delimiter makes the whole stream one token, so contains searches the full
            // file.
            assertTrue(html.useDelimiter("\\A").next().contains("id=\"connect\""));
        }
    }
}
