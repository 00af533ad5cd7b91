/*
 * Foreground service that posts an ongoing notification and then passes the start intent's
 * "resultCode" and "data" extras to the app's LiveStreamManager.startLive. The notification goes
 * up before the live start, and onDestroy removes it.
 */
package com.evmedor.ifdive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.utils.LiveStreamManager;

import android.support.annotation.Nullable;

public class CaptureScreenService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startForegroundNotification() {
        Notification.Builder builder =
                new Notification.Builder(this.getApplicationContext());
        Intent nfIntent = new Intent(this, HomeNewActivity.class);
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_ONE_SHOT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder //设置通知栏内容的点击事件
                    .setContentIntent(PendingIntent.getActivity(this, 0, nfIntent,
                            PendingIntent.FLAG_IMMUTABLE));
        } else {
            builder
                    .setContentIntent(PendingIntent.getActivity(this, 0,
                            nfIntent, PendingIntent.FLAG_ONE_SHOT));
        }
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.ic_launcher)) // 设置下拉列表里的大图标
                .setSmallIcon(R.mipmap.ic_launcher) // 设置状态栏内的小图标
                .setContentText(getString(R.string.now_live)) // 设置上下文内容
                .setWhen(System.currentTimeMillis()); // 设置该通知发生的时间

        // This id must match the channel created below; both blocks use notification_id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "notification_id";
            builder.setChannelId(id);
        }

        /*以下是对Android 8.0的适配*/
        //普通notification适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "notification_id";
            String name = "notification_name";
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // A low-importance channel; creating it again with the same id on later starts does
            // not add a second channel.
            NotificationChannel channel = new NotificationChannel(id, name,
                    NotificationManager.IMPORTANCE_LOW);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        // 设置为默认的声音
        startForeground(110, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
    }

    private LiveStreamManager liveStreamManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForegroundNotification();
        liveStreamManager = App.getLiveStreamManager();
        // A sticky restart delivers a null intent; then only the notification is shown and no
        // stream starts.
        if (liveStreamManager != null && intent != null) {
            Intent data = intent.getParcelableExtra("data");
            // Becomes -1 when the extra is missing.
            int resultCode = intent.getIntExtra("resultCode", -1);
            liveStreamManager.startLive(resultCode, data);
        }
        // The default return is START_STICKY.
        return super.onStartCommand(intent, flags, startId);
    }
}
