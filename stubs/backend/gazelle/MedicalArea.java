/*
 * Part of the Gazelle service stand-in (see GazelleServer): the medical-information area. Medications,
 * immunizations, conditions, notes, hospitalizations, vital statistics and hospitals are kept per user; a sync
 * request applies the changes it carries (actionType Add/Update/Delete, by code) and is answered with
 * the user's whole list (for hospitals, then the ones it deleted, marked Delete). Reference lists and the
 * starting records come from gazelle-seed.json ("medicalReference", "medical" by profile id). The user's allergies and the Withings device service
 * are answered here too.
 */
package gazelle;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static gazelle.GazelleAnswers.reply;
import static gazelle.GazelleAnswers.userOf;
import static gazelle.GazelleServer.array;
import static gazelle.GazelleServer.object;
import static gazelle.GazelleServer.text;

final class MedicalArea {

    private final GazelleServer server;
    private final AtomicInteger codes = new AtomicInteger(100);

    private MedicalArea(GazelleServer server) {
        this.server = server;
    }

    static void register(GazelleServer server) {
        final MedicalArea area = new MedicalArea(server);
        area.list("syncMedications", "medications", "medication", "M");
        area.list("syncImmunizations", "myImmunizations", "myImmunization", "IM");
        // a condition is known by its syncCode (it has no code)
        area.list("syncMedicalConditions", "medicalConditions", "medicalCondition", "MC");
        area.list("syncMedicalConditionNotes", "medicalConditionNotes", "medicalConditionNote", "MN");
        area.list("hospitalizationDetails", "hospitalizationDetails", "hospitalizatinDetail", "HZ");

        server.on("childrenImmunization", (request, s) -> {
            ArrayNode children = (ArrayNode) area.records(request, "childrenImmunizations", array());
            for (JsonNode sent : request.path("childrenImmunizationDetails").path("childrenImmunizations")) {
                JsonNode name = sent.path("childrenName");
                ObjectNode child = null;
                for (JsonNode c : children) {
                    if (!text(name, "code").isEmpty() && text(name, "code").equals(text(c, "childrenName", "code"))) child = (ObjectNode) c;
                }
                if ("Delete".equalsIgnoreCase(text(name, "actionType"))) {
                    if (child != null) remove(children, child);
                    continue;
                }
                if (child == null) {
                    child = object();
                    ObjectNode childName = ((ObjectNode) name).objectNode();
                    childName.putAll((ObjectNode) name);
                    if (text(childName, "code").isEmpty()) childName.put("code", area.code("CH"));
                    childName.remove("actionType");
                    child.put("childrenName", childName);
                    child.putArray("childrenImmunization");
                    children.add(child);
                }
                area.apply((ArrayNode) child.get("childrenImmunization"), sent.path("childrenImmunization"), "CI");
            }
            ObjectNode r = reply("200", "OK");
            r.put("childrenImmunizations", children);
            return r;
        });

        // the history of lab results recorded against one medication
        server.on("medicationHistory", (request, s) -> {
            JsonNode sent = request.path("medAssociationHistory");
            String medication = text(sent, "medicationCode");
            ArrayNode history = (ArrayNode) area.records(request, "history-" + medication, array());
            area.apply(history, sent.path("medAssociation"), "H");
            ObjectNode r = reply("200", "OK");
            ObjectNode dto = object();
            dto.put("medicationCode", medication);
            dto.put("medAssociation", history);
            r.put("medAssociationHistory", dto);
            return r;
        });

        // a picture sent with downloadIndicator asks for the stored picture of its medication
        server.on("medicationPicture", (request, s) -> {
            ArrayNode pictures = (ArrayNode) area.records(request, "pictures", array());
            boolean download = request.path("medicationPictures").path("downloadIndicator").asBoolean();
            ArrayNode answered = array();
            for (JsonNode p : request.path("medicationPictures").path("medicationPicture")) {
                ObjectNode kept = null;
                for (JsonNode k : pictures) {
                    if (text(k, "medicationCode").equals(text(p, "medicationCode"))) kept = (ObjectNode) k;
                }
                if (download) {
                    if (kept != null) answered.add(kept);
                    continue;
                }
                if (kept != null) remove(pictures, kept);
                if ("Delete".equalsIgnoreCase(text(p, "actionType"))) continue;
                ObjectNode picture = object();
                picture.putAll((ObjectNode) p);
                picture.remove("actionType");
                picture.put("code", area.code("PIC"));
                picture.put("pictureId", text(picture, "code"));
                pictures.add(picture);
                answered.add(picture);
            }
            ObjectNode r = reply("200", "OK");
            r.put("medicationPicture", answered.size() > 0 || download ? answered : pictures);
            r.put("downloadIndicator", true);
            return r;
        });

        // each medication says whether a picture is stored for it, and by which id
        final GazelleServer.Handler medications = server.handler("syncMedications");
        server.on("syncMedications", (request, s) -> {
            JsonNode r = medications.answer(request, s);
            for (JsonNode m : r.path("medications").path("medication")) {
                ((ObjectNode) m).remove("medicationPicture");
                for (JsonNode p : area.records(request, "pictures", array())) {
                    if (!text(m, "code").equals(text(p, "medicationCode"))) continue;
                    ObjectNode link = ((ObjectNode) m).putObject("medicationPicture");
                    link.put("pictureId", text(p, "pictureId"));
                    link.put("pictureAssociated", true);
                }
            }
            return r;
        });

        // the lab tests the user has results for, offered for a medication's result association
        server.on("syncUserActiveTestInfo", (request, s) -> {
            ObjectNode r = reply("200", "OK");
            ObjectNode tests = object();
            tests.put("updateTimeStamp", System.currentTimeMillis());
            tests.put("activeTest", s.seed().path("medicalReference").path("activeTests"));
            r.put("activeTests", tests);
            return r;
        });

        final GazelleServer.Handler allergens = server.handler("syncReferenceInfo");
        server.on("syncReferenceInfo", (request, s) -> {
            String type = text(request, "referenceInfos", "referenceType");
            JsonNode ref = s.seed().path("medicalReference");
            ObjectNode r = reply("200", "OK");
            if (type.equals("Medications")) {
                r.put("medications", ref.path("medications"));
            } else if (type.equals("Immunizations")) {
                r.put("immunizations", ref.path("immunizations"));
            } else if (type.equals("MedicalConditions")) {
                r.put("medicalConditions", ref.path("medicalConditions"));
            } else if (type.equals("medAnalytes")) {
                r.put("medAnalytes", ref.path("medAnalytes"));
            } else {
                return allergens.answer(request, s);
            }
            return r;
        });

        // the user's allergies (120): an allergen (its mapping id in its category) is kept once, and a Delete
        // removes it
        server.on("allergies", (request, s) -> {
            ObjectNode user = userOf(request, s);
            ArrayNode mine = user == null ? array() : (ArrayNode) (user.has("allergies") ? user.get("allergies") : user.putArray("allergies"));
            for (JsonNode sent : request.findValues("listOfAllergenDto")) {
                for (JsonNode a : sent) {
                    JsonNode old = null;
                    for (JsonNode m : mine) {
                        if (text(m, "allergenNameMappingId").equals(text(a, "allergenNameMappingId"))
                                && text(m, "allergenCatagory").equals(text(a, "allergenCatagory"))) old = m;
                    }
                    if (old != null) remove(mine, old);
                    if (text(a, "allergenName").isEmpty() || "Delete".equalsIgnoreCase(text(a, "actionType"))) continue;
                    ObjectNode kept = object();
                    kept.putAll((ObjectNode) a);
                    kept.remove("actionType");
                    mine.add(kept);
                }
            }
            ObjectNode r = reply("200", "OK");
            ObjectNode dto = object();
            dto.put("listOfAllergenDto", mine);
            dto.put("lastSynchDate", String.valueOf(System.currentTimeMillis()));
            r.put("allergies", dto);
            return r;
        });

        // the user's current vital statistics: a sync that carries values replaces them
        server.on("syncVitalStatistics", (request, s) -> {
            JsonNode sent = request.path("vitalStatistics");
            ObjectNode vitals = (ObjectNode) area.records(request, "vitalStatistics", object());
            // every value cleared: the app sends a Delete
            if ("Delete".equalsIgnoreCase(text(sent, "actionType"))) vitals.removeAll();
            else if (sent.isObject() && (sent.has("weight") || sent.has("height") || sent.has("bloodPressure") || sent.has("bloodGroup"))) {
                Iterator<Map.Entry<String, JsonNode>> fields = sent.getFields();
                while (fields.hasNext()) {
                    Map.Entry<String, JsonNode> f = fields.next();
                    if (!f.getValue().isNull()) vitals.put(f.getKey(), f.getValue());
                }
                vitals.remove("actionType");
                if (text(vitals, "code").isEmpty()) vitals.put("code", area.code("VS"));
                // each saved reading is a point of the weight and blood-pressure charts
                ObjectNode chart = area.chart(request);
                long now = System.currentTimeMillis();
                if (sent.has("weight") && !sent.get("weight").isNull()) {
                    ObjectNode w = ((ArrayNode) chart.get("weightChart")).addObject();
                    w.put("weight", text(sent, "weight"));
                    w.put("measurementDate", now);
                }
                if (sent.has("bloodPressure") && !sent.get("bloodPressure").isNull()) {
                    ObjectNode bp = ((ArrayNode) chart.get("bloodPressureChart")).addObject();
                    bp.put("bPReadingDate", now);
                    bp.put("systolic", sent.get("bloodPressure").path("systolic").asInt());
                    bp.put("diastolic", sent.get("bloodPressure").path("diastolic").asInt());
                    bp.put("heartBeat", 0);
                }
            }
            vitals.put("lastSynchDate", String.valueOf(System.currentTimeMillis()));
            ObjectNode r = reply("200", "OK");
            r.put("vitalStatistics", vitals);
            return r;
        });

        // the measurements behind the vital-statistics charts (weight and blood pressure over time)
        server.on("vitalStatsChart", (request, s) -> {
            ObjectNode r = reply("200", "OK");
            ObjectNode chart = object();
            chart.put("withingsChart", area.chart(request));
            r.put("chart", chart);
            return r;
        });

        // Withings: the device accounts the user may link, then link and unlink one
        // the device account's sign-in: JS-10003 when it is not the account's
        server.on("withingsUserList", (request, s) -> {
            JsonNode account = s.seed().path("medicalReference").path("withingsAccount");
            JsonNode sent = request.path("withingsUserList");
            if (!text(sent, "withingsId").equalsIgnoreCase(text(account, "withingsId"))
                    || !text(sent, "withingsPwd").equals(text(account, "withingsPwd"))) {
                return reply("JS-10003", "Withings sign-in refused");
            }
            ObjectNode r = reply("200", "OK");
            ObjectNode list = object();
            list.put("withingsId", text(account, "withingsId"));
            list.put("user", s.seed().path("medicalReference").path("withingsUsers"));
            r.put("withingsUserList", list);
            return r;
        });
        // the picked device user is linked when it is the patient (last name, birth date), else J-10057
        server.on("connectWithings", (request, s) -> {
            JsonNode picked = request.path("linkWithings").path("user");
            ObjectNode patient = userOf(request, s);
            java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("MM/dd/yyyy");
            day.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            if (patient == null || !text(picked, "lastName").equalsIgnoreCase(text(patient, "lastName"))
                    || !day.format(new java.util.Date(picked.path("birthdate").asLong() * 1000L)).equals(text(patient, "dateOfBirth"))) {
                return reply("J-10057", "Withings user is not the patient");
            }
            ObjectNode vitals = (ObjectNode) area.records(request, "vitalStatistics", object());
            vitals.put("withingsLink", "Linked");
            return reply("200", "Linked");
        });
        server.on("disconnectWithings", (request, s) -> {
            ObjectNode vitals = (ObjectNode) area.records(request, "vitalStatistics", object());
            vitals.put("withingsLink", "NotLinked");
            return reply("200", "Unlinked");
        });
        // the user's hospitals: request {hospitals: {hospital: [...]}} answered by {globalAction: SyncAll, hospital: the
        // user's list, then each hospital the request deleted, marked Delete (the app drops those from its store by code)}
        server.on("hospitalDetails", (request, s) -> {
            ArrayNode mine = (ArrayNode) area.records(request, "hospitals", array());
            area.apply(mine, request.path("hospitals").path("hospital"), "HO");
            ArrayNode answer = array();
            answer.addAll(mine);
            for (JsonNode sent : request.path("hospitals").path("hospital")) {
                if ("Delete".equalsIgnoreCase(text(sent, "actionType"))) answer.add(sent);
            }
            ObjectNode r = reply("200", "OK");
            r.put("globalAction", "SyncAll");
            r.put("hospital", answer);
            r.put("lastSyncDate", String.valueOf(System.currentTimeMillis()));
            return r;
        });
    }

