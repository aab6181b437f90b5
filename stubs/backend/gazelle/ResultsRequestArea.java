/*
 * Part of the Gazelle service stand-in (see GazelleServer): requesting lab results from a physician, the
 * requests' history, connecting to a physician by PIN or access code, and the tests and charts of a lab
 * result. Its data is the "resultsRequests" block of gazelle-seed.json.
 * - "dtpServiceDetails": a request with no practice name, phone or date of service is answered "AP-10002";
 *   one for a practice and date already requested is answered "AP-10003" (the app asks whether to send it
 *   anyway and then sends it with forceEntry); any other is kept, "In progress", in the user's history: "200".
 * - "resultsHistory": the user's requests, seeded ones first.
 * - "connectPhysicianPin": a PIN the seed does not know is answered "400" "Link request for this PIN not
 *   found"; a known one with another last name or date of birth "400" "Patient details do not match"; one
 *   the user already linked "400" "Link already exists for vendor"; else the link is kept ("200").
 * - "accessCode": a code sent is accepted ("P") when it is the seed's, and kept; a query without a code
 *   answers "P" once the user's code was accepted, else "N".
 * - "labChart": the earlier values of a test (by test id), none for a test the seed has no history of.
 * - "consumerTestDescriptions": the seed's description of each code asked for.
 * It also adds to answers of other areas what this area keeps or seeds: a lab result's tests
 * ("syncLabResults"), the user-level flags ("userLevelFlag": "activeUser"), and which results an e-mail or fax
 * share named ("sharePhrInfo", "sharePhrFax": kept as "<profile id>/sharedResults").
 */
package gazelle;

import com.soltezo.quest.util.DateUtils2;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import static gazelle.GazelleAnswers.reply;
import static gazelle.GazelleAnswers.userOf;
import static gazelle.GazelleServer.array;
import static gazelle.GazelleServer.object;
import static gazelle.GazelleServer.text;

final class ResultsRequestArea {

    private ResultsRequestArea() {
    }

    /** The seed block of a user ("resultsRequests" by profile id), missing node when none. */
    private static JsonNode seedOf(GazelleServer s, ObjectNode user) {
        return s.seed().path("resultsRequests").path(text(user, "profileId"));
    }

    /** An object of the given field names and text values. */
    private static ObjectNode node(String... fields) {
        ObjectNode o = object();
        for (int i = 0; i + 1 < fields.length; i += 2) o.put(fields[i], fields[i + 1]);
        return o;
    }

    private static long millis(String date) {
        java.util.Date d = DateUtils2.parseDate(date);
        return d == null ? 0L : d.getTime();
    }

    /** The user's request history, started from the seed on first use. */
    private static ArrayNode history(GazelleServer s, ObjectNode user) {
        String key = text(user, "profileId") + "/resultsRequests";
        JsonNode kept = s.records.get(key);
        if (kept == null) {
            ArrayNode list = array();
            for (JsonNode h : seedOf(s, user).path("history")) {
                ObjectNode item = object();
                item.put("practiceName", text(h, "practiceName"));
                item.put("practicePhone", text(h, "practicePhone"));
                item.put("date", millis(text(h, "date")));
                item.put("dateCreated", millis(text(h, "dateCreated")));
                item.put("status", text(h, "status"));
                item.put("comment", text(h, "comment"));
                list.add(item);
            }
            s.records.put(key, list);
            kept = list;
        }
        return (ArrayNode) kept;
    }

