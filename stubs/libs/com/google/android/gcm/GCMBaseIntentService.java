/*
 * Stand-in for the legacy GCM client library's com.google.android.gcm.GCMBaseIntentService (not served by
 * any registry): dispatches the registration callback and messages to the app's overrides.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    private final String[] senderIds;

    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
        this.senderIds = senderIds;
    }

    protected String[] getSenderIds(Context context) {
        return senderIds;
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected void onDeletedMessages(Context context, int total) {
    }

    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        String action = intent.getAction();
        if (GCMConstants.INTENT_FROM_GCM_REGISTRATION_CALLBACK.equals(action)) {
            String regId = intent.getStringExtra(GCMConstants.EXTRA_REGISTRATION_ID);
            String error = intent.getStringExtra(GCMConstants.EXTRA_ERROR);
            if (regId != null) {
                onRegistered(context, regId);
            } else if (intent.getStringExtra(GCMConstants.EXTRA_UNREGISTERED) != null) {
                // unregister() here clears the id first, so this passes an empty string; the
                // library passes the id it clears.
                onUnregistered(context, GCMRegistrar.getRegistrationId(context));
            } else if (error != null && !onRecoverableError(context, error)) {
                onError(context, error);
            }
        } else if (GCMConstants.INTENT_FROM_GCM_MESSAGE.equals(action)) {
            if (GCMConstants.VALUE_DELETED_MESSAGES.equals(intent.getStringExtra(GCMConstants.EXTRA_SPECIAL_MESSAGE))) {
                onDeletedMessages(context, intent.getIntExtra(GCMConstants.EXTRA_TOTAL_DELETED, 0));
            } else {
                onMessage(context, intent);
            }
        }
    }
}
