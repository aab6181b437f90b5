/*
 * Decides whether the app counts as in the background by scanning running processes for a
 * foreground-importance one that lists this package.
 */
package com.talrovio.notifications;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class NotificationUtils {

    private Context mContext;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    public static boolean isAppIsInBackground(Context context) {
        // Starts at true and turns false only when a process at IMPORTANCE_FOREGROUND has
        // context.getPackageName() in its pkgList, so a process at IMPORTANCE_VISIBLE still counts
        // as background.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }
}
