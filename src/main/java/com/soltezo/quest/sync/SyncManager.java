package com.soltezo.quest.sync;

import android.content.Context;

import com.soltezo.quest.config.AppConfig;
import com.soltezo.quest.db.DbAsyncTask;
import com.soltezo.quest.db.DbCallback;
import com.soltezo.quest.models.LabSummaryRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.net.service.RequestExecutor;
import com.soltezo.quest.requests.BaseRequestData;
import com.soltezo.quest.requests.SyncMyLabResultRequestData;
import com.soltezo.quest.responses.BaseResponseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Background sync of the user's records after sign-in and on pull-to-refresh. Each sync type (1001
 * medications ... 1007 lab results ... 1017 emergency contacts) has a status: IDLE (0, nothing running:
 * screens read and request their data themselves), RUNNING (1, screens wait as listeners) or
 * FAILED (2, the last run could not reach the server: screens show what is stored, offline).
 * A synced answer is stored in the local database before the listeners are told.
 */
public class SyncManager {

    public static final int IDLE = 0;
    public static final int RUNNING = 1;
    public static final int FAILED = 2;
    /** requestSync(ALL_TYPES, ...) asks for every type this manager syncs itself. */
    public static final int ALL_TYPES = -1;
    public static final int LAB_RESULTS = 1007;

    private static SyncManager instance;

    private final Context context;
    private final HashMap<Integer, Integer> status = new HashMap<Integer, Integer>();
    private final LinkedHashSet<Integer> requested = new LinkedHashSet<Integer>();
    private final List<ResponseListener> listeners = new ArrayList<ResponseListener>();
    private final List<SyncTask> tasks = new ArrayList<SyncTask>();
    /** A failed request is sent again this many times before its type is marked FAILED. */
    private static final int RETRIES = 2;

    private SyncManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SyncManager getInstance(Context context) {
        if (instance == null) instance = new SyncManager(context);
        return instance;
    }

    public synchronized int getStatus(int type) {
        Integer value = status.get(type);
        return value == null ? IDLE : value;
    }

    /**
     * Queues a sync type for the next start(). An offline request only marks the type FAILED, so the
     * screens show their stored data.
     */
    public synchronized void requestSync(int type, boolean offline) {
        if (type == ALL_TYPES) {
            requestSync(LAB_RESULTS, offline);
        } else if (offline) {
            status.put(type, FAILED);
        } else {
            requested.add(type);
        }
    }

    /** The last run of each type. */
    public synchronized List<SyncTask> getTasks() {
        return new ArrayList<SyncTask>(tasks);
    }

    public synchronized void addListener(ResponseListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removeListener(ResponseListener listener) {
        listeners.remove(listener);
    }

    /** Runs every queued type. Types this manager has no request for are left to the screens. */
    public void start() {
        List<Integer> types;
        synchronized (this) {
            types = new ArrayList<Integer>(requested);
            requested.clear();
        }
        for (int type : types) {
            BaseRequestData request = buildRequest(type);
            if (request == null) {
                finish(type, true);
                continue;
            }
            SyncRequest syncRequest = new SyncRequest(request);
            synchronized (this) {
                status.put(type, RUNNING);
                for (int i = tasks.size() - 1; i >= 0; i--) {
                    if (tasks.get(i).getServiceId() == type) tasks.remove(i);
                }
                SyncTask task = new SyncTask(type);
                task.getRequests().add(syncRequest);
                tasks.add(task);
            }
            send(type, syncRequest);
        }
    }

    private BaseRequestData buildRequest(int type) {
        if (type == LAB_RESULTS) {
            SyncMyLabResultRequestData syncRequest = new SyncMyLabResultRequestData(RequestContext.DEFAULT, 138, true);
            LabSummaryRequest summary = new LabSummaryRequest();
            String date = AppConfig.getInstance().getLastSynchDate(context);
            summary.setLastSynchDate(date.length() > 0 ? date : null);
            syncRequest.setLabSummaryRequest(summary);
            return syncRequest;
        }
        return null;
    }

    private void send(final int type, final SyncRequest syncRequest) {
        syncRequest.countTry();
        new RequestExecutor().execute(syncRequest.getRequestData(), new ResponseListener() {
            @Override
            public void handleResponse(ServiceResult result, BaseResponseData data) {
                if (result != ServiceResult.SUCCESS) {
                    if (result.getCode() == -1 || syncRequest.getRetryCount() > RETRIES) {
                        finish(type, false);
                    } else {
                        send(type, syncRequest);
                    }
                    return;
                }
                // the answer is stored before anyone is told
                new DbAsyncTask(context, new DbCallback() {
                    @Override
                    public void onReadComplete(int code, BaseResponseData stored) {
                    }

                    @Override
                    public void onWriteComplete(int code, BaseResponseData stored) {
                        syncRequest.setCompleted(true);
                        finish(type, true);
                    }
                }).execute("setMyLabResultResponse", data);
            }
        });
    }

    private void finish(int type, boolean success) {
        List<ResponseListener> toTell;
        synchronized (this) {
            status.put(type, success ? IDLE : FAILED);
            toTell = new ArrayList<ResponseListener>(listeners);
        }
        for (ResponseListener listener : toTell) listener.onSyncStatusChanged(type, success);
    }
}