    static void register(GazelleServer server) {
        server.on("dtpServiceDetails", (request, s) -> {
            ObjectNode user = userOf(request.path("requestIdentification"), s);
            if (user == null) return reply("S-10015", "No such profile");
            JsonNode detail = request.path("dtpServiceDetail");
            String practice = text(detail, "practiceName").trim();
            String phone = text(detail, "practicePhone").replace("-", "").trim();
            long date = detail.path("date").asLong();
            if (practice.isEmpty() || phone.isEmpty() || date == 0L) return reply("AP-10002", "Missing request details");
            ArrayNode history = history(s, user);
            if (!detail.path("forceEntry").asBoolean()) {
                for (JsonNode h : history) {
                    if (practice.equalsIgnoreCase(text(h, "practiceName")) && h.path("date").asLong() == date) {
                        return reply("AP-10003", "Results for this date were already requested");
                    }
                }
            }
            ObjectNode item = object();
            item.put("practiceName", practice);
            item.put("practicePhone", phone);
            item.put("date", date);
            item.put("dateCreated", System.currentTimeMillis());
            item.put("status", "In progress");
            item.put("comment", "Sent to " + practice + "; the results go to " + text(detail, "patientEmail") + ".");
            history.add(item);
            return reply("200", "Request submitted");
        });
        server.on("resultsHistory", (request, s) -> {
            ObjectNode user = userOf(request.path("requestIdentification"), s);
            ObjectNode r = reply("200", "OK");
            ObjectNode status = object();
            status.put("requestStatus", user == null ? array() : history(s, user));
            r.put("labResultRequestStatus", status);
            return r;
        });
        server.on("connectPhysicianPin", (request, s) -> {
            JsonNode patient = request.path("patient");
            ObjectNode user = s.userByProfile(text(patient, "token")) != null ? s.userByProfile(text(patient, "token")) : s.signedIn();
            String pin = text(patient, "pin");
            JsonNode found = null;
            for (JsonNode p : s.seed().path("resultsRequests").path("pins")) {
                if (pin.equals(text(p, "pin"))) found = p;
            }
            if (found == null || user == null) return reply("400", "Link request for this PIN not found");
            if (!text(found, "lastName").equalsIgnoreCase(text(patient, "last_name").trim())
                    || millis(text(found, "dob")) != millis(text(patient, "dob"))) {
                return reply("400", "Patient details do not match");
            }
            ArrayNode links = user.has("physicianLinks") ? (ArrayNode) user.get("physicianLinks") : user.putArray("physicianLinks");
            for (JsonNode l : links) {
                if (pin.equals(text(l, "pin"))) return reply("400", "Link already exists for vendor");
            }
            ObjectNode link = object();
            link.put("pin", pin);
            link.put("physician", text(found, "physician"));
            links.add(link);
            return reply("200", "Connected");
        });
        server.on("accessCode", (request, s) -> {
            JsonNode asked = request.path("labResultDownloadRequest");
            ObjectNode user = userOf(asked, s);
            String code = text(asked, "accessCode").trim();
            if (user != null && !code.isEmpty()
                    && code.equalsIgnoreCase(text(s.seed().path("resultsRequests"), "accessCode"))) {
                user.put("accessCodeAccepted", true);
            }
            ObjectNode r = reply("200", "OK");
            r.put("accessCode", user != null && user.path("accessCodeAccepted").asBoolean() ? "P" : "N");
            return r;
        });
        server.on("labChart", (request, s) -> {
            JsonNode asked = request.path("labResultDownloadRequest");
            ObjectNode user = userOf(asked, s);
            ObjectNode r = reply("200", "OK");
            ArrayNode points = r.putArray("labResultGraphResponse");
            JsonNode chart = user == null ? null : seedOf(s, user).path("charts").get(text(asked, "testsId"));
            if (chart != null) {
                for (JsonNode c : chart.path("values")) {
                    ObjectNode point = object();
                    point.put("testDate", text(c, "testDate"));
                    point.put("testResultValue", text(c, "value"));
                    point.put("flagValue", text(c, "flag"));
                    point.put("testResultUnit", text(chart, "unit"));
                    point.put("testNormalDesc", text(chart, "normal"));
                    points.add(point);
                }
            }
            return r;
        });
        server.on("consumerTestDescriptions", (request, s) -> {
            JsonNode known = s.seed().path("resultsRequests").path("descriptions");
            ArrayNode list = array();
            for (JsonNode asked : request.path("consumerTestDescriptions").path("consumerTestDescription")) {
                String code = text(asked, "code");
                if (!known.has(code)) continue;
                ObjectNode d = object();
                d.put("code", code);
                d.putArray("description").add(text(known, code));
                list.add(d);
            }
            ObjectNode r = reply("200", "OK");
            ObjectNode descriptions = object();
            descriptions.put("consumerTestDescription", list);
            r.put("consumerTestDescriptions", descriptions);
            return r;
        });

        // additions to other areas' answers
        GazelleServer.Handler labResults = server.handler("syncLabResults");
        server.on("syncLabResults", (request, s) -> {
            JsonNode answer = labResults.answer(request, s);
            ObjectNode user = userOf(request, s);
            JsonNode tests = user == null ? null : seedOf(s, user).path("tests");
            for (JsonNode summary : answer.path("labResultSummaries").path("labResultSummary")) {
                for (JsonNode result : summary.path("result")) {
                    ArrayNode mine = array();
                    for (JsonNode t : tests == null ? array() : tests.path(text(result, "resultId"))) {
                        ObjectNode test = object();
                        test.put("testId", text(t, "testId"));
                        test.put("testDescription", text(t, "name"));
                        test.put("testResult", node("value", text(t, "value"), "unit", text(t, "unit")));
                        test.put("referenceResult", node("value", text(t, "reference")));
                        test.put("flag", node("abnormalIndicator", text(t, "flag")));
                        test.put("chart", text(t, "chart"));
                        test.put("testConsumerDescId", text(t, "descriptionCode"));
                        mine.add(test);
                    }
                    ((ObjectNode) result).put("test", mine);
                }
            }
            return answer;
        });
        // the lab results a share names, kept by user ("P-1001/sharedResults"), newest share last
        for (String key : new String[]{"sharePhrInfo", "sharePhrFax"}) {
            GazelleServer.Handler share = server.handler(key);
            server.on(key, (request, s) -> {
                JsonNode answer = share.answer(request, s);
                ObjectNode user = userOf(request.path("requestIdentification"), s);
                JsonNode ids = request.path("shareInfo").path("labReports").path("selectiveReports").path("labResultSummaryId");
                if (ids.isMissingNode()) ids = request.path("fax").path("summaryId");
                if (user != null && ids.size() > 0 && "200".equals(text(answer, "responseHeader", "responseCode"))) {
                    String kept = text(user, "profileId") + "/sharedResults";
                    if (!s.records.containsKey(kept)) s.records.put(kept, array());
                    ((ArrayNode) s.records.get(kept)).add(ids);
                }
                return answer;
            });
        }
        GazelleServer.Handler levels = server.handler("userLevelFlag");
        server.on("userLevelFlag", (request, s) -> {
            ObjectNode answer = (ObjectNode) levels.answer(request, s);
            ObjectNode user = userOf(request, s);
            answer.put("activeUser", user != null && seedOf(s, user).path("activeUser").asBoolean());
            return answer;
        });
    }
}
