// Plain stand-in for the JPush SDK (a push service run by others; its Android SDK is not served by Maven Central): the service the SDK runs its connection in; here it holds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
