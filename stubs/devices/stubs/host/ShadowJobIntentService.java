package stubs.host;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowService;

import java.lang.reflect.Method;

/**
 * Plain stand-in for the platform's part in JobIntentService (the job scheduler that runs the
 * queued work), which Robolectric's job scheduler keeps without running: each enqueued work item
 * runs as the platform runs it: later, from the main looper (never inside enqueueWork), the service
 * is created and its onHandleWork gets the intent on a worker thread, and the service is destroyed
 * on the main thread when the work is done.
 * Every Robolectric run registers it (src/test/resources/robolectric.properties).
 */
@Implements(value = JobIntentService.class, isInAndroidSdk = false)
public class ShadowJobIntentService extends ShadowService {

    @Implementation
    protected static void enqueueWork(Context context, ComponentName component, int jobId, Intent work) {
        final ServiceController<? extends JobIntentService> controller;
        final Method onHandleWork;
        try {
            Class<? extends JobIntentService> type =
                    Class.forName(component.getClassName()).asSubclass(JobIntentService.class);
            controller = Robolectric.buildService(type, work);
            onHandleWork = type.getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no JobIntentService " + component, e);
        }
        Handler main = new Handler(Looper.getMainLooper());
        // the platform starts the queued work later, from the main looper, not inside enqueueWork
        main.post(() -> {
            controller.get().onCreate();
            Thread worker = new Thread(() -> {
                try {
                    onHandleWork.invoke(controller.get(), work);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                } finally {
                    main.post(() -> controller.get().onDestroy());
                }
            }, "JobIntentService-" + jobId);
            worker.setDaemon(true);
            worker.start();
        });
    }
}
