// Part of a stand-in for the e-signing app's back end (its REST API), used by tests and the launcher.
// Api: the routes the app's Retrofit services declare, every answer computed from the Store.
package stubserver;

import com.google.gson.*;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

import static stubserver.Store.*;

final class Api {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int MAX_IMAGE_FIELD_BYTES = 400 * 1024;

    /** One HTTP request, already split into decoded path segments and query parameters. */
    record Request(String method, List<String> segments, Map<String, String> query,
                   Map<String, String> headers, String body) {
        String header(String name) { return headers.get(name.toLowerCase()); }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body == null ? "" : body);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (JsonParseException ignored) { /* answered below */ }
            throw new Fail(Reply.json(400, obj("status", false, "message", "Malformed JSON")));
        }
    }

    /** An answer: status code, content type and bytes. */
    record Reply(int code, String type, byte[] body) {
        static Reply json(int code, JsonElement e) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
        }
        static Reply ok(String message, JsonElement data) {
            JsonObject o = obj("status", true, "message", message);
            if (data != null) o.add("data", data);
            return json(200, o);
        }
        static Reply fail(String message) { return json(200, obj("status", false, "message", message)); }
        static Reply png(byte[] bytes) { return new Reply(200, "image/png", bytes); }
    }

    /** Thrown to end a request early with a ready answer. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Reply reply;
        Fail(Reply reply) { super(null, null, false, false); this.reply = reply; }
        static Fail business(String message) { return new Fail(Reply.fail(message)); }
        static Fail status(int code, String message) { return new Fail(Reply.json(code, obj("status", false, "message", message))); }
        static Fail invalid(String field, String message) {
            JsonArray errors = new JsonArray();
            JsonArray messages = new JsonArray();
            messages.add(message);
            errors.add(obj("field", field, "message", messages));
            return new Fail(Reply.json(400, obj("status", false, "message", "Validation failed", "errors", errors)));
        }
    }

    private final Store store;
    private final String baseUrl;

    Api(Store store, String baseUrl) { this.store = store; this.baseUrl = baseUrl; }

    Reply route(Request r) {
        List<String> s = r.segments();
        if (s.size() == 4 && s.get(0).equals("files")) return method(r, "GET").pageImage(s.get(1), s.get(2), s.get(3), r);
        if (s.size() == 2 && s.get(0).equals("document")) return method(r, "GET").link(s.get(1));
        if (s.size() < 3 || !s.get(0).equals("api") || !s.get(1).equals("documents")) throw Fail.status(404, "Not found");
        List<String> p = s.subList(2, s.size());
        String a = p.get(0), b = p.size() > 1 ? p.get(1) : null;
        if (p.size() == 2 && a.equals("app-supported-features")) return method(r, "GET").features(b, r);
        if (p.size() == 2 && a.equals("signer")) return method(r, "GET").signer(b);
        if (p.size() == 2 && a.equals("send-guest-otp")) return method(r, "POST").sendOtp(b, r.query().get("autoCaptureHashKey"));
        if (p.size() == 1 && a.equals("validate-guest-otp")) return method(r, "POST").validateOtp(r);
        if (p.size() == 1 && a.equals("create-signature")) return method(r, "POST").createSignature(r);
        if (p.size() == 2 && b.equals("sign")) return r.method().equals("POST") ? submit(a, r) : method(r, "GET").document(a, r, true);
        if (p.size() == 3 && b.equals("sign") && p.get(2).equals("next-pages")) return method(r, "GET").nextPages(a, r, true);
        if (p.size() == 2 && b.equals("progress-preview")) return method(r, "GET").document(a, r, false);
        if (p.size() == 3 && b.equals("progress-preview") && p.get(2).equals("next-pages")) return method(r, "GET").nextPages(a, r, false);
        if (p.size() == 2 && b.equals("decline")) return method(r, "POST").decline(a, r);
        if (p.size() == 2 && b.equals("feedback")) return method(r, "POST").feedback(a, r);
        throw Fail.status(404, "Not found");
    }

    private Api method(Request r, String expected) {
        if (!r.method().equals(expected)) throw Fail.status(405, "Method not allowed");
        return this;
    }

    private Link link(String guestToken, boolean nullIfUnknown) {
        Link l = store.links.get(guestToken);
        if (l == null && !nullIfUnknown) throw Fail.business("This link is no longer valid");
        return l;
    }

    private Reply link(String guestToken) {
        Link l = link(guestToken, false);
        return Reply.ok("Open this link in the app", obj("guestToken", guestToken, "documentId", str(l.doc(), "Id"),
                "email", str(l.participant(), "email")));
    }

    // ---- before the session: features, signer info, one-time codes ------------------------------

    private Reply features(String guestToken, Request r) {
        link(guestToken, false);
        String version = r.header("AppVersion");
        if (version == null || version.isBlank()) throw Fail.invalid("AppVersion", "header is required");
        boolean newer = compareVersions(store.latestVersion, version) > 0;
        return Reply.ok(newer ? "Version " + store.latestVersion + " is available" : "Supported",
                obj("latestVersion", store.latestVersion, "forceUpdate", newer && store.forceUpdate));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? parseOr(x[i], 0) : 0, i < y.length ? parseOr(y[i], 0) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int parseOr(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    private Reply signer(String guestToken) {
        Link l = link(guestToken, false);
        JsonObject doc = l.doc(), p = l.participant();
        JsonArray signers = new JsonArray(), observers = new JsonArray();
        for (JsonElement e : doc.getAsJsonArray("participants")) {
            JsonObject q = e.getAsJsonObject();
            (integer(q, "role", 0) == ROLE_SIGNER ? signers : observers).add(person(doc, q));
        }
        int role = integer(p, "role", 0);
        String owner = str(doc, "ownerName", "Someone");
        JsonObject data = obj("Id", str(p, "Id", str(doc, "Id") + ":" + str(p, "userId")),
                "documentId", str(doc, "Id"), "documentRole", role, "userId", str(p, "userId"),
                "email", str(p, "email"), "timeStamp", store.timestamp(), "accessToken", guestToken,
                "name", str(doc, "name"), "description", str(doc, "description"),
                "signingDueDate", str(doc, "signingDueDate"), "status", participantStatus(doc, p),
                "ownerName", owner, "signingFlowType", integer(doc, "signingFlowType", FLOW_PARALLEL),
                "signatureType", str(doc, "signatureType", "1"),
                "expiryStartDate", str(doc, "expiryStartDate"), "expiryEndDate", str(doc, "expiryEndDate"),
                "creationTime", str(doc, "creationTime"), "signers", signers, "observers", observers,
                "authenticationType", str(doc, "authenticationType", "OTP"),
                "locationAuthenticator", doc.get("locationAuthenticator"),
                "resendOtpCounterMinutes", num(doc, "resendOtpCounterMinutes", 1.0),
                "headingMessage", owner + (role == ROLE_SIGNER ? " invited you to sign" : " shared a document with you"),
                "isCFR", false);
        return Reply.ok("OK", data);
    }

    private static JsonObject person(JsonObject doc, JsonObject q) {
        String first = str(q, "firstName", ""), last = str(q, "lastName", "");
        boolean signer = integer(q, "role", 0) == ROLE_SIGNER;
        String initials = (first.isEmpty() ? "" : first.substring(0, 1)) + (last.isEmpty() ? "" : last.substring(0, 1));
        return obj("userId", str(q, "userId"), "email", str(q, "email"), "firstName", first, "lastName", last,
                "profileShortName", initials.toUpperCase(), "fullName", fullName(q), "userRole", integer(q, "role", 0),
                "isSigned", bool(q, "isSigned"), "signType", parseOr(str(doc, "signatureType", "1"), 1),
                "signButtonText", !signer ? "View" : bool(q, "isSigned") ? "Signed" : bool(q, "declined") ? "Declined" : "Sign");
    }

    private Reply sendOtp(String guestToken, String hashKey) {
        Link l = link(guestToken, false);
        long now = store.now();
        long intervalMs = Math.round(num(l.doc(), "resendOtpCounterMinutes", 1.0) * 60_000);
        Otp previous = store.otps.get(guestToken);
        if (previous != null && !previous.used && now - previous.sentAt < intervalMs) {
            long wait = (previous.sentAt + intervalMs - now + 999) / 1000;
            return Reply.fail("Please wait " + wait + " seconds before requesting a new code");
        }
        String code = store.newCode();
        store.otps.put(guestToken, new Otp(code, now, now + OTP_TTL_MS));
        String to = str(l.participant(), "email");
        String text = "<#> Your signing code is " + code + (hashKey == null || hashKey.isBlank() ? "" : "\n" + hashKey);
        store.outbox.add(new OutboxEntry(guestToken, to, code, text, now));
        return Reply.ok("A 6-digit code was sent to " + mask(to), null);
    }

    static String mask(String email) {
        int at = email.indexOf('@');
        return at <= 1 ? email : email.charAt(0) + "***" + email.substring(at);
    }

    private Reply validateOtp(Request r) {
        JsonObject b = r.json();
        String guestToken = str(b, "accessToken"), code = str(b, "otp");
        if (guestToken == null || guestToken.isBlank()) throw Fail.invalid("accessToken", "is required");
        if (code == null || !code.matches("\\d{6}")) throw Fail.invalid("otp", "must be 6 digits");
        Link l = link(guestToken, false);
        Otp otp = store.otps.get(guestToken);
        if (otp == null || otp.used) return Reply.fail("No code has been sent for this link; please request a new one");
        if (store.now() > otp.expiresAt) return Reply.fail("The code has expired; please request a new one");
        if (otp.attempts >= OTP_MAX_ATTEMPTS) return Reply.fail("Too many wrong attempts; please request a new code");
        if (!MessageDigest.isEqual(otp.code.getBytes(StandardCharsets.UTF_8), code.getBytes(StandardCharsets.UTF_8))) {
            otp.attempts++;
            return Reply.fail("Invalid OTP");
        }
        otp.used = true;
        JsonObject doc = l.doc(), p = l.participant();
        Session s = new Session(store.newToken(), str(doc, "Id"), str(p, "userId"), guestToken, store.now() + SESSION_TTL_MS);
        store.sessions.put(s.token(), s);
        JsonObject data = obj("userId", s.userId(), "email", str(p, "email"), "userName", str(p, "email"),
                "firstName", str(p, "firstName"), "lastName", str(p, "lastName"),
                "shortName", person(doc, p).get("profileShortName"), "profileByte", null, "isProfileImage", false,
                "phoneNumber", str(p, "phoneNumber"), "token", s.token(), "refreshToken", store.newToken(),
                "documentId", s.documentId(), "emailConfirmed", true, "userTimeZone", "UTC", "isLdapUser", false,
                "userRole", integer(p, "role", 0), "webAppUrl", baseUrl, "tenantId", "stub");
        return Reply.ok("Verified", data);
    }

    // ---- with a session ------------------------------------------------------------------------

    private Session auth(Request r, String documentId) {
        String h = r.header("Authorization");
        if (h == null || !h.startsWith("Bearer ")) throw Fail.status(401, "Missing bearer token");
        Session s = store.sessions.get(h.substring(7).trim());
        if (s == null || store.now() > s.expiresAt()) throw Fail.status(401, "Unknown or expired session");
        if (documentId != null && !documentId.equals(s.documentId()))
            throw Fail.status(401, "This session is not valid for this document");
        return s;
    }

    private JsonObject doc(Session s) { return store.documents.get(s.documentId()); }

    private JsonArray savedFields(JsonObject p) {
        JsonArray out = new JsonArray();
        String saved = store.rememberedSignatures.get(str(p, "email"));
        if (saved != null) out.add(obj("imageData", saved, "userId", str(p, "userId"), "fieldType", 1));
        return out;
    }

    private JsonObject wire(JsonObject doc, JsonObject a, boolean forSigning) {
        double w = num(doc, "width", 1), h = num(doc, "height", 1);
        double x = num(a, "x", 0), y = num(a, "y", 0), aw = num(a, "w", 0), ah = num(a, "h", 0);
        JsonObject owner = participantByUser(doc, str(a, "userId"));
        String kind = str(a, "fieldType");
        return obj("Id", str(a, "Id"), "x", x, "y", y, "w", aw, "h", ah, "p", integer(a, "p", 1),
                "ratio", ah > 0 ? String.valueOf(aw / ah) : "1", "userName", fullName(owner), "imName", null,
                "Itype", kind, "userId", str(a, "userId"), "isAnnotation", !kind.equals("Signature"),
                "SignatureType", str(a, "SignatureType", kind.equals("Signature") ? "Signature" : kind),
                "xPercentage", x * 100 / w, "yPercentage", y * 100 / h, "wPercentage", aw * 100 / w, "hPercentage", ah * 100 / h,
                "color", str(a, "color", "#FFF4B3"), "applyToAllPages", false, "fieldType", kind,
                "isForSigning", forSigning, "isSelfSigned", false, "signWithoutAesthetic", !bool(doc, "isAestheticEnable"),
                "isRemember", false, "version", 1, "properties", a.get("properties").deepCopy());
    }

    private Reply document(String id, Request r, boolean sign) {
        Session s = auth(r, id);
        JsonObject doc = doc(s), p = participantByUser(doc, s.userId());
        String why = whyCannotSign(doc, p);
        if (sign && why != null) return Reply.fail(why);
        JsonArray annotations = new JsonArray();
        if (sign) for (JsonObject a : annotationsOf(doc, s.userId())) annotations.add(wire(doc, a, true));
        JsonObject documentData = pageData(doc, p, null, null, new JsonArray());
        JsonObject data = obj("documentData", documentData, "annotations", annotations,
                "savedUserFields", savedFields(p), "documentAcl", obj("userCanSign", why == null, "reason", why),
                "authenticationType", str(doc, "authenticationType", "OTP"),
                "locationAuthenticator", doc.get("locationAuthenticator"), "askForFeedback", true);
        return Reply.ok("OK", data);
    }

    private JsonObject pageData(JsonObject doc, JsonObject p, Integer from, Integer to, JsonArray pages) {
        return obj("Id", str(doc, "Id"), "width", num(doc, "width", 612), "height", num(doc, "height", 792),
                "fileName", str(doc, "fileName", str(doc, "Id") + ".pdf"), "extension", str(doc, "extension", "pdf"),
                "totalPages", integer(doc, "totalPages", 1), "pageFrom", from, "pageTo", to, "pages", pages,
                "appendQrCode", false, "userContacts", new JsonArray(), "savedUserFields", savedFields(p),
                "isAestheticEnable", bool(doc, "isAestheticEnable"), "allowSignFromPreview", false);
    }

    private Reply nextPages(String id, Request r, boolean sign) {
        Session s = auth(r, id);
        JsonObject doc = doc(s), p = participantByUser(doc, s.userId());
        String why = whyCannotSign(doc, p);
        if (sign && why != null) return Reply.fail(why);
        int total = integer(doc, "totalPages", 1);
        Integer from = queryInt(r, "pageFrom"), to = queryInt(r, "pageTo");
        int f = from == null ? 1 : from, t = to == null ? (from == null ? total : f) : to;
        if (f < 1 || t < f || t > total) return Reply.fail("Pages " + f + "-" + t + " are out of range (1-" + total + ")");
        JsonArray pages = new JsonArray();
        for (int n = f; n <= t; n++)
            pages.add(obj("pageNumber", n, "image", "files/" + id + "/" + (sign ? "sign" : "preview") + "/" + n
                    + ".png?rev=" + integer(doc, "revision", 0) + "&k=" + str(doc, "imageKey")));
        return Reply.ok("OK", pageData(doc, p, f, t, pages));
    }

    private static Integer queryInt(Request r, String name) {
        String v = r.query().get(name);
        if (v == null || v.isEmpty()) return null;
        try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw Fail.invalid(name, "must be a whole number"); }
    }

    private Reply pageImage(String id, String kind, String file, Request r) {
        JsonObject doc = store.documents.get(id);
        if (doc == null || !(kind.equals("sign") || kind.equals("preview")) || !file.matches("\\d{1,4}\\.png"))
            throw Fail.status(404, "Not found");
        int n = Integer.parseInt(file.substring(0, file.length() - 4));
        if (n < 1 || n > integer(doc, "totalPages", 1)) throw Fail.status(404, "Not found");
        if (!str(doc, "imageKey").equals(r.query().get("k"))) throw Fail.status(403, "Forbidden");
        return Reply.png(Render.page(doc, n, kind.equals("preview")));
    }

    private Reply createSignature(Request r) {
        Session s = auth(r, null);
        JsonObject b = r.json();
        String image = str(b, "imName");
        if (image == null || image.isBlank()) throw Fail.invalid("imName", "is required");
        if (!s.userId().equals(str(b, "userId"))) return Reply.fail("The signature does not belong to this session");
        BufferedImage decoded = Render.decode(image);
        if (decoded == null) throw Fail.invalid("imName", "is not a readable image");
        BufferedImage styled = Render.aesthetic(decoded);
        if (styled == null) return Reply.fail("The signature is empty");
        JsonObject p = participantByUser(doc(s), s.userId());
        p.addProperty("aestheticRequests", integer(p, "aestheticRequests", 0) + 1);
        return Reply.ok("OK", obj("signWithAesthetic", Base64.getEncoder().encodeToString(Render.png(styled))));
    }

    private Reply submit(String id, Request r) {
        Session s = auth(r, id);
        JsonObject doc = doc(s), p = participantByUser(doc, s.userId());
        String why = whyCannotSign(doc, p);
        if (why != null) return Reply.fail(why);
        JsonObject b = r.json();
        String signType = str(b, "signType");
        if (signType != null && !signType.equals(str(doc, "signatureType", "1")))
            return Reply.fail("Signature type " + signType + " is not allowed for this document");
        JsonElement fields = b.get("customFields");
        if (fields != null && !fields.isJsonNull() && !fields.isJsonArray()) throw Fail.invalid("customFields", "must be an array");
        Map<String, String> given = new LinkedHashMap<>();
        if (fields != null && fields.isJsonArray()) for (JsonElement e : fields.getAsJsonArray()) {
            if (!e.isJsonObject() || str(e.getAsJsonObject(), "annotationId") == null)
                throw Fail.invalid("customFields", "each item needs an annotationId");
            String aid = str(e.getAsJsonObject(), "annotationId");
            JsonObject a = annotation(doc, aid);
            if (a == null || !s.userId().equals(str(a, "userId")) || str(a, "fieldType").equals("Signature"))
                return Reply.fail("Field " + aid + " is not one of your fields");
            given.put(aid, str(e.getAsJsonObject(), "value", ""));
        }
        List<JsonObject> own = annotationsOf(doc, s.userId());
        boolean needsSignature = false;
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject a : own) {
            String kind = str(a, "fieldType");
            if (kind.equals("Signature")) { needsSignature = true; continue; }
            String error = Fields.check(a, given.getOrDefault(str(a, "Id"), ""));
            if (error != null) return Reply.fail(error);
            String group = prop(a, "groupName");
            if (kind.equals("CheckBoxGroup") && group != null && !group.equals("None"))
                groups.computeIfAbsent(group, k -> new ArrayList<>()).add(a);
        }
        for (List<JsonObject> group : groups.values()) {
            String error = Fields.checkGroup(group, given);
            if (error != null) return Reply.fail(error);
        }
        String email = str(p, "email"), sign = str(b, "sign");
        if (sign != null && Render.decode(sign) == null) throw Fail.invalid("sign", "is not a readable image");
        if (sign == null && needsSignature) sign = store.rememberedSignatures.get(email);
        if (sign == null && needsSignature) return Reply.fail("Please sign the document before submitting");
        if (b.has("isRemember") && !b.get("isRemember").isJsonNull()) {
            if (bool(b, "isRemember") && sign != null) store.rememberedSignatures.put(email, sign);
            else if (!bool(b, "isRemember")) store.rememberedSignatures.remove(email);
        }
        JsonObject values = doc.getAsJsonObject("values");
        given.forEach(values::addProperty);
        p.addProperty("isSigned", true);
        p.addProperty("signedAt", store.timestamp());
        p.addProperty("signature", sign);
        p.addProperty("isAesthetic", bool(b, "isAesthetic") && bool(doc, "isAestheticEnable"));
        p.addProperty("signType", signType);
        if (b.get("documentGeolocation") != null) p.add("geolocation", b.get("documentGeolocation"));
        if (allSignersSigned(doc)) doc.addProperty("status", DOC_COMPLETED);
        doc.addProperty("revision", integer(doc, "revision", 0) + 1);
        return Reply.ok("Document signed successfully", null);
    }

    private Reply decline(String id, Request r) {
        Session s = auth(r, id);
        JsonObject doc = doc(s), p = participantByUser(doc, s.userId());
        String why = whyCannotSign(doc, p);
        if (why != null) return Reply.fail(why);
        JsonObject b = r.json();
        p.addProperty("declined", true);
        doc.add("decline", obj("userId", s.userId(), "email", str(p, "email"), "declineReason", str(b, "declineReason", ""),
                "documentLatitude", b.get("documentLatitude"), "documentLongitude", b.get("documentLongitude"),
                "userAgent", str(b, "userAgent"), "userIPAddress", str(b, "userIPAddress"),
                "userMacAddress", str(b, "userMacAddress"), "at", store.timestamp()));
        doc.addProperty("status", DOC_DECLINED);
        doc.addProperty("revision", integer(doc, "revision", 0) + 1);
        return Reply.ok("You declined the document", null);
    }

    private Reply feedback(String id, Request r) {
        Session s = auth(r, id);
        JsonObject b = r.json();
        JsonElement rating = b.get("rating");
        double value;
        try { value = rating != null && rating.isJsonPrimitive() ? rating.getAsDouble() : 0; } catch (NumberFormatException e) { value = 0; }
        if (value != Math.rint(value) || value < 1 || value > 5) throw Fail.invalid("rating", "must be a whole number from 1 to 5");
        JsonObject p = participantByUser(doc(s), s.userId());
        doc(s).getAsJsonArray("feedback").add(obj("userId", s.userId(), "email", str(p, "email"), "rating", (int) value,
                "feedbackText", str(b, "feedbackText"), "at", store.timestamp()));
        return Reply.ok("Thank you for your feedback", null);
    }
}
