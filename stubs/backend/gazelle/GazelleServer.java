/*
 * Stand-in for the Gazelle health-record service (its servers can't be had): an HTTP server on this machine
 * (okhttp's MockWebServer, test scope) answering the request classes' URLs, "/gazelle/<key>" as
 * assets/apis.json names them, with JSON computed from the request body and an in-memory store seeded
 * from gazelle-seed.json beside this file. Started by the Gazelle runner and tests; the app is pointed
 * at it through its environment setting (environment_selection/selected_env_key).
 */
package gazelle;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class GazelleServer {

    /** Answers one request body for the store. */
    public interface Handler {
        JsonNode answer(JsonNode request, GazelleServer server) throws IOException;
    }

    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final JsonNodeFactory NODES = JsonNodeFactory.instance;

    private final MockWebServer web = new MockWebServer();
    private final Map<String, Handler> handlers = new HashMap<String, Handler>();
    private final Map<String, ObjectNode> usersByLogin = new LinkedHashMap<String, ObjectNode>();
    private final Map<String, ObjectNode> usersByProfile = new LinkedHashMap<String, ObjectNode>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final AtomicInteger devices = new AtomicInteger();
    private JsonNode seed;

    public GazelleServer() throws IOException {
        this(new File(dir(), "gazelle-seed.json"));
    }

    public GazelleServer(File seedFile) throws IOException {
        seed = MAPPER.readTree(seedFile);
        for (JsonNode user : seed.get("users")) {
            ObjectNode copy = (ObjectNode) user;
            usersByLogin.put(user.get("loginId").getTextValue().toLowerCase(), copy);
            usersByProfile.put(user.get("profileId").getTextValue(), copy);
        }
        GazelleAnswers.register(this);
        MedicalArea.register(this);
        ContactsArea.register(this);
        SharingArea.register(this);
        IdentityArea.register(this);
        ResultsRequestArea.register(this);
        ProfileMessagesArea.register(this);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String key = path.substring(path.lastIndexOf('/') + 1);
                calls.add(key);
                Handler handler = handlers.get(key);
                if (handler == null) return new MockResponse().setResponseCode(404).setBody("no such service: " + key);
                try {
                    String body = request.getBody().readUtf8();
                    JsonNode answer = handler.answer(body.length() == 0 ? NODES.objectNode() : MAPPER.readTree(body), GazelleServer.this);
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(MAPPER.writeValueAsString(answer));
                } catch (ProfileMessagesArea.Refused e) {
                    return new MockResponse().setResponseCode(e.status).setHeader("Content-Type", "application/json").setBody(e.body.toString());
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }
        });
    }

    private static File dir() {
        File here = new File("stubs/backend/gazelle");
        return here.isDirectory() ? here : new File(System.getProperty("user.dir"), "stubs/backend/gazelle");
    }

    public void start() throws IOException {
        web.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    /** The base URL the app's environment setting points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + web.getPort() + "/";
    }

    public void on(String key, Handler handler) {
        handlers.put(key, handler);
    }

    /** Per-user records of the medical area, "profileId/kind" to its list or object. */
    final Map<String, JsonNode> records = new java.util.concurrent.ConcurrentHashMap<String, JsonNode>();

    /** A user's medical records of one kind ("P-1001/medications"), or null when none were used yet. */
    public JsonNode record(String key) {
        return records.get(key);
    }

    /** The handler registered for a key, or null. */
    public Handler handler(String key) {
        return handlers.get(key);
    }

    /** The service keys called so far, in order. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<String>(calls);
        }
    }

    public JsonNode seed() {
        return seed;
    }

    public ObjectNode userByLogin(String loginId) {
        return loginId == null ? null : usersByLogin.get(loginId.toLowerCase());
    }

    public ObjectNode userByProfile(String profileId) {
        return profileId == null ? null : usersByProfile.get(profileId);
    }

    public Iterator<ObjectNode> users() {
        return usersByLogin.values().iterator();
    }

    public void addUser(ObjectNode user) {
        usersByLogin.put(user.get("loginId").getTextValue().toLowerCase(), user);
        usersByProfile.put(user.get("profileId").getTextValue(), user);
    }

    private volatile ObjectNode signedIn;

    /** The user of the current session (the service keys it on the device's access key; one device here). */
    public ObjectNode signedIn() {
        return signedIn;
    }

    public void signIn(ObjectNode user) {
        signedIn = user;
    }

    private final List<String> outbox = Collections.synchronizedList(new ArrayList<String>());

    /** The e-mails the service sent (user names, confirmations), oldest first. */
    public List<String> outbox() {
        return outbox;
    }

    public int nextDevice() {
        return devices.incrementAndGet();
    }

    public static ObjectNode object() {
        return NODES.objectNode();
    }

    public static ArrayNode array() {
        return NODES.arrayNode();
    }

    /** A text field of a node, "" when absent. */
    public static String text(JsonNode node, String... path) {
        JsonNode at = node;
        for (String p : path) {
            if (at == null) return "";
            at = at.get(p);
        }
        return at == null || at.isNull() ? "" : at.asText();
    }
}
