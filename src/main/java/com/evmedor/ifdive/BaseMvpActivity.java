/*
 * Base for the app's MVP activities. It tracks and toggles an immersive fullscreen mode and gives
 * subclasses a preCreateSetup hook that runs before the base onCreate. It also swallows gamepad
 * and joystick input, so default handling never sees it. The static block runs once at class load
 * and turns on vector drawables from resources for AppCompat.
 */
package com.evmedor.ifdive;

import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpActivity;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpActivity<V, P> implements MvpView {

    /**
     * Mirrors whether the bars should be hidden; onSystemUiVisibilityChanged puts it back in line
     * when the system shows them.
     */
    private boolean fullScreenMode = false;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    //region Fullscreen
    public void toggleFullScreen() {
        // The flag flips first and then decides which state to apply, so it must match the real
        // screen state for one call to switch modes.
        fullScreenMode = !fullScreenMode;
        if (fullScreenMode) {
            enterFullScreen();
        } else {
            exitFullScreen();
        }
    }

    public void enterFullScreen() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // With IMMERSIVE, a swipe from the edge brings the bars back and clears the hide flags.
        // The LAYOUT_ flags keep content laid out as if the bars were gone.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    public void exitFullScreen() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }

        // Keeps the same layout flags while dropping the hide flags, so the bars return over the
        // content without moving it.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * This class does not register it as a listener. When called with the fullscreen bit clear, it
     * resets the flag and shows the action bar again through exitFullScreen.
     */
    public void onSystemUiVisibilityChanged(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            fullScreenMode = false;
            exitFullScreen();
        } else {
            fullScreenMode = true;
        }
    }
    //endregion

    //region Lifecycle

    public  void preCreateSetup()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the hook's work comes before any base-class setup,
        // including Mosby creating the presenter.
        preCreateSetup();
        super.onCreate(savedInstanceState);
    }

    //endregion

    //region Gamepad/Keyboard helpers
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Check that the event came from a game controller
        if (((event.getSource()
                & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK ||
                (event.getSource()
                        & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) &&
                event.getAction() == MotionEvent.ACTION_MOVE) {
            // Joystick or gamepad ACTION_MOVE events are consumed; every other event, including
            // non-move actions from those devices, goes to super.
            return true;
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode,
                             KeyEvent event) {
        // Gamepad buttons are consumed on both down and up, so neither half of a press reaches
        // default key handling.
        if (KeyEvent.isGamepadButton(keyCode)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode,
                           KeyEvent event) {
        if (KeyEvent.isGamepadButton(keyCode)) return true;
        return super.onKeyUp(keyCode, event);
    }
    //endregion
}
