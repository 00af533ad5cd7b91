package com.evmedor.ifdive.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
}
