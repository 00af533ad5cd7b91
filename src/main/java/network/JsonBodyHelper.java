package network;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request bodies for the JSON endpoints of the drone's services.
 */
public class JsonBodyHelper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final Gson GSON = new Gson();

    private JsonBodyHelper() {
    }

    /**
     * The map as a JSON object, such as {"distance":0.2}.
     */
    public static RequestBody toBody(Map<String, ?> params) {
        return RequestBody.create(JSON, GSON.toJson(params));
    }
}
