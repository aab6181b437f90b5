/*
 * Part of the Gazelle service stand-in (see GazelleServer): identity verification by SSN and knowledge
 * questions. A user's SSN and question set come from gazelle-seed.json ("identity" by profile id); an
 * SSN that matches (in full or by its last four digits) is answered with the question set, any other
 * with "unable to locate" (KBA-10012).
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
    }
}
