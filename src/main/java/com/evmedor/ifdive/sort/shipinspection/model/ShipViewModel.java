/*
 * Gives the UI access to the ship-inspection task store. Task operations run their database and
 * file work through RequestHelper.runAsync, publish fresh task or detail data through the LiveData
 * fields, and most of them show and hide the shared LoadingView around that work. init must run
 * first, because it stores the LoadingView and takes the database creator that every DAO call uses
 * from ShipInspectionReportManager. getinitDataBase with a callback fetches the remote version and
 * downloads the database before refreshing that creator, and a successful task delete ends with an
 * upload of the database.
 */
package com.evmedor.ifdive.sort.shipinspection.model;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.CountDownTimer;

import com.evmedor.ifdive.base.LoadingView;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.db.ShipInspectionDatabaseCreator;
import com.evmedor.ifdive.db.model.TaskDetail;
import com.evmedor.ifdive.db.model.TaskList;
import com.evmedor.ifdive.db.model.TaskTime;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionReportManager;
import com.evmedor.network.RequestHelper;
import com.evmedor.network.RequestTask;

import java.util.ArrayList;
import java.util.List;

public class ShipViewModel extends ViewModel {

    //所有任务
    public MutableLiveData<List<TaskList>> allTask = new MutableLiveData<>();

    //任务详情
    public MutableLiveData<AllTaskDetail> allTaskDetail = new MutableLiveData<AllTaskDetail>();

    //提示
    public MutableLiveData<Boolean> tip = new MutableLiveData<Boolean>();




    //巡网开始
    public MutableLiveData<Boolean> isStartShip = new MutableLiveData<Boolean>();



    //相机拍摄状态信息
    public MutableLiveData<CameraStatusBean> cameraStatusBeanMutableLiveData = new MutableLiveData<>();




    /**
     * Null until init or one of the getinitDataBase overloads runs. Every DAO call below goes
     * through this field, so one of those must come first.
     */
    private ShipInspectionDatabaseCreator localDatabase;



    /**
     * 添加任务
     */
    public void addTask(String name,ResultCallback<TaskList> apiDataCallback) {
        RequestHelper.runAsync(new RequestTask<TaskList>() {
            @Override
            public TaskList run() {
                TaskList taskList = new TaskList();
                taskList.createTime = System.currentTimeMillis();
                taskList.imageCount = 0;
                taskList.modifyTime = System.currentTimeMillis();
                taskList.name = name;
                localDatabase.getTaskDao().insertTaskList(taskList);
                // A new TaskTime row is inserted after each change to the task data, here and in
                // the delete and add methods below.
                localDatabase.getTaskDao().insertTaskTime(new TaskTime());
                List<TaskList> taskLists = localDatabase.getTaskDao().getAllTaskLists();

                // allTask is posted from run(), so it is set before onResponse.
                allTask.postValue(taskLists);


                // Hands the last row of the re-read list to the callback as the created task.
                return taskLists.get(taskLists.size() - 1);
            }


            @Override
            public void onFailure(Throwable error, String message) {
                apiDataCallback.onFailure();
            }

            @Override
            public void onResponse(TaskList taskLists) {
                apiDataCallback.onResponse(taskLists);
            }
        });
    }

    //加载提示接口
    public LoadingView baseLoadingInterface;
    /**
     * Managed by startTipTimer, which cancels any running timer before starting a new one.
     */
    public CountDownTimer timer;

    /**
     * 删除任务及其文件
     */
    public void deleteTask(TaskList taskList) {

        // Shown here, but hidden only on failure or by uploadDatabase's callbacks after a
        // response.
        baseLoadingInterface.showLoading();
        RequestHelper.runAsync(new RequestTask<TaskList>() {
            @Override
            public TaskList run() {
                // File names are collected before any row is deleted, because the detail rows are
                // what list the files belonging to the task.
                List<TaskDetail> dataList = localDatabase.getTaskDao().getTaskDetailsByTask(taskList.id);
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                ArrayList<String> paths = new ArrayList<>();
                for (TaskDetail taskDetail : dataList) {
                    paths.add(taskDetail.name);
                }

                // If the manager fails to delete the files, run returns null before touching the
                // database, so the task and its rows stay.
                if (!ShipInspectionReportManager.getInstance().deleteFiles(paths)) {
                    return null;
                }
                localDatabase.getTaskDao().deleteTaskList(taskList);
                localDatabase.getTaskDao().deleteTaskDetailsByTask(taskList.id);
                localDatabase.getTaskDao().insertTaskTime(new TaskTime());
                List<TaskList> taskLists = localDatabase.getTaskDao().getAllTaskLists();
                // postValue can be called from any thread, unlike the setValue used in the
                // callbacks.
                allTask.postValue(taskLists);

                return taskList;
            }


            @Override
            public void onFailure(Throwable error, String message) {
                baseLoadingInterface.hideLoading();
            }

            @Override
            public void onResponse(TaskList taskLists) {
                // Loading stays visible here until uploadDatabase's upload callback hides it.
                uploadDatabase();
            }
        });
    }

