package stubs.sonar;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the multibeam sonar, not the real device. Its LAN address 192.168.1.150 points, by
 * device.network (127.0.0 unless given), at 127.0.0.150:
 * <ul>
 * <li>once a second it broadcasts its status to the app's UDP port 52102: 64 bytes whose bytes
 * 52..55 hold its own address and 60..63 the address it is connected to (big-endian);</li>
 * <li>on TCP port 52100 it takes the app's frames (little-endian: magic 0x4250, frame id, body
 * length, body): frame 1 the render settings (log size, speed limit, gamma, gain assist, DHCP,
 * water type, speed of sound), frame 2 the ping parameters (mode, range in m, gain); it keeps
 * them, and answers each ping request with a ping frame (magic, id 3, length, mode, range, gain,
 * then one line of 32 echo samples falling off with range).</li>
 * </ul>
 */
public final class BpSonarStandIn implements AutoCloseable {
    public static final int STATUS_PORT = 52102;
    public static final int DATA_PORT = 52100;

    public volatile short maxLogSize;
    public volatile short speedLimit;
    public volatile short gamma;
    public volatile boolean gainAssist;
    public volatile short envType;
    public volatile float speedOfSound;
    public volatile short mode;
    public volatile double range;
    public volatile short gain;
    public volatile int pings;

    private final ServerSocket server;
    private final DatagramSocket status;
    private volatile boolean running = true;
    private volatile InetAddress client;

    private BpSonarStandIn() throws IOException {
        server = new ServerSocket(DATA_PORT, 4, InetAddress.getByName(host()));
        status = new DatagramSocket(0, InetAddress.getByName(host()));
        Thread accept = new Thread(this::acceptLoop, "bp-sonar-stand-in");
        accept.setDaemon(true);
        accept.start();
        Thread announce = new Thread(this::announceLoop, "bp-sonar-stand-in-status");
        announce.setDaemon(true);
        announce.start();
    }

    public static String host() {
        return System.getProperty("device.network", "127.0.0") + ".150";
    }

    public static BpSonarStandIn start() throws IOException {
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        return new BpSonarStandIn();
    }

    private void announceLoop() {
        while (running) {
            byte[] packet = new byte[64];
            packet[0] = 0x53;
            packet[1] = 0x4f;
            byte[] own = {(byte) 192, (byte) 168, 1, (byte) 150};
            System.arraycopy(own, 0, packet, 52, 4);
            InetAddress peer = client;
            if (peer != null) {
                System.arraycopy(peer.getAddress(), 0, packet, 60, 4);
            }
            try {
                status.send(new DatagramPacket(packet, packet.length, InetAddress.getByName("127.0.0.1"), STATUS_PORT));
                Thread.sleep(1000);
            } catch (IOException e) {
                return;
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = server.accept();
                client = socket.getInetAddress();
                Thread t = new Thread(() -> serve(socket), "bp-sonar-stand-in-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            byte[] header = new byte[6];
            while (running) {
                in.readFully(header);
                ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                short magic = h.getShort();
                short id = h.getShort();
                byte[] body = new byte[h.getShort() & 0xFFFF];
                in.readFully(body);
                if (magic != 0x4250) {
                    continue;
                }
                ByteBuffer b = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
                if (id == 1 && body.length >= 14) {
                    maxLogSize = b.getShort();
                    speedLimit = b.getShort();
                    gamma = b.getShort();
                    gainAssist = b.get() != 0;
                    b.get();
                    envType = b.getShort();
                    speedOfSound = b.getFloat();
                } else if (id == 2 && body.length >= 12) {
                    mode = b.getShort();
                    range = b.getDouble();
                    gain = b.getShort();
                    pings++;
                    out.write(ping());
                    out.flush();
                }
            }
        } catch (IOException ignored) {
        }
    }

    private byte[] ping() {
        ByteBuffer frame = ByteBuffer.allocate(6 + 12 + 32).order(ByteOrder.LITTLE_ENDIAN);
        frame.putShort((short) 0x4250).putShort((short) 3).putShort((short) (12 + 32));
        frame.putShort(mode).putDouble(range).putShort(gain);
        for (int i = 0; i < 32; i++) {
            frame.put((byte) Math.max(0, gain * 2 - i * 255 / 32));
        }
        return frame.array();
    }

    @Override
    public void close() throws IOException {
        running = false;
        server.close();
        status.close();
    }
}
