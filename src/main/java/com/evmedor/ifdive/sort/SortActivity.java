/*
 * Main screen that hosts a home tab (HomeFragment, or BoxHomeFragment when SwitchboxManager
 * reports box type 1) and a gallery tab, and lays upgrade fragments, a share-task card and a
 * file-repair card over them. It also scans for and connects to BLE controllers, turns on
 * notifications, writes hex commands and streams upgrade files as framed 16-byte chunks. Worker
 * threads, the 3-second scheduler and BLE callbacks hand work back to the main thread through the
 * handler's message codes 0 to 8. bleDevice and bluetoothService are shared by the connect,
 * notify, command and upgrade paths, and the chunk cursor fields are shared with the SendCallback
 * write callback.
 */
package com.evmedor.ifdive.sort;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.BleInitializer;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.box.BoxHomeFragment;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.data.common.bean.RvGalleryDetailsEntity;
import com.evmedor.ifdive.data.common.bean.ShareBean;
import com.evmedor.ifdive.data.common.bean.WifiChannelsParams;
import com.evmedor.ifdive.data.upgrade.bean.CompareFirewareVerBean;
import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareBean;
import com.evmedor.ifdive.data.upgrade.bean.OnlineFirmwareResponseBody;
import com.evmedor.ifdive.db.model.ShareModel;
import com.evmedor.ifdive.sort.firmwareUpgradeNew.firmwareUpgradeNew.FirmwareUpgradeFragmentNewV1;
import com.evmedor.ifdive.sort.firmwareUpgradeNew.firmwareUpgradeNew.PeripheralsUpgradeFragment;
import com.evmedor.ifdive.sort.galleryFrag.GalleryFragment2;
import com.evmedor.ifdive.sort.galleryFrag.ValueHolder;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.ui.common.SharesListActivity;
import com.evmedor.ifdive.ui.guide.guideSort.GuideActivity;
import com.evmedor.ifdive.ui.wifiChannels.WifiChannelsSettingsActivity;
import com.evmedor.ifdive.usb.UsbIoManager;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;
import com.evmedor.ifdive.utils.FileUtil;
import com.evmedor.ifdive.utils.ShareUtils;
import com.evmedor.ifdive.utils.bleOperate.BleRemoteController;
import com.evmedor.ifdive.utils.upgrade.app.UpgradeUtils;
import com.evmedor.ifdive.utils.view.ChooseTipDialog;
import com.evmedor.ifdive.utils.view.GalleryOperationView;
import com.evmedor.ifdive.utils.view.MessageDialog;
import com.evmedor.ifdive.utils.view.PrivacyLocationDialog;
import com.evmedor.ifdive.wxapi.WxApiHelper;
import com.clj.fastble.data.BleDevice;
import com.facebook.CallbackManager;

import com.evmedor.ifdive.common.CameraApi;
import com.evmedor.ifdive.utils.OrientationSettings;
import app.storage.KeyValueStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.exception.GattException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.lzy.okserver.OkDownload;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Most view fields below are filled in onCreate and bindRepairViews, and stay null until then, so
 * the public methods that touch views must not run before onCreate has finished.
 */
public class SortActivity extends BaseActivity {
    /**
     * Request code for the permission request made from the privacy dialog;
     * onRequestPermissionsResult initialises BleInitializer when it sees this code.
     */
    private static final int REQUEST_PRIVACY_PERMISSIONS = 1002;
    private RadioGroup mainRadioGroup;
    /**
     * selectedTab is the tab the radio group last chose and activeTab is the tab switchTab last
     * showed. Both index tabFragments, which has two entries, so only TAB_HOME (0) and TAB_GALLERY
     * (1) are valid values for them.
     */
    private int selectedTab;
    private int activeTab;
    private HomeFragment homeFragment;
    private BoxHomeFragment boxHomeFragment;
    /**
     * Bound by ButterKnife.bind in onCreate, and shown or hidden by ValueHolder events of type 1
     * and 2.
     */
    @BindView(R.id.gallery_operationview)
    public GalleryOperationView operationView;
    private ImageView downloadIcon;
    private TextView selectNumText;
    private ImageView deleteIcon;
    /**
     * Two entries set once in onCreate: index 0 is the home or box-home fragment, index 1 the
     * gallery fragment.
     */
    private Fragment[] tabFragments;
    private FrameLayout firmUpgradeContainer, outerEquUpgradeContainer, dockingUpgradeContainer;
    private FirmwareUpgradeFragmentNewV1 firmwareUpgradeFragment;
    private OuterEquUpgradeFragment outerEquUpgradeFragment;
    private PeripheralsUpgradeFragment peripheralsUpgradeFragment;
    private UsbIoManager usbManager;
    private GalleryFragment2 galleryFragment;
    private View divView;
    /**
     * True while an upgrade fragment is on screen. It is set by showFirmwareUpgrade,
     * showOuterEquUpgrade and the two WithBean methods, and cleared by the three close methods;
     * setUpgradeShowing writes it too. While it is true the polling thread sends no message 3 to
     * INVENT, SZSY or Tv231u devices.
     */
    private boolean upgradeShowing;
    private View dimBackground;

    private CardView fileRepairCard;
    private ImageView fileRepairStateImg;
    private ImageView fileRepairProgressImg;
    private TextView fileRepairTimeText;
    private TextView fileRepairStateText;

    /* 分享图片数量*/
    private CardView shareTaskCard;
    private TextView shareTaskNumText;
    private LinearLayout shareTaskLayout;
    private ImageView picDownloadAnim;
    /**
     * Read in onCreate; it sets the width of the share dialog and the horizontal path of
     * animateShareThumb.
     */
    private int screenWidth;
    private ChooseTipDialog shareDialog;

