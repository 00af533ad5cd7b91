/*
 * Wraps the WeChat open SDK behind static state shared by all callers: the IWXAPI instance and one
 * pending share callback. register must run first, since handleIntent and shareImage both use the
 * instance it creates. shareImage stores the callback and sends an image share to the timeline
 * scene. When WeChat answers, handleIntent forwards the request or response to the caller's
 * handler, turns the response code into a callback call, then clears the callback.
 */
package com.evmedor.ifdive.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.ifdive.utils.ShareUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class WxApiHelper {

    private static IWXAPI api;
    /**
     * Holds one callback at a time: a second shareImage before a response replaces the first,
     * which is then never called.
     */
    private static ShareUtils.ShareCallback callback;

    public static IWXAPI getApi() {
        return api;
    }

    public static ShareUtils.ShareCallback getCallback() {
        return callback;
    }

    public static ShareUtils.ShareCallback setCallback(ShareUtils.ShareCallback callback) {
        WxApiHelper.callback = callback;
        return WxApiHelper.callback;
    }

    /**
     * The same id creates the instance, registers it and re-registers it on refresh.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String USER_OPEN_ID = "YOUR_WECHAT_OPEN_ID";

    public static void register(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        // On each refresh broadcast, the app id is registered again with the same instance.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public static void handleIntent(Intent intent, final IWXAPIEventHandler handler) {
        api.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                handler.onReq(baseReq);
                Log.e("TAG", "onReq: " + baseReq.transaction);
            }

            @Override
            public void onResp(BaseResp baseResp) {
                handler.onResp(baseResp);

                Log.e("TAG", "shareImg: " + baseResp.errCode );
                // ERR_OK calls onShareSuccess, ERR_USER_CANCEL calls onCancel, and any other code
                // calls onError. Clearing the callback afterwards makes a later response do
                // nothing.
                if(getCallback() != null){
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_OK:
                            getCallback().onShareSuccess();
                            break;
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            getCallback().onCancel();
                            break;
                        default:
                            getCallback().onError();
                            break;
                    }
                    setCallback(null);
                }
            }
        });
    }


    public static void shareImage(Context context, File imgFile, ShareUtils.ShareCallback callback) {

        WxApiHelper.callback = callback;

        // The thumbnail is the launcher icon, not the shared picture.
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        WXImageObject imgObj = new WXImageObject();
        // From Android 10 on, WeChat gets a Uri string from FileUtil.getFileUri plus read
        // permission on that Uri, instead of a file path.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            imgObj.imagePath = FileUtil.getFileUri(imgFile).toString();
            context.grantUriPermission("com.tencent.mm", FileUtil.getFileUri(imgFile), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            imgObj.imagePath = imgFile.getAbsolutePath();
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.setThumbImage(bmp);
        // Recycling comes after setThumbImage, which needs the bitmap still valid.
        bmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "IMG";
        req.message = msg;
        // 目标场景
        // 分享到聊天界面 WXSceneSession
        // 分享到朋友圈 WXSceneTimeline
        // 分享到微信收藏 WXSceneFavorite
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.userOpenId = USER_OPEN_ID;

        api.sendReq(req);

    }
}
