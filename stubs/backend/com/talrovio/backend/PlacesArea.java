// Stand-in: part of the Talrovio backend stand-in (see TalrovioBackend). Lab locations, their slots,
// and appointments (book, look up, verify the phone, cancel, list).
package com.talrovio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Locations live in state "locations" (hours per weekday "HH:mm-HH:mm", slot length, places per
 * slot, services offered); appointments in state "appointments". Slots are the opening hours cut
 * into slots, less the booked places and the times already past.
 */
final class PlacesArea {
  private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("h:mm a", Locale.US);

  void register(Router r, BackendState s) {
    r.post("guest/getPscsWithAvailability", x -> locations(s, x));
    r.get("guest/getPscDetails/{siteCode}", x -> details(s, x));
    r.post("{userType}/createAppointment", x -> create(s, x));
    r.get("{userType}/getAppointment/{code}", x -> appointment(s, x));
    r.post("guest/verifyAppointmentPhone", x -> owned(s, x) == null ? notFound() : Reply.empty(200));
    r.post("guest/cancelAppointment", x -> cancel(s, x));
    r.post("api/getAppointments", x -> appointments(s, x));
    r.post("api/getAppointmentDetail", x -> appointmentDetail(s, x));
    r.post("{userType}/modifyAppointment", x -> modify(s, x));
    r.get("guest/getPayorList/{siteCode}", x -> payors(s, x));
    r.post("guest/verifyInsurance/V2", x -> verifyInsurance(s, x));
  }

  // ---- locations ----

