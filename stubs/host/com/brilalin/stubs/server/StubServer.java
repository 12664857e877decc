// A small replacement server for the app's backend, written for tests and for starting the app by
// hand. It answers every endpoint the app's jobs reach, in the app's own wire formats (binary
// HTTPWorker stream, JSON object/array, multipart uploads, PNG and PDF downloads), computing each
// reply from the data file and the request, and it keeps what was uploaded for tests to read.
// Run: java -cp <test classes> com.brilalin.stubs.server.StubServer <port> <dataFile>
package com.brilalin.stubs.server;

import static com.brilalin.stubs.server.StubData.i;
import static com.brilalin.stubs.server.StubData.l;
import static com.brilalin.stubs.server.StubData.m;
import static com.brilalin.stubs.server.StubData.obj;
import static com.brilalin.stubs.server.StubData.s;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

/**
 * Serves a loopback HTTP backend on the JDK's built-in server, where one handler trims trailing
 * '/' and '?' from the path and then answers GETs with PNG images, multipart bodies with JSON,
 * listed paths with a binary stream, and everything else from JSON or form parameters, all from
 * StubData. A thrown Fail becomes its status with an id/title/description JSON, and any other
 * runtime exception becomes 400. Every non-GET request is kept as a Received with its final
 * status, unless it repeats an already synced survey body. Requests run on a thread pool, so
 * shared state is synchronized or atomic, and /app/syncStatus counts only earlier json-sync
 * uploads that were answered.
 */
public class StubServer {

    /** One request as it arrived: JSON body, multipart text parts or decoded binary fields, and files. */
    public static class Received {
        public final String path;
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public Map<String, Object> json = new LinkedHashMap<>();
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        /** The HTTP status it was answered with (errors are kept too). */
        public int status;
        boolean duplicate;

        Received(String path) {
            this.path = path;
        }

        /** A text part or field parsed as JSON (the app sends its uploads as JSON strings). */
        public Object json(String field) {
            return Json.parse(fields.get(field));
        }
    }

    /** An error answered as the app expects it: a status with a Message JSON. */
    static class Fail extends RuntimeException {
        final int status, id;
        final String title;

        Fail(int status, int id, String title, String description) {
            super(description);
            this.status = status;
            this.id = id;
            this.title = title;
        }
    }

    static final String BAD = "Something wrong with the request, Please ensure you are using right version";

    private final HttpServer http;
    private final StubData data;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final Set<String> syncedSurveys = Collections.synchronizedSet(new HashSet<>());
    private final Map<Integer, byte[]> profileImages = Collections.synchronizedMap(new HashMap<>());
    private final AtomicInteger surveyIds = new AtomicInteger(1000);
    private final Map<String, Integer> failing = new java.util.concurrent.ConcurrentHashMap<>();
    private volatile int routeUpdateCount;

