/*
 * Shows the download tasks of one list type in a RecyclerView and lets each row drive its task.
 * loadTasks picks the type and restores the tasks from DownloadManager, and switchType also
 * redraws every row. Each bind registers a TaskProgressListener keyed by type and tag, which
 * pushes progress into its row and reloads the list when a task finishes. Row taps start, pause or
 * preview a task, or toggle its selection flag. selectAll, deselectAll, remove and deleteSelected
 * edit the flags and report back to the hosting DownloadAllActivity.
 */
package com.evmedor.ifdive.download;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.download.media.ImagePagerActivity;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the download tasks of one type (all, finished or downloading). In edit mode, the
 * selection is tracked by position in selectedFlags, with selectedCount kept in step by hand.
 */
public class DownloadListAdapter extends BaseInflaterAdapter<DownloadListAdapter.DownloadViewHolder> {
    /**
     * Values for type. removeListeners loops from TYPE_ALL to TYPE_DOWNLOADING, so the three must
     * stay consecutive integers with these two at the ends.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISHED = 1;
    public static final int TYPE_DOWNLOADING = 2;
    // 任务列表
    private List<DownloadTask> tasks;
    /**
     * Read by updateProgress to show the selection icons, and by remove to keep selectedFlags and
     * selectedCount in step. Setting it does not redraw the rows.
     */
    public boolean editMode = false;
    public int selectedCount;
    private List<Boolean> selectedFlags = new ArrayList<>();
    /**
     * The list type last passed to loadTasks. It goes into every listener key and is reloaded when
     * a task finishes.
     */
    private int type;
    /**
     * Used for Glide, size formatting and starting activities. The selection methods cast it to
     * DownloadAllActivity, so it must be that activity or those calls throw.
     */
    private Context context;

    public DownloadListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * This key tags each TaskProgressListener, and removeListeners builds it again for each type.
     * The same task gets a different key under each type: type 1 with progress.tag "x" gives "1_x".
     */
    private String getTaskKey(DownloadTask task) {
        return type + "_" + task.progress.tag;
    }

    public int getSelectedCount() {
        // Counts the flags directly, so deleteSelected can check it against the hand-kept
        // selectedCount. For flags [true, false, true] it returns 2.
        int count = 0;
        for (int i = 0; i < selectedFlags.size(); i++) {
            if (selectedFlags.get(i)) {
                count++;
            }
        }
        return count;
    }

    public void openPreview(int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The row's list position is passed unchanged as the media index.
        intent.putExtra("media_index", position);
        intent.putExtra("isOnlyOneImage", false);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Zero until loadTasks has run once.
        return (tasks == null) ? 0 : tasks.size();
    }

