// Stand-in: replaces the onboarding SDK's server (the "omni" API the SDK in com.telrofen.welcome_sdk and the
// Talrovio app's onboarding-status poll call), which can't be had. A small working server on 127.0.0.1 (OkHttp's
// MockWebServer): each session is opened by a token the Talrovio backend stand-in issued, keeps its uploads in
// memory, and every answer is computed from them. Field names are this stand-in's own: the SDK reads the server's
// keys through string tables that are blank in this tree, so they can't be taken from the SDK's code.
package com.telrofen.omni;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The onboarding server. A session is known by its token (sent as X-Incode-Hardware-Id, or in the body of
 * omni/start, which may instead name the interview id when the SDK resumes); only tokens {@code issued} accepts
 * open one, and a session ends when its token is withdrawn (the app's backend closing it). The SDK's base path carries a "/0/" segment and the app's status poll does not; both reach the same
 * endpoints.
 */
public final class OmniStandIn implements AutoCloseable {
  /** Matched when a face image and the ID's portrait look alike at least this much (0..1). */
  public static final double MATCH_THRESHOLD = 0.80;

  private final MockWebServer server = new MockWebServer();
  private final Predicate<String> issued;
  private final Map<String, OmniSession> sessions = new LinkedHashMap<>();
  private int opened;
  private final List<String> log = Collections.synchronizedList(new ArrayList<>());

  private OmniStandIn(Predicate<String> issued) { this.issued = issued; }

  /** Starts on 127.0.0.1; {@code issued} says which session tokens the app's backend handed out. */
  public static OmniStandIn start(Predicate<String> issued) throws IOException {
    OmniStandIn s = new OmniStandIn(issued);
    s.server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        MockResponse r;
        synchronized (s.sessions) {
          try {
            r = s.route(request);
          } catch (RuntimeException e) {
            r = error(500, "SERVER_ERROR", String.valueOf(e));
          }
        }
        s.log.add(request.getMethod() + " " + request.getRequestUrl().encodedPath() + " -> " + r.getStatus().split(" ")[1]);
        return r;
      }
    });
    s.server.start(InetAddress.getByName("127.0.0.1"), 0);
    return s;
  }

  /** The server's root, as the app's mobile properties give it (IncodeApiUrl), without a trailing '/'. */
  public String baseUrl() { return "http://127.0.0.1:" + server.getPort(); }

  /** "METHOD /path -> status" for every request served so far. */
  public List<String> log() {
    synchronized (log) { return new ArrayList<>(log); }
  }

  /** The session opened with {@code token}, or null. */
  public OmniSession session(String token) {
    synchronized (sessions) { return sessions.get(token); }
  }

  @Override
  public void close() throws IOException { server.shutdown(); }

  private MockResponse route(RecordedRequest req) {
    String path = req.getRequestUrl().encodedPath().replaceFirst("^/+", "").replaceFirst("^0/", "");
    String method = req.getMethod();
    byte[] body = req.getBody().readByteArray();
    String key = method + " " + path;
    // The SDK's check of an API key: no key is valid here, so the licence check always fails.
    if (key.equals("GET health")) return error(403, "INVALID_API_KEY", "The API key is not valid");
    String token = req.getHeader("X-Incode-Hardware-Id");
    if (key.equals("POST omni/start")) {
      JsonObject in = json(body);
      if (token == null && in.has("token")) token = in.get("token").getAsString();
      // A resume names the interview instead of the token.
      if (token == null && in.has("interviewId")) {
        for (OmniSession known : sessions.values()) {
          if (known.interviewId.equals(in.get("interviewId").getAsString())) token = known.token;
        }
      }
      OmniSession s = open(token);
      if (s == null) return error(401, "UNKNOWN_TOKEN", "No onboarding session for this token");
      JsonObject out = new JsonObject();
      out.addProperty("token", s.token);
      out.addProperty("interviewId", s.interviewId);
      out.addProperty("flowType", "FLOW");
      return ok(out);
    }
    OmniSession s = open(token);
    if (s == null) return error(401, "UNKNOWN_TOKEN", "No onboarding session for this token");
    switch (key) {
      case "GET omni/onboarding/flow": return ok(s.flow());
      case "GET omni/feature-config": return ok(new JsonObject());
      case "POST omni/add/front-id": return upload(s, true, req, body);
      case "POST omni/add/back-id": return upload(s, false, req, body);
      case "POST omni/process/id": return s.front == null
          ? error(409, "NO_ID", "No ID front was uploaded") : ok(s.processId());
      case "GET omni/get/id-summary": return ok(s.idSummary());
      case "GET omni/get/ocr-data": return ok(s.ocr());
      case "POST omni/add/face": {
        OmniImage face = OmniImage.read(image(body));
        if (face == null) return error(400, "NO_IMAGE", "The request holds no readable image");
        return ok(s.addFace(face));
      }
      case "POST omni/process/face": return s.face == null || s.front == null
          ? error(409, "NOTHING_TO_MATCH", "A face and an ID front are needed") : ok(s.processFace(MATCH_THRESHOLD));
      case "POST omni/interview-events":
      case "POST omni/interview-events/single":
      case "POST omni/asset/info":
        s.events.add(json(body));
        return ok(new JsonObject());
      case "POST omni/add/device-fingerprint":
        s.deviceFingerprint = json(body);
        return success();
      case "POST omni/add/phone": {
        JsonObject in = json(body);
        if (!in.has("phone")) return error(400, "NO_PHONE", "The request holds no phone number");
        s.phone = in.get("phone").getAsString();
        return success();
      }
      case "GET omni/get/phone": {
        JsonObject out = new JsonObject();
        out.addProperty("phone", s.phone == null ? "" : s.phone);
        return ok(out);
      }
      case "GET omni/get/events-signature": return ok(s.eventsSignature());
      case "POST omni/session/attachFlow":
        s.flowAttached = true;
        return success();
      case "PUT omni/update":
        for (Map.Entry<String, JsonElement> e : json(body).entrySet()) s.updates.add(e.getKey(), e.getValue());
        return success();
      case "POST omni/log/frame/v2":
        s.framesLogged++;
        return success();
      case "POST liveness-stat": {
        String id = "stat-" + (s.livenessStats.size() + 1);
        s.livenessStats.put(id, json(body));
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        return ok(out);
      }
      case "GET omni/finish-status": return ok(s.finish());
      case "GET omni/get/onboarding/status": {
        JsonObject out = new JsonObject();
        out.addProperty("onboardingStatus", s.status());
        return ok(out);
      }
      default:
        if (key.startsWith("PUT liveness-stat/")) {
          JsonObject stat = s.livenessStats.get(key.substring("PUT liveness-stat/".length()));
          if (stat == null) return error(404, "NO_STAT", "No liveness statistic with this id");
          for (Map.Entry<String, JsonElement> e : json(body).entrySet()) stat.add(e.getKey(), e.getValue());
          return success();
        }
        return error(404, "NOT_FOUND", "No endpoint " + key);
    }
  }

  /** The session of a token while the app's backend holds it; one it closed (api/closeIncodeSession) is dropped. */
  private OmniSession open(String token) {
    if (token == null || token.isEmpty()) return null;
    if (!issued.test(token)) {
      sessions.remove(token);
      return null;
    }
    OmniSession s = sessions.get(token);
    if (s == null) {
      s = new OmniSession(token, "itv-" + (++opened));
      sessions.put(token, s);
    }
    return s;
  }

  private static MockResponse upload(OmniSession s, boolean front, RecordedRequest req, byte[] body) {
    OmniImage img = OmniImage.read(image(body));
    if (img == null) return error(400, "NO_IMAGE", "The request holds no readable image");
    return ok(s.addIdSide(front, img, req.getRequestUrl().queryParameter("idType")));
  }

  /** The image in a request: a JSON body's base64 "image" field, or the raw bytes. */
  static byte[] image(byte[] body) {
    JsonObject o = json(body);
    for (String k : new String[] {"image", "base64Image"}) {
      if (o.has(k) && o.get(k).isJsonPrimitive()) return Base64.getMimeDecoder().decode(o.get(k).getAsString());
    }
    return body;
  }

  static JsonObject json(byte[] body) {
    try {
      JsonElement e = JsonParser.parseString(new String(body, java.nio.charset.StandardCharsets.UTF_8));
      return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    } catch (RuntimeException e) {
      return new JsonObject();
    }
  }

  static MockResponse ok(JsonElement body) {
    return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(body.toString());
  }

  static MockResponse success() {
    JsonObject o = new JsonObject();
    o.addProperty("success", true);
    return ok(o);
  }

  static MockResponse error(int status, String code, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("status", status);
    o.addProperty("error", code);
    o.addProperty("message", message);
    return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(o.toString());
  }

  static JsonArray array(String... items) {
    JsonArray a = new JsonArray();
    for (String i : items) a.add(i);
    return a;
  }
}
