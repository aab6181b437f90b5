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
 * tells the registered listener as sync type 1018.
 */
public class ActivityUtils {

    public static final int ACTIVITY_SYNC = 1018;

    private static ActivityUtils instance;
    private static ResponseListener listener;

    private final Context context;
    private boolean loading;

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
    }

    public synchronized void load() {
        if (loading) return;
        GazelleApplication app = GazelleApplication.getInstance();
        if (app.getUserSession().getLoginID() == null) return;
        loading = true;
        HealthRecordListActivityRequestData request = new HealthRecordListActivityRequestData(RequestContext.DEFAULT, 161, false);
        request.setUserName(app.getUserSession().getLoginID());
        request.setProfileId(app.getUserSession().getPatientProfileID());
        new RequestExecutor().execute(request, new ResponseListener() {
            @Override
            public void handleResponse(ServiceResult result, BaseResponseData data) {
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
                        done(true);
                    }
                }).execute("setHealthRecordListActivityMessageResponseData", data);
            }
        });
    }

    private void done(boolean success) {
        ResponseListener toTell;
        synchronized (this) {
            loading = false;
            toTell = listener;
        }
        if (toTell != null) toTell.onSyncStatusChanged(ACTIVITY_SYNC, success);
    }
}
