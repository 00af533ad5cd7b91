package stubs.drone;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/**
 * Stand-in for the drone's camera on this machine, not the real device. It listens on the drone's
 * address ({@link #host()}, a loopback address apart from the app's tunnels on 127.0.0.1):
 * <ul>
 * <li>announces itself (OCTOPUS_CAMERA) to the app's discovery port 127.0.0.1:8500 every 3 s;</li>
 * <li>UDP 7000: a datagram from the app (or its tunnel) makes it a client; each client gets the
 * camera heartbeat (type 1) once a second and a status message (type 2) on each change, as JSON
 * whose payload is Base64 of UTF-8 JSON;</li>
 * <li>HTTP 80: the camera API v1/... with the state it keeps: params set are read back, capture
 * and record add media items with real small files, delete/rename/format change the list, and
 * status reflects them; v1/upgrade takes a firmware package and v1/upgrade/status follows its
 * upgrade, whose end is also told to the app's upgrade socket (UDP 127.0.0.1:7004); v1/arms/info
 * tells of a mounted robotic arm and v1/arms/upgrade brings it to the arm firmware it carries;</li>
 * <li>HTTP 8082: v1/versions.</li>
 * </ul>
 */
public final class CameraStandIn implements AutoCloseable {
    public static final int HTTP_PORT = 80;
    public static final int VERSIONS_PORT = 8082;
    public static final int HEARTBEAT_PORT = 7000;
    private static final int UPGRADE_SOCKET_PORT = 7004;
    public static final int DISCOVERY_PORT = 8500;
    private static final int TYPE_OCTOPUS_CAMERA = 0x16;
    private static final String MODEL = com.evmedor.ifdive.utils.AppConfig.MODEL_M2_PRO_MAX;
    private static final long DISK_SIZE = 32L << 30;
    private static final String ARM_LATEST_VERSION = "V1.1.0";

    private static final JsonParser PARSER = new JsonParser();
    private final String host = host();
    private final File mediaDir;
    private final Set<SocketAddress> clients = ConcurrentHashMap.newKeySet();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private HttpServer api;
    private HttpServer versions;
    private DatagramSocket udp;

    // camera state, guarded by this
    private final JsonObject params = PARSER.parse("{\"mode\":\"video\",\"stream\":\"h264\",\"speed\":0,"
            + "\"video\":{\"res\":\"1920x1080\",\"fps\":30,\"br\":8},\"snap\":{\"burst\":1,\"format\":\"jpg\"},"
            + "\"wb\":{\"mode\":\"AUTO\",\"locked\":false},\"iso\":{\"mode\":\"AUTO\",\"iso\":100},"
            + "\"shutter\":{\"mode\":\"AUTO\",\"shutter\":60},\"dv\":{\"dv\":false},"
            + "\"mirror\":{\"mirror\":false,\"flip\":false},\"colorTone\":{\"tone\":0},"
            + "\"osd\":{\"onoff\":false},\"dis\":{\"onoff\":false}}").getAsJsonObject();
    private final Map<String, JsonObject> settings = new ConcurrentHashMap<>();
    private final List<String> medias = new ArrayList<>();
    private long recordingSince;
    private String lastPicture = "";
    private int counter;
    private long upgradeSince;
    private int upgradeError = 1;
    private int ticks;
    private String armVersion = "V1.0.0";

    private CameraStandIn() throws IOException {
        mediaDir = Files.createTempDirectory("camera-standin").toFile();
        mediaDir.deleteOnExit();
        settings.put("lamp/param", PARSER.parse("{\"code\":0,\"data\":[0,0]}").getAsJsonObject());
        settings.put("depthlimit", PARSER.parse("{\"code\":0,\"data\":{}}").getAsJsonObject());
        settings.put("handle/params", PARSER.parse("{\"code\":0,\"data\":{}}").getAsJsonObject());
    }

    /** The drone's address 192.168.1.88 as device.network points it. */
    public static String host() {
        return System.getProperty("device.network", "127.0.0") + ".88";
    }

    public static CameraStandIn start() throws IOException {
        CameraStandIn camera = new CameraStandIn();
        camera.open();
        return camera;
    }

