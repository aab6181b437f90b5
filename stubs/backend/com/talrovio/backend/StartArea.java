// Stand-in: part of the Talrovio backend stand-in (see TalrovioBackend). The start path: the mobile
// properties with the CSRF handshake, the visit reasons, and the CMS document of the CDN.
package com.talrovio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * guest/getMobileProperties/{platform}/{build}, guest/getReasons/{requestor}, cms_android.json, and the
 * app-wide content: guest/getUiProperties, guest/getTermsAndService.
 */
final class StartArea {
  /** Seed keys of mobileProperties that steer the server and are not sent to the app. */
  private static final String[] SERVER_ONLY = {"platforms", "minimumBuild", "latestBuild", "blockedBuilds"};

  void register(Router r, BackendState s) {
    r.get("guest/getMobileProperties/{platform}/{build}", x -> mobileProperties(s, x));
    r.get("guest/getReasons/{requestor}", x -> reasons(s, x));
    r.get("cms_android.json", x -> Reply.json(Json.obj("data", s.section("cms").deepCopy())));
    r.post("guest/getUiProperties", x -> Reply.data(s.section("uiProperties").deepCopy()));
    r.post("guest/getTermsAndService", x -> Reply.data(s.section("terms").deepCopy()));
  }

  private Reply mobileProperties(BackendState s, Exchange x) {
    JsonObject props = s.section("mobileProperties");
    String platform = x.param("platform");
    String build = x.param("build");
    boolean known = false;
    for (JsonElement p : props.getAsJsonArray("platforms")) known |= p.getAsString().equalsIgnoreCase(platform);
    if (!known) return Reply.error(404, "UNKNOWN_PLATFORM", "No properties for platform " + platform);
    for (JsonElement b : props.getAsJsonArray("blockedBuilds")) {
      if (b.getAsString().equals(build)) return Reply.error(403, "BUILD_BLOCKED", "Build " + build + " may not use this service");
    }
    JsonObject data = props.deepCopy();
    for (String k : SERVER_ONLY) data.remove(k);
    data.addProperty("isMandatoryUpdate", String.valueOf(compareVersions(build, Json.str(props, "minimumBuild")) < 0));
    data.addProperty("isSoftUpdate", String.valueOf(compareVersions(build, Json.str(props, "latestBuild")) < 0));
    Reply reply = Reply.data(data);
    return s.csrfEnabled() ? withCsrf(s, reply) : reply;
  }

  /** The sub-reasons of a requestor, or the main list; active ones only, by precedence. */
  private Reply reasons(BackendState s, Exchange x) {
    JsonObject all = s.section("reasons");
    String requestor = x.param("requestor");
    if (!all.has(requestor)) return Reply.error(404, "UNKNOWN_REQUESTOR", "No reasons for " + requestor);
    List<JsonObject> items = new ArrayList<>();
    for (JsonElement e : all.getAsJsonArray(requestor)) {
      JsonObject o = e.getAsJsonObject();
      if (!o.has("activeInd") || Json.bool(o, "activeInd")) items.add(o.deepCopy());
    }
    items.sort(Comparator.comparingInt(o -> Json.integer(o, "precedence", 0)));
    JsonArray out = new JsonArray();
    for (JsonObject o : items) {
      for (String flag : new String[] {"isExpand", "isSelected", "isMultiSelectionEnabled", "isFocousd", "isTestFoused"}) {
        if (!o.has(flag)) o.addProperty(flag, false);
      }
      out.add(o);
    }
    Reply reply = Reply.data(out);
    // The main list also opens a CSRF pair for a caller that has none yet (the app's fallback handshake).
    boolean hasPair = s.csrfValid(x.cookie("CSRF-TOKEN"), x.header("X-CSRF-TOKEN"));
    return s.csrfEnabled() && requestor.equals("MAIN") && !hasPair ? withCsrf(s, reply) : reply;
  }

  private static Reply withCsrf(BackendState s, Reply reply) {
    String[] pair = s.issueCsrf();
    return reply.header("Set-Cookie", "CSRF-TOKEN=" + pair[0] + "; Path=/").header("x-csrf-token", pair[1]);
  }

  /** Compares dotted build numbers numerically ("1.10" > "1.9"); an empty bound compares lowest. */
  static int compareVersions(String a, String b) {
    if (b.isEmpty()) return 1;
    String[] pa = a.split("\\."), pb = b.split("\\.");
    for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
      long va = i < pa.length ? number(pa[i]) : 0, vb = i < pb.length ? number(pb[i]) : 0;
      if (va != vb) return Long.compare(va, vb);
    }
    return 0;
  }

  private static long number(String part) {
    String digits = part.replaceAll("[^0-9]", "");
    return digits.isEmpty() ? 0 : Long.parseLong(digits);
  }
}
