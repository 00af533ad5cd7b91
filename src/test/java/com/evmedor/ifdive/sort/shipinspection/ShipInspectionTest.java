package com.evmedor.ifdive.sort.shipinspection;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.ConnectionState;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.camera.bean.CameraParamSnap;
import com.evmedor.ifdive.data.drone.VehicleLink;
import com.evmedor.ifdive.db.ShipInspectionDatabaseCreator;
import com.evmedor.ifdive.db.model.TaskDetail;
import com.evmedor.ifdive.db.model.TaskList;
import com.evmedor.ifdive.db.model.TaskTime;
import com.evmedor.ifdive.homenew.HomeNewActivity;
import com.evmedor.ifdive.homenew.LiveScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ship-hull inspection from the live screen's ship entry against the drone stand-in's camera: the
 * survey database is synced with the camera, tasks are made and given a hull direction, and the
 * task gallery deletes photos from the task and the camera. (A run of the whole app: its own JVM.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, qualifiers = "w780dp-h360dp-land")
public class ShipInspectionTest extends LiveScreen {

    private HomeNewActivity activity;

    @Before
    public void setUp() {
        // the pilot comes from the main menu, which has read the camera's features: the shutter shows
        await(() -> App.getAppComponent().cameraRepository().getFeatures() != null);
        activity = open();
        await(() -> activity.cameraManager.getParams() != null);
    }

    @After
    public void tearDown() {
        closeScreen();
        ShipInspectionDatabaseCreator.destroyInstance();
    }

    /**
     * Survey mode starts; a task is made and a hull direction picked (the camera is told);
     * a photo the live screen's shutter takes (tapped beside the page) is logged to the task under
     * that direction; the task ends, is deleted from the list, and survey mode stops.
     */
    @Test
    public void aTaskIsMadeGivenADirectionEndedAndDeleted() throws Exception {
        ShipInspectionFragment fragment = openSurvey();
        assertTrue(camera.survey().get("start").getAsBoolean());
        TaskList task = addTask(fragment, "hullA");
        pickDirection(fragment, 3); // the grid's fourth cell is direction 3
        await(() -> camera.survey().get("position").getAsInt() == 1);
        // the camera took the direction: the screen shows its hull drawing
        await(() -> ((android.widget.ImageView) fragment.getView().findViewById(R.id.ship_model)).getDrawable() != null);

        // the camera link is up (App posts it once its connection is prepared): its status names the
        // photo; the phone is master: the screen shows its shutter
        await(() -> {
            ConnectionStateHolder link = App.getAppComponent().eventBus().getStickyEvent(ConnectionStateHolder.class);
            return link != null && link.getState() == ConnectionState.CONNECTED && activity.snapPhotoBtn.isShown();
        });
        tap(activity.snapPhotoBtn); // the live screen's shutter, beside the page
        await(() -> camera.mediaNames().size() == 1);
        String photo = camera.mediaNames().get(0);
        await(() -> {
            List<TaskDetail> logged = onDatabase(() -> details(task));
            return logged.size() == 1 && logged.get(0).name.equals(photo) && logged.get(0).direction == 2; // zero-based
        });

        tap(fragment.getView().findViewById(R.id.submit)); // end the task
        await(() -> camera.survey().get("position").getAsInt() == 0
                && ((TextView) shownSubmit()).getText().toString().equals(activity.getString(R.string.ship_continue)));
        swipeDelete(fragment().getView().findViewById(R.id.taskList), 0);
        await(() -> onDatabase(() -> database().getTaskDao().getAllTaskLists()).isEmpty());
        await(() -> taskNames(fragment()).isEmpty());

        tap(fragment().getView().findViewById(R.id.back)); // leave survey mode
        await(() -> !camera.survey().get("start").getAsBoolean() && camera.surveyDatabase() != null);
    }

    /** The camera's survey database replaces the phone's when it is newer, and goes back to the camera. */
    @Test
    public void theNewerSurveyDatabaseIsKeptAndUploaded() throws Exception {
        ShipInspectionFragment fragment = openSurvey();
        addTask(fragment, "phoneTask");
        fragment.getView().findViewById(R.id.submit).performClick();
        await(() -> ((TextView) shownSubmit()).getText().toString().equals(activity.getString(R.string.ship_continue)));
        fragment.getView().findViewById(R.id.back).performClick();
        await(() -> !camera.survey().get("start").getAsBoolean() && camera.surveyDatabase() != null);

        // the camera's copy, written later by another phone
        camera.setSurveyDatabase(newerDatabase("cameraTask", 0));
        openSurvey();
        await(() -> taskNames(fragment()).contains("cameraTask"));
        assertFalse(taskNames(fragment()).contains("phoneTask"));
        await(() -> camera.surveyDatabase().length > 0 && !new String(camera.surveyDatabase(), java.nio.charset.StandardCharsets.ISO_8859_1).contains("phoneTask"));
    }

    /** The task gallery shows the photos by direction; a selected photo is deleted from the task and the camera. */
    @Test
    public void theTaskGalleryDeletesASelectedPhoto() throws Exception {
        String first = capture();
        String second = capture();
        camera.setSurveyDatabase(newerDatabase("hullB", 0, first, second)); // a survey made on another phone
        openSurvey();
        await(() -> taskNames(fragment()).contains("hullB"));
        TaskList task = selectTask(0);

        ShipInspectionGrallyActivity gallery = openGallery(fragment());
        gallery.findViewById(R.id.btn_operation_seach).performClick(); // select mode
        clickPhoto(gallery, 0);
        gallery.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) gallery.getSupportFragmentManager().findFragmentByTag("shipDelectTaskDialog");
        confirm.getView().findViewById(R.id.ok_btn).performClick();

