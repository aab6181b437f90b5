// Stand-in: part of the onboarding server stand-in (see OmniStandIn). One onboarding session and what was uploaded.
package com.telrofen.omni;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A session: the ID sides, the face and the results computed from them, and the events the SDK sent. */
public final class OmniSession {
  public final String token;
  public final String interviewId;
  OmniImage front;
  OmniImage back;
  OmniImage face;
  String idType;
  boolean idProcessed;
  Double matchScore;
  boolean finished;
  final List<JsonObject> events = new ArrayList<>();
  JsonObject deviceFingerprint;
  String phone;
  boolean flowAttached;
  int framesLogged;
  /** What PUT omni/update set (the manual ID and selfie check requests), merged in order. */
  final JsonObject updates = new JsonObject();
  /** Liveness statistics by id, as posted and then updated. */
  final Map<String, JsonObject> livenessStats = new LinkedHashMap<>();

  OmniSession(String token, String interviewId) {
    this.token = token;
    this.interviewId = interviewId;
  }

  /** The modules this server runs, in order: the flow the Talrovio app asks for. */
  JsonObject flow() {
    JsonObject o = new JsonObject();
    o.add("modules", OmniStandIn.array("ID", "PROCESS_ID", "SELFIE", "FACE_MATCH"));
    return o;
  }

  JsonObject addIdSide(boolean isFront, OmniImage img, String requestedType) {
    String problem = img.documentProblem();
    JsonObject o = side(img, problem);
    if (problem == null) {
      if (isFront) {
        front = img;
        idType = requestedType != null ? requestedType : img.text.getOrDefault("idType", "ID");
      } else {
        back = img;
      }
      idProcessed = false;
    }
    o.addProperty("side", isFront ? "FRONT" : "BACK");
    o.addProperty("typeOfId", idType == null ? "" : idType);
    return o;
  }

  private static JsonObject side(OmniImage img, String problem) {
    JsonObject o = new JsonObject();
    o.addProperty("classification", problem == null);
    o.addProperty("failReason", problem == null ? "" : problem);
    o.addProperty("glare", Math.round(img.glare * 100));
    o.addProperty("sharpness", Math.round(img.sharpness * 1000));
    o.addProperty("brightness", Math.round(img.brightness * 100));
    return o;
  }

  /** Processing needs the back too, unless the document is a passport. */
  JsonObject processId() {
    boolean complete = back != null || "Passport".equalsIgnoreCase(idType);
    idProcessed = complete;
    JsonObject o = new JsonObject();
    o.addProperty("success", complete);
    if (!complete) o.addProperty("failReason", "NO_BACK_SIDE");
    o.add("ocr", ocr());
    return o;
  }

  /** What the document says: the text fields the front (and back) image carries. */
  JsonObject ocr() {
    JsonObject o = new JsonObject();
    if (front != null) front.text.forEach(o::addProperty);
    if (back != null) back.text.forEach((k, v) -> { if (!o.has(k)) o.addProperty(k, v); });
    return o;
  }

  JsonObject idSummary() {
    JsonObject o = new JsonObject();
    o.addProperty("onlyFront", back == null);
    o.addProperty("isPassport", "Passport".equalsIgnoreCase(idType));
    o.addProperty("front", front != null);
    o.addProperty("back", back != null);
    o.addProperty("processed", idProcessed);
    return o;
  }

  JsonObject addFace(OmniImage img) {
    face = img;
    matchScore = null;
    JsonObject o = new JsonObject();
    boolean usable = img.brightness >= 0.12 && Math.min(img.width, img.height) >= 64;
    o.addProperty("confidence", usable ? 1.0 : 0.0);
    o.addProperty("isBright", img.brightness >= 0.12);
    o.addProperty("failReason", usable ? "" : "FACE_NOT_USABLE");
    return o;
  }

  /** Compares the face with the ID front; the result holds for the session's status. */
  JsonObject processFace(double threshold) {
    matchScore = face.similarity(front);
    JsonObject o = new JsonObject();
    o.addProperty("confidence", Math.round(matchScore * 1000) / 1000.0);
    o.addProperty("threshold", threshold);
    o.addProperty("matched", matchScore >= threshold);
    o.addProperty("existingUser", false);
    return o;
  }

  JsonObject finish() {
    finished = true;
    JsonObject o = new JsonObject();
    o.addProperty("status", status());
    return o;
  }

  /** ONBOARDING_FINISHED once the ID is processed and the face was compared with it. */
  String status() {
    if (idProcessed && matchScore != null) return "ONBOARDING_FINISHED";
    if (idProcessed) return "ID_VALIDATION_FINISHED";
    if (front != null) return "ID_UPLOADED";
    return "UNKNOWN";
  }

  /** A digest of the events received so far, so the SDK can tell the server's record matches its own. */
  JsonObject eventsSignature() {
    JsonObject o = new JsonObject();
    try {
      java.security.MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
      for (JsonObject e : events) digest.update(e.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
      StringBuilder hex = new StringBuilder();
      for (byte b : digest.digest()) hex.append(String.format("%02x", b));
      o.addProperty("signature", hex.toString());
    } catch (java.security.NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
    o.addProperty("events", events.size());
    return o;
  }
}
