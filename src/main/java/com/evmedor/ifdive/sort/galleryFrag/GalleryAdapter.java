/*
 * Shows CameraMedia items in a RecyclerView using the sort_gallery_item_2 layout. Each bind first
 * resets the holder with the media name and whether that name is in the shared selection set. It
 * then lets the listener see the holder and finally binds the media with the loader and position.
 * The listener also hears when a holder is recycled. The item list can be swapped or cleared, and
 * a null list counts as empty.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.gallery.GalleryDataSource;

import java.util.HashSet;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {

    private List<CameraMedia> mediaList;
    private GalleryItemListener listener;
    /**
     * Held by reference, so a selection change only shows once the affected rows are rebound.
     */
    private HashSet<String> selectedNames;
    private GalleryDataSource loader;

  public List<CameraMedia> getItems() {
    return mediaList;
  }

  /**
   * Clears the list in place, so any list the caller passed to the constructor or setItems is
   * emptied too. A null list does nothing.
   */
  public void clearItems() {
    if (mediaList != null) {
      mediaList.clear();
      notifyDataSetChanged();
    }
  }

  @Override
  public void onBindViewHolder(GalleryViewHolder holder, int position) {
    CameraMedia media = mediaList.get(position);
    // Reset runs before the listener and bind, so a recycled holder never shows the previous
    // item's selection.
    holder.resetItem(media.getName(), selectedNames.contains(media.getName()));

    if(listener != null) {
      listener.onItemBound(holder);
    }

    // The position is passed on so the holder can report which row it shows.
    holder.bind(media, loader, position);
  }

  @Override
  public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.sort_gallery_item_2, parent, false);
    return new GalleryViewHolder(v, listener);
  }

  @Override
  public void onViewRecycled(GalleryViewHolder holder) {
    super.onViewRecycled(holder);
    if(listener != null) {
      listener.onItemRecycled(holder);
    }
  }

  public GalleryAdapter(GalleryDataSource loader, List<CameraMedia> mediaList, GalleryItemListener listener, HashSet<String> selectedNames) {
    this.mediaList = mediaList;
    this.listener = listener;
    this.selectedNames = selectedNames;
    this.loader = loader;
  }

  public void setItems(List<CameraMedia> mediaList) {
    this.mediaList = mediaList;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // A null list reports zero items, so the adapter can exist before any data is set.
    return mediaList == null ? 0 : mediaList.size();
  }
  
  /**
   * Extends the package-level listener of the same name, adding hooks for binding and recycling
   * holders.
   */
  public interface GalleryItemListener extends com.evmedor.ifdive.sort.galleryFrag.GalleryItemListener {

    void onItemRecycled(GalleryViewHolder holder);

    void onItemBound(GalleryViewHolder holder);
  }

}
