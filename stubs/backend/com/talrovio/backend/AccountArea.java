// Stand-in: part of the Talrovio backend stand-in (see TalrovioBackend). Accounts: sign in, MFA codes,
// biometric challenge, profile and summaries, create account, deactivate.
package com.talrovio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * Users live in state "users"; the limits in state "rules". Codes the server "sends" (MFA, e-mail
 * PIN) are put in state "outbox" ({channel, to, code}), where a run or test reads them.
 */
final class AccountArea {
  private static final String[] DEMOGRAPHICS = {"address1", "address2", "city", "dateOfBirth", "email", "firstName",
      "lastName", "middleInitial", "primaryPhone", "prsId", "secondaryPhone", "sex", "state", "zipCode",
      "genderPreference", "sexualOrientation", "race", "ethnicity"};

  void register(Router r, BackendState s) {
    r.post("guest/mobile-login", x -> signIn(s, x));
    r.post("api/mobile/generateSMSOTP", x -> sendCode(s, x, "SMS"));
    r.post("api/mobile/generateEmailOTP", x -> sendCode(s, x, "EMAIL"));
    r.post("api/mobile/verifySMSOTP", x -> verifyCode(s, x));
    r.post("api/mobile/verifyEmailOTP", x -> verifyCode(s, x));
    r.post("api/getUserDemographics", x -> Reply.data(demographics(x.user)));
    r.post("api/getUserSummaries", x -> Reply.data(Json.array(java.util.List.of(summary(x.user)))));
    r.post("api/registerDeviceToken", x -> addTo(x.user, "deviceTokens", x.body()));
    r.post("api/registerDevice", x -> Json.str(x.body(), "publicKey").isEmpty()
        ? Reply.error(400, "PUBLIC_KEY_REQUIRED", "No public key to enrol") : addTo(x.user, "devices", x.body()));
    r.post("guest/requestChallenge", x -> requestChallenge(s, x));
    r.post("guest/verifyChallenge", x -> verifyChallenge(s, x));
    r.post("guest/usernameAvailable", x -> Reply.data(Json.obj("usernameAvailable", s.user(x.str("userName")) == null)));
    r.get("guest/authorize", x -> authorize(s, x));
    r.post("guest/sendEmailPin", x -> sendEmailPin(s, x));
    r.post("guest/createNewMQAccount", x -> createAccount(s, x));
    r.post("user/optInNotification", x -> { s.list("optIns").add(x.body()); return Reply.empty(200); });
    r.post("api/updateProfile", x -> updateProfile(x));
    r.get("api/retrieveMFAStatusFromCAS", x -> Reply.data(Json.obj("optInMfa", String.valueOf(Json.bool(x.user, "mfaEnabled")))));
    r.get("api/deleteMFAStatusFromCAS", x -> { x.user.addProperty("mfaEnabled", false); return Reply.data(Json.obj("success", true)); });
    r.post("api/checkPassword", x -> Reply.data(Json.obj("success", Json.str(x.user, "password").equals(x.str("password")))));
    r.post("api/account/deactivate", x -> deactivate(s, x));
    r.get("api/getBWPayBillURL", x -> Reply.data(Json.obj("url",
        Json.str(s.section("rules"), "billingBaseUrl") + "?account=" + Json.str(x.user, "prsId"))));
  }

  private static int rule(BackendState s, String name, int def) { return Json.integer(s.section("rules"), name, def); }

