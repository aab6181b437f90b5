// Stand-in: part of the Talrovio backend stand-in (see TalrovioBackend). A signed-in user's activity as the
// TalroVio tab and the results screen list it: timeline, results in progress, final results, requested history.
package com.talrovio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the collections the other areas keep ("results", "orders", "messages", "appointments", and
 * "labRequests" if the seed has any), always those of the signed-in user's prsId.
 */
final class ActivityArea {
  void register(Router r, BackendState s) {
    r.post("api/getTimeline", x -> timeline(s, x));
    r.post("api/getPartiallabsummaries", x -> Reply.data(inProgress(s, x.user)));
    r.post("api/getFinallabsummaries", x -> Reply.data(Json.array(results(s, x.user))));
    r.post("api/requestLabResultsHistory", x -> Reply.data(Json.array(mine(s, "labRequests", x.user))));
  }

  private static List<JsonObject> mine(BackendState s, String collection, JsonObject user) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject o : s.where(collection, "prsId", Json.str(user, "prsId"))) if (!Json.bool(o, "deleted")) out.add(o);
    return out;
  }

  private static List<JsonObject> results(BackendState s, JsonObject user) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject o : mine(s, "results", user)) {
      JsonObject c = o.deepCopy();
      c.remove("report");
      out.add(c);
    }
    out.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "labDate")).reversed());
    return out;
  }

  /** Orders not yet final, in the shape of a result in progress. */
  private static JsonArray inProgress(BackendState s, JsonObject user) {
    JsonArray out = new JsonArray();
    for (JsonObject o : mine(s, "orders", user)) {
      if (Json.str(o, "status").equals("FINAL") || Json.str(o, "status").equals("CANCELLED")) continue;
      out.add(Json.obj("firstName", Json.str(user, "firstName"), "lastName", Json.str(user, "lastName"),
          "prsId", Json.str(user, "prsId"), "labId", Json.str(o, "accession"), "labDate", Json.str(o, "orderDate"),
          "resultNames", Json.str(o, "description"), "status", Json.str(o, "status"), "description", Json.str(o, "description"),
          "read", false, "final", o.has("final") ? o.get("final") : new JsonObject(),
          "partial", o.has("partial") ? o.get("partial") : new JsonObject()));
    }
    return out;
  }

  /** One page holding every event, newest first. */
  private Reply timeline(BackendState s, Exchange x) {
    JsonObject u = x.user;
    String prsId = Json.str(u, "prsId");
    List<JsonObject> events = new ArrayList<>();
    for (JsonObject r : results(s, u)) {
      events.add(Json.obj("eventType", "report", "eventDate", Json.str(r, "labDate") + "T00:00:00", "prsId", prsId,
          "labId", Json.str(r, "labId"), "resultDate", Json.str(r, "labDate"), "client", Json.str(r, "client"),
          "redirectLink", Json.str(r, "redirectLink"), "warnMsg", Json.str(r, "warningPopupText"),
          "firstName", Json.str(u, "firstName"), "lastName", Json.str(u, "lastName"), "appointmentForOrderScheduled", false));
    }
    for (JsonObject m : mine(s, "messages", u)) {
      events.add(Json.obj("eventType", "message", "eventDate", Json.str(m, "receivedDate"), "prsId", prsId,
          "messageId", Json.str(m, "messageId"), "messageFrom", Json.str(m, "fromAddress"),
          "messageSubject", Json.str(m, "subject"), "appointmentForOrderScheduled", false));
    }
    for (JsonObject a : mine(s, "appointments", u)) {
      if (Json.str(a, "status").equals("CANCELLED")) continue;
      events.add(Json.obj("eventType", "appointment", "eventDate", Json.str(a, "appointmentDate") + "T" + Json.str(a, "appointmentTime") + ":00",
          "prsId", prsId, "appointmentId", Json.str(a, "appointmentId"), "confirmation", Json.str(a, "confirmationCode"),
          "appointmentForOrderScheduled", false));
    }
    events.sort(Comparator.comparing((JsonObject o) -> Json.str(o, "eventDate")).reversed());
    JsonArray content = new JsonArray();
    for (JsonElement e : Json.array(events)) content.add(e);
    int n = content.size();
    return Reply.data(Json.obj("content", content, "empty", n == 0, "first", true, "last", true, "number", 0,
        "numberOfElements", n, "size", n, "totalElements", n, "totalPages", 1));
  }
}
