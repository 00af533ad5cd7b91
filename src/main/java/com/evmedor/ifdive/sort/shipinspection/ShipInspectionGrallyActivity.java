/*
 * Shows the photos of one inspection task, grouped by direction, and lets the user select photos
 * to delete or to export through a loading dialog. The task arrives as a Serializable intent
 * extra. ShipViewModel loads its details into the allTaskDetail LiveData, whose observer rebuilds
 * taskDetails, the list passed to the adapter's constructor. Selection changes reported by the
 * adapter are mirrored into selectedDetails, grouped by direction, and that list decides whether
 * the delete and PDF buttons are enabled. The toolbar switches between a select icon, which enters
 * selection mode, and a cancel text, which leaves it.
 */
package com.evmedor.ifdive.sort.shipinspection;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.databinding.ActivityShipInspectionGrallyBinding;
import com.evmedor.ifdive.db.model.TaskDetail;
import com.evmedor.ifdive.db.model.TaskList;
import com.evmedor.ifdive.sort.shipinspection.adapter.ShipTaskGrallyAdapter;
import com.evmedor.ifdive.sort.shipinspection.dialog.ShipDelectTaskDialog;
import com.evmedor.ifdive.sort.shipinspection.dialog.ShipLoadingTaskDialog;
import com.evmedor.ifdive.sort.shipinspection.model.AllTaskDetail;
import com.evmedor.ifdive.sort.shipinspection.model.ShipTaskDetail;
import com.evmedor.ifdive.sort.shipinspection.model.ShipViewModel;
import com.evmedor.ifdive.ui.BaseActivity;

