package com.evmedor.ifdive.sort.galleryFrag;

import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.camera.bean.CameraMediaInfo;

/**
 * The value of the media-info LruCache: the camera's info for one media item (duration,
 * resolution) with the media it belongs to. MediaInfoLoadTask fills it.
 */
public class CacheEntry {

    private final CameraMediaInfo metadata;
    private final CameraMedia media;

    public CacheEntry(CameraMediaInfo metadata, CameraMedia media) {
        this.metadata = metadata;
        this.media = media;
    }

    public CameraMediaInfo getMetadata() {
        return metadata;
    }

    public CameraMedia getMedia() {
        return media;
    }

    /**
     * True once the camera answered with the info; a body-less answer is cached but not loaded.
     */
    public boolean isLoaded() {
        return metadata != null;
    }
}
