package com.soltezo.quest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrovio.GazelleApplication;

import gazelle.GazelleServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the Gazelle app under Robolectric for the runner and the job tests: points the app at the
 * service stand-in through its environment setting, runs the main looper while answers come back,
 * follows the screens the app starts and prints a screen's views.
 */
public final class GazelleRun {

    private GazelleRun() {
    }

    /**
     * Starts a test as a new app process would: the loaders kept in static fields (SyncManager, ActivityUtils)
     * hold the application of the first test in this JVM, and their reads would open the records database in
     * that test's data folder, whose stored profile then stands for this test's; the open database is closed
     * and the home screen's marks of the earlier sign-in are forgotten too.
     */
    public static void freshProcess() throws Exception {
        forget(com.soltezo.quest.sync.SyncManager.class, "instance", null);
        forget(com.soltezo.quest.sync.ActivityUtils.class, "instance", null);
        forget(com.soltezo.quest.sync.ActivityUtils.class, "listener", null);
        forget(com.soltezo.quest.sync.ActivityUtils.class, "state", com.soltezo.quest.sync.ActivityUtils.STATE_IDLE);
        // closed, not forgotten: the next read reopens it here, and the application's onTerminate still closes one
        java.lang.reflect.Field open = com.soltezo.quest.db.GazelleDatabaseHelper.class.getDeclaredField("database");
        open.setAccessible(true);
        net.sqlcipher.database.SQLiteDatabase db = (net.sqlcipher.database.SQLiteDatabase) open.get(null);
        if (db != null && db.isOpen()) db.close();
        com.soltezo.quest.db.GazelleDatabaseHelper.clearInstance();
        com.soltezo.quest.screens.HomeActivity.hipaaAccepted = false;
        com.soltezo.quest.screens.HomeActivity.identityVerified = false;
        com.soltezo.quest.util.RegexPatterns.accessCodeFlag = false;
        com.soltezo.quest.util.RegexPatterns.accessCodeAccepted = false;
    }

    private static void forget(Class<?> owner, String name, Object value) throws Exception {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The environment setting the sign-in screen reads, set to the stand-in (as the environment screen saves it). */
    public static void pointAt(GazelleServer server) {
        GazelleApplication app = GazelleApplication.getInstance();
        app.getSharedPreferences("environment_selection", Context.MODE_PRIVATE).edit()
                .putString("selected_env_key", server.baseUrl()).commit();
        app.getAppProperties().setBaseUrl(server.baseUrl());
    }

    /** Runs the main looper until the app is quiet: answers arriving from the executor are handled. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            GazelleApplication app = GazelleApplication.getInstance();
            boolean busy = app.getExecutorService().getActiveCount() > 0 || !app.getExecutorService().getQueue().isEmpty();
            try {
                Thread.sleep(busy ? 60 : 15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (!busy && i > 3) return;
        }
    }

    /** The next screen the app started, created and resumed; null when none was started. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(GazelleApplication.getInstance()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the dialog on top, or null. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) return null;
        StringBuilder out = new StringBuilder();
        texts(dialog.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The screen's visible views: class, id, text; one per line, indented by depth. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        tree(activity.getWindow().getDecorView(), activity.getResources(), 1, out);
        return out.toString();
    }

    private static void tree(View v, Resources res, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + res.getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException e) {
                id = "";
            }
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        boolean leaf = !(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() == 0;
        if (id.length() > 0 || text.length() > 0 || leaf) {
            for (int i = 0; i < depth; i++) out.append("  ");
            out.append(v.getClass().getSimpleName()).append(id);
            if (text.length() > 0) out.append(" \"").append(text.replace('\n', ' ')).append('"');
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(((ViewGroup) v).getChildAt(i), res, depth + 1, out);
        }
    }
}
