/*
 * Starts FAQHtmlActivity with a CloudStandIn running and the default locale set to China, then
 * polls its fragments until two WebViews have loaded URLs. It checks the zh-CN mini and p100
 * tutorial pages in fragment order, the second tab's label and the network line. tearDown restores
 * the locale and stops the cloud.
 */
package com.evmedor.ifdive.ui.faq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import com.evmedor.ifdive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubs.cloud.CloudStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FAQHtmlActivityTest {
    private CloudStandIn cloud;
    /**
     * Read when the test instance is built, before setUp changes the default.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        cloud = CloudStandIn.start();
        Locale.setDefault(Locale.CHINA);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        cloud.close();
    }

    /**
     * The online FAQ asks the cloud for the pages of the phone's language and shows the mini's
     * and, in Chinese, the P100's page in its two tabs.
     */
    @Test
    public void showsTheCloudsPagesOfTheLanguage() throws Exception {
        FAQHtmlActivity activity = Robolectric.buildActivity(FAQHtmlActivity.class).setup().get();
        List<String> urls = new ArrayList<>();
        // urls is rebuilt on each pass, so the loop ends only when two WebViews report a URL in
        // the same pass, within 500 × 10 ms.
        for (int i = 0; i < 500 && urls.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
            urls.clear();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // Looks up the WebView by id inside each fragment's view; a fragment without a
                // view yet adds nothing.
                WebView web = fragment.getView() == null ? null : (WebView) fragment.getView().findViewById(R.id.webview_in_fragment);
                if (web != null && shadowOf(web).getLastLoadedUrl() != null) {
                    urls.add(shadowOf(web).getLastLoadedUrl());
                }
            }
        }
        // The order follows the fragment manager's list, so the mini page's fragment must come
        // first.
        assertEquals(cloud.url() + "/pages/zh-CN/tutorial/mini.html", urls.get(0));
        assertEquals(cloud.url() + "/pages/zh-CN/tutorial/p100.html", urls.get(1));
        assertEquals(activity.getString(R.string.gladius_p100), activity.tablayout_faq.getTabAt(1).getText().toString());
        // the drone's Wi-Fi is a network too: the line says the pages need the internet
        assertEquals("These pages need an internet connection.", activity.textShowNetwork.getText().toString());
    }
}