    /**
     * 删除taskDetail
     */
    public void deleteTaskDetail(ArrayList<TaskDetail> taskDetails, TaskList taskList, ResultCallback apiDataCallback) {

        // The path list is built on the calling thread before the async work starts.
        baseLoadingInterface.showLoading();
        ArrayList<String> paths = new ArrayList<>();
        for (TaskDetail taskDetail : taskDetails) {
            paths.add(taskDetail.name);
        }

        RequestHelper.runAsync(new RequestTask() {
            @Override
            public Object run() {

                // An empty string marks a failed file deletion and "0" marks success; onResponse
                // turns the empty string into onFailure.
                if (!ShipInspectionReportManager.getInstance().deleteFiles(paths)) {
                    return "";
                }
                localDatabase.getTaskDao().deleteTaskDetails(taskDetails.toArray(new TaskDetail[0]));

                // The TaskList is written back exactly as the caller passed it in.
                localDatabase.getTaskDao().updateTaskList(taskList);
                localDatabase.getTaskDao().insertTaskTime(new TaskTime());
                // The detail rows are re-read and regrouped, so observers of allTaskDetail see the
                // list without the deleted rows.
                List<TaskDetail> dataList = localDatabase.getTaskDao().getTaskDetailsByTask(taskList.id);
                AllTaskDetail allTaskDetails = new AllTaskDetail();
                allTaskDetails.setTaskDetail(dataList);
                allTaskDetail.postValue(allTaskDetails);


                return "0";
            }


            @Override
            public void onFailure(Throwable error, String message) {
                baseLoadingInterface.hideLoading();
                apiDataCallback.onFailure();
            }

            @Override
            public void onResponse(Object o) {
                baseLoadingInterface.hideLoading();
                if ("".equals(o)) {
                    apiDataCallback.onFailure();
                } else {
                    apiDataCallback.onResponse(o);
                }
            }
        });
    }


    /**
     * 添加taskdetail
     */
    public void addTaskDetail(TaskDetail taskDetails, TaskList taskList, ResultCallback apiDataCallback) {

        baseLoadingInterface.showLoading();
        RequestHelper.runAsync(new RequestTask() {
            @Override
            public Object run() {


                // Unlike deleteTaskDetail, this publishes no LiveData; the callback always
                // receives an empty string on success.
                localDatabase.getTaskDao().insertTaskDetail(taskDetails);

                localDatabase.getTaskDao().updateTaskList(taskList);



                localDatabase.getTaskDao().insertTaskTime(new TaskTime());


                return "";
            }


            @Override
            public void onFailure(Throwable error, String message) {
                apiDataCallback.onFailure();
                baseLoadingInterface.hideLoading();
            }

            @Override
            public void onResponse(Object o) {
                apiDataCallback.onResponse(o);
                baseLoadingInterface.hideLoading();
            }
        });
    }

    /**
     * 查看单个任务具体数据
     */
    public void getTaskDetailList(int taskId, ResultCallback<AllTaskDetail> apiDataCallback) {

        baseLoadingInterface.showLoading();
        RequestHelper.runAsync(new RequestTask<AllTaskDetail>() {
            @Override
            public AllTaskDetail run() {
                List<TaskDetail> dataList = localDatabase.getTaskDao().getTaskDetailsByTask(taskId);
                AllTaskDetail allTaskDetail = new AllTaskDetail();
                allTaskDetail.setTaskDetail(dataList);
                return allTaskDetail;
            }


            @Override
            public void onFailure(Throwable error, String message) {
                baseLoadingInterface.hideLoading();
                apiDataCallback.onFailure();
            }

            @Override
            public void onResponse(AllTaskDetail allTaskDetail1) {


                // Observers of allTaskDetail are updated before the callback runs, and run itself
                // posts nothing.
                allTaskDetail.setValue(allTaskDetail1);


                baseLoadingInterface.hideLoading();


                apiDataCallback.onResponse(allTaskDetail1);
            }
        });
    }


