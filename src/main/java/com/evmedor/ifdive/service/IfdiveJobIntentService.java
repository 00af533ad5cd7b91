package com.evmedor.ifdive.service;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.upgrade.bean.CompareFirewareVerBean;
import com.evmedor.ifdive.data.upgrade.bean.FirmwareVersion;
import com.evmedor.ifdive.data.upgrade.bean.OnlineAPPVersion;
import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareBean;
import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareResponseBody;
import com.evmedor.ifdive.ui.appUpgrade.AppUpgradeActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks the cloud for a newer app and newer firmware, one queued operation at a time: the app
 * check opens AppUpgradeActivity when the cloud has a newer app and the screen was asked for
 * (AppConfig.isAppUpgradeCheckRequested) or the update is a must; the firmware check stores the online
 * firmware list and tells the home screen when the drone's firmware is older; the upgrade check
 * (the home tab's app tip, a network change) and the connect check run both.
 */
public class IfdiveJobIntentService extends JobIntentService {
    private static final int JOB_ID = 1001;
    public static final String KEY_OPERATION = "param";
    public static final String EXTRA_ACTION = KEY_OPERATION;
    public static final String KEY_FLAG = "flag";
    public static final String OPER_CHECK_APP_VERSION = "oper_check_app_version";
    public static final String ACTION_UPGRADE_CHECK = "oper_upgrade";
    public static final String ACTION_CONNECT_CHECK = "oper_connect_check";

    @Inject
    EventBus eventBus;
    CameraRepository cameraController;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, IfdiveJobIntentService.class, JOB_ID, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerIfdiveJobIntentServiceComponent.builder().setAppComponent(App.getAppComponent()).build().injectService(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String operation = intent.getStringExtra(KEY_OPERATION);
        if (OPER_CHECK_APP_VERSION.equals(operation)) {
            checkAppVersion(intent.hasExtra(KEY_FLAG));
        } else if (ACTION_UPGRADE_CHECK.equals(operation) || ACTION_CONNECT_CHECK.equals(operation)) {
            checkAppVersion(false);
            checkFirmware();
        }
    }

    /**
     * A manual check (flag set) is told when the app is already the latest.
     */
    private void checkAppVersion(boolean manual) {
        try {
            OnlineAPPVersion.DataBean online = gson.fromJson(get("/v2/app/version"), OnlineAPPVersion.class).getData();
            if (online != null && online.getAppVersionCode() > AppConfig.appVersionCode) {
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.app.have.upgrade"));
                boolean zh = "zh".equals(Locale.getDefault().getLanguage());
                Intent upgrade = new Intent(this, AppUpgradeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("appVersionCode", online.getAppVersionCode())
                        .putExtra("appVersion", online.getAppVersion())
                        .putExtra("mustUpdateVerCode", online.getMustUpdateVerCode())
                        .putExtra("appSize", online.getSize())
                        .putExtra("appUrl", online.getUrl())
                        .putExtra("appDesc", zh ? online.getDescCN() : online.getDescEN());
                // the screen closes itself unless asked for or a must: started unasked, it would
                // only hand the menu back, whose resume queues this check again
                if (AppConfig.isAppUpgradeCheckRequested || online.getMustUpdateVerCode() != 0) {
                    startActivity(upgrade);
                }
            } else if (manual) {
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.upgrade.no.newapk"));
            }
        } catch (IOException | RuntimeException e) {
            // offline: nothing to tell
        }
        eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.app.online.version.finish"));
    }

    /**
     * Priority 1 compares with the gladius_pro entry, 2 with gladius_mini, the others with the m2
     * ROV entry, as the upgrade screen does.
     */
    private void checkFirmware() {
        try {
            String json = get("/v2/firmware/versions");
            App.setOnlineFirmwareJson(json);
            OnlineFirmwareResponseBody body = App.getOnlineFirmwareBody();
            FirmwareVersion local = App.getFirmwareVersion();
            if (body == null || body.getData() == null || local == null || local.getPackageX() == null) {
                return;
            }
            OnlineFirmwareBean online = AppConfig.droneModelCode == 1 ? body.getGladius_pro()
                    : AppConfig.droneModelCode == 2 ? body.getGladius_mini() : body.getChasing_m2();
            String current = local.getPackageX().getVersion();
            if (online != null && !TextUtils.isEmpty(current) && !TextUtils.isEmpty(online.getVersion())
                    && CommonUtils.compareVersions(online.getVersion(), current) > 0) {
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.fireware.rov.have.upgrade",
                        new CompareFirewareVerBean(current, online, 0)));
            }
        } catch (IOException | RuntimeException e) {
            // offline: the last list stays
        }
    }

    private String get(String path) throws IOException {
        Request request = new Request.Builder().url(AppConfig.API_HTTP_URL + path).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }
}
