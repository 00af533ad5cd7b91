package stubs.docking;

import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.CenterLinkServer.send;

/**
 * Stand-in for the docking station on this machine, not the real device. It speaks centerlink over
 * TCP (12-byte header: length, type, id, all big-endian ints): it asks the app for its device type,
 * answers the handshake, and answers each docking command frame (command word 0x0010, message ids
 * 0x01-0x09) from the state it keeps per port: power, op status, accessory subtype and baudrate.
 * Its HTTP side answers v1/versions with the station's version. A serial accessory on a port
 * ({@link #accessory}) is reached as TCP on the station's address for the port (192.168.1.102 in the
 * app, where the system property device.network points it) and answers each '$' '>' frame with its
 * info frame, which carries its device type.
 * <p>
 * Its camera ({@link #startCamera}, where the app's tunnel to it ends, 127.0.0.1:7010) keeps
 * mirror, flip, LED, recording, clock and the photos taken (each a real small JPEG), and answers
 * v1/capture, v1/record, v1/params/mirror, v1/mirror, v1/settime and v1/params/led from them; its
 * gallery side lists the photos (v1/medias), serves each file (v1/medias/{name}, .../download,
 * .../thumbnail) and deletes one (DELETE v1/medias/{name}, HTTP 404 for a name it doesn't hold).
 * <p>
 * From a test: {@code DockingStationStandIn station = DockingStationStandIn.start(tcpPort, httpPort);}
 * with 0 for any free port, then {@link #tcpPort()} / {@link #httpPort()}; {@code station.close()}.
 * {@link #announce()} makes the app find it on the LAN with its ports, as the station does.
 */
public final class DockingStationStandIn implements AutoCloseable {
    static final int MSG_DEVTYPE = 10000;
    static final int MSG_REPLY = 10001;
    static final int MSG_PACKET = 10007;

    /** Port state, keyed "periphType/phyNo". */
    public static final class PortState {
        public volatile boolean powered;
        public volatile int opStatus;
        public volatile int subtype;
        public volatile int baudrate;
        /** The TCP port its accessory is reached at through the station, as the station announces it. */
        public volatile int link;
    }

    public static final String VERSION = "2.1.7";

    private final ServerSocket server;
    private final HttpServer http;
    private final Map<String, PortState> ports = new ConcurrentHashMap<>();
    private volatile Socket client;
    private volatile java.util.Timer announcer;
    private volatile java.net.DatagramSocket udp;
    private final java.util.List<HttpServer> cameras = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<ServerSocket> accessories = new java.util.concurrent.CopyOnWriteArrayList<>();

