/*
 * Talks to a docking station over HTTP through one shared instance. initService builds the
 * Retrofit service for a host and port. fetchVersion then asks for the version, runs the call on
 * an IO thread and hands the unwrapped result to the caller's observer on the main thread.
 * initService has to run first, because apiService stays null until it does.
 */
package com.evmedor.docking_station;

import com.evmedor.docking_station.bean.DockerVersionBean;
import com.evmedor.network.BaseObserver;
import com.evmedor.network.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.evmedor.network.ApiResponse;
import service.DockerService;

import java.util.Locale;

public class DockerManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static DockerManager INSTANCE = new DockerManager();

    private DockerService apiService;

    private DockerManager() {

    }

    public static DockerManager getInstance() {
        return INSTANCE;
    }

    public void fetchVersion(final BaseObserver<DockerVersionBean> observer) {
        apiService.getVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                new BaseObserver<ApiResponse<DockerVersionBean>>() {
                    @Override
                    public void onFailure() {
                        observer.onFailure();
                    }

                    @Override
                    public void onValue(ApiResponse<DockerVersionBean> response) {
                        // Only getData() of the envelope reaches the caller's observer, and it may
                        // be null.
                        observer.onValue(response.getData());
                    }
                }
        );
    }

    public void initService(String host, int port) {
        // Locale.ENGLISH keeps the port in ASCII digits whatever the device locale; host h with
        // port 9000 gives "h:9000".
        String url = String.format(Locale.ENGLISH, "%s:%d", host, port);
        // Calling this again replaces the service, so later fetchVersion calls go to the new
        // address.
        apiService =
                RetrofitManager
                        .getInstance()
                        .getRetrofit(url)
                        .create(DockerService.class);
    }
}
