/*
 * Callback that ignores success, error and timeout, for callers that need a non-null callback,
 * which CommandRouter.send requires before it tracks a request.
 */
package com.evmedor.ifdive.data.drone.mavlink;

public class NoOpCommandCallback implements MavlinkContracts.CommandCallback {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onTimeout() {

    }
}
