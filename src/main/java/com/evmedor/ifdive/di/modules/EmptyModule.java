/*
 * Declares a Dagger module with no bindings, so including it adds nothing to a graph.
 */
package com.evmedor.ifdive.di.modules;

import dagger.Module;

@Module
public class EmptyModule {
}
