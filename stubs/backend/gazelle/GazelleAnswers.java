/*
 * Part of the Gazelle service stand-in (see GazelleServer): the answers, one per service key.
 */
package gazelle;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.Iterator;

import static gazelle.GazelleServer.array;
import static gazelle.GazelleServer.object;
import static gazelle.GazelleServer.text;

final class GazelleAnswers {

    private GazelleAnswers() {
    }

    /** A response header; the services use "responseCode" or "status" for the outcome. */
    static ObjectNode header(String code, String message) {
        ObjectNode h = object();
        h.put("responseCode", code);
        h.put("status", code);
        h.put("responseMsg", message);
        h.put("responseMessage", message);
        h.put("transactionID", "T-" + System.nanoTime());
        return h;
    }

    static ObjectNode reply(String code, String message) {
        ObjectNode r = object();
        r.put("responseHeader", header(code, message));
        return r;
    }

    /** The user a request is about: any profile id or login id the request body carries, else the signed-in user. */
    static ObjectNode userOf(JsonNode request, GazelleServer server) {
        ObjectNode named = named(request, server);
        return named != null ? named : server.signedIn();
    }

    private static ObjectNode named(JsonNode request, GazelleServer server) {
        if (request == null) return null;
        if (request.isTextual()) {
            ObjectNode u = server.userByProfile(request.getTextValue());
            return u != null ? u : server.userByLogin(request.getTextValue());
        }
        Iterator<JsonNode> it = request.getElements();
        while (it.hasNext()) {
            ObjectNode u = named(it.next(), server);
            if (u != null) return u;
        }
        return null;
    }

    static ObjectNode patientProfile(ObjectNode user) {
        ObjectNode p = object();
        p.put("firstName", text(user, "firstName"));
        p.put("middleInitial", text(user, "middleInitial"));
        p.put("lastName", text(user, "lastName"));
        p.put("dateOfBirth", text(user, "dateOfBirth"));
        p.put("gender", text(user, "gender"));
        p.put("activeInd", "active".equals(text(user, "status")) ? "Y" : "N");
        ArrayNode contacts = array();
        ObjectNode email = object();
        email.put("contactType", "EMAIL");
        email.put("contactAttrValue", text(user, "email"));
        contacts.add(email);
        ObjectNode phone = object();
        phone.put("contactType", "PHONE");
        phone.put("contactAttrValue", text(user, "phone").replace("-", ""));
        contacts.add(phone);
        p.put("contacts", contacts);
        ObjectNode address = object();
        address.put("addressLine1", text(user, "addressLine1"));
        address.put("addressLine2", text(user, "addressLine2"));
        address.put("city", text(user, "city"));
        address.put("stateProvince", text(user, "state"));
        address.put("zipPostal", text(user, "zip"));
        address.put("country", "US");
        p.put("addresses", address);
        return p;
    }