import android.support.annotation.Nullable;
import com.evmedor.ifdive.utils.view.LoadingDialog;
import com.evmedor.ifdive.utils.OrientationSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class ShipInspectionGrallyActivity extends BaseActivity implements LoadingView {

    private ActivityShipInspectionGrallyBinding binding;
    private ShipViewModel viewModel;
    /**
     * Read from the TaskList extra in onCreate. Its modifyTime and imageCount are edited in place
     * when photos are deleted.
     */
    public TaskList taskList;

    private LoadingDialog loadingDialog;
    /**
     * Display model with one ShipTaskDetail per direction, sorted by position and rebuilt on every
     * allTaskDetail emission.
     */
    public ArrayList<ShipTaskDetail> taskDetails = new ArrayList<>();
    /**
     * Selected photos grouped by direction, with position holding the direction. A group is
     * dropped once its last detail is deselected.
     */
    public ArrayList<ShipTaskDetail> selectedDetails = new ArrayList<>();
    /**
     * This initializer runs before onCreate, so the adapter starts with the still-empty
     * taskDetails list.
     */
    public ShipTaskGrallyAdapter adapter =new ShipTaskGrallyAdapter(taskDetails);



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation modes 0 and 1 both give landscape; any other mode gives portrait.
        if (OrientationSettings.INSTANCE.getMode() == 1 || OrientationSettings.INSTANCE.getMode() == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = ActivityShipInspectionGrallyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The activity requires this extra, because the next line reads taskList.name.
        taskList = (TaskList) getIntent().getSerializableExtra("TaskList");
        binding.titlelbarDetail.txtTitleToolbar.setText(taskList.name);
        binding.titlelbarDetail.btnOperationBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cancel text starts hidden, so only the select icon shows until selection mode is
        // entered.
        binding.titlelbarDetail.txtRightToolbar.setText(R.string.cancel);
        binding.titlelbarDetail.txtRightToolbar.setVisibility(View.GONE);
        binding.titlelbarDetail.btnOperationSeach.setImageDrawable(getDrawable(R.drawable.tuku_icon_xuanze));
        binding.titlelbarDetail.btnOperationSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelectMode();
            }
        });
        // Leaves selection mode: the select icon comes back, the selection list is emptied, and
        // delete and PDF are dimmed to 0.3 alpha and made unclickable.
        binding.titlelbarDetail.txtRightToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.titlelbarDetail.btnOperationSeach.setVisibility(View.VISIBLE);
                binding.titlelbarDetail.txtRightToolbar.setVisibility(View.GONE);
                adapter.setSelectionMode(false);
                adapter.notifyDataSetChanged();
                selectedDetails.clear();
                binding.delete.setAlpha(0.3f);
                binding.delete.setClickable(false);
                binding.pdf.setAlpha(0.3f);
                binding.pdf.setClickable(false);
            }
        });

        // The view model is initialised with this activity, which also implements LoadingView.
        viewModel = ViewModelProviders.of(this).get(ShipViewModel.class);
        viewModel.init(this);
        binding.list.setAdapter(adapter);
        viewModel.allTaskDetail.observe(this, new Observer<AllTaskDetail>() {
            @Override
            public void onChanged(@Nullable AllTaskDetail allTaskDetail) {
                // Cleared first so that repeated emissions do not duplicate groups.
                taskDetails.clear();
                HashMap<Integer, ArrayList<TaskDetail>> map = allTaskDetail.getHashMap();
                // With an empty map the list stays empty and only a refresh is done; sorting,
                // setNewData and toggleSelect are skipped.
                if (map.size() ==0){
                    adapter.notifyDataSetChanged();
                    return;
                }
                for (Map.Entry<Integer, ArrayList<TaskDetail>> entry : map.entrySet()) {
                    ShipTaskDetail shipTaskDetail = new ShipTaskDetail();
                    shipTaskDetail.position = entry.getKey();
                    shipTaskDetail.taskDetail = entry.getValue();
                    // A null list is replaced so that later loops over taskDetail, such as in
                    // resetSelectMode, can iterate it.
                    if (shipTaskDetail.taskDetail == null) shipTaskDetail.taskDetail = new ArrayList<>();

                    // Non-empty groups get a placeholder detail with id -1 and the group's
                    // direction, mutating the map's own list. For [A] the same placeholder object
                    // is appended twice, giving [A,P,P]. For [A,B], add at index 2 appends, giving
                    // [A,B,P]. For [A,B,C,D] it gives [A,B,P,C,D]. Empty groups get none.
                    if (shipTaskDetail.taskDetail.size() > 0) {
                        if (shipTaskDetail.taskDetail.size() == 1) {
                            TaskDetail detail2 = new TaskDetail();
                            detail2.id = -1;
                            detail2.direction = shipTaskDetail.position;
                            shipTaskDetail.taskDetail.add(detail2);
                            shipTaskDetail.taskDetail.add(detail2);
                        } else {
                            TaskDetail detail2 = new TaskDetail();
                            detail2.id = -1;
                            detail2.direction = shipTaskDetail.position;
                            shipTaskDetail.taskDetail.add(2, detail2);
                        }
                    }

                    taskDetails.add(shipTaskDetail);
                }

                // HashMap iteration order is unspecified, so groups are sorted by ascending
                // position before display.
                Collections.sort(taskDetails, new Comparator<ShipTaskDetail>() {
                    @Override
                    public int compare(ShipTaskDetail shipTaskDetail, ShipTaskDetail t1) {
                        return shipTaskDetail.position < t1.position ? -1 : (shipTaskDetail.position == t1.position ? 0 : 1);
                    }
                });
                // The adapter receives the sorted list and the first group is selected.
                adapter.setNewData(taskDetails);
                adapter.toggleSelect(0);
            }
        });

        // The response is not used here; taskDetails is rebuilt only by the allTaskDetail observer
        // above, and a failure just refreshes the adapter.
        viewModel.getTaskDetailList(taskList.id, new ResultCallback<AllTaskDetail>() {
            @Override
            public void onResponse(AllTaskDetail details) {

            }

            @Override
            public void onFailure() {
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selects the tapped group and brings it into view, first jumping to it and then
                // smooth scrolling.
                ShipInspectionGrallyActivity.this.adapter.toggleSelect(position);
                LinearLayoutManager mSlimInLayoutManager = (LinearLayoutManager) binding.list.getLayoutManager();
                if (mSlimInLayoutManager != null) {
                    mSlimInLayoutManager.scrollToPosition(position);
                    binding.list.smoothScrollToPosition(position);
                }

            }
        });

        adapter.setItemSelectListener(new ShipTaskGrallyAdapter.ItemSelectListener() {
            @Override
            public void onDetailSelected(int position, int childPosition, TaskDetail detail) {
                boolean isCon = false;
                for (int i = 0; i < selectedDetails.size(); i++) {
                    ShipTaskDetail shipTaskDetail = selectedDetails.get(i);
                    if (shipTaskDetail.position == detail.direction) {
                        isCon = true;
                        if (shipTaskDetail.taskDetail == null)
                            shipTaskDetail.taskDetail = new ArrayList<>();
                        if (detail.isSelect) {
                            shipTaskDetail.taskDetail.add(detail);
                        } else {
                            shipTaskDetail.taskDetail.remove(detail);
                            if (shipTaskDetail.taskDetail.size() == 0) {
                                selectedDetails.remove(shipTaskDetail);
                                break;
                            }
                        }
                    }
                }
                if (!isCon) {
                    ShipTaskDetail shipTaskDetail = new ShipTaskDetail();
                    shipTaskDetail.position = detail.direction;
                    if (shipTaskDetail.taskDetail == null)
                        shipTaskDetail.taskDetail = new ArrayList<>();
                    shipTaskDetail.taskDetail.add(detail);
                    selectedDetails.add(shipTaskDetail);
                }
                // Delete and PDF are enabled exactly when at least one group remains.
                if (selectedDetails.size() == 0) {
                    binding.delete.setAlpha(0.3f);
                    binding.delete.setClickable(false);
                    binding.pdf.setAlpha(0.3f);
                    binding.pdf.setClickable(false);
                }else {
                    binding.delete.setAlpha(1f);
                    binding.delete.setClickable(true);
                    binding.pdf.setAlpha(1f);
                    binding.pdf.setClickable(true);
                }
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local list shadows the taskDetails field and flattens every selected detail
                // across all groups; its size becomes the count shown by the dialog.
                ArrayList<TaskDetail> taskDetails = new ArrayList<>();
                for (int i = 0; i < selectedDetails.size(); i++) {
                    ShipTaskDetail details = selectedDetails.get(i);
                    if (details.taskDetail != null) {
                        taskDetails.addAll(details.taskDetail);
                    }
                }
                ShipDelectTaskDialog dialog = new ShipDelectTaskDialog();
                dialog.deleteCount = taskDetails.size();
                dialog.setCallback(new ShipDelectTaskDialog.DeleteTaskCallback<String, ShipDelectTaskDialog>() {
                    @Override
                    public void onConfirm(ShipDelectTaskDialog shipDelectTaskDialog) {
                        // Task fields are updated before the delete runs, and the old values are
                        // kept for rollback. For example, imageCount 10 with 3 photos selected
                        // becomes 7, and is restored to 10 if onFailure is called.
                        final long oldModifyTime = ShipInspectionGrallyActivity.this.taskList.modifyTime;
                        final long oldImageCount = ShipInspectionGrallyActivity.this.taskList.imageCount;
                        ShipInspectionGrallyActivity.this.taskList.modifyTime = System.currentTimeMillis();
                        ShipInspectionGrallyActivity.this.taskList.imageCount = ShipInspectionGrallyActivity.this.taskList.imageCount - (long) taskDetails.size();
                        viewModel.deleteTaskDetail(taskDetails, ShipInspectionGrallyActivity.this.taskList, new ResultCallback() {
                            @Override
                            public void onResponse(Object s) {
                                shipDelectTaskDialog.dismiss();
                                // On success the selection is cleared and the view model's
                                // uploadDatabase is called.
                                selectedDetails.clear();
                                viewModel.uploadDatabase();
                            }

                            @Override
                            public void onFailure() {
                                ShipInspectionGrallyActivity.this.taskList.modifyTime = oldModifyTime;
                                ShipInspectionGrallyActivity.this.taskList.imageCount = oldImageCount;
                                shipDelectTaskDialog.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onCancel(ShipDelectTaskDialog object) {
                        object.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "shipDelectTaskDialog");
            }
        });
        binding.pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A separate list is built so that clearing selectedDetails later does not empty
                // what the dialog and the report manager hold; the group objects themselves are
                // shared.
                ArrayList<ShipTaskDetail> tasks = new ArrayList<>();
                tasks.addAll(selectedDetails);
                ShipLoadingTaskDialog dialog = new ShipLoadingTaskDialog();
                dialog.task = taskList;
                dialog.taskDetails = tasks;
                dialog.setCallback(new ShipLoadingTaskDialog.LoadingTaskCallback<String, ShipLoadingTaskDialog>() {
                    @Override
                    public void onSuccess(ShipLoadingTaskDialog object) {
                        // resetSelectMode clears isSelect on every detail and enters selection
                        // mode. The following lines then leave it, so the net result is not
                        // selecting, with all flags cleared and both buttons disabled.
                        resetSelectMode();
                        binding.titlelbarDetail.btnOperationSeach.setVisibility(View.VISIBLE);
                        binding.titlelbarDetail.txtRightToolbar.setVisibility(View.GONE);
                        adapter.setSelectionMode(false);
                        adapter.notifyDataSetChanged();
                        selectedDetails.clear();
                        binding.delete.setAlpha(0.3f);
                        binding.delete.setClickable(false);
                        binding.pdf.setAlpha(0.3f);
                        binding.pdf.setClickable(false);
                    }

                    @Override
                    public void onCancel(ShipLoadingTaskDialog object) {

                    }
                });
                dialog.show(getSupportFragmentManager(),"shipLoadingTaskDialog");
                ShipInspectionReportManager.getInstance().setShipTaskList(tasks);
            }
        });

    }

    /**
     * Enters selection mode: the cancel text shows, the select icon hides, and every detail's
     * isSelect flag is cleared, placeholders included, before the selection list is emptied.
     */
    private void resetSelectMode() {
        binding.titlelbarDetail.txtRightToolbar.setVisibility(View.VISIBLE);
        binding.titlelbarDetail.btnOperationSeach.setVisibility(View.GONE);
        adapter.setSelectionMode(true);
        for (ShipTaskDetail details : taskDetails) {
            for (TaskDetail taskDetail : details.taskDetail) {
                taskDetail.isSelect = false;
            }
        }
        adapter.notifyDataSetChanged();
        selectedDetails.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is released so the destroyed view hierarchy is not kept reachable from this
        // activity.
        binding = null;
    }

    @Override
    public void showLoading() {
        // Creates and shows a dialog only when none is showing, so repeated calls show a single
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // The reference is cleared so the next showLoading builds a new dialog.
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
