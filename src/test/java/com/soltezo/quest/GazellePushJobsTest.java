/*
 * Checks that a push delivered to GCMReceiver reaches GCMIntentService, and what that service then
 * shows or opens. The first case runs with no screen open, the second with home showing. push does
 * the system's part: it broadcasts the receive intent, takes the service start that the receiver
 * makes, and runs the service's handler on the test thread.
 */
package com.soltezo.quest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.soltezo.quest.notification.GCMIntentService;
import com.soltezo.quest.notification.GCMReceiver;
import com.soltezo.quest.screens.GazelleActivity;
import com.soltezo.quest.screens.GazelleConfirmationActivity;
import com.talrovio.GazelleApplication;

import gazelle.GazelleServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Push notifications as the GCM stand-in delivers them: the receiver hands the message to the
 * service, which shows it and opens home (signed in) or the confirmation screen (signed out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GazelleApplication.class)
public class GazellePushJobsTest {

    /**
     * Holds the server for the current test, created in start and shut down in stop.
     */
    private GazelleServer server;

    @Before
    public void start() throws Exception {
        // Clears the process state, then starts a new server and points the app at it once it has
        // started.
        GazelleRun.freshProcess();
        server = new GazelleServer();
        server.start();
        GazelleRun.pointAt(server);
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, including failed ones.
        server.shutdown();
    }

    /** Delivers one push through GCMReceiver and runs the service it starts. */
    private static void push(String message) {
        GazelleApplication app = GazelleApplication.getInstance();
        Intent gcm = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message);
        // Clears earlier service starts, so getNextStartedService returns the one caused by this
        // broadcast.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(gcm.setClass(app, GCMReceiver.class));
        // Idles the main looper so the broadcast reaches the receiver.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // The receiver must have started GCMIntentService and no other service.
        assertEquals(GCMIntentService.class.getName(), started.getComponent().getClassName());
        GCMIntentService service = Robolectric.buildService(GCMIntentService.class, started).create().get();
        // Calls onHandleIntent directly on the test thread, so the notification or the started
        // screen is already there when push returns.
        service.onHandleIntent(started);
    }

    private static Notification shown() {
        NotificationManager manager = (NotificationManager) GazelleApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the notification posted with id 0, or null when none was posted.
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void aPushIsShownInTheBackgroundAndOpensTheConfirmationInTheForeground() {
        push("You have a new lab result.");
        Notification signedOut = shown();
        assertNotNull("no notification", signedOut);
        System.out.println("push in the background: " + shadowOf(signedOut).getContentText());
        // getSavedIntent gives the intent inside the notification's pending intent. It must name
        // the confirmation screen and carry the pushed message.
        Intent opens = shadowOf(signedOut.contentIntent).getSavedIntent();
        assertEquals(GazelleConfirmationActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("You have a new lab result.", opens.getStringExtra("message"));

        android.app.Activity home = GazelleMenuJobsTest.home();
        // Clears the recorded activity starts, so next(home) yields the screen opened by the
        // foreground push.
        shadowOf(GazelleApplication.getInstance()).clearNextStartedActivities();
        push("You have a notification.");
        android.app.Activity confirmation = GazelleRun.next(home);
        assertEquals(GazelleConfirmationActivity.class, confirmation.getClass());
        assertEquals("You have a notification.", confirmation.getIntent().getStringExtra("message"));
        // The foreground push leaves 1 in the static pendingPushType field.
        assertEquals(1, GazelleActivity.pendingPushType);
        System.out.println("push in the foreground: " + GazelleRun.screen(confirmation));
    }
}
