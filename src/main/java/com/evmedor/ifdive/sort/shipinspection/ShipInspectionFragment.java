/*
 * Shows the ship inspection screen. It lists tasks from an activity-scoped ShipViewModel,
 * newest-modified first, and lets the user add, select and swipe-delete tasks. It can also switch
 * into an inspection mode in which each camera status event is stored as a TaskDetail under the
 * chosen direction. Three fields are shared by all the listeners: mode (1 browsing, 2 inspecting),
 * selectedTask and direction. Captures are recorded only after showInspectionView has set mode 2
 * and a radio tap has set a direction through a successful uploadSurvey call. Ending the
 * inspection, the back button and the system back gesture all go through
 * ShipInspectionReportManager.uploadSurvey; the back paths then clear viewModel.isStartShip.
 */
package com.evmedor.ifdive.sort.shipinspection;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmedor.baseui.BaseViewBindingFragment;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.UniversalDialog;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.databinding.FragmentShipInspectionBinding;
import com.evmedor.ifdive.db.model.TaskDetail;
import com.evmedor.ifdive.db.model.TaskList;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.sort.shipinspection.adapter.ShipTaskAdapter;
import com.evmedor.ifdive.sort.shipinspection.adapter.ShipTaskDetailAdapter;
import com.evmedor.ifdive.sort.shipinspection.dialog.ShipAddTaskDialog;
import com.evmedor.ifdive.sort.shipinspection.model.AllTaskDetail;
import com.evmedor.ifdive.sort.shipinspection.model.ShipViewModel;
import com.evmedor.ifdive.utils.DateFormatUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * A fragment bound to FragmentShipInspectionBinding; init wires every observer and click listener,
 * and onResume re-applies the task selection.
 */
public class ShipInspectionFragment extends BaseViewBindingFragment<FragmentShipInspectionBinding> {

    /**
     * Obtained with the activity as scope, so the same instance and its LiveData are shared with
     * anything else in that activity that asks for ShipViewModel.
     */
    private ShipViewModel viewModel;
    private ShipTaskAdapter taskAdapter;
    private ShipTaskDetailAdapter taskDetailAdapter;
    private ShipTaskDetailAdapter radioDetailAdapter;
    /**
     * The task being viewed or inspected, or null when none is chosen. applySelectedTask matches
     * it against adapter rows by name, not by id.
     */
    private TaskList selectedTask;

