package net.obsalor;

import android.app.Application;

import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.network.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubs.cloud.CloudStandIn;

import static org.junit.Assert.assertEquals;

/**
 * Push messages: the registration is bound to the device's uuid at the cloud (as App does),
 * the unread list a notification fetches (as JReceiver does) holds the message pushed to it, and a
 * read message leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JpushApiTest {
    private CloudStandIn cloud;

    @Before
    public void setUp() throws Exception {
        cloud = CloudStandIn.start();
    }

    @After
    public void tearDown() {
        cloud.close();
    }

    @Test
    public void bindsListsAndReads() {
        JpushApi api = RetrofitManager.getInstance().getRetrofit(AppConfig.cloudUrl("http://api.vendor.example")).create(JpushApi.class);
        RequestBody bind = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"uuid\":\"device-1\",\"registration_id\":\"\",\"lang_code\":\"en-US\"}");
        assertEquals(0, api.bindJpush(bind).blockingFirst().getCode());
        Map<String, Object> query = new HashMap<>();
        query.put("uuid", "device-1");
        UnreadListResponse unread = api.listUnread(query).blockingFirst();
        assertEquals(1, unread.getData().size());

        query.put("message_id", unread.getData().get(0).getMessageId());
        api.readMessage(query).blockingFirst();
        query.remove("message_id");
        assertEquals(0, api.listUnread(query).blockingFirst().getData().size());
    }
}