  private Reply signIn(BackendState s, Exchange x) {
    JsonObject body = x.body();
    JsonObject u = s.user(Json.str(body, "username"));
    if (u == null || Json.bool(u, "deactivated")) return Reply.error(401, "INVALID_CREDENTIALS", "The user name or password is not right");
    if (Json.bool(u, "loginDisabled")) return Reply.error(412, "LOGIN_DISABLED", "Sign-in is turned off for this account");
    if (!Json.str(u, "password").equals(Json.str(body, "password"))) {
      int failed = Json.integer(u, "failedLogins", 0) + 1;
      u.addProperty("failedLogins", failed);
      if (failed >= rule(s, "maxFailedLogins", 5)) u.addProperty("loginDisabled", true);
      return Reply.error(401, "INVALID_CREDENTIALS", "The user name or password is not right");
    }
    u.addProperty("failedLogins", 0);
    boolean mfa = Json.bool(u, "mfaEnabled");
    String session = s.openSession(Json.str(u, "username"), x.cookie("CSRF-TOKEN"), mfa);
    JsonObject data = Json.obj("mfaEnabled", mfa, "mfaChannel", Json.str(u, "mfaChannel"),
        "phoneNumberFromCAS", mask(Json.str(u, "primaryPhone"), 4), "emailAddressFromCAS", maskEmail(Json.str(u, "email")),
        "mfaLimitExceeded", Json.integer(u, "mfaFailures", 0) >= rule(s, "mfaMaxAttempts", 3));
    return Reply.data(data).cookie(BackendState.SESSION_COOKIE, session);
  }

  private Reply sendCode(BackendState s, Exchange x, String channel) {
    JsonObject u = x.user;
    if (Json.integer(u, "mfaFailures", 0) >= rule(s, "mfaMaxAttempts", 3)) return Reply.error(429, "MFA_LOCKED", "Too many attempts");
    String code = String.format("%06d", Math.floorMod(s.token(4).hashCode(), 1000000));
    u.addProperty("mfaCode", code);
    u.addProperty("mfaCodeUntil", System.currentTimeMillis() + 60_000L * rule(s, "mfaCodeMinutes", 10));
    String to = channel.equals("SMS") ? Json.str(u, "primaryPhone") : Json.str(u, "email");
    s.list("outbox").add(Json.obj("channel", channel, "to", to, "code", code, "flow", x.str("flow")));
    return Reply.data(Json.obj("statuscode", "200", "status", "SENT", "genertaeNewPin", true));
  }

  private Reply verifyCode(BackendState s, Exchange x) {
    JsonObject u = x.user;
    int max = rule(s, "mfaMaxAttempts", 3);
    if (Json.integer(u, "mfaFailures", 0) >= max) return Reply.error(429, "MFA_LOCKED", "Too many attempts");
    String code = Json.str(u, "mfaCode");
    if (code.isEmpty() || System.currentTimeMillis() > Json.dbl(u, "mfaCodeUntil", 0)) {
      return Reply.error(410, "CODE_EXPIRED", "The code has expired");
    }
    if (!code.equals(x.str("otp"))) {
      int failures = Json.integer(u, "mfaFailures", 0) + 1;
      u.addProperty("mfaFailures", failures);
      return failures >= max ? Reply.error(429, "MFA_LOCKED", "Too many attempts")
          : Reply.error(400, "CODE_INCORRECT", "The code is not right");
    }
    u.addProperty("mfaFailures", 0);
    u.remove("mfaCode");
    s.mfaPassed(x.cookie(BackendState.SESSION_COOKIE), x.cookie("CSRF-TOKEN"));
    return Reply.data(Json.obj("statuscode", "200", "status", "VERIFIED"));
  }

  static JsonObject demographics(JsonObject u) {
    JsonObject d = new JsonObject();
    for (String k : DEMOGRAPHICS) d.add(k, u.has(k) ? u.get(k).deepCopy() : com.google.gson.JsonNull.INSTANCE);
    return d;
  }

