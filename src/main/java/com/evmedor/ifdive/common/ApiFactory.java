/*
 * Hands out Retrofit service proxies for a given base URL from one shared factory. Each getter
 * passes its host string to getRetrofit, which asks RetrofitManager for the Retrofit bound to that
 * host, then creates the requested interface from it, so the relative paths in that interface
 * resolve against the host. getC1Api first rewrites the host part of the URL through
 * NetworkConfig.deviceHost and then does the same.
 */
package com.evmedor.ifdive.common;

import app.status.AcStatusApi;

import com.evmedor.ifdive.data.gallery.GalleryApi;
import com.evmedor.ifdive.data.rc3handle.HandleApi;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionApi;
import com.evmedor.network.RetrofitManager;

import net.obsalor.JpushApi;

import retrofit2.Retrofit;


public class ApiFactory {

    /**
     * Holder idiom: the JVM creates INSTANCE when InstanceHolder is first initialised, so the
     * factory is built lazily and only once, without locking; both getInstance methods return this
     * same object.
     */
    public static class InstanceHolder {
        private final static ApiFactory INSTANCE = new ApiFactory();

        private InstanceHolder() {
        }

        public static ApiFactory getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static ApiFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    private ApiFactory() {
    }

    public AcStatusApi getGpsApi(String host) {
        return getRetrofit(host).create(AcStatusApi.class);
    }

    public WifiApi getWifiApi(String host) {
        return getRetrofit(host).create(WifiApi.class);
    }

    public VersionApi getVersionApi(String host) {
        return getRetrofit(host).create(VersionApi.class);
    }

    public GalleryApi getGalleryApi(String host) {
        return getRetrofit(host).create(GalleryApi.class);
    }

    public ServiceApi getServiceApi(String host) {
        return getRetrofit(host).create(ServiceApi.class);
    }

    public DeviceApi getDeviceApi(String host) {
        return getRetrofit(host).create(DeviceApi.class);
    }

    public JpushApi getJpushApi(String host) {
        return getRetrofit(host).create(JpushApi.class);
    }

    public GeocodingApi getGeocodingApi(String host) {
        return getRetrofit(host).create(GeocodingApi.class);
    }

    public HandleApi getRc3Api(String host) {
        return getRetrofit(host).create(HandleApi.class);
    }

    /**
     * Every getter in this class ends in this call, so a change in how a host maps to a Retrofit
     * changes all of them.
     */
    public Retrofit getRetrofit(String host) {
        return RetrofitManager.getInstance().getRetrofit(host);
    }

    public RovApi getUsblApi(String host) {
        return getRetrofit(host).create(RovApi.class);
    }
    public ShipInspectionApi getShipInspectionApi(String host){
        return getRetrofit(host).create(ShipInspectionApi.class);
    }
    public ModuleApi getModuleApi(String host){
        return getRetrofit(host).create(ModuleApi.class);
    }
    public UsblApi getLedApi(String host) {
        return getRetrofit(host).create(UsblApi.class);
    }

    public RemoteApi getRemoteApi(String host) {
        return getRetrofit(host).create(RemoteApi.class);
    }

    /**
     * The boat's HTTP commands; a host of the device LAN is reached where NetworkConfig.deviceHost
     * points it.
     */
    public C1Api getC1Api(String host) {
        // HttpUrl.parse returns null for a string that is not a full http or https URL, and the
        // next line would then throw NullPointerException.
        okhttp3.HttpUrl url = okhttp3.HttpUrl.parse(host);
        // Only the host part is swapped for deviceHost(host); scheme, port and path are kept as
        // given.
        String deviceUrl = url.newBuilder().host(com.evmedor.network.NetworkConfig.deviceHost(url.host())).build().toString();
        return getRetrofit(deviceUrl).create(C1Api.class);
    }
}
