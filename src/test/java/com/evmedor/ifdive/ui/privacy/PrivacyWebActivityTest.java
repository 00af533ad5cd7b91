package com.evmedor.ifdive.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyWebActivityTest {

    private final Locale saved = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    /** The privacy page shows the bundled policy: Chinese for any zh locale, else English. */
    @Test
    public void showsThePolicyOfTheUsersLanguage() {
        Locale.setDefault(Locale.TAIWAN);
        PrivacyWebActivity zh = Robolectric.buildActivity(PrivacyWebActivity.class).setup().get();
        assertEquals("file:///android_asset/privacy_policy_zh.html", shadowOf(zh.wbWiew).getLastLoadedUrl());

        Locale.setDefault(Locale.GERMANY);
        PrivacyWebActivity en = Robolectric.buildActivity(PrivacyWebActivity.class).setup().get();
        assertEquals("file:///android_asset/privacy_policy_en.html", shadowOf(en.wbWiew).getLastLoadedUrl());
    }

    /** Back after following a link in the policy returns to the policy page, not out of the screen. */
    @Test
    public void backReturnsToThePreviousPage() {
        PrivacyWebActivity privacy = Robolectric.buildActivity(PrivacyWebActivity.class).setup().get();
        shadowOf(privacy.wbWiew).setCanGoBack(true); // one page behind the shown one
        // the web view hands its keys to its listener (the platform's web view does so on a phone)
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(privacy.wbWiew, "mListenerInfo"), "mOnKeyListener");
        assertTrue(keys.onKey(privacy.wbWiew, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(privacy.wbWiew).getGoBackInvocations());
    }
}
