// Part of a stand-in for the e-signing app's back end (its REST API), used by tests and the launcher.
// Store: the in-memory state. Documents come from the data file and are kept as JSON objects that
// the request handlers update (signed/declined flags, field values, signatures, declines, ratings).
package stubserver;

import com.google.gson.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class Store {
    static final int ROLE_SIGNER = 1, ROLE_OBSERVER = 2;
    static final int DOC_PENDING = 0, DOC_COMPLETED = 1, DOC_DECLINED = 2;
    static final int FLOW_PARALLEL = 1, FLOW_SEQUENTIAL = 2;
    static final long OTP_TTL_MS = 5 * 60_000L;
    static final int OTP_MAX_ATTEMPTS = 5;
    static final long SESSION_TTL_MS = 8 * 3600_000L;
    static final Set<String> KINDS = Set.of("Signature", "Initials", "Name", "Date", "CustomDate",
            "TextField", "DropDown", "CheckBox", "CheckBoxGroup", "Image");

    final SecureRandom random = new SecureRandom();
    final Map<String, JsonObject> documents = new LinkedHashMap<>();
    final Map<String, Link> links = new LinkedHashMap<>();          // guest token -> participant
    final Map<String, Otp> otps = new HashMap<>();                  // guest token -> last code
    final Map<String, Session> sessions = new HashMap<>();          // bearer token -> session
    final List<OutboxEntry> outbox = new ArrayList<>();
    final Map<String, String> rememberedSignatures = new HashMap<>(); // email -> base64 image
    String latestVersion = "1.6";
    boolean forceUpdate;
    long clockOffsetMs;

    record Link(JsonObject doc, JsonObject participant) {}
    record Session(String token, String documentId, String userId, String guestToken, long expiresAt) {}
    record OutboxEntry(String guestToken, String to, String code, String text, long sentAt) {}

    static final class Otp {
        final String code;
        final long sentAt, expiresAt;
        int attempts;
        boolean used;
        Otp(String code, long sentAt, long expiresAt) { this.code = code; this.sentAt = sentAt; this.expiresAt = expiresAt; }
    }

    static Store load(Path dataFile) {
        JsonObject root;
        try {
            root = JsonParser.parseString(Files.readString(dataFile, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read data file " + dataFile + ": " + e.getMessage(), e);
        }
        Store store = new Store();
        for (JsonElement e : root.getAsJsonArray("documents")) store.addDocument(e.getAsJsonObject().deepCopy());
        if (store.documents.isEmpty()) throw new IllegalArgumentException("data file has no documents");
        return store;
    }

    /** Checks one seeded document and adds the state members the handlers maintain. */
    private void addDocument(JsonObject doc) {
        String id = need(doc, "Id");
        if (documents.containsKey(id)) throw new IllegalArgumentException("duplicate document " + id);
        int pages = integer(doc, "totalPages", 0);
        if (pages < 1 || num(doc, "width", 0) <= 0 || num(doc, "height", 0) <= 0)
            throw new IllegalArgumentException(id + ": totalPages, width and height must be positive");
        doc.addProperty("status", DOC_PENDING);
        doc.addProperty("revision", 0);
        doc.add("values", new JsonObject());
        doc.add("feedback", new JsonArray());
        doc.addProperty("imageKey", HexFormat.of().formatHex(bytes(12)));
        Map<String, JsonObject> byUser = new HashMap<>();
        for (JsonElement pe : doc.getAsJsonArray("participants")) {
            JsonObject p = pe.getAsJsonObject();
            String token = need(p, "guestToken");
            need(p, "userId");
            need(p, "email");
            int role = integer(p, "role", 0);
            if (role != ROLE_SIGNER && role != ROLE_OBSERVER)
                throw new IllegalArgumentException(token + ": role must be 1 (signer) or 2 (observer)");
            if (links.containsKey(token)) throw new IllegalArgumentException("duplicate guest token " + token);
            p.addProperty("isSigned", false);
            p.addProperty("declined", false);
            links.put(token, new Link(doc, p));
            byUser.put(str(p, "userId"), p);
        }
        for (JsonElement ae : doc.getAsJsonArray("annotations")) {
            JsonObject a = ae.getAsJsonObject();
            String aid = need(a, "Id");
            JsonObject owner = byUser.get(need(a, "userId"));
            if (owner == null || integer(owner, "role", 0) != ROLE_SIGNER)
                throw new IllegalArgumentException(aid + ": userId must be a signer of " + id);
            if (!KINDS.contains(need(a, "fieldType"))) throw new IllegalArgumentException(aid + ": unknown fieldType");
            int p = integer(a, "p", 0);
            if (p < 1 || p > pages) throw new IllegalArgumentException(aid + ": page out of range");
            if (!a.has("properties")) a.add("properties", new JsonArray());
        }
        documents.put(id, doc);
    }

    // ---- time, randomness -------------------------------------------------------------------

    long now() { return System.currentTimeMillis() + clockOffsetMs; }

    String timestamp() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())
                .format(Instant.ofEpochMilli(now()));
    }

    byte[] bytes(int n) { byte[] b = new byte[n]; random.nextBytes(b); return b; }

    String newToken() { return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(24)); }

    String newCode() { return String.format("%06d", random.nextInt(1_000_000)); }

    // ---- queries over the state --------------------------------------------------------------

    static JsonObject participantByUser(JsonObject doc, String userId) {
        for (JsonElement e : doc.getAsJsonArray("participants"))
            if (userId.equals(str(e.getAsJsonObject(), "userId"))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject annotation(JsonObject doc, String id) {
        for (JsonElement e : doc.getAsJsonArray("annotations"))
            if (id.equals(str(e.getAsJsonObject(), "Id"))) return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> annotationsOf(JsonObject doc, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : doc.getAsJsonArray("annotations"))
            if (userId.equals(str(e.getAsJsonObject(), "userId"))) out.add(e.getAsJsonObject());
        return out;
    }

    static String fullName(JsonObject p) {
        return (str(p, "firstName", "") + " " + str(p, "lastName", "")).trim();
    }

    /** Null when this participant may sign now, otherwise the reason shown to the user. */
    static String whyCannotSign(JsonObject doc, JsonObject p) {
        int status = integer(doc, "status", DOC_PENDING);
        if (status == DOC_DECLINED) return "This document was declined";
        if (status == DOC_COMPLETED) return "This document is already completed";
        if (integer(p, "role", 0) != ROLE_SIGNER) return "You are not a signer of this document";
        if (bool(p, "isSigned")) return "You have already signed this document";
        if (integer(doc, "signingFlowType", FLOW_PARALLEL) == FLOW_SEQUENTIAL) {
            int order = integer(p, "order", 0);
            for (JsonElement e : doc.getAsJsonArray("participants")) {
                JsonObject q = e.getAsJsonObject();
                if (integer(q, "role", 0) == ROLE_SIGNER && integer(q, "order", 0) < order && !bool(q, "isSigned"))
                    return "It is not your turn to sign yet";
            }
        }
        return null;
    }

    /** The per-participant status of signer/{token}: 0 while this participant may still act. */
    static int participantStatus(JsonObject doc, JsonObject p) {
        int status = integer(doc, "status", DOC_PENDING);
        if (status != DOC_PENDING) return status;
        if (bool(p, "isSigned")) return DOC_COMPLETED;
        return DOC_PENDING;
    }

    static boolean allSignersSigned(JsonObject doc) {
        for (JsonElement e : doc.getAsJsonArray("participants")) {
            JsonObject q = e.getAsJsonObject();
            if (integer(q, "role", 0) == ROLE_SIGNER && !bool(q, "isSigned")) return false;
        }
        return true;
    }

    /** First value of a property of an annotation, or null. */
    static String prop(JsonObject a, String id) {
        for (JsonElement e : a.getAsJsonArray("properties"))
            if (id.equals(str(e.getAsJsonObject(), "inputPropertyId"))) return str(e.getAsJsonObject(), "value");
        return null;
    }

    /** The message of the first property with that id, or null. */
    static String propMessage(JsonObject a, String id) {
        for (JsonElement e : a.getAsJsonArray("properties"))
            if (id.equals(str(e.getAsJsonObject(), "inputPropertyId"))) return str(e.getAsJsonObject(), "message");
        return null;
    }

    static List<String> props(JsonObject a, String id) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("properties"))
            if (id.equals(str(e.getAsJsonObject(), "inputPropertyId"))) out.add(str(e.getAsJsonObject(), "value", ""));
        return out;
    }

    // ---- null-safe JSON access ---------------------------------------------------------------

    static String str(JsonObject o, String k) { return str(o, k, null); }

    static String str(JsonObject o, String k, String dflt) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? dflt : e.getAsString();
    }

    static double num(JsonObject o, String k, double dflt) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || !e.isJsonPrimitive()) return dflt;
        try { return e.getAsDouble(); } catch (NumberFormatException ex) { return dflt; }
    }

    static int integer(JsonObject o, String k, int dflt) { return (int) num(o, k, dflt); }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
    }

    static String need(JsonObject o, String k) {
        String v = str(o, k);
        if (v == null || v.isBlank()) throw new IllegalArgumentException("missing \"" + k + "\" in " + o);
        return v;
    }

    /** Builds a JSON object from alternating keys and values (String, Number, Boolean, JsonElement, null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        throw new IllegalArgumentException("not a JSON value: " + v.getClass());
    }
}
