/*
 * Checks that the app's resources reach the test: a plain AppCompatActivity started under
 * Robolectric must resolve R.string.app_name to the app's name.
 */
package com.evmedor.ifdive;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PipelineTest {
    @Test
    public void appResourcesLoad() {
        AppCompatActivity a = Robolectric.setupActivity(AppCompatActivity.class);
        assertEquals("iFDive", a.getString(R.string.app_name));
    }
}
