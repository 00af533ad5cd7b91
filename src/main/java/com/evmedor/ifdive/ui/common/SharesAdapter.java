/*
 * Binds each queued share to a row: the file name from the stored path, a picture loaded from that
 * file, and a colour block picked by the platform index. The list is held rather than copied, so
 * remove changes the caller's list too.
 */
package com.evmedor.ifdive.ui.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.common.bean.ShareBean;

import java.io.File;
import java.util.List;

/**
 * Rows of the queued-shares list: the file's name and picture, and a colour mark of the platform
 * it waits for (0 Facebook, 1 Instagram, 2 WeChat).
 */
public class SharesAdapter extends RecyclerView.Adapter<SharesAdapter.ShareViewHolder> {

    /**
     * Indexed by the platform number.
     */
    private static final int[] PLATFORM_COLORS = {0xFF1877F2, 0xFFC13584, 0xFF07C160};

    private final Context context;
    private final List<ShareBean> shares;

    public SharesAdapter(Context context, List<ShareBean> shares) {
        this.context = context;
        this.shares = shares;
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share, parent, false));
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        ShareBean share = shares.get(position);
        // The stored name is a path: only its last part is shown, and the picture is loaded from
        // the whole path.
        File file = new File(share.getShareFileName());
        holder.nameText.setText(file.getName());
        Glide.with(context).load(file).placeholder(R.drawable.empty_photo).centerCrop().into(holder.picImage);
        int platform = share.getSharePlatform();
        // An index outside the table, such as -1 or 3, gets grey instead of failing.
        holder.platformImage.setImageDrawable(new ColorDrawable(
                platform >= 0 && platform < PLATFORM_COLORS.length ? PLATFORM_COLORS[platform] : 0xFF888888));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return shares == null ? 0 : shares.size();
    }

    /**
     * Drops the row at position from the list and the screen.
     */
    public void remove(int position) {
        shares.remove(position);
        // Notifying only the removed position lets the list animate that row away, and the rows
        // after it shift up by one.
        notifyItemRemoved(position);
    }

    static class ShareViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final ImageView picImage;
        final ImageView platformImage;

        ShareViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across binds.
            nameText = (TextView) itemView.findViewById(R.id.share_media_name_tv);
            picImage = (ImageView) itemView.findViewById(R.id.share_media_pic_img);
            platformImage = (ImageView) itemView.findViewById(R.id.share_media_platform_img);
        }
    }
}
