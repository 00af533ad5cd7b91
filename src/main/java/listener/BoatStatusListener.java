package listener;

import app.telemetry.UsblStatus;

/**
 * USBL positions the boat announces.
 */
public interface BoatStatusListener {
    void onUsblStatus(UsblStatus status);
}
