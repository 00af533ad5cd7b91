/*
 * Implements MessageComponent by hand: a Builder takes the required AppComponent, and
 * providePresenter builds a new MessagePresenter from that component's main handler and event bus.
 */
package com.evmedor.ifdive.utils.widgets.message;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class MessageComponentImpl implements MessageComponent {
    private final AppComponent appComponent;
    private MessageComponentImpl(AppComponent appComponent) {

        this.appComponent = appComponent;
    }
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call returns a fresh presenter rather than a cached one. A null handler or bus from
     * AppComponent throws NullPointerException with the given message.
     */
    @Override
    public MessagePresenter providePresenter() {
        return new MessagePresenter(Preconditions.checkNotNull(appComponent.mainHandler(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private AppComponent appComponent;
        private Builder() {
        }
        public Builder setComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }
        /**
         * Throws IllegalStateException if setComponent was never called.
         */
        public MessageComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MessageComponentImpl(appComponent);
        }
    }
}
