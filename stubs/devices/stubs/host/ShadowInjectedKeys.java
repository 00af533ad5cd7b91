package stubs.host;

import android.hardware.input.InputManager;
import android.hardware.input.InputManagerGlobal;
import android.os.Handler;
import android.os.Looper;
import android.view.InputEvent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManagerGlobal;
import org.robolectric.shadows.ShadowUiAutomation;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Plain stand-in for the phone's input dispatcher, where an injected event goes
 * (Instrumentation.sendKeySync, as App and BleRemoteController send the pad's and the remote's
 * keys): Robolectric's input manager takes it and drops it. Here the event reaches the focused
 * window on the main thread as a key from the phone's input does (the resumed activity's, or a
 * dialog over it), and an injection from another thread waits until it is handled there.
 * Every Robolectric run registers it (src/test/resources/robolectric.properties).
 */
@Implements(value = InputManagerGlobal.class, isInAndroidSdk = false, minSdk = 34)
public class ShadowInjectedKeys extends ShadowInputManagerGlobal {

    @Implementation
    protected boolean injectInputEvent(InputEvent event, int mode) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return ShadowUiAutomation.injectInputEvent(event);
        }
        FutureTask<Boolean> delivery = new FutureTask<>(() -> ShadowUiAutomation.injectInputEvent(event));
        new Handler(Looper.getMainLooper()).post(delivery);
        if (mode == InputManager.INJECT_INPUT_EVENT_MODE_ASYNC) {
            return true;
        }
        try {
            return delivery.get();
        } catch (InterruptedException | ExecutionException e) {
            return false;
        }
    }
}
