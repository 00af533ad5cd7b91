/*
 * Talks to the camera's HTTP service on the local host at NetworkConfig.CAMERA_PORT through
 * GalleryApi. Asynchronous calls subscribe on the RxJava IO scheduler, deliver on the Android main
 * thread and are auto-disposed with the bound LifecycleOwner, so bindLifecycle needs a live owner
 * before them. ResultObserver splits each reply into onSuccess or onFailure, which are forwarded
 * to the ResultCallback. URL builders only format strings from the base URL, while
 * checkMediaExists makes a blocking request. A shared instance comes from getInstance, though the
 * constructor is public too.
 */
package com.evmedor.ifdive.data.gallery;

import static com.uber.autodispose.AutoDispose.autoDisposable;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.util.Log;

import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.common.ResultObserver;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.camera.bean.CameraMediaInfo;
import com.evmedor.ifdive.data.camera.bean.CameraMediaSd;
import com.evmedor.ifdive.data.gallery.bean.DockerCameraVersion;
import com.evmedor.network.NetworkConfig;
import com.evmedor.ifdive.utils.CommonUtils;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.evmedor.network.ApiResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RemoteGalleryDataSource implements GalleryDataSource {
    private GalleryApi api;
    /**
     * Created eagerly when the class loads, which runs init and builds the API at that moment.
     */
    private static RemoteGalleryDataSource INSTANCE = new RemoteGalleryDataSource();
    /**
     * Set by bindLifecycle and cleared when that owner is destroyed; every asynchronous method
     * passes it to AndroidLifecycleScopeProvider, so they depend on it being set.
     */
    private LifecycleOwner lifecycleOwner;
    private String baseUrl;

    public static RemoteGalleryDataSource getInstance() {
        return INSTANCE;
    }

    public RemoteGalleryDataSource() {
        init();
    }

    @Override
    public void fetchMediaList(final ResultCallback<List<CameraMedia>> callback) {
        // AutoDispose ends the request at the lifecycle event matching the one current at
        // subscription, e.g. subscribed in onStart means disposed in onStop, and after disposal
        // neither callback method runs.
        getApi().listMedias().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ResultObserver<List<CameraMedia>>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        callback.onFailure();
                    }

                    @Override
                    public void onSuccess(List<CameraMedia> list) {
                        callback.onResponse(list);
                        // Logs the whole list after the callback has already run.
                        Log.e("TAG", "onSuccess: " + list.toString());
                    }
                });
    }

    @Override
    public void filterNotExist(List<String> cloudFiles, ResultCallback<List<String>> callback) {

        // Hands this source, the names and the callback to DeleteListMedia and calls its run()
        // directly on the calling thread rather than starting a thread; since checkMediaExists
        // blocks on the network, the calling thread matters.
        new DeleteListMedia(this, cloudFiles, callback).run();

    }

    @Override
    public void deleteMedia(String name, final ResultCallback<ResponseBody> callback) {
        getApi().deleteMedia(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ResultObserver<ResponseBody>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        callback.onFailure();
                    }

                    @Override
                    public void onSuccess(ResponseBody body) {
                        callback.onResponse(body);
                    }
                });
    }

    @Override
    public Boolean checkMediaExists(String name) {
        // Runs the request synchronously on the calling thread, so it cannot run on the Android
        // main thread without a NetworkOnMainThreadException; a successful status gives true,
        // while any other status, a null response or any exception gives false, so the declared
        // IOException never escapes.
        try {
            Response<ApiResponse<ResponseBody>> res = getApi().downloadMedia(name).execute();
            if (res != null && res.isSuccessful()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public String getThumbnailLink(String id) {
        // E.g. id a.mp4 gives <baseUrl>/v1/medias/a.mp4/thumbnail.
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/thumbnail", baseUrl, id);
    }

    @Override
    public String getMediaLink(String id) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s", baseUrl, id);
    }

    @Override
    public void fetchMediaInfo(String name, final ResultCallback<CameraMediaInfo> callback) {

        getApi()
                .getMediaInfo(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ResultObserver<CameraMediaInfo>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        callback.onFailure();
                    }

                    @Override
                    public void onSuccess(CameraMediaInfo cameraMediaInfo) {

                        callback.onResponse(cameraMediaInfo);
                    }
                });

    }

    /**
     * Not part of GalleryDataSource; unlike the other calls it accepts a null callback, and then
     * the result or failure is dropped.
     */
    public void fetchVersion(final ResultCallback<DockerCameraVersion> callback) {
        getApi()
                .getVersions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ResultObserver<DockerCameraVersion>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(DockerCameraVersion version) {
                        if (callback != null) {
                            callback.onResponse(version);
                        }

                    }
                });
    }

    @Override
    public void formatSdCard(final ResultCallback<ResponseBody> callback) {
        getApi()
                .formatSdCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ResultObserver<CameraMediaSd>() {
                    @Override
                    public void onFailure(Throwable e, String message) {
                        e.printStackTrace();
                        callback.onFailure();
                    }

                    @Override
                    public void onSuccess(CameraMediaSd sdInfo) {
                        callback.onResponse(null);
                    }
                });

    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // Replaces any previous owner; passing null clears the field without registering an
        // observer.
        this.lifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            final LifecycleOwner owner = lifecycleOwner;
            // The bound owner is released once it is destroyed, so it must be bound again.
            owner.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onOwnerDestroy() {
                    // Clears the field only if it still holds this owner, so a newer owner bound
                    // in between is kept; the observer then removes itself so the lifecycle no
                    // longer references it.
                    if (RemoteGalleryDataSource.this.lifecycleOwner == owner) {
                        RemoteGalleryDataSource.this.lifecycleOwner = null;
                    }
                    owner.getLifecycle().removeObserver(this);
                }
            });
        }
    }

    /**
     * getMediaLink, getPlayUrl, getOsdUrl, getOsdDownloadUrl and getMediaUrl all
     * build the same <baseUrl>/v1/medias/<name> string.
     */
    @Override
    public String getPlayUrl(String name) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s", baseUrl, name);
    }

    @Override
    public String getThumbnailUrl(String name) {

        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/thumbnail", baseUrl, name);
    }

    @Override
    public String getOsdUrl(String name) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s", baseUrl, name);
    }

    @Override
    public String getOsdDownloadUrl(String name) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s", baseUrl, name);
    }

    @Override
    public String getMediaUrl(String name) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s", baseUrl, name);
    }

    @Override
    public String getDownloadUrl(String name) {
        // The only builder with the /download suffix; thumbnails use /thumbnail and the rest the
        // bare media path.
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/download", baseUrl, name);
    }

    public GalleryApi getApi() {
        return api;
    }

    public void init() {
        // Produces "<host>:<port>" with no trailing slash, which the URL builders rely on when
        // they append "/v1/...".
        baseUrl = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", NetworkConfig.CAMERA_PORT);
        new StringBuilder().append("baseurl ").append(baseUrl);
        CommonUtils.clearFileIfMounted("http://%s:%d =" + baseUrl);
        // The API is built once here against that base URL and is shared by every request method.
        api = ApiFactory.getInstance().getGalleryApi(baseUrl);
    }
}