    /** The user's chart points: {bloodPressureChart: [...], weightChart: [...]}. */
    private ObjectNode chart(JsonNode request) {
        ObjectNode chart = (ObjectNode) records(request, "vitalChart", object());
        if (!chart.has("weightChart")) chart.putArray("weightChart");
        if (!chart.has("bloodPressureChart")) chart.putArray("bloodPressureChart");
        return chart;
    }

    /** A sync of one list: request {wrapper: {item: [...]}} answered by {wrapper: {item: the user's list}}. */
    private void list(String key, final String wrapper, final String item, final String prefix) {
        server.on(key, (request, s) -> {
            ArrayNode mine = (ArrayNode) records(request, wrapper, array());
            apply(mine, request.path(wrapper).path(item), prefix);
            ObjectNode r = reply("200", "OK");
            ObjectNode dto = object();
            dto.put("globalAction", "SyncAll");
            dto.put("lastSynchDate", String.valueOf(System.currentTimeMillis()));
            dto.put(item, mine);
            r.put(wrapper, dto);
            return r;
        });
    }

    /** The user's records of one kind, seeded on first use. */
    private synchronized JsonNode records(JsonNode request, String kind, JsonNode empty) {
        ObjectNode user = userOf(request, server);
        String profile = user == null ? "" : text(user, "profileId");
        String key = profile + "/" + kind;
        JsonNode kept = server.records.get(key);
        if (kept == null) {
            JsonNode seeded = server.seed().path("medical").path(profile).path(kind);
            kept = seeded.isMissingNode() ? empty : seeded;
            server.records.put(key, kept);
        }
        return kept;
    }

    /** Applies sent items to a list: Delete removes by code, Update replaces by code, anything else adds with a new code. */
    private void apply(ArrayNode mine, JsonNode sent, String prefix) {
        for (JsonNode item : sent) {
            if (!item.isObject()) continue;
            String id = item.has("code") || !item.has("condition") ? "code" : "syncCode";
            String action = text(item, "actionType");
            String code = text(item, id);
            JsonNode old = null;
            for (JsonNode m : mine) {
                if (!code.isEmpty() && code.equals(text(m, id))) old = m;
            }
            if (old != null) remove(mine, old);
            if ("Delete".equalsIgnoreCase(action)) continue;
            ObjectNode kept = object();
            kept.putAll((ObjectNode) item);
            kept.remove("actionType");
            if (code.isEmpty()) kept.put(id, code(prefix));
            kept.put("syncCode", text(kept, id));
            kept.put("updateTimeStamp", String.valueOf(System.currentTimeMillis()));
            mine.add(kept);
        }
    }

    private String code(String prefix) {
        return prefix + "-" + codes.incrementAndGet();
    }

    private static void remove(ArrayNode list, JsonNode node) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == node) {
                list.remove(i);
                return;
            }
        }
    }
}
