/*
 * Part of the Gazelle service stand-in (see GazelleServer): signing up. The security questions to
 * choose from, creating an account (kept in the store, so it can sign in) and the welcome e-mail.
 */
package gazelle;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import static gazelle.GazelleAnswers.reply;
import static gazelle.GazelleServer.array;
import static gazelle.GazelleServer.object;
import static gazelle.GazelleServer.text;

final class Accounts {

    private Accounts() {
    }

    static final String[] QUESTIONS = {"What was the name of your first pet?", "In what city were you born?",
            "What is your mother's maiden name?", "What was your first car?"};

    /** Keeps a patient profile's e-mail and phone (among its contacts) and its address on a user. */
    static void keepContactsAndAddress(ObjectNode user, JsonNode patient) {
        for (JsonNode c : patient.path("contacts")) {
            if ("EMAIL".equals(text(c, "contactType"))) user.put("email", text(c, "contactAttrValue"));
            if ("PHONE".equals(text(c, "contactType"))) user.put("phone", text(c, "contactAttrValue"));
        }
        JsonNode address = patient.path("addresses");
        if (!address.isObject()) return;
        user.put("addressLine1", text(address, "addressLine1"));
        user.put("city", text(address, "city"));
        user.put("state", text(address, "stateProvince"));
        user.put("zip", text(address, "zipPostal"));
    }

