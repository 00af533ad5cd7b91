package com.evmedor.ifdive.home.attitude;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * 该接口继承自 {@link MvpView}，并扩展了用于管理姿态视图的相关操作方法。
 */
public interface AttitudeView extends MvpView {

    /**
     * 设置偏航角的偏移量，用于校准偏航角度。
     *
     * @param offset 偏航角度的偏移量
     */
    void setYawOffset(int offset);

    /**
     * 设置无人机的姿态数据（滚转、俯仰、偏航）。
     *
     * @param roll  滚转角，单位：度
     * @param pitch 俯仰角，单位：度
     * @param yaw   偏航角，单位：度
     */
    void setAttitude(float roll, float pitch, float yaw);

    /**
     * 隐藏姿态视图。
     */
    boolean isReconnectEnabled();

    void hide();

    /**
     * 显示姿态视图。
     */
    void show();
}
