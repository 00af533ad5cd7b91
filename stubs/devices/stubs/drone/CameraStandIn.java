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
 * camera heartbeat (type 1) once a second, a status message (type 2) on each change and a
 * depth-limit message (type 9) when its depth limit is set, as JSON
 * whose payload is Base64 of UTF-8 JSON;</li>
 * <li>HTTP 80: the camera API v1/... with the state it keeps: params set are read back, capture
 * and record add media items with real small files, delete/rename/format change the list (a
 * rename keeps the media's id), and status reflects them; v1/shipsurvey keeps the survey mode and v1/shipsurvey/db the survey
 * database last uploaded; v1/upgrade takes a firmware package and v1/upgrade/status follows its
 * upgrade, whose end is also told to the app's upgrade socket (UDP 127.0.0.1:7004); v1/arms/info
 * tells of a mounted robotic arm and v1/arms/upgrade brings it to the arm firmware it carries;
 * v1/speed keeps the speed the params read back; v1/wifi/5g/capacity answers and sets the 5G switch
 * its Wi-Fi unit keeps ({@link WifiUnitStandIn}), the drone being one device;</li>
 * <li>HTTP 8082: v1/versions.</li>
 * </ul>
 * Its model, firmware version and features are the drone's unless the system properties
 * device.model, device.firmware and device.features (feature names, comma-separated) say others.
 */
public final class CameraStandIn implements AutoCloseable {
    public static final int HTTP_PORT = 80;
    public static final int VERSIONS_PORT = 8082;
    public static final int HEARTBEAT_PORT = 7000;
    private static final int UPGRADE_SOCKET_PORT = 7004;
    public static final int DISCOVERY_PORT = 8500;
    private static final int TYPE_OCTOPUS_CAMERA = 0x16;
    /** The type of the device on the camera's port (v1/arms/info): 1 a robotic arm, 6 a water-quality sensor. */
    public volatile int armsDevType = 1;
    /** The water sampler's status in v1/status (dev type 8): 0 none, 1 ready, 2 and 3 sampling, 4 full. */
    private volatile int samplerStatus;
    /** The model it reports; device.model picks another of the AppConfig models. */
    private final String model = System.getProperty("device.model", com.evmedor.ifdive.utils.AppConfig.MODEL_M2_PRO_MAX);
    /** The drone's firmware version; device.firmware picks another (the drone's: above 1.0.7.0, below the cloud's 1.2.0). */
    static final String FIRMWARE = "1.0.8";
    private final String firmware = System.getProperty("device.firmware", FIRMWARE);
    /**
     * The features it reports on, besides the settings' modes and ranges below; device.features
     * (names, comma-separated) picks others. The drone's: the RC handle's key layouts, ship survey,
     * the speed setting, media rename (and remarks), the custom watermark and lamp levels.
     */
    private static final String FEATURES = "handlekey,shipsurvey,speedlimit,mediarename,customosd,lampParam,handleParam";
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

    // camera state, guarded by this; bitrates in kbit/s, as its features' ranges (8 Mb: 8192)
    private final JsonObject params = PARSER.parse("{\"mode\":\"video\",\"stream\":\"h264\",\"speed\":0,"
            + "\"video\":{\"res\":\"1920x1080\",\"fps\":30,\"br\":8192},\"snap\":{\"burst\":1,\"format\":\"JPEG\"},"
            + "\"streamParam\":{\"snap\":{\"res\":\"1280x720\",\"br\":2048},\"video\":{\"res\":\"1280x720\",\"br\":2048}},"
            + "\"wb\":{\"mode\":\"AUTO\",\"locked\":false,\"gain\":{\"r\":128,\"g\":128,\"b\":128}},"
            + "\"iso\":{\"mode\":\"AUTO\",\"iso\":100},"
            + "\"shutter\":{\"mode\":\"AUTO\",\"shutter\":60},\"dv\":{\"dv\":false},"
            + "\"mirror\":{\"mirror\":false,\"flip\":false},\"colorTone\":{\"tone\":0},"
            + "\"contrast\":{\"contrast\":50},\"sharpen\":{\"sharpen\":50},"
            + "\"osd\":{\"onoff\":false},\"dis\":{\"onoff\":false}}").getAsJsonObject();
    private final Map<String, JsonObject> settings = new ConcurrentHashMap<>();
    /**
     * What v1/features reports: the video resolutions and bitrate range (kbit/s) it records, the
     * photo burst, formats and shutter range, the preview sizes of each mode and the preview
     * streams' ranges, and the modes and ranges of its image settings.
     */
    private final JsonObject features = PARSER.parse("{\"video\":{\"res\":[\"1920x1080\"],\"brMin\":2048,"
            + "\"brMax\":40960,\"preview\":{\"res\":[\"1920x1080\",\"1280x720\"]}},"
            + "\"snap\":{\"burstMax\":10,\"formats\":[\"JPEG\",\"JPEG+DNG\",\"DNG\"],"
            + "\"preview\":{\"res\":[\"1920x1080\",\"1280x720\"]}},"
            + "\"shutter\":{\"min\":1,\"max\":1000,\"modes\":[\"AUTO\",\"MANUAL\"]},"
            + "\"previews\":{\"streams\":[\"h264\",\"mjpeg\"],\"params\":{"
            + "\"H264\":{\"res\":[\"1920x1080\",\"1280x720\"],\"brMin\":1024,\"brMax\":8192,\"brStep\":1024},"
            + "\"MJPEG\":{\"res\":[\"1280x720\"],\"brMin\":1024,\"brMax\":4096,\"brStep\":1024}}},"
            + "\"iso\":{\"modes\":[\"AUTO\",\"MANUAL\"],"
            + "\"isos\":[100,200,400,800,1600,3200,6400]},\"wb\":{\"modes\":[\"AUTO\",\"GAIN\"],"
            + "\"tMin\":2500,\"tMax\":8000,\"gMin\":0,\"gMax\":255},"
            + "\"colorTone\":{\"min\":0,\"max\":100},\"contrast\":{\"min\":0,\"max\":100},"
            + "\"sharpen\":{\"min\":0,\"max\":100}}").getAsJsonObject();
    private final List<String> medias = new ArrayList<>();
    /** Each media's id: the name the camera gave it, which a rename keeps. */
    private final Map<String, String> ids = new ConcurrentHashMap<>();
    /** Videos whose recording was cut (no index written): their origin stat is 1 until repaired. */
    private final Set<String> unfinished = ConcurrentHashMap.newKeySet();
    private long recordingSince;
    private String lastPicture = "";
    private int counter;
    private long upgradeSince;
    private int upgradeError = 1;
    private int ticks;
    private String armVersion = "V1.0.0";
    private JsonObject survey = PARSER.parse("{\"start\":false,\"position\":0}").getAsJsonObject();
    private byte[] surveyDatabase;
    /** The handle's key layouts (v1/gethandlekey), each as v1/sethandlekey last set its id. */
    private final JsonArray handleKeys = new JsonArray();
    private int washes;
    /** Its running time (s) before this power-on, which its status adds to the time since. */
    private long ranBefore;
    private final long poweredOn = System.currentTimeMillis();

    private CameraStandIn() throws IOException {
        mediaDir = Files.createTempDirectory("camera-standin").toFile();
        mediaDir.deleteOnExit();
        settings.put("lamp/param", PARSER.parse("{\"code\":0,\"data\":[0,0]}").getAsJsonObject());
        settings.put("depthlimit", PARSER.parse("{\"code\":0,\"data\":{\"limit\":0}}").getAsJsonObject());
        settings.put("handle/params", PARSER.parse("{\"code\":0,\"data\":{}}").getAsJsonObject());
        for (String name : System.getProperty("device.features", FEATURES).split(",")) {
            if (!name.trim().isEmpty()) {
                features.addProperty(name.trim(), true);
            }
        }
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
        api.createContext("/v1/shipsurvey/db", this::serveSurveyDatabase);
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

    /** The water sampler reports a new status (see {@link #samplerStatus}). */
    public void sampler(int status) {
        samplerStatus = status;
        statusChanged();
    }

    /**
     * A water-quality reading (pH, DO, turbidity, conductivity, salinity as JSON) from the sensor
     * mounted on the camera's port: byte 0 = 3 (sensor data), int at 4 = JSON length, byte 8 = 1
     * (water-quality sensor), JSON from 12, to the app's discovery port.
     */
    public void waterQuality(String reading) throws IOException {
        byte[] json = reading.getBytes(StandardCharsets.UTF_8);
        byte[] packet = new byte[12 + json.length];
        packet[0] = 3;
        packet[4] = (byte) (json.length >>> 24);
        packet[5] = (byte) (json.length >>> 16);
        packet[6] = (byte) (json.length >>> 8);
        packet[7] = (byte) json.length;
        packet[8] = 1;
        System.arraycopy(json, 0, packet, 12, json.length);
        udp.send(new DatagramPacket(packet, packet.length, InetAddress.getByName("127.0.0.1"), DISCOVERY_PORT));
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
        payload.addProperty("model", model);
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
        int runtime = (int) ((System.currentTimeMillis() - poweredOn) / 1000);
        status.addProperty("runtime", runtime);
        status.addProperty("totalruntime", ranBefore + runtime);
        // the handle's right wheel role (1: it drives the arm or the sampler), as v1/handle/params last set it
        JsonObject handle = settings.get("handle/params").getAsJsonObject("data");
        status.addProperty("rightwheelrole", handle.has("rightwheelrole") ? handle.get("rightwheelrole").getAsInt() : 0);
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
        if (samplerStatus > 0) {
            JsonObject sampler = new JsonObject();
            sampler.addProperty("periphType", 1);
            sampler.addProperty("phyno", 1);
            sampler.addProperty("subType", 8);
            JsonObject payload = new JsonObject();
            payload.addProperty("status", samplerStatus);
            payload.addProperty("errcode", 0);
            sampler.add("payload", payload);
            JsonArray peripherals = new JsonArray();
            peripherals.add(sampler);
            status.add("peripheralSta", peripherals);
        }
        return status;
    }

    private void serveVersions(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals("/v1/versions")) {
            // the firmware package it runs, on its chip slot A
            reply(exchange, 200, "{\"camera\":\"" + firmware + "\",\"model\":\"" + model + "\",\"version\":\""
                    + firmware + "\",\"package\":{\"version\":\"" + firmware + "\"},\"chip\":\"A\"}");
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
                    answer = "{\"version\":\"" + firmware + "\",\"code\":100}";
                    break;
                case "versions":
                    answer = "{\"camera\":\"" + firmware + "\",\"model\":\"" + model + "\",\"version\":\"" + firmware + "\"}";
                    break;
                case "manufacturer":
                    answer = "{\"lot\":\"STANDIN-0001\",\"model\":\"" + model + "\"}";
                    break;
                case "status":
                    answer = status().toString();
                    break;
                case "features":
                    // the RC handle's reader takes its handlekey feature from a {code, data} wrapper
                    JsonObject handleFeature = new JsonObject();
                    handleFeature.addProperty("handlekey", features.has("handlekey") && features.get("handlekey").getAsBoolean());
                    features.addProperty("code", 0);
                    features.add("data", handleFeature);
                    answer = features.toString();
                    break;
                case "speed":
                    // the speed in percent, which the params' speed reads back
                    if ("POST".equals(method) && body.has("percents")) {
                        params.add("speed", body.get("percents"));
                    }
                    answer = "{\"code\":0,\"msg\":\"ok\"}";
                    break;
                case "wifi":
                    // the drone's 5G switch, which its Wi-Fi unit keeps
                    if (p.length > 2 && "5g".equals(p[1]) && "capacity".equals(p[2])) {
                        if ("POST".equals(method) && body.has("capacity")) {
                            WifiUnitStandIn.setCapacity5g(body.get("capacity").getAsInt());
                        }
                        answer = "{\"code\":0,\"data\":{\"capacity\":" + WifiUnitStandIn.capacity5g() + "}}";
                    } else {
                        answer = null;
                    }
                    break;
                case "arms":
                    // a mounted robotic arm, with the arm firmware the camera carries
                    if (p.length > 1 && "upgrade".equals(p[1])) {
                        armVersion = ARM_LATEST_VERSION;
                    }
                    answer = "{\"devType\":" + armsDevType + ",\"version\":\"" + armVersion + "\",\"latestversion\":\""
                            + ARM_LATEST_VERSION + "\"}";
                    break;
                case "params":
                    if ("POST".equals(method) && p.length > 2 && "wb".equals(p[1]) && "lock".equals(p[2])) {
                        // the lock is posted as {onoff} and read back as wb.locked
                        params.getAsJsonObject("wb").add("locked", body.get("onoff"));
                        changed = true;
                    } else if ("POST".equals(method) && p.length > 1) {
                        setParam(p[1], body);
                        changed = true;
                        if (p.length > 2 && "video".equals(p[1]) && "param".equals(p[2])) {
                            // the video params as applied, with the mode they belong to
                            JsonObject video = PARSER.parse(params.get("video").toString()).getAsJsonObject();
                            video.addProperty("mode", params.get("mode").getAsString().toUpperCase());
                            answer = video.toString();
                            break;
                        }
                    } else if (p.length == 2) {
                        // one param, such as mirror, in the {code, data} wrapper its reader takes
                        JsonObject one = new JsonObject();
                        one.addProperty("code", params.has(p[1]) ? 0 : 404);
                        one.add("data", params.get(p[1]));
                        answer = one.toString();
                        break;
                    }
                    answer = params.toString();
                    break;
                case "record":
                    answer = record(body);
                    changed = true;
                    break;
                case "capture":
                    lastPicture = capture(body);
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
                case "shipsurvey":
                    // survey mode: start and the position flag as last posted
                    if ("POST".equals(method)) {
                        survey = body;
                    }
                    answer = "{\"code\":0,\"msg\":\"ok\"}";
                    break;
                case "batchdelete":
                    for (JsonElement file : body.has("files") ? body.getAsJsonArray("files") : new JsonArray()) {
                        new File(mediaDir, file.getAsString()).delete();
                        medias.remove(file.getAsString());
                    }
                    answer = "{}";
                    changed = true;
                    break;
                case "sdcard":
                    for (String name : medias) {
                        new File(mediaDir, name).delete();
                    }
                    medias.clear();
                    answer = "{}";
                    changed = true;
                    break;
                case "gethandlekey":
                    answer = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"handlekey\":" + handleKeys + "}}";
                    break;
                case "sethandlekey":
                    // the layout takes the place of the one with its id
                    JsonObject layout = body.getAsJsonObject("keyvalues");
                    for (int i = 0; i < handleKeys.size(); i++) {
                        if (handleKeys.get(i).getAsJsonObject().get("id").equals(layout.get("id"))) {
                            handleKeys.remove(i);
                            break;
                        }
                    }
                    handleKeys.add(layout);
                    answer = "{\"code\":0,\"msg\":\"ok\"}";
                    break;
                case "wash":
                    washes++;
                    answer = "{\"code\":0,\"msg\":\"ok\"}";
                    break;
                case "lamp":
                case "depthlimit":
                case "handle":
                case "preview":
                    answer = setting(path.substring("/v1/".length()), method, body);
                    changed = "handle".equals(p[0]) && "POST".equals(method);
                    if ("POST".equals(method) && p.length > 1 && "preview".equals(p[0]) && "param".equals(p[1])) {
                        // the preview size and bitrate of each mode: the params' streamParam takes them, answered as applied
                        JsonObject applied = new JsonObject();
                        for (String mode : new String[]{"snap", "video"}) {
                            if (body.has(mode)) {
                                applied.add(mode, body.get(mode));
                            }
                        }
                        setParam("streamParam", applied);
                        answer = params.get("streamParam").toString();
                    }
                    break;
                case "repair":
                    answer = repair(method, p, exchange);
                    if (answer == null) {
                        return;
                    }
                    changed = "POST".equals(method);
                    break;
                case "dis":
                case "osd":
                case "revert":
                case "sleep":
                case "reboot":
                case "addip":
                    if ("dis".equals(p[0]) || "osd".equals(p[0])) {
                        setParam(p[0], body);
                    } else if ("revert".equals(p[0]) && "GET".equals(method)) {
                        // the handle mode as last posted ({revert}), in the {code, data} wrapper its reader takes
                        answer = "{\"code\":0,\"data\":" + (settings.containsKey(path) ? settings.get(path) : "{\"revert\":0}") + "}";
                        break;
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
            // lamp/param takes its levels as {param: [...]} and answers them as data
            JsonElement data = body.has("data") ? body.get("data") : body.has("param") ? body.get("param") : body;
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
            ids.put(to, ids.remove(from));
            if (unfinished.remove(from)) {
                unfinished.add(to); // a renamed cut recording still needs its repair
            }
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
        // the file itself: download, play, osd, a photo's thumbnail; a video's or a raw file's
        // thumbnail is a small JPEG of the picture it was made from
        boolean thumbnail = p.length > 2 && "thumbnail".equals(p[2]) && !name.endsWith(".jpg");
        byte[] file = thumbnail ? picture() : Files.readAllBytes(new File(mediaDir, name).toPath());
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".mp4") && !thumbnail ? "video/mp4" : "image/jpeg");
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
        // the media URLs take its name; its id stays across a rename
        JsonObject origin = new JsonObject();
        origin.addProperty("id", ids.get(name));
        origin.addProperty("stat", unfinished.contains(name) ? 1 : 0);
        item.add("origin", origin);
        return item;
    }

    /**
     * v1/capture takes the body's burst photos (else the snap params'), named IMG_n-k.jpg when more
     * than one; a format naming DNG also keeps each one's raw file, IMG_n.dng beside IMG_n.jpg.
     */
    private String capture(JsonObject body) throws IOException {
        JsonObject snap = params.getAsJsonObject("snap");
        int burst = Math.max(1, (body.has("burst") ? body : snap).get("burst").getAsInt());
        boolean raw = (body.has("format") ? body : snap).get("format").getAsString().toLowerCase(Locale.US).contains("dng");
        int number = ++counter;
        String name = null;
        for (int k = 1; k <= burst; k++) {
            String base = String.format(Locale.US, burst > 1 ? "IMG_%04d-%d" : "IMG_%04d", number, k);
            name = base + ".jpg";
            Files.write(new File(mediaDir, name).toPath(), picture());
            medias.add(name);
            ids.put(name, name);
            if (raw) {
                // the raw file: the header of a little-endian TIFF, the form a DNG takes
                byte[] tiff = {'I', 'I', 42, 0, 8, 0, 0, 0};
                Files.write(new File(mediaDir, base + ".dng").toPath(), tiff);
                medias.add(base + ".dng");
                ids.put(base + ".dng", base + ".dng");
            }
        }
        return name;
    }

    private String addMedia(String prefix, String extension, byte[] content) throws IOException {
        String name = String.format(Locale.US, "%s_%04d.%s", prefix, ++counter, extension);
        Files.write(new File(mediaDir, name).toPath(), content);
        medias.add(name);
        ids.put(name, name);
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

    /**
     * The header boxes of an MP4 file: its type and its movie header (a 1 s movie, as the media's
     * info tells): enough for a file the gallery can list and fetch, and a player can time.
     */
    private byte[] video() {
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        java.nio.ByteBuffer mp4 = java.nio.ByteBuffer.allocate(ftyp.length + 8 + 108).put(ftyp);
        mp4.putInt(8 + 108).put("moov".getBytes(StandardCharsets.US_ASCII));
        mp4.putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(0).putInt(0)
                .putInt(1000).putInt(1000) // time scale (1/1000 s) and duration
                .putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]) // rate 1.0, volume 1.0
                .putInt(0x00010000).put(new byte[12]).putInt(0x00010000).put(new byte[12]).putInt(0x40000000)
                .put(new byte[24]).putInt(2); // unit matrix, next track id
        return mp4.array();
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

    /**
     * v1/shipsurvey/db: GET gives the survey database last uploaded (404 before any); a multipart
     * POST keeps its file part.
     */
    private void serveSurveyDatabase(HttpExchange exchange) throws IOException {
        byte[] data = readAll(exchange.getRequestBody());
        synchronized (this) {
            if ("POST".equals(exchange.getRequestMethod())) {
                String text = new String(data, StandardCharsets.ISO_8859_1);
                surveyDatabase = java.util.Arrays.copyOfRange(data, text.indexOf("\r\n\r\n") + 4, text.lastIndexOf("\r\n--"));
                reply(exchange, 200, "{}");
            } else if (surveyDatabase == null) {
                reply(exchange, 404, "{\"error\":404}");
            } else {
                exchange.sendResponseHeaders(200, surveyDatabase.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(surveyDatabase);
                }
            }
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

    /** The survey state last posted (start, position), for tests. */
    /** The handle's key layout of that id as last set, or null. */
    public synchronized JsonObject handleKey(int id) {
        for (JsonElement layout : handleKeys) {
            if (layout.getAsJsonObject().get("id").getAsInt() == id) {
                return layout.getAsJsonObject();
            }
        }
        return null;
    }

    /** The camera has run that many hours before this power-on, as an old one has; its status tells the app. */
    public void ranHours(long hours) {
        synchronized (this) {
            ranBefore = hours * 3600;
        }
        statusChanged();
    }

    /** Its depth limit is set (m, negative below the surface; 0: none): v1/depthlimit answers it, a type 9 message tells it. */
    public void depthLimit(int limit) {
        JsonObject data = new JsonObject();
        data.addProperty("limit", limit);
        settings.get("depthlimit").add("data", data);
        send(9, data);
    }

    /** How many washing runs were started (v1/wash). */
    public synchronized int washes() {
        return washes;
    }

    public synchronized JsonObject survey() {
        return survey;
    }

    /** The survey database the camera holds, for tests; a test may hand it one. */
    public synchronized byte[] surveyDatabase() {
        return surveyDatabase;
    }

    public synchronized void setSurveyDatabase(byte[] database) {
        surveyDatabase = database;
    }

    /**
     * v1/repair/check/{name}: the seconds a repair of the video takes (its size at 1 MB/s, at
     * least 1); POST v1/repair/{name}: writes the index of an unfinished video, which then plays.
     */
    private String repair(String method, String[] p, HttpExchange exchange) throws IOException {
        boolean check = p.length > 2 && "check".equals(p[1]);
        String name = check ? p[2] : p.length > 1 ? p[1] : "";
        if (!medias.contains(name)) {
            return error(exchange, 404);
        }
        if (check) {
            return "{\"repairTime\":" + Math.max(1, new File(mediaDir, name).length() >> 20) + "}";
        }
        if ("POST".equals(method) && unfinished.remove(name)) {
            Files.write(new File(mediaDir, name).toPath(), video());
        }
        return "{}";
    }

    /**
     * The camera loses power while recording, for tests: the video is kept without its index
     * (an unfinished MP4) and lists as needing a repair.
     */
    public synchronized String cutRecording() throws IOException {
        recordingSince = 0;
        String name = addMedia("VID", "mp4", java.util.Arrays.copyOf(video(), 16));
        unfinished.add(name);
        return name;
    }

    /** A feature the camera reports in v1/features (such as lampParam), for tests. */
    public synchronized void setFeature(String name, boolean on) {
        features.addProperty(name, on);
    }

    /** A video feature the camera reports in v1/features, as JSON (such as the multi range), for tests. */
    public synchronized void setVideoFeature(String name, String json) {
        features.getAsJsonObject("video").add(name, PARSER.parse(json));
    }

    /** A camera parameter as last set (wb, mirror ...), for tests; null before any. */
    public synchronized JsonElement param(String name) {
        return params.has(name) ? PARSER.parse(params.get(name).toString()) : null;
    }

    /** The data last set under v1/name (lamp, lamp/param ...), for tests; null before any. */
    public JsonElement settingData(String name) {
        JsonObject held = settings.get(name);
        return held == null ? null : held.get("data");
    }

    /** The media names the camera holds now, for tests. */
    public synchronized List<String> mediaNames() {
        return new ArrayList<>(medias);
    }
}
