/*
 * The callback a GalleryViewHolder calls, passing itself, when its row is clicked.
 */
package com.evmedor.ifdive.sort.galleryFrag;

public interface GalleryItemListener {
    void onItemClick(GalleryViewHolder holder);
}
