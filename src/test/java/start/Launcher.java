/*
 * Runs a chain of activities: the launcher class comes from the manifest, and each activity is
 * built under Robolectric, its paused main looper is advanced, and it is snapshotted. The run then
 * follows the one intent that activity started, stopping after four screens, at an intent with no
 * component, or when none was started. snapshot lays out the decor view, using a fixed size when
 * it has none, then draws each shown dialog that belongs to the activity over it, through
 * activityOf and drawWindow.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the host's part. It starts the stand-ins of stubs/devices, launches the
 * manifest's launcher activity under Robolectric (which creates the manifest's Application),
 * runs the main looper, follows each activity that a screen starts, and writes a PNG of every
 * screen reached (with the dialogs it shows over it) and the log to target/start/. Run it with
 * the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * Caps the chain, so screens that start each other in a loop still end the run.
     */
    private static final int MAX_SCREENS = 4;
    private final File out = new File(System.getProperty("start.out", "target/start"));

    @Test
    public void start() throws Exception {
        out.mkdirs();
        // Autoflush keeps the log complete even if the run throws; ShadowLog.stream then routes
        // android.util.Log output into it.
        try (PrintStream log = new PrintStream(new FileOutputStream(new File(out, "log.txt")), true)) {
            ShadowLog.stream = log;
            AutoCloseable standIns = StandIns.start();
            try {
                run(log);
            } finally {
                standIns.close();
            }
        }
    }

    private void run(PrintStream log) throws Exception {
        Intent next = new Intent(Intent.ACTION_MAIN).setClassName(
                "com.evmedor.ifdive", launcherActivity());
        long seconds = Long.getLong("start.seconds", 3);
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            log.println("== screen " + screen + ": " + type.getName());
            // Read before the looper runs. An activity that finished during setup has no screen of
            // its own, while one that finishes later is still snapshotted.
            boolean closed = activity.isFinishing();
            // In paused looper mode nothing that was posted runs until the looper is idled. This
            // runs the posted and delayed work due within that many seconds, such as a delayed
            // start of the next activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            if (closed) {
                log.println("it closes itself at once: no screen of its own");
            } else {
                snapshot(activity, String.format("%02d-%s.png", screen, type.getSimpleName()));
            }
            // Only the first started intent is followed; an implicit intent (no component) ends
            // the chain.
            next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                log.println("starts " + next + " (not an activity of the app)");
                next = null;
            }
        }
    }

    private void snapshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view that is not yet laid out has zero size, so a 1280 by 720 screen is used in
        // its place.
        int w = root.getWidth() > 0 ? root.getWidth() : 1280;
        int h = root.getHeight() > 0 ? root.getHeight() : 720;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // the dialogs the screen shows, each in its window over the screen's
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The shown list holds the dialogs of every screen; only those whose context unwraps
            // to this activity are drawn.
            if (dialog.isShowing() && activityOf(dialog.getContext()) == activity) {
                drawWindow(canvas, dialog.getWindow(), w, h);
            }
        }
        try (FileOutputStream png = new FileOutputStream(new File(out, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static Activity activityOf(Context context) {
        // A dialog's context may wrap the activity, so the chain of base contexts is followed; the
        // result is null when none of them is an Activity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** A window over the screen: the dim behind it, then its views where its gravity puts them. */
    private static void drawWindow(Canvas canvas, Window window, int w, int h) {
        View view = window.getDecorView();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // A dialog that is not yet laid out is measured with the screen as an upper bound, so it
        // takes its content's size.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Rect frame = new Rect();
        // Gravity 0 is treated as centred. For example, a 400 by 200 dialog centred on 1280 by 720
        // gives a frame at left 440, top 260, shifted by x and y.
        Gravity.apply(attrs.gravity == 0 ? Gravity.CENTER : attrs.gravity, view.getWidth(), view.getHeight(),
                new Rect(0, 0, w, h), attrs.x, attrs.y, frame);
        if ((attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            // Dims the whole screen before the dialog is drawn; a dimAmount of 0.6 gives alpha
            // 153.
            canvas.drawColor(Color.argb((int) (255 * attrs.dimAmount), 0, 0, 0));
        }
        // save and restore undo the translation, so the next dialog is placed from the origin.
        canvas.save();
        canvas.translate(frame.left, frame.top);
        view.draw(canvas);
        canvas.restore();
    }

    /** The activity that the manifest names for MAIN/LAUNCHER. */
    private static String launcherActivity() throws Exception {
        // The path is read relative to the working directory.
        String manifest = new String(java.nio.file.Files.readAllBytes(
                new File("src/main/AndroidManifest.xml").toPath()), "UTF-8");
        // DOTALL lets the match span lines. The tempered part stops at </activity>, so the name
        // and the LAUNCHER category come from the same element, and the first such activity wins.
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"((?!</activity>).)*"
                + "android.intent.category.LAUNCHER", Pattern.DOTALL).matcher(manifest);
        if (!m.find()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        String name = m.group(1);
        // A relative name such as ".Main" is put under the app package, giving
        // com.evmedor.ifdive.Main.
        return name.startsWith(".") ? "com.evmedor.ifdive" + name : name;
    }
}
