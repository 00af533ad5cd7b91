/*
 * Guides the user through a six-pose accelerometer calibration of the connected vehicle, showing a
 * 3D model turned to each required pose. The step button calls startCalibration, which starts IMU
 * calibration only when the drone is connected and disarmed. Progress then arrives as EventBus
 * messages whose text handleCalStatus maps onto calStep, the tip text, the model attitude and the
 * labels for finished poses. Success opens a dialog that finishes the activity, and failure opens
 * one that brings the step button back. onCreate must inject dependencies and bind views before
 * registering on the bus, and onDestroy releases both.
 */
package com.evmedor.ifdive.settings.vehicle.newSensor.accelCal;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.mavlink.CommandAck;
import app.render.MeshData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evmedor.baseui.BaseViewBindingDialogFragment;
import com.evmedor.ifdive.App;
import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.base.WhiteUniversalDialog;
import com.evmedor.ifdive.data.drone.DroneCallbacks.Vehicle;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.mavlink.NoOpCommandCallback;
import com.evmedor.ifdive.homenew.ModelFileHelper;
import com.evmedor.ifdive.sort.galleryFrag.ValueHolder;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.files.FileUtils;
import com.evmedor.load3dmodel.plane.PlaneGlSurfaceView;
import com.evmedor.network.HandlerManager;

