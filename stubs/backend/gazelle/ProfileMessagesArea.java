/*
 * Part of the Gazelle service stand-in (see GazelleServer): what the compose/forward, profile and sign-in
 * jobs need beyond the other areas. The "g4b" block of gazelle-seed.json adds inbox messages by profile id
 * (one carries an attachment, so a forward sends it on). A message sent keeps the attachment names it
 * forwards; a security-profile update keeps the questions and answers sent; a language change keeps the
 * language; the patient profile carries the HIPAA authorisation ("hipaa") and knowledge-check ("kba") marks
 * as its extended attributes. While the block's "maintenance" is true, sign-in is answered as the service is
 * while it is down for maintenance: HTTP 503 with the login answer's status S-10015.
 */
package gazelle;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.io.IOException;

import static gazelle.GazelleAnswers.reply;
import static gazelle.GazelleAnswers.userOf;
import static gazelle.GazelleServer.text;

final class ProfileMessagesArea {

    private ProfileMessagesArea() {
    }

    /** Thrown by a handler for an answer with an HTTP error status. */
    static final class Refused extends IOException {
        final int status;
        final JsonNode body;

        Refused(int status, JsonNode body) {
            super("HTTP " + status);
            this.status = status;
            this.body = body;
        }
    }

    static void register(GazelleServer server) {
        JsonNode block = server.seed().path("g4b");
        java.util.Iterator<String> profiles = block.path("inbox").getFieldNames();
        while (profiles.hasNext()) {
            String profile = profiles.next();
            ObjectNode user = server.userByProfile(profile);
            if (user != null) Messages.list(user, "inbox").addAll((ArrayNode) block.path("inbox").get(profile));
        }

        final GazelleServer.Handler send = server.handler("healthRecordSendMessage");
        server.on("healthRecordSendMessage", (request, s) -> {
            JsonNode answer = send.answer(request, s);
            ArrayNode sent = Messages.list(userOf(request, s), "sent");
            StringBuilder names = new StringBuilder();
            for (JsonNode name : request.path("fileName")) {
                if (names.length() > 0) names.append(", ");
                names.append(name.asText());
            }
            if (names.length() > 0 && sent.size() > 0) ((ObjectNode) sent.get(sent.size() - 1)).put("attachmentNames", names.toString());
            return answer;
        });

        final GazelleServer.Handler update = server.handler("updateSecurityProfile");
        server.on("updateSecurityProfile", (request, s) -> {
            JsonNode answer = update.answer(request, s);
            ObjectNode user = s.userByProfile(text(request, "patientId", "patientProfileId"));
            JsonNode hints = request.path("securityProfile").path("securityHints");
            if (user != null && hints.isArray() && hints.size() > 0) user.put("securityHints", hints);
            return answer;
        });

        final GazelleServer.Handler language = server.handler("prefLanguageChange");
        server.on("prefLanguageChange", (request, s) -> {
            ObjectNode user = userOf(request, s);
            JsonNode option = request.path("preferences").findValue("preferenceOption");
            String sent = option == null ? "" : option.isObject() ? text(option, "preferenceOption") : option.asText();
            if (user != null && !sent.isEmpty()) user.put("language", sent);
            return language.answer(request, s);
        });

        for (String key : new String[] {"patientProfile", "patientProfileByStatus"}) {
            final GazelleServer.Handler profile = server.handler(key);
            server.on(key, (request, s) -> {
                JsonNode answer = profile.answer(request, s);
                ObjectNode user = userOf(request, s);
                if (user == null || !answer.path("patientProfile").isObject()) return answer;
                ArrayNode attributes = ((ObjectNode) answer.path("patientProfile")).putArray("extendedAttributes");
                if (user.has("hipaa")) attribute(attributes, "DTP_HIPAA_ACCEPTANCE", text(user, "hipaa"));
                if (user.has("kba")) attribute(attributes, "PRS_USER_KBA_IND", text(user, "kba"));
                return answer;
            });
        }

        final GazelleServer.Handler login = server.handler("login");
        server.on("login", (request, s) -> {
            if (block.path("maintenance").asBoolean()) {
                throw new Refused(503, reply("S-10015", "The service is down for maintenance"));
            }
            return login.answer(request, s);
        });
    }

    private static void attribute(ArrayNode attributes, String type, String value) {
        ObjectNode a = attributes.addObject();
        a.put("activeInd", "Y");
        a.put("extendedAttributeName", type);
        a.put("extendedAttributeType", type);
        a.put("extendedAttributeValue", value);
    }
}