  static JsonObject summary(JsonObject u) {
    JsonArray access = new JsonArray();
    access.add(Json.obj("actions", Json.array(java.util.List.of(Json.tree("VIEW"))), "target", "RESULTS"));
    return Json.obj("accessAllowed", access, "directAddress", Json.str(u, "username") + "@direct.example",
        "emailConfirmed", Json.bool(u, "emailConfirmed"), "firstName", Json.str(u, "firstName"),
        "hipaaAuth", Json.bool(u, "hipaaAuth"), "kbaCompleted", Json.bool(u, "kbaCompleted"),
        "lastName", Json.str(u, "lastName"), "latestAccountTcAccepted", true, "latestSubaccountTcAccepted", true,
        "lockOut", Json.bool(u, "loginDisabled"), "loggedIn", true, "loginId", Json.str(u, "username"),
        "middleInitial", Json.str(u, "middleInitial"), "orderHistory", true, "prsId", Json.str(u, "prsId"),
        "showPhr", true, "eligibleForIDV", Json.bool(u, "eligibleForIDV"),
        "primaryUserPhoneNumber", u.has("primaryPhone") ? Json.str(u, "primaryPhone") : null, "minor", false,
        "resultsLLMEligible", Json.bool(u, "resultsLLMEligible"), "enableResultsLLMCorporateNetwork", false);
  }

  private static Reply addTo(JsonObject u, String list, JsonObject item) {
    if (!u.has(list)) u.add(list, new JsonArray());
    u.getAsJsonArray(list).add(item);
    return Reply.empty(200);
  }

  private static String userOf(JsonObject body) {
    for (String k : new String[] {"userName", "userId", "username"}) if (!Json.str(body, k).isEmpty()) return Json.str(body, k);
    return "";
  }

  /** The public key a user enrolled for this device (api/registerDevice), or null. */
  private static String devicePublicKey(JsonObject u, String deviceId) {
    if (u == null || !u.has("devices")) return null;
    String key = null;
    for (JsonElement e : u.getAsJsonArray("devices")) {
      JsonObject d = e.getAsJsonObject();
      if (Json.str(d, "deviceId").equals(deviceId)) key = Json.str(d, "publicKey");
    }
    return key;
  }

  private Reply requestChallenge(BackendState s, Exchange x) {
    JsonObject u = s.user(userOf(x.body()));
    if (devicePublicKey(u, x.str("deviceId")) == null) return Reply.error(404, "DEVICE_NOT_REGISTERED", "This device is not enrolled");
    String challenge = Base64.getEncoder().encodeToString(s.token(32).getBytes());
    u.addProperty("challenge", challenge);
    return Reply.data(Json.obj("challenge", challenge));
  }

