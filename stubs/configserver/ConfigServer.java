/*
 * Stand-in for the app's config server (its own backend, which can't be had here): a small HTTP
 * server on loopback that answers GET /config with the code and entries it was started with, as
 * {"code":200,"body":[{"id":112,"value":"2"}]}. Point the app at it with the setting
 * caipugonglue.baseUrl=http://localhost:PORT/.
 */
package configserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigServer {
    private final HttpServer server;

    public ConfigServer(int port, int code, Map<Integer, String> entries) throws IOException {
        List<Map<String, Object>> body = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : entries.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", entry.getKey());
            item.put("value", entry.getValue());
            body.add(item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("body", body);
        byte[] json = new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
