/*
 * Sends status and AC power requests to the box over HTTP on the loopback host. Each method picks
 * the port from the BoxType it is given, DEVICE_PORT_A for the switch box and 8888 for anything
 * else, runs the request on an RxJava io thread and reports to the caller's callback on the
 * Android main thread; a null callback is skipped.
 */
package com.evmedor.ifdive.data.box;

import app.telemetry.RovFlags;

import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.BooleanCallback;
import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.common.StatusCallback;
import com.evmedor.ifdive.data.camera.bean.OnOffBean;
import com.evmedor.network.NetworkConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceStatusRepository {

     /**
      * Any boxType other than TYPE_SWITCH_B0X, null included, goes to port 8888; the failure text
      * reaching the callback is the one ResultObserver composes.
      */
     public void queryServiceStatus( SwitchboxManager.BoxType boxType, final StatusCallback callback) {
         String url;
         if (boxType == SwitchboxManager.BoxType.TYPE_SWITCH_B0X) {
             url = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", NetworkConfig.DEVICE_PORT_A);
         } else {
             url = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", 8888);
         }
        // subscribeOn puts the request on the io scheduler wherever it appears in the chain, while
        // observeOn moves the results to the main thread.
        ApiFactory.getInstance().getDeviceApi(url).getStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<RovFlags>() {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }

                    @Override
                    public void onSuccess(RovFlags data) {
                        if (callback != null) {
                            callback.onStatus(data);
                        }
                    }
                });
    }

    /**
     * Maps the manager's integer boxType: 1 means control box, and any other value, including the
     * default 0, means switch box.
     */
    public SwitchboxManager.BoxType getBoxType() {
        if (SwitchboxManager.getInstance().boxType == 1) {
            return SwitchboxManager.BoxType.TYPE_CONTROL_BOX;
        } else {
            return SwitchboxManager.BoxType.TYPE_SWITCH_B0X;
        }
    }

    public void setAcControl(SwitchboxManager.BoxType boxType, final boolean onOff, final BooleanCallback callback) {
        String url;
        if (boxType == SwitchboxManager.BoxType.TYPE_SWITCH_B0X) {
            url = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", NetworkConfig.DEVICE_PORT_A);
        } else {
            url = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", 8888);
        }
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // Builds {"onoff":true} or {"onoff":false}; JSONObject.put throws only for a null key, so
        // the catch is not reached here.
        JSONObject json = new JSONObject();
        try {
            json.put("onoff", onOff);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // String.valueOf gives the same text as json.toString().
        RequestBody body = RequestBody.create(mediaType, String.valueOf(json));
        // The switch box reports back the requested onOff once the call succeeds, while the
        // control box reports the state it returns in OnOffBean, which can differ from the
        // request.
        if (boxType == SwitchboxManager.BoxType.TYPE_SWITCH_B0X) {//切换盒
            ApiFactory.getInstance().getDeviceApi(url).setAcControl(body)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ResultObserver<Void>() {
                        @Override
                        public void onFailure(Throwable e, String msg) {
                            if (callback != null) {
                                callback.onFailure(msg);
                            }
                        }

                        @Override
                        public void onSuccess(Void data) {
                            if (callback != null) {
                                callback.onResult(onOff);
                            }
                        }
                    });
        } else {
            ApiFactory.getInstance().getDeviceApi(url).setAcControlJson(body)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ResultObserver<OnOffBean>() {
                        @Override
                        public void onFailure(Throwable e, String msg) {

                            if (callback != null) {
                                callback.onFailure(msg);
                            }
                        }

                        @Override
                        public void onSuccess(OnOffBean data) {
                            if (callback != null) {
                                callback.onResult(data.isOnoff());
                            }
                        }
                    });
        }

    }
}
