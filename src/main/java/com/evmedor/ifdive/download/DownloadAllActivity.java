/*
 * Lists download tasks in a swipeable RecyclerView backed by DownloadListAdapter and handles
 * deleting them. A swipe menu on either side deletes one row, optionally after a confirmation
 * dialog that a stored preference turns on or off. The right toolbar button toggles edit mode; in
 * edit mode the left button alternates between select-all and deselect-all, and the bottom menu
 * deletes the selection. A bulk delete shows a progress dialog and posts message 0 to the handler
 * 500 ms later, whose handling calls onDownloadsFinished. The activity also listens to OkDownload
 * for the end of all tasks.
 */
package com.evmedor.ifdive.download;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.BaseActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import app.storage.KeyValueStore;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

public class DownloadAllActivity extends BaseActivity implements XExecutor.OnAllTaskEndListener, SwipeItemClickListener {
    @BindView(R.id.btn_operation_back)
    public ImageView mBtnOperationBack;
    @BindView(R.id.recycler_view)
    public SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.txt_left_toolbar)
    public TextView txt_left_toolbar;
    @BindView(R.id.txt_title_toolbar)
    public TextView mTxtTitleToolbar;
    @BindView(R.id.btn_operation_seach)
    public ImageView btn_operation_seach;
    @BindView(R.id.gallery_menu_ll)
    public LinearLayout gallery_menu_ll;
    @BindView(R.id.gallery_menu_delete)
    public ImageView gallery_menu_delete;
    @BindView(R.id.gallery_menu_select_num)
    public TextView gallery_menu_select_num;
    @BindView(R.id.no_data_tv)
    public TextView no_data_tv;
    /**
     * OkDownload singleton, held from onCreate to onDestroy so the same instance is used to add
     * and remove the all-tasks-ended listener.
     */
    private OkDownload downloadManager;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView.ItemDecoration itemDecoration;
    public DownloadListAdapter adapter;
    private AlertDialog.Builder alertBuilder;
    /**
     * Created on first use and reused after that: hidden between deletions and dismissed in
     * onDestroy.
     */
    private ProgressDialog progressDialog;
    /**
     * In edit mode, true means the next back-button press selects all and false means it deselects
     * all; entering edit mode sets it to true.
     */
    private boolean selectMode;
    /**
     * Main-thread handler that acts only on message 0, which is posted 500 ms after a bulk delete
     * starts and runs onDownloadsFinished.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                onDownloadsFinished();
            }
        }
    };
    /**
     * Gives every row one identical delete item on each side, so a swipe in either direction shows
     * delete.
     */
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            int width = DownloadAllActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_70);

            // 左右两侧各添加一个删除按钮
            swipeLeftMenu.addMenuItem(new SwipeMenuItem(DownloadAllActivity.this).setBackground(R.drawable.selector_red).setText(R.string.delete).setTextColor(Color.WHITE).setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

            swipeRightMenu.addMenuItem(new SwipeMenuItem(DownloadAllActivity.this).setBackground(R.drawable.selector_red).setText(R.string.delete).setTextColor(Color.WHITE).setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };
    /**
     * Reads the delete-confirmation preference, which defaults to true when unset, and passes the
     * tapped menu to confirmDeleteItem.
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            boolean deleteDialog = KeyValueStore.getInstance().getBoolean(DownloadAllActivity.this.getResources().getString(R.string.pref_deletedialog_key), true);
            confirmDeleteItem(deleteDialog, menuBridge);
        }
    };

    private void showDeleteFailedDialog() {
        alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setCancelable(false);
        alertBuilder.setMessage(R.string.delete_failed_try_again);
        alertBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertBuilder.create().show();
    }

    /**
     * Static accessors let the anonymous listeners read and write the activity's private state;
     * setSelectMode returns the value it just stored.
     */
    public static boolean isSelectMode(DownloadAllActivity galleryActivity) {
        return galleryActivity.selectMode;
    }

    public static boolean setSelectMode(DownloadAllActivity galleryActivity, boolean selectMode) {
        galleryActivity.selectMode = selectMode;
        return galleryActivity.selectMode;
    }

    public static Handler getHandler(DownloadAllActivity galleryActivity) {
        return galleryActivity.handler;
    }

    /**
     * Lets the confirmation dialog's listener reach the private removeTask.
     */
    public static void removeTaskFromDialog(DownloadAllActivity galleryActivity, SwipeMenuBridge menuBridge) {
        galleryActivity.removeTask(menuBridge);
    }

    /**
     * Closes the swipe menu, then removes the row at its adapter position. Directions -1 and 1 are
     * handled the same way, and any other direction removes nothing.
     */
    private void removeTask(SwipeMenuBridge menuBridge) {
        menuBridge.closeMenu();// 关闭菜单。

        int direction = menuBridge.getDirection();// 左侧还是右侧菜单。
        int position = menuBridge.getAdapterPosition();// 点击的位置。
        menuBridge.getPosition();
        if (direction == -1) {
            adapter.remove(position);
        } else if (direction == 1) {
            adapter.remove(position);
        }
    }

    public void resetDeleteButton() {
        gallery_menu_delete.setImageResource(R.mipmap.delete_gray);
        gallery_menu_select_num.setText(R.string.file_selection_0);
    }

    /**
     * Shows the existing dialog again if one was already built; otherwise builds a spinner that
     * cannot be cancelled by touch or the back key.
     */
    public void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show();
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * With confirmation on, the message template has "$1$" replaced by the count, e.g. 3 gives the
     * text with 3 in place. The positive button is labelled cancel and only dismisses; the
     * negative button, labelled delete, starts the delayed deletion. With confirmation off, the
     * delayed deletion starts at once.
     */
    public void confirmDeleteSelected(boolean deleteDialog, int selectedCount) {
        if (deleteDialog) {
            Resources resources = getResources();
            String message = resources.getString(R.string.alert_dialog_confirm_delete).replace("$1$", String.valueOf(selectedCount));
            android.support.v7.app.AlertDialog.Builder deleteDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
            deleteDialogBuilder.setCancelable(false);
            deleteDialogBuilder.setMessage(message);
            deleteDialogBuilder.setPositiveButton(resources.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            deleteDialogBuilder.setNegativeButton(resources.getString(R.string.delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    showProgressDialog();
                    // The delete runs 500 ms later through the handler, after the progress dialog
                    // has been shown, rather than inside this click.
                    getHandler(DownloadAllActivity.this).sendEmptyMessageDelayed(0, 500L);
                }
            });
            deleteDialogBuilder.create().show();

        } else {
            showProgressDialog();
            handler.sendEmptyMessageDelayed(0, 500L);
        }
    }

    /**
     * Same dialog as the bulk delete with the count fixed at 1, but the removal happens
     * immediately through removeTask, with no progress dialog and no handler.
     */
    public void confirmDeleteItem(boolean deleteDialog, SwipeMenuBridge menuBridge) {
        if (deleteDialog) {
            Resources resources = getResources();
            String message = resources.getString(R.string.alert_dialog_confirm_delete).replace("$1$", String.valueOf(1));
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setPositiveButton(resources.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(resources.getString(R.string.delete), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    removeTaskFromDialog(DownloadAllActivity.this, menuBridge);
                }
            });
            builder.create().show();
        } else {
            removeTask(menuBridge);
        }
    }

    /**
     * A plain tap on a row opens that row's preview through the adapter.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        adapter.openPreview(position);
    }

    @Override
    public int getPrimaryColor() {
        return getResources().getColor(R.color.vpi__bright_foreground_holo_light);
    }

    /**
     * hide() keeps the dialog so showProgressDialog can reuse it; onDestroy dismisses it.
     */
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    /**
     * Called by OkDownload when all of its tasks have ended; shows a toast.
     */
    @Override
    public void onAllTaskEnd() {
        showToast(getString(R.string.all_download_ended));
    }

    /**
     * Does nothing when no item is selected; otherwise confirms according to the stored
     * preference, which defaults to asking.
     */
    @OnClick(R.id.gallery_menu_delete)
    public void onClickGallery_menu_delete(View view) {
        if (adapter.selectedCount > 0) {
            confirmDeleteSelected(KeyValueStore.getInstance().getBoolean(getResources().getString(R.string.pref_deletedialog_key), true), adapter.selectedCount);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_download_list_all);
        this.mTxtTitleToolbar.setText(R.string.download_list);
        mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
        mBtnOperationBack.setVisibility(View.VISIBLE);
        txt_left_toolbar.setVisibility(View.GONE);
        btn_operation_seach.setImageResource(R.mipmap.ic_mediarightselect);
        btn_operation_seach.setVisibility(View.VISIBLE);

        downloadManager = OkDownload.getInstance();
        layoutManager = this.createLayoutManager();
        itemDecoration = this.createItemDecoration();
        adapter = new DownloadListAdapter(this);
        adapter.switchType(0);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setSwipeItemClickListener(this);
        mRecyclerView.setSwipeMenuCreator(menuCreator);// 菜单创建器。
        mRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mRecyclerView.setAdapter(adapter);
        // Paired with downloadManager.removeOnAllTaskEndListener(this) in onDestroy.
        downloadManager.addOnAllTaskEndListener(this);
        // In edit mode the back button toggles the selection: with selectMode true it selects all
        // and clears the flag, otherwise it deselects all and sets the flag. Outside edit mode it
        // closes the screen.
        mBtnOperationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter.editMode) {
                    if (isSelectMode(DownloadAllActivity.this)) { // 全选
                        adapter.selectAll();
                        adapter.notifyDataSetChanged();
                        setSelectMode(DownloadAllActivity.this, false);
                    } else {
                        adapter.deselectAll();
                        adapter.notifyDataSetChanged();
                        setSelectMode(DownloadAllActivity.this, true);
                    }

                } else {
                    DownloadAllActivity.this.finish();
                }
            }
        });
        // Closes any open swipe menu, then toggles edit mode. Leaving hides the bottom menu and
        // restores the icons. Entering clears any old selection, shows the menu with a zero count
        // and a grey delete icon, and sets select-all for the next back press.
        btn_operation_seach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRecyclerView.smoothCloseMenu();// 关闭已经打开的菜单。
                if (adapter.editMode) {
                    adapter.editMode = false;
                    adapter.notifyDataSetChanged();
                    gallery_menu_ll.setVisibility(View.GONE);
                    btn_operation_seach.setImageResource(R.mipmap.ic_mediarightselect);
                    mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
                } else {
                    adapter.clearSelection();
                    adapter.editMode = true;
                    adapter.notifyDataSetChanged();
                    gallery_menu_ll.setVisibility(View.VISIBLE);
                    gallery_menu_delete.setImageResource(R.mipmap.delete_gray);
                    gallery_menu_select_num.setText(R.string.file_selection_0);
                    btn_operation_seach.setImageResource(R.mipmap.icon_mediacancel);
                    mBtnOperationBack.setImageResource(R.mipmap.ic_download_select_all);
                    setSelectMode(DownloadAllActivity.this, true);
                }
            }
        });
        // The empty state is decided once here from the stored task list; deletions and onResume
        // do not re-evaluate it.
        if (DownloadManager.getInstance().getAll().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            no_data_tv.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            no_data_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with downloadManager.addOnAllTaskEndListener(this) in onCreate.
        downloadManager.removeOnAllTaskEndListener(this);
        adapter.removeListeners();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Drops any pending delayed delete message so onDownloadsFinished cannot run after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row each time the screen resumes.
        adapter.notifyDataSetChanged();
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color));
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Deletes the selected tasks; when the selection is out of step and nothing is deleted, leaves
     * edit mode and shows the delete-failed dialog. The progress dialog is hidden in every case.
     */
    public void onDownloadsFinished() {
        if (!adapter.deleteSelected()) {
            adapter.editMode = false;
            adapter.notifyDataSetChanged();
            gallery_menu_ll.setVisibility(View.GONE);
            btn_operation_seach.setImageResource(R.mipmap.ic_mediarightselect);
            mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
            showDeleteFailedDialog();
        }
        hideProgressDialog();
    }

    /**
     * Shows the blue delete icon when at least one item is selected and the grey one at zero. The
     * label joins the selection text with the count between parenthesis strings, e.g. a count of 2
     * gives selection text, left parenthesis, 2, right parenthesis.
     */
    public void updateSelectionState() {
        if (adapter.selectedCount > 0) {
            gallery_menu_delete.setImageResource(R.mipmap.delete_blue);
        } else {
            gallery_menu_delete.setImageResource(R.mipmap.delete_gray);
        }
        gallery_menu_select_num.setText(getString(R.string.file_selection) + getString(R.string.left_parenthesis) + adapter.selectedCount + getString(R.string.right_parenthesis));
    }

    /**
     * Unlike updateSelectionState, always shows the blue delete icon, even when the count is 0.
     */
    public void showSelectedCount() {
        gallery_menu_delete.setImageResource(R.mipmap.delete_blue);
        gallery_menu_select_num.setText(getString(R.string.file_selection) + getString(R.string.left_parenthesis) + adapter.selectedCount + getString(R.string.right_parenthesis));
    }
}
