/*
 * Firmware upgrade screen driven by UsbUpgradeManager. Tapping the start label while it reads
 * upgrade shows a loading dialog and asks the manager to scan USB storage; from then on the
 * manager's listener moves the screen through a 5% start, reported progress, and either a success
 * state or an error dialog that resets the label. View changes are posted with runOnUiThread and
 * check progress_bar first, because onDestroy nulls the bound views while posted work may still be
 * queued. The label text itself serves as state: upgrade starts an attempt, upgrade_successed
 * closes the screen.
 */
package com.evmedor.ifdive.box;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.upgrade.UsbUpgradeManager;

import com.evmedor.ifdive.utils.view.LoadingDialog;

public class BoxUpgradeActivity extends AppCompatActivity implements LoadingView {
    private Unbinder unbinder;
    @BindView(R.id.btn_operation_seach)
    public ImageView btn_operation_seach;
    @BindView(R.id.txt_title_toolbar)
    public TextView txt_title_toolbar;
    @BindView(R.id.tv_version_hint)
    public TextView tv_version_hint;
    @BindView(R.id.progress_bar)
    public ProgressBar progress_bar;
    @BindView(R.id.tv_progress)
    public TextView tv_progress;
    @BindView(R.id.tv_start_upgrade)
    public TextView tv_start_upgrade;
    @BindView(R.id.tv_version)
    public TextView tv_version;
    @BindView(R.id.tv_new_version)
    public TextView tv_new_version;


    private LoadingDialog loadingDialog;

    /**
     * Built and given the listener in onCreate and released in onDestroy; startUpgrade rebuilds it
     * if null.
     */
    public UsbUpgradeManager upgrader;

    public UsbUpgradeManager.UpgradeListener upgradeCallback = new UsbUpgradeManager.UpgradeListener() {
        @Override
        public void onUploadSuccess() {
            showProgressStart();
        }

        @Override
        public void onRebootSuccess() {
            showSuccessState();
        }

        @Override
        public void onError(String message) {
            new StringBuilder().append("onError:").append(message);
            // This message only schedules hideLoading 10 seconds later on the label's handler; the
            // label is not reset and no dialog appears.
            if ("loading".equals(message)) {
                tv_start_upgrade.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                }, 10000L);
            } else {
                // Any other message hides the loading dialog and shows the message with a confirm
                // button that just dismisses it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        AlertDialog.Builder builder = new AlertDialog.Builder(BoxUpgradeActivity.this);
                        builder.setMessage(message);
                        builder.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                });
                // Called outside the runnable because it posts its own UI work.
                resetUpgradeButton();
            }
        }

        @Override
        public void onProgress(int progress) {
            new StringBuilder().append("progress:").append(progress);
            showProgress(progress);
        }

        @Override
        public void onServiceStatus(String package_version, String rov_version, String boat_version) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shows the three versions as "package:P,rov:R,boat:B".
                    tv_version.setText("package:" + package_version + ",rov:" + rov_version + ",boat:" + boat_version);
                }
            });
        }
    };

    /**
     * The label turns to upgrade_successed, so the next tap finishes the activity.
     */
    private void showSuccessState() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // progress_bar is null after onDestroy unbinds.
                if (progress_bar == null) {
                    return;
                }
                progress_bar.setProgress(0);
                tv_progress.setText("0%");
                progress_bar.setVisibility(View.GONE);
                tv_progress.setVisibility(View.GONE);
                tv_start_upgrade.setText(R.string.upgrade_successed);
                tv_start_upgrade.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Puts the label back to upgrade so the next tap starts a new attempt.
     */
    private void resetUpgradeButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // progress_bar is null after onDestroy unbinds.
                if (progress_bar == null) {
                    return;
                }
                progress_bar.setProgress(0);
                tv_progress.setText("0%");
                progress_bar.setVisibility(View.GONE);
                tv_progress.setVisibility(View.GONE);
                tv_start_upgrade.setText(R.string.upgrade);
                tv_start_upgrade.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showProgress(int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new StringBuilder().append("progress:").append(progress).append(progress_bar);
                // Values of 5 or below are ignored so the 5% start state is not rolled back; for
                // example 3 leaves the screen alone, while 42 shows the bar at 42 and hides the
                // start label.
                if (progress > 5 && progress_bar != null) {
                    progress_bar.setVisibility(View.VISIBLE);
                    tv_progress.setVisibility(View.VISIBLE);
                    tv_start_upgrade.setVisibility(View.GONE);
                    progress_bar.setProgress(progress);
                    tv_progress.setText(progress + "%");
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_upgrade);
        // Binding must come before the field uses just below.
        unbinder = ButterKnife.bind(this);
        txt_title_toolbar.setText(getResources().getString(R.string.firmware_upgrade));
        btn_operation_seach.setImageResource(R.mipmap.guan_bi);
        tv_version_hint.setVisibility(View.GONE);
        upgrader = new UsbUpgradeManager(this);
        upgrader.setListener(upgradeCallback);
        btn_operation_seach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is closed before the window goes away; unbind then nulls the views so
        // queued runnables take their early return.
        hideLoading();
        unbinder.unbind();
        upgrader.release();
    }

    @OnClick({R.id.tv_start_upgrade})
    public void onClicktv_start_upgrade() {
        // Label text other than these two strings makes the tap do nothing.
        if (getString(R.string.upgrade).equals(tv_start_upgrade.getText().toString())) {
            startUpgrade();
        } else if (getString(R.string.upgrade_successed).equals(tv_start_upgrade.getText().toString())) {
            finish();
        }
    }

    private void startUpgrade() {
        if (upgrader == null) {
            upgrader = new UsbUpgradeManager(this);
            upgrader.setListener(upgradeCallback);
        }
        showLoading();
        // Outcomes arrive through upgradeCallback, not as a return value.
        upgrader.scanUsbStorage();
    }

    private void showProgressStart() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // progress_bar is null after onDestroy unbinds.
                if (progress_bar == null) {
                    return;
                }
                // 5 marks the end of the upload; showProgress only overwrites it with values above
                // 5.
                progress_bar.setProgress(5);
                tv_progress.setText("5%");
                progress_bar.setVisibility(View.VISIBLE);
                tv_progress.setVisibility(View.VISIBLE);
                tv_start_upgrade.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        // Calls while a dialog exists do nothing; hideLoading clears the reference, so the next
        // call builds a fresh dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
    }
}
