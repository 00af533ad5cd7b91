/*
 * Implements AppComponent by wiring the Dagger providers by hand. The Builder collects the five
 * modules, and build() fills in defaults for all of them except AppModule. The constructor then
 * calls initialize once, which assigns every provider field in dependency order, because each
 * factory takes earlier providers as arguments. Providers wrapped in DoubleCheck.provider create
 * their object on the first get() and return that instance afterwards. Unwrapped providers run
 * their module method again on each get(). The public accessors only call get(), so objects are
 * made when first requested, not when the component is built.
 */
package com.evmedor.ifdive.di.components;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.LruCache;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.boatconnection.BoatConnectionManager;
import com.evmedor.ifdive.boatconnection.BoatConnectionManagerFactory;
import com.evmedor.ifdive.data.camera.CameraClientFactory;
import com.evmedor.ifdive.data.camera.CameraConnection;
import com.evmedor.ifdive.data.camera.CameraControllerFactory;
import com.evmedor.ifdive.data.camera.CameraControllerFactory2;
import com.evmedor.ifdive.data.camera.CameraHeartbeat;
import com.evmedor.ifdive.data.camera.CameraHeartbeatFactory;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.CameraStateManagerFactory;
import com.evmedor.ifdive.data.camera.MediaUrlProvider;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.DroneConnectionFactory;
import com.evmedor.ifdive.data.drone.DroneConnectionManager;
import com.evmedor.ifdive.data.drone.DroneConnectionManager_Factory;
import com.evmedor.ifdive.data.drone.mavlink.ChannelOverrideSenderFactory;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSender;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSenderFactory;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLoggerFactory;
import com.evmedor.ifdive.data.gallery.LocalGalleryDataSource;
import com.evmedor.ifdive.data.gallery.LocalGalleryDataSourceFactory;
import com.evmedor.ifdive.data.mount.MountController;
import com.evmedor.ifdive.data.mount.MountController_Factory;
import com.evmedor.ifdive.di.modules.AppMainHandlerFactory;
import com.evmedor.ifdive.di.modules.AppModule;
import com.evmedor.ifdive.di.modules.AppProviderFactory;
import com.evmedor.ifdive.di.modules.BoatModule;
import com.evmedor.ifdive.di.modules.CameraConnectionFactory;
import com.evmedor.ifdive.di.modules.CameraHandlerFactory;
import com.evmedor.ifdive.di.modules.CameraModule;
import com.evmedor.ifdive.di.modules.ConnectionProviderFactory;
import com.evmedor.ifdive.di.modules.ContextProviderFactory;
import com.evmedor.ifdive.di.modules.DroneDataFactory;
import com.evmedor.ifdive.di.modules.DroneHzFactory;
import com.evmedor.ifdive.di.modules.DroneMavlinkClientFactory;
import com.evmedor.ifdive.di.modules.DroneMavlinkHandlerFactory;
import com.evmedor.ifdive.di.modules.DroneModule;
import com.evmedor.ifdive.di.modules.EventBusProviderFactory;
import com.evmedor.ifdive.di.modules.FileManagerProviderFactory;
import com.evmedor.ifdive.di.modules.GsonProviderFactory;
import com.evmedor.ifdive.di.modules.HandlerProviderFactory;
import com.evmedor.ifdive.di.modules.LruCacheProviderFactory;
import com.evmedor.ifdive.di.modules.MainHandlerProviderFactory;
import com.evmedor.ifdive.di.modules.MavlinkProviderFactory;
import com.evmedor.ifdive.di.modules.MountConnectionProviderFactory;
import com.evmedor.ifdive.di.modules.MountModule;
import com.evmedor.ifdive.di.modules.WifiManagerProviderFactory;
import com.evmedor.ifdive.utils.files.FileLogger;
import com.evmedor.mavlink.MavlinkClient;
import com.evmedor.network.connection.Connection;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.evmedor.ifdive.common.CameraApi;
import com.evmedor.ifdive.common.TelemetryFactory;

import org.greenrobot.eventbus.EventBus;

