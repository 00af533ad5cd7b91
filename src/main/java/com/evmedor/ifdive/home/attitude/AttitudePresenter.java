package com.evmedor.ifdive.home.attitude;

import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.data.drone.bean.DroneAttitude;
import com.evmedor.ifdive.utils.AppConfig;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AttitudePresenter 是一个用于处理姿态数据和视图的展示业务逻辑类。
 * 它继承自 {@link MvpBasePresenter}，并通过 EventBus 来处理事件。
 */
public class AttitudePresenter extends MvpBasePresenter<AttitudeView> {

    // EventBus 事件总线，用于事件的发布和订阅
    private EventBus eventBus;

    /**
     * 构造函数，构造时注入 EventBus 依赖。
     *
     * @param eventBus 用于事件通信的 EventBus 实例
     */
    @Inject
    public AttitudePresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * 在视图解绑时调用。
     * @param retainInstance 是否保留实例
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance); // 调用父类方法进行解绑操作
        // EventBus throws if an object registers twice, so attach and detach must alternate.
        eventBus.unregister(this); // 注销 EventBus 订阅
    }

    /**
     * 在视图绑定时调用。
     * @param view 绑定的视图
     */
    @Override
    public void attachView(AttitudeView view) {
        super.attachView(view); // 调用父类方法进行绑定操作
        // Registration starts only after the view is bound, so handlers see an attached view.
        eventBus.register(this); // 注册 EventBus 订阅
    }

    /**
     * 处理 EventBus 事件。
     * @param event 接收到的事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // 指定在主线程中执行
    public void onEventMainThread(EventMessage event) {
        // getView is used in every branch below, so handling stops here without a bound view.
        if (!isViewAttached()) return; // 如果没有绑定视图，则返回

        // 根据事件的标签进行处理
        switch (event.getTag()) {
            case "com.evmedor.ifdive.data.drone.attitude":
                // Attitude updates always reach the view.
                {
                    // Assumes this tag always carries a DroneAttitude; any other payload throws
                    // ClassCastException.
                    DroneAttitude data = (DroneAttitude) event.getData();
                    // 更新姿态数据
                    getView().setAttitude(data.getRoll(), data.getPitch(), data.getYaw());
                }
                break;
            case "com.evmedor.ifdive.data.drone.disconnected":
                // 无人机断开连接且相机重连未启用时，隐藏视图
                if (!getView().isReconnectEnabled()) {
                    getView().hide();
                }
                break;
            case "com.evmedor.ifdive.data.drone.model.3dhide.2dshow":
                // 隐藏 3D 姿态视图
                getView().hide();
                break;
            case "com.evmedor.ifdive.data.drone.model.3dshow.2dhide":
                // 显示 3D 姿态视图
                getView().show();
                break;
        }
    }
}
