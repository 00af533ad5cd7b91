/*
 * Defines the gallery operations shared by the local and remote sources. Fetch, filter, delete,
 * info and format report through a ResultCallback, while the URL builders return strings at once
 * and checkMediaExists blocks and may throw IOException. bindLifecycle supplies the owner that the
 * remote implementation ties its asynchronous requests to, so it should be called before them.
 */
package com.evmedor.ifdive.data.gallery;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.camera.bean.CameraMediaInfo;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

public interface GalleryDataSource {

    /**
     * 获取要下载的媒体文件
     */
    void fetchMediaList(@NonNull ResultCallback<List<CameraMedia>> callback);

    /**
     * 删除过滤相机侧不存在的文件
     */
    void filterNotExist(List<String> cloudFiles, @NonNull ResultCallback<List<String>> callback);

    /**
     * 删除云端文件
     */
    void deleteMedia(String fileName, @NonNull ResultCallback<ResponseBody> callback);

    String getMediaLink(String id);

    String getThumbnailLink(String id);

    void fetchMediaInfo(String fileId, @NonNull ResultCallback<CameraMediaInfo> callback);

    void formatSdCard(@NonNull ResultCallback<ResponseBody> callback);

    void bindLifecycle(LifecycleOwner lifecycle);

    String getPlayUrl(String name);

    String getThumbnailUrl(String name);

    String getOsdUrl(String name);

    String getOsdDownloadUrl(String name);

    String getMediaUrl(String name);

    /**
     * The URL that downloads the whole file.
     */
    String getDownloadUrl(String name);

    /**
     * 存在bool
     */
    Boolean checkMediaExists(String name) throws IOException;
}
