package stubs.usbl;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stubs.CenterLinkServer;

/**
 * Stand-in for the USBL (the underwater positioning unit at 192.168.1.101, which the app reaches
 * through its loopback tunnels 7028 and 7030), not the real device. It listens where the system
 * property device.network points that address (127.0.0 unless given, so 127.0.0.101):
 * <ul>
 * <li>HTTP on port 80: v1/versions (its firmware, {@link #VERSION}) and v1/usbl/sync (whether the
 * transmitter is in sync, {@link #sync});</li>
 * <li>a centerlink TCP server on port 8600: it asks the app for its device type, answers the
 * handshake and then sends the announcements (msgid 11) given to {@link #announce}: type 2 a
 * position, 4 the depth meter's state, 5 the IMU calibration state, 7 the USBL status.</li>
 * </ul>
 */
public final class UsblStandIn implements AutoCloseable {
    public static final String VERSION = "1.0.31";

    public volatile boolean sync = true;
    public volatile int syncRequests;

    private final HttpServer http;
    private final CenterLinkServer centerlink;

    private UsblStandIn() throws IOException {
        InetAddress address = InetAddress.getByName(host());
        http = HttpServer.create(new InetSocketAddress(address, 80), 16);
        http.createContext("/v1/", this::service);
        http.start();
        centerlink = new CenterLinkServer(address, 8600, "usbl-stand-in");
    }

    public static String host() {
        return System.getProperty("device.network", "127.0.0") + ".101";
    }

    public static UsblStandIn start() throws IOException {
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        return new UsblStandIn();
    }

    /** Whether the app's centerlink client has shaken hands. */
    public boolean linked() {
        return centerlink.linked();
    }

    /** An announcement of the given type with its data (a JSON object) to every linked client. */
    public void announce(int type, String data) {
        centerlink.announce(type, data);
    }

    private void service(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/v1/".length());
        String data;
        switch (path) {
            case "versions":
                data = "{\"rov\":\"" + VERSION + "\"}";
                break;
            case "usbl/sync":
                syncRequests++;
                data = "{\"complete\":" + sync + "}";
                break;
            default:
                answer(exchange, "{\"code\":404,\"msg\":\"no such service\"}");
                return;
        }
        answer(exchange, "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}");
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        exchange.getRequestBody().close();
        byte[] answer = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    @Override
    public void close() {
        http.stop(0);
        centerlink.close();
    }
}