    /**
     * mode becomes 2 only in showInspectionView. It returns to 1 on a task-row tap or after a
     * successful end-of-task upload.
     */
    private int mode = 1;// 1正常添加任务模式 2巡检模式，切换任务需要结束当前的任务。
    /**
     * The radio list's values are direction plus one, so a tapped value of 3 stores direction 2.
     * taskDetailAdapter uses the same offset when it marks direction keys as selected.
     */
    private int direction = -1;// selected inspection direction, -1 when none
    /**
     * Created lazily on the first successful capture while media volume is non-zero, and released
     * in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;


    @Override
    public void init() {
        viewModel = ViewModelProviders.of(getActivity()).get(ShipViewModel.class);
        // The tip value is observed, but no action is taken on it.
        viewModel.tip.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

            }
        });
        // Turns each camera status event into a stored picture record for the selected task;
        // events arriving with no selected task are dropped silently.
        viewModel.cameraStatusBeanMutableLiveData.observe(getViewLifecycleOwner(), new Observer<CameraStatusBean>() {
            @Override
            public void onChanged(CameraStatusBean cameraStatusBean) {
                if (cameraStatusBean != null && selectedTask != null) {
                    // A picture is stored only while inspecting with a direction chosen. In every
                    // other case the user is sent a hint message instead.
                    if (direction != -1 && mode == 2) {
                        TaskDetail taskDetail = new TaskDetail();
                        taskDetail.createTime = System.currentTimeMillis();
                        taskDetail.name = cameraStatusBean.getPicname();
                        taskDetail.taskID = selectedTask.id;
                        taskDetail.direction = direction;
                        // Bumping modifyTime moves this task to the top when the allTask observer
                        // re-sorts. The image count is incremented on the in-memory object that is
                        // handed to addTaskDetail.
                        selectedTask.modifyTime = System.currentTimeMillis();
                        selectedTask.imageCount = selectedTask.imageCount + 1;
                        viewModel.addTaskDetail(taskDetail, selectedTask, new ResultCallback() {
                            @Override
                            public void onResponse(Object response) {
                                // The shutter sound plays only after the record is saved, and only
                                // when the music stream volume is above zero, so a muted device
                                // stays silent.
                                if (audioManager == null) {
                                    audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                                }
                                int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                                if (streamVolume != 0) {
                                    if (mediaPlayer == null) {
                                        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.camera);
                                    }
                                    // MediaPlayer.create returns null when the player cannot be
                                    // created, so the start is guarded.
                                    if (mediaPlayer != null)
                                        mediaPlayer.start(); // no need to call prepare(); create() does that for you
                                }
                            }

                            @Override
                            public void onFailure() {

                            }
                        });

                    } else {
                        // Reached when no direction is set or the screen is not in inspection
                        // mode; the numeric arguments are passed to MessageItem as they stand.
                        EventBus.getDefault().post(new MessageItem(4,
                                getString(R.string.ship_tip), 3));
                    }
                }
            }
        });


        // Redraws the per-direction markers for the selected task. Every one of the twelve markers
        // is hidden first, then only the keys present in the map are shown with their picture
        // counts.
        viewModel.allTaskDetail.observe(getViewLifecycleOwner(), new Observer<AllTaskDetail>() {
            @Override
            public void onChanged(AllTaskDetail allTaskDetail) {
                HashMap<Integer, ArrayList<TaskDetail>> hashMap = allTaskDetail.getHashMap();
                Set<Integer> integers = hashMap.keySet();
                // Clearing first stops directions from a previously viewed task staying
                // highlighted in the grid.
                taskDetailAdapter.clearSelection();
                getBinding().xian1.setVisibility(View.INVISIBLE);
                getBinding().xianT1.setVisibility(View.INVISIBLE);
                getBinding().xian2.setVisibility(View.INVISIBLE);
                getBinding().xianT2.setVisibility(View.INVISIBLE);

                getBinding().xianLayout3.setVisibility(View.INVISIBLE);
                getBinding().xianT3.setVisibility(View.INVISIBLE);

                getBinding().xianLayout4.setVisibility(View.INVISIBLE);
                getBinding().xianT4.setVisibility(View.INVISIBLE);

                getBinding().xianLayout5.setVisibility(View.INVISIBLE);
                getBinding().xianT5.setVisibility(View.INVISIBLE);

                getBinding().xianLayout6.setVisibility(View.INVISIBLE);
                getBinding().xianT6.setVisibility(View.INVISIBLE);

                getBinding().xianLayout7.setVisibility(View.INVISIBLE);
                getBinding().xianT7.setVisibility(View.INVISIBLE);

                getBinding().xianLayout8.setVisibility(View.INVISIBLE);
                getBinding().xianT8.setVisibility(View.INVISIBLE);

                getBinding().xianLayout9.setVisibility(View.INVISIBLE);
                getBinding().xianT9.setVisibility(View.INVISIBLE);

                getBinding().xianLayout10.setVisibility(View.INVISIBLE);
                getBinding().xianT10.setVisibility(View.INVISIBLE);

                getBinding().xianLayout11.setVisibility(View.INVISIBLE);
                getBinding().xianT11.setVisibility(View.INVISIBLE);

                getBinding().xianLayout12.setVisibility(View.INVISIBLE);
                getBinding().xianT12.setVisibility(View.INVISIBLE);

                // For example, a map {0:[a,b], 3:[c]} shows xian1/xianT1 with "2" plus the page
                // label, and xianLayout4/xianT4 with "1" plus the label. It adds 1 and 4 to the
                // grid selection. A key outside 0 to 11 is still added to the selection, but it
                // falls into the default case and shows no marker.
                for (Integer i : integers) {
                    taskDetailAdapter.addSelected(i + 1);
                    switch (i) {
                        default:
                            break;

                        case 0:
                            getBinding().xian1.setVisibility(View.VISIBLE);
                            getBinding().xianT1.setVisibility(View.VISIBLE);
                            getBinding().xianT1.setText(hashMap.get(i).size() + getString(R.string.shipinspection_page));
                            break;
                        case 1:
                            getBinding().xian2.setVisibility(View.VISIBLE);
                            getBinding().xianT2.setVisibility(View.VISIBLE);
                            getBinding().xianT2.setText(hashMap.get(i).size() + getString(R.string.shipinspection_page));
                            break;
                        case 2:
                            getBinding().xianLayout3.setVisibility(View.VISIBLE);
                            getBinding().xianT3.setVisibility(View.VISIBLE);
                            getBinding().xianT3.setText(hashMap.get(i).size() + getString(R.string.shipinspection_page));

                            break;
                        case 3:
                            getBinding().xianLayout4.setVisibility(View.VISIBLE);
                            getBinding().xianT4.setVisibility(View.VISIBLE);
                            getBinding().xianT4.setText(hashMap.get(i).size() + getString(R.string.shipinspection_page));
                            break;
                        case 4:
                            getBinding().xianLayout5.setVisibility(View.VISIBLE);
                            getBinding().xianT5.setVisibility(View.VISIBLE);
                            getBinding().xianT5.setText(hashMap.get(i).size() + getString(R.string.shipinspection_page));
                            break;
                        case 5:
                            getBinding().xianLayout6.setVisibility(View.VISIBLE);
                            getBinding().xianT6.setVisibility(View.VISIBLE);
                            getBinding().xianT6.setText(hashMap.get(i).size() + getString(R.string.shipinspection_page));
                            break;
                        case 6:
                            getBinding().xianLayout7.setVisibility(View.VISIBLE);
                            getBinding().xianT7.setVisibility(View.VISIBLE);
                            getBinding().xianT7.setText(hashMap.get(i).size() + getString(R.string.shipinspection_page));
                            break;
                        case 7:
                            getBinding().xianLayout8.setVisibility(View.VISIBLE);
                            getBinding().xianT8.setVisibility(View.VISIBLE);
                            getBinding().xianT8.setText(hashMap.get(i).size() + getString(R.string.shipinspection_page));
                            break;
                        case 8:
                            getBinding().xianLayout9.setVisibility(View.VISIBLE);
                            getBinding().xianT9.setVisibility(View.VISIBLE);
                            getBinding().xianT9.setText(hashMap.get(i).size() + getString(R.string.shipinspection_page));
                            break;
                        case 9:
                            getBinding().xianLayout10.setVisibility(View.VISIBLE);
                            getBinding().xianT10.setVisibility(View.VISIBLE);
                            getBinding().xianT10.setText(hashMap.get(i).size() + getString(R.string.shipinspection_page));
                            break;
                        case 10:
                            getBinding().xianLayout11.setVisibility(View.VISIBLE);
                            getBinding().xianT11.setVisibility(View.VISIBLE);
                            getBinding().xianT11.setText(hashMap.get(i).size() + getString(R.string.shipinspection_page));
                            break;
                        case 11:
                            getBinding().xianLayout12.setVisibility(View.VISIBLE);
                            getBinding().xianT12.setVisibility(View.VISIBLE);
                            getBinding().xianT12.setText(hashMap.get(i).size() + getString(R.string.shipinspection_page));
                            break;
                    }
                }
                // The report button counts all details of the task. With 3 details it shows
                // ship_lookreport filled with "3"; with none it is removed from the layout.
                if (allTaskDetail.getTaskDetail().size() == 0) {
                    getBinding().look.setVisibility(View.GONE);
                } else {
                    getBinding().look.setText(getString(R.string.ship_lookreport, allTaskDetail.getTaskDetail().size() + ""));
                    getBinding().look.setVisibility(View.VISIBLE);
                }
            }
        });
        // A row tap always returns to mode 1 and makes that row the selected task. It reveals the
        // direction grid and the continue button, then asks for the task's details; both callbacks
        // are empty, so the screen changes only when allTaskDetail emits.
        getBinding().taskList.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                getBinding().submit.setText(R.string.ship_continue);
                getBinding().addTask.setBackground(null);
                getBinding().indicator.setVisibility(View.GONE);
                mode = 1;
                taskAdapter.setSelectedPosition(position);
                selectedTask = taskAdapter.getData().get(position);
                getBinding().shipSelect.setVisibility(View.VISIBLE);
                getBinding().submit.setVisibility(View.VISIBLE);
                viewModel.getTaskDetailList(taskAdapter.getData().get(position).id, new ResultCallback<AllTaskDetail>() {
                    @Override
                    public void onResponse(AllTaskDetail allTaskDetail) {
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        });
        // While inspecting, leaving needs confirmation in a dialog. Otherwise it proceeds at once.
        // Both paths call uploadSurvey(false, false), ignore its result and clear isStartShip.
        getBinding().back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mode == 2) {
                    UniversalDialog universalDialog = new UniversalDialog();
                    universalDialog.tip = getString(R.string.ship_detection_exit);
                    universalDialog.message = getString(R.string.ship_detection_exit_msg);
                    universalDialog.transparentBackground = false;
                    universalDialog.show(getActivity().getSupportFragmentManager(), "dvl");
                    universalDialog.setCallback(new UniversalDialog.Callback() {
                        @Override
                        public void onCancel(UniversalDialog dialog) {

                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(UniversalDialog dialog) {
                            dialog.dismiss();
                            ShipInspectionReportManager.getInstance().uploadSurvey(false, false, new com.evmedor.ifdive.common.ResultCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onFailure(String message) {

                                }
                            });
                            // isStartShip is cleared right after the upload call is made, without
                            // waiting for its result.
                            viewModel.isStartShip.setValue(false);
                        }
                    });

                } else {
                    ShipInspectionReportManager.getInstance().uploadSurvey(false, false, new com.evmedor.ifdive.common.ResultCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure(String message) {

                        }
                    });
                    viewModel.isStartShip.setValue(false);
                }

            }
        });
        getBinding().taskList.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.divider_color)));
        // Deleting closes the swipe menu, hides the grid and passes the row's task to deleteTask.
        // selectedTask is left as is; if allTask later emits without a row of that name,
        // applySelectedTask drops the selection.
        getBinding().taskList.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.closeMenu();
                getBinding().shipSelect.setVisibility(View.GONE);
                viewModel.deleteTask(taskAdapter.getData().get(menuBridge.getAdapterPosition()));
            }
        });
        // Every row gets one red delete item on its right side, 72dp wide and as tall as the row.
        getBinding().taskList.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                int dp_72 = getResources().getDimensionPixelSize(R.dimen.dp_72);
                rightMenu.addMenuItem(new SwipeMenuItem(getContext()).setBackground(R.color.FF4D4F)
                        .setText(getString(R.string.ship_delete))
                        .setTextColor(Color.WHITE)
                        .setTextSize(12)
                        .setWidth(dp_72)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        // The adapter starts with whatever allTask holds now, which may be empty or null before
        // the first load. The allTask observer replaces it with setNewData.
        taskAdapter = new ShipTaskAdapter(viewModel.allTask.getValue());
        getBinding().taskList.setAdapter(taskAdapter);
        // Toggles between the right-hand panel and the ship model image. Collapsing also hides the
        // direction grid, and the arrow image turns 180 degrees to show the state.
        getBinding().hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBinding().rightGroup.getVisibility() == View.GONE) {
                    getBinding().rightGroup.setVisibility(View.VISIBLE);
                    getBinding().shipModel.setVisibility(View.GONE);
                    getBinding().hideIm.setRotation(0);
                } else {
                    getBinding().shipSelect.setVisibility(View.GONE);
                    getBinding().rightGroup.setVisibility(View.GONE);
                    getBinding().shipModel.setVisibility(View.VISIBLE);
                    getBinding().hideIm.setRotation(180);
                }
            }
        });
        // The current selection is cleared before the dialog opens, so cancelling leaves no task
        // selected and the add-task entry highlighted.
        getBinding().addTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().addTask.setBackground(getResources().getDrawable(R.drawable.select_ship_task_bg));
                getBinding().indicator.setVisibility(View.VISIBLE);
                taskAdapter.setSelectedPosition(-1);
                getBinding().shipSelect.setVisibility(View.GONE);
                getBinding().submit.setVisibility(View.GONE);
                selectedTask = null;
                ShipAddTaskDialog shipAddTaskDialog = new ShipAddTaskDialog();
                shipAddTaskDialog.setCallback(new ShipAddTaskDialog.AddTaskCallback<String, ShipAddTaskDialog>() {
                    @Override
                    public void onConfirm(String newTaskName, ShipAddTaskDialog dialog) {
                        // On success, the adapter's first row is taken as the new task; under the
                        // sort in the allTask observer, that row is the most recently modified
                        // task. The screen then enters inspection mode and the database is
                        // uploaded.
                        viewModel.addTask(newTaskName, new ResultCallback<TaskList>() {
                            @Override
                            public void onResponse(TaskList taskList) {
                                // dismissAllowingStateLoss avoids the exception a plain dismiss
                                // throws if the fragment state was already saved before this
                                // asynchronous callback ran.
                                dialog.dismissAllowingStateLoss();
                                selectedTask = taskAdapter.getData().get(0);
                                showInspectionView();
                                viewModel.uploadDatabase();
                            }

                            @Override
                            public void onFailure() {
                                Toast.makeText(getContext(), getString(R.string.ship_add_fail), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onCancel(ShipAddTaskDialog shipAddTaskDialog) {

                    }
                });
                shipAddTaskDialog.show(getChildFragmentManager(), "ShipAddTaskDialog");
            }
        });
        // In mode 1 the submit button is visible only while a row is selected, so the selected
        // position is not -1 here. In mode 2 it ends the task: the screen resets to mode 1 only on
        // upload success, while uploadDatabase() runs at once either way.
        getBinding().submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode 1 the highlighted row becomes the task and inspection starts; in mode 2
                // the task is ended.
                if (mode == 1) {
                    selectedTask = taskAdapter.getData().get(taskAdapter.getSelectedPosition());
                    showInspectionView();
                } else if (mode == 2) {
                    // The end-of-task upload passes (true, false); the radio tap below passes
                    // (true, true), and the back paths pass (false, false).
                    ShipInspectionReportManager.getInstance().uploadSurvey(true, false, new com.evmedor.ifdive.common.ResultCallback() {
                        @Override
                        public void onSuccess() {
                            // Resetting direction to -1 makes later camera events post the hint
                            // instead of storing pictures until a new direction is chosen.
                            direction = -1;
                            mode = 1;
                            getBinding().submit.setVisibility(View.VISIBLE);
                            getBinding().submit.setText(getString(R.string.ship_continue));
                            getBinding().title.setText(R.string.ship_detection);
                            getBinding().taskNum.setText(getString(R.string.ship_task_list, viewModel.allTask.getValue().size() + ""));
                            getBinding().type1.setVisibility(View.VISIBLE);
                            getBinding().type2.setVisibility(View.GONE);
                            getBinding().addTask.setBackground(null);
                            getBinding().indicator.setVisibility(View.GONE);
                            // Reloads the task list while mode is already 1, so the allTask
                            // observer will again update the count text and the selection.
                            viewModel.getTaskList();
                            getBinding().shipModel.setImageDrawable(null);
                            Toast.makeText(getContext(), R.string.ship_end, Toast.LENGTH_LONG).show();
                            selectedTask = null;
                        }

                        @Override
                        public void onFailure(String message) {

                        }
                    });
                    viewModel.uploadDatabase();
                }


            }
        });
        // Sorts the list in place by modifyTime, descending: times 5 and 3 compare as -1, so the
        // task with 5 comes first. In mode 2 it stops after refreshing the rows, so the title,
        // count text and selection set by showInspectionView are kept.
        viewModel.allTask.observe(getViewLifecycleOwner(), new Observer<List<TaskList>>() {
            @Override
            public void onChanged(List<TaskList> taskLists) {
                if (taskLists == null) {
                    return;
                }
                Collections.sort(taskLists, new Comparator<TaskList>() {
                    @Override
                    public int compare(TaskList o1, TaskList o2) {
                        if (o1.modifyTime > o2.modifyTime) {
                            return -1;
                        } else if (o1.modifyTime == o2.modifyTime) {
                            return 0;
                        } else
                            return 1;
                    }
                });
                taskAdapter.setNewData(taskLists);
                if (mode == 2) return;

                // An empty list shows the count-free ship_task_list1 text; otherwise
                // ship_task_list is filled with the size as a string.
                if (taskLists.size() == 0) {
                    getBinding().taskNum.setText(R.string.ship_task_list1);
                } else getBinding().taskNum.setText(getString(R.string.ship_task_list, taskLists.size() + ""));
                //刷新选择的任务
                applySelectedTask();

            }
        });
        // Starts the first load; the count text is a placeholder until the observer runs.
        viewModel.getTaskList();
        getBinding().taskNum.setText(R.string.ship_task_list1);
        getBinding().shipSelectList.addItemDecoration(new GridSpacingItemDecoration((int) getResources().getDimension(R.dimen._6dp),
                getResources().getColor(R.color._7B8590)));
        // Two separate grids are built from the same factory. taskDetailAdapter highlights
        // directions that already have pictures; radioDetailAdapter picks the direction for new
        // captures.
        taskDetailAdapter = ShipTaskDetailAdapter.createDefaultAdapter();
        getBinding().shipSelectList.setAdapter(taskDetailAdapter);
        taskDetailAdapter.notifyDataSetChanged();
        getBinding().look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected task goes to the gallery under the "TaskList" key; if nothing is
                // selected, that extra is null.
                Intent intent = new Intent(getActivity(), ShipInspectionGrallyActivity.class);
                intent.putExtra("TaskList", selectedTask);
                startActivity(intent);
            }
        });


        radioDetailAdapter = ShipTaskDetailAdapter.createDefaultAdapter();
        getBinding().shipRadioSelectList.addItemDecoration(new GridSpacingItemDecoration((int) getResources().getDimension(R.dimen._6dp),
                getResources().getColor(R.color._7B8590)));
        getBinding().shipRadioSelectList.setAdapter(radioDetailAdapter);
        radioDetailAdapter.notifyDataSetChanged();
        // The tapped direction takes effect only after uploadSurvey(true, true) succeeds. On
        // failure, direction, the highlighted item and the ship image all keep their previous
        // values.
        radioDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShipInspectionReportManager.getInstance().uploadSurvey(true, true, new com.evmedor.ifdive.common.ResultCallback() {
                    @Override
                    public void onSuccess() {
                        // For example, a tapped value of 3 sets direction to 2, highlights value 3
                        // alone and shows the ship model drawable for index 2.
                        direction = radioDetailAdapter.getData().get(position) - 1;
                        radioDetailAdapter.clearSelection();
                        radioDetailAdapter.addSelected(radioDetailAdapter.getData().get(position));
                        getBinding().shipModel.setImageDrawable(getResources().getDrawable(ShipInspectionReportManager.getInstance().getShipModelResId(radioDetailAdapter.getData().get(position) - 1)));
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the selection on return to the fragment, because the task list may have
        // changed while the fragment was away.
        applySelectedTask();
    }

    @Override
    public void onDestroy() {
        // Releasing frees the native player; the field is nulled so a later capture would create a
        // fresh one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Switches the layout to inspection mode for selectedTask, which must be non-null because its
     * name and createTime are read. The radio grid selection is reset to value 0, but direction
     * itself is not changed here.
     */
    private void showInspectionView() {
        getBinding().submit.setVisibility(View.VISIBLE);
        // The title combines the task name and its creation date, formatted by
        // DateFormatUtils.formatDateDots.
        getBinding().title.setText(selectedTask.name + " " + DateFormatUtils.formatDateDots(
                selectedTask.createTime));
        getBinding().taskNum.setText(R.string.ship_operation);
        getBinding().submit.setText(R.string.ship_task_end);
        mode = 2;
        radioDetailAdapter.clearSelection();
        radioDetailAdapter.addSelected(0);
        getBinding().shipSelect.setVisibility(View.GONE);
        getBinding().type1.setVisibility(View.GONE);
        getBinding().type2.setVisibility(View.VISIBLE);
    }