    @SuppressWarnings("unchecked")
    private StubServer(int port, Path dataFile) throws IOException {
        data = new StubData((Map<String, Object>) Json.parse(Files.readString(dataFile)));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public static StubServer start(int port, Path dataFile) throws IOException {
        return new StubServer(port, dataFile);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + getPort();
    }

    /** What arrived on a path (e.g. "/app/json-sync"), oldest first; a re-sent survey (the same body) is kept once. */
    public List<Received> received(String path) {
        List<Received> r = new ArrayList<>();
        synchronized (received) {
            for (Received x : received) if (x.path.equals(path)) r.add(x);
        }
        return r;
    }

    /** Answers the next {@code times} requests on a path with an HTTP 500 error, as a failing backend would. */
    public void fail(String path, int times) {
        failing.put(path, times);
    }

    /** Sets the route update count the binary replies report in header upc, as after a route change on the backend. */
    public void routeUpdateCount(int count) {
        routeUpdateCount = count;
    }

    /** A list of the data file (e.g. "planograms") as the server answers from it: a row added here is served from then on, as after a change on the backend. */
    public List<Object> rows(String key) {
        return StubData.l(data.d.get(key));
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("Stub server on " + s.url());
    }

    // ---- request handling ----
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        while (path.length() > 1 && (path.endsWith("?") || path.endsWith("/"))) path = path.substring(0, path.length() - 1);
        Received rec = new Received(path);
        ex.getRequestHeaders().forEach((k, v) -> rec.headers.put(k, v.get(0)));
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            if (failing.getOrDefault(path, 0) > 0 && failing.merge(path, -1, Integer::sum) >= 0)
                throw new Fail(500, 3, "Error", "Server error");
            if (ex.getRequestMethod().equals("GET")) {
                get(ex, path);
                return;
            }
            String type = s(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(type, body, rec);
                reply(ex, 200, "application/json; charset=utf-8", Json.write(upload(ex, path, rec)).getBytes(StandardCharsets.UTF_8));
            } else if (binary(path)) {
                ex.getResponseHeaders().set("upc", "" + routeUpdateCount);
                reply(ex, 200, "application/octet-stream", binaryReply(path, ByteBuffer.wrap(body), rec));
            } else {
                params(ex, body, rec);
                Object r = json(ex, path, rec.json);
                if (r != null) reply(ex, 200, "application/json; charset=utf-8", Json.write(r).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Fail f) {
            reply(ex, f.status, "application/json; charset=utf-8", Json.write(obj("id", f.id, "title", f.title, "description", f.getMessage()))
                    .getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) { // unparsable body or a missing part: a bad request
            reply(ex, 400, "application/json; charset=utf-8", Json.write(obj("id", 3, "title", "Error", "description", BAD)).getBytes(StandardCharsets.UTF_8));
        } finally {
            rec.status = ex.getResponseCode();
            if (!rec.duplicate && !ex.getRequestMethod().equals("GET")) received.add(rec);
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Request parameters: a JSON body, else a form body, plus the query string. */
    @SuppressWarnings("unchecked")
    private static void params(HttpExchange ex, byte[] body, Received rec) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) rec.json = (Map<String, Object>) Json.parse(text);
        else form(text, rec.json);
        form(s(ex.getRequestURI().getRawQuery()), rec.json);
    }

    private static void form(String text, Map<String, Object> into) {
        for (String kv : text.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> need(Object userId) {
        if (i(userId) == -1) throw new Fail(400, 3, "Error", BAD);
        Map<String, Object> u = data.user(userId);
        if (u == null) throw new Fail(404, 2, "Error", "Invalid merchandiser code: no user with id " + s(userId));
        return u;
    }

    private static Map<String, Object> message(String description) {
        return obj("id", 1, "title", "Success", "description", description);
    }

    // ---- JSON object / array endpoints ----
    private Object json(HttpExchange ex, String path, Map<String, Object> p) throws IOException {
        switch (path) {
            case "/app/json-login":
            case "/app/authenticate": {
                if (s(p.get("surveyorCode")).isBlank()) need(null);
                Map<String, Object> u = data.userByCode(s(p.get("surveyorCode")));
                if (u == null) throw new Fail(404, 2, "Error", "Invalid merchandiser code: " + s(p.get("surveyorCode")));
                return path.equals("/app/json-login") ? data.loginJson(u) : message("Authenticated " + u.get("code"));
            }
            case "/app/refreshtoken":
                return message("Token saved for " + need(p.get("userId")).get("code"));
            case "/app/loadRoutes":
            case "/app/loadShopsUnvisited": {
                List<Object> r = new ArrayList<>();
                for (Map<String, Object> route : data.routesOf(need(p.get("surveyorId")), s(p.get("review_type"))))
                    r.add(data.routeJson(route));
                return r;
            }
            case "/app/uncaptured": {
                need(p.get("surveyorId"));
                Map<String, Object> shop = shop(p.get("shopId"));
                List<Object> visits = l(shop.get("visits"));
                int n = i(p.get("visits"));
                return obj("convertedShop", shop.get("convertedShop"),
                        "shopVisitsList", n > 0 && n < visits.size() ? visits.subList(visits.size() - n, visits.size()) : visits);
            }
            case "/shop-image": {
                if (data.userByCode(s(p.get("surveyorCode"))) == null) throw new Fail(404, 2, "Error", "Invalid merchandiser code");
                return obj("url", "shop-images/" + shop(p.get("shopId")).get("id"));
            }
            case "/app/merch-list": {
                List<Object> r = new ArrayList<>();
                for (Map<String, Object> x : data.merchandisersOf(need(p.get("supervisorId"))))
                    r.add(obj("id", x.get("id"), "fullName", x.get("name"), "title", x.get("name"), "userCode", x.get("code")));
                return r;
            }
            case "/app/get-evaluation-score":
                return data.evaluationJson(need(p.get("supervisorId")));
            case "/app/merchandiserScore":
                return data.evaluationJson(need(p.get("userId")));
            case "/app/iseScore":
            case "/app/productivityVisitBasedScore":
            case "/app/productivityUniqueBasedScore":
            case "/app/penaltyScore": {
                String list = path.equals("/app/iseScore") ? "ise" : path.equals("/app/penaltyScore") ? "penalty"
                        : path.contains("Visit") ? "visit" : "unique";
                return data.scoresJson(i(need(p.get("userId")).get("id")), s(p.get("scoreType")), list);
            }
            case "/app/ranking":
                return data.rankingJson(need(p.get("userId")), s(p.get("userType")));
            case "/app/syncStatus": {
                List<Object> r = new ArrayList<>();
                LocalDate asked = day(p.get("visitDate"));
                for (Map<String, Object> x : data.merchandisersOf(need(p.get("supervisorId")))) {
                    int synced = 0;
                    for (Received j : received("/app/json-sync")) {
                        Map<String, Object> survey = j.status == 200 ? m(j.json("audit_survey")) : null; // answered uploads only
                        if (survey != null && i(m(survey.get("surveyor")).get("merchandiserId")) == i(x.get("id"))
                                && asked != null && asked.equals(day(survey.get("visitTime")))) synced++;
                    }
                    r.add(obj("id", x.get("id"), "fullName", x.get("name"), "m_code", x.get("code"), "type", x.get("type"), "syncStatus", synced > 0 ? 1 : 0));
                }
                return r;
            }
            case "/app/server-time":
                need(p.get("userId"));
                return obj("time", p.get("time"), "difference", 0, "shopId", i(p.get("shopId")), "routeId", i(p.get("routeId")));
            case "/app/auditor-pdf":
                pdf(ex, need(p.get("surveyorId")), s(p.get("startDate")));
                return null; // already answered with the PDF bytes
            default:
                throw new Fail(404, 3, "Error", "No such endpoint: " + path);
        }
    }

    /** The day of a y-m-d date, with or without zero padding and a time after it (the app sends 2025-10-7); null for none. */
    private static LocalDate day(Object date) {
        String[] p = s(date).split("[- ]");
        try {
            return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Map<String, Object> shop(Object id) {
        Map<String, Object> shop = data.byId("shops", i(id));
        if (shop == null) throw new Fail(404, 3, "Error", "No shop with id " + s(id));
        return shop;
    }

    // ---- multipart uploads ----
    private static void multipart(String type, byte[] body, Received rec) {
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                rec.files.put(name, content);
                rec.fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                rec.fields.put(name, new String(content, StandardCharsets.ISO_8859_1));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int k = from; k <= a.length - b.length; k++) {
            for (int j = 0; j < b.length; j++) if (a[k + j] != b[j]) continue outer;
            return k;
        }
        return -1;
    }

    private Map<String, Object> upload(HttpExchange ex, String path, Received rec) {
        Map<String, Object> u = data.user(rec.headers.get("surveyorId"));
        if (u == null) throw new Fail(404, 0, "Error", "This device is not authorized for using this application");
        for (String h : new String[]{"debug", "forceReLogin"})
            if (u.get(h) != null) ex.getResponseHeaders().set(h, s(u.get(h)));
        switch (path) {
            case "/app/json-sync":
            case "/sync-tertiary-data": {
                Map<String, Object> survey = m(rec.json(path.equals("/app/json-sync") ? "audit_survey" : "syncData"));
                if (!survey.containsKey("clientSurveyId")) throw new Fail(400, 3, "Error", "clientSurveyId is missing");
                rec.duplicate = !syncedSurveys.add(path + "/" + u.get("id") + "/" + rec.fields.get(path.equals("/app/json-sync") ? "audit_survey" : "syncData"));
                return obj("clientSurveyId", i(survey.get("clientSurveyId")), "date", data.serverDate(), "debugFlag", s(u.getOrDefault("debug", "N")),
                        "routeId", i(survey.getOrDefault("routeId", -1)), "shopId", i(m(survey.get("shop")).getOrDefault("id", survey.get("shopId"))));
            }
            case "/app/single-survey-json":
                return message("Received survey data of " + u.get("code"));
            case "/app/sync-attendance":
                return message("Received attendance of " + l(m(rec.json("attendanceData")).get("merchandiserAttendances")).size() + " merchandisers");
            case "/sync-modules-data":
                return message("Received module data of survey " + s(m(m(rec.json("data")).get("syncComplaintData")).get("surveyId")));
            case "/db-export-authentication":
                return message("Database upload allowed for " + u.get("code"));
            case "/download-db-file":
                return message("Received " + rec.files.size() + " database file(s)");
            case "/registerUser":
                return message("Registered shop " + s(m(rec.json("user")).get("shopName")));
            case "/updateProfile": {
                Map<String, Object> p = m(rec.json("profileData"));
                if (rec.files.containsKey("1")) profileImages.put(i(u.get("id")), rec.files.get("1"));
                return obj("imageUrl", profileImages.containsKey(i(u.get("id"))) ? "profile-images/" + u.get("id") : "",
                        "contact", p.getOrDefault("contact", u.get("phone")), "email", p.getOrDefault("email", u.get("email")),
                        "cnic", p.getOrDefault("cnic", u.get("cnic")));
            }
            default:
                throw new Fail(404, 3, "Error", "No such endpoint: " + path);
        }
    }

    // ---- binary HTTPWorker endpoints (always HTTP 200, errors in the stream) ----
    private static boolean binary(String path) {
        return List.of("/app/supervisor-login", "/app/refresh-routes", "/app/refresh-products", "/app/refresh-planograms",
                "/app/loadShops", "/new-update-profile", "/app/sync-supervisor", "/supervisor-data", "/upload-supervisor-data").contains(path);
    }

    private static int readInt(ByteBuffer in) {
        return in.remaining() >= 4 ? in.getInt() : 0;
    }

    private static String readString(ByteBuffer in) {
        byte[] b = new byte[Math.max(0, Math.min(readInt(in), in.remaining()))];
        in.get(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private byte[] binaryReply(String path, ByteBuffer in, Received rec) {
        StubData.Bin b = new StubData.Bin();
        Map<String, String> f = rec.fields;
        switch (path) {
            case "/app/supervisor-login": {
                f.put("userCode", readString(in));
                f.put("imei", readString(in));
                Map<String, Object> u = data.userByCode(f.get("userCode"));
                if (u == null) b.i(0).s("Invalid User Code");
                else data.supervisorLogin(b.i(1), u);
                break;
            }
            case "/app/refresh-routes":
            case "/app/refresh-products":
            case "/app/refresh-planograms": {
                f.put("userCode", readString(in));
                Map<String, Object> u = data.userByCode(f.get("userCode"));
                if (u == null || path.endsWith("planograms") && data.list("planograms").isEmpty()) b.i(0);
                else if (path.endsWith("routes")) data.routes(b.i(1), data.routesOf(u, null));
                else if (path.endsWith("planograms")) data.planograms(b.i(1));
                else {
                    data.channels(b.i(1), "channels", false);
                    data.channels(b, "chillers", true);
                }
                break;
            }
            case "/app/loadShops": {
                // job 9: s reviewType, i merchandiserId, i routeId; job 11: s type, i userOrMerchandiserId
                f.put("type", readString(in));
                boolean route = in.remaining() >= 8;
                f.put("id", "" + readInt(in));
                if (route) f.put("routeId", "" + readInt(in));
                List<Map<String, Object>> shops = data.shopsFor(f.get("type"), i(f.get("id")), route ? i(f.get("routeId")) : Integer.MIN_VALUE);
                b.i(shops.size());
                shops.forEach(sh -> data.shop(b, sh, true));
                break;
            }
            case "/new-update-profile": {
                f.put("param", readString(in));
                Map<String, Object> u = data.userByCode(f.get("param"));
                if (u == null) u = data.user(f.get("param"));
                if (u == null) b.i(0);
                else b.i(1).i(u.get("id")).s(u.get("name"));
                break;
            }
            case "/app/sync-supervisor":
                b.i(surveyIds.incrementAndGet());
                break;
            case "/supervisor-data": {
                f.put("userId", "" + readInt(in));
                f.put("routeId", "" + readInt(in));
                Map<String, Object> u = data.user(f.get("userId"));
                StubData.Bin list = new StubData.Bin();
                int n = 0;
                for (Map<String, Object> x : u == null ? List.<Map<String, Object>>of() : data.merchandisersOf(u)) {
                    for (Map<String, Object> r : data.routesOf(x, null)) {
                        if (i(r.get("id")) != i(f.get("routeId"))) continue;
                        List<Map<String, Object>> shops = data.shopsOf(r);
                        list.i(x.get("id")).s(x.get("name")).i(shops.size());
                        shops.forEach(sh -> list.i(sh.get("id")).s(sh.get("name")));
                        n++;
                    }
                }
                if (n == 0) b.i(0);
                else b.i(1).i(n).writeBytes(list.toByteArray());
                break;
            }
            case "/upload-supervisor-data": {
                for (String k : new String[]{"userId", "routeId", "merchandiserId", "shopId", "remarkId"}) f.put(k, "" + readInt(in));
                f.put("shopTimeStamp", readString(in));
                f.put("imageFlag", "" + readInt(in));
                if (f.get("imageFlag").equals("1")) {
                    byte[] img = new byte[Math.max(0, Math.min(readInt(in), in.remaining()))];
                    in.get(img);
                    rec.files.put("image", img);
                }
                b.i(data.user(f.get("userId")) == null || data.byId("shops", i(f.get("shopId"))) == null ? 0 : surveyIds.incrementAndGet());
                break;
            }
            default:
                throw new IllegalStateException(path);
        }
        return b.toByteArray();
    }

    // ---- downloads ----
    private void get(HttpExchange ex, String path) throws IOException {
        String[] parts = path.split("/");
        int id = parts.length == 3 ? i(parts[2]) : -1;
        String what = parts.length == 3 ? parts[1] : "";
        boolean known = what.equals("planogram") ? data.list("planograms").stream().anyMatch(p -> i(p.get("imageId")) == id)
                : what.equals("shop-images") ? data.byId("shops", id) != null : what.equals("profile-images") && profileImages.containsKey(id);
        if (!known) throw new Fail(404, 3, "Error", "No file " + path);
        reply(ex, 200, "image/png", what.equals("profile-images") ? profileImages.get(id) : png(id));
    }

    /** A small PNG whose colour depends on the id. */
    private static byte[] png(int id) throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, Color.HSBtoRGB((id % 12) / 12f, 0.6f, 0.9f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF naming the merchandiser and the date. */
    private static void pdf(HttpExchange ex, Map<String, Object> u, String date) throws IOException {
        String text = ("Report of " + u.get("name") + " (" + u.get("code") + ") for " + date).replaceAll("[()\\\\]", " ");
        String stream = "BT /F1 12 Tf 40 800 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int k = 0; k < objs.length; k++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        reply(ex, 200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}
