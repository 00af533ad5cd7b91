package stubs.box;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.charset.StandardCharsets;

import stubs.CenterLinkServer;

/**
 * Stand-in for the switch box or the control box (the Android box the app runs on beside the
 * ROV's tether), not the real device. Both speak to the app on this machine's loopback:
 * <ul>
 * <li>a centerlink TCP server (the switch box on 7026, the control box on 8600): it asks the app
 * for its device type, answers the handshake and then announces its GPS (msgid 11, announcetype 3)
 * once a second from the fix it keeps;</li>
 * <li>its HTTP service (the switch box on 7024, the control box on 8888): v1/versions, v1/status,
 * v1/control/ac, v1/gps/lock, v1/module/rov, and the firmware upgrade v1/upgrade,
 * v1/upgrade/status (25 % more at each poll once a file came) and v1/reboot (after a finished
 * upgrade the box comes back with the version in the uploaded file's name, box-3.5.0.bin: 3.5.0).</li>
 * </ul>
 * The control box's MCU also listens on UDP 127.0.0.1:15610: it counts the app's LED keep-alive
 * frames and sends its remote controller's key and stick frames (02 55 AA 0A, four stick bytes,
 * two trims, two bytes of 2-bit key fields) to the address they come from.
 */
public final class BoxStandIn implements AutoCloseable {
    public static final String HWSERVICE_VERSION = "3.4.1";
    public static final String ROV_VERSION = "1.9.0";

    /** The version it runs: HWSERVICE_VERSION until an upgrade's reboot. */
    private volatile String version = HWSERVICE_VERSION;
    public volatile boolean ac;
    public volatile boolean rovControl;
    public volatile boolean gpsLocked;
    public volatile int satellites = 12;
    public volatile int fixType = 3;
    public volatile int eph = 90;
    public volatile long lat = 225431234L;
    public volatile long lon = 1139412345L;
    public volatile String upgradeFile;
    public volatile int upgradePercent;
    public volatile int reboots;

    public static final int MCU_PORT = 15610;
    private static final byte[] LED_KEEP_ALIVE = {1, 87, 0, 0x0b, 0, 0};

    public volatile int ledKeepAlives;
    private volatile SocketAddress mcuPeer;
    private DatagramSocket mcu;

    private final HttpServer http;
    private final CenterLinkServer centerlink;
    private volatile boolean running = true;

    private BoxStandIn(int centerlinkPort, int httpPort) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 16);
        http.createContext("/v1/", this::service);
        http.start();
        centerlink = new CenterLinkServer(loopback, centerlinkPort, "box-stand-in");
        Thread gps = new Thread(() -> {
            while (running) {
                announceGps();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "box-stand-in-gps");
        gps.setDaemon(true);
        gps.start();
    }

    /** The switch box: centerlink on 7026, HTTP on 7024. */
    public static BoxStandIn startSwitchBox() throws IOException {
        return new BoxStandIn(7026, 7024);
    }

    /** The control box: centerlink on 8600, HTTP on 8888, its MCU on UDP 15610. */
    public static BoxStandIn startControlBox() throws IOException {
        BoxStandIn box = new BoxStandIn(8600, 8888);
        try {
            box.mcu = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), MCU_PORT));
        } catch (IOException e) {
            box.close();
            throw e;
        }
        Thread mcu = new Thread(box::mcuLoop, "box-stand-in-mcu");
        mcu.setDaemon(true);
        mcu.start();
        return box;
    }

    private void mcuLoop() {
        byte[] buffer = new byte[64];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        while (running) {
            try {
                packet.setLength(buffer.length);
                mcu.receive(packet);
                if (Arrays.equals(LED_KEEP_ALIVE, Arrays.copyOf(buffer, packet.getLength()))) {
                    ledKeepAlives++;
                    mcuPeer = packet.getSocketAddress();
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * The remote controller's state as the MCU reports it, to the app that keeps the LED alive:
     * sticks centred, no trim, the key fields given (byte 10: A, B, C, D; byte 11: E, F, G, H, two
     * bits each, lowest first).
     */
    public void keys(int modes1, int modes2) throws IOException {
        byte[] frame = {0x02, 0x55, (byte) 0xAA, 0x0A, (byte) 0x80, (byte) 0x80, (byte) 0x80, (byte) 0x80,
                0, 0, (byte) modes1, (byte) modes2, 0, 0, 0, 0};
        mcu.send(new DatagramPacket(frame, frame.length, mcuPeer));
    }

    private void service(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/v1/".length());
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject json = body.startsWith("{") ? new JsonParser().parse(body).getAsJsonObject() : null;
        String data;
        switch (path) {
            case "versions":
                data = "{\"hwservice\":\"" + version + "\",\"rov\":\"" + ROV_VERSION
                        + "\",\"package\":\"box-" + version + "\",\"kbrov\":\"" + ROV_VERSION + "\"}";
                break;
            case "status":
                data = "{\"rov\":" + rovControl + ",\"ac\":" + ac + "}";
                break;
            case "control/ac":
                ac = json.get("onoff").getAsBoolean();
                data = "{\"onoff\":" + ac + "}";
                break;
            case "gps/lock":
                gpsLocked = json.get("onoff").getAsBoolean();
                data = "null";
                break;
            case "module/rov":
                rovControl = json.get("enable").getAsBoolean();
                data = "{\"enable\":" + rovControl + "}";
                break;
            case "upgrade":
                int at = body.indexOf("filename=\"");
                upgradeFile = at < 0 ? "" : body.substring(at + 10, body.indexOf('"', at + 10));
                upgradePercent = 0;
                data = "null";
                break;
            case "upgrade/status":
                if (upgradeFile != null && upgradePercent < 100) {
                    upgradePercent += 25;
                }
                data = "{\"status\":0,\"percent\":" + upgradePercent + "}";
                break;
            case "reboot":
                reboots++;
                Matcher upgraded = Pattern.compile("\\d+(\\.\\d+)*").matcher(upgradePercent == 100 ? upgradeFile : "");
                if (upgraded.find()) {
                    version = upgraded.group();
                }
                data = "{\"ip\":\"127.0.0.1\"}";
                break;
            default:
                answer(exchange, "{\"code\":404,\"msg\":\"no such service\"}");
                return;
        }
        answer(exchange, "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}");
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] answer = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private void announceGps() {
        centerlink.announce(3, "{\"fixType\":" + fixType + ",\"lat\":" + lat + ",\"lon\":" + lon + ",\"eph\":" + eph
                + ",\"satellitesVisible\":" + satellites + ",\"isLocked\":" + gpsLocked + "}");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public void close() {
        running = false;
        if (mcu != null) {
            mcu.close();
        }
        http.stop(0);
        centerlink.close();
    }
}
