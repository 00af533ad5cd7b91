package stubs.boat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the boat (the surface vessel that carries the control box and the USBL), not the
 * real device. It listens where the app's boat address 192.168.1.10 points (the system property
 * device.network, 127.0.0 unless given, so 127.0.0.10):
 * <ul>
 * <li>HTTP on port 80: the boat commands (v1/info, reset, operate, calibrate, power, light, upload,
 * message, home, switch, action, safemode) change the state it keeps and answer {code:0};</li>
 * <li>TCP on port 8600: the status feed of its centerlink server, one JSON message a line: a status
 * message (msgid 8) built from that state once a second and after each command, and a USBL
 * announcement (msgid 11, announcetype 2) for each position set with {@link #announceUsbl}.</li>
 * </ul>
 * The app's side of the TCP link is the native client, whose stand-in is {@link ShadowJniCenterLink}.
 */
public final class BoatStandIn implements AutoCloseable {
    public static final int HTTP_PORT = 80;
    public static final int CENTERLINK_PORT = 8600;

    public volatile boolean powered;
    public volatile boolean light;
    public volatile boolean switchOn;
    public volatile boolean safeMode;
    public volatile boolean home;
    public volatile int operation;
    public volatile int action;
    public volatile int resets;
    public volatile int calibrations;
    public final List<String> messages = new CopyOnWriteArrayList<>();
    public final List<String> uploads = new CopyOnWriteArrayList<>();

    private final HttpServer http;
    private final ServerSocket feed;
    private final List<PrintWriter> clients = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;

    private BoatStandIn() throws IOException {
        InetAddress address = InetAddress.getByName(host());
        http = HttpServer.create(new InetSocketAddress(address, HTTP_PORT), 16);
        http.createContext("/v1/", this::command);
        http.start();
        feed = new ServerSocket(CENTERLINK_PORT, 4, address);
        Thread accept = new Thread(this::acceptLoop, "boat-stand-in");
        accept.setDaemon(true);
        accept.start();
        Thread status = new Thread(() -> {
            while (running) {
                sendStatus();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "boat-stand-in-status");
        status.setDaemon(true);
        status.start();
    }

    public static String host() {
        return System.getProperty("device.network", "127.0.0") + ".10";
    }

    public static BoatStandIn start() throws IOException {
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        return new BoatStandIn();
    }

    private void command(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/v1/".length());
        byte[] request = readAll(exchange.getRequestBody());
        String body = new String(request, StandardCharsets.UTF_8);
        JsonObject json = null;
        if (body.startsWith("{")) {
            json = new JsonParser().parse(body).getAsJsonObject();
        }
        int code = 0;
        switch (name) {
            case "info":
                break;
            case "reset":
                resets++;
                break;
            case "calibrate":
                calibrations++;
                break;
            case "operate":
                operation = json.get("optype").getAsInt();
                break;
            case "power":
                powered = json.get("onoff").getAsBoolean();
                break;
            case "light":
                light = json.get("onoff").getAsBoolean();
                break;
            case "switch":
                switchOn = json.get("onoff").getAsBoolean();
                break;
            case "safemode":
                safeMode = json.get("onoff").getAsBoolean();
                break;
            case "home":
                home = json.get("ishome").getAsBoolean();
                break;
            case "action":
                action = json.get("action").getAsInt();
                break;
            case "message":
                messages.add(body);
                break;
            case "upload":
                // multipart: keep the file name of the part
                int at = body.indexOf("filename=\"");
                uploads.add(at < 0 ? "" : body.substring(at + 10, body.indexOf('"', at + 10)));
                break;
            default:
                code = 404;
        }
        byte[] answer = ("{\"code\":" + code + ",\"msg\":\"" + (code == 0 ? "ok" : "unknown command") + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
        sendStatus();
    }

    /** A USBL fix of the ROV as the boat's USBL measured it, announced to the app. */
    public void announceUsbl(double slant, double bearing, double elevation) {
        send("{\"msgid\":11,\"msg\":{\"announcetype\":2,\"data\":{\"slant\":" + slant + ",\"bearing\":" + bearing
                + ",\"eleva\":" + elevation + "}}}");
    }

    private void sendStatus() {
        send("{\"msgid\":8,\"msg\":{\"status\":{\"is_recording\":" + (action == 1) + ",\"led_status\":" + switchOn
                + ",\"alarm_status\":" + safeMode + ",\"homesta\":" + home + ",\"roller_status\":" + operation
                + ",\"bat_remain\":[" + (powered ? 100 : 0) + "]}}}");
    }

    private void send(String line) {
        for (PrintWriter client : clients) {
            client.println(line);
            if (client.checkError()) {
                clients.remove(client);
            }
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = feed.accept();
                clients.add(new PrintWriter(s.getOutputStream(), true));
                sendStatus();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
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
        http.stop(0);
        try {
            feed.close();
        } catch (IOException ignored) {
        }
        for (PrintWriter client : clients) {
            client.close();
        }
    }
}
