/*
 * Hands out MessagePresenter instances built from the handler and event bus that an AppComponent
 * supplies. A MessageComponentBuilder must receive the AppComponent through setComponent before
 * build creates the component.
 */
package com.evmedor.ifdive.homenew.message;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

/**
 * @title MessageComponent 的实现类，通常不用手动修改
 */
public final class MessageComponentImpl implements MessageComponent
{
  private final AppComponent component;


  public static MessageComponentBuilder builder()
  {
    return new MessageComponentBuilder();
  }

  private MessageComponentImpl( AppComponent component )
  {
    this.component = component;
  }

  @Override
  public MessagePresenter getMessagePresenter()
  {
    // Builds a new presenter on every call; a null from either AppComponent method throws
    // NullPointerException with the given message.
    return new MessagePresenter(
            Preconditions.checkNotNull(component.mainHandler(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(component.eventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class MessageComponentBuilder
  {
    private AppComponent component;

    private MessageComponentBuilder()
    {
    }

    public MessageComponentBuilder setComponent( AppComponent component )
    {
      // A null argument throws NullPointerException here rather than later in build.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public MessageComponent build()
    {
      // Throws IllegalStateException when setComponent was never called.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new MessageComponentImpl( component );
    }
  }
}
