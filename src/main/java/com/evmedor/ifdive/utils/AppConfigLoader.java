/*
 * Loads key/value pairs from the bundled asset "AppConfig"; if opening or parsing fails, it
 * returns whatever loaded, possibly an empty Properties.
 */
package com.evmedor.ifdive.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class AppConfigLoader {

    public static Properties loadAppConfig(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("AppConfig")) {
            properties.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

}