public final class DaggerAppComponent implements AppComponent {
    private Provider<MountController> mountRepositoryProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<WifiManager> wifiManagerProvider;
    private Provider<LruCache<String, com.evmedor.ifdive.sort.galleryFrag.CacheEntry>> lruCacheProvider;
    private Provider<FileLogger> fileManagerProvider;
    private Provider<LocalGalleryDataSource> galleryRepositoryProvider;
    private Provider<Handler> connectionHandlerProvider;
    private Provider<Context> contextProvider;
    private Provider<Handler> mainHandlerProvider;
    private Provider<MavlinkContracts.MessageHandler> boatHandlerProvider;
    private Provider<Connection> connectionProvider;
    private Provider<MavlinkClient> mavlinkConnectionProvider;
    private Provider<MavlinkContracts.MavlinkLink> boatMavlinkConnectionProvider;
    private Provider<MavlinkLogger> mavlinkTransportProvider;
    /**
     * Filled from DroneModule through DroneHzFactory; the int that BoatModule.provideBoatHz
     * returns is not the one wired here.
     */
    private Provider<Integer> boatHzProvider;
    private Provider<HeartbeatSender> mavlinkSenderProvider;
    private Provider<DroneCallbacks.StringProvider> boatDroneListenerProvider;
    private Provider<DroneConnection> mavlinkDroneProvider;
    private Provider<Handler> boatMavlinkHandlerProvider;
    private Provider<DroneConnectionManager> droneRepositoryProvider;
    private Provider<Connection> cameraConnectionProvider;
    private Provider<Handler> cameraHandlerProvider;

    private Provider<Gson> gsonProvider;
    private Provider<CameraHeartbeat> cameraDeviceProvider;
    private Provider<MediaUrlProvider> cameraSettingsProvider;
    /**
     * Declared without a type argument; it holds the singleton from CameraStateManagerFactory and
     * is passed to both camera controller factories.
     */
    private Provider cameraSensorProvider;
    private Provider<CameraApi> cameraApiProvider;
    private Provider<CameraConnection> cameraControllerProvider;
    private Provider<CameraRepository> cameraRepositoryProvider;

    private Provider<BoatConnectionManager> boatConnectionProvider;

    private Provider<Connection> mountConnectionProvider;

    /**
     * Kept because app() calls AppProviderFactory.proxyProvideApp on the module directly instead
     * of going through a provider field.
     */
    private final AppModule appModule;

    /**
     * Only Builder.build() calls this, always with five non-null modules. initialize must finish
     * here so that no accessor can see an unset provider field.
     */
    private DaggerAppComponent(AppModule appModule,
                               DroneModule connectionModule,
                               CameraModule cameraModule,
                               MountModule mountModule,
                               BoatModule boatModule) {
        this.appModule = appModule;

        initialize(appModule,
                connectionModule,
                cameraModule,
                mountModule,
                boatModule);
    }

