/*
 * Stand-in for the shop's HTTP SMS gateway, which can't be had here: a small HTTP server on this
 * machine that takes the app's send requests, keeps each number and text it receives, and prints
 * them. start() points the app's "bulaloo.sms.url" setting at it.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SmsGateway {
    private static HttpServer server;
    private static final List<String[]> received = new ArrayList<>();

    /** Starts the gateway once, on a free port of the loopback address. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/send", exchange -> {
            Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
            String number = query.get("number");
            String text = query.get("text");
            int status = number == null || text == null ? 400 : 200;
            if (status == 200) {
                synchronized (SmsGateway.class) {
                    received.add(new String[]{number, text});
                }
                System.out.println("[sms gateway] to " + number + ": " + text);
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("bulaloo.sms.url", "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/send");
    }

    /** The numbers and texts received so far, oldest first, as {number, text}. */
    public static synchronized List<String[]> received() {
        return new ArrayList<>(received);
    }

    public static synchronized void clear() {
        received.clear();
    }

    private static Map<String, String> parse(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        }
        return query;
    }
}
