/*
 * Shows a list of saved shares, each a file name plus a platform code, and lets the user share
 * them again or delete them. onCreate binds an empty list, then loadShares reads all shares on a
 * worker thread and posts message 0 to a main-thread Handler, which installs a new adapter or
 * shows the empty-state text. Tapping a row checks that the matching app is installed and starts
 * the share; a successful Facebook or WeChat share reports through shareCallback, which removes
 * the row. A swipe deletion removes the row and, on a worker thread, the stored record and, once
 * nothing refers to it, the file.
 */
package com.evmedor.ifdive.ui.common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.common.bean.ShareBean;
import com.evmedor.ifdive.db.model.ShareModel;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.PackageUtils;
import com.evmedor.ifdive.utils.ShareUtils;
import com.evmedor.ifdive.utils.view.MessageDialog;
import com.evmedor.ifdive.wxapi.WxApiHelper;
import com.facebook.CallbackManager;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.evmedor.ifdive.utils.files.FileUtils;
import app.storage.KeyValueStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SharesListActivity extends BaseActivity implements SwipeItemClickListener {
	
	@BindView(R.id.btn_operation_back)
	public ImageView mBtnOperationBack;
	@BindView(R.id.txt_left_toolbar)
	public TextView txt_left_toolbar;
	@BindView(R.id.txt_title_toolbar)
	public TextView mTxtTitleToolbar;
	@BindView(R.id.btn_operation_seach)
	public ImageView btn_operation_seach;
	
    @BindView(R.id.recycler_view)
    public SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.no_data_tv)
    public TextView no_data_tv;
    @BindView(R.id.share_tip_ll)
    public LinearLayout share_tip_ll;
    
    /**
     * Replaced with a new instance whenever a load returns rows, because loadShares points shares
     * at a different list.
     */
    public SharesAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Written by the loader thread and read on the main thread; after a load it holds the list
     * returned by ShareModel, not the one created in onCreate.
     */
    public List<ShareBean> shares;

    /**
     * Row index of the last tapped share; onShareSuccess removes the row at this index.
     */
    private int selectedPosition = 0;

    private AlertDialog.Builder deleteDialogBuilder;

    /**
     * Set in onDestroy, on the main thread. A load message that arrives later is ignored.
     */
    private boolean destroyed = false;
    
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (destroyed) {
				return;
			}
			switch (msg.what) {
			// Message 0 comes from loadShares once shares holds the loaded list. Example: zero
			// shares hides the list and shows the no-data text; three shares builds an adapter
			// over those three.
			case 0:
				if(shares.size() == 0) {
			    	mRecyclerView.setVisibility(View.GONE);
			    	no_data_tv.setVisibility(View.VISIBLE);
			    }else {
			    	adapter = new SharesAdapter(SharesListActivity.this, shares);
			    	mRecyclerView.setAdapter(adapter);
			    	
			    	// When AppConfig.retryIndex equals 3 the tip is hidden and the first row is
			    	// shared at once; the list is non-empty in this branch, so index 0 exists, and
			    	// onItemClick never reads its view argument, so null is accepted.
			    	if(AppConfig.retryIndex  == 3) {
			    		share_tip_ll.setVisibility(View.GONE);
			    		// share the first item right away
			    		onItemClick(null, 0);
					}else {
						share_tip_ll.setVisibility(View.VISIBLE);
					}
			    }
			default:
				break;
			}
		}

	};

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // MATCH_PARENT 自适应宽高，填充满RecyclerView高度。
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(SharesListActivity.this)
                    .setBackground(R.drawable.red_delete_btn_bg_selector)
                    .setText(getString(R.string.delete) + "  ") // 菜单的标题。
                    .setTextColor(Color.WHITE)// 标题的颜色。
                    .setWidth(width) // 菜单的宽度。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 菜单的高度。
            rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
        }
    };

    /**
	 * swipe handle
	 */
    private SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
	        String dialogKey = getResources().getString(R.string.pref_deletedialog_key);
	        // The preference defaults to true, so the confirmation dialog appears unless the
	        // setting was stored as false.
	        boolean confirmDeleteDialogEnabled = KeyValueStore.getInstance().getBoolean(dialogKey, true);
	        confirmDelete(confirmDeleteDialogEnabled, menuBridge);
        }
    };
    
    /**
     * Passed to ShareUtils.shareToFacebook and fed from onActivityResult; the Facebook SDK routes
     * the share outcome through it.
     */
    public CallbackManager callbackManager = CallbackManager.Factory.create();

    /**
     * With confirmation enabled, the row is removed only from the dialog's delete button;
     * otherwise it is removed at once.
     */
    public void confirmDelete(boolean confirmDeleteDialogEnabled, final SwipeMenuBridge menuBridge) {
        if (confirmDeleteDialogEnabled) {
            Resources res = getResources();
            String message = res.getString(R.string.alert_dialog_confirm_delete_share);
            android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(SharesListActivity.this);
            // Not cancelable, so the dialog closes only through one of its two buttons.
            dialogBuilder.setCancelable(false);
            dialogBuilder.setMessage(message);
            // The positive slot carries the cancel label and only dismisses; the negative slot
            // carries the delete label and performs the removal.
            dialogBuilder.setPositiveButton(res.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            dialogBuilder.setNegativeButton(res.getString(R.string.delete), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    handleSwipeMenuResult(menuBridge);

                }
            });

            android.support.v7.app.AlertDialog deleteDialog = dialogBuilder.create();
            deleteDialog.show();
        } else {
            handleSwipeMenuResult(menuBridge);
        }
    }
    
	private void showDeleteFailedDialog() {
		deleteDialogBuilder = new AlertDialog.Builder(SharesListActivity.this);
		deleteDialogBuilder.setCancelable(false);
		deleteDialogBuilder.setMessage(R.string.delete_failed_try_again);
		deleteDialogBuilder.setPositiveButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int whichButton) {
						dialog.dismiss();
					}
				});
		AlertDialog dlg = deleteDialogBuilder.create();
		dlg.show();
	}

	/**
	 * Only onShareSuccess acts; on error, cancel or start the row stays in the list.
	 */
	private ShareUtils.ShareCallback shareCallback = new ShareUtils.ShareCallback() {

		@Override
		public void onError() {
			
		}

		@Override
		public void onCancel() {
			
		}
		@Override
		public void onShareStart() {
			
		}
		
		@Override
		public void onShareSuccess() {//分享成功
			// Removes the row recorded by onItemClick, which also deletes its record and possibly
			// its file.
			removeShare(selectedPosition);
		}
		
	};
	
	/**
	 * The path is checked before the hand-off, so a file removed outside the app produces an error
	 * dialog instead of a share attempt.
	 */
	private void shareToFacebook(String shareFileName) {
		File file = new File(shareFileName);
		if (file.exists()){
			ShareUtils.shareToFacebook(this, file, callbackManager, shareCallback);
		}else {
			showErrorDialog(getString(R.string.share_errer_tip_1));
		}
	}
	
	private void shareToWeChat(String shareFileName) {
		File file = new File(shareFileName);
		if(file.exists()) {
			WxApiHelper.shareImage(this, file, shareCallback);
		}else{
			showErrorDialog(getString(R.string.share_errer_tip_1));
		}
	}
	
	private void showErrorDialog(String info) {
		Dialog dialog = new MessageDialog(this, info);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * The menu is closed first; the row at the adapter position is then removed for either swipe
	 * direction, 1 or -1, and any other direction value removes nothing.
	 */
	private void handleSwipeMenuResult(final SwipeMenuBridge menuBridge) {
		menuBridge.closeMenu(); // 关闭被点击的菜单。

		int menuPosition = menuBridge.getAdapterPosition(); // 菜单在RecyclerView的Item中的Position
		int menuDirection = menuBridge.getDirection(); // 1：右侧菜单；-1：左侧菜单；
		menuBridge.getPosition();
		if (menuDirection == -1) {
			// 左侧
			removeShare(menuPosition);
		}else if (menuDirection == 1) {
			// 右侧
			removeShare(menuPosition);
		}
	}
  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_shares_list);

		mTxtTitleToolbar.setText(R.string.share_list);
		mBtnOperationBack.setImageResource(R.mipmap.back_black_icon);
		mBtnOperationBack.setVisibility(View.VISIBLE);
		txt_left_toolbar.setVisibility(View.GONE);
		btn_operation_seach.setVisibility(View.GONE);
	
        // The list is shown with an empty adapter until loadShares reports back.
        layoutManager = createLayoutManager();
	    shares = new ArrayList<>();
	    adapter = new SharesAdapter(this, shares);
	    mRecyclerView.setLayoutManager(layoutManager);
	    mRecyclerView.setSwipeItemClickListener(this);
	    
	    mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
	    mRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener); // 菜单点击监听。
	    mRecyclerView.setAdapter(adapter);
	    
	    mBtnOperationBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	    
	    // Starts in the list state; the handler switches to the no-data text if loading returns
	    // nothing.
	    mRecyclerView.setVisibility(View.VISIBLE);
	    no_data_tv.setVisibility(View.GONE);
	    
	    loadShares();

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The flag covers messages the loader thread sends after removeCallbacksAndMessages(null)
		// has emptied the queue; together they keep the handler from touching the views of a
		// destroyed activity.
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
		
	}
	
	private void loadShares() {
		 ShareModel shareModel = new ShareModel();
	    // The worker clears the current list and then replaces the field with the list from
	    // getAllShares before signalling the handler, so the handler has to build a new adapter
	    // around that new list.
	    new Thread(new Runnable() {
	        public void run() {
	        	shares.clear();
	        	shares = shareModel.getAllShares(SharesListActivity.this);
	            handler.sendEmptyMessage(0);
	        }
	    }).start();
	}

	private void removeShare(int position) {

        // deleteShareFile reads the bean at this position before adapter.remove runs, so it still
        // gets the swiped item.
        deleteShareFile(position);
        adapter.remove(position); 
        // Shows the no-data text when the list is empty after the adapter removal.
        if(shares.size() == 0) {
	    	mRecyclerView.setVisibility(View.GONE);
	    	no_data_tv.setVisibility(View.VISIBLE);
	    }
        
	}
	
	
	@Override
	public int getPrimaryColor() {
		return getResources().getColor(R.color.vpi__bright_foreground_holo_light);
	}

	private void deleteShareFile(int position) {
		// Captured on the main thread, so the worker thread acts on this item even if the list
		// changes before it runs.
		final ShareBean shareBean = shares.get(position);

		 ShareModel shareModel = new ShareModel();
		new Thread(new Runnable() {
            public void run() {
                // The record is deleted before counting, so the count leaves it out. Example: two
                // shares of one image; deleting the first gives a count of 1 and keeps the file,
                // deleting the second gives 0 and removes it.
                shareModel.delete(shareBean, SharesListActivity.this);
                int refCount = shareModel.getSharesCountWithFileName(SharesListActivity.this, shareBean.getShareFileName());
                // delete the file once no share refers to it any more
                if (refCount == 0) {
    	    		FileUtils.deleteFile(shareBean.getShareFileName());
    	    	}
            }
        }).start();
		
	}

	@OnClick(R.id.colse_tip_btn)
	public void OnClickcolse_tip_btn(View v) {
		share_tip_ll.setVisibility(View.GONE);
	}
	
	/**
	 * Platform codes 0, 1 and 2 map to Facebook, Instagram and WeChat, each gated on that app's
	 * package being installed; if the app is missing, a toast appears. Instagram gets no
	 * shareCallback, so a successful Instagram share does not remove the row here.
	 */
	@Override
	public void onItemClick(final View itemView, int position) {
		String shareFileName = shares.get(position).getShareFileName();
		int sharePlatform = shares.get(position).getSharePlatform();
		switch(sharePlatform) {
		case 0://facebook
				if(PackageUtils.isPackageInstalled(SharesListActivity.this, "com.facebook.katana")) {
					shareToFacebook(shareFileName);
				}else {
					Toast.makeText(SharesListActivity.this, getString(R.string.share_noinstall), Toast.LENGTH_SHORT).show();
				}
			break;
		case 1://instagram
			if(PackageUtils.isPackageInstalled(SharesListActivity.this, "com.instagram.android")) {
				ShareUtils.shareToInstagram(SharesListActivity.this, shareFileName);
			}else {
				Toast.makeText(SharesListActivity.this, getString(R.string.share_noinstall), Toast.LENGTH_SHORT).show();
			}
			break;
		case 2://wechat
			if(PackageUtils.isPackageInstalled(SharesListActivity.this, "com.tencent.mm")) {
				shareToWeChat(shareFileName);
			}else {
				Toast.makeText(SharesListActivity.this, getString(R.string.share_noinstall), Toast.LENGTH_SHORT).show();
			}
			break;
        default:
            break;
		}
		// Recorded after the share is started, for every platform code including unknown ones.
		selectedPosition = position;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without this forwarding the Facebook SDK cannot deliver the share result to
		// shareCallback.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
	
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(ContextCompat.getColor(this, R.color.divider_color));
    }

}
