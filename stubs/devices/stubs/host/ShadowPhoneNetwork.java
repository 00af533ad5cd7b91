package stubs.host;

import android.net.Network;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;

import java.io.IOException;
import java.net.NoRouteToHostException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;

/**
 * Plain stand-in for the platform's per-network connection (Network.openConnection), which under
 * Robolectric goes through the platform's per-network resolver and fails. The phone's Wi-Fi network
 * (netId 1, the drone's access point) reaches the drone's addresses (the setting device.network,
 * 127.0.0.N here) and no other; its mobile data network (netId 0) reaches every other host (the
 * cloud, the map servers) and not the drone's. Each connection is the JVM's own, without proxy.
 * Every Robolectric run registers it (src/test/resources/robolectric.properties).
 */
@Implements(Network.class)
public class ShadowPhoneNetwork extends ShadowNetwork {
    static final int WIFI_NET_ID = 1;

    @Implementation
    protected URLConnection openConnection(URL url) throws IOException {
        String droneNetwork = System.getProperty("device.network", "192.168.1") + ".";
        boolean onDroneNetwork = url.getHost().startsWith(droneNetwork);
        if (onDroneNetwork != (getNetId() == WIFI_NET_ID)) {
            throw new NoRouteToHostException("no route to " + url.getHost() + " on network " + getNetId());
        }
        return url.openConnection(Proxy.NO_PROXY);
    }
}
