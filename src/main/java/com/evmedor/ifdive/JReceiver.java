/*
 * Handles push-notification callbacks. When a notification arrives, it asks the server for this
 * device's unread messages and records the outcome in AppConfig.hasUnreadPushMessages. A non-null
 * reply also posts an EventMessage tagged ".Jpush.update.ui" on the default EventBus so
 * subscribers can refresh. In-app messages only go to the base class.
 */
package com.evmedor.ifdive;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.DeviceIdUtils;
import com.evmedor.network.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.obsalor.UnreadListResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class JReceiver extends JPushMessageReceiver {


    private void checkUnreadList() {

        final String baseUrl = AppConfig.API_HTTP_URL;
        Map<String, Object> map = new HashMap<>();

        // The device's unique id is sent as "uuid", which the unread query is keyed on.
        String uuId = DeviceIdUtils.getDeviceUniqueId(App.getAppContext());
        map.put("uuid",uuId);

        // The request runs on an IO thread and both callbacks run on the main thread, so the
        // AppConfig flag and the EventBus post happen there.
        ApiFactory.getInstance().getJpushApi(baseUrl)
                .listUnread(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<UnreadListResponse>() {
                    @Override
                    public void onFailure() {
                        // On failure hasUnreadPushMessages is set to false.
                        AppConfig.hasUnreadPushMessages = false;
                    }

                    @Override
                    public void onValue(UnreadListResponse unreadListResponse) {
                        // The flag is set for any non-null reply, and its contents are not read
                        // here; only a null reply clears it.
                        if (unreadListResponse != null) {
                            AppConfig.hasUnreadPushMessages = true;
                            EventBus.getDefault().post(new EventMessage<>(".Jpush.update.ui"));
                        } else {
                            AppConfig.hasUnreadPushMessages = false;
                        }
                    }
                });
    }

    @Override
    public void onInAppMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onInAppMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        // super runs first, then the unread check starts; it returns at once because the request
        // is asynchronous.
        checkUnreadList();
    }
}
