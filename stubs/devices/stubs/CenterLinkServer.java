package stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The centerlink TCP server of the stand-ins for the drone's network peripherals (the boxes, the
 * USBL), not a real device's: on each connection it asks the app for its device type, answers its
 * handshake and keeps it as a client, to which {@link #announce} sends announcements (msgid 11).
 * A frame is its length (the 12-byte header included), its type, 0, then the payload.
 */
public final class CenterLinkServer implements AutoCloseable {
    public static final int MSG_DEVTYPE = 10000;
    public static final int MSG_HANDSHAKE = 10001;
    public static final int MSG_ANNOUNCE = 10003;

    private final ServerSocket server;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();

    /** Listens on the address and port; name names its threads. */
    public CenterLinkServer(InetAddress address, int port, String name) throws IOException {
        server = new ServerSocket(port, 4, address);
        Thread accept = new Thread(() -> acceptLoop(name), name);
        accept.setDaemon(true);
        accept.start();
    }

    /** Whether an app's centerlink client has shaken hands. */
    public boolean linked() {
        return !clients.isEmpty();
    }

    /** An announcement of the given type with its data (a JSON object) to every linked client. */
    public void announce(int type, String data) {
        byte[] message = ("{\"msgid\":11,\"msg\":{\"announcetype\":" + type + ",\"data\":" + data + "}}")
                .getBytes(StandardCharsets.UTF_8);
        for (Socket client : clients) {
            try {
                send(client, MSG_ANNOUNCE, message);
            } catch (IOException e) {
                clients.remove(client);
            }
        }
    }

    private void acceptLoop(String name) {
        while (true) {
            try {
                final Socket s = server.accept();
                Thread reader = new Thread(() -> serve(s), name + "-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try {
            send(s, MSG_DEVTYPE, "what is your devtype".getBytes(StandardCharsets.UTF_8));
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                int len = in.readInt();
                int type = in.readInt();
                in.readInt();
                in.readFully(new byte[len - 12]);
                if (type == MSG_HANDSHAKE) {
                    send(s, MSG_HANDSHAKE, new byte[4]);
                    clients.add(s);
                }
            }
        } catch (IOException ignored) {
            clients.remove(s);
        }
    }

    /** One frame to the socket. */
    public static void send(Socket s, int type, byte[] payload) throws IOException {
        synchronized (s) {
            ByteBuffer packet = ByteBuffer.allocate(12 + payload.length);
            packet.putInt(12 + payload.length).putInt(type).putInt(0).put(payload);
            OutputStream out = s.getOutputStream();
            out.write(packet.array());
            out.flush();
            try {
                // the app reads each TCP read as one packet: keep messages apart
                Thread.sleep(30);
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Override
    public void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket client : clients) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }
}
