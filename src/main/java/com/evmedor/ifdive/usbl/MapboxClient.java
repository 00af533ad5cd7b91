/*
 * Requests geocoding data for an id from the map server and passes the result or the failure to
 * the registered GeocodeCallback on the Android main thread.
 */
package com.evmedor.ifdive.usbl;

import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.network.NetworkConfig;

import bean.GeocodingBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import android.support.annotation.NonNull;

public class MapboxClient {

    private final String accessToken = "YOUR_MAPBOX_ACCESS_TOKEN";
    private final String requestStamp = "1595487056078";
    private final String baseUrl = NetworkConfig.mapServer("https://api.mapbox.com/");

    private GeocodeCallback callback;

    public MapboxClient() {
    }


    /**
     * The request path is the id plus ".json", sent with the access token, a fixed request stamp,
     * the given version and the device's language code; the call runs on the IO scheduler and
     * results are observed on the main thread.
     */
    public void fetchMapMetadata(String id, int version) {
        String languageCode = Locale.getDefault().getLanguage();
        ApiFactory.getInstance()
                .getGeocodingApi(baseUrl)
                .searchPlaces(id + ".json", accessToken, requestStamp, version, languageCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<GeocodingBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull GeocodingBean geocodingBean) {
                        // The callback is read when the result arrives, so setCallback must run
                        // before then; with no callback the result is dropped.
                        if (callback != null) {
                            callback.onSuccess(geocodingBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void setCallback(GeocodeCallback callback) {
        this.callback = callback;
    }
}
