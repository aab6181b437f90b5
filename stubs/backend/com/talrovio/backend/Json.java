// Stand-in: part of the Talrovio backend stand-in (see TalrovioBackend). JSON helpers.
package com.talrovio.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/** Small helpers over Gson's tree. */
public final class Json {
  public static final Gson GSON = new GsonBuilder().serializeNulls().create();

  private Json() {}

  public static String str(JsonObject o, String name) {
    if (o == null || !o.has(name) || o.get(name).isJsonNull()) return "";
    JsonElement e = o.get(name);
    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  public static boolean bool(JsonObject o, String name) {
    return o != null && o.has(name) && !o.get(name).isJsonNull() && o.get(name).getAsBoolean();
  }

  public static int integer(JsonObject o, String name, int def) {
    if (o == null || !o.has(name) || o.get(name).isJsonNull()) return def;
    try { return o.get(name).getAsInt(); } catch (RuntimeException e) { return def; }
  }

  public static double dbl(JsonObject o, String name, double def) {
    if (o == null || !o.has(name) || o.get(name).isJsonNull()) return def;
    try { return Double.parseDouble(o.get(name).getAsString()); } catch (RuntimeException e) { return def; }
  }

  public static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
    return o;
  }

  public static JsonElement tree(Object v) {
    if (v == null) return com.google.gson.JsonNull.INSTANCE;
    if (v instanceof JsonElement) return (JsonElement) v;
    if (v instanceof String) return new JsonPrimitive((String) v);
    if (v instanceof Number) return new JsonPrimitive((Number) v);
    if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
    return GSON.toJsonTree(v);
  }

  /** A deep copy, so a reply never hands out the state's own objects. */
  public static JsonObject copy(JsonObject o) { return o.deepCopy(); }

  public static JsonArray array(Iterable<? extends JsonElement> items) {
    JsonArray a = new JsonArray();
    for (JsonElement e : items) a.add(e);
    return a;
  }
}
