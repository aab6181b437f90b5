/*
 * Part of the Gazelle service stand-in (see GazelleServer): sharing records. An e-mail share
 * ("sharePhrInfo") or a fax ("sharePhrFax") is answered "200" and kept in the server's outbox as one
 * line saying to whom it went; a share with no address or no fax number is answered "400".
 */
package gazelle;

import org.codehaus.jackson.JsonNode;

import static gazelle.GazelleAnswers.reply;
import static gazelle.GazelleAnswers.userOf;
import static gazelle.GazelleServer.text;

final class SharingArea {

    private SharingArea() {
    }

    static void register(GazelleServer server) {
        server.on("sharePhrInfo", (request, s) -> {
            String email = text(request, "shareInfo", "email").trim();
            if (email.isEmpty()) return reply("400", "No address");
            s.outbox().add("share to " + email + " from " + text(userOf(request, s), "loginId"));
            return reply("200", "OK");
        });
        server.on("sharePhrFax", (request, s) -> {
            JsonNode fax = request.path("fax");
            String number = text(fax, "faxNumber").replace("-", "");
            if (number.isEmpty()) return reply("400", "No fax number");
            s.outbox().add("fax to " + number + " for " + text(fax, "faxRecipient"));
            return reply("200", "OK");
        });
    }
}
