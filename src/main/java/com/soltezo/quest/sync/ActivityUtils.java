package com.soltezo.quest.sync;

import android.content.Context;

import com.soltezo.quest.db.DbAsyncTask;
import com.soltezo.quest.db.DbCallback;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.net.service.RequestExecutor;
import com.soltezo.quest.requests.HealthRecordListActivityRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.talrovio.GazelleApplication;

/**
 * Loads the signed-in user's health-record activity list (request 161) in the background, stores it, and
 * tells the registered listener as sync type 1018. A screen that shows the list asks getState() first:
 * 0 nothing is loading (load it itself), 1 a load is running (register with setResponseListener and wait),
 * 2 the last load failed (offline).
 */
public class ActivityUtils {

    public static final int ACTIVITY_SYNC = 1018;

    private static ActivityUtils instance;
    private static ResponseListener listener;

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;

    private static int state = STATE_IDLE;

    private final Context context;
    private boolean loading;
    private int generation;

    private ActivityUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ActivityUtils getInstance(Context context) {
        if (instance == null) instance = new ActivityUtils(context);
        return instance;
    }

    public static synchronized void setListener(ResponseListener responseListener) {
        listener = responseListener;
    }

    /** Forgets a load in progress, so the next load() starts a new one. */
    public synchronized void reset() {
        loading = false;
        generation++;
    }

    /** Makes sure the loader exists for this context before a screen reads its state. */
    public static synchronized void setContext(Context context) {
        getInstance(context);
    }

    public static synchronized int getState() {
        return state;
    }

    /** The screen waiting for the running load; told once through onSyncStatusChanged. */
    public static synchronized void setResponseListener(ResponseListener responseListener) {
        listener = responseListener;
    }

    /** Called by the screen once it was told: it stops listening and the next screen loads for itself. */
    public static synchronized void clearState(ResponseListener responseListener) {
        if (listener == responseListener) listener = null;
        state = STATE_IDLE;
    }

    /** The user gave up waiting: the running load's answer is no longer awaited. */
    public static synchronized void handleCancel(Context context) {
        getInstance(context).reset();
        state = STATE_IDLE;
    }

    /** The waiting screen closes: it is told nothing more. */
    public static synchronized void handleClose(ResponseListener responseListener) {
        if (listener == responseListener) listener = null;
    }

    public synchronized void load() {
        if (loading) return;
        GazelleApplication app = GazelleApplication.getInstance();
        if (app.getUserSession().getLoginID() == null) return;
        loading = true;
        final int gen = ++generation;
        synchronized (ActivityUtils.class) {
            state = STATE_LOADING;
        }
        HealthRecordListActivityRequestData request = new HealthRecordListActivityRequestData(RequestContext.DEFAULT, 161, false);
        request.setUserName(app.getUserSession().getLoginID());
        request.setProfileId(app.getUserSession().getPatientProfileID());
        new RequestExecutor().execute(request, new ResponseListener() {
            @Override
            public void handleResponse(ServiceResult result, BaseResponseData data) {
                if (!isCurrent(gen)) return;
                if (result != ServiceResult.SUCCESS) {
                    done(false);
                    return;
                }
                new DbAsyncTask(context, new DbCallback() {
                    @Override
                    public void onReadComplete(int code, BaseResponseData stored) {
                    }

                    @Override
                    public void onWriteComplete(int code, BaseResponseData stored) {
                        if (isCurrent(gen)) done(true);
                    }
                }).execute("setHealthRecordListActivityMessageResponseData", data);
            }
        });
    }

    private synchronized boolean isCurrent(int gen) {
        return gen == generation;
    }

    private void done(boolean success) {
        ResponseListener toTell;
        synchronized (this) {
            loading = false;
        }
        synchronized (ActivityUtils.class) {
            state = success ? STATE_IDLE : STATE_FAILED;
            toTell = listener;
        }
        if (toTell != null) toTell.onSyncStatusChanged(ACTIVITY_SYNC, success);
    }
}