    /**
     * Entry point for making a component; each component built has its own set of DoubleCheck
     * singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters: a provider passed to a factory must already be assigned,
     * or the factory would store null and fail on its first get().
     */
    private void initialize(AppModule appModule,
                            DroneModule connectionModule,
                            CameraModule cameraModule,
                            MountModule mountModule,
                            BoatModule boatModule) {

        // Not wrapped, so each get() calls DroneModule.provideDroneHandler again. The
        // MavlinkLogger factory and the DroneConnection factory both read it.
        connectionHandlerProvider = HandlerProviderFactory.create(connectionModule);


        // The application context from AppModule.provideContext is fetched once. It is assigned
        // first because the main handler, WifiManager and FileLogger providers all take it.
        contextProvider = DoubleCheck.provider(ContextProviderFactory.create(appModule));
        // One main-looper Handler per component. It is shared by the drone message handler, the
        // drone connection, the camera connection, the mount connection and the MountController.
        mainHandlerProvider = DoubleCheck.provider(MainHandlerProviderFactory.create(appModule, contextProvider));

        // Built from DroneModule on the shared main handler, not from BoatModule's "boat" binding.
        // It is not wrapped, so each get() makes a new call to the module.
        boatHandlerProvider = DroneMavlinkHandlerFactory.create(connectionModule,
                mainHandlerProvider);

        // Each get() calls DroneModule.provideMainConnection with the shared main handler.
        // ConnectionProviderFactory throws NullPointerException if that call returns null.
        connectionProvider = ConnectionProviderFactory.create(connectionModule, mainHandlerProvider); // 无人机的 连接 创建

        // The same MavlinkClient is returned by mavlinkConnection() and passed into every link
        // built by the next provider.
        mavlinkConnectionProvider = DoubleCheck.provider(MavlinkProviderFactory.create(connectionModule));//MavlinkClient 实现

        // Joins a Connection and the MavlinkClient. Because connectionProvider is unwrapped, every
        // link build draws a Connection from the module again, while the client stays the single
        // shared one.
        boatMavlinkConnectionProvider = DroneMavlinkClientFactory.create(connectionModule,
                connectionProvider,
                mavlinkConnectionProvider);

        // The MavlinkLogger takes the application context, the drone handler, the message handler
        // and the link. All except the context are unwrapped.
        mavlinkTransportProvider = MavlinkLoggerFactory.create(contextProvider, connectionHandlerProvider, boatHandlerProvider, boatMavlinkConnectionProvider);//MavlinkLogger

        boatHzProvider = DroneHzFactory.create(connectionModule);

        // The heartbeat sender is built from the link provider and the rate from DroneModule.
        mavlinkSenderProvider = HeartbeatSenderFactory.create(boatMavlinkConnectionProvider, boatHzProvider);//HeartbeatSender

        boatDroneListenerProvider = DroneDataFactory.create(connectionModule);

        // Singleton DroneConnection. Its transport, sender and listener are drawn from unwrapped
        // providers during its first get(), and ChannelOverrideSenderFactory.create() gives it its
        // own channel-override factory.
        mavlinkDroneProvider = DoubleCheck.provider(DroneConnectionFactory.create(connectionHandlerProvider,
                mavlinkTransportProvider,
                mavlinkSenderProvider,
                ChannelOverrideSenderFactory.create(),
                boatDroneListenerProvider));

        // The handler for the manager below comes from BoatModule through AppMainHandlerFactory,
        // unlike DroneConnection, which uses DroneModule's handler.
        boatMavlinkHandlerProvider = AppMainHandlerFactory.create(boatModule);

        // Singleton DroneConnectionManager, wired like DroneConnection except for its handler. The
        // transport and sender providers are not wrapped, so nothing here makes it share the
        // MavlinkLogger or HeartbeatSender used by mavlinkDrone().
        droneRepositoryProvider = DoubleCheck.provider(DroneConnectionManager_Factory.create(
                boatMavlinkHandlerProvider,
                mavlinkTransportProvider,
                mavlinkSenderProvider,
                ChannelOverrideSenderFactory.create(),
                boatDroneListenerProvider));

        // Unwrapped: each get() asks CameraModule again, passing the shared main handler.
        cameraConnectionProvider = CameraConnectionFactory.create(cameraModule, mainHandlerProvider); // 相机连接创建
        // Unwrapped handler from CameraModule. It is read by the heartbeat below and by every
        // camera controller.
        cameraHandlerProvider = CameraHandlerFactory.create(cameraModule);


        // One Gson per component; here only the camera heartbeat takes it.
        gsonProvider = DoubleCheck.provider(GsonProviderFactory.create(appModule));

        // Singleton CameraHeartbeat. It is shared by every controller from
        // cameraControllerProvider and by the repository, so all of them see one heartbeat.
        cameraDeviceProvider = DoubleCheck.provider(CameraHeartbeatFactory.create(cameraConnectionProvider,
                cameraHandlerProvider,
                gsonProvider));

        // Singleton built with no dependencies; both camera factories get this same instance.
        cameraSettingsProvider = DoubleCheck.provider(CameraClientFactory.create());

        cameraSensorProvider = DoubleCheck.provider(CameraStateManagerFactory.create());

        // The CameraApi that cameraApi() returns is the same one passed to each camera controller.
        cameraApiProvider = DoubleCheck.provider(TelemetryFactory.create());

        // Not wrapped: each get() builds a controller around the same singleton heartbeat,
        // settings, sensor and API objects.
        cameraControllerProvider = CameraControllerFactory.create(cameraHandlerProvider,
                cameraDeviceProvider,
                cameraSettingsProvider,
                cameraSensorProvider,
                cameraApiProvider);

        // Singleton CameraRepository. It takes the controller provider itself, so it can draw
        // controllers from it rather than holding one that is fixed here.
        cameraRepositoryProvider = DoubleCheck.provider(CameraControllerFactory2.create(cameraDeviceProvider,
                cameraSettingsProvider,
                cameraSensorProvider,
                cameraControllerProvider));

        // Singleton with no injected dependencies; boatConnection() returns it.
        boatConnectionProvider = DoubleCheck.provider(BoatConnectionManagerFactory.create());


        // Each get() calls MountModule.provideMountConnection with the shared main handler. The
        // mount's own HandlerThread binding is not used here.
        mountConnectionProvider = MountConnectionProviderFactory.create(mountModule, mainHandlerProvider);

        // Singleton MountController, built from the main handler and a mount connection drawn on
        // its first get().
        mountRepositoryProvider = DoubleCheck.provider(MountController_Factory.create(mainHandlerProvider, mountConnectionProvider));


        // AppModule returns EventBus.getDefault(), so this singleton is the same bus that code
        // outside the graph reaches through getDefault().
        eventBusProvider = DoubleCheck.provider(EventBusProviderFactory.create(appModule));

        // Built from the application context, so the system service is not tied to any Activity.
        wifiManagerProvider = DoubleCheck.provider(WifiManagerProviderFactory.create(appModule, contextProvider));

        // Singleton, so every gallery screen shares one LruCache and its entry budget.
        lruCacheProvider = DoubleCheck.provider(LruCacheProviderFactory.create(appModule));

        fileManagerProvider = DoubleCheck.provider(FileManagerProviderFactory.create(appModule, contextProvider));

        // The gallery source comes from LocalGalleryDataSourceFactory.getInstance() and is wrapped
        // so that get() returns one instance.
        galleryRepositoryProvider = DoubleCheck.provider(LocalGalleryDataSourceFactory.getInstance());


    }

