/*
 * Answers the gripper protocol on TCP port 9999 at device.network plus .88: it reads 3-byte frames
 * and skips any without the 0xAA lead or matching check byte or with a command outside 1 to 3,
 * then sets state, logs the command and replies with a 4-byte frame.
 */
package stubs.mount;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the drone's accessory mount (the manipulator), not the real device. It listens on
 * TCP port 9999 where the app's address 192.168.1.88 points (device.network, 127.0.0 unless given,
 * so 127.0.0.88), takes the app's command frames (0xAA, command, 0xAA ^ command: 1 open, 2 close,
 * 3 stop), moves the gripper state it keeps, and answers each with a state frame (0xAA,
 * 0x80 | command, state, check): 0 stopped, 1 opening, 2 closing.
 */
public final class MountStandIn implements AutoCloseable {
    public static final int PORT = 9999;

    public volatile int state;
    public final List<Integer> commands = new CopyOnWriteArrayList<>();

    private final ServerSocket server;
    private volatile boolean running = true;

    private MountStandIn() throws IOException {
        server = new ServerSocket(PORT, 4, InetAddress.getByName(host()));
        Thread accept = new Thread(this::acceptLoop, "mount-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    public static String host() {
        return System.getProperty("device.network", "127.0.0") + ".88";
    }

    public static MountStandIn start() throws IOException {
        if (System.getProperty("device.network") == null) {
            System.setProperty("device.network", "127.0.0");
        }
        return new MountStandIn();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "mount-stand-in-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            byte[] frame = new byte[3];
            while (running) {
                int read = 0;
                while (read < 3) {
                    int n = in.read(frame, read, 3 - read);
                    if (n < 0) {
                        return;
                    }
                    read += n;
                }
                int command = frame[1] & 0xFF;
                if ((frame[0] & 0xFF) != 0xAA || ((frame[0] ^ frame[1]) & 0xFF) != (frame[2] & 0xFF)) {
                    continue;
                }
                if (command == 1) {
                    state = 1;
                } else if (command == 2) {
                    state = 2;
                } else if (command == 3) {
                    state = 0;
                } else {
                    continue;
                }
                commands.add(command);
                int reply = 0x80 | command;
                out.write(new byte[]{(byte) 0xAA, (byte) reply, (byte) state, (byte) (0xAA ^ reply ^ state)});
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public void close() throws IOException {
        running = false;
        server.close();
    }
}
