// Stand-in: part of the Talrovio backend stand-in (see TalrovioBackend). Lab results, orders, direct
// messages, the identity check by questions (KBA) and the privacy (HIPAA) authorisation.
package com.talrovio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Results, orders and messages live in state "results", "orders", "messages" (by prsId); the KBA
 * questions in state "kbaQuestions", each user's right answers in its "kbaAnswers" and its SSN in "ssn".
 */
final class ResultsArea {
  void register(Router r, BackendState s) {
    r.post("api/getLabSummaries", x -> Reply.data(Json.array(mine(s, "results", x.user, "labDate"))));
    r.get("api/getLabDetail/{labId}", x -> labDetail(s, x));
    r.get("api/downloadLab/{labId}", x -> download(s, x));
    r.post("api/deleteLab", x -> deleteLab(s, x));
    r.post("api/faxLab", x -> fax(s, x));
    r.post("api/syncOrderStatus", x -> Reply.data(Json.obj("firstName", Json.str(x.user, "firstName"),
        "lastName", Json.str(x.user, "lastName"), "prsId", Json.str(x.user, "prsId"),
        "orders", Json.array(mine(s, "orders", x.user, "orderDate")))));
    r.get("api/getOrder/{orderId}", x -> order(s, x));
    r.post("api/getDirectMessages", x -> Reply.data(Json.array(mine(s, "messages", x.user, "receivedDate"))));
    r.get("api/getMessageDetail/{messageId}", x -> messageDetail(s, x));
    r.post("api/getKbaQuestions", x -> kbaQuestions(s, x));
    r.post("api/sendKbaAnswers", x -> kbaAnswers(s, x));
    r.get("api/verifyIDVAttempts", x -> Reply.data(Json.obj("status",
        Json.integer(x.user, "idvFailures", 0) >= rule(s, "idvMaxAttempts", 3) ? "locked" : "allowed")));
    r.post("api/generateOTPForIDV", x -> idvCode(s, x));
    r.post("api/verifyOTP", x -> idvVerify(s, x));
    r.post("api/inCodeStartOnboarding", x -> {
      x.user.addProperty("idvUuid", s.token(12));
      x.user.addProperty("idvToken", s.token(24));
      return Reply.data(Json.obj("uuid", Json.str(x.user, "idvUuid"), "token", Json.str(x.user, "idvToken")));
    });
    r.post("api/closeIncodeSession", x -> closeIdvSession(x));
    r.post("api/inCodeEkyc", x -> {
      boolean matched = !Json.str(x.user, "ssn").isEmpty(), stepUp = Json.str(x.user, "idvRisk").equals("high");
      if (matched && !stepUp) x.user.addProperty("kbaCompleted", true); // identity verified from the records alone
      return Reply.data(Json.obj("idvStatus", matched ? "Success" : "Fail", "stepupIDVRequired", stepUp));
    });
    r.get("api/retrieveIDVStatus", x -> x.query("uuid") == null || !x.query("uuid").equals(Json.str(x.user, "idvUuid"))
        ? Reply.error(404, "UNKNOWN_SESSION", "No identity session " + x.query("uuid"))
        : Reply.data(Json.obj("idvStatus", Json.str(x.user, "idvStatus").isEmpty() ? "Pending" : Json.str(x.user, "idvStatus"),
            "kbaStatus", Json.bool(x.user, "kbaCompleted") ? "KBA Passed" : "KBA Pending")));
    r.post("api/updateIncodeMetrics", x -> { s.list("metrics").add(x.body()); return Reply.empty(200); });
    r.post("api/saveresultsLLMMetrics", x -> { s.list("metrics").add(x.body()); return Reply.empty(200); });
    r.get("api/loadCache", x -> Reply.empty(x.query("_clearCache") == null ? 400 : 200));
    r.get("api/retrieveOverallResultInsightsStream", x -> insights(s, x));
    r.post("api/updateAccountSettingHipaa", x -> {
      x.user.addProperty("hipaaAuth", Json.bool(x.body(), "hipaaAuth"));
      return Reply.data(Json.obj("hipaaAuth", Json.bool(x.user, "hipaaAuth")));
    });
  }