    static void register(GazelleServer server) {
        server.on("registerDevice", (request, s) -> {
            int n = s.nextDevice();
            ObjectNode r = reply("200", "Device registered");
            ObjectNode device = object();
            device.put("deviceIdentifier", text(request, "deviceIdentifier"));
            device.put("accessKeyId", "AK-" + n);
            device.put("secretKeyId", "SK-" + n);
            r.put("registerDeviceResponse", device);
            return r;
        });
        server.on("activeVersion", (request, s) -> {
            ObjectNode r = reply("200", "OK");
            ObjectNode props = object();
            props.put("MOBILE_MinimumValidVersion", text(s.seed(), "minimumVersion"));
            props.put("MOBILE_ACTIVE_VERSIONS", text(s.seed(), "minimumVersion"));
            // the emergency-info (ICE) feature was retired on this date; the app notices only a recent one
            props.put("MOBILE_ICEExpiryDate", "2019-06-30");
            props.put("MOBILE_IISwitch", "0");
            r.put("mobileProps", props);
            return r;
        });
        // 0 signed in, 2 no such user, 3 inactive profile, 7 wrong password
        server.on("login", (request, s) -> {
            String loginId = text(request, "securityProfile", "loginId");
            String password = text(request, "securityProfile", "password");
            ObjectNode user = s.userByLogin(loginId);
            String code = user == null ? "2" : !password.equals(text(user, "password")) ? "7"
                    : "inactive".equals(text(user, "status")) ? "3" : "0";
            if (code.equals("0")) s.signIn(user);
            ObjectNode r = reply(code, code.equals("0") ? "Signed in" : "Sign-in refused");
            ObjectNode profile = object();
            ObjectNode patient = object();
            if (user != null && !code.equals("7")) {
                profile.put("loginId", text(user, "loginId"));
                patient.put("patientProfileId", text(user, "profileId"));
            }
            r.put("securityProfile", profile);
            r.put("patientId", patient);
            return r;
        });
        // userLockOutStatus "1" means not locked
        server.on("lockOut", (request, s) -> {
            ObjectNode r = reply("200", "OK");
            ObjectNode user = userOf(request, s);
            r.put("userLockOutStatus", user != null && "locked".equals(text(user, "status")) ? "0" : "1");
            r.put("mu2Flag", "false");
            return r;
        });
        server.on("patientProfileByStatus", (request, s) -> {
            ObjectNode user = userOf(request, s);
            if (user == null) return reply("3", "Not found");
            ObjectNode r = reply("active".equals(text(user, "status")) ? "0" : "9", "OK");
            r.put("patientProfile", patientProfile(user));
            ObjectNode id = object();
            id.put("patientProfileId", text(user, "profileId"));
            r.put("patientId", id);
            return r;
        });
        server.on("patientProfile", (request, s) -> {
            ObjectNode user = userOf(request, s);
            if (user == null) return reply("3", "Not found");
            ObjectNode r = reply("0", "OK");
            r.put("patientProfile", patientProfile(user));
            ObjectNode id = object();
            id.put("patientProfileId", text(user, "profileId"));
            r.put("patientId", id);
            return r;
        });
        // "7": the user has accepted the current terms, nothing to show; someone signing up (no user yet) gets them
        server.on("termsConditions", (request, s) -> {
            ObjectNode user = userOf(request, s);
            ObjectNode r = reply(user == null || user.has("termsPending") ? "0" : "7", "OK");
            r.put("versionNumber", "3");
            r.put("latestVersion", "3");
            r.put("versionText", "<p>Terms of use of the health-record service.</p>");
            ObjectNode tnc = object();
            tnc.put("versionNumber", "3");
            tnc.put("latestVersion", "3");
            tnc.put("versionText", "<p>Terms of use of the health-record service.</p>");
            tnc.put("versionText1", "<p>Terms of use of the health-record service.</p>");
            r.put("tncService", tnc);
            return r;
        });
        server.on("prefLanguageChange", (request, s) -> {
            ObjectNode user = userOf(request, s);
            ObjectNode r = reply("200", "OK");
            ObjectNode prefs = object();
            ArrayNode list = array();
            ObjectNode lang = object();
            lang.put("preferenceName", "LANGUAGE");
            ObjectNode option = object();
            option.put("preferenceOption", user == null ? "ENGLISH" : text(user, "language"));
            lang.put("preferenceOption", option);
            list.add(lang);
            prefs.put("preference", list);
            r.put("preferences", prefs);
            return r;
        });
        server.on("userLevelFlag", (request, s) -> {
            ObjectNode user = userOf(request, s);
            ObjectNode r = reply("200", "OK");
            r.put("profileId", user == null ? "" : text(user, "profileId"));
            r.put("activeInd", "Y");
            r.put("dtpPilotInd", user == null ? "0" : text(user, "dtpPilotInd"));
            return r;
        });
        server.on("logout", (request, s) -> {
            s.signIn(null);
            return reply("0", "Signed out");
        });
        // the user's lab result summaries, newest first (the app sorts them too)
        server.on("syncLabResults", (request, s) -> {
            ObjectNode user = userOf(request, s);
            ObjectNode r = reply("200", "OK");
            ObjectNode dto = object();
            dto.put("lastSynchDate", String.valueOf(System.currentTimeMillis()));
            ArrayNode summaries = array();
            if (user != null && user.has("labResults")) {
                for (JsonNode lab : user.get("labResults")) {
                    ObjectNode summary = object();
                    summary.put("code", text(lab, "summaryId"));
                    java.util.Date date = com.soltezo.quest.util.DateUtils2.parseDate(text(lab, "labReportDate"));
                    summary.put("labReportDate", date == null ? 0L : date.getTime());
                    summary.put("unreadInd", lab.path("unread").asBoolean());
                    ArrayNode results = array();
                    int n = 0;
                    for (JsonNode test : lab.get("tests")) {
                        ObjectNode result = object();
                        result.put("resultId", text(lab, "summaryId") + "-" + (++n));
                        result.put("resultDescription", test.asText());
                        results.add(result);
                    }
                    summary.put("result", results);
                    summaries.add(summary);
                }
            }
            dto.put("labResultSummary", summaries);
            r.put("labResultSummaries", dto);
            return r;
        });
        // reference lists (allergens for the allergy request 121; the other reference syncs get the same shape)
        server.on("syncReferenceInfo", (request, s) -> {
            ObjectNode r = reply("200", "OK");
            ArrayNode groups = array();
            ObjectNode group = object();
            ArrayNode allergens = array();
            for (JsonNode a : s.seed().path("allergens")) {
                ObjectNode allergen = object();
                allergen.put("allergenId", text(a, "id"));
                allergen.put("allergenName", text(a, "name"));
                allergen.put("allergenCatagory", text(a, "category"));
                allergen.put("allergenNameMappingId", text(a, "id"));
                allergens.add(allergen);
            }
            group.put("allergen", allergens);
            groups.add(group);
            r.put("allergies", groups);
            return r;
        });
        Messages.register(server);
        Accounts.register(server);
        server.on("syncRegistrationId", (request, s) -> reply("200", "OK"));
        // the reference list of states the request asks for, each marked a DTP or non-DTP state
        server.on("syncStatesList", (request, s) -> {
            ArrayNode states = array();
            if ("states".equals(text(request, "referenceInfos", "referenceType"))) {
                for (JsonNode st : s.seed().path("states")) {
                    ObjectNode state = object();
                    state.put("countryId", "US");
                    state.put("stateId", text(st, "code"));
                    state.put("stateName", text(st, "name"));
                    state.put("stateType", text(st, "type"));
                    state.put("updateTimeStamp", System.currentTimeMillis());
                    states.add(state);
                }
            }
            ObjectNode r = reply("200", "OK");
            ObjectNode list = object();
            list.put("state", states);
            r.putArray("dtpNonDTPStates").addObject().put("states", list);
            return r;
        });
    }
}