    private void open() throws IOException {
        InetAddress address = InetAddress.getByName(host);
        api = HttpServer.create(new InetSocketAddress(address, HTTP_PORT), 16);
        api.createContext("/", this::serveApi);
        api.createContext("/v1/upgrade", this::serveUpgrade);
        api.start();
        versions = HttpServer.create(new InetSocketAddress(address, VERSIONS_PORT), 16);
        versions.createContext("/", this::serveVersions);
        versions.start();
        udp = new DatagramSocket(null);
        udp.setReuseAddress(true);
        udp.bind(new InetSocketAddress(address, HEARTBEAT_PORT));
        Thread receiver = new Thread(this::receive, "camera-standin-udp");
        receiver.setDaemon(true);
        receiver.start();
        timer.scheduleWithFixedDelay(this::tick, 0, 1, TimeUnit.SECONDS);
    }

    @Override
    public void close() {
        timer.shutdownNow();
        if (api != null) {
            api.stop(0);
        }
        if (versions != null) {
            versions.stop(0);
        }
        if (udp != null) {
            udp.close();
        }
    }

    // region UDP: discovery and heartbeat

    private void tick() {
        try {
            if (ticks++ % 3 == 0) {
                announce();
            }
            send(1, heartbeat());
        } catch (Exception e) {
            // the app may not be listening yet
        }
    }

    /** Discovery packet: byte 0 = 2 (device found), int at 4 = JSON length, byte 8 = type, JSON from 12. */
    private void announce() throws IOException {
        byte[] json = ("{\"ip\":\"" + host + "\",\"port\":" + HTTP_PORT + "}").getBytes(StandardCharsets.UTF_8);
        byte[] packet = new byte[12 + json.length];
        packet[0] = 2;
        packet[4] = (byte) (json.length >>> 24);
        packet[5] = (byte) (json.length >>> 16);
        packet[6] = (byte) (json.length >>> 8);
        packet[7] = (byte) json.length;
        packet[8] = TYPE_OCTOPUS_CAMERA;
        System.arraycopy(json, 0, packet, 12, json.length);
        udp.send(new DatagramPacket(packet, packet.length, InetAddress.getByName("127.0.0.1"), DISCOVERY_PORT));
    }

    private JsonObject heartbeat() {
        JsonObject payload = new JsonObject();
        payload.addProperty("date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date()));
        payload.addProperty("ip", host);
        payload.addProperty("port", HTTP_PORT);
        payload.addProperty("role", "master");
        payload.addProperty("model", MODEL);
        return payload;
    }

    private void send(int type, JsonObject payload) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("payload", Base64.getEncoder().encodeToString(
                payload.toString().getBytes(StandardCharsets.UTF_8)));
        byte[] data = message.toString().getBytes(StandardCharsets.UTF_8);
        for (SocketAddress client : clients) {
            try {
                udp.send(new DatagramPacket(data, data.length, client));
            } catch (IOException e) {
                clients.remove(client);
            }
        }
    }

