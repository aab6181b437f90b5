package com.talrovio.view.ui.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.talrovio.MainActivity
import com.talrovio.R
import com.talrovio.util.Constants
import pay.insurance.com.insurancepay.util.SharedPrefutil

/**
 * Fired by the daily fasting-reminder alarm that WhatNextAdapter sets. Shows the title and message
 * from the extras on channel "2" (created by WhatNextAdapter); a tap opens MainActivity. Nothing
 * shows once the reminder is declined ("No" on the card) or a new visit is booked: both clear
 * FASTING_VISIT, which "Yes" sets.
 */
class NotificationPublisher : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!SharedPrefutil.getBooleanPreference(context, Constants.FASTING_VISIT, false)) return
        val title = intent.getStringExtra(Constants.TITLE)
        val message = intent.getStringExtra(Constants.MESSAGE)
        val mIntent = Intent(context, MainActivity::class.java)
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            context, NOTIFICATION_ID, mIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setSmallIcon(R.drawable.ic_new_push)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // One id for the reminder, so each day's notice replaces the one before.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "2"
        const val NOTIFICATION_ID = 7
    }
}
