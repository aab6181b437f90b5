/*
 * Part of the Gazelle service stand-in (see GazelleServer): the secure health-record messages of the
 * seeded users (inbox, sent, activity), their direct address, contacts and dependents; messages sent are kept.
 */
package gazelle;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import static gazelle.GazelleAnswers.reply;
import static gazelle.GazelleAnswers.userOf;
import static gazelle.GazelleServer.array;
import static gazelle.GazelleServer.object;
import static gazelle.GazelleServer.text;

final class Messages {

    private Messages() {
    }

    static ArrayNode list(ObjectNode user, String name) {
        if (user == null) return array();
        return (ArrayNode) (user.has(name) ? user.get(name) : user.putArray(name));
    }

    static String directAddress(ObjectNode user) {
        return text(user, "loginId") + "@direct.gazelle.example";
    }

    private static void activity(ObjectNode user, String type, String subject) {
        ObjectNode a = object();
        a.put("messageSubject", subject);
        a.put("createdDate", new java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new java.util.Date()));
        a.put("performedBy", text(user, "loginId"));
        a.put("activityType", type);
        list(user, "activity").add(a);
    }

    static void register(GazelleServer server) {
        // a user with messages has a direct address already
        server.on("postLoginInfo", (request, s) -> {
            ObjectNode user = userOf(request, s);
            ObjectNode r = reply(user == null ? "400" : "200", "OK");
            if (user != null) {
                r.put("directAddressId", directAddress(user));
                r.put("newAddress", !user.has("inbox"));
            }
            return r;
        });
        server.on("healthRecordCreateAddress", (request, s) -> {
            ObjectNode user = userOf(request, s);
            ObjectNode r = reply(user == null ? "400" : "200", "OK");
            if (user != null) r.put("value", directAddress(user));
            return r;
        });
        server.on("listInboxMessage", (request, s) -> {
            ObjectNode r = reply("200", "OK");
            ObjectNode list = object();
            list.put("hubDirectListMsgResponse", list(userOf(request, s), "inbox"));
            r.put("listInboxMsgResponse", list);
            return r;
        });
        server.on("listSentMessage", (request, s) -> {
            ObjectNode r = reply("200", "OK");
            ObjectNode list = object();
            list.put("hubDirectSentMsgResponse", list(userOf(request, s), "sent"));
            r.put("listSentMsgResponse", list);
            r.put("ListSentMsgResponse", list);
            return r;
        });
        server.on("listActivity", (request, s) -> {
            ObjectNode r = reply("200", "OK");
            r.put("activityTracker", list(userOf(request, s), "activity"));
            r.put("updatedTimeStamp", String.valueOf(System.currentTimeMillis()));
            return r;
        });
        server.on("healthRecordSyncContact", (request, s) -> {
            ObjectNode r = reply("200", "OK");
            r.put("contact", list(userOf(request, s), "messageContacts"));
            r.put("lastSynchDate", String.valueOf(System.currentTimeMillis()));
            return r;
        });
        // the dependents of the user the request names (seeded "dependents"), whole list
        server.on("healthRecordSyncDependent", (request, s) -> {
            ArrayNode dependents = array();
            for (JsonNode d : list(userOf(request, s), "dependents")) {
                ObjectNode dependent = object();
                dependent.putAll((ObjectNode) d);
                dependent.put("syncCode", text(d, "code"));
                dependent.put("updateTimeStamp", System.currentTimeMillis());
                dependents.add(dependent);
            }
            ObjectNode r = reply("200", "OK");
            r.put("dependent", dependents);
            return r;
        });
        // reading a message marks it read
        server.on("healthRecordViewInboxMessage", (request, s) -> {
            ObjectNode user = userOf(request, s);
            int id = request.findValue("bbMainsId") == null ? 0 : request.findValue("bbMainsId").asInt();
            for (JsonNode m : list(user, "inbox")) {
                if (m.path("bbMainsId").asInt() == id) {
                    ((ObjectNode) m).put("unreadInd", "0");
                    activity(user, "READ", text(m, "subject"));
                    ObjectNode r = reply("200", "OK");
                    ObjectNode view = object();
                    view.put("hubDirectViewInboxMsgResponseDto", m);
                    r.put("viewInboxMsgResponse", view);
                    return r;
                }
            }
            return reply("400", "No such message");
        });
        server.on("healthRecordSendMessage", (request, s) -> {
            ObjectNode user = userOf(request, s);
            ArrayNode sent = list(user, "sent");
            ObjectNode m = object();
            m.put("mimeMessageId", 900 + sent.size());
            m.put("profileId", text(user, "profileId"));
            m.put("subject", text(request.findValue("subject")));
            StringBuilder to = new StringBuilder();
            ArrayNode recipients = array();
            if (request.path("to").isArray()) recipients.addAll((ArrayNode) request.path("to"));
            else recipients.add(request.path("to"));
            for (JsonNode t : recipients) {
                if (to.length() > 0) to.append(", ");
                to.append(t.asText());
            }
            m.put("mimeAddress", to.toString());
            m.put("fromAddress", directAddress(user));
            m.put("messageDate", new java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new java.util.Date()));
            m.put("mimeMessageBodyText", text(request.findValue("messageBody")));
            m.put("active", "Y");
            sent.add(m);
            activity(user, "SENT", text(m, "subject"));
            return reply("200", "Message sent");
        });
    }
}
