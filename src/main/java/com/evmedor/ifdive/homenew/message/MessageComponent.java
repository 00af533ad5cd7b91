/*
 * Dagger component that depends on AppComponent and exposes a MessagePresenter built from its
 * handler and event bus.
 */
package com.evmedor.ifdive.homenew.message;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;

import com.evmedor.ifdive.di.ComponentScope;

/**
 * @title MessageComponent 的接口
 */
@Component( dependencies = AppComponent.class )
@ComponentScope
public interface MessageComponent
{
  MessagePresenter getMessagePresenter();
}
