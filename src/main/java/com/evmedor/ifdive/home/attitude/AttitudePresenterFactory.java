package com.evmedor.ifdive.home.attitude;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * 该类用于提供 AttitudePresenter 的实例，支持依赖注入。
 */
public final class AttitudePresenterFactory implements Factory<AttitudePresenter> {

    // 使用 Provider 注入 EventBus 依赖
    private final Provider<EventBus> provider;

    /**
     * 构造函数，接收 EventBus 的 Provider 实例。
     *
     * @param provider EventBus 的 Provider
     */
    public AttitudePresenterFactory(Provider<EventBus> provider) {
        // The EventBus is not fetched here; it is resolved on each call to get.
        this.provider = provider; // 通过构造函数注入 EventBus 依赖
    }

    /**
     * 创建 AttitudePresenterFactory 实例。
     *
     * @param provider EventBus 的 Provider
     * @return AttitudePresenterFactory 实例
     */
    public static AttitudePresenterFactory create(Provider<EventBus> provider) {
        // Static entry point matching Dagger's factory convention.
        return new AttitudePresenterFactory(provider);
    }

    /**
     * 创建 AttitudePresenter 实例。
     *
     * @param eventBus EventBus 实例
     * @return AttitudePresenter 实例
     */
    public static AttitudePresenter newInstance(EventBus eventBus) {
        // Each call builds a new presenter. Nothing is cached, so sharing an instance is up to the
        // caller.
        return new AttitudePresenter(eventBus);
    }

    /**
     * 获取 AttitudePresenter 实例。
     * 通过 provider 获取 EventBus 实例，并注入到 AttitudePresenter 中。
     *
     * @return AttitudePresenter 实例
     */
    @Override
    public AttitudePresenter get() {
        // 通过 Provider 获取 EventBus 实例并创建 AttitudePresenter
        return newInstance(provider.get());
    }
}
