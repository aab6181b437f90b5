/*
 * Part of the Gazelle service stand-in (see GazelleServer): the contacts area. Physicians, emergency contacts,
 * pharmacies, insurances and other contacts are kept per user; a sync request applies the changes it carries
 * (actionType Add/Update/Delete, by code) and is answered with the user's whole list and the contacts it deleted,
 * marked Delete (the app, syncing the changes since its last sync, drops those from its store). The starting lists come
 * from gazelle-seed.json ("contacts" by profile id).
 */
package gazelle;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.concurrent.atomic.AtomicInteger;

import static gazelle.GazelleAnswers.reply;
import static gazelle.GazelleAnswers.userOf;
import static gazelle.GazelleServer.array;
import static gazelle.GazelleServer.object;
import static gazelle.GazelleServer.text;

final class ContactsArea {

    private final GazelleServer server;
    private final AtomicInteger codes = new AtomicInteger(500);

    private ContactsArea(GazelleServer server) {
        this.server = server;
    }

    static void register(GazelleServer server) {
        final ContactsArea area = new ContactsArea(server);
        area.list("physicianDetails", "healthCareProviders", "healthCareProvider", "DR");
        area.list("emergencyContacts", "emergencyContacts", "emergencyContact", "EC");
        area.list("syncPharmacies", "pharmacies", "pharmacy", "PH");
        area.list("insuranceDetails", "insurances", "insurance", "IN");

        // the insurance carriers offered when an insurance is added
        server.on("insuranceReferenceInfo", (request, s) -> {
            ObjectNode r = reply("200", "OK");
            ObjectNode providers = r.putArray("insuranceProviders").addObject();
            providers.put("insuranceProvider", s.seed().path("contacts").path("insuranceProviders"));
            return r;
        });

        // other contacts: the list stands at the top level of the request and the answer
        server.on("healthRecordSyncContact", (request, s) -> {
            ArrayNode mine = area.records(request, "contact");
            ObjectNode r = reply("200", "OK");
            r.put("contact", area.apply(mine, request.path("contact"), object(), "OC"));
            r.put("lastSynchDate", String.valueOf(System.currentTimeMillis()));
            return r;
        });
    }

    /** A sync of one list: request {wrapper: {item: [...]}} answered by {wrapper: {item: the user's list, the deleted}}. */
    private void list(String key, final String wrapper, final String item, final String prefix) {
        server.on(key, (request, s) -> {
            ArrayNode mine = records(request, item);
            ArrayNode answer = apply(mine, request.path(wrapper).path(item), request.path(wrapper), prefix);
            ObjectNode r = reply("200", "OK");
            ObjectNode dto = object();
            dto.put("globalAction", "SyncAll");
            dto.put("lastSynchDate", System.currentTimeMillis());
            dto.put(item, answer);
            r.put(wrapper, dto);
            return r;
        });
    }

    /** The user's contacts of one kind, seeded on first use. */
    private synchronized ArrayNode records(JsonNode request, String kind) {
        ObjectNode user = userOf(request, server);
        String profile = user == null ? "" : text(user, "profileId");
        String key = profile + "/contacts/" + kind;
        JsonNode kept = server.records.get(key);
        if (kept == null) {
            JsonNode seeded = server.seed().path("contacts").path(profile).path(kind);
            kept = seeded.isArray() ? seeded : array();
            server.records.put(key, kept);
        }
        return (ArrayNode) kept;
    }

    /**
     * Applies sent items to a list: Delete removes by code, Update replaces by code, anything else adds with a new code.
     * An item sent without a personName is named by the firstName/lastName beside the items (a new emergency contact's).
     * Returns the answer's items: the list, then each item a Delete removed, marked Delete.
     */
    private ArrayNode apply(ArrayNode mine, JsonNode sent, JsonNode names, String prefix) {
        ArrayNode deleted = array();
        for (JsonNode item : sent) {
            if (!item.isObject()) continue;
            String code = text(item, "code");
            boolean delete = "Delete".equalsIgnoreCase(text(item, "actionType"));
            for (int i = 0; i < mine.size(); i++) {
                if (!code.isEmpty() && code.equals(text(mine.get(i), "code"))) {
                    ObjectNode old = (ObjectNode) mine.remove(i);
                    if (delete) {
                        old.put("actionType", "Delete");
                        deleted.add(old);
                    }
                    break;
                }
            }
            if (delete) continue;
            ObjectNode kept = object();
            kept.putAll((ObjectNode) item);
            kept.remove("actionType");
            if (!kept.has("personName") && names.has("firstName")) {
                ObjectNode name = kept.putObject("personName");
                name.put("givenName", text(names, "firstName"));
                name.put("surName", text(names, "lastName"));
            }
            if (code.isEmpty()) kept.put("code", prefix + "-" + codes.incrementAndGet());
            kept.put("syncCode", text(kept, "code"));
            kept.put("updateTimeStamp", String.valueOf(System.currentTimeMillis()));
            mine.add(kept);
        }
        ArrayNode answer = array();
        answer.addAll(mine);
        answer.addAll(deleted);
        return answer;
    }
}
