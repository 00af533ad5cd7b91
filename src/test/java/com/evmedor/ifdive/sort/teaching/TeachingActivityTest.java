/*
 * Starts TeachingActivity with the default locale set to Japan. It checks that the first page
 * loaded by a WebView in any of its fragments comes from the ja-JP tutorial path, and that the
 * network line shows the internet notice. setUp starts a CloudStandIn and swaps the locale, and
 * tearDown restores both. The test polls the fragments while draining the main looper, and
 * findWebView walks each fragment's view tree for the first WebView.
 */
package com.evmedor.ifdive.sort.teaching;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubs.cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tutorials: the tutorial screen asks the cloud stand-in for the pages of the phone's
 * language (Japanese here) and shows them in its tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeachingActivityTest {
    private CloudStandIn cloud;
    /**
     * The default locale found before the test, put back in tearDown so later tests don't run in
     * Japanese.
     */
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        cloud = CloudStandIn.start();
        locale = Locale.getDefault();
        // Set before the activity is built, so the language it asks the cloud for is ja-JP.
        Locale.setDefault(Locale.JAPAN);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        cloud.close();
    }

    @Test
    public void showsThePagesOfTheLanguage() throws Exception {
        TeachingActivity activity = Robolectric.buildActivity(TeachingActivity.class).setup().get();
        List<String> urls = new ArrayList<>();
        // Up to 500 passes of about 10 ms each, stopping as soon as any fragment's WebView reports
        // a loaded URL.
        for (int i = 0; i < 500 && urls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // A fragment whose view isn't created yet is skipped and looked at again on a
                // later pass.
                if (fragment.getView() != null) {
                    WebView web = findWebView(fragment.getView());
                    if (web != null && shadowOf(web).getLastLoadedUrl() != null) {
                        urls.add(shadowOf(web).getLastLoadedUrl());
                    }
                }
            }
        }
        // Only the first collected URL is checked; the list's text serves as the failure message.
        assertTrue(urls.toString(), !urls.isEmpty() && urls.get(0).contains("/ja-JP/tutorial/"));
        // the line under the tabs says what these pages need (this screen is not the FAQ)
        assertEquals("These pages need an internet connection.", activity.textShowNetwork.getText().toString());
    }

    /**
     * Depth-first search that returns the first WebView it meets, or null when the tree holds
     * none; for a FrameLayout holding a LinearLayout that holds a WebView, it recurses into the
     * LinearLayout and returns that WebView.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