    private DockingStationStandIn(int tcpPort, int httpPort) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        server = new ServerSocket(tcpPort, 4, loopback);
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext("/v1/versions", exchange -> {
            byte[] body = ("{\"code\":0,\"msg\":\"ok\",\"data\":{\"docker\":\"" + VERSION
                    + "\",\"model\":\"dock\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        Thread accept = new Thread(this::acceptLoop, "docking-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    public static DockingStationStandIn start(int tcpPort, int httpPort) throws IOException {
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        return new DockingStationStandIn(tcpPort, httpPort);
    }

    /** Camera state. */
    public volatile boolean mirror;
    public volatile boolean flip;
    public volatile boolean led;
    public volatile boolean recording;
    public volatile int photos;
    public volatile String clock;
    private final Map<String, byte[]> medias = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());

    /** The station's camera HTTP API on 127.0.0.1:port. */
    public void startCamera(int port) throws IOException {
        HttpServer camera = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        camera.createContext("/v1/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring("/v1/".length());
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            com.google.gson.JsonObject json = body.startsWith("{")
                    ? new com.google.gson.JsonParser().parse(body).getAsJsonObject() : null;
            if (path.startsWith("medias")) {
                serveMedia(exchange, path);
                return;
            }
            String data;
            switch (path) {
                case "capture":
                    photos++;
                    medias.put("dock_" + photos + ".jpg", picture());
                    data = "{\"name\":\"dock_" + photos + ".jpg\"}";
                    break;
                case "record":
                    recording = json.get("action").getAsInt() == 1;
                    data = "{\"name\":\"dock_video.mp4\"}";
                    break;
                case "params/mirror":
                    data = "{\"mirror\":" + mirror + ",\"flip\":" + flip + "}";
                    break;
                case "mirror":
                    mirror = json.get("mirror").getAsBoolean();
                    flip = json.get("flip").getAsBoolean();
                    data = "\"ok\"";
                    break;
                case "settime":
                    clock = json.get("year") + "-" + json.get("mon") + "-" + json.get("mday") + " " + json.get("hour")
                            + ":" + json.get("minute") + " tz " + json.get("timezone");
                    data = "\"ok\"";
                    break;
                case "params/led":
                    led = json.get("onoff").getAsBoolean();
                    data = "null";
                    break;
                default:
                    data = null;
            }
            byte[] answer = (data == null ? "{\"code\":404,\"msg\":\"unknown\"}"
                    : "{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        camera.start();
        cameras.add(camera);
    }

    /** The gallery side of the camera: the list, a file, or a delete. */
    private void serveMedia(com.sun.net.httpserver.HttpExchange exchange, String path) throws IOException {
        String[] p = path.split("/");
        byte[] answer;
        int status = 200;
        String type = "application/json";
        if (p.length == 1) {
            com.google.gson.JsonArray list = new com.google.gson.JsonArray();
            synchronized (medias) {
                for (Map.Entry<String, byte[]> media : medias.entrySet()) {
                    com.google.gson.JsonObject item = new com.google.gson.JsonObject();
                    item.addProperty("name", media.getKey());
                    item.addProperty("size", media.getValue().length);
                    item.addProperty("canplayback", false);
                    list.add(item);
                }
            }
            answer = ("{\"code\":0,\"msg\":\"ok\",\"data\":" + list + "}").getBytes(StandardCharsets.UTF_8);
        } else if (!medias.containsKey(p[1])) {
            status = 404;
            answer = "{\"code\":404,\"msg\":\"no such file\"}".getBytes(StandardCharsets.UTF_8);
        } else if ("DELETE".equals(exchange.getRequestMethod())) {
            medias.remove(p[1]);
            answer = "{\"code\":0,\"msg\":\"ok\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
        } else {
            answer = medias.get(p[1]);
            type = "image/jpeg";
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The names of the photos the camera holds, for tests. */
    public java.util.List<String> mediaNames() {
        synchronized (medias) {
            return new java.util.ArrayList<>(medias.keySet());
        }
    }

    /** A real 64x36 JPEG of one colour. */
    private static byte[] picture() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 36, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 36; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, 0x2E8B57);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static byte[] readAll(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A serial accessory of the given device type on the station port. */
    public void accessory(int port, final int deviceType) throws IOException {
        final ServerSocket accessory = new ServerSocket(port, 4,
                InetAddress.getByName(System.getProperty("device.network") + ".102"));
        accessories.add(accessory);
        Thread serve = new Thread(() -> {
            try (Socket s = accessory.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (true) {
                    if (in.readByte() != '$' || in.readByte() != '>') {
                        continue;
                    }
                    int len = in.readUnsignedByte();
                    byte[] rest = new byte[1 + 4 + len + 2];
                    in.readFully(rest);
                    byte[] key = {rest[1], rest[2], rest[3], rest[4]};
                    byte[] msgId = {(byte) (rest[5] ^ key[3]), (byte) (rest[6] ^ key[2])};
                    s.getOutputStream().write(infoFrame(msgId, deviceType));
                }
            } catch (IOException ignored) {
            }
        }, "docking-stand-in-accessory");
        serve.setDaemon(true);
        serve.start();
    }

    /** '$' '>' len cmd(1) key[4] payload(msg id, status, 4 reserved, device type) xor key, sum. */
    private static byte[] infoFrame(byte[] msgId, int deviceType) {
        byte[] key = new byte[4];
        new java.util.Random().nextBytes(key);
        ByteBuffer payload = ByteBuffer.allocate(11);
        payload.put(msgId).put((byte) 0).putInt(0).putInt(deviceType);
        byte[] body = payload.array();
        int sum = '$' + '>' + body.length + 1;
        for (int i = 0; i < body.length; i++) {
            sum += Math.abs(body[i]) + (key[i % 4] & 0xFF);
            body[i] = (byte) (body[i] ^ key[3 - i % 4]);
        }
        ByteBuffer frame = ByteBuffer.allocate(10 + body.length);
        frame.put((byte) '$').put((byte) '>').put((byte) body.length).put((byte) 1).put(key).put(body)
                .putShort((short) sum);
        return frame.array();
    }

    /**
     * Announces the station to the app's discovery port (127.0.0.1:8500) each second until closed:
     * byte 0 = 2 (device found), byte 8 = 0x10 (docking station), its TCP port as a little-endian
     * int at 76, then its ports ({@link #port}) from 80: their count, and for the i-th port at
     * 80 + 16 i + 4 its phyNo, periph type, subtype and link.
     */
    public void announce() throws IOException {
        udp = new java.net.DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        announcer = new java.util.Timer("docking-stand-in-announce", true);
        announcer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                Map<String, PortState> table = new java.util.TreeMap<>(ports);
                ByteBuffer packet = ByteBuffer.allocate(84 + 16 * table.size()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                packet.put(0, (byte) 2).put(8, (byte) 0x10).putInt(76, tcpPort()).putInt(80, table.size());
                int at = 84;
                for (Map.Entry<String, PortState> entry : table.entrySet()) {
                    String[] key = entry.getKey().split("/");
                    packet.putInt(at, Integer.parseInt(key[1])).putInt(at + 4, Integer.parseInt(key[0]))
                            .putInt(at + 8, entry.getValue().subtype).putInt(at + 12, entry.getValue().link);
                    at += 16;
                }
                try {
                    udp.send(new java.net.DatagramPacket(packet.array(), packet.capacity(),
                            InetAddress.getByName("127.0.0.1"), 8500));
                } catch (IOException e) {
                    cancel();
                }
            }
        }, 0, 1000);
    }

    public int tcpPort() {
        return server.getLocalPort();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    /** The state of a port, created on first use (every port of the station exists). */
    public PortState port(int periphType, int phyNo) {
        return ports.computeIfAbsent(periphType + "/" + phyNo, k -> new PortState());
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                client = s;
                Thread reader = new Thread(() -> serve(s), "docking-stand-in-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try {
            s.setTcpNoDelay(true);
            send(s, MSG_DEVTYPE, "what is your devtype".getBytes(StandardCharsets.UTF_8));
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                int len = in.readInt();
                int type = in.readInt();
                in.readInt();
                byte[] payload = new byte[len - 12];
                in.readFully(payload);
                if (type == MSG_REPLY) {
                    send(s, MSG_REPLY, new byte[4]);
                } else if (type == MSG_PACKET && payload.length >= 20) {
                    byte[] reply = answer(ByteBuffer.wrap(payload));
                    if (reply != null) {
                        send(s, MSG_PACKET, reply);
                    }
                }
            }
        } catch (IOException ignored) {
        }
    }

    /** One docking frame in, its reply frame out: [0x0010][0][seq][0x0020][len][ack id][errorcode][body]. */
    private byte[] answer(ByteBuffer frame) {
        if (frame.getShort() != 0x0010) {
            return null;
        }
        frame.getShort();
        int seq = frame.getInt();
        int msgId = frame.getShort();
        frame.getShort();
        int periph;
        int phyNo;
        int extra;
        if (msgId == 0x07) {
            frame.getInt();
            periph = frame.getInt();
            phyNo = frame.getInt();
            PortState port = port(periph, phyNo);
            port.subtype = frame.getInt();
            return reply(seq, msgId, 0, 1, periph, phyNo, port.subtype);
        }
        periph = frame.getInt();
        phyNo = frame.getInt();
        PortState port = port(periph, phyNo);
        switch (msgId) {
            case 0x01:
                port.powered = true;
                return reply(seq, msgId, 0, periph, phyNo);
            case 0x02:
                port.powered = false;
                return reply(seq, msgId, 0, periph, phyNo);
            case 0x03:
                return reply(seq, msgId, 0, periph, phyNo);
            case 0x04:
                return reply(seq, msgId, 0, periph, phyNo, port.powered ? 1 : 0);
            case 0x05:
                port.opStatus = frame.getInt();
                return reply(seq, msgId, 0, periph, phyNo);
            case 0x06:
                return reply(seq, msgId, 0, periph, phyNo, port.opStatus);
            case 0x09:
                extra = frame.getInt();
                port.baudrate = extra;
                return reply(seq, msgId, 0, periph, phyNo);
            default:
                // an unknown command is refused
                return reply(seq, msgId, 1, periph, phyNo);
        }
    }

    private static byte[] reply(int seq, int ackId, int errorcode, int... ints) {
        ByteBuffer out = ByteBuffer.allocate(16 + 4 * ints.length);
        out.putShort((short) 0x0010).putShort((short) 0).putInt(seq).putShort((short) 0x20)
                .putShort((short) (4 + 4 * ints.length)).putShort((short) ackId).putShort((short) errorcode);
        for (int v : ints) {
            out.putInt(v);
        }
        return out.array();
    }

    @Override
    public void close() {
        if (announcer != null) {
            announcer.cancel();
            udp.close();
        }
        http.stop(0);
        for (HttpServer camera : cameras) {
            camera.stop(0);
        }
        try {
            for (ServerSocket accessory : accessories) {
                accessory.close();
            }
            server.close();
            Socket s = client;
            if (s != null) {
                s.close();
            }
        } catch (IOException ignored) {
        }
    }
}
