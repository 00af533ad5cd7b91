/*
 * Keeps an in-memory list of media and answers every GalleryDataSource call from it without
 * network traffic. Listing returns the list itself, deleting and formatting remove entries, and
 * every URL builder formats the same pattern under a fixed base URL. The constructor fills the
 * list with two entries and builds a GalleryApi, which is only exposed through getApi. Callbacks
 * are invoked synchronously on the caller's thread.
 */
package com.evmedor.ifdive.data.gallery;

import android.arch.lifecycle.LifecycleOwner;

import com.evmedor.ifdive.common.ApiFactory;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.camera.bean.CameraMediaInfo;
import com.evmedor.ifdive.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

@Singleton
public class LocalGalleryDataSource implements GalleryDataSource {
    private GalleryApi api;
    /**
     * Public and mutable, and fetchMediaList hands out this same object, so removals made by
     * deleteMedia, checkMediaExists or formatSdCard are seen by every holder.
     */
    public List<CameraMedia> mediaList = new ArrayList<>();
    private LifecycleOwner lifecycleOwner;
    private String baseUrl;

    @Inject
    public LocalGalleryDataSource() {
        initMockData();
    }

    @Override
    public void fetchMediaList(ResultCallback<List<CameraMedia>> callback) {
        // Passes the live list, not a copy.
        callback.onResponse(mediaList);
    }

    @Override
    public void filterNotExist(List<String> cloudFiles, ResultCallback<List<String>> callback) {
        // Collects names with no matching entry; e.g. with entries a.png and b.png, the input
        // [a.png, c.png] yields [c.png], and because checkMediaExists removes what it matches,
        // a.png is also gone from mediaList afterwards.
        List<String> result = new ArrayList<>();
        for (String name : cloudFiles) {
            if (!checkMediaExists(name)) {
                result.add(name);
            }
        }
        callback.onResponse(result);
    }

    @Override
    public void deleteMedia(String name, ResultCallback<ResponseBody> callback) {
        // Stops at the first match, and breaking right after remove keeps the for-each iterator
        // from failing on its next step; if no entry matches, the callback is never invoked.
        for (CameraMedia media : mediaList) {
            if (media.getName().equals(name)) {
                mediaList.remove(media);
                callback.onResponse(null);
                break;
            }
        }
    }

    @Override
    public Boolean checkMediaExists(String name) {
        // Iterates a copy so that entries can be removed from mediaList inside the loop; every
        // entry with the name is removed, and the result is true if at least one matched.
        boolean exists = false;
        ArrayList<CameraMedia> mediaCopy = new ArrayList<>();
        mediaCopy.addAll(mediaList);
        for (CameraMedia media : mediaCopy) {
            if (media.getName().equals(name)) {
                mediaList.remove(media);
                exists = true;
            }
        }
        return exists;
    }

    @Override
    public String getThumbnailLink(String id) {

        // E.g. id x.png gives <baseUrl>/blogimgs/x.png; each URL method below uses this same
        // pattern.
        return String.format(Locale.ENGLISH, "%s/blogimgs/%s", baseUrl, id);
    }

    @Override
    public String getMediaLink(String id) {

        return String.format(Locale.ENGLISH, "%s/blogimgs/%s", baseUrl, id);
    }

    @Override
    public void fetchMediaInfo(String fileId, ResultCallback<CameraMediaInfo> callback) {
        // No info is kept locally, so success is reported with null.
        callback.onResponse(null);
    }

    @Override
    public void formatSdCard(ResultCallback<ResponseBody> callback) {
        // Empties the shared list, then reports success with a null body.
        mediaList.clear();
        callback.onResponse(null);
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // Stored only; nothing in this class reads it.
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public String getPlayUrl(String name) {

        return String.format(Locale.ENGLISH, "%s/blogimgs/%s", baseUrl, name);
    }

    @Override
    public String getThumbnailUrl(String name) {

        return String.format(Locale.ENGLISH, "%s/blogimgs/%s", baseUrl, name);
    }

    @Override
    public String getOsdUrl(String name) {
        return String.format(Locale.ENGLISH, "%s/blogimgs/%s", baseUrl, name);
    }

    @Override
    public String getOsdDownloadUrl(String name) {
        return String.format(Locale.ENGLISH, "%s/blogimgs/%s", baseUrl, name);
    }

    @Override
    public String getMediaUrl(String name) {
        return String.format(Locale.ENGLISH, "%s/blogimgs/%s", baseUrl, name);
    }

    @Override
    public String getDownloadUrl(String name) {
        return String.format(Locale.ENGLISH, "%s/blogimgs/%s", baseUrl, name);
    }

    public GalleryApi getApi() {
        return api;
    }

    public void initMockData() {

        baseUrl = "http://www.wanandroid.com";
        new StringBuilder().append("baseurl ").append(baseUrl);
        CommonUtils.clearFileIfMounted("http://%s:%d =" + baseUrl);
        // The API is built against the fixed base URL set above.
        api = ApiFactory.getInstance().getGalleryApi(baseUrl);

        // Two entries with equal size and playback disabled; the list starts with these on each
        // construction.
        CameraMedia media = new CameraMedia();
        media.setName("90c6cc12-742e-4c9f-b318-b912f163b8d0.png");
        media.setSize(1887315L);
        media.setCanplayback(false);
        CameraMedia media2 = new CameraMedia();
        media2.setName("31c2394c-b07c-4699-afd1-95aa7a3bebc6.png");
        media2.setSize(1887315L);
        media2.setCanplayback(false);
        mediaList.add(media);
        mediaList.add(media2);
    }
}