    /**
     * 获取任务列表
     */
    public void getTaskList() {

        baseLoadingInterface.showLoading();
        RequestHelper.runAsync(new RequestTask<List<TaskList>>() {
            @Override
            public List<TaskList> run() {


                return localDatabase.getTaskDao().getAllTaskLists();
            }


            @Override
            public void onFailure(Throwable error, String message) {


                baseLoadingInterface.hideLoading();
                // A failed load publishes null. A successful load never does, because a null
                // result is turned into an empty list below.
                allTask.setValue(null);
            }

            @Override
            public void onResponse(List<TaskList> taskLists) {

                baseLoadingInterface.hideLoading();

                if (taskLists == null) {
                    taskLists = new ArrayList<>();
                }
                allTask.setValue(taskLists);
            }
        });
    }


    /**
     * 查询最新本地数据库版本
     */
    public void getinitDataBase(ResultCallback apiDataCallback) {
        baseLoadingInterface.showLoading();
        ShipInspectionReportManager.getInstance().fetchVersion(new com.evmedor.ifdive.common.ResultCallback() {
            @Override
            public void onSuccess() {
                // The version fetch must succeed before the download starts. If fetchVersion
                // fails, loading is hidden and apiDataCallback.onFailure is invoked.
                ShipInspectionReportManager.getInstance().downloadDatabase(new ResultCallback() {
                    @Override
                    public void onFailure() {
                        apiDataCallback.onFailure();
                        baseLoadingInterface.hideLoading();


                    }

                    @Override
                    public void onResponse(Object o) {


                        // The creator is re-read from the manager after the download, since every
                        // DAO call here goes through localDatabase.
                        localDatabase = ShipInspectionReportManager.getInstance().getDatabaseCreatorField();

                        apiDataCallback.onResponse(o);

                        baseLoadingInterface.hideLoading();
                    }
                });

            }

            @Override
            public void onFailure(String errorMsg) {
                baseLoadingInterface.hideLoading();
                apiDataCallback.onFailure();

            }
        });
    }


    /**
     * @param baseLoadingInterface 加载提示接口
     */
    public void init(LoadingView baseLoadingInterface) {

        this.baseLoadingInterface = baseLoadingInterface;
        // The no-argument overload only takes the creator from the manager and fetches nothing.
        getinitDataBase();
    }

    /**
     * 获取本地数据库
     */
    public void getinitDataBase() {


        localDatabase = ShipInspectionReportManager.getInstance().getDatabaseCreatorField();


    }

    /**
     * 关闭数据库
     */
    public void removelocalDatabase() {

        ShipInspectionReportManager.getInstance().closeDatabase();
    }


    /**
     * 3s 提示定时器
     */
    public void startTipTimer() {


        // Cancelling the old timer first means repeated calls restart the full 3-second window, so
        // an earlier timer cannot clear tip early.
        if (timer != null) {


            timer.cancel();
            timer = null;

        }

        // Runs for 3000 ms with a 1000 ms tick; onTick is empty, so only onFinish has an effect.
        timer = new CountDownTimer(3 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {


            }

            @Override
            public void onFinish() {
                tip.setValue(false);
            }
        }.start();
        // tip becomes true right after the timer starts and false 3 s later in onFinish. setValue
        // requires the main thread, so this method must be called from there.
        tip.setValue(true);

    }


    /**
     * 上传数据库
     */
    public void uploadDatabase() {


        // Both outcomes only hide the loading view, so no caller is told whether the upload
        // succeeded.
        baseLoadingInterface.showLoading();
        ShipInspectionReportManager.getInstance().uploadDatabase(new com.evmedor.ifdive.common.ResultCallback() {
            @Override
            public void onSuccess() {
                baseLoadingInterface.hideLoading();
            }

            @Override
            public void onFailure(String errorMsg) {
                baseLoadingInterface.hideLoading();
            }

        });
    }


}
