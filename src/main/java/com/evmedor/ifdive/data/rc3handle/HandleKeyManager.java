/*
 * Eagerly created singleton that talks to a service on the local loopback port and exposes results
 * as live data or listener callbacks. Construction builds the base URL once, and every request
 * passes it to ApiFactory to obtain the API. Reads subscribe on the io scheduler and deliver on
 * the main thread. loadFeature publishes the flag and, only when it is true, chains loadRevertMode
 * to publish the revert value. setHandleKey uses an enqueued Call and reports success or failure
 * text to the listener.
 */
package com.evmedor.ifdive.data.rc3handle;

import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.data.camera.bean.HandleModeBean;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DataListener;
import com.evmedor.network.NetworkConfig;

import app.livedata.DefaultValueLiveData;

import com.evmedor.network.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HandleKeyManager {
    private static Retrofit retrofit;
    /**
     * Created during class initialisation, so the constructor, and with it initRetrofit, has run
     * before getInstance can return.
     */
    private static HandleKeyManager instance = new HandleKeyManager();
    private String baseUrl;
    private HandleApi api;
    /**
     * Starts false and changes only when loadFeature receives a non-null feature.
     */
    public DefaultValueLiveData<Boolean> featureEnabled = new DefaultValueLiveData<>(false);
    private HandleFeature feature;

    /**
     * Starts at 0 and holds the last revert value, set only by loadRevertMode.
     */
    public DefaultValueLiveData<Integer> revertMode = new DefaultValueLiveData<>(0);

    private HandleKeyManager() {
        initRetrofit();
    }


    public static HandleKeyManager getInstance() {
        return instance;
    }

    public void loadHandleKey(DataListener dataListener) {
        // Errors are dropped in onError, and a null response or payload skips the listener, so a
        // listener may receive no call at all.
        ApiFactory.getInstance().getRc3Api(baseUrl).getHandleKeyRx(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ApiResponse<HandleKeyResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<HandleKeyResponse> response) {
                        if (dataListener != null && response != null && response.getData() != null) {
                            dataListener.onObjectEvent(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void loadRevertMode() {

        ApiFactory.getInstance().getRc3Api(baseUrl).revertHandleMode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ApiResponse<HandleModeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<HandleModeBean> handleModeBeanApiResponse) {
                        // setValue runs on the main thread because of observeOn; a missing payload
                        // leaves the previous revert value in place.
                        if (handleModeBeanApiResponse != null && handleModeBeanApiResponse.getData() != null) {
                            revertMode.setValue(handleModeBeanApiResponse.getData().getRevert());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void initRetrofit() {
        baseUrl = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", NetworkConfig.LOCAL_PORT_P);
        CommonUtils.clearFileIfMounted("http://%s:%d =" + baseUrl);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(HandleApi.class);

    }


    public void loadFeature() {
        ApiFactory.getInstance().getRc3Api(baseUrl).getFeatures()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ApiResponse<HandleFeature>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<HandleFeature> featureApiResponse) {

                        // feature always holds the latest payload, so a response with no data
                        // replaces it with null.
                        feature = featureApiResponse.getData();
                        if (feature != null) {
                            featureEnabled.setValue(feature.isEnabled());
                            // Revert mode is fetched only while the feature is on; otherwise
                            // revertMode keeps its previous value.
                            if (feature.isEnabled()) {
                                loadRevertMode();
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void setHandleKey(SetHandleKeyRequest setHandleKeyRequest, DataListener dataListener) {

        // The Call is enqueued, so the request runs off the calling thread and exactly one of the
        // two callbacks reports the outcome.
        ApiFactory.getInstance().getRc3Api(baseUrl).setHandleKeyCall(setHandleKeyRequest).enqueue(new Callback<ApiResponse<Void>>() {
            @Override
            public void onFailure(Call<ApiResponse<Void>> call, Throwable t) {
                if (dataListener != null) {
                    // Transport failures, such as no connection, pass the throwable's message,
                    // which can be null.
                    dataListener.onStringEvent(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<ApiResponse<Void>> call, Response<ApiResponse<Void>> response) {
                // isSuccessful covers HTTP codes 200 to 299; on success the listener gets the
                // request's own toString text, not a server payload, while other codes pass the
                // HTTP status message.
                if (response.isSuccessful()) {
                    if (dataListener != null) {
                        dataListener.onObjectEvent(setHandleKeyRequest.toString());
                    }

                } else {
                    if (dataListener != null) {
                        dataListener.onStringEvent(response.message());
                    }
                }


            }
        });
    }

    public void cancelCallback(DataListener dataListener) {

    }
}
