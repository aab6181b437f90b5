// Stand-in: replaces the Talrovio REST backend (EnvironmentUrls.PROD, reached through com.pelnoza.fitness.rest.Api)
// and the CMS CDN (EnvironmentUrls.newContentApi + cms_android.json), which can't be had. A small working server on
// 127.0.0.1 (OkHttp's MockWebServer with a Dispatcher), its state in memory, seeded from stubs/backend/seed.json.
package com.talrovio.backend;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The backend stand-in. Each area of the API registers its endpoints side by side:
 * {@link StartArea} (mobile properties, reasons, CMS), {@link AccountArea} (sign in, MFA, profile,
 * create account), {@link PlacesArea} (locations, slots, appointments), {@link ResultsArea}
 * (results, orders, messages, identity questions, privacy), {@link ActivityArea} (timeline and result
 * lists). Every answer is computed from the request and {@link BackendState}.
 */
public final class TalrovioBackend implements AutoCloseable {
  /** The seed file, relative to the project root (where Maven runs the tests). */
  public static final String DEFAULT_SEED = "stubs/backend/seed.json";

  public final BackendState state;
  private final Router router;
  private final MockWebServer server = new MockWebServer();
  private final List<String> log = Collections.synchronizedList(new ArrayList<>());
  /** The onboarding SDK's server, started beside this one; it opens sessions for the tokens issued here. */
  public com.telrofen.omni.OmniStandIn omni;

  private TalrovioBackend(BackendState state) {
    this.state = state;
    this.router = new Router(state);
    new StartArea().register(router, state);
    new AccountArea().register(router, state);
    new PlacesArea().register(router, state);
    new ResultsArea().register(router, state);
    new ActivityArea().register(router, state);
  }

  /** Starts on 127.0.0.1 with the seed named by -Dbackend.seed, else stubs/backend/seed.json. */
  public static TalrovioBackend start() throws IOException {
    return start(Paths.get(System.getProperty("backend.seed", DEFAULT_SEED)));
  }

  public static TalrovioBackend start(Path seed) throws IOException {
    TalrovioBackend b = new TalrovioBackend(BackendState.load(seed));
    b.server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        Exchange x = new Exchange(request);
        Reply r;
        synchronized (b.state) {
          try {
            r = b.router.dispatch(x);
          } catch (RuntimeException e) {
            r = Reply.error(500, "SERVER_ERROR", String.valueOf(e));
          }
        }
        b.log.add(x.method + " /" + x.path + " -> " + r.status);
        return r.toMock();
      }
    });
    b.server.start(InetAddress.getByName("127.0.0.1"), 0);
    b.omni = com.telrofen.omni.OmniStandIn.start(token -> {
      synchronized (b.state) { return !b.state.where("users", "idvToken", token).isEmpty(); }
    });
    // The app reaches the SDK's server through this mobile property.
    synchronized (b.state) { b.state.section("mobileProperties").addProperty("IncodeApiUrl", b.omni.baseUrl()); }
    return b;
  }

  /** The REST base, ending in '/' as Retrofit wants it. */
  public String baseUrl() { return "http://127.0.0.1:" + server.getPort() + "/"; }

  /** Where the CMS document is served (the CDN folder); cms_android.json is resolved against it. */
  public String contentUrl() { return baseUrl() + "mobile/"; }

  /** "METHOD /path -> status" for every request served so far. */
  public List<String> log() {
    synchronized (log) { return new ArrayList<>(log); }
  }

  @Override
  public void close() throws IOException {
    server.shutdown();
    if (omni != null) omni.close();
  }
}
