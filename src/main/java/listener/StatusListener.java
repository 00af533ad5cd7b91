package listener;

public interface StatusListener {

    /**
     * A line about each notification a device sends.
     */
    void onStatus(String message);
}
