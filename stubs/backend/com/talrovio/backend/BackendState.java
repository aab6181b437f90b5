// Stand-in: part of the Talrovio backend stand-in (see TalrovioBackend). The server's state, in memory.
package com.talrovio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows: the seed's collections (users, locations, reasons, appointments,
 * results, messages, cms, mobileProperties) as mutable JSON trees, plus the issued CSRF pairs and
 * the signed-in sessions. Callers hold the lock on this object (the dispatcher does).
 */
public final class BackendState {
  public static final String SESSION_COOKIE = "SESSION";

  private final JsonObject root;
  private final SecureRandom random = new SecureRandom();
  /** CSRF-TOKEN cookie value -> the x-csrf-token header value issued with it. */
  private final Map<String, String> csrf = new HashMap<>();
  /** session id -> user name. */
  private final Map<String, String> sessions = new HashMap<>();
  /** CSRF-TOKEN cookie value -> session id of the sign-in made with it. */
  private final Map<String, String> csrfSession = new HashMap<>();
  /** sessions still waiting for their MFA code. */
  private final java.util.Set<String> mfaPending = new java.util.HashSet<>();
  private int sequence = 1000;

  private BackendState(JsonObject root) { this.root = root; }

  public static BackendState load(Path seed) throws IOException {
    String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
    return new BackendState(JsonParser.parseString(text).getAsJsonObject());
  }

  /** A top-level collection of the seed (created empty when missing). */
  public synchronized JsonArray list(String name) {
    if (!root.has(name)) root.add(name, new JsonArray());
    return root.getAsJsonArray(name);
  }

  /** A top-level object of the seed (created empty when missing). */
  public synchronized JsonObject section(String name) {
    if (!root.has(name)) root.add(name, new JsonObject());
    return root.getAsJsonObject(name);
  }

  /** The items of a collection whose field equals value (case-insensitive). */
  public synchronized List<JsonObject> where(String collection, String field, String value) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : list(collection)) {
      JsonObject o = e.getAsJsonObject();
      if (Json.str(o, field).equalsIgnoreCase(value)) out.add(o);
    }
    return out;
  }

  public synchronized JsonObject find(String collection, String field, String value) {
    List<JsonObject> l = where(collection, field, value);
    return l.isEmpty() ? null : l.get(0);
  }

  public synchronized JsonObject user(String userName) { return find("users", "username", userName); }

  /** A fresh number for ids and confirmation codes. */
  public synchronized int next() { return ++sequence; }

  /** A new id: prefix and a fresh number, that no item of the named collections holds in its field. */
  public synchronized String freshId(String prefix, String field, String... collections) {
    while (true) {
      String id = prefix + next();
      boolean held = false;
      for (String c : collections) held |= find(c, field, id) != null;
      if (!held) return id;
    }
  }

  public synchronized String token(int bytes) {
    byte[] b = new byte[bytes];
    random.nextBytes(b);
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x));
    return sb.toString();
  }

  // ---- CSRF and sessions ----

  public synchronized boolean csrfEnabled() {
    return "true".equals(Json.str(section("mobileProperties"), "isCSRFEnable"));
  }

  /** Issues a new pair: [cookie value, header value]. */
  public synchronized String[] issueCsrf() {
    String[] pair = {token(16), token(16)};
    csrf.put(pair[0], pair[1]);
    return pair;
  }

  public synchronized boolean csrfValid(String cookie, String header) {
    return cookie != null && header != null && header.equals(csrf.get(cookie));
  }

  /** Signs a user in: a new session, also bound to the CSRF cookie the sign-in came with. */
  public synchronized String openSession(String userName, String csrfCookie, boolean needsMfa) {
    String id = token(20);
    sessions.put(id, userName);
    if (needsMfa) mfaPending.add(id);
    if (csrfCookie != null) csrfSession.put(csrfCookie, id);
    return id;
  }

  /** The signed-in user for a session cookie or, failing that, for the CSRF cookie it signed in with. */
  public synchronized JsonObject sessionUser(String sessionCookie, String csrfCookie) {
    String id = sessionId(sessionCookie, csrfCookie);
    String name = id == null ? null : sessions.get(id);
    JsonObject u = name == null ? null : user(name);
    return u == null || Json.bool(u, "deactivated") ? null : u;
  }

  private String sessionId(String sessionCookie, String csrfCookie) {
    if (sessionCookie != null && sessions.containsKey(sessionCookie)) return sessionCookie;
    return csrfCookie == null ? null : csrfSession.get(csrfCookie);
  }

  /** True while the session of this request has not passed its MFA code. */
  public synchronized boolean mfaPending(String sessionCookie, String csrfCookie) {
    return mfaPending.contains(sessionId(sessionCookie, csrfCookie));
  }

  public synchronized void mfaPassed(String sessionCookie, String csrfCookie) {
    mfaPending.remove(sessionId(sessionCookie, csrfCookie));
  }

  /** Ends the session of this request. */
  public synchronized void closeSession(String sessionCookie, String csrfCookie) {
    String id = sessionId(sessionCookie, csrfCookie);
    if (id != null) sessions.remove(id);
    csrfSession.values().removeIf(v -> !sessions.containsKey(v));
  }

  /** Ends every session of a user. */
  public synchronized void closeSessions(String userName) {
    sessions.values().removeIf(userName::equalsIgnoreCase);
    csrfSession.values().removeIf(id -> !sessions.containsKey(id));
  }
}
