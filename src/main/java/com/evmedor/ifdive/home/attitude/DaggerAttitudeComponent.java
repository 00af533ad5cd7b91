package com.evmedor.ifdive.home.attitude;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

/**
 * Dagger 生成的组件类，负责初始化和管理 AttitudePresenter 及其相关依赖。
 */
public final class DaggerAttitudeComponent implements AttitudeComponent {

    // 依赖的 AppComponent 实例，提供应用程序级别的依赖
    private final AppComponent appComponent;

    /**
     * 私有构造函数，接收 AppComponent 实例作为依赖。
     *
     * @param appComponent 应用程序级别的组件依赖
     */
    private DaggerAttitudeComponent(AppComponent appComponent) {
        // This is the only state; every dependency is read from it on demand.
        this.appComponent = appComponent;
    }

    /**
     * 静态方法，返回 Builder 实例用于创建 DaggerAttitudeComponent 实例。
     *
     * @return Builder 实例
     */
    public static Builder create() {
        // build() must follow appComponent(), or the builder requirement check throws.
        return new Builder();
    }

    /**
     * 注入 AttitudeGLView 所需的依赖。
     * 此方法为空实现。
     *
     * @param attitudeGLView 需要注入依赖的 AttitudeGLView
     */
    @Override
    public void inject(AttitudeGLView attitudeGLView) {
    }

    /**
     * 获取并返回 AttitudePresenter 实例。
     *
     * @return AttitudePresenter 实例
     */
    @Override
    public AttitudePresenter getPresenter() {
        // A new presenter is built on every call. A null EventBus fails here with the given
        // message instead of later inside the presenter.
        return new AttitudePresenter(
                Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method")); // 获取 EventBus 依赖
    }

    /**
     * Builder 类，用于构建 DaggerAttitudeComponent 实例。
     * 提供链式调用的方式来设置应用程序组件的依赖。
     */
    public static final class Builder {

        // AppComponent 实例，用于提供应用程序级别的依赖
        private AppComponent appComponent;

        /**
         * 私有构造函数，防止直接实例化 Builder 类。
         */
        private Builder() {
        }

        /**
         * 设置应用程序级别的组件依赖。
         *
         * @param builder AppComponent 实例
         * @return 当前 Builder 实例，用于链式调用
         */
        public Builder appComponent(AppComponent builder) {
            // A null argument fails here, at the call site, instead of at build time.
            appComponent = Preconditions.checkNotNull(builder); // 验证 appComponent 非空
            return this;
        }

        /**
         * 构建并返回 DaggerAttitudeComponent 实例。
         *
         * @return DaggerAttitudeComponent 实例
         */
        public AttitudeComponent build() {
            // Throws IllegalStateException if appComponent was never supplied.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class); // 检查并验证依赖
            return new DaggerAttitudeComponent(appComponent); // 创建并返回组件实例
        }
    }
}
