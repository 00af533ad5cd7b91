/*
 * Shows a splash screen with the installed version name. It records the version code, night mode
 * off and the timelapse flag in AppConfig, then after one second opens SortActivity and finishes.
 * The delay runs through a Handler message with what 1, which onDestroy cancels so navigation
 * cannot start once the activity is gone.
 */
package com.evmedor.ifdive;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmedor.ifdive.sort.SortActivity;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.ifdive.utils.upgrade.app.UpgradeUtils;

import android.support.annotation.Nullable;

public class SplashActivity extends AppCompatActivity {

    private TextView versionText;
    /**
     * Chosen in onCreate by screen size.
     */
    private final int LANDSCAPE_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    private final int PORTRAIT_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;



    @SuppressLint("HandlerLeak")
    private Handler splashHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Only what 1 starts navigation; any other message is ignored.
            if (msg.what == 1) {
                advanceFromSplash(SplashActivity.this);
            }

        }
    };

    public static void advanceFromSplash(SplashActivity splashActivity) {
        splashActivity.navigateToSortActivity();
    }


    private void navigateToSortActivity() {
        startActivity(new Intent(SplashActivity.this, SortActivity.class));
        // finish() takes the splash off the back stack, so Back from SortActivity does not return
        // here.
        finish();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        RelativeLayout splashRoot = findViewById(R.id.rl_splash_root);
        // Small screens are locked to portrait; large screens are locked to landscape and get a
        // white root background.
        if (!CommonUtils.isLargeScreen(this)) {
            setRequestedOrientation(PORTRAIT_ORIENTATION) ;
        } else {
            setRequestedOrientation(LANDSCAPE_ORIENTATION) ;
            splashRoot.setBackgroundResource(R.color.white);
        }

        this.versionText = findViewById(R.id.app_ver_tv);

        // Stores the version code in AppConfig.installedAppVersionCode, so readers of that field get
        // the version code.
        AppConfig.installedAppVersionCode = UpgradeUtils.getVersionCode(this);
        // Reset to false on every launch.
        AppConfig.isNightMode = false;
        String versionName = UpgradeUtils.getVersionName(this);
        this.versionText.setText(versionName);

        // The timelapse flag is read once here at startup, not again later in this activity.
        AppConfig.isTimelapse = FileUtils.hasSecondSuperManFlag();

        // 1000 ms after onCreate, message 1 moves on to SortActivity.
        splashHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // A null token removes every pending message and callback, so leaving within the first
        // second stops the delayed navigation.
        splashHandler.removeCallbacksAndMessages(null);
    }
}
