/*
 * Part of the Gazelle service stand-in (see GazelleServer): sharing records. An e-mail share
 * ("sharePhrInfo") or a fax ("sharePhrFax") is answered "200" and kept in the server's outbox as one
 * line saying to whom it went; a share with no address or no fax number is answered "400". A lab
 * result's report ("labResultDownload") is answered with a one-page PDF naming the result, its date and
 * tests; an id that is none of the user's results is answered "MW-1001".
 */
package gazelle;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static gazelle.GazelleAnswers.reply;
import static gazelle.GazelleAnswers.userOf;
import static gazelle.GazelleServer.object;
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
        server.on("labResultDownload", (request, s) -> {
            // the summary ids come as a list of numbers, each the app's base-36 reading of a result's
            // code; the report is of the first, when it is one of the user's results
            long asked = request.path("labResultDownloadRequest").path("summaryId").path(0).asLong();
            ObjectNode user = userOf(request, s);
            for (JsonNode lab : user == null ? GazelleServer.array() : user.path("labResults")) {
                if (Long.parseLong(text(lab, "summaryId"), 36) != asked) continue;
                StringBuilder tests = new StringBuilder();
                for (JsonNode t : lab.path("tests")) tests.append(tests.length() == 0 ? "" : ", ").append(t.asText());
                ObjectNode pdf = object();
                pdf.put("summaryId", text(lab, "summaryId"));
                pdf.put("fileContent", Base64.getEncoder().encodeToString(report("Lab result " + text(lab, "summaryId")
                        + " of " + text(lab, "labReportDate") + ": " + tests)));
                ObjectNode r = reply("200", "OK");
                r.putArray("pdf").add(pdf);
                return r;
            }
            return reply("MW-1001", "No such result");
        });
    }

    /** A one-page PDF showing one line of text. */
    private static byte[] report(String line) {
        String stream = "BT /F1 14 Tf 72 720 Td (" + line + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            at[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) out.append(String.format("%010d 00000 n \n", a));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
