/*
 * Serves map tiles and place searches over HTTP at the host and port in map.server, from start()
 * until close(): a path of three numeric parts ending in .png gets a generated PNG and is logged
 * in tiles, a geocoding path gets matching PLACES as JSON, and other paths get 404, or 400 for
 * non-numeric tile parts.
 */
package stubs.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the public map servers (the OSM tile server and the Mapbox geocoding API), not the
 * real services. It listens where the system property map.server points the app's map URLs
 * (the build sets it to http://127.0.1.1:8091/, a port of its own beside the cloud's 8090).
 * <ul>
 * <li>GET /{z}/{x}/{y}.png: a 16x16 PNG tile, its colour made from z, x and y;</li>
 * <li>GET /geocoding/v5/mapbox.places/{query}.json: the places of a small gazetteer whose name
 * contains the query, as a feature collection with place_name, center and bbox.</li>
 * </ul>
 */
public final class MapServerStandIn implements AutoCloseable {
    /** name, longitude, latitude */
    private static final Object[][] PLACES = {
            {"Qiandao Lake", 118.98, 29.58},
            {"Qingdao", 120.38, 36.07},
            {"Lake Geneva", 6.55, 46.45},
            {"Monterey Bay", -121.95, 36.80},
    };

    public final List<String> tiles = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    private MapServerStandIn() throws IOException {
        java.net.URI setting = java.net.URI.create(System.getProperty("map.server", "http://127.0.1.1:8091/"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(setting.getHost()), setting.getPort()), 32);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(8));
        server.start();
    }

    public static MapServerStandIn start() throws IOException {
        return new MapServerStandIn();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        try {
            // Unlike the Mapbox API, which rejects a search without an access_token, this never
            // reads the query string, so any token or none is accepted.
            if (path.startsWith("/geocoding/v5/mapbox.places/") && path.endsWith(".json")) {
                String query = URLDecoder.decode(path.substring("/geocoding/v5/mapbox.places/".length(),
                        path.length() - ".json".length()), "UTF-8");
                reply(exchange, 200, "application/json", geocode(query).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String[] parts = path.substring(1).split("/");
            if (parts.length == 3 && parts[2].endsWith(".png")) {
                int z = Integer.parseInt(parts[0]);
                int x = Integer.parseInt(parts[1]);
                int y = Integer.parseInt(parts[2].substring(0, parts[2].length() - 4));
                if (x < 0 || y < 0 || x >= 1 << z || y >= 1 << z) {
                    reply(exchange, 404, "text/plain", "no such tile".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                tiles.add(z + "/" + x + "/" + y);
                reply(exchange, 200, "image/png", tile(z, x, y));
                return;
            }
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (NumberFormatException e) {
            reply(exchange, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject geocode(String query) {
        JsonObject result = new JsonObject();
        result.addProperty("type", "FeatureCollection");
        JsonArray q = new JsonArray();
        q.add(query);
        result.add("query", q);
        JsonArray features = new JsonArray();
        for (Object[] place : PLACES) {
            String name = (String) place[0];
            if (!name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                continue;
            }
            double lon = (Double) place[1];
            double lat = (Double) place[2];
            JsonObject feature = new JsonObject();
            feature.addProperty("id", "place." + features.size());
            feature.addProperty("type", "Feature");
            feature.addProperty("text", name);
            feature.addProperty("place_name", name);
            feature.addProperty("relevance", 1);
            JsonArray center = new JsonArray();
            center.add(lon);
            center.add(lat);
            feature.add("center", center);
            JsonArray bbox = new JsonArray();
            bbox.add(lon - 0.05);
            bbox.add(lat - 0.05);
            bbox.add(lon + 0.05);
            bbox.add(lat + 0.05);
            feature.add("bbox", bbox);
            features.add(feature);
        }
        result.add("features", features);
        return result;
    }

    private static byte[] tile(int z, int x, int y) throws IOException {
        // OSM tiles are 256 by 256 pixels; these are 16 by 16, filled with one colour.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color((40 + z * 10) & 0xFF, (x * 37) & 0xFF, (y * 53) & 0xFF));
        g.fillRect(0, 0, 16, 16);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
