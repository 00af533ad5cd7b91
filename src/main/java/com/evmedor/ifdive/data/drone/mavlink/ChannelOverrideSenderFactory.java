/*
 * Dagger factory for ChannelOverrideSender: one factory instance is shared, while every get or
 * newInstance call builds a new sender with no dependencies.
 */
package com.evmedor.ifdive.data.drone.mavlink;

import dagger.internal.Factory;

public final class ChannelOverrideSenderFactory implements Factory<ChannelOverrideSender> {
    private static final ChannelOverrideSenderFactory INSTANCE = new ChannelOverrideSenderFactory();

    public static ChannelOverrideSenderFactory create() {
        return INSTANCE;
    }

    public static ChannelOverrideSender newInstance() {
        return new ChannelOverrideSender();
    }

    @Override
    public ChannelOverrideSender get() {
        return newInstance();
    }
}