  /** The user's items of a collection, not deleted, newest first. */
  private static List<JsonObject> mine(BackendState s, String collection, JsonObject user, String dateField) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonObject o : s.where(collection, "prsId", Json.str(user, "prsId"))) if (!Json.bool(o, "deleted")) out.add(o.deepCopy());
    out.sort(Comparator.comparing((JsonObject o) -> Json.str(o, dateField)).reversed());
    for (JsonObject o : out) o.remove("report");
    return out;
  }

  private static JsonObject result(BackendState s, Exchange x, String labId) {
    JsonObject r = s.find("results", "labId", labId);
    return r == null || Json.bool(r, "deleted") || !Json.str(r, "prsId").equals(Json.str(x.user, "prsId")) ? null : r;
  }

  private Reply labDetail(BackendState s, Exchange x) {
    JsonObject r = result(s, x, x.param("labId"));
    if (r == null) return Reply.error(404, "LAB_NOT_FOUND", "No result " + x.param("labId"));
    r.addProperty("read", true);
    StringBuilder rows = new StringBuilder();
    for (JsonElement e : r.getAsJsonArray("report")) {
      JsonObject t = e.getAsJsonObject();
      rows.append("<tr><td>").append(Json.str(t, "test")).append("</td><td>").append(Json.str(t, "value")).append(' ')
          .append(Json.str(t, "unit")).append("</td><td>").append(Json.str(t, "range")).append("</td><td>")
          .append(Json.str(t, "flag")).append("</td></tr>");
    }
    return Reply.text(200, "text/html", "<html><body><h2>" + Json.str(r, "resultNames") + "</h2><p>" + Json.str(r, "labDate")
        + " - " + Json.str(x.user, "firstName") + " " + Json.str(x.user, "lastName") + "</p><table>" + rows + "</table></body></html>");
  }

  /** One of the user's messages as a page: its sender, date, subject and text; opening it marks it read. */
  private Reply messageDetail(BackendState s, Exchange x) {
    JsonObject m = s.find("messages", "messageId", x.param("messageId"));
    if (m == null || Json.bool(m, "deleted") || !Json.str(m, "prsId").equals(Json.str(x.user, "prsId"))) {
      return Reply.error(404, "MESSAGE_NOT_FOUND", "No message " + x.param("messageId"));
    }
    m.addProperty("read", true);
    return Reply.text(200, "text/html", "<html><body><h2>" + html(Json.str(m, "subject")) + "</h2><p>" + html(Json.str(m, "fromAddress"))
        + " - " + Json.str(m, "receivedDate") + "</p><p>" + html(Json.str(m, "body")) + "</p></body></html>");
  }

  private static String html(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  /** The result as a one-page PDF, its lines written from the stored report. */
  private Reply download(BackendState s, Exchange x) {
    JsonObject r = result(s, x, x.param("labId"));
    if (r == null) return Reply.error(404, "LAB_NOT_FOUND", "No result " + x.param("labId"));
    List<String> lines = new ArrayList<>();
    lines.add(Json.str(r, "resultNames") + "  " + Json.str(r, "labDate"));
    lines.add(Json.str(x.user, "firstName") + " " + Json.str(x.user, "lastName"));
    for (JsonElement e : r.getAsJsonArray("report")) {
      JsonObject t = e.getAsJsonObject();
      lines.add(Json.str(t, "test") + ": " + Json.str(t, "value") + " " + Json.str(t, "unit") + " (" + Json.str(t, "range") + ") " + Json.str(t, "flag"));
    }
    return Reply.text(200, "application/pdf", pdf(lines));
  }

  private static String pdf(List<String> lines) {
    StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 780 Td 14 TL");
    for (String l : lines) text.append(" (").append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
    text.append(" ET");
    String[] objects = {
      "<< /Type /Catalog /Pages 2 0 R >>",
      "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
      "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
      "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
      "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream"};
    StringBuilder out = new StringBuilder("%PDF-1.4\n");
    List<Integer> offsets = new ArrayList<>();
    for (int i = 0; i < objects.length; i++) {
      offsets.add(out.length());
      out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
    }
    int xref = out.length();
    out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
    for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
    out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
    return out.toString();
  }

  private Reply deleteLab(BackendState s, Exchange x) {
    JsonObject r = result(s, x, x.str("labId"));
    if (r == null) return Reply.error(404, "LAB_NOT_FOUND", "No result " + x.str("labId"));
    r.addProperty("deleted", true);
    return Reply.empty(200);
  }

  private Reply fax(BackendState s, Exchange x) {
    JsonObject r = result(s, x, x.str("labId"));
    if (r == null) return Reply.error(404, "LAB_NOT_FOUND", "No result " + x.str("labId"));
    String number = x.str("faxNumber").replaceAll("[^0-9]", "");
    if (number.length() != 10) return Reply.error(400, "INVALID_FAX", "Enter a 10-digit fax number");
    if (x.str("recipient").trim().isEmpty()) return Reply.error(400, "MISSING_RECIPIENT", "Enter the recipient");
    s.list("outbox").add(Json.obj("channel", "FAX", "to", number, "recipient", x.str("recipient"), "labId", x.str("labId")));
    return Reply.empty(200);
  }

  /**
   * One order with its items and the totals summed from them, plus the physician fee of the rules: in the totals and,
   * as the app adds it up, as an item named "Physician service fee".
   */
  private Reply order(BackendState s, Exchange x) {
    JsonObject o = s.find("orders", "orderNumber", x.param("orderId"));
    if (o == null || !Json.str(o, "prsId").equals(Json.str(x.user, "prsId"))) return Reply.error(404, "ORDER_NOT_FOUND", "No order " + x.param("orderId"));
    JsonArray items = new JsonArray();
    double cart = 0;
    for (JsonElement e : o.getAsJsonArray("items")) {
      JsonObject i = e.getAsJsonObject();
      cart += Json.dbl(i, "price", 0);
      JsonObject item = orderItem(x.user, Json.str(i, "name"), Json.str(i, "code"), Json.str(i, "price"));
      for (String own : new String[] {"group", "itemPromoDiscount", "itemPromoCode"}) {
        if (i.has(own)) item.add(own, i.get(own)); // an item's own group and promotion, where it has them
      }
      items.add(item);
    }
    double fee = Json.dbl(s.section("rules"), "physicianServiceFee", 0);
    items.add(orderItem(x.user, "Physician service fee", "PSF", String.format(java.util.Locale.ROOT, "%.2f", fee)));
    JsonObject u = x.user;
    JsonObject attributes = Json.obj("address", Json.str(u, "address1") + ", " + Json.str(u, "city") + ", " + Json.str(u, "state") + " " + Json.str(u, "zipCode"),
        "appointment", Json.obj("confirmationCode", "", "qrCode", "", "token", ""), "cancelPolicy", "Orders can be cancelled until the sample is collected.",
        "created", System.currentTimeMillis(), "fedexTrackingFromPatient", "", "fedexTrackingToPatient", "", "homeKit", Json.bool(o, "homeKit"),
        "items", items, "lastStatusChangeDate", Json.str(o, "orderDate"), "nonRefundTax", "0.00", "number", Json.str(o, "orderNumber"),
        "orderId", Json.str(o, "orderNumber"), "patientData", Json.obj("address1", Json.str(u, "address1"), "address2", Json.str(u, "address2"),
            "city", Json.str(u, "city"), "dob", Json.str(u, "dateOfBirth"), "firstName", Json.str(u, "firstName"), "gender", Json.str(u, "sex"),
            "id", Json.str(u, "prsId"), "lastName", Json.str(u, "lastName"), "phone", Json.str(u, "primaryPhone"), "state", Json.str(u, "state"),
            "zip", Json.str(u, "zipCode")),
        "physician", Json.str(o, "providerFirstName") + " " + Json.str(o, "providerLastName"), "refundTotal", "0.00", "shippedDate", "",
        "status", Json.str(o, "status"), "totals", Json.obj("advancedAccess", 0.0, "cart", cart, "expirationDate", "",
            "physicianServiceFee", fee, "qbs", cart + fee, "questDirect", cart + fee, "tax", 0.0), "updated", "");
    JsonArray out = new JsonArray();
    out.add(Json.obj("attributes", attributes, "id", Json.str(o, "orderNumber"), "type", "order"));
    return Reply.data(out);
  }

  private static JsonObject orderItem(JsonObject user, String name, String code, String price) {
    return Json.obj("group", "TESTS", "howItWorksCategory", "", "itemPromoDiscount", "0", "meta",
        Json.obj("advancedAccess", false, "firstName", Json.str(user, "firstName"), "prsId", Json.str(user, "prsId")),
        "name", name, "names", Json.obj("friendly", name, "internal", code),
        "panel", false, "price", price, "productCode", code, "productId", code, "quantity", "1", "store", "TALROVIO");
  }

  // ---- identity check by phone code, and Ask AI ----

  private Reply idvCode(BackendState s, Exchange x) {
    String phone = Json.str(x.user, "primaryPhone");
    if (phone.isEmpty()) return Reply.error(400, "NO_PHONE", "Add a mobile number first");
    String code = String.format("%06d", Math.floorMod(s.token(4).hashCode(), 1000000));
    x.user.addProperty("idvCode", code);
    s.list("outbox").add(Json.obj("channel", "SMS", "to", phone, "code", code, "flow", "IDV"));
    return Reply.empty(200);
  }

  /**
   * Closes the user's identity-check session: the one the body names (uuid, token), else the user's open one (the
   * app's closeOnboarding sends only its source; a sign-out before any check sends both empty). Its token is
   * withdrawn, so the SDK's server drops the session; a session named that is not the user's open one is refused.
   */
  private Reply closeIdvSession(Exchange x) {
    String uuid = x.str("uuid"), token = x.str("token");
    if (!uuid.isEmpty() && !uuid.equals(Json.str(x.user, "idvUuid")) || !token.isEmpty() && !token.equals(Json.str(x.user, "idvToken"))) {
      return Reply.error(404, "UNKNOWN_SESSION", "No identity session " + uuid);
    }
    x.user.remove("idvUuid");
    x.user.remove("idvToken");
    return Reply.empty(200);
  }

  private Reply idvVerify(BackendState s, Exchange x) {
    if (Json.integer(x.user, "idvFailures", 0) >= rule(s, "idvMaxAttempts", 3)) return Reply.error(429, "IDV_LOCKED", "Too many attempts");
    if (Json.str(x.user, "idvCode").isEmpty() || !Json.str(x.user, "idvCode").equals(x.str("otp"))) {
      x.user.addProperty("idvFailures", Json.integer(x.user, "idvFailures", 0) + 1);
      return Reply.error(400, "CODE_INCORRECT", "The code is not right");
    }
    x.user.remove("idvCode");
    x.user.addProperty("idvFailures", 0);
    return Reply.empty(200);
  }

  /**
   * The answer to a question about the user's results, as server-sent events: one base64 chunk per
   * sentence, written from the stored reports, then the closing event.
   */
  private Reply insights(BackendState s, Exchange x) {
    String query = x.query("userQuery") == null ? "" : x.query("userQuery").trim();
    if (query.isEmpty()) return Reply.error(400, "EMPTY_QUERY", "Ask a question");
    List<String> sentences = new ArrayList<>();
    boolean outOfRangeOnly = query.toLowerCase().contains("range") || query.toLowerCase().contains("high") || query.toLowerCase().contains("low");
    for (JsonObject r : mine(s, "results", x.user, "labDate")) {
      JsonObject full = s.find("results", "labId", Json.str(r, "labId"));
      for (JsonElement e : full.getAsJsonArray("report")) {
        JsonObject t = e.getAsJsonObject();
        String flag = Json.str(t, "flag");
        if (outOfRangeOnly && flag.isEmpty()) continue;
        sentences.add("Your " + Json.str(t, "test") + " on " + Json.str(r, "labDate") + " was " + Json.str(t, "value") + " "
            + Json.str(t, "unit") + (flag.isEmpty() ? ", within the reference range " : ", " + flag.toLowerCase() + " against the reference range ")
            + Json.str(t, "range") + ". ");
      }
    }
    if (sentences.isEmpty()) sentences.add(outOfRangeOnly ? "None of your results is out of range. " : "You have no results to talk about yet. ");
    sentences.add("Talk with your doctor about what these results mean for you.");
    StringBuilder body = new StringBuilder();
    int id = s.next();
    for (String sentence : sentences) {
      body.append("id: ").append(id).append("\ndata: ")
          .append(java.util.Base64.getEncoder().encodeToString(sentence.getBytes(StandardCharsets.UTF_8))).append("\n\n");
    }
    body.append("id: ").append(id).append("\ndata: Stream complete ").append(id).append("\n\n");
    return Reply.text(200, "text/event-stream", body.toString());
  }

  // ---- identity check by questions ----

  private static int rule(BackendState s, String name, int def) { return Json.integer(s.section("rules"), name, def); }

  private static JsonObject kba(String type, Object lock, Object setId, Object questions, Object transaction) {
    return Json.obj("lockDuration", lock, "questionSetId", setId, "questions", questions, "resultType", type, "transactionId", transaction);
  }

  /** "locked" with the hours left (rounded up; the app shows "Account locked for N hours") while the user is locked out, else null. */
  private static Reply locked(JsonObject u) {
    long left = (long) Json.dbl(u, "kbaLockedUntil", 0) - System.currentTimeMillis();
    return left > 0 ? Reply.data(kba("locked", String.valueOf((left + 3_599_999L) / 3_600_000L), "", new JsonArray(), "")) : null;
  }

  private static Reply failure(BackendState s, JsonObject u) {
    int failures = Json.integer(u, "kbaFailures", 0) + 1;
    u.addProperty("kbaFailures", failures);
    if (failures >= rule(s, "kbaMaxAttempts", 3)) {
      u.addProperty("kbaFailures", 0);
      u.addProperty("kbaLockedUntil", System.currentTimeMillis() + 3_600_000L * rule(s, "kbaLockHours", 24));
      return locked(u);
    }
    return Reply.data(kba("failed", "", "", new JsonArray(), ""));
  }

  private Reply kbaQuestions(BackendState s, Exchange x) {
    JsonObject u = x.user;
    Reply lock = locked(u);
    if (lock != null) return lock;
    String ssn = x.str("ssn").replaceAll("[^0-9]", "");
    String seedSsn = Json.str(u, "ssn");  // the app sends the last four digits only
    if (ssn.isEmpty() || !ssn.equals(seedSsn.substring(Math.max(0, seedSsn.length() - 4)))) return failure(s, u);
    String transaction = s.token(8);
    u.addProperty("kbaTransaction", transaction);
    u.addProperty("kbaStarted", System.currentTimeMillis());
    JsonArray questions = new JsonArray();
    for (JsonElement e : s.list("kbaQuestions")) questions.add(e.deepCopy());
    return Reply.data(kba("questions", "", "SET" + s.section("rules").get("kbaQuestionSet").getAsString(), questions, transaction));
  }

  private Reply kbaAnswers(BackendState s, Exchange x) {
    JsonObject u = x.user, b = x.body();
    Reply lock = locked(u);
    if (lock != null) return lock;
    if (Json.str(u, "kbaTransaction").isEmpty() || !Json.str(u, "kbaTransaction").equals(Json.str(b, "transactionId"))) {
      return Reply.error(400, "UNKNOWN_TRANSACTION", "Start the identity check again");
    }
    u.remove("kbaTransaction");
    if (System.currentTimeMillis() - Json.dbl(u, "kbaStarted", 0) > 60_000L * rule(s, "kbaMinutes", 5)) {
      return Reply.data(kba("time_out", "", "", new JsonArray(), ""));
    }
    JsonObject right = u.has("kbaAnswers") ? u.getAsJsonObject("kbaAnswers") : new JsonObject();
    int correct = 0;
    JsonArray given = b.has("questionAnswers") ? b.getAsJsonArray("questionAnswers") : new JsonArray();
    for (JsonElement e : given) {
      JsonObject qa = e.getAsJsonObject();
      if (Json.str(right, Json.str(qa, "questionId")).equals(Json.str(qa, "answerId"))) correct++;
    }
    if (correct < right.size() || right.size() == 0) return failure(s, u);
    u.addProperty("kbaCompleted", true);
    u.addProperty("kbaFailures", 0);
    return Reply.data(kba("passed", "", "", new JsonArray(), ""));
  }
}
