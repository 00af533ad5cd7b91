/*
 * Shows the report screen for one task. The header comes from the TaskList intent extra, and the
 * list comes from the shared report manager. The share button shows a loading dialog and pings the
 * configured host on a background thread. On the main looper, the result either offers the
 * intent's PDF Uri through a send chooser or shows a toast. The dialog then closes.
 */
package com.evmedor.ifdive.sort.shipinspection;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.evmedor.ifdive.utils.AppConfig;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.ActivityShipInspectionPdfBinding;
import com.evmedor.ifdive.db.model.TaskList;
import com.evmedor.ifdive.sort.shipinspection.adapter.ShipTaskPdfAdapter;
import com.evmedor.ifdive.sort.shipinspection.model.ShipTaskDetail;
import com.evmedor.ifdive.ui.BaseActivity;
import com.evmedor.ifdive.utils.DateFormatUtils;

import com.evmedor.ifdive.utils.view.LoadingDialog;

import com.evmedor.ifdive.utils.OrientationSettings;

import java.io.IOException;
import java.util.ArrayList;

public class ShipInspectionPdfActivity extends BaseActivity {

    /**
     * Read from the "Uri" intent extra in onCreate and handed to sharePdf once the ping succeeds.
     */
    private Uri pdfUri;
    private TaskList taskList;
    private ActivityShipInspectionPdfBinding binding;
    /**
     * Only one dialog is kept: the share button cancels the previous one before replacing it, and
     * the handler cancels whichever is current.
     */
    private LoadingDialog loadingDialog;
    /**
     * Bound to the main looper so posted runnables may touch toasts and activities. Every message,
     * whatever its what value, cancels the loading dialog.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (loadingDialog != null) {
                loadingDialog.cancel();
            }
        }
    };
    /**
     * Exit status 0 from ping counts as connected and starts sharing; any other status shows a
     * toast instead. Either way the dialog is then closed. If exec or waitFor throws, it counts as
     * not connected.
     */
    private Runnable pingRunnable = new Runnable() {

        @Override
        public void run() {
            int status = -1;
            Process process = null;
            try {
                // The -c 2 -w 5 options make ping send two echo requests and exit within five
                // seconds, which bounds how long waitFor blocks this thread.
                process = Runtime.getRuntime()
                        .exec("ping -c 2 -w 5 " + Uri.parse(AppConfig.cloudUrl("http://61.135.169.125")).getHost());// 判断有没有网络
                status = process.waitFor();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                // The child process is destroyed whether waitFor returned or threw.
                if (process != null) {
                    process.destroy();
                }
            }
            final boolean connected = status == 0;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!connected) { // 是否联网
                        Toast.makeText(ShipInspectionPdfActivity.this,
                                R.string.share_need_connnect_global_net, Toast.LENGTH_LONG)
                                .show();
                    } else {
                        sharePdf(pdfUri, ShipInspectionPdfActivity.this);
                    }
                }
            });
            // This message is queued after the posted runnable on the same looper, so the dialog
            // closes only after the toast or chooser has been started.
            handler.sendEmptyMessage(0);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Modes 0 and 1 lock landscape, and any other mode locks portrait.
        if (OrientationSettings.INSTANCE.getMode() == 1 ||
                OrientationSettings.INSTANCE.getMode() == 0)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = ActivityShipInspectionPdfBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both extras are read unchecked: the caller must supply a serializable TaskList under
        // "TaskList" and the PDF Uri under "Uri", because taskList is dereferenced just below.
        taskList = (TaskList) getIntent().getSerializableExtra("TaskList");
        pdfUri = getIntent().getParcelableExtra("Uri");
        binding.time.setText(DateFormatUtils.formatDateDots(taskList.createTime));
        binding.titlelbarDetail.txtTitleToolbar.setText(R.string.ship_report_title);
        binding.name.setText(taskList.name);
        binding.titlelbarDetail.btnOperationSeach.setImageResource(R.drawable.chuanjian_icon_fenxiang);
        binding.titlelbarDetail.btnOperationSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                loadingDialog = new LoadingDialog(ShipInspectionPdfActivity.this);
                loadingDialog.show();
                // Run on a background thread so the check does not block the main thread.
                new Thread(pingRunnable).start();
            }
        });

        binding.titlelbarDetail.btnOperationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Rows come from the task list held by the ShipInspectionReportManager singleton,
        // converted by ShipTaskDetail.getShipTask.
        ArrayList<ShipTaskDetail> shipTaskList = ShipTaskDetail.getShipTask(ShipInspectionReportManager.getInstance().getShipTaskList());
        RecyclerView.Adapter<BaseViewHolder> shipTaskDetailBaseQuickAdapter = new ShipTaskPdfAdapter(shipTaskList);
        binding.pageList.setAdapter(shipTaskDetailBaseQuickAdapter);
        shipTaskDetailBaseQuickAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Sends the Uri as EXTRA_STREAM with the PDF MIME type through an untitled chooser. Any
     * exception from startActivity becomes a share_failed toast instead.
     */
    public void sharePdf(Uri fileUri, Context context) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        try {
            startActivity(Intent.createChooser(intent, ""));
        } catch (Exception e) {
            Toast.makeText(this,
                    R.string.share_failed, Toast.LENGTH_LONG).show();
        }
    }
}
