// Stand-in: part of the Talrovio backend stand-in (see TalrovioBackend). Routes requests to the area handlers.
package com.talrovio.backend;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches "METHOD path/{param}" patterns, then applies the server's rules before the handler runs:
 * a POST carries a CSRF pair this server issued (Cookie CSRF-TOKEN + X-CSRF-TOKEN) while the mobile
 * properties say CSRF is on, else 403; an api/ path needs a signed-in session, else 401.
 */
public final class Router {
  /** One endpoint. */
  public interface Handler {
    Reply handle(Exchange x);
  }

  private static final class Route {
    final String method;
    final String[] parts;
    final Handler handler;

    Route(String method, String pattern, Handler handler) {
      this.method = method;
      this.parts = pattern.split("/");
      this.handler = handler;
    }

    boolean matches(Exchange x, String path) {
      if (!method.equals(x.method)) return false;
      String[] got = path.split("/", -1);
      if (got.length != parts.length) return false;
      for (int i = 0; i < parts.length; i++) {
        String p = parts[i];
        if (p.startsWith("{") && p.endsWith("}")) {
          if (got[i].isEmpty()) return false;
          x.params.put(p.substring(1, p.length() - 1), got[i]);
        } else if (!p.equals(got[i])) {
          return false;
        }
      }
      return true;
    }
  }

  private final List<Route> routes = new ArrayList<>();
  private final BackendState state;

  Router(BackendState state) { this.state = state; }

  public void get(String pattern, Handler h) { routes.add(new Route("GET", pattern, h)); }

  public void post(String pattern, Handler h) { routes.add(new Route("POST", pattern, h)); }

  Reply dispatch(Exchange x) {
    // The CMS lives on the CDN: cms_android.json under any folder is the same document.
    String path = x.path.endsWith("/cms_android.json") ? "cms_android.json" : x.path;
    Route found = null;
    for (Route r : routes) {
      x.params.clear();
      if (r.matches(x, path)) { found = r; break; }
    }
    if (found == null) return Reply.error(404, "NOT_FOUND", "No endpoint " + x.method + " " + x.path);
    if (x.method.equals("POST") && state.csrfEnabled() && !state.csrfValid(x.cookie("CSRF-TOKEN"), x.header("X-CSRF-TOKEN"))) {
      return Reply.error(403, "CSRF_INVALID", "Missing or invalid CSRF token");
    }
    if (x.path.startsWith("api/")) {
      x.user = state.sessionUser(x.cookie(BackendState.SESSION_COOKIE), x.cookie("CSRF-TOKEN"));
      if (x.user == null) return Reply.error(401, "UNAUTHORIZED", "Please sign in");
      if (!x.path.startsWith("api/mobile/") && state.mfaPending(x.cookie(BackendState.SESSION_COOKIE), x.cookie("CSRF-TOKEN"))) {
        return Reply.error(401, "MFA_REQUIRED", "Enter the code we sent you first");
      }
    }
    return found.handler.handle(x);
  }
}
