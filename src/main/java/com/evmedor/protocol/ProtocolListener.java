package com.evmedor.protocol;

import android.support.annotation.NonNull;

import com.evmedor.protocol.bean.FindDevice;
import com.evmedor.protocol.bean.SensorData;

/**
 * Callbacks from the protocol layer. findDevice, ats and data are declared non-null.
 */
public interface ProtocolListener {

	/**
	 * 搜索设备
	 *
	 * @param findDevice
	 */
	void onDeviceFound(@NonNull FindDevice findDevice, @NonNull byte[] ats);

	/**
	 * 反馈设备错误信息
	 *
	 * @param error
	 */
	void onError(int error);

	/**
	 * 反馈蓝牙模块状态
	 *
	 * @param state
	 */
	void onState(int state);

	/**
	 * 设备反馈过来的数据
	 *
	 * @param data
	 */
	void onSensorData(@NonNull SensorData data);

}
