/*
 * Fetches metadata for one camera media item on a background thread, through a blocking API call.
 * On success it wraps the result with the media in a CacheEntry. onInfoCached then runs on the
 * worker thread, keyed by the media name. onMediaInfoLoaded always runs afterwards on the main
 * thread, receiving null when the fetch failed.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.os.AsyncTask;

import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.camera.bean.CameraMediaInfo;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class MediaInfoLoadTask extends AsyncTask<CameraMedia, Void, CacheEntry> {

    public interface LoadCallback {
        void onMediaInfoLoaded(MediaInfoLoadTask task, CameraMedia media, CacheEntry info);
        void onInfoCached(String key, CacheEntry info);
    }

    public MediaInfoLoadTask(CameraRepository camera, LoadCallback c) {
        repository = camera;
        callback = c;
    }

    private CameraRepository repository;

    private LoadCallback callback;

    private CameraMedia media;

    @Override
    public CacheEntry doInBackground(CameraMedia... params) {
        // Only the first argument is used. The media is kept in a field so onPostExecute can hand
        // it back.
        media = params[0];
        CacheEntry info = fetchMediaInfo(media);
        if (info != null) {
            if (callback != null) {
                // This callback runs on the background thread, so its implementation must tolerate
                // being called off the main thread.
                callback.onInfoCached(media.getName(), info);
            }
        }
        return info;
    }

    private CacheEntry fetchMediaInfo(CameraMedia m) {
        String path = m.getName();
        Call<CameraMediaInfo> call = repository.getApi().getMediaInfo(path);
        try {
            // A response that is not successful, or an IOException, falls through and yields null.
            Response<CameraMediaInfo> response = call.execute();
            if (response.isSuccessful()) {
                CameraMediaInfo info = response.body();
                return new CacheEntry(info, m);
            }
        } catch (IOException e) {
            // ignored
        }
        return null;
    }

    @Override
    public void onPostExecute(CacheEntry info) {
        super.onPostExecute(info);
        if (callback != null) {
            // Runs on every finished task, successful or not. The task passes itself so the caller
            // can tell its tasks apart.
            callback.onMediaInfoLoaded(this, media, info);
        }
    }
}
