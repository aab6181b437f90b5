// Stand-in: part of the Talrovio backend stand-in (see TalrovioBackend). One request as the handlers see it.
package com.talrovio.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/** A received request: method, path (no leading '/'), path parameters, query, cookies and JSON body. */
public final class Exchange {
  public final RecordedRequest request;
  public final String method;
  public final String path;
  public final Map<String, String> params = new HashMap<>();
  final HttpUrl url;
  private final String rawBody;
  /** The signed-in user, set by the router for api/ paths. */
  public JsonObject user;

  Exchange(RecordedRequest request) {
    this.request = request;
    this.method = request.getMethod();
    this.url = request.getRequestUrl();
    String p = url.encodedPath();
    this.path = p.startsWith("/") ? p.substring(1) : p;
    this.rawBody = request.getBody().readUtf8();
  }

  public String param(String name) { return params.get(name); }

  public String query(String name) { return url.queryParameter(name); }

  public String header(String name) { return request.getHeader(name); }

  /** The value of one cookie from every Cookie header ("a=1; b=2"), or null. */
  public String cookie(String name) {
    for (String h : request.getHeaders().values("Cookie")) {
      for (String part : h.split(";")) {
        String t = part.trim();
        int eq = t.indexOf('=');
        if (eq > 0 && t.substring(0, eq).trim().equals(name)) return t.substring(eq + 1).trim();
      }
    }
    return null;
  }

  /** The JSON body as an object; an empty object when there is none. */
  public JsonObject body() {
    if (rawBody == null || rawBody.isEmpty()) return new JsonObject();
    JsonElement e = JsonParser.parseString(rawBody);
    return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
  }

  /** A string field of the body, "" when missing or null. */
  public String str(String name) { return Json.str(body(), name); }
}
