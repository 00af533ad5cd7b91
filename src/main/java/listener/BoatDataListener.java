package listener;

/**
 * Link state of the boat's centerlink client.
 */
public interface BoatDataListener {
    void onConnected();

    void onDisconnected();
}
