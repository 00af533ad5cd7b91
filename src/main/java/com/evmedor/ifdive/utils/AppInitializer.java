/*
 * Starts two app-wide services through one shared instance: init registers the Wx helper with the
 * application context first, then starts Bugly crash reporting with CRASH_APP_ID.
 */
package com.evmedor.ifdive.utils;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.wxapi.WxApiHelper;
import com.tencent.bugly.crashreport.CrashReport;

public class AppInitializer {

    private static AppInitializer INSTANCE = new AppInitializer();

    // Bugly 配置
    private static final String CRASH_APP_ID = "YOUR_BUGLY_APP_ID";

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化bugly
     */
    private void initCrashReport() {
        // The false third argument turns Bugly's debug mode off.
        CrashReport.initCrashReport(App.getAppContext(), CRASH_APP_ID,false);
    }

    /**
     * 初始化微信api
     */
    private void initWxApi() {
        WxApiHelper.register(App.getAppContext());
    }

    public void init() {
        initWxApi();
        initCrashReport();
    }

}
