package com.evmedor.ifdive.home.attitude;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

/**
 * 组件接口，提供与姿态数据相关的功能
 * 通过 Dagger 注入管理组件生命周期
 */
@ComponentScope // 标注该组件的作用域，限定组件生命周期
@Component(dependencies = AppComponent.class) // 依赖于 AppComponent，说明它的依赖由 AppComponent 提供
public interface AttitudeComponent {

    /**
     * 注入 AttitudeGLView 组件，确保所有依赖在视图层正确注入
     *
     * @param attitudeGLView 需要注入依赖的 AttitudeGLView 视图
     */
    void inject(AttitudeGLView attitudeGLView);

    /**
     * 获取 AttitudePresenter 对象，供视图层使用
     *
     * @return AttitudePresenter 实例，表示姿态数据处理的业务逻辑层
     */
    AttitudePresenter getPresenter();
}
