/*
 * Non-cancelable progress dialog that exports a PDF report as soon as its view is created. Callers
 * set task and taskDetails first. The details are cut into pages of up to four images and passed
 * to ShipInspectionReportManager.exportReportPdf, and progress updates drive the bar and page text
 * on the main thread. On success it opens ShipInspectionPdfActivity with the task and file Uri,
 * dismisses itself and calls onSuccess; on failure it only shows a toast. Cancelling or destroying
 * the view disposes the running export so its callbacks stop.
 */
package com.evmedor.ifdive.sort.shipinspection.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.databinding.DialogShipLoadingTaskBinding;
import com.evmedor.ifdive.db.model.TaskList;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionPdfActivity;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionReportManager;
import com.evmedor.ifdive.sort.shipinspection.ShipPdfCallback;
import com.evmedor.ifdive.sort.shipinspection.model.ShipTaskDetail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import io.reactivex.observers.DisposableObserver;

public class ShipLoadingTaskDialog extends DialogFragment {

    private DialogShipLoadingTaskBinding binding;
    public TaskList task;
    public ArrayList<ShipTaskDetail> taskDetails;
    /**
     * Handle to the running export, kept so that cancel and onDestroyView can stop it.
     */
    private DisposableObserver loadDisposable;
    private LoadingTaskCallback<String, ShipLoadingTaskDialog> callback;

    public void setCallback(LoadingTaskCallback<String, ShipLoadingTaskDialog> callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogShipLoadingTaskBinding.inflate(inflater, container, false);
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the export when the view goes away, so no later callback touches a destroyed
        // binding.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws
                // after the host's state is saved.
                dismissAllowingStateLoss();
                callback.onCancel(ShipLoadingTaskDialog.this);
                if (loadDisposable != null && !loadDisposable.isDisposed()) {
                    loadDisposable.dispose();
                }
            }
        });
        // The export starts right here, so task and taskDetails must already be set.
        ArrayList<ShipTaskDetail> shipTaskDetails = splitIntoPages(taskDetails);
        loadDisposable = ShipInspectionReportManager.getInstance().exportReportPdf(getContext(), shipTaskDetails, task, new ShipPdfCallback() {
            @Override
            public void onProgress(int current, int total) {
                android.app.Activity activity = getActivity();
                // No activity means the fragment is detached, so the update is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may already be destroyed by the time the posted runnable runs.
                        if (binding == null) {
                            return;
                        }
                        binding.progress.setMax(total);
                        binding.progress.setProgress(current);
                        binding.numPage.setText(getString(R.string.ship_loading_page, current + "", total + ""));
                    }
                });

            }

            @Override
            public void onSuccess(Uri uri) {
                Intent intent = new Intent(getActivity(), ShipInspectionPdfActivity.class);
                // Extras go under the keys "TaskList" and "Uri".
                intent.putExtra("TaskList",task);
                intent.putExtra("Uri", uri);
                startActivity(intent);
                dismissAllowingStateLoss();
                callback.onSuccess(ShipLoadingTaskDialog.this);
            }

            @Override
            public void onFailure() {
                // The dialog stays open after a failure, and the cancel button is the way to close
                // it.
                Toast.makeText(getContext(), getString(R.string.ship_img_nofound), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Splits each detail into pages of at most four images.
    public ArrayList<ShipTaskDetail> splitIntoPages(ArrayList<ShipTaskDetail> original) {
        ArrayList<ShipTaskDetail> result = new ArrayList<>();

        for (ShipTaskDetail task : original) {
            // Small lists are reused as they are: the original object gets page 1 of 1 and goes
            // into the result, so the input is changed in place. An empty list also lands here, as
            // one page with no images.
            if (task.taskDetail.size() <= 4) {
                task.page = 1;
                task.allPage = 1;
                result.add(task);
            } else {
                int total = task.taskDetail.size();
                // This is the ceiling of total / 4. For 10 images, 10 / 4 = 2 with remainder 2, so
                // allPage becomes 3.
                int pageCount = total % 4;
                int allPage = total / 4;
                if (pageCount > 0) {
                    allPage += 1;
                }
                for (int i = 1; i <= allPage; i++) {
                    // Larger lists become one new object per page that shares the position and
                    // holds its own list of that page's items, so the original object is not added
                    // to the result.
                    ShipTaskDetail copy = new ShipTaskDetail();
                    copy.position = task.position;
                    copy.taskDetail = new ArrayList<>();
                    copy.page = i;
                    copy.allPage = allPage;
                    int start = (i - 1) * 4;
                    int end = i * 4;
                    // Full pages take four items and the last page takes the rest, so 10 images
                    // give slices 0-4, 4-8 and 8-10.
                    if (task.taskDetail.size() > end) {
                        copy.taskDetail.addAll(task.taskDetail.subList(start, end));
                    } else {
                        if (task.taskDetail.size() > start && task.taskDetail.size() <= end) {
                            copy.taskDetail.addAll(task.taskDetail.subList(start, task.taskDetail.size()));
                        }
                    }
                    result.add(copy);
                }
            }
        }
        return result;
    }


    public interface LoadingTaskCallback<T, D extends DialogFragment> {

        void onSuccess(D d);

        void onCancel(D d);
    }
}
