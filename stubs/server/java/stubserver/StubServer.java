// Part of a stand-in for the e-signing app's back end (its REST API), used by tests and the launcher.
// StubServer: start/stop on 127.0.0.1, HTTP plumbing, and the read access tests use for assertions.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Api api;
    private volatile boolean echoOtps;

    private StubServer(HttpServer http, ExecutorService pool, Store store) {
        this.http = http;
        this.pool = pool;
        this.store = store;
        this.api = new Api(store, baseUrl());
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with the documents of dataFile. */
    public static StubServer start(int port, Path dataFile) {
        System.setProperty("java.awt.headless", "true");
        Store store = Store.load(dataFile);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, pool, store);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last one-time code sent for this guest link, or null if none was sent. */
    public String lastOtp(String guestToken) {
        synchronized (store) {
            for (int i = store.outbox.size() - 1; i >= 0; i--)
                if (store.outbox.get(i).guestToken().equals(guestToken)) return store.outbox.get(i).code();
            return null;
        }
    }

    /** The text of every message "sent" so far (the SMS bodies), oldest first. */
    public List<String> outbox() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Store.OutboxEntry e : store.outbox) out.add(e.text());
            return out;
        }
    }

    /**
     * A copy of the full state of a document: seed fields, "status" (0 pending, 1 completed,
     * 2 declined), "revision", participants (with isSigned, declined, signedAt, signature,
     * isAesthetic, signType, geolocation), annotations, "values" (annotationId -> value),
     * "decline" and "feedback". Null for an unknown id.
     */
    public JsonObject document(String documentId) {
        synchronized (store) {
            JsonObject doc = store.documents.get(documentId);
            return doc == null ? null : doc.deepCopy();
        }
    }

    public List<String> documentIds() {
        synchronized (store) { return new ArrayList<>(store.documents.keySet()); }
    }

    /** The base64 signature remembered for this email (submitted with isRemember), or null. */
    public String rememberedSignature(String email) {
        synchronized (store) { return store.rememberedSignatures.get(email); }
    }

    public void setLatestVersion(String v) { synchronized (store) { store.latestVersion = v; } }

    public void setForceUpdate(boolean force) { synchronized (store) { store.forceUpdate = force; } }

    /** Moves the server's clock forward (code expiry, resend interval, session expiry). */
    public void advanceClock(Duration d) { synchronized (store) { store.clockOffsetMs += d.toMillis(); } }

    /** Invitation links, guest token -> "<baseUrl>document/<guestToken>", in data-file order. */
    public Map<String, String> links() {
        synchronized (store) {
            Map<String, String> out = new LinkedHashMap<>();
            for (String token : store.links.keySet()) out.put(token, baseUrl() + "document/" + token);
            return out;
        }
    }

    private void handle(HttpExchange ex) {
        Api.Reply reply;
        try {
            Api.Request request = request(ex);
            synchronized (store) {
                int before = store.outbox.size();
                reply = api.route(request);
                if (echoOtps)
                    for (Store.OutboxEntry e : store.outbox.subList(before, store.outbox.size()))
                        System.out.println("code for " + e.guestToken() + " (" + e.to() + "): " + e.code());
            }
        } catch (Api.Fail f) {
            reply = f.reply;
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply = Api.Reply.json(500, Store.obj("status", false, "message", "Internal error: " + e));
        }
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            boolean head = ex.getRequestMethod().equals("HEAD");
            ex.sendResponseHeaders(reply.code(), head ? -1 : reply.body().length);
            if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(reply.body()); }
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static Api.Request request(HttpExchange ex) throws IOException {
        List<String> segments = new ArrayList<>();
        for (String raw : ex.getRequestURI().getRawPath().split("/"))
            if (!raw.isEmpty()) segments.add(decode(raw.replace("+", "%2B")));
        Map<String, String> query = new HashMap<>();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> { if (!v.isEmpty()) headers.put(k.toLowerCase(), v.get(0)); });
        String body;
        try (InputStream in = ex.getRequestBody()) { body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        return new Api.Request(ex.getRequestMethod(), segments, query, headers, body);
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    /** Launcher: --port N (default 8080), --data file (default stubs/server/data.json). */
    public static void main(String[] args) {
        int port = 8080;
        Path data = Path.of("stubs/server/data.json");
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--data" -> data = Path.of(args[++i]);
                default -> {
                    System.err.println("usage: StubServer [--port N] [--data file]");
                    System.exit(2);
                }
            }
        }
        StubServer server = start(port, data);
        server.echoOtps = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("listening on " + server.baseUrl());
        server.links().values().forEach(System.out::println);
    }
}
