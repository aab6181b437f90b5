/*
 * Records activities in a list from creation until destruction, and can finish all of them at
 * once.
 */
package com.telrofen.welcome_sdk.analytics

import android.app.Activity
import android.os.Bundle

internal class ActivityStackTracker : ActivityLifecycleListener() {

    private val activities = mutableListOf<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        activities.remove(activity)
    }

    /**
     * Finishes tracked activities newest first and returns true only if at least one was not
     * already finishing; the list is cleared either way.
     */
    fun finishActivities(): Boolean {
        return if (activities.isNotEmpty()) {
            // This reversed copy shadows the field, so the field is reached below as
            // this.activities.
            val activities = activities.reversed()
            var finished = false

            activities.forEach {
                if (!it.isFinishing) {
                    it.finish()
                    finished = true
                }
            }

            this.activities.clear()
            finished
        } else {
            false
        }
    }
}