    /** Any datagram, such as the app's heartbeat or its tunnel's first empty one, makes its sender a client. */
    private void receive() {
        byte[] buffer = new byte[4096];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        while (!udp.isClosed()) {
            try {
                packet.setLength(buffer.length);
                udp.receive(packet);
                if (clients.add(packet.getSocketAddress())) {
                    send(1, heartbeat());
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    private void statusChanged() {
        send(2, status());
    }

    // endregion

    // region HTTP

    private synchronized JsonObject status() {
        JsonObject status = new JsonObject();
        boolean recording = recordingSince > 0;
        status.addProperty("isrecording", recording);
        status.addProperty("recordingtime", recording ? (int) ((System.currentTimeMillis() - recordingSince) / 1000) : 0);
        status.addProperty("isdiskfull", false);
        status.addProperty("mode", params.get("mode").getAsString());
        status.addProperty("capturing", false);
        status.addProperty("compStat", recording ? 1 : 0);
        status.addProperty("picname", lastPicture);
        status.addProperty("rightwheelrole", 0);
        long used = 0;
        for (String name : medias) {
            used += new File(mediaDir, name).length();
        }
        JsonObject usage = new JsonObject();
        usage.addProperty("all", DISK_SIZE);
        usage.addProperty("used", used);
        usage.addProperty("free", DISK_SIZE - used);
        usage.addProperty("avail", DISK_SIZE - used);
        JsonObject media = new JsonObject();
        media.addProperty("ismounted", true);
        media.add("usage", usage);
        status.add("media", media);
        return status;
    }

    private void serveVersions(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals("/v1/versions")) {
            reply(exchange, 200, "{\"camera\":\"1.0.0\",\"model\":\"" + MODEL + "\",\"version\":\"1.0.0\",\"chip\":\"standin\"}");
        } else {
            reply(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    private void serveApi(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        JsonObject body = readBody(exchange);
        String[] p = path.replaceFirst("^/v1/", "").split("/");
        for (int i = 0; i < p.length; i++) {
            p[i] = URLDecoder.decode(p[i], "UTF-8");
        }
        if (!path.startsWith("/v1/")) {
            reply(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        boolean changed = false;
        String answer;
        synchronized (this) {
            switch (p[0]) {
                case "version":
                    answer = "{\"version\":\"1.0.0\",\"code\":100}";
                    break;
                case "versions":
                    answer = "{\"camera\":\"1.0.0\",\"model\":\"" + MODEL + "\",\"version\":\"1.0.0\"}";
                    break;
                case "manufacturer":
                    answer = "{\"lot\":\"STANDIN-0001\",\"model\":\"" + MODEL + "\"}";
                    break;
                case "status":
                    answer = status().toString();
                    break;
                case "features":
                    answer = "{}";
                    break;
                case "arms":
                    // a mounted robotic arm, with the arm firmware the camera carries
                    if (p.length > 1 && "upgrade".equals(p[1])) {
                        armVersion = ARM_LATEST_VERSION;
                    }
                    answer = "{\"devType\":1,\"version\":\"" + armVersion + "\",\"latestversion\":\""
                            + ARM_LATEST_VERSION + "\"}";
                    break;
                case "params":
                    if ("POST".equals(method) && p.length > 1) {
                        setParam(p[1], body);
                        changed = true;
                    }
                    answer = params.toString();
                    break;
                case "record":
                    answer = record(body);
                    changed = true;
                    break;
                case "capture":
                    lastPicture = addMedia("IMG", "jpg", picture());
                    answer = "{}";
                    changed = true;
                    break;
                case "medias":
                    answer = medias(method, p, body, exchange);
                    if (answer == null) {
                        return;
                    }
                    changed = !"GET".equals(method);
                    break;
                case "sdcard":
                    for (String name : medias) {
                        new File(mediaDir, name).delete();
                    }
                    medias.clear();
                    answer = "{}";
                    changed = true;
                    break;
                case "lamp":
                case "depthlimit":
                case "handle":
                    answer = setting(path.substring("/v1/".length()), method, body);
                    break;
                case "repair":
                    answer = p.length > 1 && "check".equals(p[1]) ? "{\"time\":0}" : "{}";
                    break;
                case "preview":
                case "dis":
                case "osd":
                case "revert":
                case "sleep":
                case "reboot":
                case "addip":
                    if ("dis".equals(p[0]) || "osd".equals(p[0])) {
                        setParam(p[0], body);
                    } else if (body.size() > 0) {
                        settings.put(path, body);
                    }
                    answer = "{}";
                    break;
                default:
                    answer = null;
            }
        }
        if (answer == null) {
            reply(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        reply(exchange, 200, answer);
        if (changed) {
            statusChanged();
        }
    }

    /**
     * POST v1/params/name[/...]: a plain value (mode, stream) is replaced by the body's member of
     * that name; an object (video, snap, wb ...) takes the body's members.
     */
    private void setParam(String segment, JsonObject body) {
        String key = "color-tone".equals(segment) ? "colorTone" : segment;
        JsonElement current = params.get(key);
        if (current != null && current.isJsonPrimitive() && body.has(key)) {
            params.add(key, body.get(key));
            return;
        }
        JsonObject target = current != null && current.isJsonObject() ? current.getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> member : body.entrySet()) {
            target.add(member.getKey(), member.getValue());
        }
        params.add(key, target);
    }

    /** GET answers {code, data} with what was last set; POST sets data. */
    private String setting(String name, String method, JsonObject body) {
        JsonObject held = settings.get(name);
        if (held == null) {
            held = new JsonObject();
            held.addProperty("code", 0);
            settings.put(name, held);
        }
        if ("POST".equals(method)) {
            JsonElement data = body.has("data") ? body.get("data") : body;
            held.add("data", data);
            return "{\"code\":0}";
        }
        return held.toString();
    }

    /** action 1 starts recording; action 0 stops it and adds the video. */
    private String record(JsonObject body) throws IOException {
        int action = body.has("action") ? body.get("action").getAsInt() : 0;
        if (action == 1 && recordingSince == 0) {
            recordingSince = System.currentTimeMillis();
        } else if (action != 1 && recordingSince > 0) {
            recordingSince = 0;
            addMedia("VID", "mp4", video());
        }
        return "{}";
    }

    private String medias(String method, String[] p, JsonObject body, HttpExchange exchange) throws IOException {
        if (p.length == 1) {
            JsonArray list = new JsonArray();
            for (String name : medias) {
                list.add(media(name));
            }
            return list.toString();
        }
        if ("rename".equals(p[1]) && p.length > 2) {
            String from = p[2];
            String to = body.has("name") ? body.get("name").getAsString() : "";
            if (!medias.contains(from) || to.isEmpty() || medias.contains(to)) {
                return error(exchange, 400);
            }
            new File(mediaDir, from).renameTo(new File(mediaDir, to));
            medias.set(medias.indexOf(from), to);
            return "{}";
        }
        String name = p[1];
        if (!medias.contains(name)) {
            return error(exchange, 404);
        }
        if ("DELETE".equals(method)) {
            new File(mediaDir, name).delete();
            medias.remove(name);
            return "{}";
        }
        if (p.length > 2 && "info".equals(p[2])) {
            JsonObject info = media(name);
            info.addProperty("width", 1920);
            info.addProperty("height", 1080);
            info.addProperty("duration", name.endsWith(".mp4") ? 1.0 : 0.0);
            return info.toString();
        }
        // the file itself: download, play, thumbnail, osd
        byte[] file = Files.readAllBytes(new File(mediaDir, name).toPath());
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".mp4") ? "video/mp4" : "image/jpeg");
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file);
        }
        return null;
    }

    private JsonObject media(String name) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("size", new File(mediaDir, name).length());
        item.addProperty("canplayback", name.endsWith(".mp4"));
        return item;
    }

    private String addMedia(String prefix, String extension, byte[] content) throws IOException {
        String name = String.format(Locale.US, "%s_%04d.%s", prefix, ++counter, extension);
        Files.write(new File(mediaDir, name).toPath(), content);
        medias.add(name);
        return name;
    }

    /** A real 64x36 JPEG of one colour. */
    private byte[] picture() throws IOException {
        BufferedImage image = new BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 36; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, 0x1E6FA8);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** The header box of an MP4 file: enough for a file the gallery can list and fetch. */
    private byte[] video() {
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        return ftyp;
    }

    private String error(HttpExchange exchange, int code) throws IOException {
        reply(exchange, code, "{\"error\":" + code + "}");
        return null;
    }

    /**
     * v1/upgrade takes a firmware package (a zip in a multipart body) and starts upgrading to it;
     * v1/upgrade/status tells how far it is (errcode 1: no package was sent, 2: not a zip).
     */
    private void serveUpgrade(HttpExchange exchange) throws IOException {
        byte[] data = readAll(exchange.getRequestBody());
        synchronized (this) {
            if (exchange.getRequestURI().getPath().endsWith("/status")) {
                int percent = upgradeSince == 0 ? 0 : (int) Math.min(100, (System.currentTimeMillis() - upgradeSince) / 15);
                reply(exchange, 200, "{\"code\":0,\"status\":0,\"msg\":\"ok\",\"data\":{\"percent\":" + percent
                        + ",\"errcode\":" + upgradeError + ",\"errorCode\":" + upgradeError + ",\"status\":" + (percent < 100 ? 1 : 2) + "}}");
                return;
            }
            String body = new String(data, StandardCharsets.ISO_8859_1);
            upgradeError = body.contains("PK\u0003\u0004") ? 0 : 2;
            upgradeSince = upgradeError == 0 ? System.currentTimeMillis() : 0;
            if (upgradeError == 0) {
                timer.schedule(this::upgradeDone, 1500, TimeUnit.MILLISECONDS);
            }
            reply(exchange, 200, "{\"code\":" + upgradeError + ",\"status\":" + upgradeError + ",\"msg\":\""
                    + (upgradeError == 0 ? "ok" : "not a firmware package") + "\",\"data\":{}}");
        }
    }

    /** The end of an upgrade, told on the upgrade socket (the app's UDP 7004) as a type 3 message. */
    private void upgradeDone() {
        JsonObject step = new JsonObject();
        step.addProperty("step", "done");
        step.addProperty("error", "");
        JsonObject message = new JsonObject();
        message.addProperty("type", 3);
        message.addProperty("payload", Base64.getEncoder().encodeToString(step.toString().getBytes(StandardCharsets.UTF_8)));
        byte[] data = message.toString().getBytes(StandardCharsets.UTF_8);
        try {
            udp.send(new DatagramPacket(data, data.length, InetAddress.getByName("127.0.0.1"), UPGRADE_SOCKET_PORT));
        } catch (IOException e) {
            // the app is not listening
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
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
                return PARSER.parse(text).getAsJsonObject();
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

    // endregion

    /** The media names the camera holds now, for tests. */
    public synchronized List<String> mediaNames() {
        return new ArrayList<>(medias);
    }
}
