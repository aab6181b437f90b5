/*
 * Part of the Gazelle service stand-in (see GazelleServer): identity verification by SSN and knowledge
 * questions. A user's SSN and question set come from gazelle-seed.json ("identity" by profile id); an
 * SSN that matches (in full or by its last four digits) is answered with the question set, any other
 * with "unable to locate" (KBA-10012). Answers are checked against the set's "correct" answer ids: all right
 * is "passed", else "failed" (KBA-10008, another attempt is offered). A profile update keeps what it sends (names,
 * date of birth, sex, e-mail, phone, address), which the profile then answers, and the user's knowledge-check
 * mark (extended attribute PRS_USER_KBA_IND) as "kba". The HIPAA authorisation status sent
 * ("hippa") is kept as "hipaa".
 */
package gazelle;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

import static gazelle.GazelleAnswers.reply;
import static gazelle.GazelleAnswers.userOf;
import static gazelle.GazelleServer.object;
import static gazelle.GazelleServer.text;

final class IdentityArea {

    private IdentityArea() {
    }

    static void register(GazelleServer server) {
        server.on("identityVerification", (request, s) -> {
            ObjectNode user = userOf(request.path("requestIdentification"), s);
            JsonNode identity = user == null ? null : s.seed().path("identity").get(text(user, "profileId"));
            String sent = text(request, "identityVerification", "uniqueNumber");
            String ssn = identity == null ? "" : text(identity, "ssn");
            if (sent.length() < 4 || !(ssn.equals(sent) || ssn.endsWith(sent))) {
                return reply("KBA-10012", "Unable to locate the person");
            }
            ObjectNode answer = reply("200", "Success");
            ObjectNode verification = object();
            verification.put("uniqueNumber", sent);
            verification.put("kbaQuestions", identity.get("kbaQuestions"));
            answer.put("identityVerification", verification);
            return answer;
        });
        server.on("hippa", (request, s) -> {
            ObjectNode user = userOf(request.path("requestIdentification"), s);
            if (user == null) return reply("S-10015", "No such profile");
            user.put("hipaa", text(request, "hipaaStatus", "status"));
            return reply("200", "Success");
        });
        server.on("identityVerifyAnswer", (request, s) -> {
            ObjectNode user = userOf(request.path("requestIdentification"), s);
            JsonNode correct = user == null ? null : s.seed().path("identity").path(text(user, "profileId")).get("correct");
            boolean passed = correct != null;
            for (JsonNode a : request.path("kbaAnswers").path("kbaanswer")) {
                JsonNode ids = a.path("answers").path("answerId");
                if (!ids.equals(correct == null ? null : correct.get(text(a, "questionId")))) passed = false;
            }
            ObjectNode answer = passed ? reply("200", "Success") : reply("KBA-10008", "Attempt failed");
            ObjectNode verification = object();
            verification.put("resultType", passed ? "passed" : "failed");
            answer.put("identityVerification", verification);
            return answer;
        });
        server.on("updatePatientProfile", (request, s) -> {
            ObjectNode user = userOf(request.path("patientId"), s);
            if (user == null) return reply("1", "No such profile");
            JsonNode patient = request.path("patientProfile");
            for (String field : new String[] {"firstName", "middleInitial", "lastName", "dateOfBirth", "gender"}) {
                if (patient.has(field)) user.put(field, text(patient, field));
            }
            Accounts.keepContactsAndAddress(user, patient);
            JsonNode address = patient.path("addresses");
            if (address.isObject()) user.put("addressLine2", text(address, "addressLine2"));
            for (JsonNode e : patient.path("extendedAttributes")) {
                if ("PRS_USER_KBA_IND".equals(text(e, "extendedAttributeType"))) user.put("kba", text(e, "extendedAttributeValue"));
            }
            return reply("0", "Profile updated");
        });
    }
}