    @Override
    public DroneConnection mavlinkDrone() {
        // Built on the first call with its own logger and heartbeat sender, then returned
        // unchanged.
        return mavlinkDroneProvider.get();
    }

    @Override
    public CameraApi cameraApi() {
        return cameraApiProvider.get();
    }

    @Override
    public Handler mainHandler() {
        // The same Handler instance that initialize passed to every main-thread consumer.
        return mainHandlerProvider.get();
    }

    @Override
    public DroneConnectionManager droneRepository() {
        return droneRepositoryProvider.get();
    }

    @Override
    public FileLogger fileManager() {
        return fileManagerProvider.get();
    }

    @Override
    public CameraRepository cameraRepository() {
        return cameraRepositoryProvider.get();
    }

    @Override
    public WifiManager wifiManager() {
        return wifiManagerProvider.get();
    }

    @Override
    public LocalGalleryDataSource galleryRepository() {
        return galleryRepositoryProvider.get();
    }

    @Override
    public LruCache<String, com.evmedor.ifdive.sort.galleryFrag.CacheEntry> lruCache() {
        return lruCacheProvider.get();
    }

    @Override
    public BoatConnectionManager boatConnection() {
        return boatConnectionProvider.get();
    }

    /**
     * No provider field here: each call asks the module, which always returns the App passed to
     * its constructor. proxyProvideApp throws NullPointerException if that App is null.
     */
    @Override
    public App app() {
        return AppProviderFactory.proxyProvideApp(appModule);
    }

    @Override
    public EventBus eventBus() {
        return eventBusProvider.get();
    }

    @Override
    public MountController mountRepository() {
        return mountRepositoryProvider.get();
    }

    @Override
    public MavlinkClient mavlinkConnection() {
        // The same client that every link from boatMavlinkConnectionProvider wraps.
        return mavlinkConnectionProvider.get();
    }

    /**
     * Collects modules before build(). Each setter rejects null with NullPointerException, and
     * calling a setter again replaces the earlier module.
     */
    public static final class Builder {
        private AppModule appModule;
        private DroneModule connectionModule;
        private CameraModule cameraModule;
        private MountModule mountModule;
        private BoatModule boatModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder connectionModule(DroneModule connectionModule) {
            this.connectionModule = Preconditions.checkNotNull(connectionModule);
            return this;
        }

        public Builder cameraModule(CameraModule cameraModule) {
            this.cameraModule = Preconditions.checkNotNull(cameraModule);
            return this;
        }

        public Builder mountModule(MountModule mountModule) {
            this.mountModule = Preconditions.checkNotNull(mountModule);
            return this;
        }

        public Builder boatModule(BoatModule boatModule) {
            this.boatModule = Preconditions.checkNotNull(boatModule);
            return this;
        }

        /**
         * AppModule must be set because its only constructor needs an App; without it
         * checkBuilderRequirement throws IllegalStateException. The other four modules fall back
         * to new no-argument instances. For example, builder().appModule(new
         * AppModule(app)).build() uses a default DroneModule, CameraModule, MountModule and
         * BoatModule.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            if (connectionModule == null) {
                this.connectionModule = new DroneModule();
            }
            if (cameraModule == null) {
                this.cameraModule = new CameraModule();
            }
            if (mountModule == null) {
                this.mountModule = new MountModule();
            }
            if (boatModule == null) {
                this.boatModule = new BoatModule();
            }
            return new DaggerAppComponent(
                    appModule,
                    connectionModule,
                    cameraModule,
                    mountModule,
                    boatModule);
        }
    }
}
