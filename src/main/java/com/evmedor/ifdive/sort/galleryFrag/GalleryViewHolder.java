/*
 * One RecyclerView cell for a camera media item. The constructor looks up the child views and
 * forwards row clicks to the listener. The cell relies on the view tag: resetItem tags it with a
 * name, blanks the thumbnail and disables it. bind draws only while that tag still equals the
 * media name. A matching bind loads the thumbnail through Glide, picks a type label and shows the
 * selection state. Only after that does it enable the row again.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.gallery.GalleryDataSource;
import com.evmedor.ifdive.utils.files.FileUtils;

public class GalleryViewHolder extends RecyclerView.ViewHolder {

    private final GalleryItemListener listener;
    private final ImageView thumbnail;
    private final TextView typeLabel;
    private final ImageView selectedIcon;
    private final View coverView;
    private final View borderView;

    public GalleryViewHolder(View itemView, GalleryItemListener itemListener) {
        super(itemView);
        this.listener = itemListener;

        thumbnail = (ImageView) itemView.findViewById(R.id.imageView_gallery);
        typeLabel = (TextView) itemView.findViewById(R.id.textView_file_type);
        selectedIcon = (ImageView) itemView.findViewById(R.id.gallery_item_selected_state);
        coverView = itemView.findViewById(R.id.view_select_cover);
        borderView = itemView.findViewById(R.id.view_select_border);
        // Clicks go to the listener with this holder, so the listener can read the tag and adapter
        // position. A null listener means clicks are ignored.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(self());
                }
            }
        });
    }

    /**
     * The selected argument is not read here. The row stays disabled until a bind with a matching
     * tag enables it.
     */
    public View resetItem(String initTag, boolean selected){
        itemView.setTag(initTag);
        itemView.setEnabled(false);
        thumbnail.setImageResource(R.drawable.transparent_btn_not_selected);
        return itemView;
    }

    public String getTag() {
        return (String) itemView.getTag();
    }

    public void bind(final CameraMedia media, GalleryDataSource dataSource,int position) {
        // Guards against a late or mismatched bind. If the tag no longer matches the media name,
        // only the label is hidden, and the row stays disabled with its placeholder image.
        if(!itemView.getTag().equals(media.getName())){
            typeLabel.setText("");
            typeLabel.setVisibility(View.GONE);
            return;
        }
        String link = dataSource.getThumbnailLink(media.getName());
        String name=media.getName();
        if (media.getOrigin() != null && TextUtils.isEmpty(media.getOrigin().getId())) {
            String userid = media.getOrigin().getId();
        }
        // With memory and disk caching both turned off, every bind fetches the thumbnail link
        // again. The empty_photo drawable shows while the load runs.
        Glide.with(thumbnail.getContext())
                .load(link)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.empty_photo)
                .centerCrop()
                .into(thumbnail);

        // The label is chosen in this order: "MP4" first; then "JPEG+DNG" when the item lists at
        // least two paired names; otherwise the extension in upper case; and it is hidden when
        // there is no extension.
        if (FileUtils.isMp4File(media.getName())) {
            //video
            typeLabel.setText("MP4");
            typeLabel.setVisibility(View.VISIBLE);
        } else {
            if (media.getJpegAndDng_Name()!=null&&media.getJpegAndDng_Name().size()>=2){
                typeLabel.setText("JPEG+DNG");
                typeLabel.setVisibility(View.VISIBLE);
            }
            else {
                //photo
                String ext = FileUtils.getExtension(media.getName());
                if (ext != null) {
                    ext = ext.toUpperCase();
                    typeLabel.setText(ext);
                    typeLabel.setVisibility(View.VISIBLE);
                }else{
                    typeLabel.setText("");
                    typeLabel.setVisibility(View.GONE);
                }
            }
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("before   setData   position:" + position).append(",isSelected:"+media.isSelected());

        setSelectedState(media.isSelected());
        // Enabling comes last, so a row only becomes clickable once its content and selection
        // state are set.
        itemView.setEnabled(true);
    }

    /**
     * The border uses INVISIBLE, so it keeps its layout space when unselected, while the cover is
     * removed entirely with GONE.
     */
    public void setSelectedState(boolean isSelected) {
        if (isSelected) {
            borderView.setVisibility(View.VISIBLE);
            coverView.setVisibility(View.VISIBLE);
        } else {
            borderView.setVisibility(View.INVISIBLE);
            coverView.setVisibility(View.GONE);
        }
    }

    private GalleryViewHolder self() {
        return this;
    }
}