    /**
     * Re-selects selectedTask among the adapter rows by name. It is called from the allTask
     * observer in mode 1 and from onResume. If several rows share the name, the last match stays
     * selected, and a detail request is sent for each match.
     */
    private void applySelectedTask() {
        if (selectedTask != null) {
            boolean isexit = false;
            for (int i = 0; i < taskAdapter.getData().size(); i++) {
                if (selectedTask.name.equals(taskAdapter.getData().get(i).name)) {
                    taskAdapter.setSelectedPosition(i);
                    getBinding().shipSelect.setVisibility(View.VISIBLE);
                    // Clears any ship model image left from an earlier direction choice.
                    getBinding().shipModel.setImageDrawable(null);
                    isexit = true;
                    viewModel.getTaskDetailList(taskAdapter.getData().get(i).id, new ResultCallback<AllTaskDetail>() {
                        @Override
                        public void onResponse(AllTaskDetail allTaskDetail) {
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
            }
            // If selectedTask is null or no longer in the list, no row is selected, the add-task
            // entry is highlighted, and the grid and submit button are hidden.
            if (!isexit) {
                taskAdapter.setSelectedPosition(-1);
                getBinding().addTask.setBackground(getResources().getDrawable(R.drawable.select_ship_task_bg));
                getBinding().indicator.setVisibility(View.VISIBLE);
                getBinding().shipSelect.setVisibility(View.GONE);
                getBinding().submit.setVisibility(View.GONE);

            }
        } else {
            taskAdapter.setSelectedPosition(-1);
            getBinding().addTask.setBackground(getResources().getDrawable(R.drawable.select_ship_task_bg));
            getBinding().indicator.setVisibility(View.VISIBLE);
            getBinding().shipSelect.setVisibility(View.GONE);
            getBinding().submit.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportBackPressed() {
        // System back runs the same upload and isStartShip reset as the on-screen back button in
        // mode 1, with no confirmation even while inspecting.
        ShipInspectionReportManager.getInstance().uploadSurvey(false, false, new com.evmedor.ifdive.common.ResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String message) {

            }
        });
        viewModel.isStartShip.setValue(false);
        return false;
    }
}