  private Reply verifyChallenge(BackendState s, Exchange x) {
    JsonObject body = x.body();
    JsonObject u = s.user(userOf(body));
    String key = devicePublicKey(u, Json.str(body, "deviceId"));
    if (key == null || !Json.str(u, "challenge").equals(Json.str(body, "originalChallenge"))) {
      return Reply.error(401, "CHALLENGE_FAILED", "The challenge is not valid");
    }
    try {
      PublicKey pk = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key)));
      Signature sig = Signature.getInstance("SHA256withECDSA");
      sig.initVerify(pk);
      sig.update(Base64.getDecoder().decode(Json.str(body, "originalChallenge")));
      if (!sig.verify(Base64.getDecoder().decode(Json.str(body, "signedChallenge")))) throw new SecurityException("bad signature");
    } catch (Exception e) {
      return Reply.error(401, "CHALLENGE_FAILED", "The signature does not match");
    }
    u.remove("challenge");
    String session = s.openSession(Json.str(u, "username"), x.cookie("CSRF-TOKEN"), false);
    return Reply.empty(200).cookie(BackendState.SESSION_COOKIE, session);
  }

  private Reply authorize(BackendState s, Exchange x) {
    String app = x.query("application_id");
    boolean known = false;
    for (JsonElement e : s.section("rules").getAsJsonArray("applications")) known |= e.getAsString().equals(app);
    if (!known) return Reply.error(400, "UNKNOWN_APPLICATION", "Unknown application " + app);
    String token = s.token(16);
    s.section("authorizations").addProperty(token, System.currentTimeMillis());
    return Reply.empty(200).cookie("AUTH-SESSION", token);
  }

  /** Sign-up steps need the AUTH-SESSION cookie that guest/authorize handed out. */
  private static boolean authorized(BackendState s, Exchange x) {
    String token = x.cookie("AUTH-SESSION");
    return token != null && s.section("authorizations").has(token);
  }

  private Reply sendEmailPin(BackendState s, Exchange x) {
    if (!authorized(s, x)) return Reply.error(401, "NOT_AUTHORIZED", "Start the sign-up again");
    String email = x.str("emailAddress");
    if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.error(400, "INVALID_EMAIL", "Enter a valid e-mail address");
    String pin = String.format("%06d", Math.floorMod(s.token(4).hashCode(), 1000000));
    s.section("emailPins").addProperty(email.toLowerCase(), pin);
    s.list("outbox").add(Json.obj("channel", "EMAIL", "to", email, "code", pin, "flow", "CREATE_ACCOUNT"));
    return Reply.empty(200);
  }

  private Reply createAccount(BackendState s, Exchange x) {
    if (!authorized(s, x)) return Reply.error(401, "NOT_AUTHORIZED", "Start the sign-up again");
    JsonObject b = x.body();
    String userName = Json.str(b, "username");
    if (userName.isEmpty() || Json.str(b, "password").isEmpty()) return Reply.error(400, "MISSING_FIELDS", "User name and password are required");
    if (s.user(userName) != null) return Reply.error(409, "USERNAME_TAKEN", "This user name is taken");
    String pin = Json.str(s.section("emailPins"), Json.str(b, "email").toLowerCase());
    if (pin.isEmpty() || !pin.equals(Json.str(b, "emailPin"))) return Reply.error(400, "INVALID_PIN", "The e-mail PIN is not right");
    if (!b.has("terms") || !Json.bool(b.getAsJsonObject("terms"), "termsAccepted")) return Reply.error(400, "TERMS_NOT_ACCEPTED", "Accept the terms");
    JsonObject u = new JsonObject();
    for (String k : DEMOGRAPHICS) if (b.has(k)) u.add(k, b.get(k).deepCopy());
    u.addProperty("username", userName);
    u.addProperty("password", Json.str(b, "password"));
    u.addProperty("prsId", s.freshId("PRS", "prsId", "users", "appointments", "results", "orders", "messages"));
    u.addProperty("emailConfirmed", true);
    u.addProperty("mfaEnabled", false);
    s.section("emailPins").remove(Json.str(b, "email").toLowerCase());
    s.list("users").add(u);
    return Reply.empty(200);
  }

  private Reply updateProfile(Exchange x) {
    JsonObject b = x.body();
    if (!Json.str(b, "prsId").isEmpty() && !Json.str(b, "prsId").equals(Json.str(x.user, "prsId"))) {
      return Reply.error(403, "FORBIDDEN", "Not your profile");
    }
    // The profile as sent: a field the form sends without a value (the app leaves a cleared one out) is cleared.
    for (String k : DEMOGRAPHICS) {
      if (k.equals("prsId") || k.equals("middleInitial")) continue;
      if (b.has(k)) x.user.add(k, b.get(k).deepCopy()); else x.user.remove(k);
    }
    return Reply.json(new JsonObject());
  }

  private Reply deactivate(BackendState s, Exchange x) {
    x.user.addProperty("deactivated", true);
    s.closeSessions(Json.str(x.user, "username"));
    return Reply.data(Json.obj("success", "true"));
  }

  private static String mask(String v, int keep) {
    if (v.length() <= keep) return v;
    return "*".repeat(v.length() - keep) + v.substring(v.length() - keep);
  }

  private static String maskEmail(String e) {
    int at = e.indexOf('@');
    return at <= 1 ? e : e.charAt(0) + "*".repeat(at - 1) + e.substring(at);
  }
}
