/*
 * Sets a handle key layout through the call-form request, then reads it back, both against
 * CameraStandIn. The set call must return code 0, and the read must return the same name.
 */
package com.evmedor.ifdive.data.rc3handle;

import android.app.Application;

import com.evmedor.ifdive.common.ApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.drone.CameraStandIn;

import static org.junit.Assert.assertEquals;

/** The handle key layouts through the call-form requests, against the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandleApiTest {

    @Test
    public void callFormReadsTheLayoutSet() throws Exception {
        try (CameraStandIn camera = CameraStandIn.start()) {
            // The base URL ends with "/" so that request paths resolve under it.
            HandleApi api = ApiFactory.getInstance().getRc3Api("http://" + CameraStandIn.host() + ":" + CameraStandIn.HTTP_PORT + "/");
            SetHandleKeyRequest.HandleKeyValue layout = new SetHandleKeyRequest.HandleKeyValue();
            layout.setName("dive");
            layout.setId(2);
            SetHandleKeyRequest request = new SetHandleKeyRequest();
            request.setId(2);
            request.setKeyValues(layout);
            assertEquals(0, api.setHandleKeyCall(request).execute().body().getCode());

            HandleKeyResponse keys = api.getHandleKeyCall(1, 2).execute().body().getData();
            assertEquals("dive", keys.getHandleKeys().get(0).getName());
        }
    }
}
