package network;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

public final class PoolProbe {
    public static void print(String where) {
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            if ("NetworkRequest".equals(item.tag)) System.err.println("POOLPROBE log " + item.msg);
        }
        try {
            Field f = NetworkManager.class.getDeclaredField("executor");
            f.setAccessible(true);
            ThreadPoolExecutor e = (ThreadPoolExecutor) f.get(NetworkManager.getInstance());
            StringBuilder sb = new StringBuilder();
            for (Field g : NetworkManager.class.getDeclaredFields()) {
                if (g.getType().getSimpleName().equals("NetworkRequest")) {
                    g.setAccessible(true);
                    if (g.get(NetworkManager.getInstance()) != null) sb.append(g.getName()).append(' ');
                }
            }
            int n7000 = 0;
            StringBuilder ports = new StringBuilder();
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("/proc/net/udp6"))) {
                String local = line.trim().split("\\s+")[1];
                if (local.endsWith(":1B58")) { n7000++; ports.append(local).append(' '); }
            }
            System.err.println("POOLPROBE udp7000=" + n7000 + " " + ports + " " + where + " active=" + e.getActiveCount() + " queue=" + e.getQueue().size() + " pool=" + e.getPoolSize() + " byId=" + NetworkManager.getInstance().requestsById.keySet() + " fields=" + sb);
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }
}