    static void register(GazelleServer server) {
        server.on("entireSecurityQuestions", (request, s) -> {
            ObjectNode r = reply("0", "OK");
            ArrayNode hints = array();
            for (int i = 0; i < QUESTIONS.length; i++) {
                ObjectNode h = object();
                h.put("securityHintId", String.valueOf(i + 1));
                h.put("securityHintType", "Q" + (i + 1));
                h.put("securityQuestion", QUESTIONS[i]);
                hints.add(h);
            }
            r.put("securityHints", hints);
            return r;
        });
        // 0 created, 7 the user name is taken ("7" has no status of its own: the app shows its general error)
        server.on("createAccount", (request, s) -> {
            JsonNode security = request.path("securityProfile");
            JsonNode patient = request.path("patientProfile");
            String loginId = text(security, "loginId");
            if (loginId.isEmpty() || s.userByLogin(loginId) != null) return reply("7", "User name taken");
            ObjectNode user = object();
            user.put("loginId", loginId);
            user.put("password", text(security, "password"));
            user.put("profileId", "P-" + (2000 + s.nextDevice()));
            user.put("status", "active");
            user.put("firstName", text(patient, "firstName"));
            user.put("middleInitial", text(patient, "middleInitial"));
            user.put("lastName", text(patient, "lastName"));
            user.put("dateOfBirth", text(patient, "dateOfBirth"));
            user.put("gender", text(patient, "gender"));
            keepContactsAndAddress(user, patient);
            user.put("language", text(request, "language"));
            user.put("dtpPilotInd", "0");
            user.putArray("labResults");
            user.put("securityHints", security.path("securityHints"));
            s.addUser(user);
            ObjectNode r = reply("0", "Account created");
            ObjectNode profile = object();
            profile.put("loginId", loginId);
            r.put("securityProfile", profile);
            ObjectNode id = object();
            id.put("patientProfileId", text(user, "profileId"));
            r.put("patientId", id);
            return r;
        });
        // 200: the user name went to the e-mail address on file; 404: no profile has this first and last name,
        // e-mail and date of birth
        server.on("forgotUserName", (request, s) -> {
            java.util.Iterator<ObjectNode> users = s.users();
            while (users.hasNext()) {
                ObjectNode u = users.next();
                if (text(u, "firstName").equalsIgnoreCase(text(request, "userName").trim())
                        && text(u, "lastName").equalsIgnoreCase(text(request, "lastName").trim())
                        && text(u, "email").equalsIgnoreCase(text(request, "emailAddress").trim())
                        && text(u, "dateOfBirth").equals(text(request, "dob").trim())) {
                    s.outbox().add(text(u, "email") + ": your user name is " + text(u, "loginId"));
                    return reply("200", "User name sent");
                }
            }
            return reply("404", "No matching account");
        });
        // forgot password: the user id and last name find the profile and its security questions (not the answers)
        server.on("passwordReset", (request, s) -> {
            ObjectNode user = s.userByLogin(text(request, "userId").trim());
            if (user == null || !text(user, "lastName").equalsIgnoreCase(text(request, "lastName").trim())) {
                return reply("1", "No matching account");
            }
            ObjectNode r = reply("0", "OK");
            ObjectNode profile = object();
            profile.put("loginId", text(user, "loginId"));
            profile.put("activeEnableInd", "Y");
            profile.put("initPasswordInd", "N");
            ArrayNode hints = array();
            for (JsonNode h : user.path("securityHints")) {
                ObjectNode q = object();
                q.put("securityHintId", text(h, "securityHintId"));
                q.put("securityHintType", text(h, "securityHintType"));
                q.put("securityQuestion", text(h, "securityQuestion"));
                hints.add(q);
            }
            profile.put("securityHints", hints);
            r.put("securityProfile", profile);
            ObjectNode id = object();
            id.put("empiPatientId", "E-" + text(user, "profileId"));
            id.put("patientProfileId", text(user, "profileId"));
            r.put("patientId", id);
            return r;
        });
        // 0 every answer given matches (case aside); 7 one does not; 9 the third miss in a row locks the profile
        server.on("checkSecurityAnswers", (request, s) -> {
            ObjectNode user = s.userByProfile(text(request, "patientId", "patientProfileId"));
            if (user == null) return reply("2", "Not found");
            if ("locked".equals(text(user, "status"))) return reply("9", "Locked");
            int given = 0;
            boolean match = true;
            for (JsonNode answer : request.path("securityProfile").path("securityHints")) {
                if (text(answer, "securityAnswer").trim().isEmpty()) continue;
                given++;
                boolean found = false;
                for (JsonNode h : user.path("securityHints")) {
                    if (text(h, "securityHintId").equals(text(answer, "securityHintId"))
                            && text(h, "securityAnswer").equalsIgnoreCase(text(answer, "securityAnswer").trim())) found = true;
                }
                match &= found;
            }
            if (given > 0 && match) {
                user.put("answerMisses", 0);
                return reply("0", "OK");
            }
            int misses = user.path("answerMisses").asInt() + 1;
            user.put("answerMisses", misses);
            if (misses >= 3) {
                user.put("status", "locked");
                return reply("9", "Locked");
            }
            return reply("7", "Answer does not match");
        });
        server.on("updateSecurityProfile", (request, s) -> {
            ObjectNode user = s.userByProfile(text(request, "patientId", "patientProfileId"));
            if (user == null) user = s.userByLogin(text(request, "securityProfile", "loginId"));
            if (user == null) return reply("3", "Not found");
            String password = text(request, "securityProfile", "password");
            if (!password.isEmpty()) user.put("password", password);
            return reply("0", "Updated");
        });
        // the signed-in user's security profile (its questions and answers), read before a change
        server.on("securityProfile", (request, s) -> {
            ObjectNode user = s.userByProfile(text(request, "patientId", "patientProfileId"));
            if (user == null) user = s.signedIn();
            if (user == null) return reply("3", "Not found");
            ObjectNode r = reply("0", "OK");
            ObjectNode profile = object();
            profile.put("loginId", text(user, "loginId"));
            profile.put("activeEnableInd", "Y");
            profile.put("initPasswordInd", "N");
            profile.put("securityHints", user.path("securityHints"));
            r.put("securityProfile", profile);
            return r;
        });
        // 0 the password given is the user's; 2 it is not
        server.on("checkPassword", (request, s) -> {
            ObjectNode user = s.userByProfile(text(request, "patientId", "patientProfileId"));
            if (user == null) user = s.userByLogin(text(request, "securityProfile", "loginId"));
            if (user == null) return reply("3", "Not found");
            return text(user, "password").equals(text(request, "securityProfile", "password")) ? reply("0", "OK") : reply("2", "Mismatch");
        });
        // an inactive profile asks again to be used: the profile sent is kept ("Y" makes it active)
        server.on("updatePatientProfileByStatus", (request, s) -> {
            ObjectNode user = s.userByProfile(text(request, "patientId", "patientProfileId"));
            if (user == null) user = GazelleAnswers.userOf(request, s);
            if (user == null) return reply("3", "Not found");
            JsonNode profile = request.path("patientProfile");
            for (JsonNode c : profile.path("contacts")) {
                if ("EMAIL".equals(text(c, "contactType"))) user.put("email", text(c, "contactAttrValue"));
            }
            if ("Y".equals(text(profile, "activeInd"))) user.put("status", "active");
            return reply("0", "Profile updated");
        });
        // NR: welcome after sign-up; EC: confirms the e-mail of a profile taken up again, which makes it active
        server.on("newRegistrationEmail", (request, s) -> {
            ObjectNode user = s.userByProfile(text(request, "accountId"));
            if ("EC".equals(text(request, "emailType")) && user != null) user.put("status", "active");
            return reply("200", "E-mail sent");
        });
    }
}
