// Stand-in: part of the Talrovio backend stand-in (see TalrovioBackend). The reply formats the app reads.
package com.talrovio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;

/** A reply: status, headers, cookies and a body in the app's formats ({data: ...} or the errors list). */
public final class Reply {
  final int status;
  final String body;
  final String contentType;
  final List<String[]> headers = new ArrayList<>();

  private Reply(int status, String body, String contentType) {
    this.status = status;
    this.body = body;
    this.contentType = contentType;
  }

  /** 200 with {"data": value}. */
  public static Reply data(Object value) { return new Reply(200, Json.obj("data", value).toString(), "application/json"); }

  /** 200 with the JSON as it is (CMS document, plain objects). */
  public static Reply json(JsonElement value) { return new Reply(200, value.toString(), "application/json"); }

  /** A status with no body (the Call<Void> endpoints). */
  public static Reply empty(int status) { return new Reply(status, "", null); }

  public static Reply text(int status, String contentType, String body) { return new Reply(status, body, contentType); }

  /** The app's error body (BasicErrorResponse): {"errors":[{"error":{"detail","id","meta"}}]}. */
  public static Reply error(int status, String id, String detail) {
    JsonArray errors = new JsonArray();
    errors.add(Json.obj("error", Json.obj("detail", detail, "id", id, "meta", "")));
    return new Reply(status, Json.obj("errors", errors).toString(), "application/json");
  }

  public Reply header(String name, String value) {
    headers.add(new String[] {name, value});
    return this;
  }

  public Reply cookie(String name, String value) {
    return header("Set-Cookie", name + "=" + value + "; Path=/; HttpOnly");
  }

  MockResponse toMock() {
    MockResponse m = new MockResponse().setResponseCode(status);
    if (contentType != null) m.setHeader("Content-Type", contentType);
    for (String[] h : headers) m.addHeader(h[0], h[1]);
    m.setBody(body);
    return m;
  }
}
