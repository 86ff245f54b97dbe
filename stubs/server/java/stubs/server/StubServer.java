/*
 * Stand-in for the app's backend server, which is not part of this repository. It listens on
 * loopback and speaks the protocol the app's code uses: JSON POSTs carrying "Module" (to the
 * Volley URL and to <service URL>/TCMSData), multipart uploads, and the
 * {"Response_Code", "Status"} envelope. Login issues SessionId and JWTToken; later requests must
 * carry them (Response_Code "205" otherwise). Answers come from the seeded data file
 * stubs/server/data.json and from what the app submitted while the server runs (kept in memory).
 * Settings (port, version, AES key/IV) come from the file named by the environment variable
 * IMMS_STUB_SETTINGS or the system property imms.stub.settings (default stubs/imms-stub.properties);
 * the data file can be given with -Dimms.stub.data or as the second argument.
 *
 * Start: java -cp <gson.jar> stubs/server/java/stubs/server/StubServer.java [port] [data.json]
 * New modules: one line in registerModules(): on()/open() by Module, onPath() for uploads by path;
 * store(), setFlag() and listRows() are the generic handlers.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class StubServer {

    /** Answers one request; returns the response object (envelope included). */
    public interface Handler {
        JsonObject handle(Request request) throws Exception;
    }

    /** One decoded request: JSON body (or multipart fields), the session and the path. */
    public static final class Request {
        public final JsonObject body;
        public final String path;
        public final Map<String, List<String>> headers;
        public Session session;
        /** The Module as sent, or "/" + the path a handler was registered for with onPath. */
        public String module;

        Request(JsonObject body, String path, Map<String, List<String>> headers) {
            this.body = body;
            this.path = path;
            this.headers = headers;
        }

        public String get(String key) {
            return str(body, key);
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    /** A logged-in user: the user record from the data file plus the issued tokens. */
    public static final class Session {
        public final JsonObject user;
        public final String sessionId;
        public final String jwt;

        Session(JsonObject user, String sessionId, String jwt) {
            this.user = user;
            this.sessionId = sessionId;
            this.jwt = jwt;
        }
    }

    private static final String[] SESSION_KEYS = {"SessionId", "SessionID", "SESSION_ID", "Session_Id"};
    private static final Set<String> IGNORED_FILTER_KEYS = Set.of("Module", "Version", "SessionId", "SessionID", "SESSION_ID", "Session_Id");
    private static final String[] USER_KEYS = {"UserID", "UserId", "UserName", "User_Name", "Username", "LOGIN_ID", "FCMId"};
    private static final String[] SCHOOL_KEYS = {"School_ID", "School_Name", "Mandal_ID", "Mandal_Name", "Panchayat",
            "NoOfBoysBlocks", "NoOfGirlsBlocks", "SubmitFlag", "WaterSourceFlag", "Latitude", "Longitude", "Distance",
            "SchoolType", "TaggedShop", "Enrollment", "HeadMaster", "TaggedUid", "HMMobile", "SHGName", "SHGPhone", "SHGAadhaar"};

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    final Properties settings;
    final JsonObject data;
    final String baseUrl;
    final Map<String, Handler> modules = new HashMap<>();
    final Set<String> openModules = new HashSet<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, List<JsonObject>> stored = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String[]> otps = new HashMap<>();

    private StubServer(int port, Properties settings, JsonObject data) throws IOException {
        this.settings = settings;
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
        registerModules();
    }

    /** Starts a server on the port (0 = any free port) with the default settings and data files. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("imms.stub.data", "stubs/server/data.json")));
    }

    public static StubServer start(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        StubServer server = new StubServer(port, loadSettings(), data);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.parseInt(loadSettings().getProperty("server.port", "18080"));
        StubServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("IMMS stand-in server listening on " + server.baseUrl);
    }

    static Properties loadSettings() throws IOException {
        String path = System.getenv("IMMS_STUB_SETTINGS");
        path = path != null && !path.isEmpty() ? path : System.getProperty("imms.stub.settings");
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(Paths.get(path != null && !path.isEmpty() ? path : "stubs/imms-stub.properties"))) {
            p.load(in);
        }
        return p;
    }

    // ---------------------------------------------------------------- modules

    private void registerModules() {
        open("GET CAPTCHA", this::captcha);
        open("DEOMEOLOGIN", r -> login(r, findUser(r.get("UserID")), false));
        open("SingleSignOn", this::singleSignOn);
        open("SEND OTP", this::sendOtp);
        open("OTP VERIFICATION", this::verifyOtp);
        open("RESET PASSWORD", this::resetPassword);
        open("CHANGE PASSWORD", this::changePassword);
        open("FCM Notification", r -> store(r, "FCM status received"));
        on("Logout", r -> {
            sessions.remove(r.session.sessionId);
            return ok("Logged out successfully");
        });
        on("Data Fetching", r -> ok("Success", "HMNapkinsFlag", flag(r.session.user, "HMNapkinsFlag"),
                "Schools_List", schoolsOf(r.session.user)));
        on("First Time", r -> store(r, "Submitted successfully"));
        on("MOBILENO SUBMISSION", this::mobileNumber);
        on("Cooking Cost Data Submission", r -> setFlag(r, "CookingCostFlag", "N", "Cooking cost details submitted successfully"));
        on("KICHIDI HOTPONGAL DATA SUBMISSION", r -> setFlag(r, "KichidiPongalFlag", "Y", "Submitted successfully"));
        on("Notice Board", r -> listRows(r, "NoticeBoardData", "noticeBoard"));
        on("YOUTUBE LINKS", r -> put(listRows(r, "Youtube_Data", "youtubeLinks"), "SessionId", r.session.sessionId));
        on("NOTIFICATIONS DATA FETCHING", r -> listRows(r, "NotificationList", "notifications"));
        SupplierModules.register(this);
        HmServicesModules.register(this);
        SanitaryNapkinModules.register(this);
        SchoolStaffModules.register(this);
        HmProgrammesModules.register(this);
        KitchenModules.register(this);
        HmAttendanceModules.register(this);
        HmSuppliesModules.register(this);
        HomeModules.register(this);
        OfficerModules.register(this);
        JrCollegeModules.register(this);
        FormHostModules.register(this);
    }

    /** Registers a module that needs a valid session. */
    public void on(String module, Handler handler) {
        modules.put(module.toUpperCase(), handler);
    }

    /** Registers a handler for a path below a base URL, for requests not dispatched by Module. */
    public void onPath(String path, boolean open, Handler handler) {
        modules.put("/" + path, handler);
        if (open) {
            openModules.add("/" + path);
        }
    }

    /** Registers a module reachable without a session (login and password recovery). */
    public void open(String module, Handler handler) {
        on(module, handler);
        openModules.add(module.toUpperCase());
    }

    private JsonObject captcha(Request r) throws IOException {
        String text = randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        BufferedImage image = new BufferedImage(160, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 160, 50);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(text, 18, 36);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        storeRow("GET CAPTCHA", obj("DeviceId", r.get("DeviceId"), "Captcha", text));
        return obj("Response_Code", "200", "Response_Message", "Success",
                "Captcha_Value", Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    private JsonObject login(Request r, JsonObject user, boolean singleSignOn) {
        // a user's "AppVersion" is a newer version the server has published for that user
        if (!(user != null && user.has("AppVersion") ? str(user, "AppVersion") : settings.getProperty("app.version", "")).equals(r.get("Version"))) {
            return fail("204", "A new version of the app is available. Please update to continue.");
        }
        if (user == null || !singleSignOn && !str(user, "Password").equalsIgnoreCase(r.get("Password"))) {
            return fail("201", "Invalid Username or Password");
        }
        if ("Y".equals(str(user, "PasswordChangeRequired"))) {
            return fail("202", "Please change password to continue");
        }
        String userId = str(user, "UserID");
        sessions.values().removeIf(s -> s.user == user);
        Session s = new Session(user, randomText("0123456789ABCDEF", 32), randomText("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789", 48));
        sessions.put(s.sessionId, s);
        JsonObject district = row("districts", "District_ID", str(user, "District_ID"));
        String messageId = str(user, "Message_Id");
        boolean messageSeen = messageId.isEmpty() || !rows("First Time", obj("UserID", userId, "Message_Id", messageId)).isEmpty();
        JsonObject out = ok("Login Successful", "SessionId", s.sessionId, "JWTToken", s.jwt, "UserName", userId,
                "Designation", str(user, "Designation"), "District_ID", str(user, "District_ID"),
                "District_Name", str(district, "District_Name"), "Mandal_ID", str(user, "Mandal_ID"),
                "Last_Login", str(user, "Last_Login"), "Message_Id", messageId, "Remarks", str(user, "Remarks"),
                "IsFirstTime", messageSeen ? "N" : "Y");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("loginFlags").entrySet()) {
            out.addProperty(e.getKey(), flag(user, e.getKey()));
        }
        JsonArray schools = schoolsOf(user);
        out.add("Schools_List", schools);
        JsonArray badPhotos = new JsonArray();
        for (JsonElement school : schools) {
            rows("badPhotos", obj("SchoolID", str(school.getAsJsonObject(), "School_ID"))).forEach(badPhotos::add);
        }
        out.add("BadPhotoDetails", badPhotos);
        user.addProperty("Last_Login", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
        return out;
    }

    /** Login handed over from another app: the session it holds must be one this server issued. */
    private JsonObject singleSignOn(Request r) {
        Session held = sessions.get(r.get("SessionID"));
        if (!"Y".equals(r.get("IsSingleSignOnFlag")) || held == null
                || !str(held.user, "UserID").equalsIgnoreCase(r.get("AppUserId"))) {
            return fail("201", "Invalid single sign-on session. Please login again.");
        }
        return login(r, held.user, true);
    }

    private JsonObject sendOtp(Request r) {
        JsonObject user = findUser(r.get("UserID"));
        if (user == null || !str(user, "MobileNumber").equals(r.get("MobileNumber"))) {
            return fail("202", "Mobile number is not registered with this user");
        }
        String otp = randomText("0123456789", 6);
        otps.put(str(user, "UserID"), new String[]{otp, "N"});
        return ok("OTP sent to the registered mobile number", "OTP", otp);
    }

    private JsonObject verifyOtp(Request r) {
        JsonObject user = findUser(r.get("UserID"));
        String[] otp = user == null ? null : otps.get(str(user, "UserID"));
        if (otp == null || !otp[0].equals(r.get("OTP")) || !str(user, "MobileNumber").equals(r.get("MobileNumber"))) {
            return fail("202", "Invalid OTP");
        }
        otp[1] = "Y";
        return ok("OTP verified successfully");
    }

    private JsonObject resetPassword(Request r) {
        JsonObject user = findUser(r.get("UserID"));
        String[] otp = user == null ? null : otps.get(str(user, "UserID"));
        if (otp == null || !"Y".equals(otp[1]) || !str(user, "MobileNumber").equals(r.get("MobileNumber"))) {
            return fail("202", "Please verify the OTP first");
        }
        if (r.get("New_Password").isEmpty() || !r.get("New_Password").equals(r.get("Confirm_Password"))) {
            return fail("202", "New Password and Confirm Password should be same");
        }
        otps.remove(str(user, "UserID"));
        user.addProperty("Password", r.get("New_Password"));
        return ok("Password changed successfully");
    }

    private JsonObject changePassword(Request r) {
        JsonObject user = findUser(r.get("UserID"));
        if (user == null || !str(user, "MobileNumber").equals(r.get("MobileNumber"))
                || !str(user, "Password").equalsIgnoreCase(r.get("Old_Password"))) {
            return fail("202", "Invalid user details or old password");
        }
        if (r.get("New_Password").isEmpty() || r.get("New_Password").equalsIgnoreCase(r.get("Old_Password"))) {
            return fail("202", "New password should be different from the old password");
        }
        user.addProperty("Password", r.get("New_Password"));
        user.remove("PasswordChangeRequired");
        return ok("Password changed successfully");
    }

    private JsonObject mobileNumber(Request r) {
        String number = r.get("ContactNumber");
        if (!number.matches("[6-9]\\d{9}")) {
            return fail("202", "Please enter a valid mobile number");
        }
        JsonObject user = r.session.user;
        user.addProperty("MobileNumber", number);
        if ("HM".equalsIgnoreCase(str(user, "Designation"))) {
            JsonObject school = row("schools", "School_ID", str(user, "School_ID"));
            if (school != null) {
                school.addProperty("HMMobile", number);
                school.addProperty("HeadMaster", r.get("HMName"));
            }
        }
        return setFlag(r, "IsMobileNoRequired", "N", "Mobile number updated successfully");
    }

    // ---------------------------------------------------------------- generic helpers

    /** Stores the submission under r.module (with the session's user) and acknowledges it. */
    public JsonObject store(Request r, String status) {
        JsonObject row = r.body.deepCopy();
        for (String k : SESSION_KEYS) {
            row.remove(k);
        }
        if (r.session != null) {
            row.addProperty("UserID", str(r.session.user, "UserID"));
        }
        storeRow(r.module, row);
        return ok(status);
    }

    /** Stores the submission and sets one of the user's login flags, so the next login shows it. */
    public JsonObject setFlag(Request r, String flag, String value, String status) {
        r.session.user.getAsJsonObject("Flags").addProperty(flag, value);
        return store(r, status);
    }

    /**
     * Answers {"Response_Code":"200", key: [...]} with the rows of a seeded table plus the rows
     * stored under that name, filtered by the request's keys (see rows) and by the user's
     * designation or id where a row names one ("ForDesignation" "All" reaches everyone).
     */
    public JsonObject listRows(Request r, String key, String table) {
        JsonArray out = new JsonArray();
        String designation = str(r.session.user, "Designation");
        String userId = str(r.session.user, "UserID");
        for (JsonObject row : rows(table, r.body)) {
            String d = str(row, "ForDesignation");
            String u = str(row, "ForUserID");
            if ((d.isEmpty() || d.equalsIgnoreCase("All") || d.equalsIgnoreCase(designation))
                    && (u.isEmpty() || u.equalsIgnoreCase(userId))) {
                JsonObject copy = row.deepCopy();
                for (String link : new String[]{"DownloadLink", "RedirectionLink", "AcknowledgementLink"}) {
                    if (copy.has(link) && !str(copy, link).contains("://")) {
                        copy.addProperty(link, baseUrl + str(copy, link));
                    }
                }
                out.add(copy);
            }
        }
        return out.isEmpty() ? fail("201", "No data found") : ok("Success", key, out);
    }

    /**
     * Rows of a seeded table (data file) followed by rows stored under that name, keeping those
     * whose value agrees with the filter for every filter key the row also has.
     */
    public List<JsonObject> rows(String table, JsonObject filter) {
        List<JsonObject> all = new ArrayList<>();
        if (data.has(table)) {
            data.getAsJsonArray(table).forEach(e -> all.add(e.getAsJsonObject()));
        }
        all.addAll(stored.getOrDefault(table, List.of()));
        all.removeIf(row -> {
            for (String k : filter.keySet()) {
                if (!IGNORED_FILTER_KEYS.contains(k) && row.has(k) && filter.get(k).isJsonPrimitive()
                        && !str(row, k).equalsIgnoreCase(str(filter, k))) {
                    return true;
                }
            }
            return false;
        });
        return all;
    }

    public JsonObject row(String table, String key, String value) {
        List<JsonObject> found = rows(table, obj(key, value));
        return value.isEmpty() || found.isEmpty() ? null : found.get(0);
    }

    public void storeRow(String table, JsonObject row) {
        stored.computeIfAbsent(table, t -> new ArrayList<>()).add(row);
    }

    /** The schools a user works on: own school, else the mandal's, else the district's, else all. */
    public JsonArray schoolsOf(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject school : rows("schools", new JsonObject())) {
            JsonObject mandal = row("mandals", "Mandal_ID", str(school, "Mandal_ID"));
            boolean mine = !str(user, "School_ID").isEmpty() ? str(user, "School_ID").equals(str(school, "School_ID"))
                    : !str(user, "Mandal_ID").isEmpty() ? str(user, "Mandal_ID").equals(str(school, "Mandal_ID"))
                    : str(user, "District_ID").isEmpty() || str(user, "District_ID").equals(str(mandal, "District_ID"));
            if (mine) {
                JsonObject s = new JsonObject();
                for (String k : SCHOOL_KEYS) {
                    s.addProperty(k, k.equals("Mandal_Name") ? str(mandal, k) : str(school, k));
                }
                out.add(s);
            }
        }
        return out;
    }

    public JsonObject findUser(String userId) {
        return userId == null || userId.isEmpty() ? null : row("users", "UserID", userId);
    }

    String flag(JsonObject user, String name) {
        JsonObject own = user.getAsJsonObject("Flags");
        if (own == null) {
            user.add("Flags", own = new JsonObject());
        }
        return own.has(name) ? str(own, name) : str(data.getAsJsonObject("loginFlags"), name);
    }

    /** An uploaded file, or a seeded document (data "documents": Name, Text) as a one-page PDF. */
    byte[] file(String name) {
        if (files.containsKey(name)) {
            return files.get(name);
        }
        JsonObject doc = row("documents", "Name", name);
        return doc == null ? null : pdf(str(doc, "Text"));
    }

    static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 50 750 Td (" + text.replaceAll("[()\\\\]", " ") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** AES/GCM with the app's key and IV from the settings file, hex text as the app uses it. */
    public String aes(String text, boolean encrypt) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                new SecretKeySpec(hex(settings.getProperty("aes.key")), "AES"),
                new GCMParameterSpec(128, hex(settings.getProperty("aes.iv"))));
        if (!encrypt) {
            return new String(cipher.doFinal(hex(text)), StandardCharsets.UTF_8);
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static JsonObject ok(String status, Object... keyValues) {
        return put(fail("200", status), keyValues);
    }

    public static JsonObject fail(String code, String status) {
        return obj("Response_Code", code, "Status", status);
    }

    /** Adds key/value pairs (JsonElement values as they are, others as text) and returns o. */
    public static JsonObject put(JsonObject o, Object... keyValues) {
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) keyValues[i], (JsonElement) v);
            } else {
                o.addProperty((String) keyValues[i], v == null ? "" : v.toString());
            }
        }
        return o;
    }

    public static JsonObject obj(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return o;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private String randomText(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                byte[] file;
                synchronized (this) {
                    file = file(path.substring(1));
                }
                ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
                if (file != null) {
                    ex.getResponseBody().write(file);
                }
                return;
            }
            JsonObject response;
            try {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                JsonObject body = type != null && type.startsWith("multipart/form-data")
                        ? multipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))
                        : JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
                response = dispatch(new Request(body, path, ex.getRequestHeaders()));
            } catch (Exception e) {
                response = fail("201", "Invalid request: " + e.getMessage());
            }
            byte[] out = response.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    /**
     * Finds the handler: one registered with onPath for the path below the first segment (or its
     * first part, e.g. "FileUpload/uploadFile", "UploadSanitaryNapkinSignedDoc"), else the body's
     * "Module" (or "MODULE").
     */
    synchronized JsonObject dispatch(Request r) throws Exception {
        String[] parts = r.path.split("/");
        String subPath = parts.length > 2 ? String.join("/", List.of(parts).subList(2, parts.length)) : "";
        String module = modules.containsKey("/" + subPath) ? "/" + subPath
                : parts.length > 2 && modules.containsKey("/" + parts[2]) ? "/" + parts[2]
                : !r.get("Module").isEmpty() ? r.get("Module") : r.get("MODULE");
        r.module = module;
        module = module.startsWith("/") ? module : module.toUpperCase();
        Handler handler = modules.get(module);
        if (handler == null) {
            return fail("201", "Unknown module: " + module);
        }
        if (!openModules.contains(module)) {
            r.session = session(r);
            if (r.session == null) {
                return fail("205", "Session expired. Please login again.");
            }
        }
        return handler.handle(r);
    }

    /** The session named by the body (or the UserId header); null when ids or token disagree. */
    private Session session(Request r) {
        String header = r.header("UserId");
        String id = null;
        for (String k : SESSION_KEYS) {
            id = id == null || id.isEmpty() ? r.get(k) : id;
        }
        if ((id == null || id.isEmpty()) && header != null && header.contains("@")) {
            id = header.substring(header.lastIndexOf('@') + 1);
        }
        Session s = sessions.get(id);
        if (s == null) {
            return null;
        }
        String userId = str(s.user, "UserID");
        for (String k : USER_KEYS) {
            // The Aadhaar authentication's LOGIN_ID is the student's id: that module's session is its SESSION_ID.
            if (k.equals("LOGIN_ID") && r.module.equalsIgnoreCase(SanitaryNapkinModules.AADHAAR_AUTHENTICATION)) {
                continue;
            }
            if (r.body.has(k) && r.body.get(k).isJsonPrimitive() && !r.get(k).equalsIgnoreCase(userId)) {
                return null;
            }
        }
        String jwt = r.header("JWTToken");
        if (jwt != null && !jwt.equals(s.jwt)
                || header != null && !header.equalsIgnoreCase(userId + "@" + s.sessionId)) {
            return null;
        }
        return s;
    }

    /** Multipart fields become body keys; file parts are kept and served at the URL put in their key. */
    private JsonObject multipart(byte[] raw, String boundary) {
        JsonObject body = new JsonObject();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                String stored = "files/" + randomText("0123456789abcdef", 8) + "_" + file.group(1).replaceAll("[^\\w.-]", "_");
                synchronized (this) {
                    files.put(stored, value.getBytes(StandardCharsets.ISO_8859_1));
                }
                body.addProperty(name.group(1), baseUrl + stored);
            } else {
                body.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return body;
    }
}
