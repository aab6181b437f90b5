/*
 * Runs the app's request layer under Robolectric against a local GazelleServer and checks what a
 * ResponseListener receives. Setup starts the server, points the application's base URL at it, and
 * writes and then loads a device config before any request is sent. Each test builds a
 * GazelleLoginRequestData and passes it to send, which runs it through RequestExecutor and waits
 * until the listener has filled in the ServiceResult and the response data. Teardown shuts the
 * server down, so every test gets its own.
 */
package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.net.service.RequestExecutor;
import com.soltezo.quest.requests.BaseRequestData;
import com.soltezo.quest.requests.GazelleLoginRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.responses.GazelleLoginResponseData;
import com.soltezo.quest.responses.status.StatusLoginResponse;
import com.soltezo.quest.service.RequestResponseRegistry;
import com.soltezo.quest.sync.ResponseListener;
import com.talrovio.GazelleApplication;

import gazelle.GazelleServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The request path of the Gazelle app against the service stand-in: the application's settings give the
 * URL, the registry gives the response class, the status codes give the messages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazelleServiceTest {

    /**
     * A new server is created for each test in startServer and shut down in stopServer, so call
     * records never carry over between tests.
     */
    private GazelleServer server;

    @Before
    public void startServer() throws Exception {
        server = new GazelleServer();
        server.start();
        // Every request goes to the address set here, so this has to run before any send. The
        // unreachable-service test replaces it afterwards with an address that cannot be reached.
        GazelleApplication.getInstance().getAppProperties().setBaseUrl(server.baseUrl());
        // as after device registration (178): the device id that opens the local database
        GazelleApplication.getInstance().writeDeviceConfig("SK-test");
        // The config is loaded right after it is written, so the device id is in effect before the
        // first request.
        GazelleApplication.getInstance().loadDeviceConfig();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private Object[] send(BaseRequestData request) throws InterruptedException {
        // Slot 0 receives the ServiceResult and slot 1 the response data. The final array lets the
        // anonymous listener hand both values back to this method.
        final Object[] answer = new Object[2];
        new RequestExecutor().execute(request, new ResponseListener() {
            @Override
            public void handleResponse(ServiceResult result, BaseResponseData data) {
                answer[0] = result;
                answer[1] = data;
            }
        });
        // Waits at most 200 rounds of 25 ms, about 5 seconds, and idles the main looper each round
        // so a response posted there reaches the listener. The loop stops as soon as slot 0 is
        // set.
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A null result here means the listener never ran. The test then fails with a clear
        // message instead of a cast error later on.
        assertNotNull("no answer", answer[0]);
        return answer;
    }

    @Test
    public void signInAnswersWithTheProfileOfTheUser() throws Exception {
        Object[] answer = send(new GazelleLoginRequestData(RequestContext.DEFAULT, 100, "alex.rivera", "Spring-2024", false));

        assertTrue(answer[0] == ServiceResult.SUCCESS);
        GazelleLoginResponseData login = (GazelleLoginResponseData) answer[1];
        // The communication code 100 given to the request is echoed on the response.
        assertEquals(100, login.getCommunicationCode());
        assertEquals(StatusLoginResponse.STAT_SUCCESS, login.getStatus());
        assertEquals("P-1001", login.getPatientId().getPatientProfileId());
        // The server records call names in order, and the login must be the first call.
        assertEquals("login", server.calls().get(0));
    }

    @Test
    public void wrongPasswordMapsToItsMessage() throws Exception {
        Object[] answer = send(new GazelleLoginRequestData(RequestContext.DEFAULT, 100, "alex.rivera", "wrong", false));

        GazelleLoginResponseData login = (GazelleLoginResponseData) answer[1];
        assertEquals(StatusLoginResponse.LOGIN_BADPASSWORD, login.getStatus());
        // The status carries a string resource id. Resolving it through the application checks
        // that the id points at non-empty text.
        assertTrue(GazelleApplication.getInstance().getString(login.getStatus().getMessage()).length() > 0);
    }

    @Test
    public void unreachableServiceGivesANetworkResult() throws Exception {
        // Nothing listens on port 9 of the loopback address, so the connection fails. The failure
        // still reports result code -1 and still echoes communication code 100 on the data.
        GazelleApplication.getInstance().getAppProperties().setBaseUrl("http://127.0.0.1:9/");
        Object[] answer = send(new GazelleLoginRequestData(RequestContext.DEFAULT, 100, "alex.rivera", "Spring-2024", false));

        assertEquals(-1, ((ServiceResult) answer[0]).getCode());
        assertEquals(100, ((BaseResponseData) answer[1]).getCommunicationCode());
    }

    @Test
    public void eachRequestClassMapsToItsResponseClass() {
        // The response type is found from the request class alone, with no network involved.
        assertEquals(GazelleLoginResponseData.class, RequestResponseRegistry.getResponseClass(GazelleLoginRequestData.class));
    }
}