    /**
     * The connected device, stored in onConnectSuccess. bluetoothService is the GATT service last
     * chosen by openNotify, writeCommand or startBleUpgrade, so each of those lookups may
     * overwrite the one before.
     */
    private BleDevice bleDevice;
    private BluetoothGattService bluetoothService;
    /**
     * Substrings matched against the device name. Gamepad is tested both with contains (handler,
     * polling thread) and with equals (writeCommand, openNotify), so a longer name such as
     * Gamepad-2 takes the generic ffe0/ffe5 service lookup.
     */
    private final String gamepadName = "Gamepad";
    private final String inventName = "INVENT";
    private final String szsyName = "SZSY";
    private final String tv231uName = "Tv231u";
    /**
     * Substrings that onActivityResult looks for in a scanned upgrade result to pick the
     * peripheral UIFlag.
     */
    private final String dockerName = "docker";
    private final String cameraName = "camera";
    private final String boatBoxName = "m2-boat-box";
    private final String usblName = "usbl";
    /**
     * Handed to the scan rule in startBleScan; split(",") yields the four names Gamepad, INVENT,
     * SZSY and Tv231u.
     */
    private final String deviceNameFilter = "Gamepad,INVENT,SZSY,Tv231u";
    /**
     * Time of the last back press that showed the exit toast; another back press within 2000 ms of
     * it finishes the activity.
     */
    private long lastBackPressTime = 0;
    private final int TAB_HOME = 0;
    private final int TAB_GALLERY = 1;
    private final int TAB_BOX = 2;
    private final int ACTION_SHARE_LIST = 3;
    private final int ACTION_SHARE_TWO = 4;
    /**
     * Created by startScheduler during onCreate and shut down in onDestroy.
     */
    private ScheduledExecutorService scheduler = null;
    /**
     * Handler codes for the share and Wi-Fi steps; they follow the plain codes 0 to 4 that the
     * handler uses for BLE steps and the first-launch check, so the switch can tell them apart.
     */
    private final int STATE_FIRST = 5;
    private final int STATE_SHARES = 6;
    private final int STATE_CONNECT = 7;
    private final int STATE_SCAN = 8;
    /**
     * hasPermissions checks these before the share list or the share dialog opens, and
     * showPermissionDialog requests them for both share actions.
     */
    private String[] storagePermissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };
    /**
     * Request codes that let onRequestPermissionsResult resume the share action that asked: the
     * share list for 1000, the share dialog for 1001.
     */
    private final int REQUEST_SHARE_STORAGE = 1000;
    private final int REQUEST_SHARE_BT = 1001;
    private String[] locationPermissions = new String[]{
            "android.permission.ACCESS_FINE_LOCATION"
    };
    private boolean shareDialogEnabled = true;
    /**
     * Read by the scheduler thread every 3 seconds and written by the Wi-Fi channel callback on
     * the main thread.
     */
    private boolean wifiCheckNeeded = true;

    /**
     * Injected in onCreate through SortActivityComponentImpl; checkWifiChannels and setLocalHost
     * return early when it is still null.
     */
    @Inject
    public CameraApi deviceApi;

    /**
     * shareCount feeds the badge on the share-task card; shareList is the queue that
     * shareSelectedFile reads from index 0 and deleteFirstShare trims. Both are replaced from
     * worker threads and read on the main thread through the handler.
     */
    private int shareCount;
    private List<ShareBean> shareList;
    /**
     * Counts failed writeCommand writes. Each failure while it is below 3 reposts message 1; it is
     * set back to 0 when notifications start and when the repair reply arrives.
     */
    private int sendRetry = 0;
    /**
     * Loop flag of the polling thread; onDestroy sets it to false, and the thread ends once its
     * current 5-second sleep is over.
     */
    private boolean pollingRunning = true;

    /**
     * Injected before register(this) in onCreate, and unregistered in onDestroy.
     */
    @Inject
    public EventBus eventBus;
    @Inject
    public CameraRepository cameraRepository;
    private ObjectAnimator rotationAnimator;

    /**
     * packetCount is ceil(file length / 16), the number of 16-byte payloads. packetIndex counts
     * from 1 and is read and advanced through getSendIndex and incrementSendIndex.
     */
    private int packetCount;
    private int packetIndex;
    /**
     * pendingFilePath is the upgrade file being sent. While waitingForRepair is true, the
     * notification callback in openNotify looks for a reply containing 025556. sendUpgradeFile
     * clears it in its 3000 ms step, and setWaitingForRepair sets it again.
     */
    private String pendingFilePath;
    private boolean waitingForRepair = false;

    /**
     * Opens GuideActivity when the stored isFirstInSortAct flag is still true, when no app version
     * code was stored (-1), or when the stored code differs from the running one. Example: stored
     * 41 and running 42 opens the guide. Nothing here writes those keys back. It runs through
     * handler message 4, one second after onCreate.
     */
    private void checkFirstLaunch() {
        AppConfig.appVersionCode = UpgradeUtils.getVersionCode(this);
        int lastAppVersionCode = -1;
        boolean isFirstInSortAct = KeyValueStore.getInstance().getBoolean("isFirstInSortAct", true);
        lastAppVersionCode = KeyValueStore.getInstance().getInt("lastLocalAppVerCode", -1);
        if (isFirstInSortAct || lastAppVersionCode == -1 || lastAppVersionCode != AppConfig.appVersionCode) {
            boolean isMaster = AppConfig.isMaster;
            startActivity(new Intent(this, GuideActivity.class));
        }
    }

    /**
     * Click entry for views on this screen. Every click first goes to homeFragment when there is
     * one, and then the ids below are handled here as well, so one view can trigger both.
     */
    public void onClickHandle(View view) {
        if (homeFragment != null) {
            homeFragment.onClickHandle(view);
        }

        switch (view.getId()) {
            case R.id.share_ic_task_img:
                // The card switches between its collapsed form (hideShareCard) and its expanded
                // form (showShareCard), based on whether the inner layout is visible.
                if (shareTaskLayout.getVisibility() == View.VISIBLE) {
                    hideShareCard();
                } else {
                    showShareCard();
                }
                break;
            case R.id.share_ic_task_close_btn:
                hideShareCard();
                break;
            case R.id.share_ic_task_enter_btn:
                // Action 0 opens the share list, after the storage permission check in
                // handleShareAction.
                handleShareAction(0);
                break;
            case R.id.file_repair_card:
                // A tap on the repair card shows the state text or hides it again.
                if (fileRepairStateText.getVisibility() == View.VISIBLE) {
                    fileRepairStateText.setVisibility(View.GONE);
                } else {
                    fileRepairStateText.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Shares only the first queued entry, and its platform code picks the route: 0 goes to
     * shareLocalFile, 1 to ShareUtils.shareByPath, 2 to shareToWeChat; any other code does
     * nothing. Routes 0 and 2 pass shareCallback, whose success removes the entry and, through
     * STATE_CONNECT, shares the next one, so the queue is worked through one file at a time.
     */
    private void shareSelectedFile() {
        if (shareList == null || shareList.isEmpty()) {
            return;
        }
        String shareFileName = shareList.get(0).getShareFileName();
        int sharePlatform = shareList.get(0).getSharePlatform();
        switch (sharePlatform) {
            case 0:
                shareLocalFile(shareFileName);
                break;
            case 1:
                ShareUtils.shareByPath(this, shareFileName);

                break;
            case 2:
                shareToWeChat(shareFileName);
                break;
        }
    }

    /**
     * The Wi-Fi channel check runs only while wifiCheckNeeded is true. It stops for good once the
     * device reports a selected channel or once the check has been handled.
     */
    private void checkWifiChannels() {
        // An injected API that is still null ends the check for this tick; the scheduler tries
        // again 3 seconds later.
        CameraApi cameraApi = deviceApi;
        if (cameraApi == null) return;
        // Asynchronous Retrofit call whose callbacks arrive later on the main thread. The
        // scheduler can start another request before this one answers, and the wifiCheckNeeded
        // test inside onResponse lets only the first matching reply open the settings screen.
        cameraApi.getService().getWifiChannels().enqueue(new Callback<WifiChannelsParams>() {
            @Override
            public void onFailure(Call<WifiChannelsParams> call, Throwable t) {
                // A failure is only logged; the flag stays set, so the scheduler asks again on its
                // next tick while the device still counts as connected.
                CommonUtils.clearFileIfMounted("checkWifiChannels IOException=" + t.getMessage());
            }

            @Override
            public void onResponse(Call<WifiChannelsParams> call, Response<WifiChannelsParams> resp) {
                CommonUtils.clearFileIfMounted("checkWifiChannels  resp.isSuccessful() =" + resp.isSuccessful());
                CommonUtils.clearFileIfMounted("checkWifiChannels  resp.toString() =" + resp.toString());
                if (resp.isSuccessful()) {
                    WifiChannelsParams wifiChannelsParams = resp.body();
                    if (wifiChannelsParams != null) {
                        // The device has no selected channel yet. Its country name, type and
                        // channel are copied into both the current and the selected AppConfig
                        // fields, so the settings screen starts from the device's values.
                        if (!wifiChannelsParams.isIsselected()) {
                            if (wifiCheckNeeded) {
                                wifiCheckNeeded = false;
                                // Without a country the flag is still cleared, so the settings
                                // screen is not opened by a later reply either.
                                if (resp.body().getCountry() != null) {
                                    AppConfig.wifiCountry = resp.body().getCountry().getEn();
                                    AppConfig.wifiType = resp.body().getType();
                                    AppConfig.wifiChannel = resp.body().getChannel();
                                    AppConfig.selectedWifiCountry = AppConfig.wifiCountry;
                                    AppConfig.selectedWifiType = AppConfig.wifiType;
                                    AppConfig.selectedWifiChannel = AppConfig.wifiChannel;
                                    Intent intent = new Intent(SortActivity.this, WifiChannelsSettingsActivity.class);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            // A channel is already selected, so the check ends for good without
                            // opening settings.
                            wifiCheckNeeded = false;
                        }
                    }
                }
            }
        });
    }

    /**
     * Explains why the share needs permission and, on confirm, requests the storage permissions.
     * requestCode 0 (share list) is sent as REQUEST_SHARE_STORAGE and 1 (share dialog) as
     * REQUEST_SHARE_BT, so the result can resume the right action. Below Android M nothing is
     * shown, which matches hasPermissions returning true there.
     */
    private void showPermissionDialog(final int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        new AlertDialog.Builder(this).setTitle(R.string.request_permission)
                .setMessage(R.string.shareneedpermission_for_m)
                .setPositiveButton(R.string.go_to_open_permission, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (requestCode == 0) {
                            ActivityCompat.requestPermissions(SortActivity.this, storagePermissions, REQUEST_SHARE_STORAGE);
                        } else if (requestCode == 1) {
                            ActivityCompat.requestPermissions(SortActivity.this, storagePermissions, REQUEST_SHARE_BT);
                        }

                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false).show();
    }

    /**
     * Connects through BleManager. On success the device is stored and message 0 is posted after
     * 100 ms, so openNotify runs on the main thread. A failure or a later disconnect tears the
     * link down without rescanning and posts the connect-failed event.
     */
    private void connectBleDevice(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onConnectFail(BleException exception) {
                // A GattException with status 133 also posts the restart-app event;
                // onEventMainThread turns that into a snackbar when the window has focus.
                if (exception instanceof GattException) {
                    GattException gattException = (GattException) exception;
                    if (gattException.getGattStatus() == 133) {
                        eventBus.post(new EventMessage<>(
                                "com.evmedor.ifdive.data.bluetooth.restart.app.reconnect.handle"
                        ));
                    }
                }
                disconnectBle(false);
                eventBus.post(new EventMessage<>(
                        "com.evmedor.ifdive.data.bluetooth.bluetooth.ble.connect.failed"
                ));
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                SortActivity.this.bleDevice = device;
                handler.sendEmptyMessageDelayed(0, 100);
            }

            @Override
            public void onDisConnected(boolean isActiveDisconnect, BleDevice device,
                          BluetoothGatt gatt, int status) {
                disconnectBle(false);
                eventBus.post(new EventMessage<>(
                        "com.evmedor.ifdive.data.bluetooth.bluetooth.ble.connect.failed"
                ));
            }

            @Override
            public void onStartConnect() {
            }
        });
    }

    /**
     * Runs on a new thread. It deletes the first queued share record, and deletes the file itself
     * only when no record refers to that file name any more. It then drops the entry, updates
     * shareCount and posts STATE_CONNECT, which shares the next entry if any remain. Example: two
     * records for the same photo leave a count of 1 after the first delete, so the file stays.
     */
    private void deleteFirstShare() {
        final ShareBean bean = shareList.get(0);
        final ShareModel shareModel = new ShareModel();
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareModel.delete(bean, SortActivity.this);
                if (shareModel.getSharesCountWithFileName(SortActivity.this, bean.getShareFileName()) == 0) {
                    new File(bean.getShareFileName()).delete();
                }
                shareList.remove(0);
                shareCount = shareList.size();
                handler.sendEmptyMessage(STATE_CONNECT);
            }
        }).start();
    }

    /**
     * Sliding window over the upgrade file: chunkStart and chunkEnd bound the next payload,
     * chunkLength is its width, and sendComplete turns true once a window reaches the end of the
     * data.
     */
    private final int chunkSize = 16;
    private int chunkLength = 16;
    private int chunkStart = 0;
    private int chunkEnd = 16;
    private boolean sendComplete = false;

    /**
     * Sends data[chunkStart, chunkEnd) as one frame and moves the window forward by chunkLength.
     * When chunkEnd reaches or passes the end it is clamped and sendComplete is set, which marks
     * this frame as the last one. Example: with 40 bytes and a window of 32..48, the window is
     * clamped to 32..40, giving an 8-byte payload, and sendComplete becomes true.
     */
    private void sendChunk(byte[] data, BleDevice device, BluetoothGattCharacteristic characteristic) {
        if (chunkEnd >= data.length) {
            chunkEnd = data.length;
            sendComplete = true;
        }
        // The copy length is chunkEnd - chunkStart, so the window must satisfy chunkStart <=
        // chunkEnd <= data.length at this point.
        byte[] chunk = new byte[chunkEnd - chunkStart];
        System.arraycopy(data, chunkStart, chunk, 0, chunkEnd - chunkStart);
        writeChunk(data, buildFrame(chunk), device, characteristic);
        chunkStart = chunkEnd;
        chunkEnd = chunkStart + chunkLength;
    }

    /**
     * Writes one frame to the given characteristic. The SortActivity$SendCallback it creates gets
     * the whole data array along with the device and the characteristic, not just this frame. A
     * null frame returns without writing.
     */
    private void writeChunk(final byte[] data, byte[] frame, final BleDevice device, final BluetoothGattCharacteristic characteristic) {
        if (frame == null) {
            return;
        }
        BleManager.getInstance().write(device, characteristic.getService().getUuid().toString(), characteristic.getUuid().toString(), frame,
                new SortActivity$SendCallback(this, device, characteristic, data));
    }

    /**
     * Writes cc at once and 2120 after 500 ms, then calls sendUpgradeFile after 1500 ms. The
     * delays are posted on mainRadioGroup, so every step runs on the main thread.
     */
    private void sendHandshake(final BleDevice device, final BluetoothGattCharacteristic characteristic, final String filePath) {
        writeHex("cc", device, characteristic);
        mainRadioGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                writeHex("2120", device, characteristic);
            }
        }, 500);
        mainRadioGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendUpgradeFile(device, characteristic, filePath);
            }
        }, 1500);
    }

    /**
     * Timeline from this call: cc at 0 ms, 2120 at 500 ms, 2320 at 3000 ms (after waitingForRepair
     * is cleared), then the file is read and streamed from 6000 ms. When sendHandshake starts it
     * at 1500 ms, the whole sequence from startBleUpgrade is cc 0, 2120 500, cc 1500, 2120 2000,
     * 2320 4500, data 7500.
     */
    private void sendUpgradeFile(final BleDevice device, final BluetoothGattCharacteristic characteristic, final String filePath) {
        writeHex("cc", device, characteristic);
        mainRadioGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                writeHex("2120", device, characteristic);
            }
        }, 500);
        mainRadioGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                waitingForRepair = false;
                writeHex("2320", device, characteristic);
            }
        }, 3000);
        mainRadioGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Kept so the notification callback can hand the same path to
                // CommonUtils.onUpgradeFileSent when the reply arrives.
                pendingFilePath = filePath;
                byte[] data = CommonUtils.readBytes(CommonUtils.toFile(filePath));
                // A file that cannot be read ends the sequence here, after the three commands have
                // already been written.
                if (data == null) {
                    return;
                }
                // Example: a 100-byte file gives ceil(100 / 16.0) = ceil(6.25) = 7 packets.
                packetCount = (int) Math.ceil(data.length / 16.0F);
                // The cursor is reset before the first sendChunk, so a second upgrade starts from
                // the beginning of its own file.
                packetIndex = 1;
                chunkStart = 0;
                chunkEnd = 0;
                sendComplete = false;
                sendChunk(data, device, characteristic);
            }
        }, 6000);
    }

    /**
     * Collapsed form: hides the inner layout and sizes the card to wrap its content, 55 dp from
     * the top and 20 dp from the sides.
     */
    private void hideShareCard() {
        int top = CommonUtils.dipToPx(55.0F, this);
        int side = CommonUtils.dipToPx(20.0F, this);
        shareTaskLayout.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = top;
        params.leftMargin = side;
        params.rightMargin = side;
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        shareTaskCard.setLayoutParams(params);
    }

    /**
     * Expanded form: same margins, but the card stretches to the parent's width before the inner
     * layout becomes visible.
     */
    private void showShareCard() {
        int top = CommonUtils.dipToPx(55.0F, this);
        int side = CommonUtils.dipToPx(20.0F, this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = top;
        params.leftMargin = side;
        params.rightMargin = side;
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        shareTaskCard.setLayoutParams(params);
        shareTaskLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called from onCreate only when the orientation mode is 2. It replaces the shared device list
     * and sets up BleManager with logging, 7 reconnect attempts and a 5000 ms operation timeout.
     */
    private void initBleScanner() {
        AppConfig.bleDeviceList = new ArrayList<>();
        BleManager.getInstance().init(getApplication());
        BleManager.getInstance().enableLog(true).setReConnectCount(7).setOperateTimeout(5000);
    }

    /**
     * Points the injected CameraApi at the loopback address; nothing happens while deviceApi is
     * null.
     */
    private void setLocalHost() {
        CameraApi cameraApi = deviceApi;
        if (cameraApi == null) return;
        cameraApi.setHost("127.0.0.1");
    }

    /**
     * Fire-and-forget write of one handshake command. Nothing is written while the device or its
     * name is null, and a failed write calls onDownloadFailed on the firmware upgrade fragment
     * when one is set.
     */
    private void writeHex(String hex, BleDevice device, BluetoothGattCharacteristic characteristic) {
        if (device != null && device.getName() != null) {
            BleManager.getInstance().write(device, characteristic.getService().getUuid().toString(), characteristic.getUuid().toString(),
                    HexUtil.hexStringToBytes(hex), new BleWriteCallback() {
                        @Override
                        public void onWriteFailure(BleException exception) {
                            if (firmwareUpgradeFragment != null) {
                                firmwareUpgradeFragment.onDownloadFailed();
                            }
                        }

                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        }
                    });
        }
    }

    /**
     * Main-thread dispatcher for work started by BLE callbacks, worker threads and the scheduler.
     * Codes: 0 turns on notifications, 1 sends the connect command, 2 scans, 3 sends 015600, 4
     * runs the first-launch check, and 5 to 8 are the share and Wi-Fi states. onDestroy removes
     * all of its pending messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    openNotify();
                    return;
                case 1:
                    // Message 1 chooses the command by name: names containing Gamepad get 0155cc
                    // with type 0, all others 0100 with type 1. The type decides which connected
                    // flag writeCommand's success callback sets.
                    if (bleDevice == null) {
                        return;
                    }
                    String name = bleDevice.getName();
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    if (name.contains(gamepadName)) {
                        writeCommand("0155cc", 0);
                    } else {
                        writeCommand("0100", 1);
                    }
                    return;
                case 2:
                    scanBleDevices();
                    return;
                case 3:
                    // Message 3 writes 015600 only for names containing Gamepad, INVENT, SZSY or
                    // Tv231u; other names do nothing.
                    if (bleDevice == null) {
                        return;
                    }
                    String deviceName = bleDevice.getName();
                    if (TextUtils.isEmpty(deviceName)) {
                        return;
                    }
                    if (deviceName.contains(gamepadName)) {
                        writeCommand("015600", 2);

                        return;
                    }
                    if (bleDevice.getName().contains(inventName) || bleDevice.getName().contains(szsyName) || bleDevice.getName().contains(tv231uName)) {
                        writeCommand("015600", 2);

                        return;
                    }
                    return;
                case 4:
                    checkFirstLaunch();
                    return;
                case STATE_FIRST:
                    // STATE_FIRST only updates the badge after refreshShareCount. STATE_CONNECT
                    // does the same and also shares the next queued file, which chains the shares
                    // one after another.
                    if (shareCount > 0) {
                        shareTaskCard.setVisibility(View.VISIBLE);
                        shareTaskNumText.setText(String.valueOf(shareCount));
                        return;
                    } else {
                        shareTaskCard.setVisibility(View.GONE);
                        return;
                    }
                // Reached after loadShares has refilled the queue; it shares the first entry
                // without touching the badge.
                case STATE_SHARES:
                    shareSelectedFile();
                    return;
                case STATE_CONNECT:
                    if (shareCount > 0) {
                        shareTaskCard.setVisibility(View.VISIBLE);
                        shareTaskNumText.setText(String.valueOf(shareCount));
                        shareSelectedFile();
                    } else {
                        shareTaskCard.setVisibility(View.GONE);
                    }
                    return;
                case STATE_SCAN:
                    checkWifiChannels();
                    return;
                default:
                    return;
            }
        }
    };

    // 帧格式：0x27 + 数据长度 + 数据 + 0x20
    private byte[] buildFrame(byte[] pak) {
        // Payloads shorter than 16 bytes come from a clamped end window or an empty window; they
        // are logged in hex.
        if (pak.length < 16) {
            CommonUtils.log("onCharacteristicChanged: split_data.length = " + pak.length + "  HexUtil.formatHexString(split_data) = " + HexUtil.formatHexString(pak));
        }
        byte[] value = new byte[3 + pak.length];
        System.arraycopy(pak, 0, value, 2, pak.length);
        value[0] = 0x27;
        // The length byte holds pak.length as is, so a payload must stay at 255 bytes or fewer;
        // sendChunk keeps it at 16. Example: an 8-byte payload gives an 11-byte frame 27 08, then
        // the 8 bytes, then 20.
        value[1] = (byte) (pak.length);
        value[value.length - 1] = 0x20;
        return value;
    }

    /**
     * Only installs the scan rule: the filter names and a 120000 ms timeout. The scan itself
     * starts in scanBleDevices, which startBleScanAndConnect reaches through disconnectBle(true).
     */
    private void startBleScan() {
        String[] names = TextUtils.isEmpty(deviceNameFilter) ? null : deviceNameFilter.split(",");
        BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().setDeviceName(true, names).setScanTimeOut(120000L).build();
        BleManager.getInstance().initScanRule(scanRule);
    }

    /**
     * Shares an existing file through ShareUtils.shareToFacebook with callbackManager, whose
     * result comes back through onActivityResult. A missing file shows the error dialog and leaves
     * the queue as it is.
     */
    private void shareLocalFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            ShareUtils.shareToFacebook(this, file, callbackManager, shareCallback);
        } else {
            showErrorDialog(getString(R.string.share_errer_tip_1));
        }
    }

    /**
     * True when every listed permission is granted. Before Android M there are no runtime
     * permissions, so it returns true, and an empty list also returns true.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Spins the progress image one full turn per second, repeating without end (-1 is
     * ValueAnimator.INFINITE) until stopRepairAnim ends it. Each call creates a new animator in
     * rotationAnimator.
     */
    private void startRepairAnim() {
        fileRepairProgressImg.setVisibility(View.VISIBLE);
        rotationAnimator = ObjectAnimator.ofFloat(fileRepairProgressImg, "rotation", 0.0F, 360.0F);
        rotationAnimator.setRepeatCount(-1);
        rotationAnimator.setDuration(1000);
        LinearInterpolator interpolator = new LinearInterpolator();
        rotationAnimator.setInterpolator(interpolator);
        rotationAnimator.start();
    }

    /**
     * Same existence check as shareLocalFile, but the file goes to WxApiHelper.shareImage with
     * shareCallback.
     */
    private void shareToWeChat(String path) {
        File file = new File(path);
        if (file.exists()) {
            WxApiHelper.shareImage(this, file, shareCallback);
        } else {
            showErrorDialog(getString(R.string.share_errer_tip_1));
        }
    }

    /**
     * Leaves the animator alone when none was ever started; end() jumps the rotation to its final
     * value before the image is hidden.
     */
    private void stopRepairAnim() {
        ObjectAnimator animator = rotationAnimator;
        if (animator != null) {
            animator.end();
        }
        fileRepairProgressImg.setVisibility(View.GONE);
    }

    /**
     * Shown at most once per activity, because shareDialogEnabled is never set back. It cannot be
     * dismissed by back or by an outside touch, only by its buttons.
     */
    private void showShareDialog() {
        // After the first showing this returns at once, whether that dialog was confirmed or
        // cancelled.
        if (!shareDialogEnabled) {
            return;
        }
        Dialog dialog = shareDialog;
        // A dialog that is already showing is left alone, and the one-time flag stays unused.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        shareDialogEnabled = false;
        shareDialog = new ChooseTipDialog(this, screenWidth, false);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.setCancelable(false);
        shareDialog.setMessage(getString(R.string.do_you_want_share));
        shareDialog.show();
        shareDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm loads the queued shares on a worker thread, and STATE_SHARES then shares
                // the first one.
                loadShares();
                shareDialog.dismiss();
            }
        });
        shareDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
    }

    // 根据升级文件路径选择升级目标
    private void autoSelectUpgradeTarget(String filePath) {
        // Order matters: fw/mini.ap.system is tested before fw/mini.ap, because any path
        // containing the first also contains the second. Example: .../fw/mini.ap.system/a.bin
        // gives UIFlag 5, and .../fw/mini.ap/a.bin gives UIFlag 3. Every branch goes through
        // showFirmwareUpgrade, so nothing shows unless the home fragment is visible.
        Log.e("TAg", "autoSelectManualUpgradeTarget: " + filePath);
        if (filePath.contains("fw/mini.rov")) {
            showFirmwareUpgrade(filePath, 1, 1);
        } else if (filePath.contains("fw/glds")) {
            showFirmwareUpgrade(filePath, 1, 0);
        } else if (filePath.contains("fw/m2-rov")) {
            showFirmwareUpgrade(filePath, 1, 2);
        } else if (filePath.contains("fw/mini.ap.system")) {
            showFirmwareUpgrade(filePath, 5, 0);
        } else if (filePath.contains("fw/mini.ap")) {
            showFirmwareUpgrade(filePath, 3, 0);
        } else if (filePath.contains("fw/handle")) {
            showFirmwareUpgrade(filePath, 7, 0);
        } else if (filePath.contains("fw/m2-ap")) {
            showFirmwareUpgrade(filePath, 9, 0);
        } else if (filePath.contains("fw/chasing_rc")) {
            showFirmwareUpgrade(filePath, 10, 0);
        } else if (filePath.contains("fw/c-spssap")) {
            showFirmwareUpgrade(filePath, 11, 0);
        } else {
            // 否则当做机身升级处理
            showFirmwareUpgrade(filePath, 1, 3);
        }
    }

    /**
     * Message-only dialog that neither back nor an outside touch can dismiss.
     */
    private void showErrorDialog(String message) {
        Dialog dialog = new MessageDialog(this, message);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Finds the write characteristic and writes hex to it. A device named exactly Gamepad reuses
     * the service openNotify chose and takes its second characteristic. Other devices search for a
     * service whose UUID starts with 0000ffe5 and, in it, a characteristic starting with 0000ffe9.
     * Any failed lookup disconnects without rescanning. bleDevice must not be null; the handler
     * checks this before messages 1 and 3.
     */
    private void writeCommand(String hex, final int commandType) {
        if (bleDevice.getName() == null) {
            disconnectBle(false);
            return;
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic = null;
        if (bleDevice.getName().equals(gamepadName)) {
            if (bluetoothService.getCharacteristics().size() < 2) {
                disconnectBle(false);
                return;
            }
            bluetoothGattCharacteristic = bluetoothService.getCharacteristics().get(1);
        } else {
            BluetoothGatt bluetoothGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
            if (bluetoothGatt == null) {
                disconnectBle(false);
                return;
            }
            List<BluetoothGattService> list = bluetoothGatt.getServices();
            if (list.size() > 0) {
                // The labelled break leaves both loops at the first match. If an ffe5 service has
                // no ffe9 characteristic the search goes on, and when nothing matches
                // bluetoothService keeps that service while the characteristic stays null, which
                // leads to the disconnect at the end.
                search:
                for (int i = 0; i < list.size(); i++) {
                    String serviceUuid = list.get(i).getUuid().toString();
                    if (serviceUuid.startsWith("0000ffe5") || serviceUuid.startsWith("0000FFE5")) {
                        bluetoothService = list.get(i);
                        List<BluetoothGattCharacteristic> charList = bluetoothService.getCharacteristics();
                        if (charList.size() > 0) {
                            for (int k = 0; k < charList.size(); k++) {
                                BluetoothGattCharacteristic characteristic = charList.get(k);
                                String charUuid = characteristic.getUuid().toString();
                                if (charUuid.startsWith("0000ffe9") || charUuid.startsWith("0000FFE9")) {
                                    bluetoothGattCharacteristic = characteristic;
                                    break search;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (bluetoothService != null && bluetoothGattCharacteristic != null) {
            // An empty command returns after the lookup, without writing and without
            // disconnecting.
            if (TextUtils.isEmpty(hex)) {
                return;
            }
            BleManager.getInstance().write(bleDevice, bluetoothGattCharacteristic.getService().getUuid().toString(),
                    bluetoothGattCharacteristic.getUuid().toString(), HexUtil.hexStringToBytes(hex), new BleWriteCallback() {
                        @Override
                        public void onWriteFailure(BleException exception) {
                            // Any failed write, including the 015600 write from message 3, reposts
                            // message 1, which resends the connect command rather than this hex.
                            // With the counter below 3 this allows three retries until the counter
                            // is reset.
                            if (sendRetry < 3) {
                                sendRetry++;
                                handler.sendEmptyMessageDelayed(1, 100);
                            }
                        }

                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            // Only the first successful connect command (type 0 or 1) while
                            // bleConnected is false posts the connected event and sets the flags.
                            // Type 0 marks a gamepad; type 1 marks a remote and arms the one-time
                            // upgrade tip check in the polling thread. Type 2 writes change
                            // nothing here.
                            if ((commandType == 0 || commandType == 1) && !AppConfig.bleConnected) {
                                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.bluetooth.ble.connected"));
                                AppConfig.bleConnected = true;
                                if (commandType == 0) {
                                    AppConfig.gamepadConnected = true;
                                } else if (commandType == 1) {
                                    AppConfig.remoteConnected = true;
                                    AppConfig.remoteUpgradeCheckPending = true;
                                }
                            }
                        }
                    });
            return;
        }
        disconnectBle(false);
    }

    /**
     * Background loop that runs every 5 seconds while a device and a service are known. Names
     * containing Gamepad get message 1 and then message 3; INVENT, SZSY and Tv231u names get
     * message 3 only while no upgrade fragment is showing. The 100 and 200 ms delays keep the
     * connect command ahead of 015600.
     */
    private void startPollingThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (pollingRunning) {
                    if (bluetoothService != null && bleDevice != null) {
                        if (bleDevice.getName() != null && bleDevice.getName().contains(gamepadName)) {
                            handler.sendEmptyMessageDelayed(1, 100);
                            handler.sendEmptyMessageDelayed(3, 200);
                        } else if (bleDevice.getName() != null && (bleDevice.getName().contains(inventName)
                                || bleDevice.getName().contains(szsyName) || bleDevice.getName().contains(tv231uName))
                                && !upgradeShowing) {
                            handler.sendEmptyMessageDelayed(3, 200);
                        }
                        // The remote-controller upgrade tip is posted at most once per connection.
                        // The pending flag is cleared only when the online version compares newer
                        // than AppConfig.bleRemoteVersion, the version the remote reports.
                        if (AppConfig.remoteConnected && AppConfig.remoteUpgradeCheckPending) {
                            OnlineFirmwareResponseBody body = App.getOnlineFirmwareBody();
                            // The body and its data are checked for null first; a null
                            // remote_controller entry also skips the tip for this round, and the
                            // next round checks again.
                            OnlineFirmwareBean remoteController = (body == null || body.getData() == null) ? null : body.getRemote_controller();
                            if (remoteController != null && CommonUtils.compareVersions(remoteController.getVersion(), AppConfig.bleRemoteVersion) > 0) {
                                AppConfig.remoteUpgradeCheckPending = false;
                                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.firmware.upgrade.tip.handle",
                                        new CompareFirewareVerBean(remoteController.getVersion(), remoteController)));
                            }
                        }
                    }
                    // An interruption is only printed; the loop keeps going until pollingRunning
                    // is false.
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Action 0 opens SharesListActivity and action 1 the one-time share dialog, both only when
     * storage permissions are granted; otherwise the permission dialog gets the action as its
     * requestCode.
     */
    private void handleShareAction(int action) {
        if (hasPermissions(this, storagePermissions)) {
            if (action == 0) {
                startActivity(new Intent(this, SharesListActivity.class));
            } else if (action == 1) {
                showShareDialog();
            }
        } else {
            showPermissionDialog(action);
        }
    }

    /**
     * One-thread scheduler ticking every 3 seconds after a 3-second delay. The fragments'
     * connection checks run on that scheduler thread, while the Wi-Fi request goes through
     * STATE_SCAN so that it starts on the main thread. Only onDestroy stops it.
     */
    private void startScheduler() {
        scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (homeFragment != null) {
                    homeFragment.checkCameraConnection();
                }
                if (boxHomeFragment != null) {
                    boxHomeFragment.checkConnectionTimeout();
                }
                if (DeviceModeChecker.isDeviceConnected() && wifiCheckNeeded) {
                    handler.sendEmptyMessage(STATE_SCAN);
                }
            }
        }, 3, 3, TimeUnit.SECONDS);
    }

    /**
     * Starts a BLE scan unless checkScanRate refuses it. When the scan starts, devices that are no
     * longer connected leave AppConfig.bleDeviceList; each result then replaces any earlier entry
     * for the same device and posts the scan-update event.
     */
    private void scanBleDevices() {
        if (!checkScanRate()) {
            return;
        }
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onLeScan(BleDevice device) {
                super.onLeScan(device);
            }

            @Override
            public void onScanFinished(List<BleDevice> list) {
                if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
                    return;
                }
                AppConfig.bleDeviceList.size();
            }

            @Override
            public void onScanStarted(boolean success) {
                removeDisconnectedDevices();
            }

            @Override
            public void onScanning(BleDevice device) {
                addScannedDevice(device);
                eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.bluetooth.bluetooth.ble.scan.update"));
            }
        });
    }

    // 30秒内最多允许扫描5次，超出则本次不扫描
    private boolean checkScanRate() {
        // The first five calls fill stamp slots 1 to 5, one slot per call, and each of them is
        // allowed.
        long now = System.currentTimeMillis();
        long time1 = KeyValueStore.getInstanceLegacy(this).getLong("pref_bt_ble_scan_timestamp_1", -1L);
        long time2 = KeyValueStore.getInstanceLegacy(this).getLong("pref_bt_ble_scan_timestamp_2", -1L);
        long time3 = KeyValueStore.getInstanceLegacy(this).getLong("pref_bt_ble_scan_timestamp_3", -1L);
        long time4 = KeyValueStore.getInstanceLegacy(this).getLong("pref_bt_ble_scan_timestamp_4", -1L);
        long time5 = KeyValueStore.getInstanceLegacy(this).getLong("pref_bt_ble_scan_timestamp_5", -1L);
        if (time1 == -1L) {
            KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_1", now);
        } else if (time2 == -1L) {
            KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_2", now);
        } else if (time3 == -1L) {
            KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_3", now);
        } else if (time4 == -1L) {
            KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_4", now);
        } else if (time5 == -1L) {
            KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_5", now);
        } else {
            // With all five slots full, a call is refused when the five stored scans span at most
            // 30 s and the latest was at most 30 s ago. Example: scans at 0, 5, 10, 15 and 20 s
            // with a call at 25 s give a span of 20 s and a gap of 5 s, so the call is refused.
            long span = time5 - time1;
            if (span <= 30000L && now - time5 <= 30000L && now >= time5) {
                return false;
            }
            // A clock that went backwards restarts the window, with only this call recorded.
            if (now < time5) {
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_1", now);
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_2", -1L);
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_3", -1L);
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_4", -1L);
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_5", -1L);
            } else if (now - time5 > 30000L) {
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_1", now);
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_2", -1L);
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_3", -1L);
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_4", -1L);
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_5", -1L);
            } else if (span > 30000L) {
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_1", time2);
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_2", time3);
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_3", time4);
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_4", time5);
                KeyValueStore.getInstanceLegacy(this).putLong("pref_bt_ble_scan_timestamp_5", now);
            }
        }
        return true;
    }

    /**
     * Reloads every queued share on a worker thread, then posts STATE_SHARES so the first one is
     * shared on the main thread.
     */
    private void loadShares() {
        final ShareModel shareModel = new ShareModel();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (shareList != null) {
                    shareList.clear();
                }
                shareList = shareModel.getAllShares(SortActivity.this);
                handler.sendEmptyMessage(STATE_SHARES);
            }
        }).start();
    }

    /**
     * Uses the same ffe5 service and ffe9 characteristic search as writeCommand, but without the
     * Gamepad shortcut, then starts the timed handshake. It returns true once the handshake is
     * scheduled, not when the file has been sent. It returns false for a null name, a missing GATT
     * or a failed lookup, and the last two also disconnect. bleDevice must not be null.
     */
    public boolean startBleUpgrade(String filePath) {
        if (bleDevice.getName() == null) {
            return false;
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic = null;
        BluetoothGatt bluetoothGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        if (bluetoothGatt == null) {
            disconnectBle(false);
            return false;
        }
        List<BluetoothGattService> list = bluetoothGatt.getServices();
        if (list.size() > 0) {
            search:
            for (int i = 0; i < list.size(); i++) {
                String serviceUuid = list.get(i).getUuid().toString();
                if (serviceUuid.startsWith("0000ffe5") || serviceUuid.startsWith("0000FFE5")) {
                    bluetoothService = list.get(i);
                    List<BluetoothGattCharacteristic> charList = bluetoothService.getCharacteristics();
                    if (charList.size() > 0) {
                        for (int k = 0; k < charList.size(); k++) {
                            BluetoothGattCharacteristic characteristic = charList.get(k);
                            String charUuid = characteristic.getUuid().toString();
                            if (charUuid.startsWith("0000ffe9") || charUuid.startsWith("0000FFE9")) {
                                bluetoothGattCharacteristic = characteristic;
                                break search;
                            }
                        }
                    }
                }
            }
        }
        if (bluetoothService != null && bluetoothGattCharacteristic != null) {
            sendHandshake(bleDevice, bluetoothGattCharacteristic, filePath);
            return true;
        }
        disconnectBle(false);
        return false;
    }

    /**
     * Clears the reported remote version and the connected flag, drops every BleManager connection
     * and closes the stored device's GATT. With restartScan the device list is emptied, any
     * running scan is cancelled and a new scan is tried, subject to checkScanRate.
     */
    public void disconnectBle(boolean restartScan) {
        AppConfig.bleRemoteVersion = null;
        AppConfig.bleConnected = false;
        BleManager.getInstance().disconnectAllDevice();
        if (restartScan) {
            AppConfig.bleDeviceList.clear();
        }
        if (bleDevice != null) {
            BluetoothGatt bluetoothGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
            if (bluetoothGatt != null) {
                bluetoothGatt.close();
            }
        }
        if (restartScan) {
            BleManager.getInstance().cancelScan();
            scanBleDevices();
        }
    }

    public void removeDisconnectedDevices() {
        // Stepping i back after each removal keeps the next element from being skipped. Example:
        // with [a, b] both disconnected, a is removed at 0 and i goes back to -1; b then sits at 0
        // and is removed as well.
        for (int i = 0; i < AppConfig.bleDeviceList.size(); i++) {
            BleDevice device = AppConfig.bleDeviceList.get(i);
            if (!BleManager.getInstance().isConnected(device)) {
                AppConfig.bleDeviceList.remove(i);
                i--;
            }
        }
    }

    /**
     * Counts the stored shares on a worker thread and posts STATE_FIRST to update the badge;
     * onResume calls it every time.
     */
    public void refreshShareCount() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ShareModel shareModel = new ShareModel();
                shareCount = shareModel.getSharesCount(SortActivity.this);
                handler.sendEmptyMessage(STATE_FIRST);
            }
        }).start();
    }

    /**
     * Both fragment updates go through runOnUiThread, so they can be called from any thread; each
     * is skipped while homeFragment is null, as in box mode.
     */
    public void notifyHomeFragment() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (homeFragment != null) homeFragment.updatePrivacyText();
            }
        });
    }

    public void setHomeFragmentVisible(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (homeFragment != null) homeFragment.setVisibleState(visible);
            }
        });
    }

    /**
     * Blue card with the spinning progress image and the time text. The state text shows for 1500
     * ms and then hides, while the card stays until showRepairDone or showRepairFailed.
     */
    public void showRepairing() {
        fileRepairStateImg.setVisibility(View.INVISIBLE);
        fileRepairTimeText.setVisibility(View.VISIBLE);
        fileRepairStateText.setText(R.string.repairing);
        fileRepairStateText.setVisibility(View.VISIBLE);
        fileRepairCard.setCardBackgroundColor(getResources().getColor(R.color.sky_blue));
        startRepairAnim();
        fileRepairCard.setVisibility(View.VISIBLE);

        mainRadioGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                fileRepairStateText.setVisibility(View.GONE);
            }
        }, 1500);
    }

    /**
     * Stops the spinner and hides the card at once, then reports the failure in a short snackbar.
     */
    public void showRepairFailed() {
        stopRepairAnim();
        fileRepairCard.setVisibility(View.GONE);
        CommonUtils.showSnackbar(mainRadioGroup, R.string.repair_failed, Toast.LENGTH_SHORT);
    }

    /**
     * Green card with the done text; the spinner stops and the card is hidden again after 2000 ms.
     */
    public void showRepairDone() {
        fileRepairStateImg.setVisibility(View.VISIBLE);
        fileRepairTimeText.setVisibility(View.GONE);
        fileRepairStateText.setVisibility(View.VISIBLE);
        fileRepairStateText.setText(R.string.repair_done);
        fileRepairCard.setCardBackgroundColor(getResources().getColor(R.color.green_bg));
        stopRepairAnim();
        fileRepairCard.setVisibility(View.VISIBLE);

        mainRadioGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                fileRepairCard.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * Moves a thumbnail of localPath from shareLabelY toward the top bar while it shrinks and
     * fades over 1000 ms. The vertical path has two points in between, a third of the distance
     * apart. Example: shareLabelY 900, thumbHeight 200 and barHeight 50 give endY -50, deltaY 950
     * and step 316, so the path is 900, 584, 268, -50.
     */
    public void animateShareThumb(String localPath, int shareLabelY, int thumbHeight, int thumbWidth, int barHeight) {
        Glide.with(this).load(localPath).placeholder(R.drawable.empty_photo).into(picDownloadAnim);
        picDownloadAnim.setVisibility(View.VISIBLE);
        int endY = -thumbHeight / 2 + barHeight;
        int deltaY = Math.abs(shareLabelY - endY);
        int step = deltaY / 3;
        int anchorY1;
        int anchorY2;
        if (shareLabelY > endY) {
            anchorY1 = shareLabelY - step;
            anchorY2 = anchorY1 - step;
        } else {
            anchorY1 = shareLabelY + step;
            anchorY2 = anchorY1 + step;
        }

        // Horizontal path: start, a quarter of the screen width, then the spot that centres the
        // thumbnail. Example: screenWidth 1080 and thumbWidth 200 give 0, 270 and 440; screenWidth
        // / 4 and thumbWidth / 2 are integer divisions.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(picDownloadAnim, "translationX", 0f, screenWidth / 4, screenWidth * 0.5f - thumbWidth / 2);
        translateX.setDuration(1000);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(picDownloadAnim, "translationY",
                shareLabelY, anchorY1, anchorY2, endY);
        translateY.setDuration(1000);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(picDownloadAnim, "scaleX", 1.0f, 0.5f, 0.01f);
        scaleX.setDuration(1000);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(picDownloadAnim, "scaleY", 1.0f, 0.5f, 0.01f);
        scaleY.setDuration(1000);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(picDownloadAnim, "alpha", 1.0f, 0.5f, 0.1f);
        alpha.setDuration(1000);
        AnimatorSet set = new AnimatorSet();
        set.play(translateX).with(translateY).with(scaleX).with(scaleY).with(alpha);
        set.start();
        // The end listener, added right after start(), hides the image again when the 1000 ms run
        // finishes.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                picDownloadAnim.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * These gallery and home updates go through runOnUiThread, and each does nothing
     * when its fragment field is null.
     */
    public void notifyGalleryPath(final String path) {
        // The path is captured as a final local variable, so the gallery gets the value passed in
        // even if the call came from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (galleryFragment != null) galleryFragment.openPictureBeautifyActivity(path);
            }
        });
    }

    public void notifyGalleryEntity(final RvGalleryDetailsEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (galleryFragment != null) galleryFragment.showShareMenu(entity);
            }
        });
    }

    public static GalleryFragment2 getGalleryFragment(SortActivity activity) {
        return activity.galleryFragment;
    }

    // The chunked BLE send's write callback (SortActivity$SendCallback) reaches the transfer
    // state through these.
    static FirmwareUpgradeFragmentNewV1 getFirmwareUpgradeFragment(SortActivity activity) {
        // Plain field access for the write callback, which takes the activity as its first
        // argument; none of these accessors checks for null.
        return activity.firmwareUpgradeFragment;
    }

    static RadioGroup getMainRadioGroup(SortActivity activity) {
        return activity.mainRadioGroup;
    }

    static boolean isSendComplete(SortActivity activity) {
        return activity.sendComplete;
    }

    static void sendChunksStatic(SortActivity activity, byte[] data, BleDevice device, BluetoothGattCharacteristic characteristic) {
        activity.sendChunk(data, device, characteristic);
    }

    static int getSendIndex(SortActivity activity) {
        return activity.packetIndex;
    }

    static int getChunkCount(SortActivity activity) {
        return activity.packetCount;
    }

    static void incrementSendIndex(SortActivity activity) {
        activity.packetIndex++;
    }

    static void sendData(SortActivity activity, String hex, BleDevice device, BluetoothGattCharacteristic characteristic) {
        activity.writeHex(hex, device, characteristic);
    }

    static void writeCommand(SortActivity activity, String hex, int commandType) {
        activity.writeCommand(hex, commandType);
    }

    static void setWaitingForRepair(SortActivity activity, boolean waiting) {
        activity.waitingForRepair = waiting;
    }

    static void setUpgradeShowing(SortActivity activity, boolean showing) {
        activity.upgradeShowing = showing;
    }

    /**
     * Gallery requests that need the storage permission: each runs in the gallery fragment once
     * the permission is granted.
     */
    public void requestDownload(boolean isOsd) {
        // Each request wraps its action in a callback that holds this activity, and
        // setStorageCallback runs it.
        setStorageCallback(new SortActivity$SetEnabledCallback(this, isOsd));
    }

    public void onDownloadAdded() {
        setStorageCallback(new SortActivity$RefreshGalleryCallback(this));
    }

    public void openPictureBeautify(String name) {
        setStorageCallback(new SortActivity$NotifyPathCallback(this, name));
    }

    public void openShare(RvGalleryDetailsEntity entity) {
        setStorageCallback(new SortActivity$SelectEntityCallback(this, entity));
    }

    /**
     * Icon and clickability change together: blue and clickable when enabled, grey and not
     * clickable when disabled.
     */
    public void setDeleteEnabled(boolean enabled) {
        if (enabled) {
            deleteIcon.setImageResource(R.mipmap.delete_blue);
            deleteIcon.setClickable(true);
        } else {
            deleteIcon.setImageResource(R.mipmap.delete_gray);
            deleteIcon.setClickable(false);
        }
    }

    /**
     * Same pairing as setDeleteEnabled, for the download icon.
     */
    public void setDownloadEnabled(boolean enabled) {
        if (enabled) {
            downloadIcon.setImageResource(R.mipmap.download_blue);
            downloadIcon.setClickable(true);
        } else {
            downloadIcon.setImageResource(R.mipmap.download_gray);
            downloadIcon.setClickable(false);
        }
    }

    /**
     * Example: a count of 3 gives the file_selection text followed by " (3)".
     */
    public void updateSelectCount(int count) {
        selectNumText.setText(getString(R.string.file_selection) + " (" + count + ")");
    }

    public void noOpToggle(boolean flag) {
    }

    /**
     * Shows the privacy and location dialog when fine location, or on Android 12 and later
     * Bluetooth connect or scan, is not granted. connectPerm and scanPerm start at 0, the value of
     * PERMISSION_GRANTED, so before Android 12 only location decides.
     */
    public void checkPermissionsAndPrivacy() {
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int connectPerm = 0, scanPerm = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            connectPerm = ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            scanPerm = ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN");
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED || connectPerm != 0 || scanPerm != 0) {
            CommonUtils.clearFileIfMounted("申请权限   SortActivity.onCreate");
            PrivacyLocationDialog privacyDialog = new PrivacyLocationDialog();
            privacyDialog.init(getBaseContext(), CommonUtils.getScreenWidth(this), isLandscape);
            privacyDialog.setOnResultListener(new PrivacyLocationDialog.OnResultListener() {
                @Override
                public void onResult(boolean accepted) {
                    // The request always includes storage and, on Android 12 and later, the two
                    // Bluetooth permissions; location is added only when the user accepted, and
                    // declining finishes the activity.
                    List<String> permList = new ArrayList<>();
                    permList.add("android.permission.READ_EXTERNAL_STORAGE");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        permList.add("android.permission.BLUETOOTH_CONNECT");
                        permList.add("android.permission.BLUETOOTH_SCAN");
                    }
                    permList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (accepted) {
                        permList.add("android.permission.ACCESS_FINE_LOCATION");
                    } else {
                        finish();
                    }
                    String[] permsArray = permList.toArray(new String[permList.size()]);
                    ActivityCompat.requestPermissions(SortActivity.this, permsArray, REQUEST_PRIVACY_PERMISSIONS);
                }
            });
            privacyDialog.show(getSupportFragmentManager(), "privacyLocationDialog");
        }
    }

    /**
     * True only for a connected device whose name contains INVENT, Tv231u or SZSY; a gamepad gives
     * false.
     */
    public boolean shouldScanBle() {
        return bleDevice != null && BleManager.getInstance().isConnected(bleDevice) && bleDevice.getName() != null
                && (bleDevice.getName().contains("INVENT") || bleDevice.getName().contains("Tv231u") || bleDevice.getName().contains("SZSY"));
    }

    /**
     * Runs from message 0 after a connection and needs at least four GATT services, or it
     * disconnects. A device named exactly Gamepad uses the fourth service and its first
     * characteristic, and that service needs at least two characteristics because writeCommand
     * uses the second. Other devices use the first service starting with 0000ffe0 and its first
     * characteristic starting with 0000ffe4.
     */
    public void openNotify() {
        if (bleDevice.getName() == null) {
            disconnectBle(false);
            return;
        }
        BluetoothGatt bluetoothGatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
        if (bluetoothGatt == null) {
            disconnectBle(false);
            return;
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic = null;
        List<BluetoothGattService> list = bluetoothGatt.getServices();
        boolean servicesMissing = list == null || list.size() < 4;
        if (servicesMissing) {
            disconnectBle(false);
            return;
        }
        if (bleDevice.getName().equals(gamepadName)) {
            bluetoothService = bluetoothGatt.getServices().get(3);
            if (bluetoothService.getCharacteristics().size() < 2) {
                disconnectBle(false);
                return;
            }
            bluetoothGattCharacteristic = bluetoothService.getCharacteristics().get(0);
        } else {
            boolean found = false;
            for (int i = 0; i < list.size(); i++) {
                boolean isTargetService = list.get(i).getUuid().toString().startsWith("0000ffe0") || list.get(i).getUuid().toString().startsWith("0000FFE0");
                if (isTargetService) {
                    bluetoothService = list.get(i);
                    List<BluetoothGattCharacteristic> charList = bluetoothService.getCharacteristics();
                    boolean hasChars = charList.size() > 0;
                    if (hasChars) {
                        for (int k = 0; k < charList.size(); k++) {
                            BluetoothGattCharacteristic characteristic = charList.get(k);
                            boolean charStart = characteristic.getUuid().toString().startsWith("0000ffe4") || characteristic.getUuid().toString().startsWith("0000FFE4");
                            if (charStart) {
                                bluetoothGattCharacteristic = characteristic;
                                found = true;
                                break;
                            }
                        }
                    }
                }
                if (found) {
                    break;
                }
            }
        }
        // bluetoothService can still hold a service from an earlier lookup when no ffe0 service
        // matches, so the null characteristic is what detects a failed search here.
        if (bluetoothService == null || bluetoothGattCharacteristic == null) {
            disconnectBle(false);
            return;
        }
        BleManager.getInstance().notify(bleDevice, bluetoothGattCharacteristic.getService().getUuid().toString(), bluetoothGattCharacteristic.getUuid().toString(), new BleNotifyCallback() {
            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Every notification goes to BleRemoteController first; the repair check below
                // adds to that only while waitingForRepair is set.
                BleRemoteController.getInstance().onBytesReceived(data);
                if (waitingForRepair) {
                    String receivedHex = HexUtil.formatHexString(data, false);
                    // The received bytes are turned into a hex string and searched for 025556. A
                    // match clears the wait, reports a successful reboot, resends the connect
                    // command after 100 ms, resets the retry counter and hands the pending path to
                    // CommonUtils.onUpgradeFileSent.
                    if (receivedHex != null && receivedHex.length() >= 6 && receivedHex.contains("025556")) {
                        waitingForRepair = false;
                        if (firmwareUpgradeFragment != null) {
                            firmwareUpgradeFragment.onRebootSuccess();
                        }
                        handler.sendEmptyMessageDelayed(1, 100);
                        sendRetry = 0;
                        CommonUtils.onUpgradeFileSent(SortActivity.this, pendingFilePath);
                    }
                }

            }

            @Override
            public void onNotifyFailure(BleException exception) {
                disconnectBle(false);
            }

            // Once notifications are on, the connect command follows after 100 ms with a fresh
            // retry budget.
            @Override
            public void onNotifySuccess() {
                handler.sendEmptyMessageDelayed(1, 100);
                sendRetry = 0;
            }
        });
    }

    /**
     * Shows the firmware upgrade fragment only while homeFragment exists and is visible, so
     * nothing happens in box mode or while the gallery tab hides the home tab. The fragment
     * instance is reused between calls; if setArguments throws IllegalStateException, the method
     * returns without replacing it or setting upgradeShowing.
     */
    public void showFirmwareUpgrade(String urlResult, final int UIFlag, final int subUIFlag) {
        if (homeFragment == null) return;
        if (!homeFragment.isVisible()) return;

        firmUpgradeContainer.setVisibility(View.VISIBLE);

        if (firmwareUpgradeFragment == null) {
            firmwareUpgradeFragment = new FirmwareUpgradeFragmentNewV1();
        }

        Bundle bundle = new Bundle();
        bundle.putInt("UIFlag", UIFlag);
        bundle.putInt("subUiFlag", subUIFlag);
        bundle.putInt("flag", 0);
        bundle.putBoolean("isMust", false);
        bundle.putString("urlResult", urlResult);

        try {
            firmwareUpgradeFragment.setArguments(bundle);
        } catch (IllegalStateException e) {
            return;
        }

        replaceFirmwareFragment(firmwareUpgradeFragment);
        upgradeShowing = true;
    }

    /**
     * Unlike the other show methods it does not check the home fragment, so it can open from
     * either tab.
     */
    public void showOuterEquUpgrade(int outerEquType,String localVersion,String NewVersion) {
        outerEquUpgradeContainer.setVisibility(View.VISIBLE);

        if (outerEquUpgradeFragment == null) {
            outerEquUpgradeFragment = new OuterEquUpgradeFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("OuterEquType", outerEquType);
        bundle.putString("LocalVersion",localVersion);
        bundle.putString("NewVersion",NewVersion);
        try {
            outerEquUpgradeFragment.setArguments(bundle);
        } catch (IllegalStateException e) {
            return;
        }

        replaceOuterEquFragment(outerEquUpgradeFragment);
        upgradeShowing = true;
    }
    /**
     * Status bar colour for the base activity, taken from a resource colour.
     */
    @Override
    public int getStatusBarColor() {
        return getResources().getColor(R.color.vpi__bright_foreground_holo_light);
    }

    /**
     * Opens the peripheral upgrade fragment for scanned results; onActivityResult passes UIFlag 0
     * for docker, 1 for camera, 2 for usbl and 3 for m2-boat-box. Unlike the WithBean variant it
     * does not set upgradeShowing.
     */
    public void showPeripheralsUpgrade(String urlResult, final int UIFlag) {
        if (homeFragment == null) return;
        if (!homeFragment.isVisible()) return;

        dockingUpgradeContainer.setVisibility(View.VISIBLE);

        if (peripheralsUpgradeFragment == null) {
            peripheralsUpgradeFragment = new PeripheralsUpgradeFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putInt("UIFlag", UIFlag);
        bundle.putInt("flag", 0);
        bundle.putBoolean("isMust", false);
        bundle.putString("urlResult", urlResult);

        try {
            peripheralsUpgradeFragment.setArguments(bundle);
        } catch (IllegalStateException e) {
            return;
        }

        replaceDockingFragment(peripheralsUpgradeFragment);
    }

    /**
     * AppConfig.upgradeDialogShowing is set before the checks and cleared when the home fragment
     * is not visible. The comparison bean goes into the bundle only when it is not null.
     */
    public void showPeripheralsUpgradeWithBean(boolean isMust, int UIFlag, CompareFirewareVerBean compareFirewareVerBean) {
        AppConfig.upgradeDialogShowing = true;

        if (homeFragment == null) return;
        if (!homeFragment.isVisible()) {
            AppConfig.upgradeDialogShowing = false;
            return;
        }

        dockingUpgradeContainer.setVisibility(View.VISIBLE);

        if (peripheralsUpgradeFragment == null) {
            peripheralsUpgradeFragment = new PeripheralsUpgradeFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putInt("UIFlag", UIFlag);
        bundle.putBoolean("isMust", isMust);
        if (compareFirewareVerBean != null) {
            bundle.putSerializable("compareFirewareVerBean", compareFirewareVerBean);
        }

        try {
            peripheralsUpgradeFragment.setArguments(bundle);
        } catch (IllegalStateException e) {
            return;
        }

        replaceDockingFragment(peripheralsUpgradeFragment);
        upgradeShowing = true;
    }

    /**
     * flag and isMust come from the caller here, while showFirmwareUpgrade always passes flag 0
     * and isMust false.
     */
    public void showFirmwareUpgradeWithBean(int flag, boolean isMust, int UIFlag, CompareFirewareVerBean compareFirewareVerBean) {
        AppConfig.upgradeDialogShowing = true;

        if (homeFragment == null) return;
        if (!homeFragment.isVisible()) {
            AppConfig.upgradeDialogShowing = false;
            return;
        }

        firmUpgradeContainer.setVisibility(View.VISIBLE);

        if (firmwareUpgradeFragment == null) {
            firmwareUpgradeFragment = new FirmwareUpgradeFragmentNewV1();
        }

        Bundle bundle = new Bundle();
        bundle.putInt("UIFlag", UIFlag);
        bundle.putInt("flag", flag);
        bundle.putBoolean("isMust", isMust);
        bundle.putSerializable("compareFirewareVerBean", compareFirewareVerBean);

        try {
            firmwareUpgradeFragment.setArguments(bundle);
        } catch (IllegalStateException e) {
            return;
        }

        replaceFirmwareFragment(firmwareUpgradeFragment);
        upgradeShowing = true;
    }

    /**
     * Does nothing while the stored device is still connected. Otherwise it installs the scan rule
     * and then disconnects with restartScan true, which empties the device list and starts a fresh
     * scan.
     */
    public void startBleScanAndConnect() {
        if (bleDevice != null && BleManager.getInstance().isConnected(bleDevice)) {
            return;
        }
        startBleScan();
        disconnectBle(true);
    }

    /**
     * Removing first keeps one entry per device, with the latest result at the end of the list.
     */
    public void addScannedDevice(BleDevice device) {
        removeDevice(device);
        AppConfig.bleDeviceList.add(device);
    }

    /**
     * Devices are matched by their underlying BluetoothDevice, not by the BleDevice wrapper.
     */
    public void removeDevice(BleDevice bleDevice) {
        for (int i = 0; i < AppConfig.bleDeviceList.size(); i++) {
            BleDevice mDevice = AppConfig.bleDeviceList.get(i);
            if (bleDevice.getDevice().equals(mDevice.getDevice())) {
                AppConfig.bleDeviceList.remove(i);
            }
        }
    }

    public void hideDimBackground() {
        dimBackground.setVisibility(View.GONE);
    }

    public void showDimBackground() {
        dimBackground.setVisibility(View.VISIBLE);
    }

    /**
     * Each close method hides its container, removes the fragment and drops the reference, so the
     * next show creates a new instance; the fragment field must not be null when it is called.
     */
    public void closePeripheralsUpgrade() {
        dockingUpgradeContainer.setVisibility(View.GONE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(peripheralsUpgradeFragment);
        fragmentTransaction.commit();
        peripheralsUpgradeFragment = null;
        upgradeShowing = false;
    }
    public void closeOuterEquUpgrade()
    {
        outerEquUpgradeContainer.setVisibility(View.GONE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(outerEquUpgradeFragment);
        fragmentTransaction.commit();
        outerEquUpgradeFragment = null;
        upgradeShowing = false;
    }
    public void closeFirmwareUpgrade() {
        firmUpgradeContainer.setVisibility(View.GONE);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.remove(firmwareUpgradeFragment);
        fragmentTransaction.commit();
        firmwareUpgradeFragment = null;
        upgradeShowing = false;
    }

    /**
     * commitAllowingStateLoss lets these replacements run even after the activity state has been
     * saved, at the cost that the change can be lost if the activity is restored.
     */
    public void replaceFirmwareFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.replace(R.id.frag_firm_upgrade_contanier, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
    public void replaceOuterEquFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.replace(R.id.frag_outer_equ_firm_upgrade_contanier, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
    public void replaceDockingFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.setTransition(4097);
        fragmentTransaction.replace(R.id.frag_docking_firm_upgrade_contanier, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Facebook SDK callback manager shared by shareLocalFile and onActivityResult.
     */
    public CallbackManager callbackManager = CallbackManager.Factory.create();

    /**
     * Every result goes to the callback manager and the gallery fragment first. Request code 0
     * with RESULT_OK carries an urlResult string whose substrings pick the upgrade screen: docker
     * 0, camera 1, m2-boat-box 3 and usbl 2 as peripheral UIFlags, and anything else goes through
     * autoSelectUpgradeTarget. The checks run in that order, so a string containing both docker
     * and camera gets UIFlag 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        galleryFragment.onWifiSettingsResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("urlResult");
                if (TextUtils.isEmpty(result)) return;

                if (result != null) {
                    if (result.contains(dockerName)) { //docker
                        showPeripheralsUpgrade(result, 0);
                    } else if (result.contains(cameraName)) {
                        showPeripheralsUpgrade(result, 1);
                    } else if (result.contains(boatBoxName)) {
                        showPeripheralsUpgrade(result, 3);
                    } else if (result.contains(usblName)) {
                        showPeripheralsUpgrade(result, 2);
                    } else {
                        autoSelectUpgradeTarget(result);
                    }
                }
            }
        }
    }

    /**
     * Only success moves the queue forward; cancel and error leave the first entry queued.
     */
    private ShareUtils.ShareCallback shareCallback = new ShareUtils.ShareCallback() {
        @Override
        public void onShareStart() {

        }

        @Override
        public void onShareSuccess() {
            deleteFirstShare();
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError() {

        }
    };

    /**
     * Stops the scheduler, all BLE work, event delivery and pending handler messages; the polling
     * thread ends after its current sleep. The scheduler was created in onCreate, which must
     * therefore have finished.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
        scheduler.shutdown();
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        eventBus.unregister(this);
        handler.removeCallbacksAndMessages(null);
        pollingRunning = false;
        GSYVideoManager.releaseAllVideos();
        if (usbManager != null) {
            usbManager.release();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConnectionStateHolder event) {
        event.getState().ordinal();
    }

    /**
     * A mandatory firmware upgrade blocks back altogether; otherwise a full-window video takes it
     * before the default handling.
     */
    @Override
    public void onBackPressed() {
        if (firmwareUpgradeFragment != null && firmwareUpgradeFragment.isMustUpgrade()) {
            return;
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Back is always consumed here. A full-window video, a privacy dialog or the gallery's own
     * back handling take it first; after that, two presses within 2000 ms finish the activity.
     * Example: presses at 0 s and 1.5 s exit, but at 0 s and 2.5 s the second press only shows the
     * toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            if (homeFragment != null && homeFragment.isPrivacyDialogShowing()) {
                return true;
            }
            if (boxHomeFragment != null && boxHomeFragment.isPrivacyDialogShowing()) {
                return true;
            }
            if (activeTab == TAB_GALLERY) { // 当前为相册
                if (galleryFragment.handleBackPress()) {
                    return true;
                }
            }
            if (System.currentTimeMillis() - lastBackPressTime > 2000) { // 2秒内再次点击返回才退出
                Toast.makeText(this, R.string.press_again_to_exit, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish(); // 退出Activity
            }
            return true; // 消费事件，防止默认返回行为
        }
        // Button A starts the camera through the home fragment whenever one exists, even while it
        // is hidden; Enter in onKeyUp also requires it to be visible.
        if (keyCode == KeyEvent.KEYCODE_BUTTON_A) {
            if (homeFragment != null) {
                homeFragment.onStartCameraButtonClick();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (homeFragment != null && homeFragment.isVisible()) {
                homeFragment.onStartCameraButtonClick();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Stops any repeating horizontal input from the BLE remote while the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        BleRemoteController.getInstance().stopHorizontalRepeats();
        GSYVideoManager.onPause();
    }

    /**
     * The share badge is refreshed on every resume, so shares queued on other screens show up
     * here.
     */
    @Override
    public void onResume() {
        refreshShareCount();
        super.onResume();
        GSYVideoManager.onResume();
    }

    /**
     * Copies the new orientation into the gallery fragment's isLandscape field when the gallery
     * exists.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (galleryFragment != null) {
            if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                galleryFragment.isLandscape = false;
            } else {
                galleryFragment.isLandscape = true;
            }
        }
    }

    /**
     * Injection must come before eventBus.register(this), because eventBus is an injected field.
     * ButterKnife.bind must come before operationView is used at the end.
     */
    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort);
        App.addActivity(this);
        SortActivityComponentImpl.builder().dependencies(App.getAppComponent()).build().inject(this);
        eventBus.register(this);

        ButterKnife.bind(this);

        OrientationSettings orientationSettings = OrientationSettings.INSTANCE;
        // Mode 1 selects the Exo2 player and any other mode the system player; modes 0 and 1 lock
        // landscape and the rest portrait, and only mode 2 starts the BLE scanner.
        if (orientationSettings.getMode() == 1) {
            PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        } else {
            PlayerFactory.setPlayManager(SystemPlayerManager.class);
        }

        // 创建相册Fragment实例
        galleryFragment = new GalleryFragment2();
        int orientationMode = orientationSettings.getMode();
        if (orientationMode == 1 || orientationMode == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // With box type 1, homeFragment stays null, so the home-dependent upgrade screens and the
        // camera keys do nothing in that mode.
        if (SwitchboxManager.getInstance().boxType == 1) {
            boxHomeFragment = new BoxHomeFragment();
            tabFragments = new Fragment[]{boxHomeFragment, galleryFragment};
        } else {
            homeFragment = new HomeFragment();
            tabFragments = new Fragment[]{homeFragment, galleryFragment};
        }


        usbManager = new UsbIoManager(this);
        divView = (View) findViewById(R.id.div_view);
        mainRadioGroup = (RadioGroup) findViewById(R.id.main_radiogroup);
        downloadIcon = (ImageView) findViewById(R.id.gallery_menu_download);
        selectNumText = (TextView) findViewById(R.id.gallery_menu_select_num);
        deleteIcon = (ImageView) findViewById(R.id.gallery_menu_delete);
        firmUpgradeContainer = (FrameLayout) findViewById(R.id.frag_firm_upgrade_contanier);
        outerEquUpgradeContainer= (FrameLayout) findViewById(R.id.frag_outer_equ_firm_upgrade_contanier);
        dockingUpgradeContainer = (FrameLayout) findViewById(R.id.frag_docking_firm_upgrade_contanier);
        dimBackground = (View) findViewById(R.id.act_dim_bg);
        shareTaskCard = (CardView) findViewById(R.id.share_ic_task_card);
        shareTaskNumText = (TextView) findViewById(R.id.share_ic_task_num_tv);
        shareTaskLayout = (LinearLayout) findViewById(R.id.share_ic_task_ll);
        picDownloadAnim = (ImageView) findViewById(R.id.gallery_pic_download_anim);
        galleryFragment.bindUsbManager(usbManager);
        // Only the first tab is added now; switchTab adds the gallery the first time it is
        // selected.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, tabFragments[0])
                .show(tabFragments[0])
                .commit();
        mainRadioGroup.setOnCheckedChangeListener(tabCheckListener);
        startScheduler();
        OkDownload.getInstance().setFolder(FileUtil.getDcimAppDir().getPath());
        OkDownload.getInstance().getThreadPool().setCorePoolSize(3);
        AppConfig.appVersionCode = UpgradeUtils.getVersionCode(this);
        if (orientationSettings.getMode() == 2) {
            initBleScanner();
        }

        startPollingThread();
        // The first-launch check runs one second after creation, through message 4.
        handler.sendEmptyMessageDelayed(4, 1000);
        screenWidth = CommonUtils.getScreenWidth(this);
        setLocalHost();
        bindRepairViews();
        // The operation bar's buttons are turned into ValueHolder events 3 and 4 on the event bus.
        operationView.setOnOperationListener(new GalleryOperationView.OperationListener() {
            @Override
            public void onDownload() {
                eventBus.post(new ValueHolder(3));
            }

            @Override
            public void onDelete() {
                eventBus.post(new ValueHolder(4));
            }
        });
    }

    private void bindRepairViews() {
        fileRepairCard = (CardView) findViewById(R.id.file_repair_card);
        fileRepairStateImg = (ImageView) findViewById(R.id.file_repair_state_img);
        fileRepairProgressImg = (ImageView) findViewById(R.id.file_repair_progress_img);
        fileRepairTimeText = (TextView) findViewById(R.id.file_repair_time_tv);
        fileRepairStateText = (TextView) findViewById(R.id.file_repair_state_tv);
    }

    /**
     * Gives the checked button the highlight colour and every other button the normal one, but
     * skips the child at index 2. The checked id is then mapped to a tab index, and only the home
     * and gallery buttons change selectedTab.
     */
    private RadioGroup.OnCheckedChangeListener tabCheckListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                int realIndex = i;
                if (realIndex == 2) { // 跳过index为2的按钮
                    continue;
                }
                RadioButton btn = (RadioButton) group.getChildAt(i);
                if (btn.getId() != checkedId) {
                    btn.setTextColor(getResources().getColor(R.color.tv_checked_nor_new));
                } else {
                    btn.setTextColor(getResources().getColor(R.color.tv_checked_bg_new));
                }
            }
            switch (checkedId) {
                case R.id.tab_rbo_home:

                    selectedTab = TAB_HOME;
                    break;
                case R.id.tab_rbo_gallery:

                    selectedTab = TAB_GALLERY;
                    break;
            }
            switchTab();
        }
    };

    public void switchTab() {
        // Selecting the tab that is already active commits nothing; activeTab is updated either
        // way.
        if (activeTab != selectedTab) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // 隐藏当前显示的Fragment（仅隐藏不销毁）
            transaction.hide(tabFragments[activeTab]);
            // 若未添加则添加下一个Fragment
            if (!tabFragments[selectedTab].isAdded()) {
                transaction.add(R.id.frame_container, tabFragments[selectedTab]);
            }
            // 显示下一个Fragment
            transaction.show(tabFragments[selectedTab]);
            transaction.commit();
        }
        activeTab = selectedTab;
    }

    /**
     * Types 1 and 2 show and hide the gallery operation bar; every other type is ignored here.
     */
    @Subscribe
    public void receiveMessagEvent(ValueHolder event) {
        switch (event.getType()) {
            case 1:
                operationView.setVisibility(View.VISIBLE);
                break;
            case 2:
                operationView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Before Android 12 both values stay 0 (granted), so BleInitializer starts. On Android 12 and
     * later it starts when either Bluetooth permission is granted. Every result is also passed to
     * an attached firmware upgrade fragment, and REQUEST_SHARE_BT opens the share dialog whatever
     * was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PRIVACY_PERMISSIONS) {
            int connectPerm = 0, scanPerm = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                connectPerm = ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT");
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                scanPerm = ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN");
            }
            if (connectPerm == 0 || scanPerm == 0) {
                BleInitializer.INSTANCE.init(getApplication());
            }
        }

        if (firmwareUpgradeFragment != null && firmwareUpgradeFragment.isAdded()) {
            firmwareUpgradeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        if (requestCode == REQUEST_SHARE_STORAGE) {
            if (hasPermissions(this, storagePermissions)) {
                startActivity(new Intent(SortActivity.this, SharesListActivity.class));
            } else {
                showErrorDialog(getString(R.string.no_perm_granted_for_share));
            }
        } else if (requestCode == REQUEST_SHARE_BT) {
            showShareDialog();
        }
    }

    /**
     * Tags are compared with switch on a String, so event.getTag() must not be null here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        String action = event.getTag();
        switch (action) {
            case "com.evmedor.ifdive.data.bluetooth.bt.ble.stop.scan":
                BleManager.getInstance().cancelScan();
                break;
            case "com.evmedor.ifdive.data.bluetooth.bluetooth.close":
                Toast.makeText(this, R.string.bluetooth_close_tip, Toast.LENGTH_SHORT).show();
                disconnectBle(false);
                break;
            case "com.evmedor.ifdive.data.bluetooth.bluetooth.ble.scan":
                startBleScanAndConnect();
                break;
            case "com.evmedor.ifdive.data.drone.global.net.connected":
                // The net-connected event offers the one-time share dialog only while this window
                // has focus.
                if (hasWindowFocus()) {
                    handleShareAction(1);
                }
                break;
            case "com.evmedor.ifdive.data.bluetooth.restart.app.reconnect.handle":
                if (hasWindowFocus()) {
                    CommonUtils.showSnackbar(mainRadioGroup, R.string.handle_failed_and_restart_app_tip, 1);
                }
                break;
            case "com.evmedor.ifdive.data.bluetooth.bt.ble.start.connect.select":
                BleManager.getInstance().cancelScan();
                // The event data is the list index as an Integer; an index past the end is
                // ignored, but the scan has already been cancelled by then.
                if (((Integer) event.getData()).intValue() <= AppConfig.bleDeviceList.size() - 1) {
                    connectBleDevice(AppConfig.bleDeviceList.get((Integer) event.getData()));
                }
                break;
            default:
                break;
        }
    }

}
