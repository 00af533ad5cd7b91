package stubs.drone;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the drone's Wi-Fi unit (the access point 192.168.1.1) on this machine, not the real
 * device. The app reaches it through its route tunnel 127.0.0.1:7008; here it listens on
 * {@link #host()} (127.0.0.1 unless device.network is set) port 80 and serves:
 * <ul>
 * <li>GET v1/wifi/channels?code=XX: the channels the region XX allows (2.4 GHz 1-11, 1-13 or
 * 1-14, and its 5 GHz channels), 400 for a region it doesn't know;</li>
 * <li>GET v1/wifi/channels: the channel, band and region in use, and whether a channel was chosen
 * (yes unless a test says not, {@link #setChannelSelected});</li>
 * <li>POST v1/wifi/channels {code, channel}: applies them if the region allows the channel,
 * else 400;</li>
 * <li>POST v1/aptfcard/format {fs}: formats its TF card with exfat, fat32 or vfat, else 400 with
 * errFormat;</li>
 * <li>GET/POST v1/wifi/5g/capacity: the 5G switch below (the camera link reads it here first).</li>
 * </ul>
 * Its Wi-Fi settings API, which the app reaches on 127.0.0.1:5580 (AppConfig.PORT_HTTP_H), takes
 * POST v1/wifi/passwd {passwd}: a WPA2 passphrase (8-63 printable characters) is kept and answered
 * with code 0, anything else with code 1; GET v1/versions: the drone's model and firmware version
 * (device.model and device.firmware, as the camera side reports them), the cloud's name of the
 * package it takes, and its own versions (package, android: the firmware's; system: its image); GET/POST v1/wifi/5g/capacity: the 5 GHz band's capacity switch (1 on, 0 off)
 * it keeps, which the drone's camera side answers from as well; and
 * v1/wifi/channels as above.
 */
public final class WifiUnitStandIn implements AutoCloseable {
    public static final int HTTP_PORT = 80;
    public static final int SETTINGS_PORT = 5580;
    /** The version of its system image. */
    static final String SYSTEM_VERSION = "1.0.2";

    private static final List<String> US_BANDS = Arrays.asList("US", "CA", "MX", "BR", "AU", "NZ", "IN", "CN");
    private static final List<String> KNOWN = Arrays.asList("US", "CA", "MX", "BR", "GB", "DE", "FR", "IT",
            "ES", "NL", "NO", "SE", "RU", "CN", "JP", "KR", "IN", "AU", "NZ", "ZA");
    private static final int[] LOW_5G = {36, 40, 44, 48};
    private static final int[] HIGH_5G = {149, 153, 157, 161, 165};

    private final HttpServer server;
    private final HttpServer settings;
    private String password = "12345678";
    private String code = "US";
    private int channel = 149;
    private boolean selected = true;
    private int formats;
    /** The 5 GHz band's capacity switch (1 on, 0 off), which the drone's camera side answers from too. */
    private static int capacity5g;

    private WifiUnitStandIn() throws IOException {
        setCapacity5g(0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host()), HTTP_PORT), 16);
        server.createContext("/", this::serve);
        server.start();
        settings = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), SETTINGS_PORT), 16);
        settings.createContext("/", this::serveSettings);
        settings.start();
    }

    /** The unit's address 192.168.1.1 as device.network points it. */
    public static String host() {
        return System.getProperty("device.network", "127.0.0") + ".1";
    }

    public static WifiUnitStandIn start() throws IOException {
        return new WifiUnitStandIn();
    }

    @Override
    public void close() {
        server.stop(0);
        settings.stop(0);
    }

    /** The 5G capacity switch as last set (through the unit or the camera side), for tests and the camera side. */
    public static synchronized int capacity5g() {
        return capacity5g;
    }

    static synchronized void setCapacity5g(int capacity) {
        capacity5g = capacity;
    }

    /** The Wi-Fi password set last, for tests. */
    public synchronized String password() {
        return password;
    }

    private void serveSettings(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals("/v1/wifi/channels")) {
            serve(exchange);
            return;
        }
        JsonObject body = readBody(exchange);
        if (exchange.getRequestURI().getPath().equals("/v1/versions") && "GET".equals(exchange.getRequestMethod())) {
            JsonObject answer = new JsonObject();
            String version = System.getProperty("device.firmware", CameraStandIn.FIRMWARE);
            answer.addProperty("model", System.getProperty("device.model", com.evmedor.ifdive.utils.AppConfig.MODEL_M2_PRO_MAX));
            answer.addProperty("version", version);
            // the cloud's name for the firmware package it takes (the ROV firmware)
            answer.addProperty("upgrade", "m2_rov");
            JsonObject firmware = new JsonObject();
            firmware.addProperty("version", version);
            answer.add("package", firmware);
            // its own app, which the package holds, and its system image
            JsonObject app = new JsonObject();
            app.addProperty("version", version);
            answer.add("android", app);
            JsonObject system = new JsonObject();
            system.addProperty("version", SYSTEM_VERSION);
            answer.add("system", system);
            reply(exchange, 200, answer.toString());
            return;
        }
        if (exchange.getRequestURI().getPath().equals("/v1/wifi/5g/capacity")) {
            serveCapacity5g(exchange, body);
            return;
        }
        if (!exchange.getRequestURI().getPath().equals("/v1/wifi/passwd") || !"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
            return;
        }
        String wanted = body.has("passwd") ? body.get("passwd").getAsString() : "";
        if (!wanted.matches("[\\x20-\\x7e]{8,63}")) {
            reply(exchange, 200, "{\"code\":1,\"msg\":\"invalid password\"}");
            return;
        }
        synchronized (this) {
            password = wanted;
        }
        reply(exchange, 200, "{\"code\":0,\"msg\":\"ok\"}");
    }

    private static void serveCapacity5g(HttpExchange exchange, JsonObject body) throws IOException {
        if ("POST".equals(exchange.getRequestMethod()) && body.has("capacity")) {
            setCapacity5g(body.get("capacity").getAsInt());
        }
        reply(exchange, 200, "{\"code\":0,\"data\":{\"capacity\":" + capacity5g() + "}}");
    }

    /** The region applied last, for tests. */
    public synchronized String code() {
        return code;
    }

    /** The channel applied last, for tests. */
    public synchronized int channel() {
        return channel;
    }

    /** Whether the unit reports its channel as chosen (until a channel is applied), for tests. */
    public synchronized void setChannelSelected(boolean selected) {
        this.selected = selected;
    }

    /** How many times the TF card was formatted, for tests. */
    public synchronized int formats() {
        return formats;
    }

    /** The channels region allows, or null for a region it doesn't know. */
    static JsonArray channels(String region) {
        if (region == null || !KNOWN.contains(region)) {
            return null;
        }
        JsonArray list = new JsonArray();
        int last24 = "JP".equals(region) ? 14 : US_BANDS.contains(region) && !"CN".equals(region) ? 11 : 13;
        for (int c = 1; c <= last24; c++) {
            list.add(c);
        }
        for (int c : LOW_5G) {
            list.add(c);
        }
        if (US_BANDS.contains(region) || "KR".equals(region)) {
            for (int c : HIGH_5G) {
                list.add(c);
            }
        }
        return list;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        boolean post = "POST".equals(exchange.getRequestMethod());
        JsonObject body = readBody(exchange);
        synchronized (this) {
            if (path.equals("/v1/wifi/channels") && post) {
                String region = body.has("code") ? body.get("code").getAsString() : null;
                int wanted = body.has("channel") ? body.get("channel").getAsInt() : 0;
                JsonArray allowed = channels(region);
                if (allowed == null || !allowed.contains(new com.google.gson.JsonPrimitive(wanted))) {
                    reply(exchange, 400, "{\"code\":400,\"error\":\"channel " + wanted + " not allowed in " + region + "\"}");
                    return;
                }
                code = region;
                channel = wanted;
                selected = true;
                reply(exchange, 200, "{}");
            } else if (path.equals("/v1/wifi/channels") && query != null && query.startsWith("code=")) {
                String region = query.substring("code=".length());
                JsonArray allowed = channels(region);
                if (allowed == null) {
                    reply(exchange, 400, "{\"code\":400,\"error\":\"unknown region " + region + "\"}");
                    return;
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("en", region);
                answer.add("channels", allowed);
                reply(exchange, 200, answer.toString());
            } else if (path.equals("/v1/wifi/channels")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("mode", channel < 36 ? "11g" : "11a");
                answer.addProperty("type", channel < 36 ? "2G" : "5G");
                answer.addProperty("channel", channel);
                answer.addProperty("isselected", selected);
                JsonObject country = new JsonObject();
                country.addProperty("en", code);
                answer.add("country", country);
                reply(exchange, 200, answer.toString());
            } else if (path.equals("/v1/wifi/5g/capacity")) {
                serveCapacity5g(exchange, body);
            } else if (path.equals("/v1/aptfcard/format") && post) {
                String fs = body.has("fs") ? body.get("fs").getAsString() : "";
                if (!Arrays.asList("exfat", "fat32", "vfat").contains(fs)) {
                    reply(exchange, 400, "{\"errFormat\":\"unsupported file system " + fs + "\"}");
                    return;
                }
                formats++;
                reply(exchange, 200, "{}");
            } else {
                reply(exchange, 404, "{\"code\":404,\"error\":\"not found\"}");
            }
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            String text = out.toString("UTF-8").trim();
            if (text.startsWith("{")) {
                return new JsonParser().parse(text).getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // not JSON
        }
        return new JsonObject();
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
