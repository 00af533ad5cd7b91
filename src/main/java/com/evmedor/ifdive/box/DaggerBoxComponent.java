/*
 * Dagger component that fills a BoxHomeFragment from an AppComponent it wraps. A caller gets a
 * builder from builder(), supplies the AppComponent, and calls build(). On every inject call, the
 * component reads each dependency from that AppComponent again and writes it into the fragment
 * through the static setters of BoxHomeFragmentMembersInjector.
 */
package com.evmedor.ifdive.box;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerBoxComponent implements BoxComponent {
    private final AppComponent appComponent;

    /**
     * Private, so instances come only from BoxComponentBuilder.build, which has already checked
     * that an AppComponent was set.
     */
    private DaggerBoxComponent(AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
    }

    public static BoxComponentBuilder builder() {
        return new BoxComponentBuilder();
    }

    /**
     * Each accessor result is null-checked before it is assigned, so a null from AppComponent
     * throws here. The cameraApi field receives appComponent.cameraApi().
     */
    private BoxHomeFragment injectFragment(BoxHomeFragment instance) {
        BoxHomeFragmentMembersInjector.injectDroneRepository(instance, Preconditions.checkNotNull(appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
        BoxHomeFragmentMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
        BoxHomeFragmentMembersInjector.injectCameraRepository(instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
        BoxHomeFragmentMembersInjector.injectBoatConnection(instance, Preconditions.checkNotNull(appComponent.boatConnection(), "Cannot return null from a non-@Nullable component method"));
        BoxHomeFragmentMembersInjector.injectCameraApi(instance, Preconditions.checkNotNull(appComponent.cameraApi(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(BoxHomeFragment fragment) {
        // The fragment returned by injectFragment is discarded, because injection changes the
        // passed object in place.
        injectFragment(fragment);
    }

    public static final class BoxComponentBuilder {
        private AppComponent appComponent;

        private BoxComponentBuilder() {
        }

        /**
         * Passing null throws immediately here instead of later in build.
         */
        public BoxComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public BoxComponent build() {
            // Throws if appComponent(...) was never called, so a built component never holds a
            // null AppComponent.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerBoxComponent(appComponent);
        }
    }
}
