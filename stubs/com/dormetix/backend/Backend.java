// Stand-in for the maker's backend, whose servers can't be had here: one small HTTPS server on
// 127.0.0.1 that answers from the config its caller gives and writes each request it answers to
// its output. The app reaches it through the JVM's proxy settings (pointAppHere): a proxy on
// 127.0.0.1 tunnels each CONNECT, whatever host it names, to the server, and refuses plain HTTP.
// The server's certificate (stubs/backend.p12) names the backend's hosts; pointAppHere makes the
// app trust it. Config keys: "ad_unit_id" (the reward ad unit), "sign" (the app signature it
// expects; the request's own __sign when absent), "platforms" (the interstitial platform list),
// "ads" (the delivery ad list). Images are served from stubs/img.
package com.dormetix.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class Backend implements HttpHandler {
    private final JSONObject config;
    private final SSLContext tls;
    private final HttpsServer server;
    private final ServerSocket proxy;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    private Backend(JSONObject config) throws Exception {
        this.config = config;
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/backend.p12")) {
            keys.load(in, "backend".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "backend".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this);
        server.start();
        proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accepting = new Thread(this::acceptTunnels);
        accepting.setDaemon(true);
        accepting.start();
    }

    public static Backend start(String config) throws Exception {
        return new Backend(new JSONObject(config));
    }

    /** Sends the app's requests here, whatever host they name, and has the app trust this server. */
    public void pointAppHere() {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(proxy.getLocalPort()));
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    public void stop() {
        server.stop(0);
        try {
            proxy.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                new Thread(() -> tunnel(client)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers one proxy request: a CONNECT is joined to the HTTPS server, anything else refused. */
    private void tunnel(Socket client) {
        try (Socket app = client; Socket https = new Socket("127.0.0.1", server.getAddress().getPort())) {
            InputStream in = app.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c == -1) {
                    return;
                }
                head.append((char) c);
            }
            OutputStream out = app.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                System.out.println("backend: refused plain " + head.toString().split("\r\n")[0]);
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            new Thread(() -> pipe(in, https)).start();
            pipe(https.getInputStream(), app);
        } catch (IOException e) {
            // the app or the server closed the connection
        }
    }

    /** Copies until the input ends, then ends the output's direction of its socket. */
    private static void pipe(InputStream in, Socket to) {
        try {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                to.getOutputStream().write(buffer, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side closed
        }
    }

    /** The paths of the requests answered so far. */
    public List<String> requests() {
        return new ArrayList<String>(requests);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        System.out.println("backend: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
        requests.add(path);
        byte[] answer;
        String type = "application/json";
        try {
            if (path.endsWith("/ad_unit_id")) {
                answer = json(new JSONObject().put("ad_unit_id", config.opt("ad_unit_id")));
            } else if (path.endsWith("/on_reward")) {
                answer = json(onReward(query(exchange.getRequestURI().getRawQuery()), body));
            } else if (path.endsWith("/platforms") && config.has("platforms")) {
                answer = json(new JSONObject().put("platforms", config.get("platforms")));
            } else if (path.endsWith("/ad_list") && config.has("ads")) {
                answer = json(new JSONObject().put("ads", config.get("ads")));
            } else if (path.startsWith("/img/") && new File("stubs/img", path.substring(5)).isFile()) {
                answer = Files.readAllBytes(new File("stubs/img", path.substring(5)).toPath());
                type = "image/png";
            } else {
                answer = null;
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(answer != null ? 200 : 404, answer != null ? answer.length : -1);
        if (answer != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
        }
        exchange.close();
    }

    /** Grants the body's reward when __token is md5(body + signature + __device_id). */
    private JSONObject onReward(Map<String, String> query, String body) throws Exception {
        String sign = config.has("sign") ? config.getString("sign") : query.get("__sign");
        String expected = md5(body + sign + query.get("__device_id"));
        if (!expected.equals(query.get("__token"))) {
            return new JSONObject().put("code", 1).put("msg", "bad token");
        }
        JSONObject reward = new JSONObject(body);
        return new JSONObject().put("code", 0).put("type", reward.get("type")).put("amount", reward.get("amount"));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, digest));
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : rawQuery != null ? rawQuery.split("&") : new String[0]) {
            int eq = pair.indexOf('=');
            query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    private static byte[] json(JSONObject object) {
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