        await(() -> !camera.mediaNames().contains(first));
        assertTrue(camera.mediaNames().contains(second));
        await(() -> onDatabase(() -> details(task)).size() == 1);
        assertEquals(second, onDatabase(() -> details(task)).get(0).name);
    }

    private ShipInspectionGrallyActivity openGallery(ShipInspectionFragment fragment) {
        fragment.getView().findViewById(R.id.look).performClick();
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        ShipInspectionGrallyActivity gallery = Robolectric.buildActivity(ShipInspectionGrallyActivity.class, intent).setup().get();
        await(() -> gallery.adapter.getData().size() == 1);
        return gallery;
    }

    /** Taps a cell of the first direction's photo grid. */
    private static void clickPhoto(ShipInspectionGrallyActivity gallery, int cell) {
        RecyclerView list = gallery.findViewById(R.id.list);
        layout(list);
        RecyclerView grid = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.secondary);
        layout(grid);
        grid.findViewHolderForAdapterPosition(cell).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShipInspectionFragment openSurvey() {
        activity.onShipInspectionClick();
        await(() -> fragment() != null && fragment().getView() != null);
        return fragment();
    }

    private TaskList addTask(ShipInspectionFragment fragment, String name) {
        fragment.getView().findViewById(R.id.addTask).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("ShipAddTaskDialog");
        ((EditText) dialog.getView().findViewById(R.id.editTaskName)).setText(name);
        dialog.getView().findViewById(R.id.ok_btn).performClick();
        await(() -> ((TextView) fragment.getView().findViewById(R.id.submit)).getText().toString()
                .equals(activity.getString(R.string.ship_task_end)));
        for (TaskList task : onDatabase(() -> database().getTaskDao().getAllTaskLists())) {
            if (task.name.equals(name)) {
                return task;
            }
        }
        throw new AssertionError("no task " + name);
    }

    private void pickDirection(ShipInspectionFragment fragment, int cell) {
        RecyclerView grid = fragment.getView().findViewById(R.id.shipRadioSelectList);
        layout(grid);
        grid.findViewHolderForAdapterPosition(cell).itemView.performClick();
    }

    /** A photo the camera takes (its media list gains it). */
    private static String capture() throws Exception {
        assertTrue(App.getComponent().cameraRepository().getApi().capture(new CameraParamSnap()).execute().isSuccessful());
        List<String> names = new java.util.ArrayList<>();
        for (com.evmedor.ifdive.data.camera.bean.CameraMedia media : App.getComponent().cameraRepository().getApi().getMedias().execute().body()) {
            names.add(media.getName());
        }
        return names.get(names.size() - 1);
    }

    /** Taps a row of the task list; returns its task. */
    private TaskList selectTask(int row) {
        com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView list = fragment().getView().findViewById(R.id.taskList);
        layout(list);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        ((android.view.ViewGroup) item.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TaskList) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getOriginAdapter()).getData().get(row);
    }

    /** Opens a row's right swipe menu and taps its delete item. */
    private static void swipeDelete(com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView list, int row) {
        layout(list);
        list.smoothOpenRightMenu(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        item.computeScroll();
        ((android.view.ViewGroup) item.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0).performClick();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1280, 2000);
    }

    private static List<TaskDetail> details(TaskList task) {
        return database().getTaskDao().getTaskDetailsByTask(task.id);
    }

    private static List<String> taskNames(ShipInspectionFragment fragment) {
        if (fragment == null) {
            return new java.util.ArrayList<>();
        }
        com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView list = fragment.getView().findViewById(R.id.taskList);
        List<String> names = new java.util.ArrayList<>();
        for (Object task : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getOriginAdapter()).getData()) {
            names.add(((TaskList) task).name);
        }
        return names;
    }

    /** A survey database as another phone leaves it on the camera: one task with its photos in one direction, a later operation time. */
    private static byte[] newerDatabase(String task, int direction, String... photos) throws Exception {
        ShipInspectionDatabaseCreator other = android.arch.persistence.room.Room.databaseBuilder(
                App.getAppContext(), ShipInspectionDatabaseCreator.class, "elsewhere-" + task).build();
        onDatabase(() -> {
            TaskList list = new TaskList();
            list.name = task;
            list.imageCount = photos.length;
            other.getTaskDao().insertTaskList(list);
            int id = other.getTaskDao().getAllTaskLists().get(0).id;
            for (String photo : photos) {
                TaskDetail detail = new TaskDetail();
                detail.taskID = id;
                detail.name = photo;
                detail.direction = direction;
                other.getTaskDao().insertTaskDetail(detail);
            }
            TaskTime time = new TaskTime();
            time.operationTime = System.currentTimeMillis() + 60000;
            other.getTaskDao().insertTaskTime(time);
            return null;
        });
        other.close();
        return Files.readAllBytes(App.getAppContext().getDatabasePath("elsewhere-" + task).toPath());
    }

    private static ShipInspectionDatabaseCreator database() {
        return ShipInspectionReportManager.getInstance().getDatabaseCreatorField();
    }

    /** Room refuses the main thread. */
    private static <T> T onDatabase(Callable<T> work) {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private View shownSubmit() {
        return fragment().getView().findViewById(R.id.submit);
    }

    private ShipInspectionFragment fragment() {
        return find(activity.getSupportFragmentManager());
    }

    private static ShipInspectionFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ShipInspectionFragment && fragment.getView() != null && !fragment.isRemoving()) {
                return (ShipInspectionFragment) fragment;
            }
            ShipInspectionFragment inner = find(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void await(BooleanSupplier condition) {
        VehicleLink.await(condition, 20000);
    }
}