  private Reply locations(BackendState s, Exchange x) {
    JsonObject q = x.body();
    double lat = Json.dbl(q, "latitude", Double.NaN), lng = Json.dbl(q, "longitude", Double.NaN);
    if (Double.isNaN(lat) || Double.isNaN(lng)) return Reply.error(400, "NO_POSITION", "latitude and longitude are required");
    int miles = Json.integer(q, "miles", 0);
    List<Integer> wanted = new ArrayList<>();
    if (q.has("facilityServiceId") && q.get("facilityServiceId").isJsonArray()) {
      for (JsonElement e : q.getAsJsonArray("facilityServiceId")) wanted.add(e.getAsInt());
    }
    String siteType = Json.str(q, "siteType");
    LocalDate from = date(Json.str(q, "fromDate")), to = date(Json.str(q, "toDate"));
    if (from == null || to == null || to.isBefore(from)) return Reply.error(400, "BAD_DATES", "fromDate/toDate must be yyyy-MM-dd");
    boolean sendSlots = Json.bool(q, "sendSlots"), onlyAvailable = Json.bool(q, "onlyAvailableSlots");
    List<JsonObject> found = new ArrayList<>();
    for (JsonElement e : s.list("locations")) {
      JsonObject l = e.getAsJsonObject();
      double d = miles(lat, lng, Json.dbl(l, "latitude", 0), Json.dbl(l, "longitude", 0));
      if (miles > 0 && d > miles) continue;
      if (!siteType.isEmpty() && !siteType.equalsIgnoreCase(Json.str(l, "siteType"))) continue;
      if (!services(l).containsAll(wanted)) continue;
      JsonArray availability = new JsonArray();
      boolean any = false;
      for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
        JsonArray slots = slots(s, l, day, onlyAvailable);
        for (JsonElement sl : slots) any |= Json.bool(sl.getAsJsonObject(), "available");
        if (sendSlots) availability.add(Json.obj("date", day.toString(), "slots", slots));
      }
      if (Json.bool(q, "filterForAvailability") && !any) continue;
      JsonObject o = Json.obj("address1", Json.str(l, "address1"), "address2", Json.str(l, "address2"),
          "appointmentsOnly", Json.bool(l, "appointmentsOnly"), "availability", availability, "city", Json.str(l, "city"),
          "customMessage", Json.str(l, "customMessage"), "distance", String.format(Locale.US, "%.1f", d),
          "echeckin", Json.str(l, "echeckin"), "fax", Json.str(l, "fax"), "labCard", Json.bool(l, "labCard"),
          "latitude", Json.dbl(l, "latitude", 0), "longitude", Json.dbl(l, "longitude", 0), "name", Json.str(l, "name"),
          "phone", Json.str(l, "phone"), "siteCode", Json.str(l, "siteCode"), "siteHoursStatus", openNow(l),
          "siteType", Json.str(l, "siteType"), "state", Json.str(l, "state"), "waitTime", Json.integer(l, "waitTime", 0),
          "zip", Json.str(l, "zip"), "mobileSiteStatus", Json.str(l, "mobileSiteStatus"),
          "ownershipType", Json.str(l, "ownershipType"), "scheduleAppt", Json.bool(l, "scheduleAppt"), "isExpand", false);
      o.addProperty("sortDistance", d);
      found.add(o);
    }
    found.sort(Comparator.comparingDouble(o -> o.get("sortDistance").getAsDouble()));
    int offset = Math.max(0, Json.integer(q, "offset", 0)), max = Json.integer(q, "maxReturn", found.size());
    JsonArray out = new JsonArray();
    for (int i = offset; i < found.size() && out.size() < max; i++) {
      found.get(i).remove("sortDistance");
      out.add(found.get(i));
    }
    return Reply.data(out);
  }

  private Reply details(BackendState s, Exchange x) {
    JsonObject l = s.find("locations", "siteCode", x.param("siteCode"));
    if (l == null) return Reply.error(404, "UNKNOWN_SITE", "No location " + x.param("siteCode"));
    JsonArray services = new JsonArray();
    for (JsonElement e : l.getAsJsonArray("servicesText")) services.add(e);
    return Reply.data(Json.obj("address1", Json.str(l, "address1"), "address2", Json.str(l, "address2"),
        "city", Json.str(l, "city"), "customMessage", Json.str(l, "customMessage"), "drugHours", hoursText(l, "drugHours"),
        "echeckIn", Json.str(l, "echeckin"), "fax", Json.str(l, "fax"), "glucoseHours", hoursText(l, "hours"),
        "landmark", Json.str(l, "landmark"), "name", Json.str(l, "name"), "parking", Json.str(l, "parking"),
        "phone", Json.str(l, "phone"), "popularHours", popularHours(s, l), "regularHours", hoursText(l, "hours"),
        "saturdayHoursByAppt", hoursOf(l, "hours", DayOfWeek.SATURDAY) != null && Json.bool(l, "appointmentsOnly"),
        "scheduleAppt", Json.bool(l, "scheduleAppt"), "services", services, "servicesNotOffered", notOffered(s, l),
        "siteCode", Json.str(l, "siteCode"), "siteHoursStatus", openNow(l), "siteInfo", Json.str(l, "siteType"),
        "siteType", Json.str(l, "siteType"), "state", Json.str(l, "state"), "timeZone", Json.str(l, "timeZone"),
        "waitTime", Json.integer(l, "waitTime", 0), "zip", Json.str(l, "zip"),
        "latitude", Json.dbl(l, "latitude", 0), "longitude", Json.dbl(l, "longitude", 0),
        "mobileSiteStatus", Json.str(l, "mobileSiteStatus")));
  }

  /** The slots of one day at one location: "HH:mm", taken when the booked places fill it or it is past. */
  private static JsonArray slots(BackendState s, JsonObject l, LocalDate day, boolean onlyAvailable) {
    JsonArray out = new JsonArray();
    LocalTime[] open = hoursOf(l, "hours", day.getDayOfWeek());
    if (open == null) return out;
    int step = Json.integer(l, "slotMinutes", 30), places = Json.integer(l, "placesPerSlot", 1);
    LocalDateTime now = LocalDateTime.now(zone(l));
    for (LocalTime t = open[0]; t.isBefore(open[1]); t = t.plusMinutes(step)) {
      String hhmm = t.toString();
      int booked = 0;
      for (JsonElement e : s.list("appointments")) {
        JsonObject a = e.getAsJsonObject();
        if (Json.str(a, "siteCode").equals(Json.str(l, "siteCode")) && Json.str(a, "appointmentDate").equals(day.toString())
            && Json.str(a, "appointmentTime").equals(hhmm) && !Json.str(a, "status").equals("CANCELLED")) booked++;
      }
      boolean available = booked < places && LocalDateTime.of(day, t).isAfter(now);
      if (onlyAvailable && !available) continue;
      // "clickable" is the app's own mark of the slot the user picked: none is picked yet.
      out.add(Json.obj("available", available, "time", hhmm, "clickable", false, "isExpand", false,
          "actualTime", hhmm, "isSelected", false));
    }
    return out;
  }

  /** The names of the visit reasons (main and sub) whose service the location does not offer. */
  private static JsonArray notOffered(BackendState s, JsonObject l) {
    JsonArray out = new JsonArray();
    for (java.util.Map.Entry<String, JsonElement> list : s.section("reasons").entrySet()) {
      for (JsonElement e : list.getValue().getAsJsonArray()) {
        JsonElement name = e.getAsJsonObject().get("facilityTestTypeValue");
        if (!services(l).contains(Json.integer(e.getAsJsonObject(), "facilityServiceId", -1)) && !out.contains(name)) out.add(name);
      }
    }
    return out;
  }

  private static List<Integer> services(JsonObject l) {
    List<Integer> ids = new ArrayList<>();
    for (JsonElement e : l.getAsJsonArray("services")) ids.add(e.getAsInt());
    return ids;
  }

  /** [open, close] of a weekday from "HH:mm-HH:mm", null when closed. */
  private static LocalTime[] hoursOf(JsonObject l, String table, DayOfWeek day) {
    if (!l.has(table)) return null;
    String v = Json.str(l.getAsJsonObject(table), day.getDisplayName(TextStyle.FULL, Locale.US).toLowerCase());
    if (!v.contains("-")) return null;
    String[] p = v.split("-");
    return new LocalTime[] {LocalTime.parse(p[0].trim()), LocalTime.parse(p[1].trim())};
  }

  private static JsonObject hoursText(JsonObject l, String table) {
    JsonObject o = new JsonObject();
    for (DayOfWeek d : DayOfWeek.values()) {
      LocalTime[] h = hoursOf(l, table, d);
      o.addProperty(d.getDisplayName(TextStyle.FULL, Locale.US).toLowerCase(),
          h == null ? "Closed" : HOUR.format(h[0]) + " - " + HOUR.format(h[1]));
    }
    return o;
  }

  /** Visits per hour ("HH:mm") and weekday, counted from the location's appointments. */
  private static JsonObject popularHours(BackendState s, JsonObject l) {
    JsonObject o = new JsonObject();
    for (DayOfWeek d : DayOfWeek.values()) {
      LocalTime[] h = hoursOf(l, "hours", d);
      JsonArray hours = new JsonArray();
      if (h != null) {
        for (LocalTime t = h[0].withMinute(0); t.isBefore(h[1]); t = t.plusHours(1)) {
          int count = 0;
          for (JsonElement e : s.list("appointments")) {
            JsonObject a = e.getAsJsonObject();
            LocalDate ad = date(Json.str(a, "appointmentDate"));
            if (Json.str(a, "siteCode").equals(Json.str(l, "siteCode")) && ad != null && ad.getDayOfWeek() == d
                && Json.str(a, "appointmentTime").startsWith(String.format("%02d:", t.getHour()))) count++;
          }
          hours.add(Json.obj("count", count, "time", t.toString()));
          if (t.getHour() == 23) break;
        }
      }
      o.add(d.getDisplayName(TextStyle.FULL, Locale.US), hours);
    }
    return o;
  }

  /** The location's opening (0) or closing (1) time on the appointment's day, "" when it is closed that day. */
  private static String siteTime(JsonObject l, JsonObject a, int end) {
    LocalDate day = date(Json.str(a, "appointmentDate"));
    LocalTime[] h = day == null ? null : hoursOf(l, "hours", day.getDayOfWeek());
    return h == null ? "" : HOUR.format(h[end]);
  }

  private static String openNow(JsonObject l) {
    LocalDateTime now = LocalDateTime.now(zone(l));
    LocalTime[] h = hoursOf(l, "hours", now.getDayOfWeek());
    return h != null && !now.toLocalTime().isBefore(h[0]) && now.toLocalTime().isBefore(h[1]) ? "Open" : "Closed";
  }

  private static ZoneId zone(JsonObject l) {
    try { return ZoneId.of(Json.str(l, "timeZone")); } catch (RuntimeException e) { return ZoneId.systemDefault(); }
  }

  private static LocalDate date(String v) {
    try { return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v); } catch (RuntimeException e) { return null; }
  }

  private static double miles(double lat1, double lng1, double lat2, double lng2) {
    double r = 3958.8, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 2 * r * Math.asin(Math.sqrt(a));
  }

  // ---- appointments ----

  private Reply create(BackendState s, Exchange x) {
    String userType = x.param("userType");
    if (!userType.equals("guest") && !userType.equals("api")) return Reply.error(404, "NOT_FOUND", "No endpoint " + x.path);
    JsonObject b = x.body();
    for (String k : new String[] {"firstName", "lastName", "phone", "dateOfBirth", "appointmentDate", "appointmentTime", "siteCode"}) {
      if (Json.str(b, k).isEmpty()) return Reply.error(400, "MISSING_" + k.toUpperCase(), k + " is required");
    }
    JsonObject l = s.find("locations", "siteCode", Json.str(b, "siteCode"));
    if (l == null) return Reply.error(404, "UNKNOWN_SITE", "No location " + Json.str(b, "siteCode"));
    LocalDate day = date(Json.str(b, "appointmentDate"));
    if (day == null) return Reply.error(400, "BAD_DATE", "appointmentDate must be yyyy-MM-dd");
    boolean free = false;
    for (JsonElement e : slots(s, l, day, true)) free |= Json.str(e.getAsJsonObject(), "time").equals(Json.str(b, "appointmentTime"));
    if (!free) return Reply.error(409, "SLOT_TAKEN", "This time is no longer available");
    JsonObject a = b.deepCopy();
    a.addProperty("confirmationCode", s.freshId("TV", "confirmationCode", "appointments"));
    a.addProperty("appointmentId", s.freshId("", "appointmentId", "appointments"));
    a.addProperty("status", "BOOKED");
    if (x.user != null) a.addProperty("prsId", Json.str(x.user, "prsId"));
    s.list("appointments").add(a);
    return Reply.data(Json.obj("confirmationCode", Json.str(a, "confirmationCode")));
  }

  private Reply appointment(BackendState s, Exchange x) {
    JsonObject a = s.find("appointments", "confirmationCode", x.param("code"));
    if (a == null || Json.str(a, "status").equals("CANCELLED")) return notFound();
    if (x.param("userType").equals("api") && !Json.str(a, "prsId").equals(Json.str(x.user, "prsId"))) {
      return Reply.error(403, "FORBIDDEN", "Not your appointment");
    }
    JsonObject l = s.find("locations", "siteCode", Json.str(a, "siteCode"));
    JsonObject addr = a.has("patientAddressInfo") && a.get("patientAddressInfo").isJsonObject()
        ? a.getAsJsonObject("patientAddressInfo") : new JsonObject();
    JsonArray reasons = new JsonArray();
    reasons.add(reasonText(s, a));
    JsonObject psc = l == null ? new JsonObject() : Json.obj("zipCode", Json.str(l, "zip"), "siteCode", Json.str(l, "siteCode"),
        "locationFax", Json.str(l, "fax"), "pscName", Json.str(l, "name"), "address1", Json.str(l, "address1"),
        "city", Json.str(l, "city"), "address2", Json.str(l, "address2"), "locationPhone", Json.str(l, "phone"),
        "timeZone", Json.str(l, "timeZone"), "locationParking", Json.str(l, "parking"), "closeTime", siteTime(l, a, 1),
        "locationTestsOfferred", l.getAsJsonArray("servicesText"), "state", Json.str(l, "state"), "openTime", siteTime(l, a, 0),
        "landmark", Json.str(l, "landmark"));
    return Reply.data(Json.obj("confirmationCode", Json.str(a, "confirmationCode"),
        "facilityServiceId", a.get("facilityServiceId"), "appointmentTime", Json.str(a, "appointmentTime"),
        "qrCode", Json.str(a, "confirmationCode"), "zoneId", l == null ? "" : Json.str(l, "timeZone"),
        "demographicDetails", Json.obj("zip", Json.str(addr, "zipCode"), "lastName", Json.str(a, "lastName"),
            "phoneType", Json.str(a, "phoneType"), "address1", Json.str(addr, "address1"), "gender", Json.str(a, "gender"),
            "genderPreference", Json.str(a, "genderPreference"), "city", Json.str(addr, "city"),
            "firstName", Json.str(a, "firstName"), "emailAddress", Json.str(a, "email"), "phone", Json.str(a, "phone"),
            "dob", Json.str(a, "dateOfBirth"), "state", Json.str(addr, "state"), "patientAddressInfo", addr.deepCopy()),
        "insuranceDetails", insuranceDetails(a, addr), "guarantor", guarantor(a),
        "siteCode", Json.str(a, "siteCode"), "appointmentVisitReason", reasonText(s, a),
        "timeZone", l == null ? "" : Json.str(l, "timeZone"), "pscLocationDetail", psc,
        "firstName", Json.str(a, "firstName"), "actualReasonForVisit", reasons,
        "appointmentDate", Json.str(a, "appointmentDate")));
  }

  /** The insurance as last given: by the pre-registration when there is one, else by the booking. */
  private static JsonObject insurance(JsonObject a) {
    JsonObject pre = a.has("preregistration") && a.get("preregistration").isJsonObject() ? a.getAsJsonObject("preregistration") : null;
    if (pre != null && pre.has("preregistration") && pre.get("preregistration").isJsonObject()) pre = pre.getAsJsonObject("preregistration");
    return pre != null && pre.has("insuranceOptOut") ? pre : a;
  }

  /** The booking's insurance in the app's form; opted out (or never given): no company, empty fields. */
  private static JsonObject insuranceDetails(JsonObject a, JsonObject addr) {
    JsonObject i = insurance(a);
    boolean optOut = !i.has("insuranceOptOut") || Json.bool(i, "insuranceOptOut");
    String company = Json.str(i, "insuranceCompanyName");
    return Json.obj("insCompanyName", optOut || company.isEmpty() ? null : company,
        "insMemberId", optOut ? "" : Json.str(i, "insuranceMemberId"),
        "insMnemonic", optOut ? null : Json.str(i, "insuranceMnemonic"),
        "validInsurance", String.valueOf(!optOut && Json.str(i, "isValidMemberID").equalsIgnoreCase("true")),
        "labCard", Json.bool(a, "labCard"), "insuranceName", optOut ? "" : company,
        "insuranceAddress", Json.str(addr, "address1"), "insuranceCity", Json.str(addr, "city"),
        "insuranceZip", Json.str(addr, "zipCode"), "insuranceState", Json.str(addr, "state"),
        "insuranceOptOut", optOut, "insuranceBillType", Json.str(i, "insuranceBillType"),
        "preregAddress", Json.str(addr, "address1"), "preregAddress2", Json.str(addr, "address2"),
        "preregCity", Json.str(addr, "city"), "preregState", Json.str(addr, "state"), "preregZip", Json.str(addr, "zipCode"),
        "insuranceGroupId", optOut ? "" : Json.str(i, "insuranceGroupNumber"), "eorderValidInsurance", "",
        "primary", !optOut && Json.str(i, "primaryInsuranceHolder").equalsIgnoreCase("true"));
  }

  /** Whoever else holds the insurance, or null when the patient does (or there is none). */
  private static JsonObject guarantor(JsonObject a) {
    JsonObject i = insurance(a);
    if (Json.bool(i, "insuranceOptOut") || !i.has("insuranceOptOut") || Json.bool(i, "guarantorOptOut")
        || Json.str(i, "guarantorFirstName").isEmpty()) return null;
    return Json.obj("firstName", Json.str(i, "guarantorFirstName"), "lastName", Json.str(i, "guarantorLastName"),
        "dateOfBirth", Json.str(i, "guarantorDateOfBirth"), "gender", Json.str(i, "guarantorGender"),
        "phone", Json.str(i, "guarantorPhone"), "relationship", Json.str(i, "guarantorRelationship"),
        "address", Json.str(i, "guarantorAddress"), "address2", Json.str(i, "guarantorAddress2"),
        "city", Json.str(i, "guarantorCity"), "state", Json.str(i, "guarantorState"), "zip", Json.str(i, "guarantorZip"));
  }

  /** The test description of the first reason booked, from the reasons lists. */
  private static String reasonText(BackendState s, JsonObject a) {
    if (!a.has("facilityServiceId") || !a.get("facilityServiceId").isJsonArray() || a.getAsJsonArray("facilityServiceId").isEmpty()) return "";
    int id = a.getAsJsonArray("facilityServiceId").get(0).getAsInt();
    for (java.util.Map.Entry<String, JsonElement> list : s.section("reasons").entrySet()) {
      for (JsonElement e : list.getValue().getAsJsonArray()) {
        if (Json.integer(e.getAsJsonObject(), "facilityServiceId", -1) == id) return Json.str(e.getAsJsonObject(), "testDesc");
      }
    }
    return "";
  }

  /** The booked appointment whose code and phone (digits only) match the request, or null. */
  private static JsonObject owned(BackendState s, Exchange x) {
    JsonObject a = s.find("appointments", "confirmationCode", x.str("confirmationCode"));
    if (a == null || Json.str(a, "status").equals("CANCELLED")) return null;
    String digits = x.str("phone").replaceAll("[^0-9]", "");
    return !digits.isEmpty() && Json.str(a, "phone").replaceAll("[^0-9]", "").equals(digits) ? a : null;
  }

  private Reply cancel(BackendState s, Exchange x) {
    JsonObject a = owned(s, x);
    if (a == null) return notFound();
    a.addProperty("status", "CANCELLED");
    return Reply.empty(200);
  }

  private Reply appointments(BackendState s, Exchange x) {
    JsonArray out = new JsonArray();
    for (JsonObject a : s.where("appointments", "prsId", Json.str(x.user, "prsId"))) {
      if (Json.str(a, "status").equals("CANCELLED")) continue;
      JsonObject l = s.find("locations", "siteCode", Json.str(a, "siteCode"));
      if (l == null) continue;
      out.add(Json.obj("address1", Json.str(l, "address1"), "address2", Json.str(l, "address2"),
          "appointmentId", Json.str(a, "appointmentId"), "city", Json.str(l, "city"),
          "confirmationCode", Json.str(a, "confirmationCode"), "firstName", Json.str(a, "firstName"),
          "lastName", Json.str(a, "lastName"), "prsId", Json.str(a, "prsId"), "pscName", Json.str(l, "name"),
          "reason", reasonText(s, a), "scheduledDate", Json.str(a, "appointmentDate") + " " + Json.str(a, "appointmentTime"),
          "state", Json.str(l, "state"), "zipCode", Json.str(l, "zip")));
    }
    return Reply.data(out);
  }

  /** One of the user's bookings by id, in the form the edit screens take (AppointmentDetails). */
  private Reply appointmentDetail(BackendState s, Exchange x) {
    JsonObject a = s.find("appointments", "appointmentId", x.str("appointmentId"));
    if (a == null || Json.str(a, "status").equals("CANCELLED")) return notFound();
    if (!Json.str(a, "prsId").equals(Json.str(x.user, "prsId"))) return Reply.error(403, "FORBIDDEN", "Not your appointment");
    JsonObject l = s.find("locations", "siteCode", Json.str(a, "siteCode"));
    JsonObject addr = a.has("patientAddressInfo") && a.get("patientAddressInfo").isJsonObject()
        ? a.getAsJsonObject("patientAddressInfo") : new JsonObject();
    JsonObject i = insurance(a);
    JsonObject psc = l == null ? null : Json.obj("address1", Json.str(l, "address1"), "address2", Json.str(l, "address2"),
        "city", Json.str(l, "city"), "closeTime", siteTime(l, a, 1), "landmark", Json.str(l, "landmark"), "locationFax", Json.str(l, "fax"),
        "locationParking", Json.str(l, "parking"), "locationPhone", Json.str(l, "phone"),
        "locationTestsOfferred", l.getAsJsonArray("servicesText"), "openTime", siteTime(l, a, 0), "pscName", Json.str(l, "name"),
        "siteCode", Json.str(l, "siteCode"), "state", Json.str(l, "state"), "timeZone", Json.str(l, "timeZone"), "zipCode", Json.str(l, "zip"));
    JsonObject o = Json.obj("address", Json.str(addr, "address1"), "address1", Json.str(addr, "address1"),
        "address2", Json.str(addr, "address2"), "appointmentDate", Json.str(a, "appointmentDate"),
        "appointmentId", Json.str(a, "appointmentId"), "appointmentTime", Json.str(a, "appointmentTime"),
        "city", Json.str(addr, "city"), "confirmationCode", Json.str(a, "confirmationCode"),
        "dateOfBirth", Json.str(a, "dateOfBirth"), "email", Json.str(a, "email"), "emailOptIn", Json.bool(a, "emailOptIn"),
        "facilityServiceId", a.get("facilityServiceId"), "firstName", Json.str(a, "firstName"), "gender", Json.str(a, "gender"),
        "guarantorAddress2", Json.str(i, "guarantorAddress2"), "insuranceCompanyName", Json.str(i, "insuranceCompanyName"),
        "insuranceGroupNumber", Json.str(i, "insuranceGroupNumber"), "insuranceMemberId", Json.str(i, "insuranceMemberId"),
        "insuranceMnemonic", Json.str(i, "insuranceMnemonic"), "insuranceOptOut", String.valueOf(!i.has("insuranceOptOut") || Json.bool(i, "insuranceOptOut")),
        "labCard", Json.bool(a, "labCard"), "lastName", Json.str(a, "lastName"), "phone", Json.str(a, "phone"),
        "phoneType", Json.str(a, "phoneType"), "primaryInsuranceHolder", Json.str(i, "primaryInsuranceHolder"),
        "prsId", Json.str(a, "prsId"), "psc", psc, "pushNotificationOptIn", Json.bool(a, "pushNotificationOptIn"),
        "qrCode", Json.str(a, "confirmationCode"), "reason", reasonText(s, a),
        "scheduledDate", Json.str(a, "appointmentDate") + " " + Json.str(a, "appointmentTime"), "state", Json.str(addr, "state"),
        "textMessageOptIn", Json.bool(a, "textMessageOptIn"), "walkIn", "false", "zip", Json.str(addr, "zipCode"));
    // What the visitor did not answer stays null, so the edit screens ask for it where the state requires it.
    for (String k : new String[] {"genderPreference", "sexualOrientation", "race", "ethnicity"}) {
      o.add(k, a.has(k) && !Json.str(a, k).isEmpty() ? a.get(k) : com.google.gson.JsonNull.INSTANCE);
    }
    return Reply.data(o);
  }

  /**
   * Moves a booking to another slot and/or stores its pre-registration. The booking is named by
   * authentication {confirmationCode, phone}, or (the pre-registration form) by site, date, time and phone.
   */
  private Reply modify(BackendState s, Exchange x) {
    JsonObject b = x.body();
    JsonObject a = null;
    if (b.has("authentication") && b.get("authentication").isJsonObject()) {
      JsonObject auth = b.getAsJsonObject("authentication");
      JsonObject found = s.find("appointments", "confirmationCode", Json.str(auth, "confirmationCode"));
      String digits = Json.str(auth, "phone").replaceAll("[^0-9]", "");
      if (found != null && !digits.isEmpty() && Json.str(found, "phone").replaceAll("[^0-9]", "").equals(digits)) a = found;
    } else {
      String digits = Json.str(b, "phone").replaceAll("[^0-9]", "");
      for (JsonElement e : s.list("appointments")) {
        JsonObject o = e.getAsJsonObject();
        if (Json.str(o, "siteCode").equals(Json.str(b, "siteCode")) && Json.str(o, "appointmentDate").equals(Json.str(b, "appointmentDate"))
            && Json.str(o, "appointmentTime").equals(Json.str(b, "appointmentTime")) && !digits.isEmpty()
            && Json.str(o, "phone").replaceAll("[^0-9]", "").equals(digits)) a = o;
      }
    }
    if (a == null || Json.str(a, "status").equals("CANCELLED")) return notFound();
    if (x.user != null && !Json.str(a, "prsId").isEmpty() && !Json.str(a, "prsId").equals(Json.str(x.user, "prsId"))) {
      return Reply.error(403, "FORBIDDEN", "Not your appointment");
    }
    JsonObject slot = b.has("slot") && b.get("slot").isJsonObject() ? b.getAsJsonObject("slot") : null;
    if (slot != null) {
      String site = Json.str(slot, "siteCode"), date = Json.str(slot, "appointmentDate"), time = Json.str(slot, "appointmentTime");
      boolean moved = !site.equals(Json.str(a, "siteCode")) || !date.equals(Json.str(a, "appointmentDate")) || !time.equals(Json.str(a, "appointmentTime"));
      if (moved) {
        JsonObject l = s.find("locations", "siteCode", site);
        LocalDate day = date(date);
        if (l == null || day == null) return Reply.error(400, "BAD_SLOT", "No such location or date");
        boolean free = false;
        for (JsonElement e : slots(s, l, day, true)) free |= Json.str(e.getAsJsonObject(), "time").equals(time);
        if (!free) return Reply.error(409, "SLOT_TAKEN", "This time is no longer available");
        a.addProperty("siteCode", site);
        a.addProperty("appointmentDate", date);
        a.addProperty("appointmentTime", time);
      }
      if (slot.has("facilityServiceId")) a.add("facilityServiceId", slot.get("facilityServiceId").deepCopy());
    }
    for (String part : new String[] {"demographics", "preregistration", "notificationPreferences"}) {
      if (b.has(part) && b.get(part).isJsonObject()) a.add(part, b.get(part).deepCopy());
    }
    if (!b.has("authentication")) a.add("preregistration", b.deepCopy());
    return Reply.data(Json.obj("confirmationCode", Json.str(a, "confirmationCode")));
  }

  /** The payors a location takes (state "payors", each with the sites that take it; "*" = every site). */
  private Reply payors(BackendState s, Exchange x) {
    if (s.find("locations", "siteCode", x.param("siteCode")) == null) return Reply.error(404, "UNKNOWN_SITE", "No location " + x.param("siteCode"));
    JsonArray out = new JsonArray();
    for (JsonElement e : s.list("payors")) {
      JsonObject p = e.getAsJsonObject();
      boolean takes = false;
      for (JsonElement site : p.getAsJsonArray("sites")) takes |= site.getAsString().equals("*") || site.getAsString().equals(x.param("siteCode"));
      if (takes) out.add(Json.obj("insuranceCompanyName", Json.str(p, "insuranceCompanyName"), "insuranceMnemonic", Json.str(p, "insuranceMnemonic")));
    }
    return Reply.data(out);
  }

  /** Checks the member id against the payor's pattern, the group id when the payor needs one, and the member list. */
  private Reply verifyInsurance(BackendState s, Exchange x) {
    JsonObject b = x.body();
    JsonObject p = s.find("payors", "insuranceMnemonic", Json.str(b, "insuranceMnemonic"));
    if (p == null) return Reply.error(404, "UNKNOWN_PAYOR", "Unknown insurance " + Json.str(b, "insuranceMnemonic"));
    String member = Json.str(b, "insuranceMemberId").trim(), group = Json.str(b, "insuranceGroupId").trim();
    boolean memberValid = member.matches(Json.str(p, "memberIdRegex"));
    boolean groupRequired = Json.bool(p, "groupIdRequired");
    boolean groupValid = !groupRequired || !group.isEmpty();
    boolean eligible = false;
    for (JsonElement m : p.getAsJsonArray("members")) {
      JsonObject o = m.getAsJsonObject();
      eligible |= Json.str(o, "memberId").equalsIgnoreCase(member) && Json.str(o, "lastName").equalsIgnoreCase(Json.str(b, "patientLastName"));
    }
    boolean valid = memberValid && groupValid && eligible;
    JsonArray patterns = new JsonArray();
    patterns.add(Json.obj("patternKey", "Member ID", "patternValue", Json.str(p, "memberIdExample")));
    return Reply.data(Json.obj("valid", valid, "memberIDvalidPatterns", patterns, "groupIdvalidPattern", new JsonArray(),
        "errorMsg", valid ? null : !memberValid ? "Check the member ID format" : !groupValid ? "Enter the group number"
            : "We couldn't find this member", "groupIdRequired", groupRequired, "memberIDValid", memberValid,
        "gropuIdValid", groupValid, "eligiblityValid", eligible));
  }

  private static Reply notFound() { return Reply.error(404, "APPOINTMENT_NOT_FOUND", "No appointment matches this code and phone"); }
}