import app.render.AttitudeParams;
import app.render.AttitudeRenderer;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccelerometerCalActivity extends AppCompatActivity {
	/**
	 * The steps are ordered so that calStep - 1 names the pose just completed, which
	 * enableStepViews relies on; calStep 0, set by resetStep, means no calibration is running.
	 */
	private final static int STEP_INIT = 1, STEP_LEVEL = 2, STEP_LEFT = 3, STEP_RIGHT = 4, STEP_DOWN = 5, STEP_UP = 6, STEP_FLIP = 7, STEP_SUCCESS = 8;
	@BindView(R.id.accelerometercal_tip_tv)
	public TextView accelerometercal_tip_tv;
	@BindView(R.id.buttonStep)
	public Button mBtnStep;
	@Inject
	public DroneConnection drone;
	@Inject
	public EventBus eventBus;
	@BindView(R.id.gl_attitude_acc)
	public PlaneGlSurfaceView gl_attitude_acc;
	@BindView(R.id.cal_level_tv)
	public TextView cal_level_tv;
	@BindView(R.id.cal_left_tv)
	public TextView cal_left_tv;
	@BindView(R.id.cal_right_tv)
	public TextView cal_right_tv;
	@BindView(R.id.cal_down_tv)
	public TextView cal_down_tv;
	@BindView(R.id.cal_up_tv)
	public TextView cal_up_tv;
	@BindView(R.id.cal_flip_tv)
	public TextView cal_flip_tv;
	@BindView(R.id.tv_status_text)
	public TextView tv_status_text;
	@BindView(R.id.tv_cal_test)
	public TextView tv_cal_test;
	private Unbinder unbinder;
	private int calStep = 0;
	private WhiteUniversalDialog dialog;
	private AttitudeRenderer renderer;

	/**
	 * Shows the step button and clears the step only when the drone is connected and disarmed;
	 * otherwise the button stays as it is.
	 */
	private void restartIfReady() {
		if (canCalibrate()) {
			mBtnStep.setVisibility(View.VISIBLE);
			resetStep();
		}
	}

	private void resetStep() {
		calStep = 0;
	}

	@OnClick(R.id.accelerometercal_rl)
	public void onClickAccelerometercal_rl(View view) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_accelerometercal);

		// Injection has to come before eventBus.register below, because eventBus is null until
		// Dagger assigns it.
		DaggerAccelerometerCalComponent.builder()
				.appComponent(App.getAppComponent()).build()
				.injectActivity(this);

		unbinder = ButterKnife.bind(this);

		//CalibrationFailureOrSuccess
		dialog = new WhiteUniversalDialog();
		dialog.showCancel = false;
		dialog.okText = getString(R.string.confirm);


		// Registration comes after ButterKnife.bind, because the handlers write to the bound
		// views.
		eventBus.register(this);

		// The mesh list is observed for the activity's lifetime; loadModel ignores every emission
		// after the first renderer is built.
		ModelFileHelper.INSTANCE.getMeshList().observe(this, meshDatas -> AccelerometerCalActivity.this.loadModel(meshDatas));
	}

	private void loadModel(ArrayList<MeshData> meshData) {
		if (renderer != null) {
			return;
		}
		AttitudeParams constants = new AttitudeParams();
		// This default file is kept for codes 4 and 5 and for any code outside 1 to 9; for
		// unlisted codes the offsets stay at AttitudeParams' defaults.
		String filePath = "m2.obj";
		switch (AppConfig.droneModelCode) {
			case 1:
			case 2:
			case 3:
				constants.offsetX = 0;
				constants.offsetY = 0;
				constants.offsetZ = 26;
				filePath = "mini.obj";
				break;
			case 4:
			case 5:
				constants.offsetX = 0;
				constants.offsetY = 0;
				constants.offsetZ = 26;
				break;
			case 6:
			case 7:
				constants.offsetX = 0;
				constants.offsetY = 0;
				constants.offsetZ = 26;
				filePath = "m2pro.obj";
				break;
			case 8:
			case 9:
				constants.offsetX = 0;
				constants.offsetY = 0;
				// Codes 8 and 9 are the ones isLargeFrame reports; they also use a negative Z
				// offset.
				constants.offsetZ = -26;
				filePath = "max.obj";
				break;
		}
		renderer = new AttitudeRenderer(gl_attitude_acc, filePath, constants, meshData);
		gl_attitude_acc.setRenderer(renderer);
		// With RENDERMODE_WHEN_DIRTY a frame is drawn only on requestRender, which each show*Pose
		// method calls after setting the attitude.
		gl_attitude_acc.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unbinder.unbind();
		eventBus.unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMain(ValueHolder holder) {
		switch (holder.getType()) {
			// Type 1000 carries a CommandAck payload; it is shown with the global ack count only
			// while FileUtils.hasSuperManFlag() is true, and otherwise the text view is hidden.
			case 1000:
				if (FileUtils.hasSuperManFlag()) {
					CommandAck commandAck = (CommandAck) holder.getPayload();
					StringBuffer sb = new StringBuffer();
					sb.append("ackCount:").append(AppConfig.commandAckCount).append(",");
					sb.append("msgid:").append(commandAck.msgId).append(",");
					sb.append("command:").append(commandAck.command).append(",");
					sb.append("result:").append(commandAck.result);
					tv_cal_test.setText(sb.toString());
					tv_cal_test.setVisibility(View.VISIBLE);
				} else {
					tv_cal_test.setVisibility(View.GONE);
				}
				break;
		}
	}

	@OnClick(R.id.buttonStep)
	public void onStepButtonClick(View view) {
		// The button is hidden before the request; showStartError makes it visible again if
		// starting fails.
		mBtnStep.setVisibility(View.GONE);
		startCalibration();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(EventMessage eventMessage) {
		switch (eventMessage.getTag()) {
			case "com.evmedor.ifdive.data.drone.disconnected":
				onDisconnected();
				break;
			case "com.evmedor.ifdive.data.drone.calibration.imu.cal":
				String calStr = (String) eventMessage.getData();
				if (calStr != null) {
					if (FileUtils.hasSuperManFlag()) {
						tv_status_text.setText("normal:" + calStr);
					}
					handleCalStatus(calStr);
				}
				break;
			case "com.evmedor.ifdive.data.drone.connected":
				// A reconnect during a running calibration (calStep not 0) leaves the step and
				// button untouched.
				if (calStep == 0) {
					restartIfReady();
				}
				break;
			case "com.evmedor.ifdive.data.drone.calibration.imu.cal.timeout":
				Vehicle vehicle = this.drone.getVehicle();
				if (vehicle == null) {
					// Returning here skips the status update when no vehicle is available.
					return;
				}
				tv_status_text.setText("timeout:" + vehicle.getImuCalibrationMessage());
				break;
		}
	}

	private void handleCalStatus(String calStatus) {
		// Only exact status strings match, and an unknown string changes nothing. "Calibration
		// FAILED" also leaves calStep at the last pending pose.
		switch (calStatus) {
			case "Initialising APM":
				calStep = STEP_INIT;
				break;
			case "Pending: level":
				calStep = STEP_LEVEL;
				accelerometercal_tip_tv.setText(R.string.place_horizontally);
				showLevelPose();
				break;
			case "Pending: left":
				calStep = STEP_LEFT;
				accelerometercal_tip_tv.setText(R.string.place_left);
				showLeftPose();
				// Example: "Pending: left" sets calStep to 3, so enableStepViews(2) enables only
				// the level label, marking that pose done.
				enableStepViews(calStep - 1);
				break;
			case "Pending: right":
				calStep = STEP_RIGHT;
				accelerometercal_tip_tv.setText(R.string.place_right);
				showRightPose();
				enableStepViews(calStep - 1);
				break;
			case "Pending: nose down":
				calStep = STEP_DOWN;
				accelerometercal_tip_tv.setText(R.string.place_it_down);
				showNoseDownPose();
				enableStepViews(calStep - 1);
				break;
			case "Pending: nose up":
				calStep = STEP_UP;
				accelerometercal_tip_tv.setText(R.string.Put_up);
				showNoseUpPose();
				enableStepViews(calStep - 1);
				break;
			case "Pending: back":
				calStep = STEP_FLIP;
				accelerometercal_tip_tv.setText(R.string.flip_place);
				showFlipPose();
				enableStepViews(calStep - 1);
				break;
			case "Calibration successful":
				calStep = STEP_SUCCESS;
				accelerometercal_tip_tv.setText(R.string.setup_imu_success);
				showLevelPose();
				// calStep 8 gives enableStepViews(7), which enables all six pose labels.
				enableStepViews(calStep - 1);
				// The success dialog opens 200 ms later, after the level pose and labels have been
				// updated.
				HandlerManager.INSTANCE.createMainLooperHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						showSuccessDialog();
					}
				}, 200);
				break;
			case "Calibration FAILED":
				showFailureDialog();
				break;
		}
		// Any non-zero step hides the button. After a failure calStep stays non-zero, so the
		// button returns only through the dialog callback.
		if (calStep != 0) {
			mBtnStep.setVisibility(View.GONE);
		}
	}


	private void onDisconnected() {
		mBtnStep.setVisibility(View.GONE);
		resetStep();
	}

	private boolean isLargeFrame() {
		return (AppConfig.droneModelCode == 8 || AppConfig.droneModelCode == 9);
	}

	private void showFailureDialog() {
		// Both dialogs reuse one instance, so while either is showing, a later success or failure
		// dialog is skipped.
		if (!dialog.isAdded()) {
			dialog.title = getString(R.string.failed);
			dialog.message = getString(R.string.cal_acc_failed);
			// Both onConfirm and onCancel re-show the start button and dismiss.
			dialog.setCallback(new BaseViewBindingDialogFragment.Callback<DialogFragment>() {
				@Override
				public void onConfirm(DialogFragment dialog) {
					mBtnStep.setVisibility(View.VISIBLE);
					dialog.dismiss();
				}

				@Override
				public void onCancel(DialogFragment fragment) {
					mBtnStep.setVisibility(View.VISIBLE);
					fragment.dismiss();
				}
			});
			dialog.show(getSupportFragmentManager(), "accelerometerCal");
		}
	}

	private void showSuccessDialog() {
		if (!dialog.isAdded()) {
			dialog.title = getString(R.string.success);
			dialog.message = getString(R.string.cal_success);
			// Both onConfirm and onCancel finish the activity.
			dialog.setCallback(new BaseViewBindingDialogFragment.Callback<DialogFragment>() {
				@Override
				public void onConfirm(DialogFragment dialog) {
					finish();
					dialog.dismiss();
				}

				@Override
				public void onCancel(DialogFragment fragment) {
					finish();
					fragment.dismiss();
				}
			});
			dialog.show(getSupportFragmentManager(), "accelerometerCal");
		}
	}

	/**
	 * The cases fall through, so a step enables its own label and every earlier one. Example:
	 * STEP_RIGHT enables right, left and level. Values outside STEP_LEVEL to STEP_FLIP enable
	 * nothing.
	 */
	private void enableStepViews(int step) {
		switch (step) {
			case STEP_FLIP:
				cal_flip_tv.setEnabled(true);
			case STEP_UP:
				cal_up_tv.setEnabled(true);
			case STEP_DOWN:
				cal_down_tv.setEnabled(true);
			case STEP_RIGHT:
				cal_right_tv.setEnabled(true);
			case STEP_LEFT:
				cal_left_tv.setEnabled(true);
			case STEP_LEVEL:
				cal_level_tv.setEnabled(true);
				break;
		}
	}

	public void showNoseDownPose() {
		if (renderer == null) return;
		// Large frames use the opposite pitch sign from the other models; the left and right poses
		// likewise flip the roll sign.
		if (isLargeFrame()) {
			renderer.setAttitude(0, 90, 0);
		} else {
			renderer.setAttitude(0, -90, 0);
		}
		gl_attitude_acc.requestRender();
	}

	public void showNoseUpPose() {
		if (renderer == null) return;
		if (isLargeFrame()) {
			renderer.setAttitude(0, -90, 0);
		} else {
			renderer.setAttitude(0, 90, 0);
		}
		gl_attitude_acc.requestRender();
	}

	public void showFlipPose() {
		if (renderer == null) return;
		renderer.setAttitude(180, 0, 0);
		gl_attitude_acc.requestRender();
	}

	public void showLeftPose() {
		if (renderer == null) return;
		if (isLargeFrame()) {
			renderer.setAttitude(90, 0, 0);
		} else {
			renderer.setAttitude(-90, 0, 0);
		}
		gl_attitude_acc.requestRender();
	}

	public void showRightPose() {
		if (renderer == null) return;
		if (isLargeFrame()) {
			renderer.setAttitude(-90, 0, 0);
		} else {
			renderer.setAttitude(90, 0, 0);
		}
		gl_attitude_acc.requestRender();
	}

	public void showLevelPose() {
		if (renderer == null) return;
		renderer.setAttitude(0, 0, 0);
		gl_attitude_acc.requestRender();
	}

	public boolean canCalibrate() {
		return this.drone.isConnected() && !this.drone.isVehicleArmed();
	}

	public void startCalibration() {
		// The vehicle is only used when canCalibrate passes.
		Vehicle vehicle = this.drone.getVehicle();
		if (canCalibrate()) {
			// Only errors are handled: they restore the step button and show a toast. Success is
			// reported later through the calibration status events.
			vehicle.startImuCalibration(new NoOpCommandCallback() {
				@Override
				public void onError(int error) {
					AccelerometerCalActivity.this.showStartError();
				}
			});
		} else {
			showStartError();
		}
	}

	public void showStartError() {
		mBtnStep.setVisibility(View.VISIBLE);
		Toast.makeText(getApplicationContext(), R.string.imu_calibration_start_error,
				Toast.LENGTH_LONG).show();
	}
}