    public void clearSelection() {
        selectedCount = 0;
        // Rebuilds the flags as one false per current item. Call it after each loadTasks that
        // changes the count, because selectAll and deselectAll only overwrite existing entries and
        // deleteSelected refuses to run when the sizes differ.
        selectedFlags.clear();
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            selectedFlags.add(false);
        }
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        DownloadTask task = tasks.get(position);
        String tag = getTaskKey(task);
        // Each bind registers two listeners: the progress one under the type-specific key, and a
        // LogDownloadListener under its fixed tag.
        task.register(new TaskProgressListener(tag, holder)).register(new LogDownloadListener(context));
        // The holder stores the same string object that the listener was tagged with, because
        // onProgress matches them by reference.
        holder.setTaskKey(tag);
        holder.setTask(task);
        // loadThumbnail and updateProgress both read the task, so setTask has to come first.
        holder.loadThumbnail();
        holder.updateProgress(task.progress);
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadViewHolder(getInflater().inflate(R.layout.item_download, parent, false));
    }

    public boolean deleteSelected() {
        int itemCount = getItemCount();
        // Returns false without changing anything when the flags no longer cover every item or
        // when the hand-kept count disagrees with the flags.
        if (itemCount != selectedFlags.size() ||
                (selectedCount != getSelectedCount())) {
            return false;
        }
        // Walks from the last position down, so each removal leaves the positions still to visit
        // in place. For flags [true, false, true] it removes position 2 and then position 0,
        // reloading the list and notifying after each removal.
        for (int i = itemCount - 1; i >= 0; i--) {
            if (selectedFlags.get(i)) {
                tasks.get(i).remove(true);
                loadTasks(type);
                notifyItemRemoved(i);
            }
        }
        // Resets the flags to match the new, shorter list before the activity's delete button is
        // reset.
        clearSelection();
        ((DownloadAllActivity) context).resetDeleteButton();
        return true;
    }

    public void selectAll() {
        int itemCount = getItemCount();
        // Returns early on an empty list. Otherwise selectedFlags must already hold at least
        // itemCount entries, or set throws.
        if (itemCount == 0) return;
        for (int i = 0; i < itemCount; i++) {
            selectedFlags.set(i, true);
        }
        // Sets the count outright rather than adding to it, then the activity is told to show it.
        selectedCount = itemCount;
        ((DownloadAllActivity) context).showSelectedCount();
    }

    /**
     * Goes over every task OkDownload holds, not just the listed ones. A task bound under several
     * types holds a listener under each type's key, so the keys of all three types are matched.
     */
    public void removeListeners() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            for (int listType = TYPE_ALL; listType <= TYPE_DOWNLOADING; listType++) {
                task.unRegister(listType + "_" + task.progress.tag);
            }
        }
    }

    public void deselectAll() {
        int itemCount = getItemCount();
        if (itemCount == 0) return;
        for (int i = 0; i < itemCount; i++) {
            selectedFlags.set(i, false);
        }
        // Clears the count outright, then the activity refreshes its selection state.
        selectedCount = 0;
        ((DownloadAllActivity) context).updateSelectionState();
    }

    /**
     * Unlike loadTasks alone, this also redraws every row. The flags are not rebuilt here.
     */
    public void switchType(int type) {
        loadTasks(type);
        notifyDataSetChanged();
    }

    /**
     * Each type queries DownloadManager and wraps the records in tasks through OkDownload.restore.
     * A type outside 0 to 2 still sets this.type but leaves tasks as it was.
     */
    public void loadTasks(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            tasks = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (type == TYPE_FINISHED) {
            tasks = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (type == TYPE_DOWNLOADING) {
            tasks = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
    }

    /**
     * Deletes the task, reloads the list and animates the row out. In edit mode the flag at that
     * position is dropped, so later flags shift down with the list. selectedCount loses one if the
     * row was selected.
     */
    public void remove(int position) {
        tasks.get(position).remove(true);
        loadTasks(type);
        notifyItemRemoved(position);
        if (editMode) {
            if (selectedFlags.get(position)) selectedCount--;
            selectedFlags.remove(position);
            ((DownloadAllActivity) context).updateSelectionState();
        }
    }

    /**
     * Progress callbacks for one bound row. The tag it carries is the key from getTaskKey.
     */
    public class TaskProgressListener extends DownloadListener {

        private DownloadViewHolder holder;

        public TaskProgressListener(Object tag, DownloadViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress downloadInfo) {
        }

        @Override
        public void onProgress(Progress progress) {
            // Reference comparison with the holder's current key. A rebind stores a new string
            // object, so only the listener from the holder's latest bind still redraws it.
            if (tag == holder.getTaskKey()) {
                holder.updateProgress(progress);
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads the current type and redraws everything, so a finished task leaves the
            // downloading list.
            switchType(type);
        }

        @Override
        public void onError(Progress progress) {
            // Only prints the stored exception, if there is one. The row is not redrawn here.
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public ImageView thumbnailImage;
        public ImageView pauseImage;
        public ImageView selectedStateImage;
        public TextView mediaNameText;
        public TextView sizeText;
        public TextView currentSizeText;
        public TextView speedText;
        public ProgressBar progressBar;
        /**
         * Set on every bind. Click handling and loadThumbnail read the task from here.
         */
        private DownloadTask task;
        /**
         * The exact key object passed to this row's latest progress listener.
         */
        private String taskKey;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            selectedStateImage = (ImageView) itemView.findViewById(R.id.gallery_item_selected_state);
            mediaNameText = (TextView) itemView.findViewById(R.id.download_media_name_tv);

            thumbnailImage = (ImageView) itemView.findViewById(R.id.thumbnail_img);
            pauseImage = (ImageView) itemView.findViewById(R.id.pause_img);
            progressBar = (ProgressBar) itemView.findViewById(R.id.download_progressBar);
            speedText = (TextView) itemView.findViewById(R.id.download_speed_tv);
            sizeText = (TextView) itemView.findViewById(R.id.downloaded_media_size_tv);
            currentSizeText = (TextView) itemView.findViewById(R.id.download_media_curr_size_tv);

            // Only the thumbnail and the selection icon react to taps. onClick tells them apart by
            // view id.
            thumbnailImage.setOnClickListener(this);
            selectedStateImage.setOnClickListener(this);

        }

        /**
         * Loads the thumbnail from DownloadInfo.url with both caches disabled. If that fails, it
         * falls back to the local file path. The title comes from DownloadInfo.name, or from
         * progress.fileName when there is no DownloadInfo.
         */
        public void loadThumbnail() {
            Progress progress = task.progress;
            // progress.extra1 must be a DownloadInfo or null, otherwise the cast throws.
            final DownloadInfo downloadData = (DownloadInfo) progress.extra1;
            final String path = progress.filePath;
            if (downloadData != null) {
                String url = downloadData.url;

                // Fetches the remote thumbnail fresh every time, skipping both the memory and disk
                // caches.
                Glide.with(context)
                        .load(url)
                        .placeholder(R.mipmap.ic_launcher)
                        .centerCrop()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(new RequestListener<String, GlideDrawable>() { //缩略图加载

                            @Override
                            public boolean onException(final Exception e, String model,
                                                                            Target<GlideDrawable> target, boolean isFirstResource) {
                                // Returning true after starting the local-file load marks the
                                // failure as handled, so Glide does not also run its own failure
                                // handling on the target. With no path, returning false leaves
                                // that handling to Glide.
                                if (path != null) {
                                    Glide.with(context)
                                            .load(path)
                                            .placeholder(R.mipmap.ic_launcher)
                                            .centerCrop()
                                            .into(thumbnailImage);

                                    return true;
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model,
                                                                        Target<GlideDrawable> target,
                                                                        boolean isFromMemoryCache,
                                                                        boolean isFirstResource) {
                                // Returning false lets Glide set the loaded image on the target as
                                // usual.
                                return false;
                            }

                        })
                        .into(thumbnailImage);

                mediaNameText.setText(downloadData.name);
            } else {
                mediaNameText.setText(progress.fileName);
            }
        }

        public String getTaskKey() {
            return taskKey;
        }

        /**
         * Progress.status selects the state from 0 to 5. Any other value leaves the speed text and
         * pause icon as the previous bind set them.
         */
        public void updateProgress(Progress progress) {
            String currentSize = Formatter.formatFileSize(context, progress.currentSize);

            String totalSize = Formatter.formatFileSize(context, progress.totalSize);
            // Resets the visibilities that case 5 changes, so a recycled row that last showed a
            // finished task shows the running layout again.
            currentSizeText.setVisibility(View.VISIBLE);
            currentSizeText.setText(currentSize + "/" + totalSize);
            sizeText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            switch (progress.status) {
                case 0: // 未开始
                    speedText.setText(R.string.stop);
                    pauseImage.setVisibility(View.GONE);
                    break;
                case 1: // 等待下载
                    speedText.setText(R.string.waiting);
                    pauseImage.setImageResource(R.mipmap.ic_download_white);
                    pauseImage.setVisibility(View.VISIBLE);
                    break;
                case 2: // 正在下载
                    String networkSpeed = Formatter.formatFileSize(context, progress.speed);
                    speedText.setText(String.format("%s/s", networkSpeed));
                    pauseImage.setImageResource(R.mipmap.ic_download_white);
                    pauseImage.setVisibility(View.VISIBLE);
                    break;
                case 3: // 暂停下载
                    speedText.setText(R.string.suspended);
                    pauseImage.setImageResource(R.mipmap.ic_pause_white);
                    pauseImage.setVisibility(View.VISIBLE);
                    break;
                case 4: // 下载错误
                    speedText.setText(R.string.download_error);
                    pauseImage.setImageResource(R.mipmap.ic_pause_white);
                    pauseImage.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    pauseImage.setVisibility(View.GONE);
                    speedText.setText(R.string.downloaded);
                    sizeText.setText("|  " + totalSize);
                    sizeText.setVisibility(View.VISIBLE);
                    currentSizeText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.INVISIBLE);
                    break;
            }

            // Scales the fraction onto 0 to 10000 for finer steps than percent. A fraction of
            // 0.4567 gives 4567 of 10000.
            progressBar.setMax(10000);
            progressBar.setProgress((int) (progress.fraction * 10000));

            if (editMode) {
                selectedStateImage.setVisibility(View.VISIBLE);
                // Guards against NO_POSITION (-1) while the row is detached, and against flags
                // shorter than the list. Either case shows the unselected icon.
                if (getAdapterPosition() >= 0 && selectedFlags.size() > getAdapterPosition() && selectedFlags.get(getAdapterPosition())) {
                    selectedStateImage.setImageResource(R.mipmap.file_selected);
                } else {
                    selectedStateImage.setImageResource(R.mipmap.file_not_selected);
                }
            } else {
                selectedStateImage.setVisibility(View.GONE);
            }
        }

        /**
         * Calls restart on the task whatever its current status.
         */
        public void togglePause() {
            task.restart();
        }

        public void setName(String name) {
            mediaNameText.setText(name);
        }

        public void setTaskKey(String taskKey) {
            this.taskKey = taskKey;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.thumbnail_img:
                    Progress progress = task.progress;
                    // States 0, 3 and 4 share one call and states 1 and 2 another. Both do nothing
                    // while progress.request is null.
                    switch (progress.status) {
                        case 0: // 未开始
                        case 4: // 下载错误
                        case 3: // 暂停下载
                            if (progress.request == null) {
                                return;
                            }
                            task.start();
                            updateProgress(progress);
                            break;
                        case 1: // 等待下载
                        case 2: // 正在下载
                            if (progress.request == null) {
                                return;
                            }
                            task.pause();
                            updateProgress(progress);
                            break;
                        case 5:
                            // A finished task opens the preview at this row's position.
                            openPreview(getAdapterPosition());
                            updateProgress(progress);
                            break;
                        default:
                            // Any status outside 0 to 5 only redraws the row.
                            updateProgress(progress);
                            break;
                    }
                    break;
                case R.id.gallery_item_selected_state:
                    // Toggles the flag at this row's position and keeps selectedCount in step. It
                    // calls updateSelectionState on deselect and showSelectedCount on select, and
                    // the flags must cover this position.
                    if (selectedFlags.get(getAdapterPosition())) {
                        selectedStateImage.setImageResource(R.mipmap.file_not_selected);
                        selectedFlags.set(getAdapterPosition(), false);
                        selectedCount--;
                        ((DownloadAllActivity) context).updateSelectionState();
                    } else {
                        selectedStateImage.setImageResource(R.mipmap.file_selected);
                        selectedFlags.set(getAdapterPosition(), true);
                        selectedCount++;
                        ((DownloadAllActivity) context).showSelectedCount();
                    }
                    break;
            }
        }
    }

}
