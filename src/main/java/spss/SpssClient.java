package spss;

/**
 * The client of the SPSS that a discovery announcement names. App starts it once, on the local
 * end of the tunnels that NetworkManager.startConfigRequests opens to that device, and asks
 * isRunning so that later announcements leave it alone.
 */
public class SpssClient {
    public static final SpssClient INSTANCE = new SpssClient();

    private volatile boolean running;
    private String host;
    private int port;
    private int httpPort;

    private SpssClient() {
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Keeps the address of the device's service port and of its HTTP port, both on host.
     */
    public synchronized void start(String host, int port, int httpPort) {
        this.host = host;
        this.port = port;
        this.httpPort = httpPort;
        running = true;
    }
}
