package stubs.boat;

import com.evmedor.ifdive.centerlink.CenterLinkPresenter;
import com.evmedor.ifdive.centerlink.JniCenterLink;
import com.evmedor.network.NetworkConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Plain stand-in for the native side of the boat's centerlink client (libcenterlink_client, not in
 * the tree), as a Robolectric shadow of JniCenterLink: create connects over TCP to the address the
 * app names (through NetworkConfig.deviceHost) and hands each JSON line it reads to the Java
 * callbacks; destroy closes the link; send writes one line.
 * Every Robolectric run registers it (src/test/resources/robolectric.properties).
 */
@Implements(JniCenterLink.class)
public class ShadowJniCenterLink {
    @RealObject
    private JniCenterLink realObject;
    private volatile Socket socket;

    @Implementation
    public long JNICreateCenterLinkClient(final String address, final int port, CenterLinkPresenter pre) {
        Thread reader = new Thread(() -> {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(NetworkConfig.deviceHost(address), port), 3000);
                socket = s;
                realObject.onConnectedCallback(address);
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null) {
                    realObject.onRevMsgCallback(line);
                }
            } catch (Exception ignored) {
            }
            socket = null;
            realObject.onDisConnectCallback();
        }, "centerlink-client");
        reader.setDaemon(true);
        reader.start();
        return 1;
    }

    @Implementation
    public long JNIDestroyCenterLinkClient() {
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    @Implementation
    public void JNISendCenterLinkClient(String data, int size) {
        Socket s = socket;
        if (s != null) {
            try {
                OutputStream out = s.getOutputStream();
                out.write((data + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (Exception ignored) {
            }
        }
    }
}
